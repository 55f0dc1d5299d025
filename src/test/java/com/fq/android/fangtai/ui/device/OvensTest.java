/*
 * Drives two newer ovens end to end: each test connects the appliance's device, opens its home
 * screen, waits for the first state report, then taps through to a programme's start. It checks
 * the command bytes the appliance received and then what the home screen shows once the appliance
 * reports its progress. Taps, screen following and polling come from WorkingScreens, whose frames
 * are paused before each test.
 */
package com.fq.android.fangtai.ui.device;

import static com.fq.android.fangtai.ui.device.WorkingScreens.applianceReports;
import static com.fq.android.fangtai.ui.device.WorkingScreens.follow;
import static com.fq.android.fangtai.ui.device.WorkingScreens.tap;
import static com.fq.android.fangtai.ui.device.WorkingScreens.text;
import static com.fq.android.fangtai.ui.device.WorkingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenActivity;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenCode;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenOneRecipesActivity;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenActivity;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenCode;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenConfigActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The C platform and imperial ovens. A program chosen on the oven's screens reaches the
 * stand-in appliance; the state the appliance then reports shows on the device screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OvensTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Runs once for the class, so both tests talk to appliances started by the same StandIns.
        StandIns.start();
    }

    @Before
    public void pauseFrames() {
        // Done before every test, before any screen is built.
        WorkingScreens.pauseFrames();
    }

    @Test
    public void cPlatformOvenRunsAOneKeyRecipe() throws Exception {
        String pid = "9aa49d020c5c4b5e931aa604e3094185";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        ActivityController<CPlatformOvenActivity> controller = Robolectric.buildActivity(CPlatformOvenActivity.class,
                DevCleanTestAccess.open(CPlatformOvenActivity.class, device)).setup();
        CPlatformOvenActivity screen = controller.get();
        // isTeleControl turns true only after a state report has been parsed, so taps happen once
        // the screen has a real state.
        assertTrue("no state came back", until(() -> device.deviceMsg.isTeleControl, 10000));

        tap(screen, R.id.cplatform_oven_one_recipes);
        // follow builds the screen the last tap started, checked against the class given.
        tap(follow(screen, CPlatformOvenOneRecipesActivity.class), R.id.more_mode_enter);
        assertTrue("the recipe did not reach the oven",
                until(() -> (appliance.getState()[3] & 0xFF) == CPlatformOvenCode.WorkMode.RECIPE_COOKING_1, 10000));
        assertTrue(appliance.getState()[28] != 0);

        // The oven pre-heats, then bakes, and reports it.
        assertTrue(until(() -> screen.getString(R.string.cooking).equals(text(screen, R.id.modedata_text_bottom)), 10000));
        // The cooking layout shows only while the oven reports work, so it follows the bottom text
        // changing to cooking.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlayout_cook).getVisibility());
        assertTrue(text(screen, R.id.modedata_text_top).contains(screen.getString(R.string.one_key_recipes)));
    }

    @Test
    public void imperialOvenFermentsAndAddsTimeWhenDone() throws Exception {
        String pid = "a3283c72ed524c66ab0f0f220656ca09";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        ActivityController<ImperialOvenActivity> controller = Robolectric.buildActivity(ImperialOvenActivity.class,
                DevCleanTestAccess.open(ImperialOvenActivity.class, device)).setup();
        ImperialOvenActivity screen = controller.get();
        assertTrue("no state came back", until(() -> device.deviceMsg.isTeleControl, 10000));

        tap(screen, R.id.imperial_oven_mode_ferment);
        tap(follow(screen, ImperialOvenConfigActivity.class), R.id.more_mode_enter);
        // This oven keeps its mode at byte 4, its temperature at byte 26 and its minutes at byte
        // 18, a layout unlike the older products'.
        assertTrue("the start did not reach the oven", until(() -> appliance.getState()[4] == ImperialOvenCode.WorkMode.FERMENT, 10000));
        assertEquals(38, appliance.getState()[26]);
        assertEquals(30, appliance.getState()[18]);

        // Waits for both the appliance's work state and the screen's mode text, since the screen
        // lags the appliance.
        assertTrue(until(() -> appliance.getState()[1] == ImperialOvenCode.WorkState.BAKING
                && text(screen, R.id.modedata_text_top).contains(screen.getString(R.string.oven_mode_ferment)), 10000));

        // The controller lets applianceReports deliver the completed state to this screen.
        applianceReports(appliance, 1, ImperialOvenCode.WorkState.BAKING_COMPLETE, controller);
        assertTrue(until(() -> screen.findViewById(R.id.imperial_complete_layout).getVisibility() == View.VISIBLE, 10000));
        tap(screen, R.id.complete_text_add_time);
        // Adding time after completion writes 10 minutes to byte 18, the byte that held the 30 set
        // at start.
        assertTrue("the added time did not reach the oven", until(() -> appliance.getState()[18] == 10, 10000));
    }
}
