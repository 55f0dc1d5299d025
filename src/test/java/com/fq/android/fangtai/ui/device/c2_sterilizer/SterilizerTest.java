package com.fq.android.fangtai.ui.device.c2_sterilizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SterilizerTest {

    private static final String C2_STERILIZER = "1607d4b3d2b004381607d4b3d2b01201";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void quickCleanStartsOnTheSterilizer() throws Exception {
        ApplianceStandIn.Device sterilizer = DevCleanTestAccess.standIn(C2_STERILIZER);
        FotileDevice device = DevCleanTestAccess.connected(C2_STERILIZER);
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, device)).setup().get();
        View quickClean = screen.findViewById(R.id.c2_quick_clean);
        StandIns.idleUntil(() -> false, 500);

        quickClean.performClick();
        assertTrue("the sterilizer did not start quick clean", StandIns.idleUntil(
                () -> sterilizer.getState()[0] == 1 && sterilizer.getState()[2] == C2SterilizerCode.WorkMode.QUICK_CLEAN, 5000));
        assertTrue("the screen does not show quick clean", StandIns.idleUntil(quickClean::isSelected, 5000));
        assertEquals(C2SterilizerCode.WorkMode.QUICK_CLEAN, ((C2SterilizerMsg) device.deviceMsg).settingMode);
    }
}
