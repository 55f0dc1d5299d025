package com.fq.android.fangtai.ui.recipes.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 4 of the recipes part: a smart recipe playing on a C2 steamer, paused from its screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartCookingTest {

    /** Where the C2i steamer's status payload carries the work state and the remote-control flag. */
    private static final int WORK_STATE = 1;
    private static final int TELE_CONTROL = 52;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void pauseOnTheRecipeScreenReachesTheAppliance() throws Exception {
        SignedIn.login();
        String mac = SignedIn.addDevice(SignedIn.C2I_STEAMER, new Intent[1]);
        ApplianceStandIn.Device appliance = StandIns.start().getDevice(mac);
        appliance.press(TELE_CONTROL, 1);
        appliance.press(WORK_STATE, 4);
        FotileDevice<GeneralDeviceMsg> device = SignedIn.device(mac);
        assertTrue("the device is not connected", StandIns.idleUntil(() -> device.state == -3, 20000));

        // The cooking ring spins endlessly; frames run only when the clock moves, which the rest does not need.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), C2SmartRecipesActivity.class)
                .putExtra("DEVICE_MAC", mac).putExtra("RECIPES_ID", "r5");
        ActivityController<C2SmartRecipesActivity> controller = Robolectric.buildActivity(C2SmartRecipesActivity.class, intent).setup();
        C2SmartRecipesActivity screen = controller.get();
        // The screen asks for the state when it comes to the front; the user returns to it if no answer came.
        for (int i = 0; i < 3 && !StandIns.idleUntil(() -> device.deviceMsg.workState == 4, 5000); i++) {
            controller.pause().resume();
        }
        assertTrue("the screen got no cooking state", StandIns.idleUntil(() -> device.deviceMsg.workState == 4, 5000));
        TextView pause = (TextView) screen.findViewById(R.id.c2steamer_btn_pause);
        assertEquals(screen.getString(R.string.pause), pause.getText().toString());

        pause.performClick();
        assertTrue("the appliance was not paused", StandIns.idleUntil(() -> appliance.getState()[WORK_STATE] == 1, 10000));
    }
}
