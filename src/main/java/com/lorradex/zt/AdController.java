/*
 * Runs one ad source as a link in the ad chain. The constructor reuses or builds an AdEngine,
 * wires the item listener into it and picks adType 3 for express configs or 2 otherwise. handle
 * reports progress and installs an engine event listener. That listener later either delivers the
 * engine to the chain's interaction listener or hands control onward on failure.
 */
package com.lorradex.zt;

import android.content.Context;
import android.view.View;

import com.lorradex.cw.ThemeStatusBroadcastReceiver;
import com.lorradex.le.AdEngine;
import com.lorradex.mt.AdSourceConfig;
import com.lorradex.mt.AdSourceExpressConfig;
import com.lorradex.re.AdLoadParams;
import com.lorradex.wxl.ClassMetadata;
import com.lorradex.yj.AdNativeView;

@ClassMetadata(data = {0, 1, 951, 28})
public class AdController  implements ChainLink{

    public Context context;
    public AdEngine engine;
    public AdModel model;
    public ViewItemListener clickListener;
    public ThemeStatusBroadcastReceiver receiver;
    public int adType;

    public AdController(Context context, AdModel model, ThemeStatusBroadcastReceiver receiver, boolean muted, AdSourceConfig adSourceConfig, ViewItemListener clickListener, AdLoadParams params) {
        this(context, model, receiver, muted, adSourceConfig, clickListener, params, null);
    }

    public AdController(Context context, AdModel model, ThemeStatusBroadcastReceiver receiver, boolean muted, AdSourceConfig adSourceConfig, ViewItemListener clickListener, AdLoadParams params, AdEngine engine){
        this.context = context;
        this.model = model;
        this.receiver = receiver;
        this.clickListener = clickListener;
        // A supplied engine is reused as is; only a null engine causes a new AdEngine to be built
        // from the remaining arguments.
        if(engine!=null){
            this.engine = engine;
        }else{
            this.engine = new AdEngine(context, receiver, muted, adSourceConfig, model, params);
        }
        this.engine.setItemListener(this.clickListener);
        // adType tags every state-listener callback, letting listeners tell express sources (3)
        // from the others (2).
        if(adSourceConfig instanceof AdSourceExpressConfig){
            adType = 3;
        }else{
            adType = 2;
        }
    }

    public void setMuted(boolean muted) {
        this.engine.setMuted(muted);
    }

    @Override
    public void setCompleted(boolean status) {
        if(engine!=null) engine.setVisible(status);
    }

    public AdNativeView getNativeView(){
        if (engine!=null){
            return engine.getNativeView();
        }
        return null;
    }

    @Override
    public boolean handle(final ChainLink.ChainContext chain) {
        // The model's state listener must be non-null, since it is called here and in both
        // callbacks without a check.
        model.getStateListener().onProgress(adType);
        engine.setEventListener(new AdEventListener() {
            @Override
            public void onSuccess(View adView, AdViewInfo adViewInfo) {
                // Once any link has finished the chain, a late success from this engine reports
                // nothing.
                if (!chain.isFinished()) {
                    model.getStateListener().onRetry(adType);
                    model.getStateListener().onSpeedChanged(adType);
                    model.getStateListener().onPause();
                    AdInteractionListener listener = chain.getListener();
                    if (listener!= null) {
                        listener.onLoaded(engine, adViewInfo);
                        // The chain is marked finished only when a listener exists, so a success
                        // without a listener leaves later successes free to deliver.
                        chain.setFinished(true);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                model.getStateListener().onResult(adType, code,msg, chain.hasNextAfter(AdController.this));
                // On failure the next link gets its turn through proceedAfter; only the last link
                // reports onError to the interaction listener.
                if (chain.hasNextAfter(AdController.this)) {
                    chain.proceedAfter(AdController.this);
                } else {
                    AdInteractionListener listener = chain.getListener();
                    if (listener != null) {
                        listener.onError(code);
                    }
                }
            }
        });
        // Returning true stops ChainRunner's loop, so later links run only through proceedAfter
        // after this engine fails.
        return true;
    }
}
