package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
