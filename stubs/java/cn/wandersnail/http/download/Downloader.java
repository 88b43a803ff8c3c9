// Stand-in for cn.wandersnail.http (easy-http): the download entry (HttpEntry.download()).
package cn.wandersnail.http.download;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

public class Downloader {
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler main;

    public Downloader(OkHttpClient client, ExecutorService executor, Handler main) {
        this.client = client;
        this.executor = executor;
        this.main = main;
    }

    /**
     * A download of url into the file at savePath, started by submit().
     */
    public DownloadWorker<DownloadInfo> create(String url, String savePath) {
        return new DownloadWorker<>(new DownloadInfo(url, savePath), client, executor, main);
    }
}
