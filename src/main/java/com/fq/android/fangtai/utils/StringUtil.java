package com.fq.android.fangtai.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Text checks of the profile and order screens, and the money format of the order lists.
 */
public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final Pattern ENG_CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");
    private static final Pattern PSW = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    private StringUtil() {
    }

    /**
     * Chinese characters only.
     */
    public static boolean checkChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * Chinese characters, Latin letters, digits and "_" only.
     */
    public static boolean checkEngChinese(String str) {
        return str != null && ENG_CHINESE.matcher(str).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * The same rule as checkMobile, for the phone-number field of the profile.
     */
    public static boolean checkPhone(String phone) {
        return checkMobile(phone);
    }

    /**
     * A password of 6 to 20 letters and digits.
     */
    public static boolean checkPsw(String psw) {
        return psw != null && PSW.matcher(psw).matches();
    }

    /**
     * An amount with two decimals, rounded half up: "12.5" gives "12.50". Text that is not a
     * number, or null, gives "0.00".
     */
    public static String getDecimal_Str(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
