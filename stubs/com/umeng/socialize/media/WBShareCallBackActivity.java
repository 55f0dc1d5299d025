// Stand-in for the Umeng Sina Weibo share callback activity: a plain Activity, as no Weibo app answers here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
