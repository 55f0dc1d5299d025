/*
 * Sends a GET request to a fixed address and passes the raw response body to the delegate as a
 * string, or passes the failure through onError.
 */
package com.fq.fangtai.logic;

import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("TestLogic")
public class TestLogic {

	private FQHttpResponseHandle handel = new testFQHttpResponseHandle();
	@Weak
	private TestInterface        delegate;

	public TestLogic(TestInterface d) {
		delegate = d;
	}

	public void testGetData() {
		HttpHelper.sendGetRequest("http://www.baidu.com", handel);

	}

	class testFQHttpResponseHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);

		}

		@Override
		public void handleResponse(byte[] data) {
			// new String(byte[]) decodes the body with the platform's default charset.
			delegate.onGetData(new String(data));
		}

		/**
		 * Left empty, so only handleResponse produces a data callback from this handler.
		 */
		@Override
		public void handleJson(JSONObject json) {
			

		}

	}

	public interface TestInterface extends FangTaiLogicBaseInterface {
		void onGetData(String data);
	}

}
