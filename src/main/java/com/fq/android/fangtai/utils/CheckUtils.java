package com.fq.android.fangtai.utils;

import java.util.regex.Pattern;

/**
 * Format checks of the login, registration and password screens.
 */
public class CheckUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern VERIFICATION = Pattern.compile("^\\d{4,6}$");

    private CheckUtils() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 1, taken as typed (not trimmed).
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * A password of 6 to 20 characters without blanks.
     */
    public static boolean isPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20
                && !password.matches(".*\\s.*");
    }

    /**
     * An SMS code: 4 to 6 digits.
     */
    public static boolean isVerification(String code) {
        return code != null && VERIFICATION.matcher(code).matches();
    }
}
