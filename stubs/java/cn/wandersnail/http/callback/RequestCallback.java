// Stand-in for cn.wandersnail.http (easy-http): RequestCallback. Called on the main thread.
package cn.wandersnail.http.callback;

import okhttp3.ResponseBody;
import retrofit2.Response;

public interface RequestCallback<T> {
    /**
     * @param response   the HTTP response (its body already read)
     * @param successBody the body converted, when the status is 2xx and conversion worked, else null
     * @param errorBody   the error body converted, when the status is not 2xx and conversion worked, else null
     */
    void onResponse(Response<ResponseBody> response, T successBody, T errorBody);

    /**
     * The request failed before a response came (no connection, timeout, cancelled).
     */
    void onError(Throwable t);
}
