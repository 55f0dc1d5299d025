/*
 * An empty class with no fields, methods or annotations.
 */
package com.fq.android.fangtai.aspectJ.aspectJlistener;

public class UserAPPInformationAspectJListener {
}
