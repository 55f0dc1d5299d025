/*
 * Loads AssortedMenuActivity2 and TopicMenuListActivity under Robolectric against StandIns and
 * reads what they show as text. One test follows a sub-category tile into its recipe list, then
 * reuses that Intent with other MAINID and TITLE extras. The other checks that a reused left-hand
 * row shows no marked bar. texts walks a view tree depth first, keeping the trimmed text of
 * visible TextViews, and HealthManagerTest uses it as well.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.helper.LoadingDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category screen and a category's recipe list (the recipes of that sub-category). */
@RunWith(RobolectricTestRunner.class)
public class RecipeBrowseTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void categoryOpensItsRecipeList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AssortedMenuActivity2 cats = Robolectric.buildActivity(AssortedMenuActivity2.class).setup().get();
        ListView right = (ListView) cats.findViewById(R.id.menu_lvmenu);
        // The right-hand list must show exactly two categories once they have loaded.
        assertTrue("no categories shown", StandIns.idleUntil(() -> right.getAdapter() != null && right.getAdapter().getCount() == 2, 10000));
        // With a null convertView the adapter makes a fresh row that is not attached to the list.
        View row = right.getAdapter().getView(0, null, right);
        assertEquals("家常菜", ((TextView) row.findViewById(R.id.type_name)).getText().toString());
        RecyclerView grid = (RecyclerView) row.findViewById(R.id.recyclerview);
        // A row outside the list is never laid out, so its RecyclerView has no children. It is
        // measured at 1080 wide with free height and laid out before the two tiles can be counted.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        assertEquals(2, grid.getChildCount());
        assertTrue(texts(grid.getChildAt(1)).contains("炒菜"));
        // Tile 1, 炒菜, must open TopicMenuListActivity with MAINID s2.
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the category opened nothing", next);
        assertEquals(TopicMenuListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s2", next.getStringExtra("MAINID"));

        List<String> fried = recipesOf(next);
        assertTrue(fried.contains("炒菜"));
        assertTrue(fried.containsAll(Arrays.asList("番茄炒蛋", "红烧排骨")));
        assertFalse(fried.contains("清蒸鲈鱼"));

        // Another category lists its own recipes; one that holds none lists nothing.
        List<String> steamed = recipesOf(next.putExtra("MAINID", "s1").putExtra("TITLE", "蒸菜"));
        assertTrue(steamed.containsAll(Arrays.asList("清蒸鲈鱼", "蒜蓉粉丝蒸扇贝", "蒸蛋羹")));
        assertFalse(steamed.contains("番茄炒蛋"));
        // s3 holds none of the recipes seen in the other categories, so its list must contain none
        // of them.
        List<String> bread = recipesOf(next.putExtra("MAINID", "s3").putExtra("TITLE", "面包"));
        assertFalse(bread.contains("清蒸鲈鱼") || bread.contains("番茄炒蛋") || bread.contains("烤鸡翅"));
    }

    @Test
    public void aChosenCategoryRowReusedForAnotherCategoryShowsNoMarkedBar() throws Exception {
        ActivityController<AssortedMenuActivity2> controller = Robolectric.buildActivity(AssortedMenuActivity2.class).setup();
        ListView left = (ListView) controller.get().findViewById(R.id.side_menu_lv);
        assertTrue("no categories shown", StandIns.idleUntil(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2, 10000));
        // The first category is chosen, then its row is handed back for the second one, as scrolling does.
        View row = left.getAdapter().getView(0, null, left);
        left.performItemClick(row, 0, 0);
        // Passing the chosen row as convertView mirrors what the list does when scrolling reuses a
        // row.
        View bar = left.getAdapter().getView(1, row, left).findViewById(R.id.left_view);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bar.getBackground()).getColor());
        // Runs the rest of the lifecycle so the activity is torn down.
        controller.pause().stop().destroy();
    }

    /** What TopicMenuListActivity shows once the category's recipes have come. */
    private static List<String> recipesOf(Intent intent) throws Exception {
        TopicMenuListActivity list = Robolectric.buildActivity(TopicMenuListActivity.class, intent).setup().get();
        // The list counts as loaded once LoadingDialog no longer shows.
        assertTrue("the list did not load", StandIns.idleUntil(() -> !LoadingDialog.isDlgShow(), 10000));
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.menu_topic_rcy);
        // Measures both ways with zero (UNSPECIFIED) and lays the grid out at 1000 by 5000, so its
        // items become children that texts can read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        List<String> shown = texts(list.getWindow().getDecorView());
        // The window's texts and the grid's texts are joined, so a text may appear twice; callers
        // check only contains.
        shown.addAll(texts(grid));
        return shown;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Null, invisible and gone views are skipped together with all their children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Blank or whitespace-only texts are left out. Button labels count, since Buttons are
            // TextViews.
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
