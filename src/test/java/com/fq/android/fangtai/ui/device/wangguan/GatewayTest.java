package com.fq.android.fangtai.ui.device.wangguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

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
public class GatewayTest {

    private static final String HOOD = "f1294dcf03b14acc906ef163c57cb356";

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
        assertTrue("the gateway's status did not show", StandIns.idleUntil(() -> "35".equals(pm.getText().toString()), 8000));
        assertEquals("50%", ((TextView) screen.findViewById(R.id.dampness_value)).getText().toString());
        assertEquals("优", ((TextView) screen.findViewById(R.id.air_status_text)).getText().toString());
        assertTrue("the sub-device did not show", StandIns.idleUntil(() -> list.getAdapter().getCount() == 1, 8000));
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_name_normal);
        assertTrue(name.getText().toString(), name.getText().toString().startsWith(FotileDevice.getDefaultName(HOOD) + "-"));
    }

    @Test
    public void offlineGatewayListsReasonsAndReconnects() throws Exception {
        FotileDevice device = DevCleanTestAccess.known(ApplianceStandIn.GATEWAY);
        device.state = -2;
        OfflineReasonList screen = Robolectric.buildActivity(OfflineReasonList.class, DevCleanTestAccess.open(OfflineReasonList.class, device)).setup().get();
        ListView reasons = (ListView) screen.findViewById(R.id.offline_reason_list);
        assertTrue(reasons.getAdapter().getCount() > 0);
        assertTrue("the gateway was not reconnected", StandIns.idleUntil(() -> device.state == -3, 8000));
    }
}
