// Stand-in for the xUtils 2 HttpUtils API: the HTTP methods of HttpUtils.send.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST, PUT, DELETE, HEAD, PATCH
    }
}
