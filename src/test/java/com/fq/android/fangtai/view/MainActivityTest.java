/*
 * Builds MainActivity under Robolectric and checks that the bottom RadioGroup and the ViewPager
 * follow each other both ways. A second test clears the first-use shade flag in the app cache and
 * checks that the start ad appears as an ImageDialog. Its single page opens WebViewHelpActivity
 * with the ad's url and title, and closing the ad writes isShowAdv false to the same cache.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.view.dialog.ImageDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's shell: the tabs and the start's ad (ImageDialog). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void theTabButtonsAndThePagerFollowEachOther() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_RadioGroup);
        ((RadioButton) main.findViewById(R.id.radio_main)).performClick();
        // radio_main selects page 0 and radio_fifth selects page 4; the tab indexes follow the
        // pager's.
        assertEquals(0, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.radio_fifth)).performClick();
        assertEquals(4, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // Moving the pager directly must check the matching tab, here page 1 and radio_second.
        assertEquals(R.id.radio_second, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void theStartAdShowsOnceTheFirstUseShadeWasLeftAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is written before the activity is built, so MainActivity sees the shade as
        // already left when it starts.
        MyApplication.getInstance().getCache().put("isShowShade", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("the ad dialog did not show", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog ad = ShadowDialog.getLatestDialog();
        ViewGroup banner = (ViewGroup) ad.findViewById(R.id.view_dialog_banner);
        // The banner's first child is the ViewPager that holds the ad pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals("one start ad (ADSTA001) is served", 1, pages.getAdapter().getCount());
        // Clears earlier starts so the next read is the one the ad page makes.
        shadowOf(app).clearNextStartedActivities();
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewHelpActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/ad/steamoven.html"));
        assertEquals("新品蒸烤一体机上市", web.getStringExtra("title"));

        ad.findViewById(R.id.view_dialog_close_btn).performClick();
        assertFalse(ad.isShowing());
        // Closing the ad stores false under isShowAdv in the app cache.
        assertEquals(false, MyApplication.getInstance().getCache().getAsObject("isShowAdv"));
    }
}
