/*
 * Map keys under which RotateCircle.getCircleColor returns the red, green and blue channels.
 */
package com.fq.android.fangtai.ui.device.island;

public class IslandConstant {

    public static String CIRCLE_KEY_RED = "CIRCLE_KEY_RED";
    public static String CIRCLE_KEY_GREEN = "CIRCLE_KEY_GREEN";
    public static String CIRCLE_KEY_BLUE = "CIRCLE_KEY_BLUE";
}
