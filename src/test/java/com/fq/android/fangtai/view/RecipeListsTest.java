/*
 * Checks two recipe screens under Robolectric. The recommended list is started as the home page
 * starts it, and a click on its first tile must start WebViewHelpActivity with that recipe's id
 * and page url. MenuActivity is opened by recipe id, and its name, ingredient, step and
 * smart-cooking lists must match each recipe. Texts are read with RecipeBrowseTest.texts, and
 * lists are laid out by hand before their child views are read.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.utils.MIntentUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page's "more recommended recipes" list, one recipe opened; a recipe's own page. */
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
        // Without an explicit measure and layout the grid has no child views to read or click.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        assertTrue(RecipeBrowseTest.texts(grid.getChildAt(0)).contains("清蒸鲈鱼"));
        assertTrue(RecipeBrowseTest.texts(list.getWindow().getDecorView()).contains("推荐菜谱"));

        grid.getChildAt(0).performClick();
        // The tile's click only records the intent; the application's shadow hands it back here.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the recipe opened nothing", next);
        assertEquals(WebViewHelpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("recipeId"));
        assertTrue(next.getStringExtra("url").contains("/h5/recipe/r1.html"));
    }

    @Test
    public void recipePageShowsTheRecipeAskedFor() throws Exception {
        MenuActivity fish = page("r1");
        assertTrue("the recipe is not shown", StandIns.idleUntil(() -> "清蒸鲈鱼".equals(text(fish, R.id.menu_info_name)), 10000));
        // Recipe r1 is expected to have 2 ingredients and 3 steps.
        assertEquals(2, ((RecyclerView) fish.findViewById(R.id.menu_info_materials_rcv)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) fish.findViewById(R.id.menu_info_steps_rcv)).getAdapter().getItemCount());

        MenuActivity egg = page("5b0e9c0f1a2b3c4d5e6f7a05");
        assertTrue("the recipe is not shown", StandIns.idleUntil(() -> "蒸蛋羹".equals(text(egg, R.id.menu_info_name)), 10000));
        assertEquals("一键智能蒸制", text(egg, R.id.menu_info_instructions));
        assertEquals(2, ((RecyclerView) egg.findViewById(R.id.menu_info_smart_rcv)).getAdapter().getItemCount());

        MenuActivity none = page("r404");
        // The condition never holds, so this only lets 1000 pass for any answer to arrive; the
        // unknown id r404 must leave the name empty.
        StandIns.idleUntil(() -> false, 1000);
        assertEquals("", text(none, R.id.menu_info_name));
    }

    /**
     * A bare activity is only the context for MIntentUtil; the remaining intent arguments are
     * empty.
     */
    private static MenuActivity page(String id) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(MenuActivity.class, MIntentUtil.makeMenuActivityIntent(from, id, "", "", "", "")).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
