/*
 * Declares an empty public class with no fields or methods.
 */
package com.fq.android.fangtai.view.widget.selector;

public class BirthdaySelector {
}
