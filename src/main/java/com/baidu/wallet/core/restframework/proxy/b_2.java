/*
 * Builds an HTTP client that reads a flag, proxy host and proxy port from an h config, creating
 * one from the Context when none is passed. It routes requests through that proxy when a host is
 * set, and applies 60-second timeouts, an 8192-byte socket buffer and an optional user agent.
 * Requests go through a(request). a() shuts the connection manager down once.
 */
package com.baidu.wallet.core.restframework.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

@NBSInstrumented
public class b_2 extends com.baidu.wallet.core.restframework.http.b_2 {
    private static final String a;
    // Stays set until a() shuts the connection manager down
    private RuntimeException e;
    private final boolean d;
    private final String b;
    private final String c;

    static {
        a = b_2.class.getSimpleName();
    }

    public b_2(Context context, String versionString) {
        this(context, versionString, null);
    }

    public b_2(Context context, String versionString, h proxyConfig) {
        this.e = new IllegalStateException("ProxyHttpClient created and never closed");
        if (proxyConfig == null) {
            proxyConfig = new h(context);
        }
        this.d = proxyConfig.a();
        this.b = proxyConfig.b();
        this.c = proxyConfig.c();
        // The proxy is set only for a non-empty host. Integer.valueOf throws on a null or
        // non-numeric port string; the catch just prints the trace and the client runs without a
        // proxy.
        if (!(this.b == null || this.b.length() <= 0)) {
            try {
                HttpHost proxy = new HttpHost(this.b, Integer.valueOf(this.c).intValue());
                getParams().setParameter("http.route.default-proxy", proxy);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both timeouts are 60000 ms, which is 60 seconds.
        HttpConnectionParams.setConnectionTimeout(getParams(), 60000);
        HttpConnectionParams.setSoTimeout(getParams(), 60000);
        HttpConnectionParams.setSocketBufferSize(getParams(), 8192);
        if (!TextUtils.isEmpty(versionString)) {
            HttpProtocolParams.setUserAgent(getParams(), versionString);
        }
    }

    @Override
    public HttpResponse a(HttpUriRequest request) throws ClientProtocolException, IOException {
        try {
            // When the object is an HttpClient, the request runs through NBSInstrumentation so it
            // is recorded. Any NullPointerException from the execution is rethrown as a
            // ClientProtocolException.
            return !(this instanceof HttpClient) ? execute(request) : NBSInstrumentation.execute((HttpClient) this, request);
        } catch (NullPointerException e) {
            throw new ClientProtocolException(e);
        }
    }

    @Override
    public void a() {
        // Clearing e after the first shutdown means later calls skip shutdown().
        if (this.e != null) {
            getConnectionManager().shutdown();
            this.e = null;
        }
    }

    @Override
    protected HttpParams createHttpParams() {
        HttpParams params = super.createHttpParams();
        // Turns off the Expect: 100-continue handshake, so a request body is sent without waiting
        // for an interim server reply.
        HttpProtocolParams.setUseExpectContinue(params, false);
        return params;
    }
}
