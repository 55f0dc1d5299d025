/*
 * Fetches the popular gift list when constructed and delivers it to a listener as GoodsDetail
 * objects. The request carries no filter fields. On a zero response_code the handler converts each
 * entry of results into a GoodsDetail in a fresh mList and calls onDataReturn; otherwise it
 * forwards the code and msg to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.GoodsDetail;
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

@ObjectiveCName("MallHotSaleLogic")
public class MallHotSaleLogic {
    @Weak
    private MallHotSaleLogicInterface mInterface;

    private ArrayList<GoodsDetail> mList;

    private MallHotSaleLogicHandle mHandle;

    public MallHotSaleLogic(MallHotSaleLogicInterface mIn) {
        mHandle = new MallHotSaleLogicHandle();
        mInterface = mIn;

        Map<String, Object> map1 = new HashMap<String, Object>();
        // The map is left empty, so the request sends no filter fields.
        JSONObject mObject1 = JsonHelper.createJson(map1);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/gift/get_popular_gift", new FQHttpParams(mObject1),mHandle);

    }

    class MallHotSaleLogicHandle implements FQHttpResponseHandle {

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
                JSONArray mArray = json.optJSONArray("results");
                // A new list is made for each response, so a list already handed to the listener
                // is not changed by a later reply.
                mList = new ArrayList<GoodsDetail>();
                int length = mArray.length();
                for (int i = 0; i < length; i++) {
                    GoodsDetail mDetail = new GoodsDetail();

                    mDetail.setAttributeWithJson(mArray.optJSONObject(i));
                    mList.add(mDetail);
                }
                mInterface.onDataReturn(mList);
            } else {
                // A non-zero code is passed to onError together with the server's msg.
                onError(response, msg);
            }

        }

    }

    public interface MallHotSaleLogicInterface extends FangTaiLogicBaseInterface {

        void onDataReturn(ArrayList<GoodsDetail> list1);

    }

}
