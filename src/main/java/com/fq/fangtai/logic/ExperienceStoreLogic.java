/*
 * Loads shops in one of two modes chosen at construction. Mode 1 posts the city name to fetch a
 * single featured shop, and mode 2 posts an empty body to fetch every shop. The mode is kept in
 * Type, and the shared handler reads it to decide whether results is parsed as one object or as an
 * array. Type also picks which of the paired return and error callbacks fires. Any other mode
 * sends nothing.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.ExperienceStore;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("ExperienceStoreLogic")
public class ExperienceStoreLogic {
    @Weak
    private ExperienceStoreLogicInterface mInterface;
    private ArrayList<ExperienceStore> mExperienceStoreList;
    private ExperienceStoreLogicHandle mHandle = new ExperienceStoreLogicHandle();
    /**
     * Request mode, 1 for the featured shop of a city and 2 for all shops; set once in the
     * constructor and read by the handler.
     */
    private int Type = 0;
    
    public interface ExperienceStoreLogicInterface extends FangTaiLogicBaseInterface {
        void onExperienceStoreTopReturn(ExperienceStore store);
        
        void onExperienceStoreTopError(int errCode, String errorMsg);
        
        void onExperienceStoreAllReturn(ArrayList<ExperienceStore> list);
        
        void onExperienceStoreAllError(int errCode, String errorMsg);
    }
    
    public ExperienceStoreLogic(ExperienceStoreLogicInterface mIn, String mCityName, int mType) {
        this.mInterface = mIn;
        this.Type = mType;
        
        // A mode other than 1 or 2 falls to default and sends no request, so no callback arrives.
        switch (mType) {
            case 1:
                //top
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("city", mCityName);
                JSONObject mObject1 = JsonHelper.createJson(map1);
                HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/shop/get_topic_shop",
                        new FQHttpParams(mObject1), mHandle);
                break;
            case 2:
                //all
                Map<String, Object> map2 = new HashMap<String, Object>();
                // The all-shops request sends an empty JSON body; the city name is not used in
                // this mode.
                JSONObject mObject2 = JsonHelper.createJson(map2);
                HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/shop/get_all_shop",
                        new FQHttpParams(mObject2), mHandle);
                break;

            default:
                break;
        }
    }
    
    class ExperienceStoreLogicHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            // Any mode other than 1 is reported through the all-shops error callback.
            if (Type == 1) {
                //top
                mInterface.onExperienceStoreTopError(errCode, errorMsg);
            } else {
                //all
                mInterface.onExperienceStoreAllError(errCode, errorMsg);
            }
        }

        @Override
        public void handleResponse(byte[] data) {
        }

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");
            
            if (response == 0) {
                
                switch (Type) {
                    case 1:
                        //top
                        JSONObject mJsonObject = json.optJSONObject("results");
                        ExperienceStore mStore = new ExperienceStore();
                        mStore.setAttributeWithJson(mJsonObject);
                        mInterface.onExperienceStoreTopReturn(mStore);
                        break;
                    case 2:
                        //all
                        JSONArray mArray = json.optJSONArray("results");
                        // A fresh list is made for each reply, so a list already handed to the
                        // listener is not changed by later replies.
                        mExperienceStoreList = new ArrayList<ExperienceStore>();
                        // For example, a results array of three objects yields three
                        // ExperienceStore entries in the same order.
                        for (int i = 0; i < mArray.length(); i++) {
                            ExperienceStore mExperienceStore = new ExperienceStore();
                            mExperienceStore.setAttributeWithJson(mArray.optJSONObject(i));
                            mExperienceStoreList.add(mExperienceStore);
                        }
                        
                        mInterface.onExperienceStoreAllReturn(mExperienceStoreList);
                        break;

                    default:
                        break;
                }
            } else {
                // Non-zero codes go to the error callback that matches the mode, carrying the
                // server msg; an unknown mode reports nothing.
                switch (Type) {
                    case 1:
                        mInterface.onExperienceStoreTopError(response, msg);
                        break;
                    case 2:
                        mInterface.onExperienceStoreAllError(response, msg);
                        break;

                    default:
                        break;
                }
                
            }
        }
    }

}
