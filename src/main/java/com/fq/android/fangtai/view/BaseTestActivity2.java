package com.fq.android.fangtai.view;

/**
 * The second copy of the basic test: its binder binds the same 62 views as BaseTestActivity's, so
 * it is that questionnaire (same layout, answers and submission).
 */
public class BaseTestActivity2 extends BaseTestActivity {
}
