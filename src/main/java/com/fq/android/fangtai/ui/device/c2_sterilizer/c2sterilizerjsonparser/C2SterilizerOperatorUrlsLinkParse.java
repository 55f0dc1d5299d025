/*
 * Declares an empty class with no fields, methods or state.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser;

public class C2SterilizerOperatorUrlsLinkParse {

}
