package com.fq.android.fangtai.ui.device.waterfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.waterpurifier.FilterDetailsActivity;
import com.fq.android.fangtai.ui.device.waterpurifier.WaterPurifierActivity;
import com.fq.android.fangtai.ui.device.waterpurifier.WaterStatisticsActivity;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        filter.press(25, 3); // organics 3
        FotileDevice device = DevCleanTestAccess.connected(FILTER);
        WaterFilterActivity2 screen = filterScreen(device);
        TextView flush = (TextView) screen.findViewById(R.id.clean_tv);
        // Status byte 1 is read as 0 or 1 before the tap, and the expected label follows from it.
        // A tap turns it to 1 - before: for example, 0 becomes 1 and the label becomes the
        // flushing string.
        int before = filter.getState()[1];
        String flushing = screen.getString(R.string.water_flushing);
        String idle = screen.getString(R.string.water_flush);
        assertTrue(StandIns.idleUntil(() -> flush.getText().toString().equals(before == 1 ? flushing : idle), 5000));
        TextView organics = (TextView) screen.findViewById(R.id.modedata_text_center_tv1);
        assertTrue("the organics do not show", StandIns.idleUntil(() -> "有机物 3".equals(organics.getText().toString()), 5000));

        screen.findViewById(R.id.clean_layout).performClick();
        assertTrue("the filter did not change its flushing", StandIns.idleUntil(() -> filter.getState()[1] == 1 - before, 5000));
        assertTrue("the screen does not show it", StandIns.idleUntil(() -> flush.getText().toString().equals(before == 0 ? flushing : idle), 5000));
        assertEquals(1 - before, ((WaterFilterMsg) device.deviceMsg).waterfilterState);
    }

    @Test
    public void purifierShowsTheWaterQualityAndOpensCartridgeAndStatistics() throws Exception {
        ApplianceStandIn.Device filter = DevCleanTestAccess.standIn(FILTER);
        filter.press(21, 88); // TDS 88
        filter.press(29, 12); // pure water flow 12
        FotileDevice device = DevCleanTestAccess.connected(FILTER);
        WaterPurifierActivity screen = DevCleanTestAccess.setupStill(WaterPurifierActivity.class,
                DevCleanTestAccess.open(WaterPurifierActivity.class, device), R.id.water_purifier_rotation);
        TextView tds = (TextView) screen.findViewById(R.id.tv_data_center);
        assertTrue("the purifier's TDS does not show", StandIns.idleUntil(() -> "88".equals(tds.getText().toString()), 5000));
        assertEquals("净水流量 12", ((TextView) screen.findViewById(R.id.tv_data_bottom)).getText().toString());
        // Its ring would spin without end if a later test of this class flushed the filter.
        EventBus.getDefault().unregister(screen);

        screen.findViewById(R.id.chip03).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilterDetailsActivity.class.getName(), details.getComponent().getClassName());
        FilterDetailsActivity cartridges = Robolectric.buildActivity(FilterDetailsActivity.class, details).setup().get();
        ViewPager pages = (ViewPager) cartridges.findViewById(R.id.main_viewpager);
        // The cartridge screen has five pages, and opening it from chip03 lands on index 2, the
        // third page.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());

        screen.findViewById(R.id.tv_data_bottom).performClick();
        Intent statistics = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        WaterStatisticsActivity chart = Robolectric.buildActivity(WaterStatisticsActivity.class, statistics).setup().get();
        assertTrue(((ViewPager) chart.findViewById(R.id.main_viewpager)).getAdapter().getCount() > 0);
    }

    @Test
    public void statisticsShowTheWaterTheFilterCleanedThisWeek() throws Exception {
        ApplianceStandIn.Device filter = DevCleanTestAccess.standIn(FILTER);
        FotileDevice device = DevCleanTestAccess.connected(FILTER);
        WaterFilterActivity2 screen = filterScreen(device);
        // Its water counter (status bytes 22 and 23) reads 30 l, then 42 l, each time it is told to flush.
        assertEquals("30", flushedWeek(screen, filter, 30));
        // The second run shows 42, the counter's current reading, not 30 + 42.
        assertEquals("42", flushedWeek(screen, filter, 42));

        // A filter the cloud does not know has no water to show.
        XDevice unknown = new XDevice("FC0000000001", FILTER);
        // The unknown device is added only to the local device list. Its statistics are opened by
        // MAC without any flush and must show "0".
        unknown.setDeviceId(99999);
        FotileDevices.getInstance().add(new FotileDevice(unknown));
        assertEquals("0", week(new Intent(RuntimeEnvironment.getApplication(), WaterFilterWorkDataCount.class)
                .putExtra("DEVICE_MAC", unknown.getMacAddress())));
    }

    @Test
    public void chipDetailOpenedAtTheThirdCartridgeMarksTheThirdDot() throws Exception {
        FotileDevice device = DevCleanTestAccess.connected(FILTER);
        ActivityController<ChipDetailActivity> controller = Robolectric.buildActivity(ChipDetailActivity.class,
                DevCleanTestAccess.open(ChipDetailActivity.class, device).putExtra("CHIP_PAGE", 2)).setup();
        View dot = controller.get().findViewById(R.id.cur_dot);
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.contentPager)).getCurrentItem());
        // The expected offset is two dot widths per page step, so page 2 gives 4 widths. A delta
        // of 0 requires an exact match.
        assertEquals(4 * dot.getWidth(), dot.getTranslationX(), 0f);
        controller.pause().stop().destroy();
    }

    private static WaterFilterActivity2 filterScreen(FotileDevice device) {
        return Robolectric.buildActivity(WaterFilterActivity2.class,
                DevCleanTestAccess.open(WaterFilterActivity2.class, device).putExtra("isVirtual", false)).setup().get();
    }

    /** Sets the filter's counter, flushes it from its screen and opens its statistics from there: this week's total. */
    private static String flushedWeek(WaterFilterActivity2 screen, ApplianceStandIn.Device filter, int litres) throws Exception {
        // The litre count is split big-endian over bytes 22 and 23: 30 becomes 0 and 30, and 300
        // would become 1 and 44.
        filter.press(22, litres >> 8);
        filter.press(23, litres & 0xFF);
        // The count is taken before the tap, so only a 0x31 command sent after it counts as the
        // flush.
        int sent = filter.received.size();
        screen.findViewById(R.id.clean_layout).performClick();
        assertTrue("no flush", StandIns.idleUntil(() -> filter.received.stream().skip(sent).anyMatch(c -> c == 0x31), 5000));
        screen.findViewById(R.id.water_quantity_layout).performClick();
        Intent statistics = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterFilterWorkDataCount.class.getName(), statistics.getComponent().getClassName());
        return week(statistics);
    }

    private static String week(Intent statistics) throws Exception {
        WaterFilterWorkDataCount chart = Robolectric.buildActivity(WaterFilterWorkDataCount.class, statistics).setup().get();
        // The condition is never true, so this always waits the full 1.5 s and ignores the result.
        // This gives the chart time to load before its total is read.
        StandIns.idleUntil(() -> false, 1500);
        return ((TextView) chart.findViewById(R.id.water_count)).getText().toString();
    }
}
