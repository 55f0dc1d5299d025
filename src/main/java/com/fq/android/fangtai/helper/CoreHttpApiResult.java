package com.fq.android.fangtai.helper;

/**
 * tag is the fragment tag of the page MainActivity asks first about a back press (through
 * BaseFragment.onBackPressed); null while no such page is shown.
 */
public class CoreHttpApiResult {
    public static String tag;

    private CoreHttpApiResult() {
    }
}
