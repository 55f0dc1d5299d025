/*
 * Loopj request params extended with a timeout, which FQAsyncHttpClient applies to its shared
 * client, and with an upload progress listener that it feeds from onProgress.
 */
package com.fq.http.async;

import com.loopj.android.http.RequestParams;

public class ParamsWrapper extends RequestParams {

	private long allFileDataLength = 0;
	private long uploadLength = 0;
	private FQProcessInterface upLoadProcess;
	/**
	 * Used when no caller sets a value; HttpHelper's uploads set 60.
	 */
	private int timeOutTime = 10;
	
	public void setTimeoutTime(int time) {
		this.timeOutTime = time;
	}
	
	public int getTimeoutTime() {
		
		return this.timeOutTime;
	}
	
	public FQProcessInterface getUpLoadProcess() {
		return upLoadProcess;
	}

	public void setUpLoadProcess(FQProcessInterface upLoadProcess) {
		this.upLoadProcess = upLoadProcess;
	}

}
