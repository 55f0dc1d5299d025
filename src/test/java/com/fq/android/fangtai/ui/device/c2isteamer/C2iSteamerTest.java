package com.fq.android.fangtai.ui.device.c2isteamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the stand-in appliance running, the app logs in to Xlink, finds the appliance, and a
 * command from the C2i steamer screen changes the appliance's state, which the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class C2iSteamerTest {

    /** Where the C2i steamer's status payload says whether remote control is allowed (C2iSteamerCode). */
    private static final int TELE_CONTROL = 52;
    /** Where it carries the light. */
    private static final int LIGHT = 2;

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void lightCommandChangesTheApplianceAndTheScreenShowsIt() throws Exception {
        SignedIn.login();
        Intent[] end = new Intent[1];
        String mac = SignedIn.addDevice(SignedIn.C2I_STEAMER, end);
        ApplianceStandIn.Device appliance = StandIns.start().getDevice(mac);
        assertTrue("the app set no access key", appliance.accessKey > 0);
        FotileDevice<C2iSteamerMsg> device = SignedIn.device(mac);
        appliance.press(TELE_CONTROL, 1); // remote control allowed at the appliance

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), C2iSteamerActivity.class)
                .putExtra("DEVICE_MAC", mac).putExtra("isVirtual", false);
        C2iSteamerActivity screen = Robolectric.buildActivity(C2iSteamerActivity.class, intent).setup().get();
        assertTrue("the screen got no state", StandIns.idleUntil(() -> device.state == -3 && device.deviceMsg.isTeleControl, 10000));
        ImageView light = (ImageView) screen.findViewById(R.id.c2steamer_icon_light);
        assertEquals(R.mipmap.icon_light_normal, shadowOf(light.getDrawable()).getCreatedFromResId());

        light.performClick();
        assertTrue("the screen did not show the light on", StandIns.idleUntil(() -> device.deviceMsg.lightState == 1, 10000));
        assertEquals(1, appliance.getState()[LIGHT]);
        assertEquals(R.mipmap.icon_light, shadowOf(light.getDrawable()).getCreatedFromResId());
    }
}
