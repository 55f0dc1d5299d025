// Stand-in for the Saike hybrid CallBackMModel: an answer to the page, sent as JSON to window.ft.callByNative:
// {callbackId, result: {errorCode, msg, data}}.
package com.saike.android.hybrid.model;

public class CallBackMModel {
    private String callbackId;
    private ResultBean result;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String errorCode;
        private String msg;
        private String data;

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
