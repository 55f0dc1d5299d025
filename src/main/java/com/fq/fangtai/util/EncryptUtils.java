package com.fq.fangtai.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The password form LoginActivity sends and keeps: the UTF-8 bytes in Base64 (no line breaks).
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encode(String text) throws Exception {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
