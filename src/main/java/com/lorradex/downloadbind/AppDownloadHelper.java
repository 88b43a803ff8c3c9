/*
 * Binds download handling for an ad to a trigger view. bindDownload derives a key and index from
 * the ad, builds a DownloadBinder, and gives its DownloadComponent a cached or new download
 * adapter plus a cached status listener before binding the view. getOrCreateAdapter keeps adapters
 * in ObjectCache under the ad's unique key. createAdapter builds one only for interaction type 4
 * and routes each download-state callback to DownloadStatusNotifier with the ad's event tag.
 */
package com.lorradex.downloadbind;

import android.content.Context;
import android.view.View;

import com.lorradex.adapter.AppDownloadListener;
import com.lorradex.adapter.ITTInnerDownloadAdapter;
import com.lorradex.adconfig.Ad;
import com.lorradex.adconfig.Nullable2;
import com.lorradex.binder.DownloadBinder;
import com.lorradex.cache.ObjectCache;
import com.lorradex.component.DownloadComponent;
import com.lorradex.factory.DownloadAdapterFactory;
import com.lorradex.global.GlobalContext;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.notify.DownloadStatusNotifier;
import com.lorradex.util.AdKeyUtils;

@ClassMetadata(value = {0, 1, 1737, 21})
public class AppDownloadHelper {

    public static void bindDownload(View triggerView, Ad ad, Context context){
        if(ad == null){
            return;
        }
        // A null context falls back to GlobalContext.getContext(), so callers may pass null.
        if (context == null) {
            context = GlobalContext.getContext();
        }
        String key = AdKeyUtils.getKey(ad);
        // The index is computed from the key, so both describe the same ad.
        int index = AdKeyUtils.getIndex(key);
        DownloadBinder binder = new DownloadBinder(context, ad, key, index);
        ITTInnerDownloadAdapter ttInnerDownloadAdapter = getOrCreateAdapter(ad, context, key);
        // For interaction types other than 4 no adapter is created, so none is set on the
        // component.
        if(ttInnerDownloadAdapter != null){
            binder.getComponent(DownloadComponent.class).setDownloadAdapter(ttInnerDownloadAdapter);
        }
        // This listener is looked up in ObjectCache under the ad's unique key and is set even when
        // the lookup gives null.
        DownloadComponent.StatusListener adDownloadStatusListener = ObjectCache.get(ad.getUniqueKey(), DownloadComponent.StatusListener.class);
        binder.getComponent(DownloadComponent.class).setStatusListener(adDownloadStatusListener);
        binder.bind(triggerView, new Nullable2());
    }


    private static ITTInnerDownloadAdapter createAdapter(Ad ad, Context context, String key) {
        // 仅交互类型为 4 时创建下载适配器
        if(ad.getInteractionType() == 4){
            ITTInnerDownloadAdapter ttInnerDownloadAdapter = DownloadAdapterFactory.create(context, ad, key);
            // The tag is captured once, so every callback reports under the tag the ad had when
            // the adapter was created.
            String eventTag = ad.getEventTag();
            ttInnerDownloadAdapter.addAppDownloadListener(new AppDownloadListener() {
                @Override
                public void onIdle() {
                    DownloadStatusNotifier.notifyIdle(eventTag);
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    DownloadStatusNotifier.notifyActive(eventTag, totalBytes, currBytes);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    DownloadStatusNotifier.notifyPaused(eventTag, totalBytes, currBytes);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    DownloadStatusNotifier.notifyFailed(eventTag, totalBytes, currBytes);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    DownloadStatusNotifier.notifyFinished(eventTag);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    DownloadStatusNotifier.notifyInstalled(eventTag);
                }
            });
            ttInnerDownloadAdapter.init();
            return ttInnerDownloadAdapter;
        } else {
            return null;
        }
    }

    private static ITTInnerDownloadAdapter getOrCreateAdapter(Ad ad, Context context, String key) {
        // This guard serves direct callers, since bindDownload already returns early on a null ad.
        if (ad == null) {
            return null;
        }
        ITTInnerDownloadAdapter ttInnerDownloadAdapter = ObjectCache.get(ad.getUniqueKey(), ITTInnerDownloadAdapter.class);
        if (ttInnerDownloadAdapter != null) {
            ad.getUniqueKey();
        }
        // On a cache miss the new adapter is put under the unique key. A non-null one is then
        // reused by every later bind with that key, along with its listener tied to the first ad's
        // event tag.
        if (ttInnerDownloadAdapter == null) {
            ttInnerDownloadAdapter = createAdapter(ad, context, key);
            ObjectCache.put(ad.getUniqueKey(), ttInnerDownloadAdapter, ITTInnerDownloadAdapter.class);
            ad.getUniqueKey();
        }
        return ttInnerDownloadAdapter;
    }
}
