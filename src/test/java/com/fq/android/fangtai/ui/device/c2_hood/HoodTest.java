package com.fq.android.fangtai.ui.device.c2_hood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.island.IslandHoodActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoodTest {

    private static final String C2_HOOD = "1607d6b3101904381607d6b31019fc01";
    private static final String ISLAND_HOOD = "f1294dcf03b14acc906ef163c57cb356";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void lightButtonSwitchesTheHoodLight() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(C2_HOOD);
        FotileDevice device = DevCleanTestAccess.connected(C2_HOOD);
        C2HoodActivity screen = Robolectric.buildActivity(C2HoodActivity.class, DevCleanTestAccess.open(C2HoodActivity.class, device)).setup().get();
        View light = screen.findViewById(R.id.c2hood_light_img);
        int before = hood.getState()[1];
        assertTrue(StandIns.idleUntil(() -> light.isSelected() == (before == 1), 5000));

        light.performClick();
        assertTrue("the hood's light did not change", StandIns.idleUntil(() -> hood.getState()[1] == 1 - before, 5000));
        assertTrue("the screen does not show the light", StandIns.idleUntil(() -> light.isSelected() == (before == 0), 5000));
        assertEquals(1 - before, ((C2HoodMsg) device.deviceMsg).lightState);
    }

    @Test
    public void islandHoodLightButtonSwitchesItsLight() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(ISLAND_HOOD);
        FotileDevice device = DevCleanTestAccess.connected(ISLAND_HOOD);
        IslandHoodActivity screen = Robolectric.buildActivity(IslandHoodActivity.class,
                DevCleanTestAccess.open(IslandHoodActivity.class, device)).setup().get();
        ImageView light = (ImageView) screen.findViewById(R.id.island_hood_light);
        int before = hood.getState()[1];
        StandIns.idleUntil(() -> false, 500);

        light.performClick();
        assertTrue("the island hood's light did not change", StandIns.idleUntil(() -> hood.getState()[1] == 1 - before, 5000));
        int shown = before == 0 ? R.mipmap.kitchen_island_light_select : R.mipmap.kitchen_island_light;
        assertTrue("the screen does not show the light", StandIns.idleUntil(
                () -> shadowOf(light.getDrawable()).getCreatedFromResId() == shown, 5000));
    }
}
