// Stand-in for cn.wandersnail.http (easy-http): a GET that blocks the calling thread (HttpEntry.h(type)).
// Members as callers know them: h(url), g(converter), c() sends it.
package cn.wandersnail.http;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class SyncGetRequester<T> {
    private String url;
    private Converter<ResponseBody, T> converter;

    public SyncGetRequester<T> h(String url) {
        this.url = url;
        return this;
    }

    public SyncGetRequester<T> g(Converter<ResponseBody, T> converter) {
        this.converter = converter;
        return this;
    }

    /**
     * Sends the request and waits; the result's b is the converted 2xx body (null on failure).
     */
    public ConvertedResponse<T> c() {
        ConvertedResponse<T> result = new ConvertedResponse<>();
        try {
            result.b = Calls.read(HttpEntry.CLIENT.newCall(Calls.request(url, null).get().build()).execute(), converter).success;
        } catch (IOException | RuntimeException e) {
            result.b = null;
        }
        return result;
    }
}
