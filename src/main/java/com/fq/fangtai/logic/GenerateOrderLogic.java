/*
 * Asks the server to create a trade order for a course and returns the order object it sends back.
 * generateOrder puts number, clientId, point, courseId and fee, plus a valcode digest of them,
 * under "record". It posts this to generateOrderno through the handler built in the constructor.
 * On response_code 0 the handler passes results.order to onGenerateOrder. Other codes go to
 * onError, which substitutes a default message for null.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("GenerateOrderLogic")
public class GenerateOrderLogic {
    public interface GenerateOrderInterface extends FangTaiLogicBaseInterface {
        void onGenerateOrder(JSONObject order);
    }

    @Weak
    private GenerateOrderInterface mInterface;

    private GenerateOrderHandle mUpdateHandle;

    public GenerateOrderLogic(GenerateOrderInterface inf) {
    	mInterface = inf;
    	mUpdateHandle = new GenerateOrderHandle();
    }
    
    public void generateOrder(int number,int clientId,int point,int courseId,String fee) {
    	JSONObject orderjson = new JSONObject();
    	JSONObject order = new JSONObject();
    	try {
    	    orderjson.put("number", number);
    	    orderjson.put("clientId", clientId);
    	    orderjson.put("point", point);
    	    orderjson.put("courseId", courseId);
    	    // fee is a String and goes into the valcode text as given, after the numbers are
    	    // joined as text. For example, number 2, clientId 15, point 0, courseId 7 and fee
    	    // "9.90" give 215079.90 before the salt.
    	    orderjson.put("fee", fee);
            // request signature: upper-case MD5 of the parameters followed by the shared salt
            orderjson.put("valcode", MD5.Md5(""+number+clientId+point+courseId+""+fee+"VALCODE_SALT_PLACEHOLDER").toUpperCase());
	        order.put("record", orderjson);
	    } catch (JSONException e2) {
	        e2.printStackTrace();
	    }
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/trade/generateOrderno", new FQHttpParams(order), mUpdateHandle);
    }
    
    class GenerateOrderHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
        	if (errorMsg == null)
        		errorMsg = "order generate error";
        	mInterface.onError(errCode, errorMsg);
        }

        public void handleResponse(byte[] data) {
        }

        public void handleJson(JSONObject json) {
            final int response = json.optInt("response_code");
            final String msg = json.optString("msg");
            JSONObject mObject = json.optJSONObject("results");

            if (response == 0) {
            	JSONObject orderObject = mObject.optJSONObject("order");
                // The callback receives the order object exactly as returned, without parsing it
                // into an entity.
                mInterface.onGenerateOrder(orderObject);
			} else {
				onError(response, msg);
			}
        }
    }
}
