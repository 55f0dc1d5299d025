package com.fq.android.fangtai.ui.device;

import static com.fq.android.fangtai.ui.device.WorkingScreens.applianceReports;
import static com.fq.android.fangtai.ui.device.WorkingScreens.tap;
import static com.fq.android.fangtai.ui.device.WorkingScreens.text;
import static com.fq.android.fangtai.ui.device.WorkingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2TimeCounterActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 12, job 4: the C2 hob. Its screen shows a burner the stand-in appliance reports lit, and closing
 * it (after the confirmation) sends the close command, which puts the burner out (issue 26); its use-time screen (opened from the device menu
 * with DEVICE_MAC) adds up the week's usage snapshots of the device cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class CookerTest {

    private static final String COOKER = "1607d4b3bbb004381607d4b3bbb06c01";

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void pauseFrames() {
        WorkingScreens.pauseFrames();
    }

    @Test
    public void hobShowsTheLitBurnerAndClosesIt() throws Exception {
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(COOKER);
        FotileDevice device = DevCleanTestAccess.connected(COOKER);
        appliance.press(2, 5); // the left burner at fire level 5
        ActivityController<C2CookerActivity> controller = Robolectric.buildActivity(C2CookerActivity.class,
                DevCleanTestAccess.open(C2CookerActivity.class, device)).setup();
        C2CookerActivity screen = controller.get();
        applianceReports(appliance, 0, 0x10, controller); // lit (status byte 0, bit 4)
        assertTrue("the screen does not show the lit burner", until(
                () -> screen.getString(R.string.cooker_fire_level, 5).equals(text(screen, R.id.c2cooker_left_level_text)), 10000));
        assertEquals(screen.getString(R.string.cooker_mode_normal), text(screen, R.id.c2cooker_left_top_text));

        int sent = appliance.received.size();
        tap(screen, R.id.c2cooker_left_switch_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the close did not reach the hob", until(() -> appliance.received.subList(sent, appliance.received.size()).contains(0x31), 10000));
        // The hob puts the burner out and reports it.
        assertTrue(until(() -> screen.getString(R.string.cooker_closed).equals(text(screen, R.id.c2cooker_left_top_text)), 10000));
        assertEquals("", text(screen, R.id.c2cooker_left_level_text));
        assertEquals(0, appliance.getState()[2]);
    }

    @Test
    public void useTimeScreenAddsUpTheWeek() throws Exception {
        SignedIn.login();
        FotileDevice device = DevCleanTestAccess.known(COOKER);
        C2TimeCounterActivity screen = Robolectric.buildActivity(C2TimeCounterActivity.class,
                DevCleanTestAccess.open(C2TimeCounterActivity.class, device)).setup().get();
        // Each of the seven days' newest snapshot holds 1 h 30 min of use.
        assertTrue("the week was not added up", until(
                () -> screen.getString(R.string.use_time_statistics_tips, 7 * 90).equals(text(screen, R.id.tvTitle)), 10000));
    }
}
