package com.fq.android.fangtai.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.data.HttpResult;

import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Small shared helpers: the short toast the screens show, blank-string checks, the phone-number
 * check and the message shown for a failed request.
 */
public class ToolsHelper {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private ToolsHelper() {
    }

    /**
     * Shows msg as a short toast. Must run on the main thread; a null context shows nothing.
     */
    public static void showInfo(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The text itself, or "" for null.
     */
    public static String isNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. A wrong one is told to the user.
     */
    public static boolean isMobileNO(Context context, String mobile) {
        if (mobile != null && MOBILE.matcher(mobile.trim()).matches()) {
            return true;
        }
        if (context != null) {
            showInfo(context, context.getString(R.string.plase_enter_right_phone));
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Toasts why a request failed: the network message for a request that got no answer, else the
     * server's own message (errorMessage, msg or error.msg of the body), else the network message.
     */
    public static void showHttpRequestErrorMsg(Context context, HttpResult httpResult) {
        if (context == null) {
            return;
        }
        String msg = null;
        if (httpResult != null && !httpResult.isError() && !TextUtils.isEmpty(httpResult.getResult())) {
            try {
                JSONObject json = new JSONObject(httpResult.getResult());
                msg = json.optString("errorMessage", null);
                if (TextUtils.isEmpty(msg)) {
                    msg = json.optString("msg", null);
                }
                JSONObject error = json.optJSONObject("error");
                if (TextUtils.isEmpty(msg) && error != null) {
                    msg = error.optString("msg", null);
                }
            } catch (Exception e) {
                LogHelper.e("showHttpRequestErrorMsg", e);
            }
        }
        if (TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.netword_error_tips);
        }
        showInfo(context, msg);
    }
}
