/*
 * Declares an empty public class in the collect page package, with no members.
 */
package com.fq.android.fangtai.collectpage;

public class CollectCoursePage {
}
