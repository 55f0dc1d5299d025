// Stand-in for the Saike hybrid CallbackModel: an answer to the page, sent as JSON to window.ft.callByNative:
// {callbackId, result: {errorCode, msg, data}}.
package com.saike.android.hybrid.model;

public class CallbackModel {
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
        private DataBean data;

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String number;
            private String type;

            public void setNumber(String number) {
                this.number = number;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
