package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.view.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 8 of the recipes part: my recipes, one tab per review state. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void showsTheFourReviewStates() {
        MyRecipesActivity screen = Robolectric.buildActivity(MyRecipesActivity.class).setup().get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.act_tablayout_tab);
        int[] titles = {R.string.approved, R.string.approving, R.string.approved_fail, R.string.drafts};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(screen.getString(titles[i]), String.valueOf(tabs.getTabAt(i).getText()));
        }
    }

    @Test
    public void theFilterReachesTheTabOutsideThePagerAndItShowsItWhenSwitchedBack() throws Exception {
        SignedIn.login();
        int[] saved = {0};
        for (int type = 1; type <= 2; type++) {
            RecipesBean recipe = new RecipesBean();
            recipe.setName(type == 1 ? "清蒸鲈鱼" : "番茄炒蛋");
            recipe.setType(type);
            recipe.setStatus(1);
            CoreHttpApi.saveRecipes(recipe, new FotileRequestCallBack() {
                @Override
                public void onResponse(int code, String response) {
                    saved[0]++;
                }
            });
        }
        assertTrue("not saved", StandIns.idleUntil(() -> saved[0] == 2, 10000));
        MyRecipesActivity screen = Robolectric.buildActivity(MyRecipesActivity.class).setup().get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.act_tablayout_tab);
        Fragment tab = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue("my recipes not listed", StandIns.idleUntil(() -> approved(tab).size() == 2, 10000));

        int[] filters = {R.id.recipes_smart, R.id.recipes_ordinary};
        String[] shown = {"番茄炒蛋", "清蒸鲈鱼"};
        for (int i = 0; i < filters.length; i++) {
            RecyclerView left = (RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy);
            // On the drafts tab the approved tab is outside the pager's range: its view is gone when the filter's reply
            // lands. (Tab by tab: a longer jump keeps the pages until its scroll ends, which Robolectric never draws.)
            tabs.getTabAt(1).select();
            tabs.getTabAt(3).select();
            assertEquals(null, tab.getView());
            screen.titleBar.getRightItem().performClick();
            screen.popupWindow.getContentView().findViewById(filters[i]).performClick();
            assertTrue("no reply on the approved tab", StandIns.idleUntil(() -> left.getAdapter().getItemCount() == 1, 10000));
            tabs.getTabAt(0).select();
            String name = shown[i];
            assertTrue(approved(tab).toString(), StandIns.idleUntil(() -> approved(tab).equals(Collections.singletonList(name)), 10000));
        }

        // Signed out, a filter sends no query: the login screen opens.
        MyApplication.getInstance().logout();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.titleBar.getRightItem().performClick();
        screen.popupWindow.getContentView().findViewById(R.id.recipes_all).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The names that the approved tab lists. */
    private static List<String> approved(Fragment tab) {
        List<String> names = new ArrayList<>();
        RecyclerView list = tab.getView() == null ? null : (RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy);
        if (list == null) {
            return names;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }
}
