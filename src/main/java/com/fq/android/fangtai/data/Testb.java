/*
 * Declares an empty public class with no fields or methods.
 */
package com.fq.android.fangtai.data;

public class Testb {
}
