package com.fq.android.fangtai.ui.device;

import static com.fq.android.fangtai.ui.device.WorkingScreens.applianceReports;
import static com.fq.android.fangtai.ui.device.WorkingScreens.tap;
import static com.fq.android.fangtai.ui.device.WorkingScreens.text;
import static com.fq.android.fangtai.ui.device.WorkingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2TimeCounterActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The C2 hob. Its screen shows a burner the stand-in appliance reports lit, and closing
 * it (after the confirmation) sends the close command, which puts the burner out; its use-time screen (opened
 * from the device menu with DEVICE_MAC) adds up the week's usage snapshots of the device cloud, taken when the
 * hob did something, with the minutes its burners burned that day; its firmware screen offers the firmware
 * server's newer version.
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
                () -> "火力5档".equals(text(screen, R.id.c2cooker_left_level_text)), 10000));
        assertEquals(screen.getString(R.string.cooker_mode_normal), text(screen, R.id.c2cooker_left_top_text));

        int sent = appliance.received.size();
        tap(screen, R.id.c2cooker_left_switch_text);
        assertEquals("确定关闭左灶？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_text_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the close did not reach the hob", until(() -> appliance.received.stream().skip(sent).anyMatch(c -> c == 0x31), 10000));
        // The hob puts the burner out and reports it.
        assertTrue(until(() -> screen.getString(R.string.cooker_closed).equals(text(screen, R.id.c2cooker_left_top_text)), 10000));
        assertEquals("", text(screen, R.id.c2cooker_left_level_text));
        assertEquals(0, appliance.getState()[2]);
    }

    @Test
    public void useTimeScreenAddsUpWhatTheHobDid() throws Exception {
        SignedIn.login();
        String mac = SignedIn.addDevice(COOKER, new Intent[1]);
        FotileDevice device = SignedIn.device(mac);
        ApplianceStandIn.Device appliance = StandIns.start().getDevice(mac);
        assertEquals(0, usedMinutes(device)); // it never ran

        // Burners lit at the hob and closed from its screen count the minutes they burned (each begun minute
        // whole): the left one, then both.
        assertTrue("the hob is not connected", until(() -> device.state == -3, 20000));
        ActivityController<C2CookerActivity> controller = Robolectric.buildActivity(C2CookerActivity.class,
                DevCleanTestAccess.open(C2CookerActivity.class, device)).setup();
        burn(appliance, controller, 0);
        assertEquals(1, usedMinutes(device));
        burn(appliance, controller, 0, 1);
        assertEquals(3, usedMinutes(device));

        assertEquals(0, usedMinutes(DevCleanTestAccess.known(COOKER))); // a hob of none of the account's homes
    }

    @Test
    public void firmwareScreenOffersTheHobANewerVersion() throws Exception {
        SignedIn.login();
        FotileDevice device = SignedIn.device(SignedIn.addDevice(COOKER, new Intent[1]));
        String newest = RuntimeEnvironment.getApplication().getString(R.string.version_is_newest);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.version_newest) + "V1.0.3", newestFor(device, "V1.0.2"));
        assertEquals(newest, newestFor(device, "V1.0.3"));
        assertEquals(newest, newestFor(DevCleanTestAccess.known(COOKER), "V1.0.2")); // a hob of no home
    }

    /** Lights the burners (0 left, 1 right) at the hob, which its screen shows, and closes each there. */
    private static void burn(ApplianceStandIn.Device appliance, ActivityController<C2CookerActivity> controller, int... burners) throws Exception {
        C2CookerActivity screen = controller.get();
        for (int b : burners) {
            appliance.press(2 + b, 5);
            applianceReports(appliance, b, 0x10, controller); // lit (status byte 0 or 1, bit 4)
        }
        for (int b : burners) {
            int id = b == 0 ? R.id.c2cooker_left_switch_text : R.id.c2cooker_right_switch_text;
            assertTrue("the screen does not show the burner lit", until(() -> screen.findViewById(id).isEnabled(), 10000));
            tap(screen, id);
            ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
            assertTrue("the close did not reach the hob", until(() -> appliance.getState()[2 + b] == 0, 10000));
        }
    }

    /** The minutes of use that the week's screen adds up, once all seven days have answered. */
    private static int usedMinutes(FotileDevice device) throws Exception {
        C2TimeCounterActivity screen = Robolectric.buildActivity(C2TimeCounterActivity.class,
                DevCleanTestAccess.open(C2TimeCounterActivity.class, device)).setup().get();
        until(() -> false, 1500);
        String shown = text(screen, R.id.tvTitle);
        for (int minutes = 0; minutes <= 7 * 24 * 60; minutes++) {
            if (screen.getString(R.string.use_time_statistics_tips, minutes).equals(shown)) {
                return minutes;
            }
        }
        throw new AssertionError(shown);
    }

    /** What the firmware screen says of the newest version, checked for a hob that reports the given one. */
    private static String newestFor(FotileDevice device, String version) throws Exception {
        ((C2CookerMsg) device.deviceMsg).deviceVersion = version;
        C2FirmWareUpdateActivity screen = Robolectric.buildActivity(C2FirmWareUpdateActivity.class,
                DevCleanTestAccess.open(C2FirmWareUpdateActivity.class, device)).setup().get();
        tap(screen, R.id.c2cooker_update_check);
        assertTrue("no answer", until(() -> !text(screen, R.id.c2cooker_update_newest_version).isEmpty(), 10000));
        assertEquals(text(screen, R.id.c2cooker_update_newest_version).endsWith("V1.0.3") ? View.VISIBLE : View.GONE,
                screen.findViewById(R.id.c2cooker_update_now).getVisibility());
        return text(screen, R.id.c2cooker_update_newest_version);
    }
}
