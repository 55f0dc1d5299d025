package com.fq.android.fangtai.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenActivity;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenConfigActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device screens of the cooking appliances against the stand-in appliance: the mode screen's start
 * and the screen's light reach the appliance's state, and the state that comes back shows on the screen.
 * The started oven bakes, so its ring turns: frames are frozen (WorkingScreens).
 */
@RunWith(RobolectricTestRunner.class)
public class CookingDevicesTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void pauseFrames() {
        WorkingScreens.pauseFrames();
    }

    private static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the mode screen the way the device screen does and taps its start. */
    private static void startFromConfig(Class<? extends Activity> config, FotileDevice device) {
        WorkingScreens.tap(Robolectric.buildActivity(config, DevCleanTestAccess.open(config, device)).setup().get(), R.id.more_mode_enter);
    }

    @Test
    public void c2iOvenStartsBakingAndSwitchesItsLight() throws Exception {
        String pid = "1607d6b3e2b004381607d6b3e2b04601";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        appliance.press(52, 1); // remote control allowed at the oven (C2iOvenCode reads it there)
        C2iOvenActivity screen = Robolectric.buildActivity(C2iOvenActivity.class,
                DevCleanTestAccess.open(C2iOvenActivity.class, device)).setup().get();
        assertTrue(WorkingScreens.until(() -> device.deviceMsg.isTeleControl, 5000));

        startFromConfig(C2iOvenConfigActivity.class, device);
        assertTrue("the start did not reach the oven", WorkingScreens.until(() -> device.deviceMsg.settingMode != 0, 5000));
        assertEquals(device.deviceMsg.settingMode, appliance.getState()[3] & 0xFF);
        assertEquals(device.deviceMsg.settingTemp, appliance.getState()[28] & 0xFF);
        assertTrue(device.deviceMsg.settingTemp > 0);

        int before = appliance.getState()[2];
        WorkingScreens.tap(screen, R.id.c2oven_icon_light);
        assertTrue("the light did not change", WorkingScreens.until(() -> appliance.getState()[2] == 1 - before, 5000));
        assertTrue(WorkingScreens.until(() -> device.deviceMsg.lightState == 1 - before, 5000));
        assertEquals(before == 0 ? R.mipmap.icon_light : R.mipmap.icon_light_normal, image(screen, R.id.c2oven_icon_light));
    }

    /** A device that has left the list (e.g. removed) still opens its oven screen, with the default oven's recipes. */
    @Test
    public void c2iOvenScreenOpensWithoutItsDevice() {
        C2iOvenActivity screen = Robolectric.buildActivity(C2iOvenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), C2iOvenActivity.class).putExtra("DEVICE_MAC", "0000000000AA")).setup().get();
        assertEquals(View.INVISIBLE, screen.mTitleBar.getRightItem().getVisibility());
    }
}
