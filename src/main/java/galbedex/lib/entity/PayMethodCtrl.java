package galbedex.lib.entity;

/**
 * 支付方式控制
 */
public class PayMethodCtrl {
    /**
     * 0：支付宝，1：微信
     */
    private Integer payMethod;
    /**
     * NORMAL、RECOMMEND、IN_MORE、IMPLICIT_TRIGGER
     */
    private String displayType;

    public Integer getPayMethod() {
        return this.payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public String getDisplayType() {
        return this.displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }
}
