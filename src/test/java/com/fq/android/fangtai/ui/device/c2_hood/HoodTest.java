package com.fq.android.fangtai.ui.device.c2_hood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;
import com.fq.android.fangtai.model.devicemsg.LampblackMsg;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.hwlanpblack.HWLampblackActivity;
import com.fq.android.fangtai.ui.device.hwlanpblack.HWLampblackWorkAct;
import com.fq.android.fangtai.ui.device.island.IslandAtmosphere;
import com.fq.android.fangtai.ui.device.island.IslandHoodActivity;
import com.fq.android.fangtai.ui.device.island.IslandWorkAct;
import com.fq.android.fangtai.ui.device.lampblack.LampblackActivity;
import com.fq.android.fangtai.ui.device.lampblack.LampblackWorkActivity;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodActivity;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodCookerActivity;
import com.fq.android.fangtai.view.TitleBar;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HoodTest {

    private static final String C2_HOOD = "1607d6b3101904381607d6b31019fc01";
    private static final String ISLAND_HOOD = "f1294dcf03b14acc906ef163c57cb356";
    private static final String Z1TA_HOOD = "cd558da92007499795ef0d4d75ce19a7";
    /** Older hoods: FotileDevice routes neither, so they get the message class their screens read. */
    private static final String OLDER_HOOD = "1607d6b1920b04381607d6b1920b9001";
    private static final String OLDER_HW_HOOD = "1607d6b05791c0001607d6b05791c001";

    /**
     * Started once for the class, so each hood keeps its state from one case to the next.
     */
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
        // The light's current byte is read rather than assumed, because an earlier case may have
        // left the shared C2 hood's light either way.
        int before = hood.getState()[1];
        // The screen must first show the hood's current light, so that the click below starts from
        // a decoded state.
        assertTrue(StandIns.idleUntil(() -> light.isSelected() == (before == 1), 5000));

        light.performClick();
        // 1 - before flips 0 and 1: before 0 expects 1, before 1 expects 0.
        assertTrue("the hood's light did not change", StandIns.idleUntil(() -> hood.getState()[1] == 1 - before, 5000));
        assertTrue("the screen does not show the light", StandIns.idleUntil(() -> light.isSelected() == (before == 0), 5000));
        assertEquals(1 - before, ((C2HoodMsg) device.deviceMsg).lightState);
    }

    @Test
    public void windControlShowsAndHidesTheWindBar() throws Exception {
        C2HoodActivity screen = Robolectric.buildActivity(C2HoodActivity.class,
                DevCleanTestAccess.open(C2HoodActivity.class, DevCleanTestAccess.connected(C2_HOOD))).setup().get();
        View bar = screen.findViewById(R.id.c2hood_wind_seek_bar);
        // The wind bar starts hidden, so the first click on the same text shows it and the second
        // hides it.
        assertFalse(bar.isShown());
        screen.findViewById(R.id.c2hood_wind_control_text).performClick();
        assertTrue("the wind bar does not show", StandIns.idleUntil(bar::isShown, 1000));
        screen.findViewById(R.id.c2hood_wind_control_text).performClick();
        assertTrue("the wind bar does not hide", StandIns.idleUntil(() -> !bar.isShown(), 1000));
    }

    @Test
    public void islandHoodLightButtonSwitchesItsLight() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(ISLAND_HOOD);
        FotileDevice device = DevCleanTestAccess.connected(ISLAND_HOOD);
        IslandHoodActivity screen = Robolectric.buildActivity(IslandHoodActivity.class,
                DevCleanTestAccess.open(IslandHoodActivity.class, device)).setup().get();
        ImageView light = (ImageView) screen.findViewById(R.id.island_hood_light);
        int before = hood.getState()[1];
        // A condition that never holds makes this idle for the 500 ms, giving the screen time to
        // take in the hood's first state before the click; the result is ignored.
        StandIns.idleUntil(() -> false, 500);

        light.performClick();
        assertTrue("the island hood's light did not change", StandIns.idleUntil(() -> hood.getState()[1] == 1 - before, 5000));
        // If the light was off before the click it is now on, so the screen must show the selected
        // icon, and the plain icon otherwise.
        int shown = before == 0 ? R.mipmap.kitchen_island_light_select : R.mipmap.kitchen_island_light;
        assertTrue("the screen does not show the light", StandIns.idleUntil(
                () -> shadowOf(light.getDrawable()).getCreatedFromResId() == shown, 5000));
    }

    @Test
    public void z1taCookerScreenPutsOutOneBurnerThroughTheHood() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(Z1TA_HOOD);
        // Pressed before connecting, so the first state the device decodes already has the linked
        // hob with two burners.
        hood.press(41, 0x83); // the hob is linked; its left and middle burners burn
        FotileDevice device = DevCleanTestAccess.connected(Z1TA_HOOD);
        Z1TAHoodActivity screen = Robolectric.buildActivity(Z1TAHoodActivity.class, DevCleanTestAccess.open(Z1TAHoodActivity.class, device)).setup().get();
        TextView cooker = (TextView) screen.findViewById(R.id.z1tahood_cooker_state);
        assertTrue("the linked hob does not show", StandIns.idleUntil(
                () -> cooker.getText().toString().equals(screen.getString(R.string.cooker_working)), 5000));

        cooker.performClick();
        // The cooker screen's start is looked up on the application's shadow rather than on the
        // hood screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Z1TAHoodCookerActivity.class.getName(), next.getComponent().getClassName());
        Z1TAHoodCookerActivity hob = Robolectric.buildActivity(Z1TAHoodCookerActivity.class, next).setup().get();
        View left = hob.findViewById(R.id.z1ta_hood_cooler_left_fire);
        // The left flame must show before the click; otherwise its disappearance below would prove
        // nothing.
        assertTrue(StandIns.idleUntil(() -> left.getVisibility() == View.VISIBLE, 5000));
        hob.findViewById(R.id.z1ta_hood_cooler_left).performClick();
        // getState() holds bytes, so 0x82 is cast to byte (-126) to compare. Going from 0x83 to
        // 0x82 clears only the lowest bit.
        assertTrue("the left burner still burns", StandIns.idleUntil(() -> hood.getState()[41] == (byte) 0x82, 5000));
        assertTrue("the screen still shows it", StandIns.idleUntil(() -> left.getVisibility() == View.INVISIBLE, 5000));
        // The middle flame stays visible, so only the tapped burner was put out.
        assertEquals(View.VISIBLE, hob.findViewById(R.id.z1ta_hood_cooler_middle_fire).getVisibility());
    }

    @Test
    public void islandHoodCruiseStartsAndOpensTheWorkScreen() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(ISLAND_HOOD);
        FotileDevice device = DevCleanTestAccess.connected(ISLAND_HOOD);
        IslandHoodActivity screen = Robolectric.buildActivity(IslandHoodActivity.class,
                DevCleanTestAccess.open(IslandHoodActivity.class, device)).setup().get();
        StandIns.idleUntil(() -> false, 500);

        screen.findViewById(R.id.island_hood_cruise).performClick();
        assertTrue("the hood did not start smart cruise", StandIns.idleUntil(() -> hood.getState()[2] == 1, 5000));
        // A one-element array lets the lambda store the started intent, since a captured local has
        // to stay effectively final.
        Intent[] work = new Intent[1];
        assertTrue("no work screen", StandIns.idleUntil(
                () -> (work[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(IslandWorkAct.class.getName(), work[0].getComponent().getClassName());
        // The work screen must be told which hood it works for through the DEVICE_MAC extra.
        assertEquals(device.xDevice.getMacAddress(), work[0].getStringExtra("DEVICE_MAC"));
        DevCleanTestAccess.setupStill(IslandWorkAct.class, work[0], R.id.working_circular_bg);
    }

    @Test
    public void islandAtmosphereColourIsSentToTheHood() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(ISLAND_HOOD);
        FotileDevice device = DevCleanTestAccess.connected(ISLAND_HOOD);
        IslandAtmosphere screen = Robolectric.buildActivity(IslandAtmosphere.class,
                DevCleanTestAccess.open(IslandAtmosphere.class, device).putExtra("selectedColor", 0)).setup().get();
        screen.findViewById(R.id.candlelight_layout).performClick();
        ((TitleBar) screen.findViewById(R.id.atmosphere_title)).getRightText().performClick();
        // The colour is a packed ARGB int: shifting by 16 and masking gives red, masking alone
        // gives blue. For 0xFFAABBCC, byte 28 must be 0xAA and byte 30 0xCC.
        int colour = screen.getResources().getColor(R.color.atmosphere_candlelight_selected);
        assertTrue("the colour did not reach the hood", StandIns.idleUntil(() -> hood.getState()[27] == 1
                && (hood.getState()[28] & 0xFF) == (colour >> 16 & 0xFF) && (hood.getState()[30] & 0xFF) == (colour & 0xFF), 5000));
        // Confirming in the title bar must also close the atmosphere screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void olderHoodsStartTheirModeAndOpenTheWorkScreen() throws Exception {
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(OLDER_HOOD);
        // The older hood gets the LampblackMsg its screen reads, through DevCleanTestAccess.older.
        FotileDevice device = DevCleanTestAccess.older(OLDER_HOOD, 4, new LampblackMsg(OLDER_HOOD));
        LampblackActivity screen = Robolectric.buildActivity(LampblackActivity.class, DevCleanTestAccess.open(LampblackActivity.class, device)).setup().get();
        screen.findViewById(R.id.lampblack_cruise).performClick();
        assertTrue("the hood did not start cruising", StandIns.idleUntil(() -> hood.getState()[2] == 1, 5000));
        Intent[] work = new Intent[1];
        assertTrue("no work screen", StandIns.idleUntil(
                () -> (work[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        LampblackWorkActivity working = DevCleanTestAccess.setupStill(LampblackWorkActivity.class, work[0], R.id.working_circular_bg);
        // The work screen's centre text must name the smart cruise that was started.
        assertEquals(screen.getString(R.string.smart_cruise), ((TextView) working.findViewById(R.id.working_center_text)).getText().toString());

        ApplianceStandIn.Device hwHood = DevCleanTestAccess.standIn(OLDER_HW_HOOD);
        FotileDevice hw = DevCleanTestAccess.older(OLDER_HW_HOOD, 4, new HWLampHoodMsg(OLDER_HW_HOOD));
        HWLampblackActivity hwScreen = Robolectric.buildActivity(HWLampblackActivity.class, DevCleanTestAccess.open(HWLampblackActivity.class, hw)).setup().get();
        // Idles for 500 ms so the HW screen takes in its first state before the cruise click.
        StandIns.idleUntil(() -> false, 500);
        hwScreen.findViewById(R.id.lampblack_cruise).performClick();
        assertTrue("the other hood did not start cruising", StandIns.idleUntil(() -> hwHood.getState()[2] == 1, 5000));
        // The same array is reused to catch the HW screen's work intent, which must name
        // HWLampblackWorkAct and carry its hood's MAC.
        assertTrue("no work screen", StandIns.idleUntil(
                () -> (work[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(HWLampblackWorkAct.class.getName(), work[0].getComponent().getClassName());
        assertEquals(hw.xDevice.getMacAddress(), work[0].getStringExtra("DEVICE_MAC"));
        DevCleanTestAccess.setupStill(HWLampblackWorkAct.class, work[0], R.id.working_circular_bg);
    }
}
