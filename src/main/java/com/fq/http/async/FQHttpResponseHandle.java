/*
 * Callbacks that receive a response's raw bytes, its parsed JSON, or an error.
 */
package com.fq.http.async;

import com.fq.lib.json.JSONObject;

public interface FQHttpResponseHandle {
	public void handleJson(JSONObject response);
	public void handleResponse(byte[] data);
	public void onError(int statusCode,String error);
}
