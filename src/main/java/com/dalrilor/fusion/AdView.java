/*
 * Wraps an ad adapter and forwards lifecycle, listener and metadata calls to it only when the
 * adapter implements AdRenderable; otherwise each call does nothing and getAdMeta returns null.
 * Close events pass through a CloseDelegate: setCloseListener stores the caller's callback in it
 * and registers the delegate object itself with the adapter.
 */
package com.dalrilor.fusion;

public class AdView extends AdViewBase {

    public AdView(AdRequest request) {
        super(request);
    }

    public void addEventListener(AdEvents.AdEventListener listener) {
        if (adapter instanceof AdRenderable) {
            ((AdRenderable) adapter).addEventListener(listener);
        }
    }

    @Override
    protected AdListenerBase createListener() {
        // setCloseListener acts only when adListener is a CloseDelegate, which is the type created
        // here.
        return new CloseDelegate();
    }

    public void resume() {
        if (adapter instanceof AdRenderable) {
            ((AdRenderable) adapter).resume();
        }
    }

    public void pause() {
        if (adapter instanceof AdRenderable) {
            ((AdRenderable) adapter).pause();
        }
    }

    public AdMeta getAdMeta() {
        if (adapter instanceof AdRenderable) {
            return ((AdRenderable) adapter).getAdMeta();
        }
        // Null when the adapter is not AdRenderable.
        return null;
    }

    public void setLoadListener(AdLoadListener listener) {
        if (adapter instanceof AdRenderable) {
            ((AdRenderable) adapter).setLoadListener(listener);
        }
    }

    public void setCloseListener(AdCallback callback) {
        // If either check fails the callback is dropped without error; a later call replaces the
        // stored callback and registers the same delegate again.
        if (adapter instanceof AdRenderable && adListener instanceof CloseDelegate) {
            ((CloseDelegate) adListener).setDelegate(callback);
            ((AdRenderable) adapter).setCloseListener((AdCallback) adListener);
        }
    }

    private static class CloseDelegate extends AdListenerBase implements AdCallback {
        private AdCallback delegate;

        @Override
        public void onClose() {
            // With no callback set, the close event is ignored.
            if (delegate != null) {
                delegate.onClose();
            }
        }

        private void setDelegate(AdCallback delegate) {
            this.delegate = delegate;
        }
    }
}
