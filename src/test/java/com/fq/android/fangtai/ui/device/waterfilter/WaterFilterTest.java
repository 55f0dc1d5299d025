package com.fq.android.fangtai.ui.device.waterfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class WaterFilterTest {

    private static final String FILTER = "3a79406b78af4270abee028b62bd835d";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void flushButtonStartsFlushingTheFilter() throws Exception {
        ApplianceStandIn.Device filter = DevCleanTestAccess.standIn(FILTER);
        FotileDevice device = DevCleanTestAccess.connected(FILTER);
        WaterFilterActivity2 screen = Robolectric.buildActivity(WaterFilterActivity2.class,
                DevCleanTestAccess.open(WaterFilterActivity2.class, device).putExtra("isVirtual", false)).setup().get();
        TextView flush = (TextView) screen.findViewById(R.id.clean_tv);
        int before = filter.getState()[1];
        String flushing = screen.getString(R.string.water_flushing);
        String idle = screen.getString(R.string.water_flush);
        assertTrue(StandIns.idleUntil(() -> flush.getText().toString().equals(before == 1 ? flushing : idle), 5000));

        screen.findViewById(R.id.clean_layout).performClick();
        assertTrue("the filter did not change its flushing", StandIns.idleUntil(() -> filter.getState()[1] == 1 - before, 5000));
        assertTrue("the screen does not show it", StandIns.idleUntil(() -> flush.getText().toString().equals(before == 0 ? flushing : idle), 5000));
        assertEquals(1 - before, ((WaterFilterMsg) device.deviceMsg).waterfilterState);
    }
}
