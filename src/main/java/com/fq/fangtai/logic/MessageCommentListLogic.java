/*
 * Fetches the comments attached to one message and hands them to a listener as MessageComment
 * objects. The constructor only wires the listener and handler. Each MessageCommetnList call posts
 * the message id with an upper-cased MD5 check value under a record key. On a zero response_code
 * the handler reads messageCommentList from results, builds one MessageComment per entry and calls
 * ontMessageList. A missing results object, a JSON error and a non-zero code all end in onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.MessageComment;
import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("MessageCommentListLogic")
public class MessageCommentListLogic {
    @Weak
    private MessageCommetnListInterface mInterface;
    private MessageCommetnListHandle mUpdateHandle;
    private ArrayList<MessageComment> messCommentList;
    public void MessageCommetnList(int messageId){
        JSONObject record = new JSONObject();
        JSONObject json = new JSONObject();

        try {
            record.put("messageId", messageId);
            // valcode hashes the message id's text plus a fixed suffix, upper-cased; for example,
            // id 7 gives the MD5 of "7" followed by that suffix.
            record.put("valcode", MD5.Md5(messageId+"VALCODE_SALT_PLACEHOLDER").toUpperCase());

            json.put("record", record);


        } catch (JSONException e1) {
            // A failure here is only logged; the POST below is sent regardless.
            e1.printStackTrace();
        }

        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/client/messageCommentList", new FQHttpParams(json), mUpdateHandle);

    }

    public MessageCommentListLogic(MessageCommetnListInterface inf){
        mInterface = inf;
        mUpdateHandle = new MessageCommetnListHandle();
    }
    class MessageCommetnListHandle implements FQHttpResponseHandle{

        @Override
        public void onError(int errCode, String errorMsg) {
            // Falls back to a fixed text when no message is given, for example when a
            // JSONException's getMessage returns null.
            if(errorMsg == null){
                errorMsg ="get message error";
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
                // A success code without a results object is still reported as an error, carrying
                // code 0 and the server's msg.
                if (mObject == null) {
                    onError(response, msg);
                    return;
                }
                try {
                    JSONArray mArray =mObject.getJSONArray("messageCommentList");
                    int count = mArray.length();
                    // A fresh list is made for each response; an empty messageCommentList array
                    // delivers an empty list, not an error.
                    messCommentList =new ArrayList<MessageComment>();
                    messCommentList.clear();
                    for (int i = 0;i<count;i++){
                        MessageComment messageComment =new MessageComment();
                        messageComment.setAttributeWithJson(mArray.getJSONObject(i));
                        messCommentList.add(messageComment);
                    }
                    mInterface.ontMessageList(messCommentList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(response, e.getMessage());
                }
            }else{
                onError(response, msg);
            }
        }

    }
    public interface MessageCommetnListInterface extends FangTaiLogicBaseInterface{
        void ontMessageList(ArrayList<MessageComment> messageComment);
    }
}
