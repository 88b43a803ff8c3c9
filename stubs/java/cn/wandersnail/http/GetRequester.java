// Stand-in for cn.wandersnail.http (easy-http): an asynchronous GET (HttpEntry.g()). Its members are named
// as callers know them: f(config), h(url), g(converter), a(callback) sends it.
package cn.wandersnail.http;

import cn.wandersnail.http.callback.RequestCallback;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class GetRequester<T> {
    private b_2 config;
    private String url;
    private Converter<ResponseBody, ?> converter;

    public GetRequester<T> f(b_2 config) {
        this.config = config;
        return this;
    }

    public GetRequester<T> h(String url) {
        this.url = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <R> GetRequester<R> g(Converter<ResponseBody, R> converter) {
        this.converter = converter;
        return (GetRequester<R>) this;
    }

    @SuppressWarnings("unchecked")
    public void a(RequestCallback<T> callback) {
        Calls.enqueue(HttpEntry.client(config), Calls.request(url, config).get().build(),
            (Converter<ResponseBody, T>) converter, callback);
    }
}
