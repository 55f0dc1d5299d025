/*
 * Abstract GET and POST operations, with or without FQHttpParams and a timeout, which
 * FQAsyncHttpClient implements on top of loopj.
 */
package com.fq.http.async;

public abstract class FQHttpClient implements FQNetworkClient {

	public abstract void sendPostRequest(String url, FQHttpParams params, FQHttpResponseHandle handle);
	
	/**
	 * The implementation stores timeOut in params before sending, so params must be non-null.
	 */
	public abstract void sendPostRequest(String url, FQHttpParams params, FQHttpResponseHandle handle,final int timeOut);
	
	public abstract void sendGetRequest(String url, FQHttpParams params, FQHttpResponseHandle handle);

	public abstract void sendGetRequest(String url, FQHttpParams params,
			FQHttpResponseHandle responseHandle, int timeOut);
	
	public abstract void sendPostRequest(String url, FQHttpResponseHandle handle);
	
	public abstract void sendGetRequest(String url, FQHttpResponseHandle handle);
}
