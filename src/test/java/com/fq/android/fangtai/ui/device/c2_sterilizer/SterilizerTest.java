/*
 * Robolectric tests that drive the C2 and older sterilizer screens against appliance servers that
 * StandIns starts once for the class. Each test opens an activity for a connected FotileDevice
 * using an intent from DevCleanTestAccess, then clicks views. It polls with StandIns.idleUntil
 * until the ApplianceStandIn device's state bytes, the device message or the shown views match.
 * Sub-screens such as mode, meal times and booking are built from the intent the main screen has
 * just started, so the click that starts one must come before it is built. The appliance's state
 * carries over between tests, which is why some tests cancel or restore it before asserting.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerCommodityElement;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2SterilizerTaskInfo;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2SterilizerTaskView;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.sterilizer.SterilizerActivity;
import com.fq.android.fangtai.ui.device.sterilizer.SterilizerModeActivity;
import com.fq.android.fangtai.ui.device.sterilizer.SterilizerWorkActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric builds each activity in-process and runs its main looper only when a test idles it,
 * so every wait below goes through StandIns.idleUntil or an explicit idle.
 */
@RunWith(RobolectricTestRunner.class)
public class SterilizerTest {

    /**
     * DevCleanTestAccess uses this key both to find the appliance whose bytes are asserted and to
     * connect the FotileDevice the screen commands, so the two always refer to the same
     * sterilizer.
     */
    private static final String C2_STERILIZER = "1607d4b3d2b004381607d4b3d2b01201";
    /** The older sterilizer: FotileDevice does not route it, so it gets the message class its screens read. */
    private static final String OLDER_STERILIZER = "1607d4b1920d04381607d4b1920d6e01";

    /**
     * Starts the servers once for all tests, so appliance state left by one test is seen by the
     * next.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /**
     * Quick clean is checked in three places: the appliance (state byte 0 on, byte 2 the quick
     * clean mode), the button's selected state, and the settingMode of the device's
     * C2SterilizerMsg.
     */
    @Test
    public void quickCleanStartsOnTheSterilizer() throws Exception {
        ApplianceStandIn.Device sterilizer = DevCleanTestAccess.standIn(C2_STERILIZER);
        FotileDevice device = DevCleanTestAccess.connected(C2_STERILIZER);
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, device)).setup().get();
        View quickClean = screen.findViewById(R.id.c2_quick_clean);
        // The condition is never true, so this only idles the looper for the full 500 ms, letting
        // the screen take in the sterilizer's first status before it is tapped.
        StandIns.idleUntil(() -> false, 500);

        quickClean.performClick();
        assertTrue("the sterilizer did not start quick clean", StandIns.idleUntil(
                () -> sterilizer.getState()[0] == 1 && sterilizer.getState()[2] == C2SterilizerCode.WorkMode.QUICK_CLEAN, 5000));
        assertTrue("the screen does not show quick clean", StandIns.idleUntil(quickClean::isSelected, 5000));
        assertEquals(C2SterilizerCode.WorkMode.QUICK_CLEAN, ((C2SterilizerMsg) device.deviceMsg).settingMode);
    }

    /**
     * A mode started on its screen runs on the sterilizer (its work state and work mode as C2SterilizerCode.setWorkMode
     * maps them), closes that screen once the sterilizer answers, and shows as running, so another is refused; the power
     * switch cancels it.
     */
    @Test
    public void startedModeRunsUntilThePowerSwitchCancelsIt() throws Exception {
        ApplianceStandIn.Device sterilizer = DevCleanTestAccess.standIn(C2_STERILIZER);
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, DevCleanTestAccess.connected(C2_STERILIZER))).setup().get();
        // Idles only, as above, so the screen knows the current work state before cancel taps the
        // switch.
        StandIns.idleUntil(() -> false, 500);
        cancel(screen, sterilizer); // whatever ran before
        // Idle: no working ring, time or mode; the smart start shows once its mode is tapped.
        for (int part : new int[]{R.id.c2_working_circle_progress, R.id.c2_working_hour, R.id.c2_working_mode_text, R.id.c2_smart_disinfection_start_btn}) {
            assertFalse(screen.getResources().getResourceEntryName(part), screen.findViewById(part).isShown());
        }
        screen.findViewById(R.id.c2_smart_disinfection).performClick();
        assertTrue(StandIns.idleUntil(screen.findViewById(R.id.c2_smart_disinfection_start_btn)::isShown, 1000));
        // Each row holds the button on the main screen, the work mode and work state expected on
        // the appliance, the label expected on the main screen, and the enter button on the mode's
        // screen; warm dish is expected to report the drying state and label.
        for (int[] mode : new int[][]{{R.id.c2_dry, C2SterilizerCode.WorkMode.DRY, C2SterilizerCode.WorkState.DRY, R.string.c2_dry, R.id.c2_sterilizer_mode_enter},
                {R.id.c2_disinfection, C2SterilizerCode.WorkMode.DISINFECTION, C2SterilizerCode.WorkState.DISINFECTION, R.string.c2_disinfection, R.id.c2_sterilizer_mode_enter},
                {R.id.c2_warm_dish, C2SterilizerCode.WorkMode.WARM, C2SterilizerCode.WorkState.DRY, R.string.c2_dry, R.id.c2_warm_dish_enter}}) {
            screen.findViewById(mode[0]).performClick();
            // Warm dish opens its own screen class; the other two modes share
            // C2SterilizerModeActivity.
            Class<? extends Activity> kind = mode[1] == C2SterilizerCode.WorkMode.WARM ? C2SterilizerWarmModeActivity.class : C2SterilizerModeActivity.class;
            // getNextStartedActivity takes the intent the tap just started, so each loop turn
            // builds the screen of the mode it tapped.
            Activity modeScreen = Robolectric.buildActivity(kind, shadowOf(screen).getNextStartedActivity()).setup().get();
            modeScreen.findViewById(mode[4]).performClick();
            // Byte 3 carries the work state and byte 53 the work mode; both must match before the
            // mode counts as running.
            assertTrue("the mode does not run", StandIns.idleUntil(() -> sterilizer.getState()[3] == mode[2] && sterilizer.getState()[53] == mode[1], 5000));
            assertTrue("the mode's screen stays open", StandIns.idleUntil(modeScreen::isFinishing, 5000));
            TextView working = (TextView) screen.findViewById(R.id.c2_working_mode_text);
            assertTrue("the screen does not show it running", StandIns.idleUntil(() -> screen.getString(mode[3]).equals(working.getText().toString()), 5000));
            assertEquals(0, sterilizer.getState()[1]); // not paused

            // With a mode running, warm dish shows the tips dialog instead of opening a screen,
            // which the null next intent below confirms.
            screen.findViewById(R.id.c2_warm_dish).performClick();
            assertEquals(screen.getString(R.string.other_mode_had_start),
                    ((TextView) screen.getTipsDialog().findViewById(R.id.view_dialog_text_content)).getText().toString());
            assertNull(shadowOf(screen).getNextStartedActivity());
            // The cancel returns the sterilizer to idle, so the next row starts its mode from the
            // same state.
            cancel(screen, sterilizer);
        }
    }

    /** Switches the sterilizer off on its screen (confirmed): its work state and work mode go to 0. */
    private static void cancel(C2SterilizerActivity screen, ApplianceStandIn.Device sterilizer) throws Exception {
        // Without this idle, the switch tap can arrive before the screen has processed the last
        // status.
        shadowOf(Looper.getMainLooper()).idle(); // lets the screen take the next tap
        screen.findViewById(R.id.c2_sterilizer_switch).performClick();
        // The right button of the tips dialog confirms the power off.
        screen.getTipsDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        // The wait covers both the appliance bytes and the screen's own device message, so the
        // next test step sees an idle sterilizer on both sides.
        assertTrue("not cancelled", StandIns.idleUntil(() -> sterilizer.getState()[3] == 0 && sterilizer.getState()[53] == 0
                && screen.fotileDevice.deviceMsg.workState == 0, 5000));
    }

    /**
     * A fresh sterilizer has no user meal periods, so two are added: the second, set at the first's time, is refused
     * as a clash until its start is moved. Saved, they reach the sterilizer, the screen closes, and shows them again.
     */
    @Test
    public void userMealPeriodsAreAddedSavedAndShownAgain() throws Exception {
        ApplianceStandIn.Device sterilizer = DevCleanTestAccess.standIn(C2_STERILIZER);
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, DevCleanTestAccess.connected(C2_STERILIZER))).setup().get();
        C2SterilizerMealsTimeActivity meals = mealsScreen(screen);
        // Rows 0 to 2 are the fixed meals, so user periods added here land at positions 3 and 4.
        assertEquals(3, meals.threeMealsRecyclerView.getAdapter().getItemCount()); // breakfast, lunch, dinner
        // Adding with no move confirms the dialog's starting times unchanged, 15:00 and 15:30.
        assertEquals("15:00-15:30", period(meals, 3, true, 0)); // as the time dialog starts
        // Row 4 gets the same 15:00 to 15:30 and is refused, so its time text stays empty and the
        // clash toast shows.
        assertEquals("", period(meals, 4, true, 0));
        assertEquals("时间冲突", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // Row 4 already exists, so it is not added again; the drag of minus 10000 pixels is what
        // clears the clash.
        assertEquals("15:30-23:45", period(meals, 4, false, -10000)); // the start wheel moved to its last time

        // The title bar's right button saves and should close the screen once the sterilizer
        // answers.
        meals.titleBar.findViewById(R.id.title_right).performClick();
        assertTrue("the screen stays open", StandIns.idleUntil(meals::isFinishing, 5000));
        // Bytes 35 to 42 are expected to hold the two periods as hour and minute pairs: 15,0 and
        // 15,30 for the first, then 15,30 and 23,45 for the second.
        assertArrayEquals(new byte[]{15, 0, 15, 30, 15, 30, 23, 45}, Arrays.copyOfRange(sterilizer.getState(), 35, 43));
        // A fresh meals screen must read the saved periods back from the sterilizer; with no add
        // and no move, period only reads the row's text.
        meals = mealsScreen(screen);
        assertEquals("15:00-15:30", period(meals, 3, false, 0));
        assertEquals("15:30-23:45", period(meals, 4, false, 0));
    }

    /** Opens the meal periods from the sterilizer's screen. */
    private static C2SterilizerMealsTimeActivity mealsScreen(C2SterilizerActivity screen) throws Exception {
        // Idles only, so the main screen has the sterilizer's state before the meals screen is
        // opened.
        StandIns.idleUntil(() -> false, 500);
        screen.findViewById(R.id.c2_set_meal_time).performClick();
        return Robolectric.buildActivity(C2SterilizerMealsTimeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /**
     * The period of that row as shown; with add, adds it first, and with a move (or add) sets it in the time
     * dialog, whose wheels show its times and whose start wheel is touched and dragged by move pixels.
     */
    private static String period(C2SterilizerMealsTimeActivity meals, int row, boolean add, int move) throws Exception {
        if (add) {
            meals.addTime.performClick();
        }
        // The 100 ms idle lets the list bind the row just added, or the current row, before its
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = meals.threeMealsRecyclerView.findViewHolderForAdapterPosition(row).itemView;
        if (add || move != 0) {
            item.findViewById(R.id.c2_set_user_meal).performClick();
            Dialog times = ShadowDialog.getLatestDialog();
            WheelView wheel = (WheelView) times.findViewById(R.id.start_time_selected);
            WheelView end = (WheelView) times.findViewById(R.id.end_time_selected);
            // Every time the dialog opens, both wheels are expected at 15:00 and 15:30, whichever
            // row opened it.
            assertEquals("15:00 15:30", wheel.getAdapter().getItem(wheel.getCurrentItem()) + " " + end.getAdapter().getItem(end.getCurrentItem()));
            // A down at y 0, a move to y equal to move, then an up at the same y, spaced 1000 ms
            // apart in event time, make a single vertical drag on the start wheel.
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < 3; i++) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000L, actions[i], 0, i == 0 ? 0 : move, 0));
            }
            times.findViewById(R.id.view_dialog_tips_button_right).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The holder is looked up again after the confirm, so the text read is the row as it
            // is bound now.
            item = meals.threeMealsRecyclerView.findViewHolderForAdapterPosition(row).itemView;
        }
        return ((TextView) item.findViewById(R.id.c2_user_meal_time)).getText().toString();
    }

    /**
     * A drying booked on the booking grid and confirmed is kept by the sterilizer: the screen says it was saved
     * (not upgraded), and, opened again, lists it.
     */
    @Test
    public void aConfirmedBookingIsSavedAndListedAgain() throws Exception {
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, DevCleanTestAccess.connected(C2_STERILIZER))).setup().get();
        C2SterilizerBookingActivity booking = bookingScreen(screen);
        C2SterilizerTaskInfo drying = new C2SterilizerTaskInfo();
        drying.setTaskType(C2SterilizerTaskInfo.TASK_DRYING);
        // Half hour 41 is 41 times 30 minutes, which is 20 h 30 min; that is why the listed
        // booking below reads 20:30 on week 3.
        drying.setWeek(3);
        drying.setHalfHour(41);
        // The task is put straight into the grid view, without a drag.
        booking.mSterilizerBookingView.addTask(drying);
        // The title's right button sends the grid's tasks to the sterilizer.
        booking.findViewById(R.id.title_right).performClick();
        assertTrue("not said to be saved", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && "保存成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_img_content)).getText().toString()), 5000));
        List<String> kept = new ArrayList<>();
        // A second booking screen loads its list from the sterilizer, so the drying it lists
        // proves the sterilizer kept it.
        for (C2SterilizerTaskInfo task : bookingScreen(screen).mSterilizerBookingView.getChooseTask()) {
            kept.add(task.getTaskType() + " " + task.getWeek() + " " + task.getHour() + ":" + task.getMinute());
        }
        assertEquals(Arrays.asList(C2SterilizerTaskInfo.TASK_DRYING + " 3 20:30"), kept);
    }

    /**
     * A booked task taken from the grid right after another drag was let go, and dragged off the top, goes back into
     * the grid: the first drag's return flight, ending during the second drag, does not take the second one away.
     */
    @Test
    public void aTaskDraggedRightAfterAnotherDragStaysBooked() throws Exception {
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, DevCleanTestAccess.connected(C2_STERILIZER))).setup().get();
        C2SterilizerBookingActivity booking = bookingScreen(screen);
        C2SterilizerTaskInfo drying = new C2SterilizerTaskInfo();
        drying.setTaskType(C2SterilizerTaskInfo.TASK_DRYING);
        drying.setWeek(2);
        drying.setHalfHour(4);
        booking.mSterilizerBookingView.addTask(drying);
        // The add button brings up the task tiles, including the warm tile used for the first
        // drag.
        booking.findViewById(R.id.mTaskAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        // at[1] is the grid's top in the window, so a move to y equal to minus at[1] lands at the
        // window's top edge, above the grid.
        booking.mSterilizerBookingView.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // The first drag begins on the warm tile and is moved off the top of the grid.
        booking.findViewById(R.id.mTaskWarm).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        booking.mSterilizerBookingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, -at[1], 0));
        // The second drag is pressed on the booked drying task's own view, found by identity in
        // the grid's tree.
        taskView(booking.mSterilizerBookingView, drying).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The 500 ms idle lets the first drag's return animation run while the second drag is
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        booking.mSterilizerBookingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, -at[1], 0));
        // The 1000 ms idle lets every animation end before the grid is read, so exactly one task
        // must remain, and it must be the drying.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<C2SterilizerTaskInfo> kept = booking.mSterilizerBookingView.getChooseTask();
        assertEquals(1, kept.size());
        assertEquals(C2SterilizerTaskInfo.TASK_DRYING, kept.get(0).getTaskType());
    }

    /**
     * Depth-first search of the view tree for the C2SterilizerTaskView holding this very task
     * object, compared by reference; it returns the first match, or null if no view holds it.
     */
    private static View taskView(View view, C2SterilizerTaskInfo info) {
        if (view instanceof C2SterilizerTaskView && ((C2SterilizerTaskView) view).getTaskInfo() == info) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = taskView(((ViewGroup) view).getChildAt(i), info);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the booking grid from the sterilizer's screen, once the sterilizer has answered its list (the wait hides). */
    private static C2SterilizerBookingActivity bookingScreen(C2SterilizerActivity screen) throws Exception {
        // Idles only, so the main screen has the sterilizer's state before the booking screen
        // opens.
        StandIns.idleUntil(() -> false, 500);
        screen.findViewById(R.id.c2_booking).performClick();
        C2SterilizerBookingActivity booking = Robolectric.buildActivity(C2SterilizerBookingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The latest dialog right after setup is taken as the wait dialog, and its hiding marks
        // the list's arrival.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue("the sterilizer sent no list", StandIns.idleUntil(() -> !waiting.isShowing(), 5000));
        return booking;
    }

    /**
     * The dishes tab is shown first and is expected to list two recipes; the tools tab lists one.
     * Both counts and names are polled for up to 10 s, since the tiles come from a server request.
     */
    @Test
    public void eachTutorialTabShowsTheRecipesOfItsOperatePosition() throws Exception {
        FotileDevice device = DevCleanTestAccess.connected(C2_STERILIZER);
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, device)).setup().get();
        RecyclerView tiles = (RecyclerView) screen.findViewById(R.id.c2_recommended_recyclerview);
        assertTrue("the dishes tab shows other recipes", StandIns.idleUntil(
                () -> tiles.getAdapter().getItemCount() == 2 && tutorials(screen).equals(Arrays.asList("清蒸鲈鱼", "蒸蛋羹")), 10000));
        screen.findViewById(R.id.c2_tool_recommended).performClick();
        assertTrue("the tools tab shows other recipes", StandIns.idleUntil(
                () -> tiles.getAdapter().getItemCount() == 1 && tutorials(screen).equals(Arrays.asList("红烧排骨")), 10000));
    }

    /** The names of the tiles the tutorial row holds (filled on the helper's own thread). */
    private static List<String> tutorials(C2SterilizerActivity screen) {
        List<String> names = new ArrayList<>();
        // The tile names are copied while the lock on C2SterilizerOperateHelper.class is held, so
        // the polled condition compares a snapshot rather than the live list.
        synchronized (C2SterilizerOperateHelper.class) {
            for (C2SterilizerCommodityElement tile : screen.sterilizerOperateHelper.getCommodityElementList()) {
                names.add(tile.getName());
            }
        }
        return names;
    }

    @Test
    public void olderSterilizerStartsDisinfectionFromItsModeScreen() throws Exception {
        ApplianceStandIn.Device sterilizer = DevCleanTestAccess.standIn(OLDER_STERILIZER);
        // The older sterilizer is connected with an explicitly built SterilizerMsg, the message
        // class its screens read.
        FotileDevice device = DevCleanTestAccess.older(OLDER_STERILIZER, 6, new SterilizerMsg(OLDER_STERILIZER));
        SterilizerActivity screen = Robolectric.buildActivity(SterilizerActivity.class,
                DevCleanTestAccess.open(SterilizerActivity.class, device)).setup().get();
        StandIns.idleUntil(() -> false, 500);
        screen.findViewById(R.id.sterilizer_disinfect).performClick();
        // The mode screen's intent is taken from the application's shadow rather than the
        // activity's.
        Intent mode = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SterilizerModeActivity.class.getName(), mode.getComponent().getClassName());
        // The disinfect button opens the mode screen with ACTIVITY_TAG 1.
        assertEquals(1, mode.getIntExtra("ACTIVITY_TAG", -1));

        SterilizerModeActivity modeScreen = Robolectric.buildActivity(SterilizerModeActivity.class, mode).setup().get();
        modeScreen.findViewById(R.id.one_mode_enter).performClick();
        assertTrue("the sterilizer did not start disinfecting", StandIns.idleUntil(
                () -> sterilizer.getState()[0] == 1 && sterilizer.getState()[2] == 1 && sterilizer.getState()[6] > 0, 5000));
        Intent[] work = new Intent[1];
        // The intent is stored through a one-element array because the lambda cannot assign a
        // local variable.
        assertTrue("no work screen", StandIns.idleUntil(
                () -> (work[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(SterilizerWorkActivity.class.getName(), work[0].getComponent().getClassName());
        assertTrue(modeScreen.isFinishing());
        // The work screen is only built here, passing its circular background view, to check that
        // it opens.
        DevCleanTestAccess.setupStill(SterilizerWorkActivity.class, work[0], R.id.working_circular_bg);
    }

    /** An older sterilizer's disinfection booked for whole hours (2 h 0 min) shows as waiting to start. */
    @Test
    public void olderSterilizerBookedForWholeHoursShowsTheBooking() throws Exception {
        ApplianceStandIn.Device sterilizer = DevCleanTestAccess.standIn(OLDER_STERILIZER);
        FotileDevice device = DevCleanTestAccess.older(OLDER_STERILIZER, 6, new SterilizerMsg(OLDER_STERILIZER));
        // The state is read before the presses so that the finally block can press each index back
        // to its earlier value.
        byte[] before = sterilizer.getState();
        int[][] booked = {{0, 1}, {1, 1}, {2, 1}, {3, 1}, {8, 2}, {9, 0}}; // on, disinfection, booked in 2 h 0 min
        try {
            for (int[] b : booked) {
                // Each pair is a state index and the value pressed into it at the appliance.
                sterilizer.press(b[0], b[1]);
            }
            SterilizerWorkActivity work = DevCleanTestAccess.setupStill(SterilizerWorkActivity.class,
                    DevCleanTestAccess.open(SterilizerWorkActivity.class, device), R.id.working_circular_bg);
            // The work screen is expected to show the waiting-to-start text rather than a running
            // countdown.
            assertTrue("the booking is not shown", StandIns.idleUntil(() -> work.getString(R.string.waiting_start)
                    .equals(((TextView) work.findViewById(R.id.working_center_text)).getText().toString()), 5000));
        } finally {
            for (int[] b : booked) {
                sterilizer.press(b[0], before[b[0]]);
            }
        }
    }
}
