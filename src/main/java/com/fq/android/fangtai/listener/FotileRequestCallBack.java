package com.fq.android.fangtai.listener;

import com.fq.android.fangtai.helper.LogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The callback of a request sent through CoreHttpApi/HttpHelper/HttpManage. HttpHelper calls
 * onResponse with the HTTP status and the raw body, and onError with the code and message of the
 * server's error answer {"error":{"code":..,"msg":..}} (see ErrorEntity). Used with xUtils directly,
 * onSuccess and onFailure hand on to those two. Every method does nothing but log by default, so a
 * caller overrides only what it needs.
 */
public abstract class FotileRequestCallBack extends RequestCallBack<String> {

    public void onResponse(int code, String response) {
        LogHelper.d("FotileRequestCallBack onResponse " + code);
    }

    public void onError(int code, String msg) {
        LogHelper.d("FotileRequestCallBack onError " + code + " " + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        onResponse(responseInfo.statusCode, responseInfo.result);
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        onError(e == null ? 0 : e.getExceptionCode(), msg);
    }

    /**
     * The server's error answer {"error":{"code":..,"msg":..}}. getCode, getMsg and setMsg go
     * through error, which a new entity already holds.
     */
    public static class ErrorEntity {

        private Error error;

        public ErrorEntity() {
            error = new Error();
        }

        public Error getError() {
            return error;
        }

        public int getCode() {
            return error.getCode();
        }

        public String getMsg() {
            return error.getMsg();
        }

        public void setMsg(String msg) {
            error.setMsg(msg);
        }

        public static class Error {

            private int code;
            private String msg;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
