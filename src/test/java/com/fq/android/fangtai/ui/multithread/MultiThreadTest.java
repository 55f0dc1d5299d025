package com.fq.android.fangtai.ui.multithread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The multi-recipe menus from the operate position; each menu opens just its own
 * dishes (the recipe module's query by their ids), and the chosen ones go to the cooking flow with their devices.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiThreadTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void eachMenuOpensItsOwnDishesAndTheChosenGoToCooking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MultiThreadRecipeActivity screen = Robolectric.buildActivity(MultiThreadRecipeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.multicook_recyclerview);
        assertTrue("no menus shown", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 3, 15000));
        List<MultiThreadRecipe> menus = MultiThreadRecipeManage.getInstance().getmRecipeList();
        assertTrue("the menus' dishes did not come", StandIns.idleUntil(() -> menus.stream().allMatch(m -> m.getRecipesBeans() != null), 15000));
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays out its rows: each as high as its content
        assertEquals("a menu fills the screen", 3, list.getChildCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("三五分钟快手餐", ((TextView) list.getChildAt(0).findViewById(R.id.multi_recipe_name)).getText().toString());

        assertEquals(Arrays.asList("清蒸鲈鱼", "番茄炒蛋"), dishes(open(app, list, 0)));
        MultiThreadMenuDetailActivity tea = open(app, list, 2);
        assertEquals(Arrays.asList("烤鸡翅", "蒸蛋羹"), dishes(tea));

        // None chosen: nothing to start. All chosen: the cooking flow lists them, each with its device.
        assertFalse(tea.findViewById(R.id.multirecipe_cookflow_start).isEnabled());
        tea.findViewById(R.id.multirecipe_item_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce ends on the main looper
        tea.findViewById(R.id.multirecipe_cookflow_start).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeCookflowActivity.class.getName(), next.getComponent().getClassName());
        RecipeCookflowActivity flow = Robolectric.buildActivity(RecipeCookflowActivity.class, next).setup().get();
        List<String> devices = texts((RecyclerView) flow.findViewById(R.id.multicook_recyclerview), R.id.text_of_cooking_time_item);
        assertEquals(2, devices.size());
        assertTrue(devices.get(0).startsWith("烤箱"));
        assertTrue(devices.get(1).startsWith("蒸箱"));
    }

    private static MultiThreadMenuDetailActivity open(Application app, RecyclerView list, int menu) {
        list.scrollToPosition(menu);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A finger on the menu's name, given to its row as the screen gives it.
        View row = list.findViewHolderForAdapterPosition(menu).itemView, name = row.findViewById(R.id.multi_recipe_name);
        int[] r = new int[2], n = new int[2];
        row.getLocationInWindow(r);
        name.getLocationInWindow(n);
        long t = SystemClock.uptimeMillis();
        float x = n[0] - r[0] + 1, y = n[1] - r[1] + 1;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the menu opened nothing", next);
        assertEquals(menu, next.getIntExtra("position", -1));
        return Robolectric.buildActivity(MultiThreadMenuDetailActivity.class, next).setup().get();
    }

    private static List<String> dishes(MultiThreadMenuDetailActivity detail) {
        return texts((RecyclerView) detail.findViewById(R.id.multirecipe_item_recyclerview), R.id.multi_recipe_name);
    }

    /** The text of that view in each row of the list, each row scrolled to and laid out. */
    private static List<String> texts(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            out.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }
}
