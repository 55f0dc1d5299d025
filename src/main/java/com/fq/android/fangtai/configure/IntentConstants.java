package com.fq.android.fangtai.configure;

/**
 * Names of intent extras shared between senders and the screens they open.
 */
public class IntentConstants {

    /** true when the screen is opened from a tapped push notification. */
    public static final String FROM_JPUSH = "from_jpush";
}
