// Stand-in for cn.wandersnail.http (easy-http): an asynchronous POST or DELETE (HttpEntry.j(), HttpEntry.a()).
// Its members are named as callers know them: j(form fields), g(config), l(url), h(converter),
// i(JSON body), a(callback) sends it.
package cn.wandersnail.http;

import java.util.Map;

import cn.wandersnail.http.callback.RequestCallback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class BodyRequester<T> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String method;
    private Map<String, ?> params;
    private b_2 config;
    private String url;
    private Converter<ResponseBody, ?> converter;
    private String body;

    BodyRequester(String method) {
        this.method = method;
    }

    public BodyRequester<T> j(Map<String, ?> params) {
        this.params = params;
        return this;
    }

    public BodyRequester<T> g(b_2 config) {
        this.config = config;
        return this;
    }

    public BodyRequester<T> l(String url) {
        this.url = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <R> BodyRequester<R> h(Converter<ResponseBody, R> converter) {
        this.converter = converter;
        return (BodyRequester<R>) this;
    }

    public BodyRequester<T> i(String body) {
        this.body = body;
        return this;
    }

    private RequestBody requestBody() {
        if (body != null) {
            return RequestBody.create(JSON, body);
        }
        if (params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return form.build();
        }
        return "DELETE".equals(method) ? null : RequestBody.create(null, new byte[0]);
    }

    @SuppressWarnings("unchecked")
    public void a(RequestCallback<T> callback) {
        Request request = Calls.request(url, config).method(method, requestBody()).build();
        Calls.enqueue(HttpEntry.client(config), request, (Converter<ResponseBody, T>) converter, callback);
    }
}
