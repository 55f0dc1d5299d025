package com.fq.android.fangtai.http.data;

import org.json.JSONObject;

import java.util.Map;

/**
 * One answer of the server as HttpHelper hands it on in HttpRequestEvent/HttpRequestErrorEvent:
 * the request's tag (apiNo), its url, the raw body and the extras given with the request. A body
 * that parsed as JSON is kept as jsonResult too; error is set when the request itself failed.
 */
public class HttpResult {
    private final String apiNo;
    private final String url;
    private final String result;
    private final Map<String, String> extras;
    private JSONObject jsonResult;
    private boolean error;

    public HttpResult(String apiNo, String url, String result, Map<String, String> extras) {
        this.apiNo = apiNo;
        this.url = url;
        this.result = result;
        this.extras = extras;
    }

    public String getApiNo() {
        return apiNo;
    }

    /**
     * The raw body, or for a failed request the failure message.
     */
    public String getResult() {
        return result;
    }

    public JSONObject getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(JSONObject jsonResult) {
        this.jsonResult = jsonResult;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
