/*
 * Fetches themes in one of two modes fixed at construction. Type 1 requests only the latest theme,
 * and type 2 requests the latest theme together with all past ones. The shared handler reads mType
 * to choose how results is parsed and which pair of return and error callbacks fires. Other type
 * values send no request.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.Theme;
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

@ObjectiveCName("LatestThemeLogic")
public class LatestThemeLogic {
    @Weak
    public LatestThemeLogicInterface mInterface;
    /**
     * Filled only by a successful type 2 reply, with one Theme per pastTheme entry; null until
     * then.
     */
    public ArrayList<Theme> mList = null;
    /**
     * Request mode copied from the constructor argument: 1 for the latest theme, 2 for the full
     * set.
     */
    public int mType = 0;
    public LatestThemeLogicHandle mHandle = new LatestThemeLogicHandle();

    public interface LatestThemeLogicInterface extends FangTaiLogicBaseInterface {
        void onLatestThemeReturn(Theme theme);

        void onLatestThemeError(int errCode, String errorMsg);

        void onAllThemeReturn(Theme theme, ArrayList<Theme> mList);

        void onAllThemeError(int errCode, String errorMsg);
    }

    public LatestThemeLogic(LatestThemeLogicInterface mIn, int type) {
        this.mInterface = mIn;
        Map<String, Object> map1 = new HashMap<String, Object>();
        // Both modes send this same empty JSON body.
        JSONObject mObject1 = JsonHelper.createJson(map1);

        mType = type;
        switch (type) {
            case 1:
                //last
                HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/theme/get_latest_theme", new FQHttpParams(
                        mObject1), mHandle);
                break;
            case 2:
                //all
                HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/theme/get_all_theme", new FQHttpParams(mObject1),
                        mHandle);
                break;

            default:
                break;
        }
    }

    class LatestThemeLogicHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            // Transport errors for type 2 go to onAllThemeError, and for every other type to
            // onLatestThemeError.
            if (mType == 2) {
                mInterface.onAllThemeError(errCode, errorMsg);
            } else {
                mInterface.onLatestThemeError(errCode, errorMsg);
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
                switch (mType) {
                    case 1:
                        //last
                        JSONObject mJsonObject = json.optJSONObject("results");
                        Theme mLastTheme = new Theme();
                        mLastTheme.setAttributeWithJson(mJsonObject);
                        mInterface.onLatestThemeReturn(mLastTheme);
                        break;
                    case 2:
                        //all
                        JSONObject mObject = json.optJSONObject("results");

                        JSONObject mLastObject = mObject.optJSONObject("latestTheme");
                        Theme mLastTheme1 = new Theme();
                        mLastTheme1.setAttributeWithJson(mLastObject);

                        JSONArray mArray = mObject.optJSONArray("pastTheme");
                        // For example, a pastTheme array of two entries gives a two-element list,
                        // delivered along with the separately parsed latest theme.
                        mList = new ArrayList<Theme>();
                        for (int i = 0; i < mArray.length(); i++) {
                            Theme mTheme = new Theme();
                            mTheme.setAttributeWithJson(mArray.optJSONObject(i));
                            mList.add(mTheme);
                        }
                        mInterface.onAllThemeReturn(mLastTheme1, mList);
                        break;

                    default:
                        break;
                }

            } else {

                // Non-zero codes go to the error callback of the current mode, carrying the server
                // msg; an unknown mode reports nothing.
                switch (mType) {
                    case 1:
                        //last
                        mInterface.onLatestThemeError(response, msg);
                        break;
                    case 2:
                        //all
                        mInterface.onAllThemeError(response, msg);
                        break;

                    default:
                        break;
                }
            }
        }

    }
}
