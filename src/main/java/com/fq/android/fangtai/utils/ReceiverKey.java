/*
 * Holds one shared string constant used as a key.
 */
package com.fq.android.fangtai.utils;

public class ReceiverKey {
    public static final String REFRESH_ORDER_KEY = "refresh_order_key";
}
