/*
 * Parses a payment result string once, in the constructor; the getters then return its parts, each
 * null when the input was empty or lacked that key.
 */
package com.fq.android.fangtai.pay;

import android.text.TextUtils;

/**
 * An Alipay result string, "resultStatus={9000};result={...};memo={...}", split into its parts.
 * resultStatus 9000 is paid/authorised, 8000 still processing, 6001 cancelled, others failed.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AuthResult(String rawResult, boolean removeBrackets) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Each ";"-separated part is split at its first "="; parts without "=" and unknown keys
        // are skipped, and for a repeated key the last value wins.
        for (String part : rawResult.split(";")) {
            int i = part.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = part.substring(i + 1);
            // Braces are stripped only when asked for and only when both are present:
            // "resultStatus={9000}" gives "9000".
            if (removeBrackets && value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (part.substring(0, i)) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
                case "memo":
                    memo = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
