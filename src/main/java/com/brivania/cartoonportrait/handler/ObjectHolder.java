package com.brivania.cartoonportrait.handler;

/**
 * 结果容器：native 方法把输出对象（抠图结果 Bitmap）放进 object，调用方通过 getObject() 取出。
 */
public class ObjectHolder {
    /**
     * 由 native 端写入
     */
    private Object object;

    public Object getObject() {
        return object;
    }
}
