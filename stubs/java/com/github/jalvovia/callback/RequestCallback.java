// Stand-in for the http library's request callback (in-tree copy com.github.jalvovia), written from its caller
// (galbedex.lib.utils.IPGeoUtil). Called on the main thread.
package com.github.jalvovia.callback;

import okhttp3.ResponseBody;
import retrofit2.Response;

public interface RequestCallback<T> {
    /**
     * @param response the HTTP response
     * @param body     the 2xx body converted, or null
     * @param rawBody  the body as it came
     */
    void onResponse(Response<ResponseBody> response, T body, ResponseBody rawBody);

    void onError(Throwable t);
}
