// Stand-in for cn.wandersnail.http (easy-http): DownloadWorker (k_2 in R8 builds): downloads one file with
// OkHttp on the library's threads.
package cn.wandersnail.http.download;

import android.os.Handler;

import com.github.jalvovia.TaskInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadWorker<T extends DownloadInfo> {
    private final T info;
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler main;
    private DownloadListener<T> listener;
    private volatile Call call;
    private volatile boolean cancelled;

    DownloadWorker(T info, OkHttpClient client, ExecutorService executor, Handler main) {
        this.info = info;
        this.client = client;
        this.executor = executor;
        this.main = main;
    }

    public DownloadWorker<T> setListener(DownloadListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the download.
     */
    public DownloadWorker<T> submit() {
        executor.execute(this::run);
        return this;
    }

    /**
     * Stops the download; the listener gets CANCEL and the partial file is deleted.
     */
    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void state(TaskInfo.State state, Throwable error) {
        main.post(() -> {
            info.state = state;
            if (listener != null) {
                listener.onStateChange(info, error);
            }
        });
    }

    private void run() {
        File file = new File(info.savePath);
        state(TaskInfo.State.START, null);
        call = client.newCall(new Request.Builder().url(info.data).build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            info.contentLength = body.contentLength();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) {
                        throw new IOException("Canceled");
                    }
                    out.write(buf, 0, n);
                    info.completionLength += n;
                    if (info.contentLength > 0) {
                        int progress = (int) (info.completionLength * 100 / info.contentLength);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            main.post(() -> {
                                if (listener != null) {
                                    listener.onProgress(info, progress);
                                }
                            });
                        }
                    }
                }
            }
            state(TaskInfo.State.COMPLETED, null);
        } catch (IOException | RuntimeException e) {
            file.delete();
            state(cancelled ? TaskInfo.State.CANCEL : TaskInfo.State.ERROR, cancelled ? null : e);
        }
    }
}
