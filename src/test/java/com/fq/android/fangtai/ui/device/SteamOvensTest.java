package com.fq.android.fangtai.ui.device;

import static com.fq.android.fangtai.ui.device.WorkingScreens.follow;
import static com.fq.android.fangtai.ui.device.WorkingScreens.tap;
import static com.fq.android.fangtai.ui.device.WorkingScreens.text;
import static com.fq.android.fangtai.ui.device.WorkingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamCode;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamConfigActivity;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenActivity;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenCode;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenConfigActivity;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenActivity;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenCode;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenConfigActivity;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenActivity;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenCode;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenMsg;
import com.fq.android.fangtai.ui.device.zk_steamoven.zk_steamoven_view.ZKSteamOvenConfigActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The steam ovens (C2i micro-steamer, ZK, T1i, X1). Each device screen's steam button
 * opens its mode screen, whose start reaches the stand-in appliance (the ZK's steam mode 0x03F4 passes the
 * doubled-F4 framing both ways); the cooking state that the appliance then reports by itself (after pre-heating)
 * shows on the device screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SteamOvensTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    /**
     * Runs before every test and ahead of any screen being built. The WorkingScreens helpers only
     * step frames by moving the clock once frames are paused.
     */
    @Before
    public void pauseFrames() {
        WorkingScreens.pauseFrames();
    }

    /**
     * Opens the device screen as the kitchen tab does, taps its steam button and starts the mode screen's
     * first mode. (These ovens report no remote-control flag; the connected device is idle.)
     */
    private static <T extends Activity> ActivityController<T> steam(Class<T> screen, FotileDevice device, int steamButton,
                                                                    Class<? extends Activity> config) {
        // setup() takes the device screen through create, start and resume before any tap. The
        // intent comes from DevCleanTestAccess.open with isVirtual set to false.
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                DevCleanTestAccess.open(screen, device).putExtra("isVirtual", false)).setup();
        tap(controller.get(), steamButton);
        // follow fails the test unless the steam button started exactly the given mode screen,
        // then builds that screen from the started intent. more_mode_enter is tapped on the mode
        // screen, not on the device screen.
        tap(follow(controller.get(), config), R.id.more_mode_enter);
        // The device screen's controller is returned rather than the mode screen, because the
        // assertions read the device screen and pause and resume it to make it ask for state.
        return controller;
    }

    private static int twoBytes(ApplianceStandIn.Device appliance, int offset) {
        return (appliance.getState()[offset] & 0xFF) * 256 + (appliance.getState()[offset + 1] & 0xFF);
    }

    @Test
    public void c2iMicroSteamerSteams() throws Exception {
        String pid = "1607d4b3e2b004381607d4b3e2b0f401";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        appliance.press(49, 1); // remote control allowed at the appliance (C2iMicroSteamCode reads it there)
        ActivityController<C2iMicroSteamActivity> controller = Robolectric.buildActivity(C2iMicroSteamActivity.class,
                DevCleanTestAccess.open(C2iMicroSteamActivity.class, device)).setup();
        C2iMicroSteamActivity screen = controller.get();
        // isTeleControl only turns true once a state from the appliance, carrying the byte pressed
        // above, has been decoded. This wait therefore proves a state came back before the steam
        // button is tapped.
        assertTrue("no state came back", until(() -> device.deviceMsg.isTeleControl, 10000));

        tap(screen, R.id.c2microsteam_mode_steam);
        tap(follow(screen, C2iMicroSteamConfigActivity.class), R.id.more_mode_enter);
        // The C2i's work mode is the single byte 3, whereas the T1i and X1 cases read theirs
        // across bytes 4 and 5 with twoBytes.
        assertTrue("the start did not reach the appliance", until(() -> appliance.getState()[3] == C2iMicroSteamCode.WorkMode.ORDINARY_STEAM, 10000));
        // Byte 28 is read unsigned, so the comparison holds even for values above 127; after the
        // first steam mode starts it must be 100.
        assertEquals(100, appliance.getState()[28] & 0xFF);

        assertTrue(until(() -> screen.getString(R.string.cooking).equals(text(screen, R.id.modedata_text_bottom)), 10000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlayout_cook).getVisibility());
    }

    @Test
    public void zkSteamOvenSteamsInItsLowerCavity() throws Exception {
        String pid = "aa42cd46d0d64680ba7cc33b8431c7ac";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        // Typing the device with ZKSteamOvenMsg lets the conditions read fields such as
        // bottomWorkMode without casts.
        FotileDevice<ZKSteamOvenMsg> device = DevCleanTestAccess.connected(pid);
        ActivityController<ZKSteamOvenActivity> controller = steam(ZKSteamOvenActivity.class, device,
                R.id.zksteamoven_mode_steam, ZKSteamOvenConfigActivity.class);
        // The start is confirmed on the decoded message rather than on raw bytes. It must
        // therefore go out and come back parsed into the lower cavity's mode.
        assertTrue("the start did not reach the oven",
                until(() -> device.deviceMsg.bottomWorkMode == ZKSteamOvenCode.WorkMode.ORDINARY_STEAM, 10000));
        // Byte 23 must hold 100 once the lower cavity's steam mode has started, read unsigned as
        // elsewhere.
        assertEquals(100, appliance.getState()[23] & 0xFF);

        ZKSteamOvenActivity screen = controller.get();
        assertTrue(until(() -> appliance.getState()[3] == ZKSteamOvenCode.WorkState.COOKING // the lower cavity's state
                && screen.findViewById(R.id.rlayout_cook).getVisibility() == View.VISIBLE, 10000));
        // steam() starts the mode screen's first entry, so the lower cavity's mode label must
        // equal the first name in ZKSteamOvenConfigActivity.NAMES.
        assertEquals(text(screen, R.id.zksteamoven_work_mode_bottom), screen.getString(ZKSteamOvenConfigActivity.NAMES[0][0]));
    }

    /** The oven button's first mode bakes in the lower cavity; fast preheat while that cavity preheats reaches it. */
    @Test
    public void zkSteamOvenBakesInItsLowerCavityAndFastPreheatsItWhileItPreheats() throws Exception {
        String pid = "6676c6f438594aefb4f4d2a1216c66ba"; // another ZK model: the other ZK cases leave the first one's lower cavity steaming
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice<ZKSteamOvenMsg> device = DevCleanTestAccess.connected(pid);
        ActivityController<ZKSteamOvenActivity> controller = steam(ZKSteamOvenActivity.class, device,
                R.id.zksteamoven_mode_oven, ZKSteamOvenConfigActivity.class);
        assertTrue("the baking did not reach the lower cavity", until(() -> appliance.getState()[3] == ZKSteamOvenCode.WorkState.COOKING
                && device.deviceMsg.bottomWorkMode == ZKSteamOvenCode.WorkMode.CONVENTIONAL_BAKING, 10000));
        // press sets byte 3 directly, the way the appliance's own panel would; nothing in the app
        // sent this change.
        appliance.press(3, ZKSteamOvenCode.WorkState.PREHEAT); // the lower cavity preheats
        // Pausing and resuming the device screen makes it ask for the state again, which is how
        // the pressed preheat reaches the message.
        ZKSteamOvenActivity screen = controller.pause().resume().get();
        assertTrue(until(() -> device.deviceMsg.bottomWorkState == ZKSteamOvenCode.WorkState.PREHEAT, 10000));

        // The fast preheat icon is tapped only after the message shows the lower cavity
        // preheating, the state this case needs.
        tap(screen, R.id.zksteamoven_icon_preheat);
        assertTrue("the fast preheat did not reach the lower cavity", until(() -> appliance.getState()[9] == 0x08, 10000));
    }

    /** The finish button acknowledges the finished upper cavity and leaves the lower one cooking. */
    @Test
    public void zkSteamOvenFinishLeavesTheOtherCavityCooking() throws Exception {
        String pid = "aa42cd46d0d64680ba7cc33b8431c7ac";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice<ZKSteamOvenMsg> device = DevCleanTestAccess.connected(pid);
        ActivityController<ZKSteamOvenActivity> controller = steam(ZKSteamOvenActivity.class, device,
                R.id.zksteamoven_mode_steam, ZKSteamOvenConfigActivity.class);
        // This pid's lower cavity may already be cooking from another case; steam() starts it
        // again and this waits until byte 3 shows it cooking.
        assertTrue(until(() -> appliance.getState()[3] == ZKSteamOvenCode.WorkState.COOKING, 10000));
        appliance.press(2, ZKSteamOvenCode.WorkState.COOKING_COMPLETE); // the upper cavity's programme has ended
        // Showing the screen again fetches the state with the upper cavity complete; the finish
        // layout only appears once that state is decoded.
        ZKSteamOvenActivity screen = controller.pause().resume().get();
        assertTrue(until(() -> screen.findViewById(R.id.zksteamoven_finish_layout).getVisibility() == View.VISIBLE, 10000));

        // The finish tap has to clear the upper cavity alone.
        tap(screen, R.id.zksteamoven_btn_finish);
        assertTrue("the finish did not reach the upper cavity",
                until(() -> appliance.getState()[2] == ZKSteamOvenCode.WorkState.NOT_WORK, 10000));
        // The result is ignored on purpose. This only gives the lower cavity up to a second to
        // change, and the next assertion then requires that it is still cooking.
        until(() -> appliance.getState()[3] != ZKSteamOvenCode.WorkState.COOKING, 1000);
        assertEquals(ZKSteamOvenCode.WorkState.COOKING, appliance.getState()[3]);
    }

    /** Smart recipe 80 started in the upper cavity reaches the oven as that mode and comes back as it. */
    @Test
    public void zkSteamOvenStartsSmartRecipe80() throws Exception {
        String pid = "aa42cd46d0d64680ba7cc33b8431c7ac";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice<ZKSteamOvenMsg> device = DevCleanTestAccess.connected(pid);
        // The command is built and sent straight through ZKSteamOvenCode, bypassing the screens.
        // The mode and the start state are both set on the upper cavity before a single send.
        ZKSteamOvenCode.getInstance(device).setMode(ZKSteamOvenCode.CAVITY_TOP, ZKSteamOvenCode.WorkMode.SMART_RECIPE80)
                .setWorkState(ZKSteamOvenCode.CAVITY_TOP, ZKSteamOvenCode.SettingState.START).send();
        // Waiting on topWorkMode proves the smart recipe mode came back decoded from the
        // appliance's report, not only that it was sent.
        assertTrue(until(() -> device.deviceMsg.topWorkMode == ZKSteamOvenCode.WorkMode.SMART_RECIPE80, 10000));

        // Cancelling leaves the shared appliance's upper cavity not working, which byte 2 then
        // confirms.
        ZKSteamOvenCode.getInstance(device).setWorkState(ZKSteamOvenCode.CAVITY_TOP, ZKSteamOvenCode.SettingState.CANCEL).send();
        assertTrue(until(() -> appliance.getState()[2] == ZKSteamOvenCode.WorkState.NOT_WORK, 10000));
    }

    @Test
    public void t1iAndX1SteamOvensSteam() throws Exception {
        String t1i = "492114eb97364fafb93d37dc83c2f851";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(t1i);
        FotileDevice device = DevCleanTestAccess.connected(t1i);
        ActivityController<T1iSteamerOvenActivity> controller = steam(T1iSteamerOvenActivity.class, device,
                R.id.t1i_steamer_oven_mode_steam, T1iSteamerOvenConfigActivity.class);
        // The T1i's mode spans bytes 4 and 5, so it is compared through twoBytes against the
        // code's two-byte mode value.
        assertTrue("the start did not reach the T1i", until(() -> twoBytes(appliance, 4) == T1iSteamerOvenCode.WorkMode.ORDINARY_STEAM, 10000));
        // The T1i keeps the value 100 at byte 32, read unsigned.
        assertEquals(100, appliance.getState()[32] & 0xFF);
        T1iSteamerOvenActivity screen = controller.get();
        assertTrue(until(() -> screen.getString(R.string.cooking).equals(text(screen, R.id.modedata_text_bottom)), 10000));

        String x1 = "492114eb97364fafb93d37dc83c2f859";
        ApplianceStandIn.Device x1Appliance = DevCleanTestAccess.standIn(x1);
        FotileDevice x1Device = DevCleanTestAccess.connected(x1);
        ActivityController<X1CookerSteamerOvenActivity> x1Controller = steam(X1CookerSteamerOvenActivity.class, x1Device,
                R.id.x1_cooker_steamer_oven_mode_steam, X1CookerSteamerOvenConfigActivity.class);
        assertTrue("the start did not reach the X1", until(() -> twoBytes(x1Appliance, 4) == X1CookerSteamerOvenCode.WorkMode.ORDINARY_STEAM, 10000));
        X1CookerSteamerOvenActivity x1Screen = x1Controller.get();
        assertTrue(until(() -> x1Screen.getString(R.string.cooking).equals(text(x1Screen, R.id.modedata_text_bottom)), 10000));
    }
}
