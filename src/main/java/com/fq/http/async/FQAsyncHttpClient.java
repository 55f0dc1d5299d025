/*
 * Sends GET and POST requests through one static loopj AsyncHttpClient that carries a token header
 * and no-cache, and routes each response to an FQHttpResponseHandle. Each send method first moves
 * to the UI thread given to setHandler, posting to its Handler when called from another thread. It
 * then builds a response handler that re-adds the token and applies the params timeout to the
 * shared client. On success the handler passes the raw bytes on, picks up a new token from a
 * "token" response header, replays queued requests and parses the JSON. While a token is set,
 * responses with code 10 or 11 are queued and mTokenExpired is run, and a failed request to the
 * login URL fails every queued request.
 */
package com.fq.http.async;

import com.fq.android.fangtai.configure.SystemVariable;

import android.content.Context;
import android.os.Handler;

import com.fq.fangtai.util.Constants;
import com.fq.lib.json.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class FQAsyncHttpClient extends FQHttpClient {

	/**
	 * One request held back for replay: its URL, its params, the response handler that receives
	 * the retried result, and whether it was a GET.
	 */
	class IgnoreHandle {
		String mUrl;
		ParamsWrapper mParams;
		AsyncHttpResponseHandler mHandle;
		boolean mIsGet;
	}

	/**
	 * Run, if set, after a response with code 10 or 11 is queued; a later response carrying a
	 * token header replays the queue.
	 */
	public static Runnable mTokenExpired;

	private static Thread mUIThread;
	/**
	 * Requests waiting for a new token, guarded by synchronizing on the list itself; the list is
	 * per instance although the client is static.
	 */
	private ArrayList<IgnoreHandle> mIgnoreHandles = new ArrayList<IgnoreHandle>();
	/**
	 * Shared by every instance; each constructor replaces it, so the newest instance's client
	 * serves all of them.
	 */
	private static AsyncHttpClient mHttpClient;

	private static Handler mHandler;

	/**
	 * Must be called before any send: with no UI thread set, every call is posted to mHandler,
	 * which would still be null.
	 */
	public static void setHandler(Handler handler, Thread uiThread) {
		mHandler = handler;
		mUIThread = uiThread;
	}

	public FQAsyncHttpClient() {
		// Each request runs in its own context over the client's shared one, so requests that run
		// at the same time do not take each other's connection from it.
		mHttpClient = new AsyncHttpClient() {
			@Override
			protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
					HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
				return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
						responseHandler, context);
			}
		};
		
		// The token is read once here; later changes reach the client through addToken and the
		// header update in onSuccess.
		if (Constants.mToken != null && !Constants.mToken.trim().equals("")) {
			mHttpClient.addHeader("token", Constants.mToken);
		}
		mHttpClient.addHeader("Cache-Control", "no-cache");
	}

	/**
	 * Wraps a caller-supplied client, which also becomes the shared static one and gets the same
	 * default headers.
	 */
	public FQAsyncHttpClient(AsyncHttpClient client) {
		mHttpClient = client;
		if (Constants.mToken != null && !Constants.mToken.trim().equals("")) {
			mHttpClient.addHeader("token", Constants.mToken);
		}
		mHttpClient.addHeader("Cache-Control", "no-cache");
	}
	
	private void addToken(){
		
		if (Constants.mToken != null && !Constants.mToken.trim().equals("")) {
			mHttpClient.addHeader("token", Constants.mToken);
		}
	}
	
	@Override
	public void sendPostRequest(final String url, final  FQHttpResponseHandle responseHandle) {
		// Requests are started on the UI thread; a call from another thread is posted to mHandler,
		// so the method returns before the request starts.
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.post(url,
							getResponseHandler(url, null, responseHandle));
				}
			});
		} else {
			mHttpClient.post(url, getResponseHandler(url, null, responseHandle));
		}
	}

	/**
	 * Passes isGet true so a queued copy is replayed as a GET; the URL-only overloads pass null
	 * params, which leaves the shared timeout unchanged.
	 */
	@Override
	public void sendGetRequest(final String url, final FQHttpResponseHandle responseHandle) {
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.get(url,
							getResponseHandler(url, null, responseHandle, true));
				}
			});
		} else {
			mHttpClient.get(url, getResponseHandler(url, null, responseHandle, true));
		}
	}
	
	/**
	 * Chosen for HttpHelper's uploads, whose params are declared as ParamsWrapper; otherwise it
	 * takes the same path as the FQHttpParams overload.
	 */
	public void sendPostRequest(final String url, final ParamsWrapper params, final FQHttpResponseHandle responseHandle) {
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.post(url, params, getResponseHandler(url, params,
                            responseHandle));
				}
			});
		} else {
			mHttpClient.post(url, params, getResponseHandler(url, params, responseHandle));
		}
	}

	@Override
	public void sendPostRequest(final String url, final FQHttpParams params, final FQHttpResponseHandle responseHandle) {
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.post(url, params, getResponseHandler(url, params,
                            responseHandle));
				}
			});
		} else {
			mHttpClient.post(url, params, getResponseHandler(url, params, responseHandle));
		}
	}

	@Override
	public void sendGetRequest(final String url, final FQHttpParams params, final FQHttpResponseHandle responseHandle) {
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.get(url, params, getResponseHandler(url, params,
                            responseHandle, true));
				}
			});
		} else {
			mHttpClient.get(url, params, getResponseHandler(url, params, responseHandle, true));
		}
	}
	
	@Override
	public void sendPostRequest(final String url, final FQHttpParams params,
			final FQHttpResponseHandle responseHandle,final int timeOut) {
		// Writes the timeout into the caller's params object, so it stays set if those params are
		// reused.
		params.setTimeoutTime(timeOut);
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.post(url, params, getResponseHandler(url, params,
                            responseHandle));
				}
			});
		} else {
			mHttpClient.post(url, params, getResponseHandler(url, params, responseHandle));
		}
	}
	
	@Override
	public void sendGetRequest(final String url, final FQHttpParams params,
			final FQHttpResponseHandle responseHandle,final int timeOut) {
		params.setTimeoutTime(timeOut);
		if (mUIThread != Thread.currentThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mHttpClient.get(url, params, getResponseHandler(url, params,
                            responseHandle, true));
				}
			});
		} else {
			mHttpClient.get(url, params, getResponseHandler(url, params, responseHandle, true));
		}
	}

	/**
	 * POST shortcut: a queued copy of this request is replayed as a POST.
	 */
	private ResponseHandlerInterface getResponseHandler(final String url,
                                                        final ParamsWrapper params, final FQHttpResponseHandle handle) {
		return getResponseHandler(url, params, handle, false);
	}

	private ResponseHandlerInterface getResponseHandler(final String url,
                                                        final ParamsWrapper params, final FQHttpResponseHandle handle, final boolean isGet) {


        addToken();

		// The timeout is set on the shared client, so it also applies to every request started
		// afterwards until the next change.
		if (params != null) {
			mHttpClient.setTimeout(params.getTimeoutTime());
		}
		
		return new AsyncHttpResponseHandler() {
			
			@Override
			public void onProgress(int bytesWritten, int totalSize) {
				// Reports the fraction written; for example, 2048 of 8192 bytes gives 0.25.
				if (params != null && params.getUpLoadProcess() != null) {
					params.getUpLoadProcess().setProcess(
							(float) bytesWritten / (float) totalSize);
				}
				
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] binaryData) {
				try {
					// Raw bytes go to the handler before any token or JSON handling, so
					// handleResponse runs even when the body is not JSON.
					handle.handleResponse(binaryData);
					// A token header replaces the global token and the client's header, and then
					// the queued requests are resent with it.
					for (Header header:headers) {
						if (header.getName().equalsIgnoreCase("token")) {
                            Constants.mToken = header.getValue();
							mHttpClient.addHeader("token",
                                    Constants.mToken);

							// resend every request that was held back while the token was expired
							synchronized (mIgnoreHandles) {
								if (mIgnoreHandles.size() > 0) {
                                    // Removing index 0 on each pass and counting allSize down
                                    // empties the list: with 3 queued, it sends 3 requests and
                                    // stops at 0. Replays reuse the stored handler, so their
                                    // responses come back through this same onSuccess.
                                    int allSize = mIgnoreHandles.size();
                                    int i=0;
									while (i < allSize) {
										IgnoreHandle iHandle = mIgnoreHandles.remove(i);
										if (iHandle.mIsGet) {
											mHttpClient.get(iHandle.mUrl,
													iHandle.mParams, iHandle.mHandle);
										} else {
											mHttpClient.post(iHandle.mUrl,
													iHandle.mParams, iHandle.mHandle);
										}

                                        allSize -= 1;
									}
								}
							}
						}
					}


					// Decoded with the platform default charset; a body that is not a JSON object
					// throws into the catch, so handleJson is not called.
					JSONObject json = new JSONObject(new String(binaryData));
					// A missing response_code becomes -1 and is handled as a normal response.
					int mResponseCode = json
							.optInt("response_code", -1);
                    // With no token yet, codes 10 and 11 get no special handling and every
                    // response goes to handleJson.
                    if(Constants.mToken == null || Constants.mToken.equals("")){
						handle.handleJson(json);
						return ;
					}
					// Codes 10 and 11 are held back: the request is queued with this handler so it
					// can be replayed once a token header arrives. With no mTokenExpired set, such
					// a response reaches neither handleJson nor the queue.
					if (mResponseCode != 10 && mResponseCode !=11) {
						handle.handleJson(json);
					} else {
						if (mTokenExpired != null) {
							synchronized (mIgnoreHandles) {
								IgnoreHandle iHandle = new IgnoreHandle();
								iHandle.mHandle = this;
								iHandle.mParams = params;
								iHandle.mUrl = url;
								iHandle.mIsGet = isGet;
								mIgnoreHandles.add(iHandle);
							}
							mTokenExpired.run();
						}
					}
				} catch (Exception e) {
					// Any exception, whether from a handler callback or from JSON parsing, is
					// printed and swallowed, so the caller gets no onError.
					e.printStackTrace();
					return;
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] binaryData, Throwable error) {
				try {
					// When the login request itself fails, each queued request gets the same
					// failure through its own handler, which reports onError to its caller, and
					// the queue is emptied.
					if (url
							.equals(SystemVariable.SERVER__REAL_IP + "/app/client/clientLogin")) {
						synchronized (mIgnoreHandles) {
							if (mIgnoreHandles.size() > 0) {
								while (mIgnoreHandles.size() > 0) {
									IgnoreHandle iHandle = mIgnoreHandles
											.remove(0);
									iHandle.mHandle.onFailure(statusCode,
											headers, binaryData, error);
								}
							}
						}
					}
					// Falls back to a fixed message when the error has none.
					handle.onError(statusCode,
							error.getMessage() == null ? "连接服务器超时!" : error
									.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
