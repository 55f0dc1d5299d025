// Stand-in for the xUtils 2 HttpUtils API: requests and downloads through OkHttp, with every callback
// delivered on the main thread. GET results are kept for the configured cache expiry.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends requests through OkHttp rather than the Apache client xUtils 2 is built on. The
 * DefaultHttpClient returned by getHttpClient never sends a request here; it only collects cookies
 * that responses set.
 */
public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** URL to {expiry time, body} of earlier GET results. */
    private static final ConcurrentHashMap<String, Object[]> getCache = new ConcurrentHashMap<>();

    private int connTimeout;
    private int soTimeout;
    private int poolSize = 3;
    private long cacheExpiry = 60 * 1000;
    private OkHttpClient client;
    /** The Apache client view of this HttpUtils; its cookie store holds the cookies the servers set. */
    private final DefaultHttpClient httpClient = new DefaultHttpClient();

    public HttpUtils() {
        this(15 * 1000);
    }

    public HttpUtils(int connTimeout) {
        this.connTimeout = connTimeout;
        this.soTimeout = connTimeout;
    }

    public HttpUtils configTimeout(int timeout) {
        connTimeout = timeout;
        client = null;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        client = null;
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
        poolSize = threadPoolSize;
        client = null;
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        cacheExpiry = expiry;
        return this;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(poolSize);
            dispatcher.setMaxRequestsPerHost(poolSize);
            client = new OkHttpClient.Builder().dispatcher(dispatcher)
                    .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(soTimeout, TimeUnit.MILLISECONDS).cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            for (Cookie c : cookies) {
                                BasicClientCookie cookie = new BasicClientCookie(c.name(), c.value());
                                cookie.setDomain(c.domain());
                                cookie.setPath(c.path());
                                httpClient.getCookieStore().addCookie(cookie);
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            // No stored cookie is ever sent back, so a server session is not kept
                            // from one request to the next. xUtils 2's DefaultHttpClient adds its
                            // stored cookies to each request.
                            return Collections.emptyList();
                        }
                    }).build();
        }
        return client;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /** The result handed to onSuccess is the response body as text. */
    @SuppressWarnings("unchecked")
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = (params == null ? new RequestParams() : params).toRequest(method, url);
        } catch (IOException | RuntimeException e) {
            HttpHandler<T> failed = new HttpHandler<>(null);
            fail(failed, callBack, new HttpException(e), e.getMessage());
            return failed;
        }
        final Call call = client().newCall(request);
        final HttpHandler<T> handler = new HttpHandler<>(call);
        post(handler, callBack::onStart);
        final String key = request.url().toString();
        Object[] cached = method == HttpRequest.HttpMethod.GET ? getCache.get(key) : null;
        if (cached != null && (Long) cached[0] > System.currentTimeMillis()) {
            final ResponseInfo<T> info = new ResponseInfo<>((T) cached[1], 200, "OK", true);
            post(handler, () -> callBack.onSuccess(info));
            return handler;
        }
        final boolean cacheable = method == HttpRequest.HttpMethod.GET && cacheExpiry > 0;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(handler, callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.code() >= 300) {
                        fail(handler, callBack, new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    String text = body == null ? null : body.string();
                    if (cacheable && text != null) {
                        getCache.put(key, new Object[]{System.currentTimeMillis() + cacheExpiry, text});
                    }
                    final ResponseInfo<T> info = new ResponseInfo<>((T) text, response.code(), response.message(), false);
                    post(handler, () -> callBack.onSuccess(info));
                }
            }
        });
        return handler;
    }

    /**
     * Downloads into target. With autoResume an existing file is continued with a Range request.
     * autoRename (a name from the response) is not done: the project always passes false.
     */
    public HttpHandler<File> download(String url, final String target, final boolean autoResume, boolean autoRename,
                                      final RequestCallBack<File> callback) {
        final File file = new File(target);
        final long start = autoResume && file.exists() ? file.length() : 0;
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            HttpHandler<File> failed = new HttpHandler<>(null);
            fail(failed, callback, new HttpException(0, "bad url: " + url), "bad url: " + url);
            return failed;
        }
        Request.Builder builder = new Request.Builder().url(parsed);
        if (start > 0) {
            builder.header("RANGE", "bytes=" + start + "-");
        }
        final Call call = client().newCall(builder.build());
        final HttpHandler<File> handler = new HttpHandler<>(call);
        post(handler, callback::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(handler, callback, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    int code = response.code();
                    if (code == 416 && start > 0) {
                        succeed(code, response.message());
                        return;
                    }
                    if (code >= 300 || body == null) {
                        fail(handler, callback, new HttpException(code, response.message()), response.message());
                        return;
                    }
                    boolean append = code == 206;
                    long done = append ? start : 0;
                    final long total = body.contentLength() < 0 ? -1 : body.contentLength() + done;
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    long lastReport = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1 && !handler.isCancelled()) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= 1000) {
                                lastReport = now;
                                final long current = done;
                                post(handler, () -> callback.onLoading(total, current, false));
                            }
                        }
                    }
                    final long current = done;
                    post(handler, () -> callback.onLoading(total < 0 ? current : total, current, false));
                    succeed(code, response.message());
                } catch (IOException e) {
                    fail(handler, callback, new HttpException(e), e.getMessage());
                }
            }

            private void succeed(int code, String message) {
                final ResponseInfo<File> info = new ResponseInfo<>(file, code, message, false);
                post(handler, () -> callback.onSuccess(info));
            }
        });
        return handler;
    }

    private static void fail(HttpHandler<?> handler, final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        post(handler, () -> callBack.onFailure(error, msg));
    }

    /** Runs on the main thread unless the request was cancelled by then. */
    private static void post(final HttpHandler<?> handler, final Runnable runnable) {
        MAIN.post(() -> {
            if (handler == null || !handler.isCancelled()) {
                runnable.run();
            }
        });
    }
}
