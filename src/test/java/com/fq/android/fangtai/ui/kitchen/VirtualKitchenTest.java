/*
 * Opens VirtualKitchenActivity with no extras and checks what it builds on its own: the title, two
 * grids of virtual devices and one gateway row. It then follows a tap on that row to the gateway
 * screen. Device and gateway data are read only from the built views.
 */
package com.fq.android.fangtai.ui.kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.wangguan.GateWayMainAct;
import com.fq.android.fangtai.view.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The virtual kitchen shows the Kitchen tab with the virtual devices and gateway. */
@RunWith(RobolectricTestRunner.class)
public class VirtualKitchenTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void virtualKitchenListsVirtualDevicesAndOpensTheVirtualGateway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the home tab's kitchen-theatre entry opens it: no extras, no account needed.
        VirtualKitchenActivity kitchen = Robolectric.buildActivity(VirtualKitchenActivity.class,
                new Intent(app, VirtualKitchenActivity.class)).setup().get();
        // Lets the screen run its pending and delayed work for 600 ms; the condition never holds,
        // so the result is ignored.
        SignedIn.advanceUntil(() -> false, 600);
        assertEquals(kitchen.getString(R.string.virtual_experience),
                ((TitleBar) kitchen.findViewById(R.id.fgt_kitchen_title)).getCenterText().getText().toString());
        GridView cooking = (GridView) kitchen.findViewById(R.id.delicious_gridview);
        GridView cleaning = (GridView) kitchen.findViewById(R.id.safe_clean_gridview);
        assertEquals(7, cooking.getAdapter().getCount());
        assertEquals(5, cleaning.getAdapter().getCount());
        // Every item in both grids must be flagged virtual and carry a MAC address starting with
        // VIRTUAL.
        for (GridView grid : new GridView[]{cooking, cleaning}) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                FotileDevice device = (FotileDevice) grid.getAdapter().getItem(i);
                assertTrue(device.isVirtual() && device.xDevice.getMacAddress().startsWith("VIRTUAL"));
            }
        }

        RecyclerView gateways = (RecyclerView) kitchen.findViewById(R.id.ikcc_recycleview);
        // The RecyclerView creates no children until measured and laid out; one child then means
        // one gateway.
        gateways.measure(0, 0);
        gateways.layout(0, 0, 1000, 2000);
        assertEquals(1, gateways.getChildCount());
        assertEquals("23", ((TextView) gateways.getChildAt(0).findViewById(R.id.pm_value)).getText().toString());
        // Drops intents left on the application by earlier work so the next read returns this
        // tap's intent.
        shadowOf(app).clearNextStartedActivities();
        gateways.getChildAt(0).findViewById(R.id.kitchen_manager_connect_device_layout).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the gateway opened nothing", opened);
        assertEquals(GateWayMainAct.class.getName(), opened.getComponent().getClassName());
        // The gateway screen learns which device to show from the DEVICE_MAC extra.
        assertEquals("VIRTUAL00007", opened.getStringExtra("DEVICE_MAC"));
    }
}
