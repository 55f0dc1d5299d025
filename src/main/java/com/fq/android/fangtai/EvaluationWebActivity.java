package com.fq.android.fangtai;

/**
 * The page where a course is rated (its score address in "URL_WEB_DETAIL").
 */
public class EvaluationWebActivity extends CommonWebActivity {
}
