package com.fq.android.fangtai.ui.device.wangguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    private static final String HOOD = "f1294dcf03b14acc906ef163c57cb356";
    private static final String C2_HOOD = "1607d6b3101904381607d6b31019fc01";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void gatewayScreenShowsItsSensorsAndSubDevices() throws Exception {
        ApplianceStandIn.Device gateway = DevCleanTestAccess.standIn(ApplianceStandIn.GATEWAY);
        ApplianceStandIn.Device hood = DevCleanTestAccess.standIn(HOOD);
        if (!gateway.subDevices.contains(hood.deviceId)) {
            gateway.subDevices.add(hood.deviceId);
        }
        FotileDevice device = DevCleanTestAccess.connected(ApplianceStandIn.GATEWAY);
        GateWayMainAct screen = Robolectric.buildActivity(GateWayMainAct.class, DevCleanTestAccess.open(GateWayMainAct.class, device)).setup().get();
        TextView pm = (TextView) screen.findViewById(R.id.pm_value);
        ListView list = (ListView) screen.findViewById(R.id.device_listview);
        // Only the PM reading is awaited, and the humidity and air labels are then read without
        // waiting. The test takes them to be filled by the same status update.
        assertTrue("the gateway's status did not show", StandIns.idleUntil(() -> "35".equals(pm.getText().toString()), 8000));
        assertEquals("50%", ((TextView) screen.findViewById(R.id.dampness_value)).getText().toString());
        assertEquals("优", ((TextView) screen.findViewById(R.id.air_status_text)).getText().toString());
        assertTrue("the sub-device did not show", StandIns.idleUntil(() -> list.getAdapter().getCount() == 1, 8000));
        // Calling getView with a null convertView builds a fresh row for position 0, so the name
        // can be read without laying out the list.
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_name_normal);
        // The expected name is the hood's default name, then "-", then any suffix. On failure the
        // message shows the actual text.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith(FotileDevice.getDefaultName(HOOD) + "-"));
    }

    /** The open-network command reaches the gateway, which records the gateway's frames too; declined, nothing is sent. */
    @Test
    public void gatewayScreenOpensTheNetworkToNewDevices() throws Exception {
        ApplianceStandIn.Device gateway = DevCleanTestAccess.standIn(ApplianceStandIn.GATEWAY);
        FotileDevice device = DevCleanTestAccess.connected(ApplianceStandIn.GATEWAY);
        GateWayMainAct screen = Robolectric.buildActivity(GateWayMainAct.class, DevCleanTestAccess.open(GateWayMainAct.class, device)).setup().get();
        // The command count is taken once, before either tap, and both loop passes look only at
        // commands after it.
        int sent = gateway.received.size();
        BooleanSupplier opened = () -> gateway.received.stream().skip(sent).anyMatch(c -> c == (int) GateWayConstants.CMD_ALLOW_DEVICE_JOIN);
        // The left button goes first, and idleUntil must time out and return false within 3 s,
        // since declining sends nothing. If the right button ran first, its join command would
        // still lie past sent and make the left pass return true.
        for (int button : new int[]{R.id.view_dialog_tips_button_left, R.id.view_dialog_tips_button_right}) {
            // Each pass taps the prompt again to open a new dialog, and getLatestDialog then finds
            // that dialog's buttons.
            screen.findViewById(R.id.prompt_layout).performClick();
            View tap = ShadowDialog.getLatestDialog().findViewById(button);
            assertTrue("no such button", tap.isShown());
            tap.performClick();
            assertEquals(button == R.id.view_dialog_tips_button_right, StandIns.idleUntil(opened, 3000));
        }
    }

    @Test
    public void offlineGatewayListsReasonsAndReconnects() throws Exception {
        FotileDevice device = DevCleanTestAccess.known(ApplianceStandIn.GATEWAY);
        // The state is set to -2 before the screen opens. The test then waits for the screen's own
        // work to move it to -3.
        device.state = -2;
        OfflineReasonList screen = Robolectric.buildActivity(OfflineReasonList.class, DevCleanTestAccess.open(OfflineReasonList.class, device)).setup().get();
        ListView reasons = (ListView) screen.findViewById(R.id.offline_reason_list);
        assertTrue(reasons.getAdapter().getCount() > 0);
        assertTrue("the gateway was not reconnected", StandIns.idleUntil(() -> device.state == -3, 8000));
    }

    @Test
    public void olderGatewayScreensSniffAndListANewSubDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        // Clearing the queue means each getNextStartedActivity call below returns a screen started
        // by this flow, not one left over from login or an earlier test.
        shadowOf(app).clearNextStartedActivities();
        ApplianceStandIn.Device gateway = DevCleanTestAccess.standIn(ApplianceStandIn.GATEWAY);
        ApplianceStandIn.Device fresh = StandIns.start().addDevice(String.format("FC%010X", System.nanoTime() & 0xFFFFFFFFFFL), C2_HOOD, 123456789);
        // After clearing, the fresh device is the gateway's only sub-device, so it is the one the
        // sniff result should list.
        gateway.subDevices.clear();
        gateway.subDevices.add(fresh.deviceId);
        FotileDevice device = DevCleanTestAccess.connected(ApplianceStandIn.GATEWAY);
        GateWayMainAct main = Robolectric.buildActivity(GateWayMainAct.class, DevCleanTestAccess.open(GateWayMainAct.class, device)).setup().get();
        main.findViewById(R.id.manager_add_device).performClick();
        Intent older = shadowOf(app).getNextStartedActivity();
        assertEquals(WangGuanActivity.class.getName(), older.getComponent().getClassName());

        WangGuanActivity gatewayScreen = Robolectric.buildActivity(WangGuanActivity.class, older).setup().get();
        gatewayScreen.findViewById(R.id.layout02).performClick();
        Intent sniff = shadowOf(app).getNextStartedActivity();
        assertEquals(SniffingActivity.class.getName(), sniff.getComponent().getClassName());
        Robolectric.buildActivity(SniffingActivity.class, sniff).setup();
        // This advances the main looper by 12 s of simulated time so the sniffing screen's timed
        // steps run and start the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Intent found = shadowOf(app).getNextStartedActivity();
        assertEquals(SniffResActivity.class.getName(), found.getComponent().getClassName());

        SniffResActivity result = Robolectric.buildActivity(SniffResActivity.class, found).setup().get();
        GridView online = (GridView) result.findViewById(R.id.subDevice_gridview);
        assertTrue("the new sub-device is not listed", StandIns.idleUntil(() -> online.getAdapter().getCount() > 0, 8000));
        assertEquals(View.VISIBLE, result.findViewById(R.id.sniff_success).getVisibility());
        TextView heading = (TextView) result.findViewById(R.id.configue_success_text);
        assertTrue("the found devices have no heading", heading.isShown() && "发现以下新设备，请选择要添加的设备".equals(heading.getText().toString()));

        // Tapping the first cell's image selects that device, and the next-step button adds it.
        online.getAdapter().getView(0, null, online).findViewById(R.id.frg_device_img).performClick();
        result.findViewById(R.id.sniff_nextstep).performClick();
        // The device counts as added once FotileDevices finds it by its numeric id turned into a
        // string.
        assertTrue("the sub-device was not added", StandIns.idleUntil(() -> FotileDevices.getInstance().getByDeviceId(fresh.deviceId + "") != null, 15000));
        Intent added = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), added.getComponent().getClassName());
        SubscribeActivity done = Robolectric.buildActivity(SubscribeActivity.class, added).setup().get();
        assertEquals(View.VISIBLE, done.findViewById(R.id.fgt_add_finish_success).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.add_patial_failure).getVisibility());
    }

    @Test
    public void olderGatewayScreensReadAndSetTheNetTypeAndTheLight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplianceStandIn.Device gateway = DevCleanTestAccess.standIn(ApplianceStandIn.GATEWAY);
        // Status byte 2 starts at 0, which is the light state the atmosphere screen is later
        // opened with. Byte 3 starts at 1, which is the value the netType extra must carry.
        gateway.press(2, 0);
        gateway.press(3, 1);
        FotileDevice device = DevCleanTestAccess.connected(ApplianceStandIn.GATEWAY);
        WangGuanActivity screen = Robolectric.buildActivity(WangGuanActivity.class, DevCleanTestAccess.open(WangGuanActivity.class, device)).setup().get();
        Intent[] started = new Intent[1];
        // The internet-mode view is tapped on every poll until the started intent carries netType
        // 1, since the status may not have arrived at first. Each poll takes one started intent
        // off the queue, and the array lets the lambda hand the last one out.
        assertTrue("the gateway's net type did not reach the network screen", StandIns.idleUntil(() -> {
            screen.findViewById(R.id.frg_internet_mode).performClick();
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0].getShortExtra("netType", (short) 0) == 1;
        }, 8000));
        assertEquals(WangGuanNetWorkActivity.class.getName(), started[0].getComponent().getClassName());
        WangGuanNetWorkActivity net = Robolectric.buildActivity(WangGuanNetWorkActivity.class, started[0]).setup().get();
        // Index 2 of getCompoundDrawables is the right-hand drawable. It must be set on the inside
        // entry while the net type is 1.
        assertTrue(((TextView) net.findViewById(R.id.frg_network_inside)).getCompoundDrawables()[2] != null);
        net.findViewById(R.id.frg_network_outside).performClick();
        assertTrue("the net type was not set", StandIns.idleUntil(() -> gateway.getState()[3] == 0, 8000));

        // The light screen is opened directly with atmosphereState 0 to match status byte 2.
        // Tapping self mode must turn that byte to 1.
        Intent light = DevCleanTestAccess.open(WangGuanAtmosphereActivity.class, device).putExtra("atmosphereState", (short) 0);
        Robolectric.buildActivity(WangGuanAtmosphereActivity.class, light).setup().get().findViewById(R.id.self_mode).performClick();
        assertTrue("the light was not switched on", StandIns.idleUntil(() -> gateway.getState()[2] == 1, 8000));
    }
}
