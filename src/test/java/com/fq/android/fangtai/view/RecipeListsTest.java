package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2 of the recipes part: the home page's "more recommended recipes" list, one recipe opened. */
@RunWith(RobolectricTestRunner.class)
public class RecipeListsTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void recommendedListShowsRecipesAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the home page's "more" of its recommended recipes starts it.
        Intent intent = new Intent(app, MenuMoreListActivity.class).putExtra("TITLE", "推荐菜谱").putExtra("MAINID", "22");
        MenuMoreListActivity list = Robolectric.buildActivity(MenuMoreListActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.menu_topic_rcy);
        assertTrue("no recipes shown", StandIns.idleUntil(() -> grid.getAdapter().getItemCount() > 0, 10000));
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        assertTrue(RecipeBrowseTest.texts(grid.getChildAt(0)).contains("清蒸鲈鱼"));
        assertTrue(RecipeBrowseTest.texts(list.getWindow().getDecorView()).contains("推荐菜谱"));

        grid.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the recipe opened nothing", next);
        assertEquals(WebViewHelpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("recipeId"));
        assertTrue(next.getStringExtra("url").contains("/h5/recipe/r1.html"));
    }
}
