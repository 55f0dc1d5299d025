// Stand-in for the Saike hybrid CallBackChooseAddressModel: an answer to the page, sent as JSON to window.ft.callByNative:
// {callbackId, result: {errorCode, msg, data}}.
package com.saike.android.hybrid.model;

import java.util.LinkedHashMap;

public class CallBackChooseAddressModel {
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
        private Data data;

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /** The chosen address entry, passed on to the page with every field it has. */
        public static class Data extends LinkedHashMap<String, Object> {
        }
    }
}
