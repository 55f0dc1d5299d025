// Stand-in for the Ping++ payment screen: finishes at once with the result extras callers read
// (pay_result, error_msg, extra_msg); "cancel"/"user_cancelled" unless a test set a paid answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", Pingpp.paidForTest ? "success" : "cancel");
        result.putExtra("error_msg", Pingpp.paidForTest ? "" : "user_cancelled");
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
