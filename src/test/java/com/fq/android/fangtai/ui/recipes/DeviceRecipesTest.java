package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5 of the recipes part: a device's recipe library, its kinds from the recipe module, one kind opened. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecipesTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /** The row at that position, scrolled to and laid out (a row fills the list's height). */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void libraryListsTheKindsOfItsDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FotileDevice oven = DevCleanTestAccess.known("1607d6b3e2b004381607d6b3e2b04601");
        // The extras MicOvenActivity opens its local recipes with (any known device serves the screen).
        Intent intent = DevCleanTestAccess.open(DeviceRecipesSortsActivity.class, oven)
                .putExtra("ACTIVITY_TAG", "傻瓜菜谱").putExtra("ACTIVITY_TYPE", "微波炉-本地菜谱");
        DeviceRecipesSortsActivity sorts = Robolectric.buildActivity(DeviceRecipesSortsActivity.class, intent).setup().get();
        RecyclerView list = ((RefreshRecyclerview) sorts.findViewById(R.id.search_recyclerview)).getRecyclerView();
        assertTrue("no kinds shown", StandIns.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("微波蒸菜", ((TextView) row(list, 0).findViewById(R.id.recipe_main_classify_tv)).getText().toString());

        row(list, 1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the kind opened nothing", next);
        assertEquals(DeviceRecipesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rc32", next.getStringExtra("ACTIVITY_TYPE"));
        assertEquals(oven.xDevice.getMacAddress(), next.getStringExtra("DEVICE_MAC"));
    }
}
