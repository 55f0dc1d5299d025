/*
 * Hosts the kitchen-tips fragment in a bare FragmentActivity and waits until its list holds two
 * tips. It then lays the list out by hand and reads the first row's title and duration. Tapping
 * the first row's picture and confirming the dialog must start a VIEW intent for an .mp4, and
 * tapping its duration frame must start WebViewHelpActivity with an .html url. Tapping the second
 * row's picture must raise no new dialog and start nothing.
 */
package com.fq.android.fangtai.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.view.WebViewHelpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The kitchen tips (short cooking videos), hosted as the app hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class KitchenStrategyFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test in the class, so the test relies on whatever StandIns.start
        // sets up.
        StandIns.start();
    }

    @Test
    public void showsTheCookingVideosAndATapPlaysOneOrOpensItsPage() throws Exception {
        // setup() drives the activity through create, start and resume, so the fragment added
        // below gets its view at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KitchenStrategyFragment tips = KitchenStrategyFragment.Companion.newInstance("");
        // commitNow adds the fragment synchronously, so getView() on the next line already returns
        // its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tips).commitNow();
        RecyclerView list = (RecyclerView) tips.getView().findViewById(R.id.rcy_content);
        // The tips arrive after the fragment is built, so the test polls with a 10000 limit and
        // fails with the message if the count never reaches two.
        assertTrue("no tips shown", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // and getChildAt(1) below depend on this pass fitting both rows into 1000x2000.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("三分钟学会蒸蛋羹", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The duration shows in its frame, which the adapter shows and hides.
        assertEquals("03:00", ((TextView) list.getChildAt(0).findViewById(R.id.ll_wrap).findViewById(R.id.tv_video_long)).getText().toString());

        // The picture plays the video once the mobile-data warning is passed; the length opens the tip's page.
        list.getChildAt(0).findViewById(R.id.iv_background).performClick();
        // The right-hand button of the warning dialog is the one that lets playback go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_right_bt).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only what
        // later clicks start.
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("/h5/video/v1.mp4"));
        list.getChildAt(0).findViewById(R.id.ll_wrap).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewHelpActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/h5/video/v1.html"));

        // A tip without a video plays nothing.
        Dialog warning = ShadowDialog.getLatestDialog();
        // The dialog is captured before the tap, so a new dialog raised by tapping the second row
        // would make the equality below fail.
        list.getChildAt(1).findViewById(R.id.iv_background).performClick();
        assertEquals(warning, ShadowDialog.getLatestDialog());
        // Null holds here only because both earlier intents were already taken off the queue.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
