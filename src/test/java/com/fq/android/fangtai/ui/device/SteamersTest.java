package com.fq.android.fangtai.ui.device;

import static com.fq.android.fangtai.ui.device.WorkingScreens.applianceReports;
import static com.fq.android.fangtai.ui.device.WorkingScreens.follow;
import static com.fq.android.fangtai.ui.device.WorkingScreens.tap;
import static com.fq.android.fangtai.ui.device.WorkingScreens.text;
import static com.fq.android.fangtai.ui.device.WorkingScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerActivity;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerConfigActivity;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialAddTimeActivity;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerActivity;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerConfigActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The C2T and imperial steamers. The device screen opens its mode screen, whose start
 * reaches the stand-in appliance; the state the appliance then reports shows on the device screen. The
 * started C2T steams by itself (after pre-heating) and shows idle once cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class SteamersTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    /**
     * Must run before any screen is built, because until and tap only step frames when frames are
     * paused.
     */
    @Before
    public void pauseFrames() {
        WorkingScreens.pauseFrames();
    }

    /** Only whole F4 bytes are doubled going out and single again coming in; a 1F 40 or AF 4F 4A is left as it is. */
    @Test
    public void onlyWholeF4BytesAreEscaped() {
        // Escaping works on whole bytes. In 1F 40 F4 only the third byte equals 0xF4, so it alone
        // becomes F4 F4, and the F4 nibble pattern across the 1F 40 boundary is left as it is.
        assertArrayEquals(new byte[]{0x1F, 0x40, (byte) 0xF4, (byte) 0xF4}, CmdCode.checkPlayLoadF4(new byte[]{0x1F, 0x40, (byte) 0xF4}));
        // A 15-byte frame whose only 0xF4 byte is the first, followed by F5, and whose AF 4F 4A
        // contains F4 only across byte boundaries.
        byte[] frame = {(byte) 0xF4, (byte) 0xF5, 0, 13, 0, 0, 0x32, 1, 0, 0, (byte) 0xAF, 0x4F, 0x4A, 0, 0};
        // Unescaping must return the frame unchanged, since it holds no F4 F4 pair to collapse.
        assertArrayEquals(frame, CmdCode.checkPlayLoadF4F4(frame));
    }

    @Test
    public void c2tSteamerStartsSteamingShowsTheCookingAndIsCancelled() throws Exception {
        String pid = "e6add2a573234a9691fe9e6b9297e092";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        ActivityController<C2TiSteamerActivity> controller = Robolectric.buildActivity(C2TiSteamerActivity.class,
                DevCleanTestAccess.open(C2TiSteamerActivity.class, device).putExtra("isVirtual", false)).setup();
        C2TiSteamerActivity screen = controller.get();
        // isTeleControl turning true shows a decoded state has come back; only then is the mode
        // button tapped.
        assertTrue("no state came back", until(() -> device.deviceMsg.isTeleControl, 10000));

        tap(screen, R.id.c2steamer_mode_steam);
        tap(follow(screen, C2TiSteamerConfigActivity.class), R.id.more_mode_enter);
        // For the C2T, the start shows as byte 4 becoming 1.
        assertTrue("the start did not reach the steamer", until(() -> appliance.getState()[4] == 1, 10000));
        assertEquals(100, appliance.getState()[29] & 0xFF); // ordinary steam at 100 degrees
        assertEquals(20, appliance.getState()[18]); // for 20 minutes

        assertTrue("the steamer does not show its steaming",
                until(() -> screen.getString(R.string.cooking).equals(text(screen, R.id.modedata_text_bottom)), 10000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlayout_cook).getVisibility());
        // The top text must name the general steam mode, the first mode started from the mode
        // screen.
        assertTrue(text(screen, R.id.modedata_text_top).contains(screen.getString(R.string.mode_steam_general)));

        // The cancel button first opens a tips dialog. Clicking that dialog's right button
        // confirms the cancel, and ShadowDialog.getLatestDialog finds the dialog.
        tap(screen, R.id.c2steamer_btn_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the cancelled steamer does not show idle", until(() -> screen.findViewById(R.id.rlayout_cook).getVisibility() == View.GONE, 10000));
        assertEquals(0, appliance.getState()[1]);
    }

    @Test
    public void imperialSteamerStartsAndAddsTimeWhenDone() throws Exception {
        String pid = "a5835195100b4515a9a395df55204d5f";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        ActivityController<ImperialSteamerActivity> controller = Robolectric.buildActivity(ImperialSteamerActivity.class,
                DevCleanTestAccess.open(ImperialSteamerActivity.class, device).putExtra("isVirtual", false)).setup();
        ImperialSteamerActivity screen = controller.get();
        assertTrue("no state came back", until(() -> device.deviceMsg.isTeleControl, 10000));

        tap(screen, R.id.imperial_steamer_mode_steam);
        tap(follow(screen, ImperialSteamerConfigActivity.class), R.id.more_mode_enter);
        // The imperial steamer uses different offsets from the C2T: byte 5 becomes 1, byte 27
        // holds 100 and byte 19 holds 20.
        assertTrue("the start did not reach the steamer", until(() -> appliance.getState()[5] == 1, 10000));
        assertEquals(100, appliance.getState()[27] & 0xFF);
        assertEquals(20, appliance.getState()[19]);

        applianceReports(appliance, 1, 5, controller); // cooking complete
        assertTrue(until(() -> screen.findViewById(R.id.imperial_complete_layout).getVisibility() == View.VISIBLE, 10000));
        // The centre text must read the cooking-complete string once the complete layout shows.
        assertEquals(screen.getString(R.string.cooking_complete), text(screen, R.id.modedata_text_center));

        tap(screen, R.id.complete_text_add_time);
        // The request is only peeked here. follow then takes the same intent off the
        // started-activity queue, and the peeked copy is kept so the result can be matched to it
        // below.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ImperialAddTimeActivity addTime = follow(screen, ImperialAddTimeActivity.class);
        tap(addTime, R.id.tvSetConfirm);
        // Each screen is built on its own, so the add-time screen's result code and intent are
        // handed by hand to the device screen as the answer to the peeked request.
        shadowOf(screen).receiveResult(request, shadowOf(addTime).getResultCode(), shadowOf(addTime).getResultIntent());
        // Byte 19 held 20 after the start and must become 5 once the device screen has handled the
        // result and sent it.
        assertTrue("the added time did not reach the steamer", until(() -> appliance.getState()[19] == 5, 10000));
    }

    /** The imperial steamer's water tank icon switches the tank on when it is off, and off again. */
    @Test
    public void imperialSteamerTankIconSwitchesTheTankOnAndOff() throws Exception {
        String pid = "a5835195100b4515a9a395df55204d5f";
        ApplianceStandIn.Device appliance = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        ImperialSteamerActivity screen = Robolectric.buildActivity(ImperialSteamerActivity.class,
                DevCleanTestAccess.open(ImperialSteamerActivity.class, device).putExtra("isVirtual", false)).setup().get();
        assertTrue("no state came back", until(() -> device.deviceMsg.isTeleControl, 10000));
        // The tank byte must start at 0 for the first tap to switch it on.
        assertEquals(0, appliance.getState()[3]);

        tap(screen, R.id.imperial_icon_cistern);
        assertTrue("the tank was not switched on", until(() -> appliance.getState()[3] == 1 && device.deviceMsg.cisternState == 1, 10000));
        // A second tap on the same icon must take both back to 0.
        tap(screen, R.id.imperial_icon_cistern);
        assertTrue("the tank was not switched off", until(() -> appliance.getState()[3] == 0 && device.deviceMsg.cisternState == 0, 10000));
    }
}
