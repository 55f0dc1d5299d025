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

    /** Issue 26: the pre-heat chosen on the mode screen runs on the heater, which closes the screen. */
    @Test
    public void preHeatChosenOnTheModeScreenRunsOnTheHeater() throws Exception {
        ApplianceStandIn.Device heater = DevCleanTestAccess.standIn(HEATER);
        WaterHeaterActivity screen = screen(DevCleanTestAccess.connected(HEATER));
        TextView preHeating = (TextView) screen.findViewById(R.id.heater_circle_pre_heating_text);
        for (int[] choice : new int[][]{{R.id.heater_mode_24h_bg, WaterHeaterMsg.PRE_HEAT_24H}, {R.id.heater_mode_30min_bg, WaterHeaterMsg.PRE_HEAT_ONCE}}) {
            shadowOf(Looper.getMainLooper()).idle();
            preHeating.performClick();
            ModeSelectActivity modes = Robolectric.buildActivity(ModeSelectActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            modes.findViewById(choice[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            modes.findViewById(R.id.heater_mode_start).performClick();
            assertTrue("the heater did not take the pre-heat", StandIns.idleUntil(modes::isFinishing, 5000));
            assertEquals(choice[1], heater.getState()[10]);
        }
        assertTrue(preHeating.isSelected());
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
