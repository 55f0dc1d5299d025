/*
 * Deletes a message comment and reports the server's reply to a listener. The constructor only
 * stores the listener and creates the handler. Each messageCommentDelete call builds a record with
 * the comment id and an upper-cased MD5 check value, wraps it under record, and posts it. The
 * handler passes results to onMessageCommentDelete on a zero code, and otherwise to onError.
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

@ObjectiveCName("MessageCommentDeleteLogic")
public class MessageCommentDeleteLogic {
    @Weak
    private MessageCommentDeleteInterface mInterface;
    private MessageCommentDeleteHandle mUpdateHandle;
    public void messageCommentDelete(int commentId){
        JSONObject record = new JSONObject();
        JSONObject json = new JSONObject();

        try {
            record.put("commentId", commentId);
            // valcode is the MD5 of the comment id's decimal text followed by a fixed suffix,
            // upper-cased; for example, id 42 hashes the string "42" plus that suffix.
            record.put("valcode", MD5.Md5(commentId+"VALCODE_SALT_PLACEHOLDER").toUpperCase());

            json.put("record", record);


        } catch (JSONException e1) {
            // If building the record fails, the exception is only logged and the request below is
            // still sent with whatever json holds.
            e1.printStackTrace();
        }

        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/client/messageCommentDelete", new FQHttpParams(json), mUpdateHandle);

    }

    public MessageCommentDeleteLogic(MessageCommentDeleteInterface inf){
        mInterface = inf;
        mUpdateHandle = new MessageCommentDeleteHandle();
    }
    class MessageCommentDeleteHandle implements FQHttpResponseHandle{

        @Override
        public void onError(int errCode, String errorMsg) {
            // A null message is replaced with a default text before it reaches the listener.
            if(errorMsg == null){
                errorMsg ="comment delete error";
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
                mInterface.onMessageCommentDelete(mObject);
            }else{
                onError(response, msg);
            }
        }

    }
    public interface MessageCommentDeleteInterface extends FangTaiLogicBaseInterface{
        void onMessageCommentDelete(JSONObject messageComment);
    }
}
