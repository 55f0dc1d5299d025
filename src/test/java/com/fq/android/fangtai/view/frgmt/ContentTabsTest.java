package com.fq.android.fangtai.view.frgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.view.CollegeSiteListActivity2;
import com.fq.android.fangtai.view.LifeLogTopicListActivity;
import com.fq.android.fangtai.view.LiveShowListActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.SearchActivity;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1, 2 and 7 of CONTENT: the Home, College and Life-log tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    private static Fragment tab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
        return ((MainActivity.MyAdapter) pager.getAdapter()).getItem(index);
    }

    private static int count(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsServerContentAndOpensItsScreens() throws Exception {
        final View home = tab(2).getView();
        // Three activities arrive; the last is dropped. Three goods, two home banner ads.
        assertTrue("activities", StandIns.idleUntil(() -> count(home, R.id.home_page_hot_activies) == 2, 10000));
        assertEquals(3, count(home, R.id.home_page_recommend_goods_list));
        View menu = home.findViewById(R.id.home_page_recommend_menu);
        assertEquals("清蒸鲈鱼", ((TextView) menu.findViewById(R.id.horizon_imgs_fst_long)).getText().toString());
        assertEquals(3, count(menu, R.id.horizon_imgs_list));

        Banner banner = (Banner) home.findViewById(R.id.home_page_banner);
        assertTrue("banner", StandIns.idleUntil(() -> pager(banner).getAdapter() != null, 5000));
        assertEquals("2 images and 2 wrap pages", 4, pager(banner).getAdapter().getCount());
        next();
        pager(banner).getChildAt(0).performClick();
        Intent web = next();
        assertNotNull("a banner opens nothing", web);
        assertEquals(WebViewHelpActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/h5/ad/"));

        RecyclerView grid = (RecyclerView) home.findViewById(R.id.home_page_apps_grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LiveShowListActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.search_top_edit_btn).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void collegeTabShowsTheCityAndOpensTheVenueChooser() throws Exception {
        Fragment college = tab(1);
        final TextView city = (TextView) college.getView().findViewById(R.id.left_textview);
        assertTrue("city label", StandIns.idleUntil(() -> "杭州市".equals(city.getText().toString()), 10000));
        next();
        city.performClick();
        Intent chooser = next();
        assertEquals(CollegeSiteListActivity2.class.getName(), chooser.getComponent().getClassName());

        // The chooser lists the two top venues; picking one returns it to the tab.
        Activity site = Robolectric.buildActivity(CollegeSiteListActivity2.class, chooser).setup().get();
        final View root = site.getWindow().getDecorView();
        assertTrue("venues", StandIns.idleUntil(() -> count(root, R.id.current_college_site_stores_list) == 2, 10000));
        RecyclerView stores = (RecyclerView) root.findViewById(R.id.current_college_site_stores_list);
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(site.isFinishing());
        Intent picked = shadowOf(site).getResultIntent();
        assertEquals("1", picked.getStringExtra("From"));
        assertEquals("西湖体验馆", picked.getStringExtra("StoreName"));
    }

    @Test
    public void lifeLogTabShowsItsSectionsAndOpensTheTopicList() throws Exception {
        final View life = tab(3).getView();
        assertTrue("sections", StandIns.idleUntil(() -> titles(life).size() == 4, 10000));
        assertEquals("[精选, 厨房生活, 话题, 达人说]", titles(life).toString());
        ViewGroup container = (ViewGroup) life.findViewById(R.id.life_log_container);
        next();
        container.getChildAt(1).findViewById(R.id.vertical_imgs_list_more_btn).performClick();
        Intent topics = next();
        assertEquals(LifeLogTopicListActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals(1, topics.getIntExtra("TYPE", 0));
        assertEquals("精选", topics.getStringExtra("TITLE"));

        // The topic list shows the section's two articles (position 1).
        Activity list = Robolectric.buildActivity(LifeLogTopicListActivity.class, topics).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue("topics", StandIns.idleUntil(() -> count(root, R.id.current_college_site_activities_list) == 2, 10000));
    }

    private static ViewPager pager(Banner banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("the banner has no pager");
    }

    private static List<String> titles(View life) {
        List<String> out = new ArrayList<>();
        ViewGroup container = (ViewGroup) life.findViewById(R.id.life_log_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View title = container.getChildAt(i).findViewById(R.id.vertical_imgs_fst_txt);
            if (title != null) {
                out.add(((TextView) title).getText().toString());
            }
        }
        return out;
    }
}
