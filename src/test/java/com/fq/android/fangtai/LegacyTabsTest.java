/*
 * Exercises HomeActivity's four tabs, MyFragment3 and a few logic classes of the older app against
 * the servers StandIns starts. home opens the activity on a tab by clicking that tab's id and
 * idling the main looper. myFragment3 hosts MyFragment3 on its own, and count reads how many items
 * a list view's adapter holds. Tests poll these through StandIns.idleUntil until the server's
 * answers appear. Signed-in tests first call LegacyStartTest.signIn, which leaves the user
 * singleton and the saved login in place, and some mark favourites through
 * LegacyScreensTest.favour. Two tests skip the network by handing JSON straight to a logic
 * object's private response handle.
 */
package com.fq.android.fangtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.MyFragment3;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.widgets.HorizontalListView;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.DailySignLogic;
import com.fq.fangtai.logic.SearchMenuLogic;
import com.fq.fangtai.logic.UpdateUserIconLogic;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.lib.json.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older app's HomeActivity and its four tabs, showing what the old layer of the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTabsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs before any test, so the tabs' requests have a server to answer them.
        StandIns.start();
    }

    private static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Zero means no click, which leaves the tab HomeActivity opens on; the course test relies
        // on this.
        if (tab != 0) {
            home.findViewById(tab).performClick();
        }
        // Runs the tab switch's queued main-thread work, so the tab's views exist before the
        // caller looks them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** MyFragment3, which no tab opens, in a plain FragmentActivity. */
    private static android.support.v4.app.FragmentActivity myFragment3() {
        // A bare FragmentActivity gives MyFragment3 a host with no tabs around it.
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so callers can find its views as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment3.instance()).commitNow();
        return host;
    }

    private static int count(HomeActivity home, int list) {
        View view = home.findViewById(list);
        // HorizontalListView is checked first, then any AdapterView. A view of another type, a
        // missing id (null) or an adapter not yet set all count as 0, which lets polls keep
        // waiting instead of failing.
        Adapter adapter = view instanceof HorizontalListView ? ((HorizontalListView) view).getAdapter()
                : view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter() : null;
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void theCourseTabShowsTheCityAndHotCourses() throws Exception {
        HomeActivity home = home(0);
        // Only the hot cards list is awaited; once it fills, the grid is checked without a further
        // wait.
        assertTrue("no hot course cards", StandIns.idleUntil(() -> count(home, R.id.mlv_course_home_cards_list) > 0, 10000));
        assertTrue(count(home, R.id.gvw_course_home_gridview) > 0);
        String city = ((TextView) home.findViewById(R.id.tv_course_home_title_city)).getText().toString();
        // The address label must be the city text followed by a fixed suffix, so the two labels
        // have to agree.
        assertEquals(city + "课程", ((TextView) home.findViewById(R.id.tv_course_home_address_name)).getText().toString());
        assertTrue(!city.isEmpty());

        // A course card's photo opens the course, which shows the server's detail.
        ListView cards = (ListView) home.findViewById(R.id.mlv_course_home_cards_list);
        // Row 0's view is built straight from the adapter, and its photo is clicked to start the
        // course screen.
        cards.getAdapter().getView(0, null, cards).findViewById(R.id.img_item_course_hot_mix_photo).performClick();
        // getNextStartedActivity pops the intent, so later checks see only starts that come after
        // it.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailMixActivity.class.getName(), open.getComponent().getClassName());
        // The course screen is built from the started intent, so it gets whatever the card put
        // into it.
        CourseDetailMixActivity course = Robolectric.buildActivity(CourseDetailMixActivity.class, open).setup().get();
        TextView name = (TextView) course.findViewById(R.id.tv_course_detail_recipe_name);
        // Waits for the detail request to fill in the recipe name with the expected course title.
        assertTrue("the course detail is not shown", StandIns.idleUntil(() -> "周末家宴蒸菜课".equals(name.getText().toString()), 10000));
    }

    @Test
    public void theThemeTabShowsTheAdAndArticles() throws Exception {
        HomeActivity home = home(R.id.home_theme_layout);
        assertTrue("no articles", StandIns.idleUntil(() -> count(home, R.id.lv_fragment_theme) > 0, 10000));
        assertTrue(count(home, R.id.hlv_fragment_theme) > 0);
        // The theme name is read without a further wait once the articles list has filled.
        assertEquals("夏日蒸菜季", ((TextView) home.findViewById(R.id.tv_fragment_theme_name)).getText().toString());
        // Its head opens the ad's page from a touch.
        StandIns.touch(home.findViewById(R.id.tv_fragment_theme_name));
        Intent ad = shadowOf(home).getNextStartedActivity();
        // The head is touched through StandIns.touch rather than clicked. A null intent becomes a
        // null class name, so a missing start fails the assertion instead of throwing.
        assertEquals(ThemeAdvertiseWebActivity.class.getName(), ad == null ? null : ad.getComponent().getClassName());

        // An article opens its page.
        ListView articles = (ListView) home.findViewById(R.id.lv_fragment_theme);
        // Position 0, with a null view and id 0, runs the list's item listener for the first
        // article.
        articles.performItemClick(null, 0, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ThemeNormalWebActivity.class.getName(), open.getComponent().getClassName());
        ThemeNormalWebActivity page = Robolectric.buildActivity(ThemeNormalWebActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.wv_theme_normal_webview);
        // Only the end of the loaded URL is compared; the part before the path is not checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/legacy/article-301.html"));
    }

    @Test
    public void theShopTabListsProducts() throws Exception {
        HomeActivity home = home(R.id.home_shop_layout);
        // Waits on the second grid, then checks the hot list and the first grid without waiting
        // again.
        assertTrue("no products", StandIns.idleUntil(() -> count(home, R.id.gvw_fragment_shop_second) > 0, 10000));
        assertTrue(count(home, R.id.lv_fragment_shop_hot) > 0);
        assertTrue(count(home, R.id.gvw_fragment_shop_first) > 0);

        // A hot product opens its page.
        ((ListView) home.findViewById(R.id.lv_fragment_shop_hot)).performItemClick(null, 0, 0);
        // Popped, so later checks in this test see only later starts.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductHotWebActivity.class.getName(), open.getComponent().getClassName());
        ProductHotWebActivity page = Robolectric.buildActivity(ProductHotWebActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.wv_product_hot_webview);
        // Only the end of the product page's URL is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/legacy/product-401.html"));
    }

    @Test
    public void aProductTappedWhileTheShopTabRefreshesOpensItsPage() throws Exception {
        HomeActivity home = home(R.id.home_shop_layout);
        assertTrue("no products", StandIns.idleUntil(() -> count(home, R.id.lv_fragment_shop_hot) > 0, 10000));
        View pull = home.findViewById(R.id.pull_refresh_scrollview_fragment_shop);
        // The refresh listener is a private field of PullToRefreshBase. It is read by reflection
        // and called the way a pull-down would call it.
        java.lang.reflect.Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) listener.get(pull)).onPullDownToRefresh((PullToRefreshBase) pull);
        // Advances the looper by 300 ms, so the tap below lands while the refresh started above is
        // under way.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ((ListView) home.findViewById(R.id.lv_fragment_shop_hot)).performItemClick(null, 0, 0);
        // The product page must still open while the refresh runs.
        assertEquals(ProductHotWebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMeTabListsTheFavouredRecipesWhenItOpens() throws Exception {
        // The account signs in first, because favourites belong to an account.
        LegacyStartTest.signIn("13900000046", "pass");
        // true with 501 marks a recipe, as in the loop below, where false with 601 marks the
        // course.
        LegacyScreensTest.favour(true, 501);
        HomeActivity home = home(R.id.home_my_layout);
        View cards = home.findViewById(R.id.mlv_fragment_my_cards_list);
        // Polls until some item in the cards list shows the expected recipe name.
        assertTrue(StandIns.idleUntil(() -> LegacyScreensTest.shows(cards, "清蒸鲈鱼"), 10000));
    }

    @Test
    public void theMeTabAndMyPageListTheAccountsOwnFavourites() throws Exception {
        // One account marks a recipe and a course, the other another recipe.
        for (String[] mine : new String[][]{{"13900000044", "501", "清蒸鲈鱼", "蒜香烤排骨", "周末家宴蒸菜课"},
                {"13900000045", "502", "蒜香烤排骨", "清蒸鲈鱼", ""}}) {
            // Each row holds a phone, the recipe id to favour, the recipe name that must show, the
            // other account's recipe name that must not show, and the course title, or "" when the
            // account marks no course.
            LegacyStartTest.signIn(mine[0], "pass");
            LegacyScreensTest.favour(true, Integer.parseInt(mine[1]));
            if (!mine[4].isEmpty()) {
                LegacyScreensTest.favour(false, 601);
            }
            HomeActivity home = home(R.id.home_my_layout);
            AdapterView<?> cards = (AdapterView<?>) home.findViewById(R.id.mlv_fragment_my_cards_list);
            // The study-home entry switches the cards list to recipes.
            home.findViewById(R.id.fl_fragment_my_study_home).performClick();
            // Requiring the other account's recipe to be absent shows that the list is per
            // account. This matters most on the second pass, after the first account has marked
            // 501.
            assertTrue(mine[2], StandIns.idleUntil(() -> LegacyScreensTest.shows(cards, mine[2]) && !LegacyScreensTest.shows(cards, mine[3]), 10000));
            home.findViewById(R.id.fl_fragment_my_study_spot).performClick();
            // The study-spot entry swaps in a CourseHotSpotAdapter. Its count must be 1 for the
            // first account's course and 0 for the second account, which marked none.
            assertTrue("courses", StandIns.idleUntil(() -> cards.getAdapter() instanceof com.fq.android.fangtai.adapter.CourseHotSpotAdapter
                    && cards.getAdapter().getCount() == (mine[4].isEmpty() ? 0 : 1), 10000));
            // The course title must appear exactly when the row names one.
            assertEquals(!mine[4].isEmpty(), LegacyScreensTest.shows(cards, "周末家宴蒸菜课"));

            // The collect tab of the account's page lists the same.
            NewMyPageActivity page = Robolectric.buildActivity(NewMyPageActivity.class).setup().get();
            // The recipe list is looked up right after setup and polled, since it fills only when
            // the answer arrives.
            View recipes = page.findViewById(R.id.mgv_my_collect_menu_list);
            assertTrue("page", StandIns.idleUntil(() -> LegacyScreensTest.shows(recipes, mine[2]) && !LegacyScreensTest.shows(recipes, mine[3]), 10000));
            // Switches the page's collect section to courses.
            page.findViewById(R.id.fl_my_collect_course).performClick();
            View courses = page.findViewById(R.id.mgv_my_collect_course_list);
            // The course must show when the row has a course title and be absent when it has none.
            assertTrue("page courses", StandIns.idleUntil(() -> LegacyScreensTest.shows(courses, "周末家宴蒸菜课") != mine[4].isEmpty(), 10000));
        }
        // Signed out, the Me tab asks for none.
        PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "islogin", false);
        // islogin was set to false just above, so the Me tab opens signed out.
        HomeActivity out = home(R.id.home_my_layout);
        out.findViewById(R.id.fl_fragment_my_study_home).performClick();
        // The condition never holds, so this simply idles for a full second to let any request
        // answer.
        StandIns.idleUntil(() -> false, 1000);
        // Still 0 after that second, so no favourites were loaded.
        assertEquals(0, count(out, R.id.mlv_fragment_my_cards_list));
    }

    @Test
    public void theMeTabsDailyEntrySignsTheDay() throws Exception {
        LegacyStartTest.signIn("13900000047", "pass");
        HomeActivity home = home(R.id.home_my_layout);
        home.findViewById(R.id.tv_fragment_my_daily_attendance).performClick();
        // Waits for the first expected toast. No screen may start from the tap.
        assertTrue("not signed", StandIns.idleUntil(() -> "日签到成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        // The day is signed once: a second tap is not shown as signed.
        ShadowToast.reset();
        // A second tap for the same account on the same day.
        home.findViewById(R.id.tv_fragment_my_daily_attendance).performClick();
        // Waits for the second, different toast text.
        assertTrue("signed twice", StandIns.idleUntil(() -> "日签到失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // MyFragment3's entry signs the day as well.
        LegacyStartTest.signIn("13900000048", "pass");
        // A fresh account, so its day is not signed yet.
        android.support.v4.app.FragmentActivity host = myFragment3();
        // Cleared after the first host's toasts, so an earlier toast cannot satisfy the wait.
        ShadowToast.reset();
        host.findViewById(R.id.tv_fragment_my_daily_attendance).performClick();
        assertTrue("MyFragment3 not signed", StandIns.idleUntil(() -> "日签到成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void myFragment3ShowsThePointsItsLoginAnswers() throws Exception {
        LegacyStartTest.signIn("13900000049", "pass");
        // A one-element array lets the anonymous callback write a result that the polling lambda
        // reads.
        boolean[] signed = {false};
        // Signs the day directly through the logic, with the signed-in user's id and no screen
        // involved.
        new DailySignLogic(new DailySignLogic.DailySignInterface() {
            public void onDailySign(Boolean isTrue) {
                signed[0] = isTrue;
            }

            public void onError(int errCode, String errorMsg) {
            }
        }).dailySign(User.getInstance().getId());
        // Waits until the callback reports true.
        assertTrue("not signed", StandIns.idleUntil(() -> signed[0], 10000));
        // The user held still has no point; the login on resume answers the one signed.
        TextView points = (TextView) myFragment3().findViewById(R.id.tv_fragment_my_point_num);
        // Waits until the points label reads "1", matching the single day signed above.
        assertTrue(StandIns.idleUntil(() -> "1".equals(points.getText().toString()), 10000));
    }

    @Test
    public void theMeTabAndMyFragment3ShowNoUserAfterALogout() throws Exception {
        LegacyStartTest.signIn("13900000050", "pass");
        // The controllers are kept so both screens can be paused and resumed after the logout.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.home_my_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        // The same hosting as myFragment3(), written inline so the controller stays at hand.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment3.instance()).commitNow();
        TextView tab = (TextView) home.get().findViewById(R.id.tv_head_fragment_my_user_phone);
        TextView phone = (TextView) host.get().findViewById(R.id.tv_fragment_my_user_phone);
        // Both phones are joined into one string, so a failure shows both views at once.
        assertEquals("13900000050|13900000050", tab.getText().toString() + "|" + phone.getText().toString());
        // Logged out as the setting screen does, the pages come back without the user.
        User.getInstance().setAttributeWithJson(new JSONObject());
        PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "islogin", false);
        // pause and then resume re-run each screen's resume work, which must now find no user.
        home.pause().resume();
        host.pause().resume();
        // Both views must now be empty.
        assertEquals("|", tab.getText().toString() + "|" + phone.getText().toString());
    }

    @Test
    public void theMeTabAsksASignedOutUserToLogIn() throws Exception {
        PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "islogin", false);
        HomeActivity home = home(R.id.home_my_layout);
        // The head's login view, which opens notices for a signed-in user, must start LandActivity
        // here.
        home.findViewById(R.id.tv_head_fragment_my_login).performClick();
        assertEquals(LandActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMeTabShowsTheSignedInUserAndOpensTheirNotices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LegacyStartTest.register("13900000041", "pass41");
        PrefsUtil.savePreference(app, "phone", "13900000041");
        PrefsUtil.savePreference(app, "password", "pass41");
        // The same sign-in as LegacyStartTest.signIn, but with its own password and with the
        // started intent kept.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent start = LegacyStartTest.next(10000);
        // HomeActivity is built from the intent that LoadingActivity started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        home.findViewById(R.id.home_my_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The phone shown in the head comes from the user the saved login filled in.
        assertEquals("13900000041", ((TextView) home.findViewById(R.id.tv_head_fragment_my_user_phone)).getText().toString());

        // Once signed in, the head's login view opens the notices instead of the login screen.
        home.findViewById(R.id.tv_head_fragment_my_login).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MyNotifyActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void myFragment3LeftBeforeItsSavedLoginFailsDoesNotCrash() throws Exception {
        LegacyStartTest.signIn("13900000051", "pass");
        // Changing the saved password makes MyFragment3's saved login fail.
        PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "password", "changed");
        android.support.v4.app.FragmentActivity host = myFragment3();
        android.support.v4.app.Fragment page = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Removed at once, before the login answer can arrive.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // Reads MyFragment3's private islogin field by reflection, on the fragment that has
        // already been removed.
        java.lang.reflect.Field islogin = MyFragment3.class.getDeclaredField("islogin");
        islogin.setAccessible(true);
        // Passes once the late refusal has set the field to false without throwing. The reflection
        // exception is wrapped so it surfaces as an assertion error.
        assertTrue("login not refused", StandIns.idleUntil(() -> {
            try {
                return !(Boolean) islogin.get(page);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 10000));
    }

    @Test
    public void aSearchTheServerRefusesShowsTheServersMessage() throws Exception {
        // A one-element array catches the error text written by the callback.
        String[] shown = {null};
        SearchMenuLogic search = new SearchMenuLogic(new SearchMenuLogic.SearchMenuLogicInterface() {
            public void onDataReturn(java.util.ArrayList<com.fq.fangtai.entity.Recipe> list) {
            }

            public void onError(int errCode, String errorMsg) {
                shown[0] = errorMsg;
            }
        }, "鱼");
        // A non-zero response_code with a msg; onError is expected to receive msg unchanged.
        answer(search, "mHandle", "{\"response_code\": 1, \"msg\": \"搜索失败\"}");
        // Checked at once, since answer calls the handle directly, with no looper or network
        // involved.
        assertEquals("搜索失败", shown[0]);
    }

    @Test
    public void aHeadPhotoTheServerRefusesShowsTheServersMessage() throws Exception {
        String[] shown = {null};
        UpdateUserIconLogic upload = new UpdateUserIconLogic(new UpdateUserIconLogic.UpdateUserIconInterface() {
            // Both callbacks write the same slot, so the assertion compares whatever text reached
            // it.
            public void onUpdateBack(String photourl) {
                shown[0] = photourl;
            }

            public void setProcess(float process) {
            }

            public void onError(int errCode, String errorMsg) {
                shown[0] = errorMsg;
            }
        });
        // The upload logic keeps its handle in a field with a different name from the search
        // logic's.
        answer(upload, "mUpdateHandle", "{\"response_code\": 1, \"msg\": \"请选择照片\"}");
        assertEquals("请选择照片", shown[0]);
    }

    /** Hands the logic's response handle (the field of that name) a server answer, as the request's reply does. */
    private static void answer(Object logic, String handleField, String json) throws Exception {
        // getDeclaredField looks only at the logic's own class, not its superclasses. A wrong name
        // throws NoSuchFieldException.
        java.lang.reflect.Field handle = logic.getClass().getDeclaredField(handleField);
        handle.setAccessible(true);
        ((FQHttpResponseHandle) handle.get(logic)).handleJson(new JSONObject(json));
    }

    @Test
    public void myFragment3ListsTheFavouredRecipesWhenItOpens() throws Exception {
        LegacyStartTest.signIn("13900000042", "pass");
        LegacyScreensTest.favour(true, 501);
        // Looked up once; the poll re-reads the list's adapter on each check.
        View cards = myFragment3().findViewById(R.id.mlv_fragment_my_cards_list);
        assertTrue(StandIns.idleUntil(() -> LegacyScreensTest.shows(cards, "清蒸鲈鱼"), 10000));
    }

    @Test
    public void myFragment3AsksForALoginWhenTheSavedOneFails() throws Exception {
        LegacyStartTest.signIn("13900000043", "pass");
        // Changing the saved password makes the fragment's saved login fail.
        PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "password", "changed");
        android.support.v4.app.FragmentActivity host = myFragment3();
        // The default is true, so only a written false ends the wait.
        assertTrue("login not refused", StandIns.idleUntil(() -> !PrefsUtil.getBooleanPreference(host, "islogin", true), 10000));
        host.findViewById(R.id.tv_fragment_my_notify).performClick();
        // With islogin now false, the notice entry starts the login screen.
        assertEquals(LandActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
