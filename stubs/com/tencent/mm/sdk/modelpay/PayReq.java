// Stand-in for the WeChat SDK payment request (old com.tencent.mm.sdk package).
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

/**
 * Unlike the SDK class, this stub has no BaseReq parent, no checkArgs and no toBundle.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public Options options;

    public static class Options {
        public String callbackClassName;

        public void toBundle(Bundle bundle) {
            bundle.putString("_wxapi_payoptions_callback_classname", callbackClassName);
        }
    }
}
