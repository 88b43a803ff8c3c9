package com.lorradex.zt;

/**
 * 广告事件监听器
 * 定义广告生命周期中各种回调方法
 */
public interface AdStateListener {

    /**
     * 广告链开始执行时回调
     */
    void onStart();

    /**
     * 加载状态时的回调
     *
     * @param adType 广告类型
     */
    void onProgress(int adType);

    /**
     * 广告结果回调
     *
     * @param adType 广告类型
     * @param code   错误码
     * @param msg    错误信息
     * @param isNextAfterCurrent 当前处理器之后是否还有处理器
     */
    void onResult(int adType, int code, String msg, boolean isNextAfterCurrent);

    /**
     * 广告展示回调
     */
    void onShow();

    /**
     * 广告加载完成回调
     */
    void onLoad();

    /**
     * 广告播放准备回调
     */
    void onReady();

    /**
     * 广告播放时长改变回调
     */
    void onDurationChanged(int currentTime);

    /**
     * 广告静音状态改变回调
     *
     * @param isMuted 是否静音
     */
    void onMuteChanged(boolean isMuted);

    /**
     * 广告播放暂停回调
     */
    void onPause();

    /**
     * 广告播放恢复回调
     */
    void onResume();

    /**
     * 广告播放错误回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);

    /**
     * 广告播放步长改变回调
     *
     * @param step 步长值
     */
    void onStepChanged(int step);

    /**
     * 广告消失回调
     */
    void onDismiss();

    /**
     * 广告播放完成回调
     */
    void onComplete();

    /**
     * 广告播放跳过回调
     */
    void onSkip(int skipTime);

    /**
     * 广告重试回调
     */
    void onRetry(int retryCount);

    /**
     * 广告播放倍速改变回调
     */
    void onSpeedChanged(int speed);

}
