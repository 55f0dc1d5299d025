/*
 * Robolectric tests that drive the Q8 and older dishwasher screens, plus the clean market,
 * encyclopedia and comment pages, against servers that StandIns starts once for the class. A test
 * opens a screen for a device from DevCleanTestAccess, or after a SignedIn login, then taps views.
 * It follows each started intent by building the next activity from it, and polls with
 * StandIns.idleUntil or SignedIn.advanceUntil until the ApplianceStandIn bytes, the device message
 * or the shown views match. Started intents are cleared before a tap whose intent matters, so
 * getNextStartedActivity returns the one that tap started. The appliance's state is shared across
 * tests, so assertions are made relative to what the test read first.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.dishwasher.CleaningConfigureActivity;
import com.fq.android.fangtai.ui.device.dishwasher.DishWasherActivity;
import com.fq.android.fangtai.ui.device.dishwasher.DishWasherCleaningActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.comment.AddCommentActivity;
import com.fq.android.fangtai.view.comment.AllCommentActivity;
import com.fq.android.fangtai.view.comment.CleanMarketListActivity;
import com.fq.android.fangtai.view.comment.ProductDetailActivity;
import com.fq.android.fangtai.view.washstyle.BowlWashStateActivity;
import com.fq.android.fangtai.view.washstyle.FruitsWashStateActivity;
import com.fq.android.fangtai.view.washstyle.IntelligenceWashStateActivity;
import com.fq.android.fangtai.view.washcurve.OfficialWashCurveDetailActivity;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Activities are built in-process, and their looper runs only when a test idles or advances it.
 */
@RunWith(RobolectricTestRunner.class)
public class DishWasherTest {

    /**
     * DevCleanTestAccess uses this key both to find the appliance whose bytes are asserted and to
     * connect the FotileDevice the screen commands.
     */
    private static final String Q8 = "9ff094db71904663bce50aa777ddca24";
    /** The older dishwasher: FotileDevice does not route it, so it gets the message class its screens read. */
    private static final String OLDER = "1607d4b077ca1a001607d4b077ca1a01";

    /**
     * Starts the servers once for all tests, so a dishwasher state left by one test is seen by the
     * next.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /**
     * The dishwasher's screen. An earlier test may leave it washing, and its ring (like a loading's spinner) would then
     * turn without end: frames wait for the clock.
     */
    private static MyDishWasherActivity stillScreen(FotileDevice device) {
        // Frames are paused before the screen is built, so its rotation view cannot keep the
        // looper busy during the waits that follow.
        ShadowChoreographer.setPaused(true);
        return DevCleanTestAccess.setupStill(MyDishWasherActivity.class, DevCleanTestAccess.open(MyDishWasherActivity.class, device),
                R.id.c2dishwash_img_rotation);
    }

    @Test
    public void powerButtonSwitchesTheDishwasherAndTheGuideLoads() throws Exception {
        ApplianceStandIn.Device washer = DevCleanTestAccess.standIn(Q8);
        FotileDevice device = DevCleanTestAccess.connected(Q8);
        MyDishWasherActivity screen = stillScreen(device);
        View power = screen.findViewById(R.id.iv_openOrShutDown);
        RecyclerView guide = (RecyclerView) screen.findViewById(R.id.recyclerView_pro);
        // The product guide comes from the server's operate-position content (three items).
        assertTrue("the product guide did not load", SignedIn.advanceUntil(() -> guide.getAdapter().getItemCount() == 3, 8000));
        // Bit 0 of byte 0 is read as the power state, 0 or 1, so the test works whichever state an
        // earlier test left.
        int before = washer.getState()[0] & 1;
        assertTrue(SignedIn.advanceUntil(() -> power.isSelected() == (before == 1), 5000));

        power.performClick();
        // The target is the opposite state: if before is 0, the appliance must report 1, and the
        // reverse.
        assertTrue("the dishwasher did not switch", SignedIn.advanceUntil(() -> (washer.getState()[0] & 1) == 1 - before, 5000));
        assertTrue("the screen does not show it", SignedIn.advanceUntil(() -> power.isSelected() == (before == 0), 5000));
        // The device's Q8DishwasherMsg must hold the new switchStatus too, not just the button.
        assertEquals(1 - before, ((Q8DishwasherMsg) device.deviceMsg).switchStatus);
    }

    @Test
    public void olderDishwasherStartsWashingDishesFromItsConfigureScreen() throws Exception {
        ApplianceStandIn.Device washer = DevCleanTestAccess.standIn(OLDER);
        // The older dishwasher is connected with an explicitly built DishWasherMsg, the message
        // class its screens read.
        FotileDevice device = DevCleanTestAccess.older(OLDER, 8, new DishWasherMsg(OLDER));
        DishWasherActivity screen = Robolectric.buildActivity(DishWasherActivity.class, DevCleanTestAccess.open(DishWasherActivity.class, device)).setup().get();
        // The condition is never true, so this only idles for 500 ms, letting the screen take the
        // dishwasher's first status.
        StandIns.idleUntil(() -> false, 500);
        screen.findViewById(R.id.dishwasher_cleaning_dish).performClick();
        Intent configure = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CleaningConfigureActivity.class.getName(), configure.getComponent().getClassName());
        // The dish-cleaning button opens the configure screen with mode 0.
        assertEquals(0, configure.getIntExtra("mode", -1));

        CleaningConfigureActivity configureScreen = Robolectric.buildActivity(CleaningConfigureActivity.class, configure).setup().get();
        configureScreen.findViewById(R.id.more_mode_enter).performClick();
        // The wash counts as started when bytes 0 and 1 are both 1.
        assertTrue("the dishwasher did not start", StandIns.idleUntil(() -> washer.getState()[0] == 1 && washer.getState()[1] == 1, 5000));
        Intent[] cleaning = new Intent[1];
        assertTrue("no cleaning screen", StandIns.idleUntil(
                () -> (cleaning[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(DishWasherCleaningActivity.class.getName(), cleaning[0].getComponent().getClassName());
        // The cleaning screen must be told a positive duration in minutes.
        assertTrue(cleaning[0].getIntExtra("cleaningMinute", 0) > 0);
        DevCleanTestAccess.setupStill(DishWasherCleaningActivity.class, cleaning[0], R.id.working_complex_circular_bg);
    }

    @Test
    public void cleanMarketCurveFromTheServerRunsOnTheDishwasher() throws Exception {
        // The clean market's curves come from the server, so the app logs in first.
        SignedIn.login();
        // Clearing earlier intents makes the next started intent the one the market entrance
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ApplianceStandIn.Device washer = DevCleanTestAccess.standIn(Q8);
        FotileDevice device = DevCleanTestAccess.connected(Q8);
        MyDishWasherActivity screen = DevCleanTestAccess.setupStill(MyDishWasherActivity.class,
                DevCleanTestAccess.open(MyDishWasherActivity.class, device), R.id.c2dishwash_img_rotation);
        screen.findViewById(R.id.clean_market_entrance).performClick();
        // Its ring would spin without end once the dishwasher reports the curve running.
        EventBus.getDefault().unregister(screen);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CleanMarketListActivity.class.getName(), market.getComponent().getClassName());
        CleanMarketListActivity list = Robolectric.buildActivity(CleanMarketListActivity.class, market).setup().get();
        RecyclerView curves = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertTrue("the clean market did not load", StandIns.idleUntil(() -> curves.getAdapter().getItemCount() > 0, 8000));
        // A RecyclerView creates its item views only in layout, so it is measured and laid out by
        // hand before getChildAt is used.
        curves.measure(0, 0);
        curves.layout(0, 0, 1000, 3000);
        curves.getChildAt(0).performClick();
        Intent[] detail = new Intent[1];
        assertTrue("the curve did not open", StandIns.idleUntil(
                () -> (detail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        assertEquals(OfficialWashCurveDetailActivity.class.getName(), detail[0].getComponent().getClassName());

        OfficialWashCurveDetailActivity curve = Robolectric.buildActivity(OfficialWashCurveDetailActivity.class, detail[0]).setup().get();
        curve.findViewById(R.id.txt_start_clean).performClick();
        assertTrue("the dishwasher does not run the cloud curve", StandIns.idleUntil(
                () -> washer.getState()[2] == Q8DishwasherCode.WorkMode.CLOUD_DISH && washer.getState()[1] == Q8DishwasherCode.DeviceState.WORKING, 5000));
        assertTrue(curve.isFinishing());
    }

    /** The collection icon on the clean market's first curve collects that curve: the list, opened again, shows it collected, the other not. */
    @Test
    public void aCurvesCollectionIconCollectsThatCurve() throws Exception {
        SignedIn.login();
        // Cleared so that the market entrance's intent is the next one taken.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MyDishWasherActivity screen = DevCleanTestAccess.setupStill(MyDishWasherActivity.class,
                DevCleanTestAccess.open(MyDishWasherActivity.class, DevCleanTestAccess.connected(Q8)), R.id.c2dishwash_img_rotation);
        screen.findViewById(R.id.clean_market_entrance).performClick();
        // As in the test above, the dishwasher screen stops taking events so its ring cannot spin
        // without end.
        EventBus.getDefault().unregister(screen);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        curves(market).getChildAt(0).findViewById(R.id.img_collection).performClick();
        assertTrue("the curve was not collected", StandIns.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // A second list activity is built from the same intent, so the icons it shows come from
        // the server afresh.
        RecyclerView again = curves(market);
        // icon returns 0 until a row's drawable is set, so the wait lasts until both rows' states
        // have arrived.
        assertTrue("the curves' states did not come", StandIns.idleUntil(() -> icon(again, 0) != 0 && icon(again, 1) != 0, 5000));
        assertEquals(R.mipmap.icon_collection_select, icon(again, 0));
        assertEquals(R.mipmap.icon_collection_unchecked, icon(again, 1));
    }

    /** The clean market's curves, opened by that intent and laid out once the server's two have loaded. */
    private static RecyclerView curves(Intent market) throws Exception {
        RecyclerView curves = (RecyclerView) Robolectric.buildActivity(CleanMarketListActivity.class, market).setup().get().findViewById(R.id.recyclerView);
        // Exactly two curves are expected from the server; only then is the list laid out, 1000 by
        // 3000 pixels, so its rows exist.
        assertTrue("the clean market did not load", StandIns.idleUntil(() -> curves.getAdapter().getItemCount() == 2, 8000));
        curves.measure(0, 0);
        curves.layout(0, 0, 1000, 3000);
        return curves;
    }

    /** The drawable a row's collection icon shows, 0 before its state came. */
    private static int icon(RecyclerView curves, int row) {
        Drawable shown = ((ImageView) curves.getChildAt(row).findViewById(R.id.img_collection)).getDrawable();
        // A row with no drawable yet gives 0; otherwise its drawable's source resource id.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    /** Each wash screen that the dishwasher's screen opens starts its wash and closes once the dishwasher reports washing. */
    @Test
    public void washScreensCloseOnceTheDishwasherWashes() throws Exception {
        ApplianceStandIn.Device washer = DevCleanTestAccess.standIn(Q8);
        FotileDevice device = DevCleanTestAccess.connected(Q8);
        MyDishWasherActivity screen = stillScreen(device);
        // Cleared so that each tap's intent is the next one taken.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Each pair holds a button on the dishwasher screen and the work mode it must start;
        // screens holds, at the same index, the activity that button must open.
        int[][] washes = {{R.id.ll_bowldish, Q8DishwasherCode.WorkMode.BOWL_CLEAN}, {R.id.ll_fruitveg, Q8DishwasherCode.WorkMode.FRUIT_CLEAN},
                {R.id.ll_intelligence, Q8DishwasherCode.WorkMode.SMART_CLEAN_DISH}};
        Class<?>[] screens = {BowlWashStateActivity.class, FruitsWashStateActivity.class, IntelligenceWashStateActivity.class};
        for (int i = 0; i < washes.length; i++) {
            int[] wash = washes[i];
            screen.findViewById(wash[0]).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // asSubclass lets the Class<?> from the array be passed to buildActivity.
            Activity washScreen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            washScreen.findViewById(R.id.txt_start_clean).performClick();
            assertTrue("the dishwasher does not wash", SignedIn.advanceUntil(
                    () -> washer.getState()[2] == wash[1] && washer.getState()[1] == Q8DishwasherCode.DeviceState.WORKING, 5000));
            // The wash screen must finish once the dishwasher reports washing, before the next
            // button is tried.
            assertTrue("the wash screen stays open", SignedIn.advanceUntil(washScreen::isFinishing, 5000));
        }
    }

    /** The product encyclopedia lists the dishwasher's own entries, and an entry opens its own article; an unknown one none. */
    @Test
    public void encyclopediaEntriesOpenTheirOwnArticle() throws Exception {
        FotileDevice device = DevCleanTestAccess.connected(Q8);
        MyDishWasherActivity screen = stillScreen(device);
        // Switching to the encyclopedia tab refills the same list that holds the product guide.
        screen.findViewById(R.id.tv_tab_encyc).performClick();
        RecyclerView guide = (RecyclerView) screen.findViewById(R.id.recyclerView_pro);
        assertTrue("the encyclopedia did not load", SignedIn.advanceUntil(() -> guide.getAdapter().getItemCount() == 3, 8000));
        guide.measure(0, 0);
        // The list is laid out 1000 by 500 pixels, so its first row exists to read and tap.
        guide.layout(0, 0, 1000, 500);
        assertEquals("餐具摆放", ((TextView) guide.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Cleared so that the image tap's intent is the next one taken.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        guide.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first intent is the tapped entry's own; the second is a copy with its
        // PRODUCT_ENCYCLOPEDIA extra replaced by an entry that is not known.
        for (Intent asked : new Intent[]{entry, new Intent(entry).putExtra("PRODUCT_ENCYCLOPEDIA", "dw9")}) {
            TextView article = (TextView) Robolectric.buildActivity(ProductDetailActivity.class, asked).setup().get().findViewById(R.id.txt_content);
            // Compared by reference: true only for the tapped entry's own intent.
            boolean known = asked == entry;
            // For the unknown entry the condition should stay false, so the wait runs its whole
            // timeout; the timeout is kept to 1 s there instead of 8 s.
            assertEquals(known, SignedIn.advanceUntil(() -> article.getText().toString().contains("餐具怎样摆放"), known ? 8000 : 1000));
            assertEquals(known, article.getText().length() > 0);
        }
    }

    /**
     * A comment written on a curve's comment page is listed there under the account's name; one on an unknown curve is refused:
     * its screen says it was not saved (保存失败) and stays.
     */
    @Test
    public void aCurveCommentIsKeptAndListedUnderItsCurve() throws Exception {
        String phone = SignedIn.login();
        // Curve 999 is tried first and must be refused, then curve 2 must accept the comment.
        for (long curve : new long[]{999, 2}) {
            ActivityController<AllCommentActivity> all = Robolectric.buildActivity(AllCommentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class).putExtra("CLEANING_CURVE_ID", curve)).setup();
            all.get().findViewById(R.id.title_right).performClick();
            AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, shadowOf(all.get()).getNextStartedActivity()).setup().get();
            ((EditText) add.findViewById(R.id.edit_content)).setText("碗碟很亮");
            add.findViewById(R.id.title_right).performClick();
            String fail = "保存失败";
            // The wait ends either when the add screen finishes, meaning it was saved, or when the
            // failure dialog shows.
            assertTrue("the comment got no answer", StandIns.idleUntil(() -> add.isFinishing() || ShadowDialog.getLatestDialog().isShowing()
                    && fail.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_img_content)).getText().toString()), 5000));
            // Only curve 2 closes the add screen; for curve 999 it stays open.
            assertEquals(curve == 2, add.isFinishing());
            // The comment page is paused and resumed before its list is read, as it would be on
            // return from the add screen.
            all.pause().resume();
            ListView comments = (ListView) all.get().findViewById(R.id.rv_comment);
            // The expected name is the prefix followed by the last four digits of the login phone,
            // so a phone ending in 1234 gives 用户1234; for curve 999 the wait should fail, so it
            // runs only 1 s.
            assertEquals(curve == 2, StandIns.idleUntil(() -> lists(comments, "用户" + phone.substring(phone.length() - 4), "碗碟很亮"), curve == 2 ? 5000 : 1000));
        }
    }

    /** Whether a row of the comment list shows that comment by that name. */
    private static boolean lists(ListView comments, String name, String comment) {
        // Only rows that currently exist as children are searched, so the list must show the
        // comment among its laid-out rows.
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.comment_user_name)).getText().toString())
                    && comment.equals(((TextView) row.findViewById(R.id.comment_content)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The cleaning screen of a dishwasher that has left the list (e.g. removed) closes instead of failing. */
    @Test
    public void cleaningScreenWithoutItsDishwasherCloses() {
        // The MAC matches no listed dishwasher, so the screen finishes during setup instead of
        // failing.
        DishWasherCleaningActivity screen = DevCleanTestAccess.setupStill(DishWasherCleaningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DishWasherCleaningActivity.class).putExtra("DEVICE_MAC", "0000000000AA"),
                R.id.working_complex_circular_bg);
        assertTrue(screen.isFinishing());
    }
}
