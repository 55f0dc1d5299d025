/*
 * Loads one master's profile together with that master's recipes and returns both as a single
 * Master. The constructor posts the master id and the current user's id. On a zero response_code
 * the handler fills a Master from the results object and builds a Recipe for each entry of that
 * object's recipes array. It then attaches the list with setmList and calls OnReturn. Non-zero
 * codes go to onError with the server's msg.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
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

@ObjectiveCName("MasterDetailLogic")
public class MasterDetailLogic {
    @Weak
    private MasterDetailLogicInterface mInterface;

    private ArrayList<Recipe> mRecipeList;

    private MasterDetailLogicHandle mHandle = new MasterDetailLogicHandle();

    public MasterDetailLogic(MasterDetailLogicInterface mIn, int masterId) {
        mInterface = mIn;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("masterId", masterId);
        // The client id is read from the User singleton at construction time, so it reflects
        // whichever user is set when this object is created.
        map.put("clientId", User.getInstance().getId());
        JSONObject mObject = JsonHelper.createJson(map);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/master/get_master_info",  new FQHttpParams(mObject), mHandle);

    }

    class MasterDetailLogicHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {

        }

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");

            if (response == 0) {
                Master mMaster = new Master();

                JSONObject mObject = json.optJSONObject("results");
                // The same results object feeds both the Master's own fields and the nested
                // recipes array read below.
                mMaster.setAttributeWithJson(mObject);

                JSONArray mArray = mObject.optJSONArray("recipes");
                mRecipeList = new ArrayList<Recipe>();

                int length = mArray.length();

                for (int i = 0; i < length; i++) {
                    Recipe mRecipe = new Recipe();
                    JSONObject mObject2 = mArray.optJSONObject(i);
                    mRecipe.setAttributeWithJson(mObject2);
                    mRecipeList.add(mRecipe);
                }

                // The list is attached only after every entry is parsed, so OnReturn receives a
                // Master with a complete list; an empty recipes array gives an empty list.
                mMaster.setmList(mRecipeList);

                mInterface.OnReturn(mMaster);

            } else {
                onError(response, msg);
            }

        }

    }

    public interface MasterDetailLogicInterface extends FangTaiLogicBaseInterface {

        void OnReturn(Master mMaster);

    }

}
