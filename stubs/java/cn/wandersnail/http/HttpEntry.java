// Stand-in for cn.wandersnail.http (easy-http): HttpEntry, the library's entry (e_2 in R8 builds).
// Requests are made with OkHttp and answered as retrofit2.Response; callbacks run on the main thread.
// Members that callers know only by their R8 names keep them: g() GET, j() POST, a() DELETE,
// h(type) a blocking GET, f() the instance, c(task) runs a task on the library's threads.
package cn.wandersnail.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import cn.wandersnail.http.download.Downloader;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public final class HttpEntry {
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final HttpEntry INSTANCE = new HttpEntry();
    private final HttpConfiguration configuration = new HttpConfiguration();
    private final Downloader downloader = new Downloader(CLIENT, EXECUTOR, MAIN);

    private HttpEntry() {
    }

    public static HttpEntry f() {
        return INSTANCE;
    }

    public HttpConfiguration d() {
        return configuration;
    }

    public static GetRequester<ResponseBody> g() {
        return new GetRequester<>();
    }

    public static BodyRequester<ResponseBody> j() {
        return new BodyRequester<>("POST");
    }

    public static BodyRequester<ResponseBody> a() {
        return new BodyRequester<>("DELETE");
    }

    /**
     * A GET that blocks the calling thread, its body converted to the given type.
     */
    public static <T> SyncGetRequester<T> h(Class<T> type) {
        return new SyncGetRequester<>();
    }

    public static void c(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static Downloader download() {
        return INSTANCE.downloader;
    }

    /**
     * The shared client, with the configuration's timeout and retry setting.
     */
    static OkHttpClient client(b_2 config) {
        if (config == null) {
            return CLIENT;
        }
        OkHttpClient.Builder builder = CLIENT.newBuilder().retryOnConnectionFailure(config.g);
        if (config.b > 0) {
            builder.callTimeout(config.b, TimeUnit.SECONDS);
        }
        return builder.build();
    }
}
