/*
 * Declares an empty class with no fields or methods.
 */
package com.fq.android.fangtai.utils;

public class WindowManager {

}
