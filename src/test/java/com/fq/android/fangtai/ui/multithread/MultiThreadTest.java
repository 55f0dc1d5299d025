package com.fq.android.fangtai.ui.multithread;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11 of the recipes part: the multi-recipe menus from the operate position, one opened. */
@RunWith(RobolectricTestRunner.class)
public class MultiThreadTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void menusShowAndOneOpensItsDishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MultiThreadRecipeActivity screen = Robolectric.buildActivity(MultiThreadRecipeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.multicook_recyclerview);
        assertTrue("no menus shown", StandIns.idleUntil(() -> list.getAdapter().getItemCount() > 0, 15000));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.multi_recipe_name);
        assertEquals("清蒸鲈鱼", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.layoutRecipeItem).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the menu opened nothing", next);
        assertEquals(MultiThreadMenuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("position", -1));
    }
}
