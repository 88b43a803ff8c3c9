/*
 * Places an ad view into a host ViewGroup and remembers it in currentView, so that release() or a
 * later show with a different view can detach it again. show reports its outcome twice, once
 * through EventReporter and once through AdReporter. On success it passes the listener the
 * express-size frame through onDismiss. If the container or view is missing, it reports a failure
 * code and dismiss posts onClose to the main thread.
 */
package com.lorradex.adview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lorradex.core.AdProvider;
import com.lorradex.event.EventReporter;
import com.lorradex.event.Events;
import com.lorradex.express.ExpressAdSize;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.AdSlot;
import com.lorradex.model.Countdown;
import com.lorradex.size.AdSize;
import com.lorradex.thread.MainThread;

/**
 * 广告
 */
@ClassMetadata(data = {0, 1, 502, 122})
public class AdViewContainer extends BaseContainer {

    @Nullable
    public View currentView;
    @Nullable
    public AdViewContainer.Callback listener;

    public interface Callback {
        void onClose();

        void onDismiss(@Nullable ViewGroup adContainer);
    }

    public AdViewContainer(Countdown countdown, AdProvider provider, AdSlot adSlot) {
        super(countdown, provider, adSlot);
    }

    // Detaches currentView from its ViewGroup parent, if it has one, and then clears the field. It
    // does nothing when no view is held.
    private void removeCurrentView() {
        View v = currentView;
        if (v == null) return;

        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
        currentView = null;
    }

    public void setListener(@Nullable final AdViewContainer.Callback listener) {
        this.listener = listener;
    }

    public void release() {
        removeCurrentView();
    }

    @Override
    public void show(ViewGroup adContainer, View maskView, View adView, float[] clickUpAndDownXy, AdSize adSize) {
        if (adContainer == null || adView == null) {
            // The code is 101 when the container is missing, including when both are null, and 102
            // when only the view is missing.
            report(false, adContainer == null ? 101 : 102);
            dismiss(adContainer);
            return;
        }

        // Showing the same view again skips this step; that view is detached and re-added below
        // instead.
        if (currentView != null && currentView != adView) {
            removeCurrentView();
        }

        // A View may have only one parent, and addView throws IllegalStateException otherwise, so
        // the view is detached first.
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }

        // -1 is MATCH_PARENT, so the ad fills the container in both directions.
        adContainer.addView(adView, new FrameLayout.LayoutParams(-1, -1));
        currentView = adView;
        adView.setVisibility(View.VISIBLE);

        report(true, 0);

        // adFrame stays null unless the size is an ExpressAdSize.
        FrameLayout adFrame = adSize instanceof ExpressAdSize
                ? ((ExpressAdSize) adSize).getContainer() : null;
        Callback callback = listener;
        if (callback != null) {
            callback.onDismiss(adFrame);
        }
    }

    private void report(boolean success, int code) {
        // The event status is 1 on success and 2 on failure.
        EventReporter.report(Events.create(adData),
                success ? 1 : 2);
        com.lorradex.core.AdReporter.reportShow(
                adData, adSlot, success, code,
                null);
    }

    @Override
    public void dismiss(ViewGroup adContainer) {
        // The listener is read once here, so the posted runnable calls the listener set at dismiss
        // time even if setListener replaces it before the post runs.
        Callback callback = listener;
        if (callback == null) return;

        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onClose();
            }
        });
    }
}
