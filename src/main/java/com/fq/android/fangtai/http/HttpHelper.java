/*
 * Sends the app's HTTP requests through two clients and routes each answer back to its caller. The
 * get, post, put and delete methods without a callback go through one shared xUtils HttpUtils.
 * They add account headers, keep each pending handler in a shared map that clearHttp can cancel,
 * and report results on EventBus through successHandler or failureHandler. The variants that take
 * head and a FotileRequestCallBack go through OkHttpUtils and report to the callback, and certain
 * error answers end in logout; postX3 also posts EventBus events. Downloads write into a checked
 * folder and publish percent progress per owner in MyApplication, while the upload methods send
 * raw bytes or multipart forms.
 */
package com.fq.android.fangtai.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.enums.FileType;
import com.fq.android.fangtai.helper.FileHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostBytesBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    public static final String TAG = HttpHelper.class.getSimpleName();
    /**
     * Created by the first getHttpInstance call and shared by every later xUtils request and
     * download.
     */
    private static HttpUtils httpInstance = null;
    private static boolean isAutoLoginToken = true;

    /**
     * 清除http连接
     */
    public static void clearHttp() {
        // Cancels every tracked handler, then empties the map. Request handlers are stored under
        // their apiNo and downloads under their url. A second request with an apiNo already
        // present replaced the older handler, so only the latest one for each key is cancelled
        // here.
        Iterator<Map.Entry<String, HttpHandler>> iter = httpHandlerList.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, HttpHandler> entry = iter.next();
            HttpHandler val = entry.getValue();
            val.cancel();
        }
        httpHandlerList.clear();
    }

    public static HttpUtils getHttpInstance() {
        // The first call builds the client and also installs a fresh empty handler map; later
        // calls return the same client. Static initialisers have already run by then, so TIME_OUT
        // holds 30000.
        if (httpInstance == null) {
            httpInstance = new HttpUtils(10000);
            httpInstance.configDefaultHttpCacheExpiry(100);
            // Connection and socket timeouts both come from TIME_OUT, 30000 ms, and the request
            // pool runs at most 20 requests at once.
            httpInstance.configTimeout(TIME_OUT);
            httpInstance.configSoTimeout(TIME_OUT);
            httpInstance.configRequestThreadPoolSize(20);
            httpHandlerList = new HashMap<String, HttpHandler>();
        }
        return httpInstance;
    }

    /**
     * 加入队列的http请求
     */
    private static HashMap<String, HttpHandler> httpHandlerList = new HashMap<String, HttpHandler>();
    /**
     * Content type of the okhttp JSON bodies sent by postX3 and postSync.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type of the byte bodies sent by both upload methods.
     */
    public static final MediaType IMAGE = MediaType.parse("image/jpeg");

    private static int TIME_OUT = 30000;

    /**
     * Shorthand for the four-argument get with no query parameters.
     */
    public static void get(final String url, final String apiNo) {
        get(url, apiNo, null, null);
    }

    public static void get(final String url, final String apiNo, final Map<String, String> extras) {
        get(url, apiNo, null, extras);
    }

    /**
     * Queues an xUtils GET whose answer arrives on EventBus. On success, successHandler posts
     * HttpRequestEvent or HttpRequestErrorEvent depending on the body's status; on failure,
     * failureHandler posts HttpRequestErrorEvent. extras travel inside the HttpResult so
     * subscribers can tell requests apart.
     */
    public static void get(final String url, final String apiNo, final Map<String, String> params,
                           final Map<String, String> extras) {
        LogHelper.d(String.format("%s", url));
        LogHelper.c(String.format("%s", url));
        RequestParams rp = new RequestParams();
        // Each params entry becomes a query-string parameter; a null map adds none.
        if (params != null)
            for (Map.Entry<String, String> entry : params.entrySet()) {
                rp.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        // Account headers are added only while an account table exists, so requests made before
        // login go out with deviceType alone.
        if (AccountManager.getInstance().getAccountsTable() != null) {
            rp.addHeader("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            rp.addHeader("userId", AccountManager.getInstance().getAccountsTable().getId());
            Log.d("FT", "添加header信息_token");
        }
        rp.addHeader("deviceType", "android");
        // The handler returned by send is stored under apiNo so clearHttp can cancel it; the
        // callbacks below run when xUtils delivers the answer.
        httpHandlerList.put(apiNo,getHttpInstance().send(HttpRequest.HttpMethod.GET, url, rp, new RequestCallBack<String>() {
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                successHandler(url, apiNo, params, extras, responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                failureHandler(url, apiNo, params, extras, error, msg);
            }
        }));

    }

    /**
     * Sends an okhttp GET in which jsonData supplies the query parameters and head the headers.
     * The answer goes to callBack and never to EventBus.
     */
    public static void get(final String url, final String apiNo, Map<String, String> jsonData,
                           final Map<String, String> params, final Map<String, String> extras, Map<String, String> head, final FotileRequestCallBack callBack) {
        LogHelper.d(String.format("%s\n%s", url, jsonData));

        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

                HttpException httpException = new HttpException();
                LogHelper.d("========request " + apiNo + "  " + response + " | e:" + e.getMessage());

                // Any waiting dialog on the current activity is hidden first, whether or not a
                // callback was given.
                if(MyApplication.getApp().getCurrentActivity()!=null){
                    MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                }


                // The error body is examined only when there is a callback. Gson returns null for
                // a null or empty body. A body that is not JSON throws into the catch, which shows
                // the server-problem toast instead.
                if (callBack != null) {
                    try {
                        FotileRequestCallBack.ErrorEntity errorEntity = new Gson().fromJson(response, FotileRequestCallBack.ErrorEntity.class);
                        if (errorEntity != null) {
                            // Either of these two codes shows the server's message and logs out;
                            // callBack.onError is not called for them.
                            if (errorEntity.getCode() == 4031022 || errorEntity.getCode() == 4031021) {
                                Toast.makeText(MyApplication.getApp().getApplicationContext(), errorEntity.getMsg(), Toast.LENGTH_SHORT).show();
                                MyApplication.getApp().logout();
                            } else
                                callBack.onError(errorEntity.getCode(), errorEntity.getMsg());
                        } else {

                            // With no parsed body, logout happens in two cases: the body is the
                            // empty string and the exception message contains "403", or there is
                            // no body and apiNo contains "Recipe". Example: body "" with a message
                            // containing 403 logs out, while body "" with a 500 message does
                            // nothing. A null message throws and ends in the toast.
                            if ((response != null && response.equals("") && e.getMessage().contains("403")) || (response == null && apiNo.contains("Recipe")))
                                MyApplication.getApp().logout();
                        }
                    } catch (Exception el) {
                        Toast.makeText(MyApplication.getApp().getApplicationContext(), MyApplication.getApp().getString(R.string.server_has_problem), Toast.LENGTH_SHORT).show();
                        el.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(int code, String url, int id) {
                // The second argument is the response body, passed to callBack together with the
                // status code.
                if (callBack != null) {
                    callBack.onResponse(code, url);
                }
            }
        };

        //get
        OkHttpUtils
                .get()
                .url(url)
                .id(0)
                .tag(null)
                .headers(head)
                .params(jsonData)
                .build()
                .execute(stringCallback);
    }

    /**
     * The post shorthands set the missing jsonData, params or extras to null, and all of them
     * reach the five-argument post.
     */
    public static void post(final String url, final String apiNo) {
        post(url, apiNo, null, null, null);
    }

    public static void post(final String url, final String apiNo, final String jsonData) {
        post(url, apiNo, jsonData, null, null);
    }

    public static void post(final String url, final String apiNo, final String jsonData,
                            final Map<String, String> extras) {
        post(url, apiNo, jsonData, null, extras);
    }

    public static void post(final String url, final String apiNo, final Map<String, String> params,
                            final Map<String, String> extras) {
        post(url, apiNo, null, params, extras);
    }

    /**
     * Queues an xUtils POST that reports over EventBus in the same way as get. jsonData, when
     * given, becomes the UTF-8 JSON body, and params go into the query string.
     */
    public static void post(final String url, final String apiNo, final String jsonData,
                            final Map<String, String> params, final Map<String, String> extras) {
        LogHelper.d(String.format("%s\n%s", url, jsonData));
        LogHelper.c(String.format("%s\n%s", url, jsonData));

        RequestParams rp = new RequestParams();
        if (params != null)
            for (Map.Entry<String, String> entry : params.entrySet()) {
                rp.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        if (jsonData != null) {
            // If building the entity throws, the error is dropped and the request is sent without
            // this body.
            try {
                rp.setBodyEntity(new StringEntity(jsonData, "utf-8"));
                rp.setContentType("application/json;charset=utf-8");
            } catch (Exception e) {
            }
        }
        if (AccountManager.getInstance().getAccountsTable() != null) {
            rp.addHeader("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            rp.addHeader("userId", AccountManager.getInstance().getAccountsTable().getId());
        }
        rp.addHeader("deviceType", "android");
        // As in get, the handler is stored under apiNo.
        httpHandlerList.put(apiNo,getHttpInstance().send(HttpRequest.HttpMethod.POST, url, rp, new RequestCallBack<String>() {
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                successHandler(url, apiNo, params, extras, responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                failureHandler(url, apiNo, params, extras, error, msg);
            }
        }));

    }


    /**
     * Posts jsonData as a JSON body through okhttp and reports on both channels. A success body
     * goes to callBack and, if it is not empty, to successHandler. An error posts
     * HttpRequestErrorEvent through X3failureHandler after the callback handling. The events are
     * built with null extras, so the extras argument never reaches subscribers.
     */
    public static void postX3(final String url, final String apiNo, String jsonData,
                              final Map<String, String> params, final Map<String, String> extras,
                              Map<String, String> head, final FotileRequestCallBack callBack) {

        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                HttpException httpException = new HttpException();

                if(MyApplication.getApp().getCurrentActivity()!=null){
                    MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                }

                LogHelper.d("========request " + apiNo + "  " + response + " | e:" + e.getMessage());
                if (callBack != null) {
                    try {
                        FotileRequestCallBack.ErrorEntity errorEntity = new Gson().fromJson(response, FotileRequestCallBack.ErrorEntity.class);
                        if (errorEntity != null) {
                            // For either of these codes the app restarts to the login screen
                            // before logging out. The return skips X3failureHandler, so no error
                            // event is posted.
                            if (errorEntity.getCode() == 4031022 || errorEntity.getCode() == 4031021) {
                                Toast.makeText(MyApplication.getApp().getApplicationContext(), errorEntity.getMsg(), Toast.LENGTH_SHORT).show();
                                MyApplication.getApp().restartToLogin();
                                MyApplication.getApp().logout();
                                return;
                            } else
                                callBack.onError(errorEntity.getCode(), errorEntity.getMsg());
                        } else {
                            if ((response != null && response.equals("") && e.getMessage().contains("403")) || (response == null && apiNo.contains("Recipe"))) {
                                MyApplication.getApp().restartToLogin();
                                MyApplication.getApp().logout();
                            }
                        }
                    } catch (Exception el) {
                        Toast.makeText(MyApplication.getApp().getApplicationContext(), MyApplication.getApp().getString(R.string.server_has_problem), Toast.LENGTH_SHORT).show();
                        el.printStackTrace();
                    }
                }

                // Reached for every other error, with or without a callback; the raw error body
                // becomes the event's result text.
                X3failureHandler(url, apiNo, params, null, response);
                LogHelper.d(response + " | e:" + e.getMessage());

            }

            @Override
            public void onResponse(int code, String response, int id) {

                if (callBack != null) {
                    callBack.onResponse(code, response);
                }
                // A null or empty body stops here, so a blank success answer produces no EventBus
                // event.
                if (!TextUtils.isEmpty(response))
                    successHandler(url, apiNo, params, null, response);
            }
        };
        //post

        ((PostStringBuilder) OkHttpUtils
                .postString()
                .url(url)
                .id(0)
                .tag(null)
                .headers(head)
                .mediaType(JSON)
                .content(jsonData))
                .build()
                .execute(stringCallback);


    }

    /**
     * Blocks the calling thread until the answer arrives and returns the body text, so on Android
     * it must run off the main thread. Network errors reach the caller as IOException. The body is
     * not checked for a status and is not passed to any callback or event.
     */
    public static String postSync(final String url, final String apiNo, String jsonData,
                                  final Map<String, String> params, final Map<String, String> extras,
                                  Map<String, String> head, final FotileRequestCallBack callBack) throws IOException {
        LogHelper.d(String.format("%s\n%s", url, jsonData));
        //post
        return ((PostStringBuilder) OkHttpUtils
                .postString()
                .url(url)
                .headers(head)
                .mediaType(JSON)
                .content(jsonData))
                .build()
                .execute()
                .body().string();
    }

    /**
     * The put shorthands set the missing jsonData, params or extras to null and reach the
     * five-argument put.
     */
    public static void put(final String url, final String apiNo) {
        put(url, apiNo, null, null, null);
    }

    public static void put(final String url, final String apiNo, final String jsonData) {
        put(url, apiNo, jsonData, null, null);
    }

    public static void put(final String url, final String apiNo, final Map<String, String> params) {
        put(url, apiNo, null, params, null);
    }

    public static void put(final String url, final String apiNo, final String jsonData,
                           final Map<String, String> extras) {
        put(url, apiNo, jsonData, null, extras);
    }

    public static void put(final String url, final String apiNo, final Map<String, String> params,
                           final Map<String, String> extras) {
        put(url, apiNo, null, params, extras);
    }

    /**
     * Queues an xUtils PUT that is built and reported exactly like the five-argument post.
     */
    public static void put(final String url, final String apiNo, final String jsonData,
                           final Map<String, String> params, final Map<String, String> extras) {
        LogHelper.d(String.format("%s\n%s", url, jsonData));
        RequestParams rp = new RequestParams();
        if (params != null)
            for (Map.Entry<String, String> entry : params.entrySet()) {
                rp.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        if (jsonData != null) {
            try {
                rp.setBodyEntity(new StringEntity(jsonData, "utf-8"));
                rp.setContentType("application/json;charset=utf-8");
            } catch (Exception e) {
            }
        }
        if (AccountManager.getInstance().getAccountsTable() != null) {
            rp.addHeader("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            rp.addHeader("userId", AccountManager.getInstance().getAccountsTable().getId());
        }
        rp.addHeader("deviceType", "android");
        httpHandlerList.put(apiNo,getHttpInstance().send(HttpRequest.HttpMethod.PUT, url, rp, new RequestCallBack<String>() {
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                successHandler(url, apiNo, params, extras, responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                failureHandler(url, apiNo, params, extras, error, msg);
            }
        }));
    }

    /**
     * Sends an okhttp PUT with jsonData as its body. Errors are handled like the callback GET,
     * except that the two logout codes and the empty-body cases restart to the login screen before
     * logging out. Nothing is posted to EventBus.
     */
    public static void put(final String url, final String apiNo, final String jsonData,
                           final Map<String, String> params, final Map<String, String> extras,
                           Map<String, String> head, final FotileRequestCallBack callBack) {
        LogHelper.d(String.format("%s\n%s", url, jsonData));
        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

                HttpException httpException = new HttpException();
                LogHelper.d("========request " + apiNo + "  " + response + " | e:" + e.getMessage());

                if(MyApplication.getApp().getCurrentActivity()!=null){
                    MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                }


                if (callBack != null) {

                    try {
                        FotileRequestCallBack.ErrorEntity errorEntity = new Gson().fromJson(response, FotileRequestCallBack.ErrorEntity.class);
                        if (errorEntity != null) {
                            if (errorEntity.getCode() == 4031022 || errorEntity.getCode() == 4031021) {
                                Toast.makeText(MyApplication.getApp().getApplicationContext(), errorEntity.getMsg(), Toast.LENGTH_SHORT).show();
                                MyApplication.getApp().restartToLogin();
                                MyApplication.getApp().logout();
                            } else
                                callBack.onError(errorEntity.getCode(), errorEntity.getMsg());
                        } else {
                            if ((response != null && response.equals("") && e.getMessage().contains("403")) || (response == null && apiNo.contains("Recipe"))) {
                                MyApplication.getApp().restartToLogin();
                                MyApplication.getApp().logout();
                            }
                        }
                    } catch (Exception el) {
                        Toast.makeText(MyApplication.getApp().getApplicationContext(), MyApplication.getApp().getString(R.string.server_has_problem), Toast.LENGTH_SHORT).show();
                        el.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(int code, String url, int id) {
                if (callBack != null) {
                    callBack.onResponse(code, url);
                }
            }
        };

        //put
        OkHttpUtils
                .put()
                .url(url)
                .id(0)
                .tag(null)
                .headers(head)
                .requestBody(jsonData)
                .build()
                .execute(stringCallback);

    }

    /**
     * The delete shorthands set the missing jsonData, params or extras to null and reach the
     * five-argument delete.
     */
    public static void delete(final String url, final String apiNo) {
        delete(url, apiNo, null, null, null);
    }

    public static void delete(final String url, final String apiNo, final Map<String, String> extras) {
        delete(url, apiNo, null, null, extras);
    }

    public static void delete(final String url, final String apiNo, final Map<String, String> params, final Map<String, String> extras) {
        delete(url, apiNo, null, params, extras);
    }

    public static void delete(final String url, final String apiNo, final String jsonData, final Map<String, String> extras) {
        delete(url, apiNo, jsonData, null, extras);
    }

    /**
     * Queues an xUtils DELETE built like the five-argument post, so a JSON body can travel with
     * the DELETE.
     */
    public static void delete(final String url, final String apiNo, final String jsonData, final Map<String, String> params, final Map<String, String> extras) {
        LogHelper.d(String.format("%s\n%s", url, jsonData));
        RequestParams rp = new RequestParams();
        if (params != null)
            for (Map.Entry<String, String> entry : params.entrySet()) {
                rp.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        if (jsonData != null) {
            try {
                rp.setBodyEntity(new StringEntity(jsonData, "utf-8"));
                rp.setContentType("application/json;charset=utf-8");
            } catch (Exception e) {
            }
        }
        if (AccountManager.getInstance().getAccountsTable() != null) {
            rp.addHeader("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            rp.addHeader("userId", AccountManager.getInstance().getAccountsTable().getId());
        }
        rp.addHeader("deviceType", "android");
        httpHandlerList.put(apiNo,getHttpInstance().send(HttpRequest.HttpMethod.DELETE, url, rp, new RequestCallBack<String>() {
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                successHandler(url, apiNo, params, extras, responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                failureHandler(url, apiNo, params, extras, error, msg);

            }
        }));
    }

    /**
     * Sends an okhttp DELETE with jsonData as its body. Error handling matches postX3, including
     * the restart and logout for the two codes, but neither outcome posts anything to EventBus.
     */
    public static void deleteX3(final String url, final String apiNo, String jsonData,
                                final Map<String, String> params, final Map<String, String> extras,
                                Map<String, String> head, final FotileRequestCallBack callBack) {
        LogHelper.d(String.format("%s", url));
        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

                if(MyApplication.getApp().getCurrentActivity()!=null){
                    MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                }

                LogHelper.d("========request " + apiNo + "  " + response + " | e:" + e.getMessage());
                if (callBack != null) {
                    try {
                        FotileRequestCallBack.ErrorEntity errorEntity = new Gson().fromJson(response, FotileRequestCallBack.ErrorEntity.class);
                        if (errorEntity != null) {
                            // The return here only ends the method early; callBack.onError is not
                            // reached for these codes.
                            if (errorEntity.getCode() == 4031022 || errorEntity.getCode() == 4031021) {
                                Toast.makeText(MyApplication.getApp().getApplicationContext(), errorEntity.getMsg(), Toast.LENGTH_SHORT).show();
                                MyApplication.getApp().restartToLogin();
                                MyApplication.getApp().logout();
                                return;
                            } else
                                callBack.onError(errorEntity.getCode(), errorEntity.getMsg());
                        } else {
                            if ((response != null && response.equals("") && e.getMessage().contains("403")) || (response == null && apiNo.contains("Recipe"))) {
                                MyApplication.getApp().restartToLogin();
                                MyApplication.getApp().logout();
                            }
                        }
                    } catch (Exception el) {
                        Toast.makeText(MyApplication.getApp().getApplicationContext(), MyApplication.getApp().getString(R.string.server_has_problem), Toast.LENGTH_SHORT).show();
                        el.printStackTrace();
                    }
                }

                LogHelper.d(response + " | e:" + e.getMessage());

            }

            @Override
            public void onResponse(int code, String url, int id) {
                if (callBack != null) {
                    callBack.onResponse(code, url);
                }
            }
        };
        //deleteX3
        OkHttpUtils
                .delete()
                .url(url)
                .id(0)
                .tag(null)
                .headers(head)
                .requestBody(jsonData)
                .build()
                .execute(stringCallback);


    }

    /**
     * Downloads url into the FileHelper folder for fileType, continuing a partial file. The
     * download's progress and handler are tracked under owner in MyApplication.
     */
    @SuppressWarnings("deprecation")
    public static void download(final String fileStorageId, final String url, FileType fileType,
                                final String owner, String strFileName) {
        LogHelper.d(String.format("http download start: ,%s", url));
        String sdcardPath = FileHelper.getSaveFilePath(fileType);
        String spliter = "fileSaveName=";
        String filename;
        // Without strFileName, the name is whatever follows "fileSaveName=" in url; for example,
        // "...?fileSaveName=a.jpg" gives "a.jpg". If the marker is missing, indexOf gives -1 and
        // the name becomes url from index 12 onward.
        if (ToolsHelper.isNull(strFileName)) {
            filename = url.substring(url.indexOf(spliter) + spliter.length());
        } else {
            filename = strFileName;
        }
        // Names that resolve outside the folder, such as "../x", are refused before anything is
        // written, and no handler is stored.
        if (!isInsideFolder(sdcardPath, sdcardPath + filename)) {
            LogHelper.e(String.format("http download error: ,%s, result:%n%s", url, "invalid file name"));
            return;
        }
        // 是否继续断点下载
        boolean isContinue = true;
        // isContinue is passed as the resume flag, so an existing partial file is continued rather
        // than restarted.
        final HttpHandler<File> handler = getHttpInstance().download(url, sdcardPath + filename, isContinue,
                false, new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // The percent is current divided by one hundredth of total; for example,
                        // total 2000 and current 500 give n = 20 and p = 25. A zero total makes n
                        // zero and skips the update. A finished transfer stores 100, and current
                        // above total stores nothing.
                        if (current < total) {
                            double n = (total / 100.0);
                            if (0 == n)
                                return;
                            int p = (int) (current / n);
                            MyApplication.getInstance().progressDownload.put(owner, p);
                        } else if (current == total) {
                            MyApplication.getInstance().progressDownload.put(owner, 100);
                        }
                        LogHelper.d(String.format("http download progress: %s,%s", current, total));
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // Progress for owner is removed on both outcomes, so a missing entry means
                        // the download is not running or has ended.
                        MyApplication.getInstance().progressDownload.remove(owner);
                        LogHelper.d(String.format("http download success: ,%s, result:%n%s", url,
                                responseInfo.result));
                        if (httpHandlerList.containsKey(url)) {
                            httpHandlerList.remove(url);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        MyApplication.getInstance().progressDownload.remove(owner);
                        LogHelper.e(String.format("http download error: ,%s, result:%n%s", url, msg));

                        if (httpHandlerList.containsKey(url)) {
                            httpHandlerList.remove(url);
                        }
                    }
                });

        // The handler is recorded twice: under url for clearHttp and the completion callbacks, and
        // under owner in MyApplication's download table.
        httpHandlerList.put(url, handler);
        MyApplication.getInstance().handlerDownload.put(owner, handler);
    }

    /**
     * Posts params as a JPEG body to uploadUrl through okhttp. The status code and body go to
     * callBack. Every failure becomes onError(0, null), and the error body is not parsed.
     */
    public static void upload(final String uploadUrl, String path, byte[] params,
                              Map<String, String> head, final Map<String, String> extras, final FotileRequestCallBack callBack) {

        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                if (MyApplication.getApp().getCurrentActivity() != null) {
                    MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                }
                LogHelper.d("========request upload  " + response + " | e:" + e.getMessage());
                if (callBack != null) {
                    HttpException httpException = new HttpException();
                    callBack.onError(0, null);
                }
            }

            @Override
            public void onResponse(int code, String url, int id) {
                if (callBack != null) {
                    callBack.onResponse(code, url);
                }
            }
        };
        //upload
        ((PostBytesBuilder) OkHttpUtils
                .postBytes()
                .url(uploadUrl)
                .id(android.R.attr.id)
                .tag(null)
                .headers(head)
                .mediaType(IMAGE)
                .bytes(params))
                .build()
                .execute(stringCallback);

    }

    /**
     * Uploads an image file in the background with no callback or event; either outcome only drops
     * any handler stored under uploadUrl.
     */
    public static void upload(final String uploadUrl, String path, final Map<String, String> extras) {
        String content;
        String url = null;
        File file = new File(path);
        // The upload settings form a small JSON object with the file type, dots removed, and
        // public_read set to "true". For a type read as ".jpg", the object is
        // {"type":"jpg","public_read":"true"}. It is then GBK-encoded, Base64-encoded without line
        // breaks, and appended to the upload URL.
        content = new String("{\"type\":\""+FileHelper.getFileType(file.getName()).replace(".","")+"\",\"public_read\":\""+"true"+"\"}");
        try {
            url = Constants.getCoreUrls().getUploadImageUrl() + Base64.encodeToString(content.getBytes("GBK"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final StringCallback stringCallback = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, String response, int id) {
                if (httpHandlerList.containsKey(uploadUrl)) {
                    httpHandlerList.remove(uploadUrl);
                }
            }

            @Override
            public void onResponse(int code, String url, int id) {
                try {
                    // A body whose status is "failure" returns early, and a body that is not JSON
                    // prints the parse error. Both paths end by dropping the uploadUrl entry, just
                    // like success.
                    if("failure".equals(new JSONObject(url).optString("status"))){
                        if (httpHandlerList.containsKey(uploadUrl)) {
                            httpHandlerList.remove(uploadUrl);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (httpHandlerList.containsKey(uploadUrl)) {
                    httpHandlerList.remove(uploadUrl);
                }
            }
        };

        Map<String, String> head = new HashMap<String, String>();
        // The token is read from the current account table, so an account must exist when this
        // runs.
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // A file that BitmapFactory cannot decode sends nothing; a decoded bitmap is recompressed
        // by PhotoUtil, and those bytes are sent.
        if (bitmap != null) {
            byte[] image = PhotoUtil.compressImage(bitmap);

            ((PostBytesBuilder) OkHttpUtils
                    .postBytes()
                    .url(url)
                    .id(android.R.attr.id)
                    .tag(null)
                    .headers(head)
                    .mediaType(IMAGE)
                    .bytes(image))
                    .build()
                    .execute(stringCallback);
        }

    }

    /**
     * Turns a response body into an EventBus event carrying apiNo, url, the body and extras. The
     * parsed JSON is attached before the status check, so error subscribers can read it too.
     */
    private static void successHandler(String url, String apiNo, Map<String, String> params,
                                       Map<String, String> extras, String responseResult) {
        LogHelper.d(String.format("%s\n%s", url, responseResult));
        LogHelper.c(String.format("%s\n%s", url, responseResult));
        final HttpResult httpResult = new HttpResult(apiNo, url, responseResult, extras);
        try {
            JSONObject jsonObject = new JSONObject(responseResult);
            httpResult.setJsonResult(jsonObject);
            // Success needs a "status" field that reads as the integer 200. A missing status posts
            // an error event. A status that cannot be read as an int throws, lands in the catch
            // below, and posts an error event there.
            if (jsonObject.has("status") && 200 == (jsonObject
                    .getInt("status"))) {
                EventBus.getDefault().post(new HttpRequestEvent(httpResult));
            } else {
                EventBus.getDefault().post(new HttpRequestErrorEvent(httpResult));
            }
        } catch (JSONException e) {
            // A body that is not JSON arrives here with no JSON attached to the result; it is
            // logged and posted as an error event.
            LogHelper.d(String.format("%s:%s:%s", HttpHelper.class.getName(), "get", responseResult));
            EventBus.getDefault().post(new HttpRequestErrorEvent(httpResult));
        }
        // The entry keyed by url is removed only after the event has been posted.
        if (httpHandlerList.containsKey(url)) {
            httpHandlerList.remove(url);
        }
    }

    /**
     * Posts an HttpRequestErrorEvent marked as an error; its result text is the failure message
     * and it carries the HttpException.
     */
    private static void failureHandler(String url, String apiNo, Map<String, String> params,
                                       Map<String, String> extras, HttpException error, String msg) {
        LogHelper.e(String.format("%s\n%s", url, msg));
        LogHelper.c(String.format("%s\n%s", url, msg));
        // Reading the exception code is guarded, so a null error is only logged and the event is
        // still posted.
        try {
            LogHelper.c(String.format("%s\n%s", url, msg) + error.getExceptionCode());
            LogHelper.c("异常：" + error.getMessage());
        } catch (Exception ex) {
            LogHelper.e("failureHandler", ex);
            LogHelper.c("failureHandler：" + ex.getMessage());
        }
        HttpResult httpResult = new HttpResult(apiNo, url, msg, extras);
        httpResult.setError(true);
        HttpRequestErrorEvent httpRequestErrorEvent = new HttpRequestErrorEvent(httpResult);
        httpRequestErrorEvent.setException(error);
        EventBus.getDefault().post(httpRequestErrorEvent);
        if (httpHandlerList.containsKey(url)) {
            httpHandlerList.remove(url);
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator appended to
     * the base stops a sibling folder with the same prefix: with folder /sd/dl, /sd/dl2/x fails
     * and /sd/dl/x passes. The folder itself also fails, and any IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Works like failureHandler but carries no HttpException; the result text is the raw error
     * body, which may be null.
     */
    private static void X3failureHandler(String url, String apiNo, Map<String, String> params,
                                         Map<String, String> extras, String msg) {
        LogHelper.c(String.format("%s\n%s", url, msg));
        HttpResult httpResult = new HttpResult(apiNo, url, msg, extras);
        httpResult.setError(true);
        HttpRequestErrorEvent httpRequestErrorEvent = new HttpRequestErrorEvent(httpResult);
        EventBus.getDefault().post(httpRequestErrorEvent);
        if (httpHandlerList.containsKey(url)) {
            httpHandlerList.remove(url);
        }
    }

    /**
     * Posts jsonData like post(url, apiNo, jsonData). The operate/OTA modules reached this way
     * answer without a "status" field, so successHandler hands their answers on as
     * HttpRequestErrorEvent, where their callers read them.
     */
    public static void postX4(final String url, final String apiNo, final String jsonData) {
        post(url, apiNo, jsonData);
    }

    /**
     * Posts jsonData to the recipe module with the recipe access token; the answer comes back as an
     * EventBus event under apiNo, as for postX3 without a callback.
     */
    public static void postForAcadem(final String url, final String apiNo, final String jsonData) {
        // The header map holds only the recipe token from AccesstokenUtil, so the account
        // Access-Token, userId and deviceType headers are not sent.
        Map<String, String> head = new HashMap<String, String>();
        head.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
        postX3(url, apiNo, jsonData, null, null, head, null);
    }

    /**
     * Uploads a recorded sound as the request body; answered like upload(uploadUrl, path, params,
     * head, extras, callBack): the status and body to onResponse, any failure as onError(0, null).
     */
    public static void uploadSound(final String uploadUrl, String path, byte[] params,
                                   Map<String, String> head, final Map<String, String> extras, final FotileRequestCallBack callBack) {
        // The body goes out as application/octet-stream with no request id. Unlike upload, no
        // waiting dialog is hidden on error.
        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                LogHelper.d("========request uploadSound  " + response + " | e:" + e.getMessage());
                if (callBack != null) {
                    callBack.onError(0, null);
                }
            }

            @Override
            public void onResponse(int code, String response, int id) {
                if (callBack != null) {
                    callBack.onResponse(code, response);
                }
            }
        };
        ((PostBytesBuilder) OkHttpUtils
                .postBytes()
                .url(uploadUrl)
                .tag(null)
                .headers(head)
                .mediaType(MediaType.parse("application/octet-stream"))
                .bytes(params))
                .build()
                .execute(stringCallback);
    }

    /**
     * Posts a multipart form: each of params as a text part, each file as a part named "file".
     * The okhttp callback gets the answer as it is.
     */
    public static void post_file(final String url, Map<String, String> head, Map<String, Object> params,
                                 List<File> files, final String apiNo, Callback callback) {
        LogHelper.d(String.format("%s %s", url, apiNo));
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each value is written through String.valueOf, so a null value becomes the text "null".
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file uses the part name "file", and each part keeps the file's own name.
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (head != null) {
            // Headers.of builds the header set from head; with no head the request carries no
            // extra headers.
            request.headers(Headers.of(head));
        }
        // The call goes through the okhttp client shared with OkHttpUtils, and callback runs on
        // okhttp's background thread, not the main thread.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request.build()).enqueue(callback);
    }
}
