/*
 * Drives real device screens to check the shared device framework. A sterilizer's title-bar menu
 * renames the device on the server and in the local store and opens its history, whose rows are
 * read back as mode names with minutes. A rename screen for an unknown MAC closes itself. An
 * unreachable device shows an offline banner whose reconnect button connects once the appliance
 * exists. A booking picked on the booking screen travels through the oven's mode screen into the
 * appliance's state. Waits poll a condition under a time limit through SignedIn.advanceUntil or
 * WorkingScreens.until.
 */
package com.fq.android.fangtai.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.db.FDevice;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerModeActivity;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenActivity;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenCode;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenConfigActivity;
import com.fq.android.fangtai.view.TitleBar;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device framework (BaseDeviceActivity, BaseModeActivity, the device's history), through real device screens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFrameworkTest {

    private static final String C2_STERILIZER = "1607d4b3d2b004381607d4b3d2b01201";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void menuRenamesTheDeviceOnTheServerAndOpensItsHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        FotileDevice device = SignedIn.device(SignedIn.addDevice(C2_STERILIZER, new Intent[1]));
        C2SterilizerActivity screen = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, device)).setup().get();
        // Clears whatever setup started so the next started activity read is the one the menu
        // opens.
        shadowOf(app).clearNextStartedActivities();

        pick(screen, R.string.rename);
        Intent rename = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceRenameActivity.class.getName(), rename.getComponent().getClassName());
        DeviceRenameActivity renaming = Robolectric.buildActivity(DeviceRenameActivity.class, rename).setup().get();
        ((EditText) renaming.findViewById(R.id.device_rename_edit)).setText("厨房消毒柜");
        renaming.findViewById(R.id.submit_btn).performClick();
        // The rename screen finishes only once the rename has gone through, so its finishing is
        // the signal to wait for.
        assertTrue("not renamed", SignedIn.advanceUntil(renaming::isFinishing, 10000));
        assertEquals("厨房消毒柜", device.getName());
        boolean stored = false;
        // Scans the current home's stored devices for one whose saved XDevice JSON holds this MAC
        // and whose name is the new one.
        for (FDevice kept : FotileDeviceDaoUtil.getInstance().getCurHomeDeviceList()) {
            stored |= "厨房消毒柜".equals(kept.getName()) && kept.getXDeviceJson().contains(device.xDevice.getMacAddress());
        }
        assertTrue("the new name is not stored", stored);

        pick(screen, R.string.history_record);
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(HistoricalRecordActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(device.xDevice.getMacAddress(), history.getStringExtra("DEVICE_MAC"));

        // The history lists the sterilizer's uses with their minutes: nothing yet, then the quick clean started on
        // its screen (no time set: its minute begun so far), then, after it is switched off (no row), a
        // disinfection of 90 minutes.
        assertEquals(Arrays.asList(), history(history));
        // Uses need a connected device, so the test waits for state -3, the value every wait here
        // treats as connected.
        assertTrue("the device is not connected", SignedIn.advanceUntil(() -> device.state == -3, 20000));
        screen.findViewById(R.id.c2_quick_clean).performClick();
        ApplianceStandIn.Device appliance = StandIns.start().getDevice(device.xDevice.getMacAddress());
        // The quick clean shows up in the appliance's state byte 2 as 5. Only after that is the
        // history read.
        assertTrue("no quick clean", SignedIn.advanceUntil(() -> appliance.getState()[2] == 5, 10000));
        assertEquals(Arrays.asList("快洁 1"), history(history));
        screen.findViewById(R.id.c2_sterilizer_switch).performClick();
        // Switching off asks for confirmation; the tips dialog's right button confirms it.
        screen.getTipsDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("not switched off", SignedIn.advanceUntil(() -> device.deviceMsg.workState == 0, 10000));
        screen.findViewById(R.id.c2_disinfection).performClick();
        // The disinfection button starts the mode screen, which the test builds from that intent
        // and starts from its enter button.
        Robolectric.buildActivity(C2SterilizerModeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .findViewById(R.id.c2_sterilizer_mode_enter).performClick();
        assertTrue("no disinfection", SignedIn.advanceUntil(() -> appliance.getState()[3] == 2, 10000));
        // Rows come newest first, so the disinfection precedes the earlier quick clean.
        assertEquals(Arrays.asList("消毒 90", "快洁 1"), history(history));
        // A sterilizer that is not in the account's homes has no history for it.
        assertEquals(Arrays.asList(), history(DevCleanTestAccess.open(HistoricalRecordActivity.class, DevCleanTestAccess.known(C2_STERILIZER))));
    }

    /** The work modes that HistoricalRecordActivity lists once it has loaded, each with its minutes from start to end. */
    private static List<String> history(Intent intent) throws Exception {
        // Each call builds a fresh history screen, so every read reloads from the source.
        HistoricalRecordActivity screen = Robolectric.buildActivity(HistoricalRecordActivity.class, intent).setup().get();
        // The waiting dialog stays up while the history loads; its closing marks the rows as
        // ready.
        assertTrue("the history did not load", SignedIn.advanceUntil(() -> !screen.getWaitingDialog().isShowing(), 10000));
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.history_content);
        // A RecyclerView adds its child rows only during layout. Without this explicit measure and
        // layout, getChildCount would stay 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        List<String> modes = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The time text splits on ':' and '-' into start hour, start minute, end hour and end
            // minute.
            String[] span = ((TextView) rows.getChildAt(i).findViewById(R.id.historyTime)).getText().toString().split("[:-]");
            // Adding 1440 and taking the remainder keeps spans across midnight positive. For
            // example, 23:50-00:10 gives (0*60+10 - 23*60 - 50 + 1440) % 1440 = 20.
            int minutes = (Integer.parseInt(span[2]) * 60 + Integer.parseInt(span[3]) - Integer.parseInt(span[0]) * 60 - Integer.parseInt(span[1]) + 1440) % 1440;
            modes.add(((TextView) rows.getChildAt(i).findViewById(R.id.historyMode)).getText() + " " + minutes);
        }
        return modes;
    }

    @Test
    public void renameOfADeviceNoLongerKnownCloses() throws Exception {
        // No device in the list has this MAC.
        Intent rename = new Intent(RuntimeEnvironment.getApplication(), DeviceRenameActivity.class).putExtra("DEVICE_MAC", "ACCF23000000");
        assertTrue(Robolectric.buildActivity(DeviceRenameActivity.class, rename).setup().get().isFinishing());
    }

    @Test
    public void offlineBannerReconnectsTheDeviceOnceItAnswers() throws Exception {
        // A sterilizer the app knows whose appliance is unplugged: its probe gets no answer.
        String mac = String.format("FD%010X", System.nanoTime() & 0xFFFFFFFFFFL);
        XDevice x = new XDevice(mac, C2_STERILIZER);
        // The same access key is given to the appliance later on, so the reconnect can succeed
        // with it.
        x.setAccessKey(4321);
        FotileDevice device = new FotileDevice(x);
        FotileDevices.getInstance().add(device);
        XlinkAgent.getInstance().initDevice(x);
        ActivityController<C2SterilizerActivity> controller = Robolectric.buildActivity(C2SterilizerActivity.class,
                DevCleanTestAccess.open(C2SterilizerActivity.class, device)).setup();
        // Lets a second pass with no condition, so the probe has time to go unanswered.
        SignedIn.advanceUntil(() -> false, 1000);
        // The window is given focus before the banner is checked.
        controller.windowFocusChanged(true);
        C2SterilizerActivity screen = controller.get();
        // -2 is the state the app holds for a device whose probe got no answer.
        assertEquals(-2, device.state);
        assertNotNull("no offline banner", screen.offlinePopupWindow);
        assertTrue(screen.offlinePopupWindow.isShowing());

        // It is plugged in again; the banner's reload button connects it and the banner goes.
        x.setDeviceId(StandIns.start().addDevice(mac, C2_STERILIZER, 4321).deviceId);
        screen.offlinePopupWindow.getContentView().findViewById(R.id.device_offline_reconnect).performClick();
        assertTrue("the device did not connect", SignedIn.advanceUntil(() -> device.state == -3, 8000));
        assertTrue("the banner stays", SignedIn.advanceUntil(() -> !screen.offlinePopupWindow.isShowing(), 3000));
    }

    @Test
    public void bookingPickedOnTheBookingScreenGoesOutWithTheOvensStart() throws Exception {
        String pid = "1607d6b3e2b004381607d6b3e2b04601";
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        oven.press(52, 1); // remote control allowed at the oven
        // Frames must be paused before the oven screen is built, as the booked oven's ring keeps
        // turning.
        WorkingScreens.pauseFrames(); // the booked oven's ring turns
        Robolectric.buildActivity(C2iOvenActivity.class, DevCleanTestAccess.open(C2iOvenActivity.class, device)).setup();
        assertTrue(WorkingScreens.until(() -> device.deviceMsg.isTeleControl, 5000));
        C2iOvenConfigActivity config = Robolectric.buildActivity(C2iOvenConfigActivity.class,
                DevCleanTestAccess.open(C2iOvenConfigActivity.class, device)).setup().get();

        WorkingScreens.tap(config, R.id.more_mode_booking);
        // The booking screen is started for a result, so the test takes the intent it was started
        // with.
        ShadowActivity.IntentForResult ask = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(BookingActivity.class.getName(), ask.intent.getComponent().getClassName());
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, ask.intent).setup().get();
        // The switch turns booking on; the wheels below pick day 1, hour 8 and minute 30.
        booking.findViewById(R.id.booking_switch).performClick();
        ((WheelView) booking.findViewById(R.id.booking_select_day)).setCurrentItem(1);
        ((WheelView) booking.findViewById(R.id.booking_select_hour)).setCurrentItem(8);
        ((WheelView) booking.findViewById(R.id.booking_select_min)).setCurrentItem(30);
        ((TitleBar) booking.findViewById(R.id.booking_title)).getRightItem().performClick();
        assertTrue(booking.isFinishing());
        // Delivers the booking screen's result to the mode screen by hand, since the two screens
        // were built separately.
        shadowOf(config).receiveResult(ask.intent, shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());

        // Tomorrow 08:30 is shown, and sent, as the hours and minutes from now (by the Android clock).
        Time now = new Time();
        now.setToNow();
        // Minutes left today plus 8:30 into tomorrow. At 20:00 this is 1440 - 1200 + 510 = 750.
        int minutes = 24 * 60 - now.hour * 60 - now.minute + 8 * 60 + 30;
        String shown = ((TextView) config.findViewById(R.id.more_mode_isbooking)).getText().toString();
        int after = Integer.parseInt(shown.replace(config.getString(R.string.after_min), ""));
        // A tolerance of one minute allows for the clock ticking over between the screen's
        // computation and this one.
        assertTrue(shown, Math.abs(after - minutes) <= 1);
        WorkingScreens.tap(config, R.id.more_mode_enter);
        // The appliance's state bytes 19 and 20 are combined here as hours and minutes, which must
        // equal the delay shown.
        assertTrue("the booking did not reach the oven", WorkingScreens.until(() -> oven.getState()[19] * 60 + oven.getState()[20] == after, 5000));
        // State byte 1 must show the oven as booked rather than working.
        assertEquals(C2iOvenCode.WorkState.BOOKING, oven.getState()[1]);
    }

    /** Opens the screen's menu from the title bar and taps the item with that label. */
    private static void pick(BaseDeviceActivity screen, int label) {
        ((TitleBar) screen.getView()).getRightItem().performClick();
        // The menu is the popup opened from the title bar; its adapter builds each row so the
        // label can be compared.
        ListView list = (ListView) screen.myPopupWindow.getContentView().findViewById(R.id.view_popwindow_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, not from laid-out children, so items are
            // found even if the list has not been laid out.
            View item = list.getAdapter().getView(i, null, list);
            if (((TextView) item.findViewById(R.id.item_popwindow_text)).getText().toString().equals(screen.getString(label))) {
                item.performClick();
                return;
            }
        }
        // Fails when no row carries the label, rather than clicking nothing.
        throw new AssertionError("the menu has no " + screen.getString(label));
    }
}
