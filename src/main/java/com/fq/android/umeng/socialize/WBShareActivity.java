/*
 * Empty subclass that takes all its behaviour from the share callback activity.
 */
package com.fq.android.umeng.socialize;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
