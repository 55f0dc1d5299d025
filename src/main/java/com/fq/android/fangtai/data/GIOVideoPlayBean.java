/*
 * Carries a video name, start, finish and loading values and a user id as public strings.
 */
package com.fq.android.fangtai.data;

public class GIOVideoPlayBean {
   public String videoName;
   public String videoStart;
   public String videoFinish ;
   public String videoLoading ;
   public String userId;

}
