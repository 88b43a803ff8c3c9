/*
 * Extends the ad result callback with a separate end-of-ad notification.
 */
package org.nordaren.easyads;

public interface AdFinishCallback extends AdResultCallback {

    /**
     * 广告结束回调
     */
    void onFinish();
}
