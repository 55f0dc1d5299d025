package com.fq.android.fangtai.ui.device.new_dishwasher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DishWasherTest {

    private static final String Q8 = "9ff094db71904663bce50aa777ddca24";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void powerButtonSwitchesTheDishwasherAndTheGuideLoads() throws Exception {
        ApplianceStandIn.Device washer = DevCleanTestAccess.standIn(Q8);
        FotileDevice device = DevCleanTestAccess.connected(Q8);
        MyDishWasherActivity screen = DevCleanTestAccess.setupStill(MyDishWasherActivity.class,
                DevCleanTestAccess.open(MyDishWasherActivity.class, device), R.id.c2dishwash_img_rotation);
        View power = screen.findViewById(R.id.iv_openOrShutDown);
        RecyclerView guide = (RecyclerView) screen.findViewById(R.id.recyclerView_pro);
        // The product guide comes from the server's operate-position content (three items).
        assertTrue("the product guide did not load", StandIns.idleUntil(() -> guide.getAdapter().getItemCount() == 3, 8000));
        int before = washer.getState()[0] & 1;
        assertTrue(StandIns.idleUntil(() -> power.isSelected() == (before == 1), 5000));

        power.performClick();
        assertTrue("the dishwasher did not switch", StandIns.idleUntil(() -> (washer.getState()[0] & 1) == 1 - before, 5000));
        assertTrue("the screen does not show it", StandIns.idleUntil(() -> power.isSelected() == (before == 0), 5000));
        assertEquals(1 - before, ((Q8DishwasherMsg) device.deviceMsg).switchStatus);
    }
}
