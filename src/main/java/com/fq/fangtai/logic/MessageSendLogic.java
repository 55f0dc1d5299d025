/*
 * Posts a comment on a message and reports the server's reply to a listener. The constructor only
 * wires the listener and handler. Each messageSend call builds a record of client id, message id,
 * content and a check value, wraps it under record and posts it. The handler passes the results
 * object to onMessageContent on a zero code, or to onError otherwise.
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

@ObjectiveCName("MessageSendLogic")
public class MessageSendLogic {
    @Weak
    private MessageSendInterface mInterface;
    private MessageSendHandle mUpdateHandle;
    public void messageSend(int clientId,int messageId,String content){

        JSONObject record = new JSONObject();
        JSONObject json = new JSONObject();

        try {
            record.put("clientId", clientId);
            record.put("messageId", messageId);
            record.put("content", content);
            // The empty string forces text concatenation, so the ids are joined as digits rather
            // than summed; for example, client 12, message 34 and content "hi" hash "1234hi" plus
            // the fixed suffix, upper-cased.
            record.put("valcode", MD5.Md5(clientId+""+messageId+content+"VALCODE_SALT_PLACEHOLDER").toUpperCase());

            json.put("record", record);


        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/client/messageComment", new FQHttpParams(json), mUpdateHandle);

    }

    public MessageSendLogic(MessageSendInterface inf){
        mInterface = inf;
        mUpdateHandle = new MessageSendHandle();
    }
    class MessageSendHandle implements FQHttpResponseHandle{

        @Override
        public void onError(int errCode, String errorMsg) {
            // A null message becomes a default text before reaching the listener.
            if(errorMsg == null){
                errorMsg ="update content error";
            }
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {

        }

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");
            JSONObject mObject =json.optJSONObject("results");
            if (response==0){
                // On success the results object is passed through as is, with no parsing.
                mInterface.onMessageContent(mObject);
            }else{
                onError(response, msg);
            }

        }

    }
    public interface MessageSendInterface extends FangTaiLogicBaseInterface{
        void onMessageContent(JSONObject messageComment);
    }
}
