// Stand-in for the Saike hybrid UtilTools: URL-decodes the ft:// call URLs (UTF-8).
package com.saike.android.hybrid.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UtilTools {
    public static String decoder(String url) throws UnsupportedEncodingException {
        return URLDecoder.decode(url, "UTF-8");
    }
}
