/*
 * Global mutable strings; FQAsyncHttpClient reads mToken for its token header and replaces it.
 */
package com.fq.fangtai.util;

public class Constants {
    public static String mToken = "";

    public static String mCurrentAdress = "";
}
