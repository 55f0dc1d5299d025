/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.fq.android.fangtai.ui.messages;

public class MenuActivity {
}
