package com.fq.android.fangtai.view;

/**
 * The member's points, as a push or a system message opens them (MIntentUtil.openMemberPointsActivity):
 * the points screen of the store, CurrentPointsActivity, under the name those callers use.
 */
public class MemberPointsActivity extends CurrentPointsActivity {
}
