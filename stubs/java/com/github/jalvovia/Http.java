// Stand-in for the http library's request builder (in-tree copy com.github.jalvovia; the library is not served),
// written from its caller (galbedex.lib.utils.IPGeoUtil): Http.newRequest().url(..).converter(..)
// [.configuration(..)].enqueue(callback). A GET with OkHttp; the callback runs on the main thread.
package com.github.jalvovia;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import com.github.jalvovia.callback.RequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public final class Http {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Http() {
    }

    public static Request<ResponseBody> newRequest() {
        return new Request<>();
    }

    public static final class Request<T> {
        private String url;
        private Converter<ResponseBody, ?> converter;

        public Request<T> url(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <R> Request<R> converter(Converter<ResponseBody, R> converter) {
            this.converter = converter;
            return (Request<R>) this;
        }

        /**
         * SSL settings; OkHttp's default (the system's trust store) is what they ask for.
         */
        public Request<T> configuration(SslParams params) {
            return this;
        }

        /**
         * Sends the GET; the callback gets the response, the converted 2xx body (null if it is not 2xx or does
         * not convert) and the raw body.
         */
        @SuppressWarnings("unchecked")
        public void enqueue(RequestCallback<T> callback) {
            CLIENT.newCall(new okhttp3.Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.onError(e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    try (okhttp3.Response r = raw) {
                        ResponseBody body = r.body();
                        MediaType type = body == null ? null : body.contentType();
                        byte[] bytes = body == null ? new byte[0] : body.bytes();
                        okhttp3.Response stripped = r.newBuilder().body(null).build();
                        T converted = null;
                        if (r.isSuccessful() && converter != null) {
                            try {
                                converted = ((Converter<ResponseBody, T>) converter).convert(ResponseBody.create(type, bytes));
                            } catch (Exception ignored) {
                                // not convertible: the callback gets null
                            }
                        }
                        Response<ResponseBody> response = r.isSuccessful()
                                ? Response.success(ResponseBody.create(type, bytes), stripped)
                                : Response.error(ResponseBody.create(type, bytes), stripped);
                        T result = converted;
                        MAIN.post(() -> callback.onResponse(response, result, ResponseBody.create(type, bytes)));
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }
            });
        }
    }
}
