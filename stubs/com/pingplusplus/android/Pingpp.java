// Stand-in for the Ping++ payment SDK. createPayment opens PaymentActivity for a result, as the SDK
// does; with no payment channel here it answers cancelled. Only a test may set a paid answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;
    public static boolean DEBUG = false;
    static boolean paidForTest;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: makes PaymentActivity answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
