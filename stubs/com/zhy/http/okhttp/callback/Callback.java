// Stand-in for okhttputils (com.zhy.http, the fork this project uses): the callbacks of a request, called
// on the main thread. onError also gets the body of a failed response (null when there was none).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Runs on OkHttp's thread; its result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, String response, int id);

    public abstract void onResponse(int code, T response, int id);
}
