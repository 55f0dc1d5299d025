package com.fq.android.fangtai.ui.device.waterheater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.waterheater.activity.ModeSelectActivity;
import com.fq.android.fangtai.ui.device.waterheater.activity.UseLogActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaterHeaterTest {

    private static final String HEATER = "1d665fd46a36432faab3e42477ef7b09";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /** The heater's screen as the kitchen tab opens it, its ring still. */
    private static WaterHeaterActivity screen(FotileDevice device) {
        return DevCleanTestAccess.setupStill(WaterHeaterActivity.class, DevCleanTestAccess.open(WaterHeaterActivity.class, device), R.id.heater_circular_bg);
    }

    @Test
    public void plusButtonRaisesTheSetTemperatureWithinItsRange() throws Exception {
        ApplianceStandIn.Device heater = DevCleanTestAccess.standIn(HEATER);
        FotileDevice device = DevCleanTestAccess.connected(HEATER);
        WaterHeaterActivity screen = screen(device);
        TextView preTemp = (TextView) screen.findViewById(R.id.heater_pre_tmp);
        int before = heater.getState()[1];
        assertTrue(StandIns.idleUntil(() -> preTemp.getText().toString().equals(String.valueOf(before)), 5000));
        int expected = Math.max(WaterHeaterActivity.MIN_TEMP, Math.min(WaterHeaterActivity.MAX_TEMP, before + 1));

        screen.findViewById(R.id.heater_add_img).performClick();
        assertTrue("the heater's set temperature did not change", StandIns.idleUntil(() -> heater.getState()[1] == expected, 5000));
        assertTrue("the screen does not show it", StandIns.idleUntil(() -> preTemp.getText().toString().equals(String.valueOf(expected)), 5000));
        assertEquals(expected, ((WaterHeaterMsg) device.deviceMsg).preTmp);
    }

    /** The pre-heat chosen on the mode screen runs on the heater, which closes the screen. */
    @Test
    public void preHeatChosenOnTheModeScreenRunsOnTheHeater() throws Exception {
        ApplianceStandIn.Device heater = DevCleanTestAccess.standIn(HEATER);
        WaterHeaterActivity screen = screen(DevCleanTestAccess.connected(HEATER));
        for (int[] choice : new int[][]{{R.id.heater_mode_24h_bg, WaterHeaterMsg.PRE_HEAT_24H}, {R.id.heater_mode_30min_bg, WaterHeaterMsg.PRE_HEAT_ONCE}}) {
            preHeat(screen, choice[0]);
            assertEquals(choice[1], heater.getState()[10]);
        }
        assertTrue(screen.findViewById(R.id.heater_circle_pre_heating_text).isSelected());
    }

    /** Starts the pre-heat chosen on the mode screen, opened from the heater's screen, which closes once the heater takes it. */
    private static void preHeat(WaterHeaterActivity screen, int choice) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.heater_circle_pre_heating_text).performClick();
        ModeSelectActivity modes = Robolectric.buildActivity(ModeSelectActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        modes.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        modes.findViewById(R.id.heater_mode_start).performClick();
        assertTrue("the heater did not take the pre-heat", StandIns.idleUntil(modes::isFinishing, 5000));
    }

    /**
     * The use log, opened from the heater's screen, shows the day's burnings (the pre-heats started) and the
     * temperature most of them heated to (the later on a tie); a refused record shows no other heater's.
     */
    @Test
    public void useLogShowsTheBurningsOfTheDay() throws Exception {
        SignedIn.login();
        FotileDevice device = SignedIn.device(SignedIn.addDevice(HEATER, new Intent[1]));
        WaterHeaterActivity screen = screen(device);
        TextView preTemp = (TextView) screen.findViewById(R.id.heater_pre_tmp);
        assertTrue("the heater is not connected", StandIns.idleUntil(() -> device.state == -3, 20000));
        for (int[] use : new int[][]{{35, R.id.heater_mode_30min_bg, 1}, {36, R.id.heater_mode_24h_bg, 2}}) {
            screen.findViewById(R.id.heater_add_img).performClick();
            assertTrue(StandIns.idleUntil(() -> String.valueOf(use[0]).equals(preTemp.getText().toString()), 5000));
            preHeat(screen, use[1]);
            assertEquals(use[2] + " " + use[0], useLog(screen, use[2] + " " + use[0]));
        }
        // Refused for a heater of none of the account's homes: none of the other heater's figures.
        assertEquals("0 0", useLog(screen(DevCleanTestAccess.known(HEATER)), null));
    }

    /** The burnings and usual temperature that the use log shows, once they read as expected (null: after a while). */
    private static String useLog(WaterHeaterActivity screen, String expected) throws Exception {
        screen.findViewById(R.id.heater_using_record_text).performClick();
        UseLogActivity log = Robolectric.buildActivity(UseLogActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView burnings = (TextView) log.findViewById(R.id.use_log_burning_num);
        TextView temperature = (TextView) log.findViewById(R.id.use_log_common_temp);
        StandIns.idleUntil(() -> (burnings.getText() + " " + temperature.getText()).equals(expected), expected == null ? 1500 : 10000);
        return burnings.getText() + " " + temperature.getText();
    }

    @Test
    public void firmwareScreenOffersTheNewerVersionFromTheFirmwareServer() throws Exception {
        // A heater of the account's home (the firmware server knows the devices of the cloud).
        SignedIn.login();
        FotileDevice device = SignedIn.device(SignedIn.addDevice(HEATER, new Intent[1]));
        C2WaterHeaterUpdateActivity screen = Robolectric.buildActivity(C2WaterHeaterUpdateActivity.class,
                DevCleanTestAccess.open(C2WaterHeaterUpdateActivity.class, device)).setup().get();
        TextView newest = (TextView) screen.findViewById(R.id.c2cooker_update_newest_version);
        screen.findViewById(R.id.c2cooker_update_check).performClick();
        assertTrue("no newer firmware offered", StandIns.idleUntil(
                () -> newest.getText().toString().startsWith(screen.getString(R.string.version_newest)), 8000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.c2cooker_update_now).getVisibility());
    }
}
