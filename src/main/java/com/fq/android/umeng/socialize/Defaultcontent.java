package com.fq.android.umeng.socialize;

import com.fq.android.fangtai.configure.SystemVariable;

/**
 * What a share card holds when the screen has nothing of its own to share: the app's home page.
 */
public class Defaultcontent {
    public static String url = SystemVariable.H5_HOST + "/index.html";
}
