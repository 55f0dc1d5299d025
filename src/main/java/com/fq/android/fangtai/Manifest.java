/*
 * Holds the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.fq.android.fangtai;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.fq.android.fangtai.permission.JPUSH_MESSAGE";
  }
}
