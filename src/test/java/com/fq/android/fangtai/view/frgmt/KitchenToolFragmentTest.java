package com.fq.android.fangtai.view.frgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerActivity;
import com.fq.android.fangtai.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kitchen job 1: the Kitchen tab lists the current home's devices and opens each one's screen. */
@RunWith(RobolectricTestRunner.class)
public class KitchenToolFragmentTest {

    /** A steamer that the tab lists among its cooking devices (FotileDevices.getDeliciousDevices). */
    private static final String IMPERIAL_STEAMER = "a5835195100b4515a9a395df55204d5f";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void kitchenTabListsTheHomesDeviceAndOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        String mac = SignedIn.addDevice(IMPERIAL_STEAMER, new Intent[1]);
        shadowOf(app).clearNextStartedActivities();

        Intent intent = new Intent(app, MainActivity.class).putExtra("currentPage", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        KitchenToolFragment kitchen = (KitchenToolFragment) ((MainActivity.MyAdapter)
                ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_ViewPager)).getAdapter()).getItem(4);
        GridView grid = (GridView) kitchen.getView().findViewById(R.id.delicious_gridview);
        assertTrue("the tab lists no device", SignedIn.advanceUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000));
        int at = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (mac.equals(((FotileDevice) grid.getAdapter().getItem(i)).xDevice.getMacAddress())) {
                at = i;
            }
        }
        assertTrue("the added device is not listed", at >= 0);

        grid.performItemClick(null, at, at);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the device opened nothing", opened);
        assertEquals(ImperialSteamerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(mac, opened.getStringExtra("DEVICE_MAC"));
    }
}
