/*
 * Fetches the details of one shop by id when constructed and delivers an ExperienceStoreDetail to
 * the listener. The handler treats response_code 0 as success and fills the detail from the
 * results object. Transport errors and non-zero codes both go to
 * onExperienceStoreDetailLogicError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.ExperienceStoreDetail;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("ExperienceStoreDetailLogic")
public class ExperienceStoreDetailLogic {
    @Weak
    public ExperienceStoreDetailLogicInterface mInterface;
    /**
     * Created before the constructor body runs, so the request sent there always has a handler.
     */
    public ExperienceStoreDetailLogicHandle mHandle = new ExperienceStoreDetailLogicHandle();

    public interface ExperienceStoreDetailLogicInterface extends FangTaiLogicBaseInterface {
        void onExperienceStoreDetailLogicDataReturn(ExperienceStoreDetail detail);
        
        void onExperienceStoreDetailLogicError(int errCode, String errorMsg);
    }
    
    public ExperienceStoreDetailLogic(ExperienceStoreDetailLogicInterface mIn, int id) {
        this.mInterface = mIn;
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("id", id);
        JSONObject mObject1 = JsonHelper.createJson(map1);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/shop/get_shop_info",
                new FQHttpParams(mObject1), mHandle);
    }
    
    class ExperienceStoreDetailLogicHandle implements FQHttpResponseHandle {

        /**
         * Transport failures use the store-specific error callback, not the base interface's
         * onError.
         */
        @Override
        public void onError(int errCode, String errorMsg) {
            mInterface.onExperienceStoreDetailLogicError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {
            
        }

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");
            JSONObject mObject = json.optJSONObject("results");
            
            if (response == 0) {
                // A new detail object is built for each reply, and the results object is passed to
                // setAttributeWithJson as it is.
                ExperienceStoreDetail mDetail = new ExperienceStoreDetail();
                mDetail.setAttributeWithJson(mObject);
                mInterface.onExperienceStoreDetailLogicDataReturn(mDetail);
            } else {
                mInterface.onExperienceStoreDetailLogicError(response, msg);
            }
        }
    }
}
