// Stand-in for the xUtils 2 HttpUtils API: headers, query parameters and the body of a request. Body
// parameters go as a form, or as multipart when a file is among them; a body entity goes as it is.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * toRequest is not part of xUtils 2, whose RequestParams hands HttpUtils an Apache HttpEntity and
 * header list; here the same lists are turned into an OkHttp Request instead.
 */
public class RequestParams {
    final List<String[]> headers = new ArrayList<>();
    final List<String[]> queryParams = new ArrayList<>();
    final List<String[]> bodyParams = new ArrayList<>();
    final List<Object[]> fileParams = new ArrayList<>();
    HttpEntity bodyEntity;
    String contentType;

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String key, File file) {
        fileParams.add(new Object[]{key, file});
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    /** The content type of the body entity; without it, the entity's own is used. */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** The OkHttp request these parameters make for this method and URL. */
    public Request toRequest(HttpRequest.HttpMethod method, String url) throws IOException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (String[] p : queryParams) {
            urlBuilder.addQueryParameter(p[0], p[1]);
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (String[] h : headers) {
            if (h[0] != null && h[1] != null) {
                builder.addHeader(h[0], h[1]);
            }
        }
        RequestBody body = null;
        if (bodyEntity != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bodyEntity.writeTo(out);
            String type = contentType != null ? contentType
                    : bodyEntity.getContentType() != null ? bodyEntity.getContentType().getValue() : null;
            body = RequestBody.create(type == null ? null : MediaType.parse(type), out.toByteArray());
        } else if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : bodyParams) {
                multipart.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (Object[] f : fileParams) {
                File file = (File) f[1];
                multipart.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multipart.build();
        } else if (!bodyParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : bodyParams) {
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            body = form.build();
        }
        if (body == null && (method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT
                || method == HttpRequest.HttpMethod.PATCH)) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(method.name(), body).build();
    }
}
