/*
 * Builds MainActivity, switches its pager to one tab and drives that tab's fragment against the
 * content StandIns.start sets up once for the class. The tests cover Home (list counts, banner,
 * apps grid and search), College (city label, venue drop-down, the venue chooser's result fed back
 * through onActivityResult, and a refused venue heard on the EventBus), the older college page and
 * venue list, Life-log with its topic list, and the newcomer-task adapter. Helpers read item
 * counts, section titles and class names straight from the adapters. next() pops the application's
 * started-activity queue, so each call consumes one intent.
 */
package com.fq.android.fangtai.view.frgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.view.CollegeSiteListActivity;
import com.fq.android.fangtai.view.CollegeSiteListActivity2;
import com.fq.android.fangtai.view.LifeLogTopicListActivity;
import com.fq.android.fangtai.view.LiveShowListActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.SearchActivity;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.youth.banner.Banner;

import de.greenrobot.event.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The Home, College and Life-log tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    private static Fragment tab(int index) {
        // Each call builds a new MainActivity with an empty Intent and then takes the fragment
        // from the pager adapter's getItem for the same index.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
        // Passing false switches pages without a smooth scroll, so the switch is complete when the
        // call returns.
        pager.setCurrentItem(index, false);
        return ((MainActivity.MyAdapter) pager.getAdapter()).getItem(index);
    }

    private static int count(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        // Answers -1 rather than 0 while no adapter is set, so a wait on a count can tell an empty
        // list from one not yet filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent next() {
        // Starts are read from the Application's shadow, so this sees intents started from any
        // activity; Robolectric returns null when the queue is empty.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsServerContentAndOpensItsScreens() throws Exception {
        // Index 2 is the Home tab in MainActivity's pager, as the Home views found below show.
        final View home = tab(2).getView();
        // Three activities arrive; the last is dropped. Three goods, two home banner ads.
        assertTrue("activities", StandIns.idleUntil(() -> count(home, R.id.home_page_hot_activies) == 2, 10000));
        assertEquals(3, count(home, R.id.home_page_recommend_goods_list));
        View menu = home.findViewById(R.id.home_page_recommend_menu);
        assertEquals("清蒸鲈鱼", ((TextView) menu.findViewById(R.id.horizon_imgs_fst_long)).getText().toString());
        // The horizontal menu list is counted separately from its first title, which sits outside
        // the list.
        assertEquals(7, count(menu, R.id.horizon_imgs_list));

        Banner banner = (Banner) home.findViewById(R.id.home_page_banner);
        // getRefreshableView is the scrollable view inside the pull-to-refresh wrapper, so finding
        // the banner through it shows the banner lives inside that scroll view.
        View scroll = ((PullToRefreshBase<?>) home.findViewById(R.id.home_page_content)).getRefreshableView();
        assertEquals("the page scrolls in its refresh frame", banner, scroll.findViewById(R.id.home_page_banner));
        assertTrue("banner", StandIns.idleUntil(() -> pager(banner).getAdapter() != null, 5000));
        // The youth Banner adds one wrap-around page at each end of its pager, so two ad images
        // give a page count of 4.
        assertEquals("2 images and 2 wrap pages", 4, pager(banner).getAdapter().getCount());
        // Drains any intent queued while the tab was set up, so the next() after the tap returns
        // only what the banner started.
        next();
        pager(banner).getChildAt(0).performClick();
        Intent web = next();
        assertNotNull("a banner opens nothing", web);
        assertEquals(WebViewHelpActivity.class.getName(), web.getComponent().getClassName());
        // Only a /h5/ad/ prefix is required, so the check holds whichever ad page child 0 happens
        // to show.
        assertTrue(web.getStringExtra("url").contains("/h5/ad/"));

        RecyclerView grid = (RecyclerView) home.findViewById(R.id.home_page_apps_grid);
        // Position 0 of the apps grid is expected to open the live-show list.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LiveShowListActivity.class.getName(), next().getComponent().getClassName());
        // The search button sits in the tab's top bar and must open SearchActivity.
        home.findViewById(R.id.search_top_edit_btn).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheSmartRecipesItFills() throws Exception {
        View intel = tab(2).getView().findViewById(R.id.home_page_intel_menu);
        TextView first = (TextView) intel.findViewById(R.id.horizon_imgs_fst_long);
        // Waits only for the first smart-recipe title to be filled, then checks visibility
        // separately, since the text could be set while the section stays hidden.
        assertTrue("no smart recipes", StandIns.idleUntil(() -> first.getText().length() > 0, 10000));
        assertEquals("the smart recipes are hidden", View.VISIBLE, intel.getVisibility());
    }

    @Test
    public void collegeTabShowsTheCityOfTheLocationOrVenueWithItsClasses() throws Exception {
        // An empty CityCode puts the tab in the no-city state before it is built, which is what
        // the fallback below depends on.
        MyApplication.CityCode = "";
        Fragment college = tab(1);
        final View root = college.getView();
        final TextView city = (TextView) root.findViewById(R.id.left_textview);
        // No fix at start: the city nearest to the fallback place, with its classes.
        assertTrue("city label", StandIns.idleUntil(() -> "杭州市".equals(city.getText().toString())
                && classes(root).contains("中式蒸菜课"), 10000));
        // A class that later shows for the other city's venue must not appear before any venue is
        // picked.
        assertFalse(classes(root).contains("本帮菜实战"));
        // The venue count opens the venue drop-down from a touch.
        TextView venues = (TextView) root.findViewById(R.id.store_info_textview);
        // The label is matched against a pattern rather than a fixed number, so the check does not
        // depend on how many venues there are.
        assertTrue("venue count", StandIns.idleUntil(() -> venues.getText().toString().matches("共\\d+家体验店"), 10000));
        StandIns.touch(venues);
        // getLatestPopupWindow is read from the application's shadow, so it finds the drop-down
        // whatever context showed it.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no venue drop-down", menu != null && menu.isShowing());
        // The drop-down is dismissed and the queue drained so that the next intent is the one
        // started by the city label.
        menu.dismiss();
        next();
        city.performClick();
        Intent chooser = next();
        assertEquals(CollegeSiteListActivity2.class.getName(), chooser.getComponent().getClassName());

        // A venue of the chooser: its city, and that venue's classes.
        Activity site = Robolectric.buildActivity(CollegeSiteListActivity2.class, chooser).setup().get();
        // The chooser is built from the very intent the tab started, so it sees the same extras;
        // two venues are expected in its store list.
        assertTrue("venues", StandIns.idleUntil(() -> count(site.getWindow().getDecorView(), R.id.current_college_site_stores_list) == 2, 10000));
        RecyclerView stores = (RecyclerView) site.findViewById(R.id.current_college_site_stores_list);
        // Position 1 is the second venue; its click finishes the chooser with a result intent
        // carrying StoreName and the extras the tab reads.
        stores.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(site.isFinishing());
        Intent picked = shadowOf(site).getResultIntent();
        assertEquals("静安体验馆", picked.getStringExtra("StoreName"));
        // The result is handed to the fragment directly with request code 1000, the same code
        // every later delivery in this test uses.
        college.onActivityResult(1000, Activity.RESULT_OK, picked);
        // classes() returns List.toString, so the expectation is the bracketed, comma-separated
        // names in adapter order.
        assertTrue("venue", StandIns.idleUntil(() -> classes(root).equals("[本帮菜实战, 海派点心课]"), 10000));
        assertEquals("上海市", city.getText().toString());

        // The current location, now by the other city.
        MyApplication.currentLat = 30.2;
        // A new chooser built below reads these static coordinates when its now-location row is
        // tapped.
        MyApplication.currentLng = 120.1;
        Activity here = Robolectric.buildActivity(CollegeSiteListActivity2.class, chooser).setup().get();
        // The now-location row finishes the chooser with a location result instead of a venue, and
        // that result goes back to the same fragment.
        here.findViewById(R.id.now_location_layout).performClick();
        college.onActivityResult(1000, Activity.RESULT_OK, shadowOf(here).getResultIntent());
        assertTrue("location", StandIns.idleUntil(() -> "杭州市".equals(city.getText().toString())
                && classes(root).equals("[西式烘焙入门, 中式蒸菜课]"), 10000));

        // A venue the server does not know is refused, and the tab keeps what it shows.
        Failures failures = new Failures();
        // Failures is registered only around the bad request, so the errors it records come from
        // this request and no subscriber is left on the default bus.
        EventBus.getDefault().register(failures);
        // The extras have the shape of a venue pick; the refusal is heard as an
        // HttpRequestErrorEvent whose api name is CollegeHomeDetail_By_StoreId.
        college.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("From", "1").putExtra("StoreId", "99")
                .putExtra("CityCode", "179"));
        assertTrue("no refusal", StandIns.idleUntil(() -> failures.apis.contains("CollegeHomeDetail_By_StoreId"), 10000));
        EventBus.getDefault().unregister(failures);
        // The classes are unchanged after the failure, so a refused venue must not clear what the
        // tab already shows.
        assertEquals("[西式烘焙入门, 中式蒸菜课]", classes(root));
    }

    @Test
    public void theOlderCollegePageShowsTheVenueNearestToThePlaceWithItsOwnActivitiesAndClasses() throws Exception {
        // The older college page (which nothing opens) asks for its venue again as the venue list returns.
        CookCollegeFragment college = new CookCollegeFragment();
        // A plain FragmentActivity hosts the page here.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, college).commitNow();
        MyApplication.lat = 30.2;
        MyApplication.lng = 120.2;
        // Null data is enough to trigger the reload; the static lat and lng set just before decide
        // which venue is nearest.
        college.onActivityResult(1000, Activity.RESULT_OK, null);
        TextView venue = (TextView) college.getView().findViewById(R.id.cook_college_ground_title);
        assertTrue("venue", StandIns.idleUntil(() -> "滨江体验馆".equals(venue.getText().toString()), 10000));
        assertEquals("[中式蒸菜课]", classes(college.getView()));
        // count is applied to the activities section view, whose own vertical list must hold
        // exactly one activity.
        assertEquals(1, count(college.getView().findViewById(R.id.cook_college_activities), R.id.vertical_imgs_list));
    }

    /** The names of the hot classes the college tab shows. */
    private static String classes(View college) {
        // Creates and binds a fresh view holder for every position instead of reading laid-out
        // children, so names are read even for rows never laid out; no adapter yields "[]", and
        // two classes yield "[A, B]" in adapter order.
        RecyclerView list = (RecyclerView) college.findViewById(R.id.cook_college_classes).findViewById(R.id.vertical_imgs_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.className)).getText().toString());
        }
        return names.toString();
    }

    /** The api names of the failed answers that the screens hear. */
    public static class Failures {
        /**
         * greenrobot EventBus finds onEventMainThread by its name through reflection, so the
         * method must keep that exact name and stay public, in a public static class.
         */
        final List<String> apis = new ArrayList<>();

        public void onEventMainThread(HttpRequestErrorEvent event) {
            // One api name is recorded per failed answer, so repeated failures of the same api
            // appear more than once.
            apis.add(event.getResult().getApiNo());
        }
    }

    @Test
    public void theOlderVenueListShowsTheVenuesAPageAtATime() throws Exception {
        // The older venue list is built with no intent extras and loads its first page on its own.
        Activity venues = Robolectric.buildActivity(CollegeSiteListActivity.class).setup().get();
        View root = venues.getWindow().getDecorView();
        assertTrue("venues", StandIns.idleUntil(() -> count(root, R.id.current_college_site_stores_list) == 3, 10000));
        // With them the experience shops of both cities.
        assertEquals(2, count(root, R.id.current_college_site_shops_list));
        // The next page is past the last venue.
        Field pull = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        // The pull-up listener is a private field of PullToRefreshBase; it is read by reflection
        // and called with a null view because no drag is simulated, so renaming the field breaks
        // this test.
        pull.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<?>) pull.get(venues.findViewById(R.id.college_site_list_scrll))).onPullUpToRefresh(null);
        // After the end-of-data toast the counts must still be 3 and 2, so a page past the last
        // venue adds and removes nothing.
        assertTrue("no end of the list", StandIns.idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(3, count(root, R.id.current_college_site_stores_list));
        assertEquals(2, count(root, R.id.current_college_site_shops_list));
    }

    @Test
    public void lifeLogTabShowsItsSectionsAndOpensTheTopicList() throws Exception {
        // Index 3 is the Life-log tab.
        final View life = tab(3).getView();
        // titles() skips container children without a title view, so only real sections count
        // towards the four.
        assertTrue("sections", StandIns.idleUntil(() -> titles(life).size() == 4, 10000));
        assertEquals("[精选, 厨房生活, 话题, 达人说]", titles(life).toString());
        ViewGroup container = (ViewGroup) life.findViewById(R.id.life_log_container);
        // Drained so the next() after the click returns the topic-list intent only.
        next();
        // Child 1 carries the first of the four titles, so child 0 is a child without a title
        // view, which titles() skips.
        container.getChildAt(1).findViewById(R.id.vertical_imgs_list_more_btn).performClick();
        Intent topics = next();
        assertEquals(LifeLogTopicListActivity.class.getName(), topics.getComponent().getClassName());
        // The default of 0 passed here differs from the expected 1, so the assertion also proves
        // TYPE was put on the intent.
        assertEquals(1, topics.getIntExtra("TYPE", 0));
        assertEquals("精选", topics.getStringExtra("TITLE"));

        // The topic list shows the section's two articles (position 1).
        Activity list = Robolectric.buildActivity(LifeLogTopicListActivity.class, topics).setup().get();
        // The topic list is read from the window's decor view, where both of its lists live.
        View root = list.getWindow().getDecorView();
        assertTrue("topics", StandIns.idleUntil(() -> count(root, R.id.current_college_site_activities_list) == 2, 10000));
    }

    @Test
    public void theNewcomerTaskRowsShowTheListTheyAreGiven() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fq.android.fangtai.view.adapter.LeanToCookXSRWStyleRcAdapter adapter = new com.fq.android.fangtai.view.adapter.LeanToCookXSRWStyleRcAdapter(
                host, R.layout.item_lean_to_cook_xsrw_style, new ArrayList<>());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Two beans with every field unset must still bind without throwing, since both rows are
        // expected to be laid out.
        adapter.setDataList(java.util.Arrays.asList(new com.fq.android.fangtai.data.LeanToCookUIModelBean.DataBean.ShowProductListBean(),
                new com.fq.android.fangtai.data.LeanToCookUIModelBean.DataBean.ShowProductListBean()));
        // Exact measure specs give the list a real 1080x2000 size, so layout adds a child for each
        // of the two rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getChildCount());
    }

    private static ViewPager pager(Banner banner) {
        // Banner is a ViewGroup holding its ViewPager among other children; the first ViewPager
        // child found is returned.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        // Fails the calling test rather than returning null when the banner has no pager yet.
        throw new AssertionError("the banner has no pager");
    }

    private static List<String> titles(View life) {
        List<String> out = new ArrayList<>();
        ViewGroup container = (ViewGroup) life.findViewById(R.id.life_log_container);
        // Children are visited in container order, so the titles list keeps the order the sections
        // are shown in.
        for (int i = 0; i < container.getChildCount(); i++) {
            View title = container.getChildAt(i).findViewById(R.id.vertical_imgs_fst_txt);
            if (title != null) {
                out.add(((TextView) title).getText().toString());
            }
        }
        return out;
    }
}
