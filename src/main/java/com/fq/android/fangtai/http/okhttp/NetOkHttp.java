/*
 * Builds OkHttp requests that carry the app's common headers and runs them asynchronously, handing
 * each result back on the main thread. getInstance creates one shared object lazily and re-runs
 * init on every call: init makes the main-thread Handler once and replaces the client with a new
 * one using 20/20/30 second connect/write/read timeouts. Requests come from the build methods and
 * go to one of two enqueue overloads. One sends the result to NetOkHttpObserver listeners
 * registered under a string key, the other to a single NetOkHttpCallback. Both read the whole body
 * as a string on OkHttp's thread, close it, then post delivery to the main looper.
 */
package com.fq.android.fangtai.http.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.ApkUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@NBSInstrumented
public class NetOkHttp {

    /**
     * NetOkHttp单例
     */
    private static NetOkHttp mNetOkHttp;

    /**
     * OkHttpClient实例
     */
    private OkHttpClient mOkHttpClient;

    /**
     * 文本编码
     */
    private static final String UTF_8 = "utf-8";

    /**
     * 图片格式
     */
    private static final MediaType MEDIA_TYPE_PNG =
            MediaType.parse("image/png");

    /**
     * 设置是否是debug模式
     */
    private static final boolean DE_BUG = false;

    /**
     * OkHttpClient超时时间（秒）
     */
    private static final long OK_HTTP_CONNECTTIMEOUT = 20;
    private static final long OK_HTTP_WRITETIMEOUT = 20;
    private static final long OK_HTTP_READTIMEOUT = 30;

    /**
     * 设置Handler,主要用于回调
     */
    private Handler mDelivery;

    /**
     * 私有构造方法
     */
    private NetOkHttp() {

    }

    /**
     * 获取单例对象，每次调用都会重新构建OkHttpClient
     */
    public static NetOkHttp getInstance() {
        // The instance is created only on the first call; later calls reuse it.
        if (mNetOkHttp == null) {
            mNetOkHttp = new NetOkHttp();
        }

        // init runs on every call, not only the first, so each getInstance replaces mOkHttpClient
        // with a fresh client. A failure is only logged, and the instance is still returned with
        // whatever client it held before.
        try {
            mNetOkHttp.init();
        } catch (Exception e) {
            Log.e(NetOkHttpConstance.TAG, "buildConnectionSpecs"+e.getLocalizedMessage());
           e.printStackTrace();
        }
        return mNetOkHttp;
    }

    private void init() {
        // The Handler is kept once made, since it is always bound to the same main looper.
        if (mDelivery == null){
            mDelivery = new Handler(Looper.getMainLooper());
        }
        mOkHttpClient = buildOkHttpClient();
    }

    /**
     * Adds the headers shared by the POST builders: a charset header, the version code prefixed
     * with "v" (code 42 gives "v42") and "android" as device type. Token and user id are added
     * only when AccountsUtil reports a logged-in user. It changes and returns the same builder, so
     * callers can chain build().
     */
    private Request.Builder addHeader(Request.Builder builder){
        builder.addHeader("Charset", "utf-8");
        if (AccountsUtil.hasLoginFromUserId()){
            builder.addHeader("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            builder.addHeader("userId",AccountManager.getInstance().getAccountsTable().getId());
        }

        // 添加版本号
        int localVersion = ApkUtils.getVersionCode(MyApplication.getApp());
        builder.addHeader("version", "v"+String.valueOf(localVersion));

        // 添加设备类型
        builder.addHeader("deviceType", "android");
        return builder;
    }

    /**
     * 构建post请求
     */
    public Request buildPostRequest(String url, FormBody params) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // A null body leaves the request as a GET, because Request.Builder defaults to GET when
        // post is never called.
        if(params!=null)builder.post(params);
        return addHeader(builder).build();
    }

    /**
     * Same as the FormBody overload, but it accepts any body type.
     */
    public Request buildPostRequest(String url, RequestBody params) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if(params!=null)builder.post(params);
        return addHeader(builder).build();
    }

    /**
     * Lets the caller supply a builder with its own headers already set. The common headers are
     * appended with addHeader, which adds rather than replaces, so a name the caller already set
     * is sent twice.
     */
    public Request buildPostRequest(String url, FormBody params, Request.Builder builder) {
        builder.url(url);
        if(params!=null)builder.post(params);
        return addHeader(builder).build();
    }

    /**
     * 构建get请求
     */
    public Request buildGetRequest(String url) {
        // Unlike the POST builders, this never calls addHeader, so GET requests carry no token,
        // version or device headers.
        return new Request.Builder().url(url).build();
    }

    /**
     * 构建post请求,参数是json类型
     */
    public Request buildRequestPostJsonData(String url, String params) {
        // 将Json数据填充body
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request.Builder builder = new Request.Builder();
        // 添加Token及其他Header
        addHeader(builder);
        return builder.url(url).post(body).build();
    }

    private OkHttpClient buildOkHttpClient(){
        // The starting builder comes from NBSOkHttp3Instrumentation rather than a direct
        // constructor; only the three timeouts are set on top of it.
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
        builder.connectTimeout(OK_HTTP_CONNECTTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(OK_HTTP_WRITETIMEOUT, TimeUnit.SECONDS)
                .readTimeout(OK_HTTP_READTIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    public Call enqueue(final Request request, final String KeyValue) {
        // This overload builds yet another client for every call, so it does not use the client
        // made by getInstance; the callback overload does.
        mOkHttpClient = buildOkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 在这里对异常情况进行统一处理
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures reach the same listeners as successes, with e.toString() as the
                        // text and a null Response, which is how a listener can tell the two
                        // apart.
                        NetOkHttpObserver.getInstance().notifyObserver(KeyValue, e.toString(), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // If reading the body fails, this empty string stays and is still sent to
                // listeners along with the response.
                String responseStr = "";
                try {
                    responseStr = response.body().string();
                } catch (IOException e1) {
                    if (!TextUtils.isEmpty(e1.getLocalizedMessage())) {
                        Log.e(NetOkHttpConstance.TAG, e1.getLocalizedMessage());
                    } else {
                        e1.printStackTrace();
                    }
                }
                final String responseText = responseStr;
                final Response response1 = response;
                // The body is closed before delivery, so listeners can use the Response only for
                // status and headers; the content is in the text argument.
                response.body().close();
                // Posting to the main looper moves delivery off OkHttp's worker thread, so
                // listener code can touch views.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        NetOkHttpObserver.getInstance().notifyObserver(KeyValue, responseText, response1);
                    }
                });
            }
        };
        // 将Callback封装进内部类
        call.enqueue(callback);
        return call;
    }

    public Call enqueue(final Request request, final NetOkHttpCallback callback) {
        final Call call = mOkHttpClient.newCall(request);
        Callback callback1 = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 在这里对异常情况进行统一处理
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(e);
                    }
                });
            }

            // Any HTTP status, 404 or 500 included, arrives here, because OkHttp calls onFailure
            // only for transport errors; callers must check response.code() in onSuccess.
            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = "";
                try {
                    // A read failure is reported through onFail.
                    responseStr = response.body().string();
                } catch (final IOException e1) {
                    // The body is closed on this path too, so the connection is released before
                    // returning.
                    response.body().close();
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e1);
                        }
                    });
                    // Returning here keeps onSuccess from also running, so each call posts exactly
                    // one of onFail or onSuccess.
                    return;
                }
                final String responseText = responseStr;
                final Response response1 = response;
                response.body().close();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response1, responseText);
                    }
                });
            }
        };
        // 将Callback封装进内部类
        call.enqueue(callback1);
        // The returned Call lets the caller cancel the request.
        return call;
    }
}
