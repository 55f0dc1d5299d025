/*
 * Signs in, adds devices through SignedIn.addDevice, opens MainActivity on page 4 and takes the
 * Kitchen fragment from the pager adapter. One test waits for a steamer and a water heater to show
 * in their grids and taps each, expecting that device's screen and MAC. The other adds two
 * gateways and checks that tapping the connect area of each gateway row starts an activity for a
 * different one of the two MACs. tapOpens and position poll a grid's adapter for a MAC and tap the
 * item found.
 */
package com.fq.android.fangtai.view.frgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerActivity;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterActivity;
import com.fq.android.fangtai.view.MainActivity;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The Kitchen tab lists the current home's devices and opens each one's screen. */
@RunWith(RobolectricTestRunner.class)
public class KitchenToolFragmentTest {

    /** A water heater, which the tab lists among its cleaning devices (FotileDevices.getSafeCleanDevices). */
    private static final String WATER_HEATER = "1d665fd46a36432faab3e42477ef7b09";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void kitchenTabListsTheHomesDevicesOfEachKindAndOpensTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        String steamer = SignedIn.addDevice(SignedIn.C2I_STEAMER, new Intent[1]);
        String heater = SignedIn.addDevice(WATER_HEATER, new Intent[1]);
        // Drops whatever the login and the device additions started, so the queue holds only the
        // intents the taps start.
        shadowOf(app).clearNextStartedActivities();

        // The extra asks MainActivity to start on page 4, the same index getItem is called with
        // below.
        Intent intent = new Intent(app, MainActivity.class).putExtra("currentPage", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        KitchenToolFragment kitchen = (KitchenToolFragment) ((MainActivity.MyAdapter)
                ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_ViewPager)).getAdapter()).getItem(4);
        // The steamer is looked for in the delicious grid and the water heater in the safe-clean
        // grid.
        tapOpens((GridView) kitchen.getView().findViewById(R.id.delicious_gridview), steamer, C2iSteamerActivity.class);
        tapOpens((GridView) kitchen.getView().findViewById(R.id.safe_clean_gridview), heater, WaterHeaterActivity.class);
    }

    @Test
    public void eachGatewayRowOpensItsOwnGateway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        // A Set holds the two MACs so row order does not matter; two additions with the same MAC
        // would collapse to one element and fail the final equality.
        Set<String> gateways = new HashSet<>(Arrays.asList(SignedIn.addDevice(ApplianceStandIn.GATEWAY, new Intent[1]),
                SignedIn.addDevice(ApplianceStandIn.GATEWAY, new Intent[1])));
        shadowOf(app).clearNextStartedActivities();

        Intent intent = new Intent(app, MainActivity.class).putExtra("currentPage", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        KitchenToolFragment kitchen = (KitchenToolFragment) ((MainActivity.MyAdapter)
                ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_ViewPager)).getAdapter()).getItem(4);
        RecyclerView rows = (RecyclerView) kitchen.getView().findViewById(R.id.ikcc_recycleview);
        // The rows arrive after the tab is built, so the count is polled up to 10000.
        assertTrue("the tab does not list both gateways", SignedIn.advanceUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Rows are created and bound directly rather than laid out, so both rows get a view
            // whatever the list's size.
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            // Only the connect layout inside the row is tapped, and its intent is consumed at once
            // so the next pass reads its own.
            row.itemView.findViewById(R.id.kitchen_manager_connect_device_layout).performClick();
            opened.add(shadowOf(app).getNextStartedActivity().getStringExtra("DEVICE_MAC"));
        }
        // Equal sets mean each row opened a distinct gateway: if both rows opened one MAC, opened
        // would hold a single element.
        assertEquals("a gateway row opens another gateway", gateways, opened);
    }

    /** Waits for the device of that MAC in the grid, taps it and checks the screen it opens. */
    private static void tapOpens(GridView grid, String mac, Class<?> screen) throws Exception {
        // A one-element array lets the lambda hand out the found position, since a captured local
        // must be effectively final.
        int[] at = {-1};
        // The assignment inside the condition stores the position on the poll that succeeds, and
        // -1 keeps the wait going.
        assertTrue("the tab does not list " + mac, SignedIn.advanceUntil(() -> (at[0] = position(grid, mac)) >= 0, 10000));
        // A null view with the position passed as both position and id fires the grid's item-click
        // listener as a tap would.
        grid.performItemClick(null, at[0], at[0]);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the device opened nothing", opened);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(mac, opened.getStringExtra("DEVICE_MAC"));
    }

    private static int position(GridView grid, String mac) {
        // A missing adapter or an unlisted MAC gives -1; each item is cast to FotileDevice, so the
        // grid must hold only devices.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (mac.equals(((FotileDevice) grid.getAdapter().getItem(i)).xDevice.getMacAddress())) {
                return i;
            }
        }
        return -1;
    }
}
