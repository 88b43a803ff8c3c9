// Stand-in for cn.wandersnail.http (easy-http): running a built request and handing the result over.
package cn.wandersnail.http;

import java.io.IOException;
import java.util.Map;

import cn.wandersnail.http.callback.RequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

final class Calls {
    private Calls() {
    }

    static Request.Builder request(String url, b_2 config) {
        Request.Builder builder = new Request.Builder().url(url);
        if (config != null && config.c != null) {
            for (Map.Entry<String, String> header : config.c.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder;
    }

    /**
     * Reads the whole response and converts its body (the 2xx body or the error body) with the converter.
     */
    static <T> Result<T> read(okhttp3.Response raw, Converter<ResponseBody, T> converter) throws IOException {
        try (okhttp3.Response r = raw) {
            ResponseBody body = r.body();
            MediaType type = body == null ? null : body.contentType();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            okhttp3.Response stripped = r.newBuilder().body(null).build();
            Result<T> result = new Result<>();
            T converted = null;
            if (converter != null) {
                try {
                    converted = converter.convert(ResponseBody.create(type, bytes));
                } catch (Exception ignored) {
                    // conversion failed: the callback gets null
                }
            }
            if (r.isSuccessful()) {
                result.response = Response.success(ResponseBody.create(type, bytes), stripped);
                result.success = converted;
            } else {
                result.response = Response.error(ResponseBody.create(type, bytes), stripped);
                result.error = converted;
            }
            return result;
        }
    }

    static final class Result<T> {
        Response<ResponseBody> response;
        T success;
        T error;
    }

    static <T> void enqueue(OkHttpClient client, Request request, Converter<ResponseBody, T> converter,
                            RequestCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    HttpEntry.MAIN.post(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Result<T> result;
                try {
                    result = read(raw, converter);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (callback != null) {
                    HttpEntry.MAIN.post(() -> callback.onResponse(result.response, result.success, result.error));
                }
            }
        });
    }
}
