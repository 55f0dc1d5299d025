/*
 * Drives the app's content screens under Robolectric, each started with the intent or extras its
 * caller would pass, and checks what they show and which screen they open next. StandIns is
 * started once for the class and answers the screens' requests. Helpers read list sizes from
 * RecyclerView adapters, lay lists out so that rows exist to click or search, fake touch drags to
 * trigger pull-to-refresh, and pop the next started intent from the shadow application. Failures
 * and Replies are EventBus subscribers that collect api names, so a test can wait for one
 * request's answer. Tests that stop StandInServer restart it on the same port in a finally block,
 * so later tests still reach it.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.view.splash.SplashActivity;
import com.fq.android.fangtai.helper.WebViewActivityHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The screens the tabs open, each started as its caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Runs once before any test of the class, so every screen's requests find StandIns running. No
     * test stops it for good: the ones that need a failing request stop StandInServer and start it
     * again.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Removes and returns one intent recorded by the shadow application, or null when none is
     * queued. Tests call it once before a click to drop an intent already queued, then again after
     * the click to get the intent the click started.
     */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Returns -1 while the list has no adapter yet, so a polled condition such as count == 2 stays
     * false until the screen's answer sets one, instead of throwing. The cast throws if id names a
     * view that is not a RecyclerView.
     */
    static int count(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * RecyclerView creates view holders only during layout, and nothing lays the list out in this
     * test environment. Measuring it 1080 wide with an unspecified height and then laying it out
     * creates the rows, so findViewHolderForAdapterPosition can find one. A position with no
     * holder yields null, and the click then throws NullPointerException.
     */
    static void clickRow(View root, int id, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        // A view that is INVISIBLE or GONE stops the search for its whole subtree, so text inside
        // a hidden section never counts as shown.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Compares the whole text: "￥199" would not match a view showing "￥199.00".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // Depth-first search over the children; it returns at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The decor view is the window's top view, so id lookups and shows() cover the whole activity
     * layout, not only the content area.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Logs a new user in. */
    static void signIn() throws Exception {
        // The phone number that login returns is dropped here. Tests that need it to read the
        // orders StandInServer kept call login directly.
        com.fq.android.fangtai.SignedIn.login();
    }

    @Test
    public void bookAClassWithAnExperienceTicket() throws Exception {
        // The coupon exchange and the class booking both run under this fresh account.
        signIn();
        // The account's own ticket, exchanged for a code on the coupon screen.
        CouponExchangeActivity exchange = Robolectric.buildActivity(CouponExchangeActivity.class).setup().get();
        ((android.widget.EditText) exchange.findViewById(R.id.code_edt)).setText("FT2024");
        // The exchange screen finishes only after its request is answered, so waiting on
        // isFinishing waits for the ticket to reach the account.
        exchange.findViewById(R.id.change_textview).performClick();
        // StandIns.idleUntil is given a condition and a limit of 10000, and the assertion takes
        // its boolean result.
        assertTrue("no ticket", StandIns.idleUntil(exchange::isFinishing, 10000));
        // Drops every intent started so far, so the next() calls below see only intents started by
        // the class screen.
        shadowOf(app()).clearNextStartedActivities();
        // The city name, the city code and a create time of 0 are supplied here in place of a
        // choice made on an earlier screen.
        Intent intent = new Intent(app(), BeforeCookClassesActActivity.class).putExtra("city_name_key", "杭州市")
                .putExtra("city_code_key", "179").putExtra("city_create_time_key", 0L);
        Activity month = Robolectric.buildActivity(BeforeCookClassesActActivity.class, intent).setup().get();
        View root = root(month);
        // This month's classes and activities of the city's venues.
        assertTrue("classes", StandIns.idleUntil(() -> count(root, R.id.before_classes_recycler_view) == 2, 10000));
        assertEquals(2, count(root, R.id.before_act_recycler_view));
        // Drops one queued intent so that the next() after the click returns what the click
        // started.
        next();
        // Row 0 of the classes list is expected to open the order screen for class id "c1".
        clickRow(root, R.id.before_classes_recycler_view, 0);
        Intent order = next();
        assertEquals(OfflineClassMakeOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("c1", order.getStringExtra("offline_class_make_order_id_key"));

        OfflineClassMakeOrderActivity make = Robolectric.buildActivity(OfflineClassMakeOrderActivity.class, order).setup().get();
        TextView price = (TextView) make.findViewById(R.id.make_order_price_tv);
        TextView ticket = (TextView) make.findViewById(R.id.make_order_ticket_tv);
        // The class name filling in shows that the order screen's detail request has been
        // answered.
        assertTrue("class", StandIns.idleUntil(() -> "西式烘焙入门".equals(
                ((TextView) make.findViewById(R.id.make_order_name_tv)).getText().toString()), 10000));
        // The ticket line ends in "张可用" once the account's usable tickets have been counted.
        assertTrue("tickets", StandIns.idleUntil(() -> ticket.getText().toString().endsWith("张可用"), 10000));
        // The price before a ticket is chosen: one place at 199.00.
        assertEquals("￥199.00", price.getText().toString());

        // The chooser takes the first ticket (50 off the 199 of one place).
        make.findViewById(R.id.make_order_ticket_ll).performClick();
        // ShadowDialog.getLatestDialog returns the ticket chooser that the click just showed.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's list is measured and laid out at a fixed 1080 by 2000, so the view holder
        // of its first row exists.
        View rows = dialog.findViewById(R.id.choose_ticket_recycler_view);
        ((RecyclerView) rows).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        ((RecyclerView) rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.consumer_card_choose_state_iv).performClick();
        dialog.findViewById(R.id.choose_ticket_ok_bt).performClick();
        assertEquals("烘焙课体验券", ticket.getText().toString());
        // 199.00 less the ticket's 50 leaves 149.00.
        assertEquals("￥149.00", price.getText().toString());

        // Submitting is expected to open the order list and close the order screen.
        make.findViewById(R.id.make_order_submit_bt).performClick();
        // peekNextStartedActivity waits for an intent without removing it. next() then takes that
        // intent for the class check.
        assertTrue("no order", StandIns.idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        assertEquals(com.fq.android.fangtai.view.MOrderListActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(make.isFinishing());
    }

    @Test
    public void liveShowReplayOpensThePlayerWithItsHost() throws Exception {
        Activity list = Robolectric.buildActivity(LiveShowListActivity.class).setup().get();
        View root = root(list);
        // Two replays are expected in the list, while the banner holds the show that is live.
        assertTrue("live show", StandIns.idleUntil(() -> count(root, R.id.recyclerview) == 2, 10000));
        assertEquals("主厨直播：清蒸鲈鱼", ((TextView) list.findViewById(R.id.live_show_banner_title_txt)).getText().toString());
        assertEquals("直播中", ((TextView) list.findViewById(R.id.live_show_banner_status_txt)).getText().toString());
        // Drops one queued intent so that next() after the click returns the player intent.
        next();
        clickRow(root, R.id.recyclerview, 0);
        // The player opens only after a further answer, so this waits for a started intent instead
        // of reading it at once.
        assertTrue("no player", StandIns.idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Intent player = next();
        assertEquals(PLMediaPlayerActivity2.class.getName(), player.getComponent().getClassName());
        // Only the end of videoPath is checked, because the start comes from the server's address.
        assertTrue(player.getStringExtra("videoPath").endsWith("/video/v2.mp4"));
        // The default is false, so a missing is_history extra fails this check.
        assertTrue(player.getBooleanExtra("is_history", false));

        PLMediaPlayerActivity2 play = Robolectric.buildActivity(PLMediaPlayerActivity2.class, player).setup().get();
        // Finds the LiveShowMasterFrgmt among the fragments the player has added. get() throws if
        // there is none.
        TextView host = (TextView) play.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.fq.android.fangtai.view.frgmt.LiveShowMasterFrgmt).findFirst().get()
                .getView().findViewById(R.id.live_show_name_txt);
        // Choosing the chat tab and back to the details tab shows the host card.
        ViewPager tabs = (ViewPager) play.findViewById(R.id.live_show_details_viewpager);
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(0);
        // This wait has a limit of 5000 instead of the 10000 used elsewhere.
        assertTrue("host card", StandIns.idleUntil(() -> "王老师".equals(host.getText().toString()), 5000));

        // The older player, given the same show, fills the details tab that its pager shows.
        PLMediaPlayerActivity older = Robolectric.buildActivity(PLMediaPlayerActivity.class,
                new Intent(player).setClass(app(), PLMediaPlayerActivity.class)).setup().get();
        ViewPager olderTabs = (ViewPager) older.findViewById(R.id.live_show_details_viewpager);
        olderTabs.setCurrentItem(1);
        olderTabs.setCurrentItem(0);
        TextView olderHost = (TextView) older.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.fq.android.fangtai.view.frgmt.LiveShowMasterFrgmt).findFirst().get()
                .getView().findViewById(R.id.live_show_name_txt);
        // Read at once, without polling: the host name is expected already after the two page
        // changes.
        assertEquals("王老师", olderHost.getText().toString());
        // Its replay list's loading ends before the next test.
        assertTrue(StandIns.idleUntil(() -> !com.fq.android.fangtai.helper.LoadingDialog.isDlgShow(), 10000));
    }

    @Test
    public void theOlderPlayerLetsGoOfTheHomeKeyWhenClosed() throws Exception {
        // These extras include an empty BackBean and a status of "ready", passed as a list screen
        // would pass a replay.
        Intent show = new Intent(app(), PLMediaPlayerActivity.class).putExtra("videoPath", "/video/v2.mp4")
                .putExtra("backBean", new com.fq.android.fangtai.data.LiveShowListBean.DataBean.BackBean())
                .putExtra("status", "ready").putExtra("groupId", "g1").putExtra("is_history", true);
        org.robolectric.android.controller.ActivityController<PLMediaPlayerActivity> player =
                Robolectric.buildActivity(PLMediaPlayerActivity.class, show).setup();
        // ACTION_CLOSE_SYSTEM_DIALOGS is the broadcast the system sends when the Home key is
        // pressed.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // While the player is open, exactly one receiver in the application is registered for that
        // broadcast.
        assertEquals(1, shadowOf(app()).getReceiversForIntent(home).size());
        // Waits for the loading dialog to close before teardown, so it does not outlive the
        // destroyed player.
        assertTrue(StandIns.idleUntil(() -> !com.fq.android.fangtai.helper.LoadingDialog.isDlgShow(), 10000));
        // Walks the controller through pause, stop and destroy in that order. After destroy, no
        // receiver may remain for the Home broadcast.
        player.pause().stop().destroy();
        assertTrue("the closed player still hears the Home key", shadowOf(app()).getReceiversForIntent(home).isEmpty());
    }

    @Test
    public void moreActivitiesListsEventsAndFindsNoSecondPage() throws Exception {
        // TitleName is the title extra the screen is started with.
        Activity more = Robolectric.buildActivity(MoreActivitiesActivity.class,
                new Intent(app(), MoreActivitiesActivity.class).putExtra("TitleName", "活动")).setup().get();
        View root = root(more);
        int list = R.id.current_college_site_activities_list;
        // The first page holds three events.
        assertTrue("events", StandIns.idleUntil(() -> count(root, list) == 3, 10000));
        assertTrue(shows(root, "亲子烘焙日"));
        // Drag the list up past its end: the pull-to-refresh view asks for page 2, which the three events do not reach.
        com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView pull =
                (com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView) more.findViewById(R.id.current_college_site_activities_scrl);
        // Scrolls the inner view to its bottom first. Pull-to-refresh starts a pull-up only from
        // the end of its content.
        pull.getRefreshableView().fullScroll(View.FOCUS_DOWN);
        // Dragging from y 300 to y 10 moves the finger upward, which is a pull-up.
        drag(pull, 300, 10);
        // The toast's exact text shows that the request for page 2 was answered with nothing.
        assertTrue("page 2", StandIns.idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The empty page adds no rows: the count is still three.
        assertEquals(3, count(root, list));
        // Passes only if the refresh spinner has stopped. The message describes the failing case.
        assertFalse("the spinner stays", pull.isRefreshing());
        next();
        clickRow(root, list, 0);
        Intent web = next();
        assertEquals(WebViewHelpActivity.class.getName(), web.getComponent().getClassName());
        // A row opens its event page in WebViewHelpActivity. Only the url's end is checked,
        // because its start comes from the server's address.
        assertTrue(web.getStringExtra("url").endsWith("/h5/activity/e1.html"));

    }

    @Test
    public void aFailedPageOfMoreLifeArticlesEndsItsSpinner() throws Exception {
        // TITLE is the title extra the screen is started with.
        Activity more = Robolectric.buildActivity(LifeLogMoreActivity.class,
                new Intent(app(), LifeLogMoreActivity.class).putExtra("TITLE", "生活志")).setup().get();
        int list = R.id.current_college_site_activities_list;
        // The first page of articles holds six rows.
        assertTrue("articles", StandIns.idleUntil(() -> count(root(more), list) == 6, 10000));
        com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView pull =
                (com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView) more.findViewById(R.id.current_college_site_activities_scrl);
        // The server is out of reach while the list is dragged up for page 2.
        int port = java.net.URI.create(com.fq.standin.server.StandInServer.url()).getPort();
        com.fq.standin.server.StandInServer.stop();
        Failures failures = new Failures();
        // Registered before the drag, so the error event for the page-2 request is heard.
        de.greenrobot.event.EventBus.getDefault().register(failures);
        try {
            pull.getRefreshableView().fullScroll(View.FOCUS_DOWN);
            drag(pull, 300, 10);
            // queryWantFeels_more is the api name that the failed page-2 request reports.
            assertTrue("no failure", StandIns.idleUntil(() -> failures.apis.contains("queryWantFeels_more"), 10000));
        } finally {
            // Unregisters and restarts even when the assertion fails, so later tests neither feed
            // this collector nor lose the server.
            de.greenrobot.event.EventBus.getDefault().unregister(failures);
            com.fq.standin.server.StandInServer.start(port);
        }
        // After the failure, the spinner must have stopped and the six rows must remain.
        assertFalse("the spinner stays", pull.isRefreshing());
        assertEquals(6, count(root(more), list));
    }

    @Test
    public void pullingDownMoreTeachersEndsItsSpinner() throws Exception {
        Activity more = Robolectric.buildActivity(SearchTeacherMoreActivity.class,
                new Intent(app(), SearchTeacherMoreActivity.class).putExtra("Name", "王")).setup().get();
        // The loading dialog closing is taken as the first page having arrived.
        assertTrue("first page", StandIns.idleUntil(() -> !com.fq.android.fangtai.helper.LoadingDialog.isDlgShow(), 10000));
        com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView pull =
                (com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView) more.findViewById(R.id.current_college_site_activities_scrl);
        // Pulled down, the list asks for its first page again, and the answer ends the spinner.
        drag(pull, 10, 300);
        // Passes once the refresh spinner stops. The message describes the case where it never
        // does.
        assertTrue("the spinner stays", StandIns.idleUntil(() -> !pull.isRefreshing(), 10000));
    }

    @Test
    public void aSearchStoryTabAtItsLastPageLoadsMoreAfterARefresh() throws Exception {
        // The stories tab of a search for "蒸", as a pager shows it: its one story is the last page.
        com.fq.android.fangtai.view.frgmt.SearchStoryFragment stories =
                com.fq.android.fangtai.view.frgmt.SearchStoryFragment.newInstance("蒸");
        // A bare FragmentActivity hosts the fragment. commitNow adds it at once, so getView() is
        // usable on the next lines.
        Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, stories).commitNow();
        // Sets the visibility hint that a pager sets on the tab it shows.
        stories.setUserVisibleHint(true);
        // The search returns one story.
        assertTrue("stories", StandIns.idleUntil(() -> count(stories.getView(), R.id.menu_recyclerview) == 1, 10000));
        // Kept as a plain View: drag needs only dispatchTouchEvent.
        View pull = stories.getView().findViewById(R.id.current_college_site_activities_scrl);
        // Pulled down while the server is out of reach, then up once it is back.
        int port = java.net.URI.create(com.fq.standin.server.StandInServer.url()).getPort();
        com.fq.standin.server.StandInServer.stop();
        Failures failures = new Failures();
        de.greenrobot.event.EventBus.getDefault().register(failures);
        try {
            // A pull-down from y 10 to y 400 while the server is stopped, so the refresh request
            // fails.
            drag(pull, 10, 400);
            // searchList_wantfeellist is the api name that the failed refresh request reports.
            assertTrue("no refresh", StandIns.idleUntil(() -> failures.apis.contains("searchList_wantfeellist"), 10000));
        } finally {
            de.greenrobot.event.EventBus.getDefault().unregister(failures);
            com.fq.standin.server.StandInServer.start(port);
        }
        // Advances the main looper by one second, so work posted after the failure runs before the
        // next drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Replies collects answered requests, so the wait below passes only on a request the
        // server answered.
        Replies replies = new Replies();
        de.greenrobot.event.EventBus.getDefault().register(replies);
        try {
            // A pull-up from y 400 to y 10, after the server is back.
            drag(pull, 400, 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Passes once an answer to searchList_wantfeellist arrives after the pull-up.
            assertTrue("the next page is not asked", StandIns.idleUntil(() -> replies.apis.contains("searchList_wantfeellist"), 10000));
        } finally {
            de.greenrobot.event.EventBus.getDefault().unregister(replies);
        }
    }

    @Test
    public void aQuestionThatFailsToGoOutCanBeSentAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<PostAQuestionActivity> ask = Robolectric.buildActivity(
                PostAQuestionActivity.class, new Intent(app(), PostAQuestionActivity.class).putExtra("refid_key", "r1")).setup();
        ((TextView) ask.get().findViewById(R.id.post_question_content_et)).setText("可以用烤箱做吗？");
        View send = ask.get().findViewById(R.id.post_question_send_btn);
        // The server is out of reach when the question is sent.
        int port = java.net.URI.create(com.fq.standin.server.StandInServer.url()).getPort();
        com.fq.standin.server.StandInServer.stop();
        Failures failures = new Failures();
        de.greenrobot.event.EventBus.getDefault().register(failures);
        try {
            // Sending with the server stopped makes the request fail.
            send.performClick();
            // menu_ask_create_key is the api name that the failed send reports.
            assertTrue("no failure", StandIns.idleUntil(() -> failures.apis.contains("menu_ask_create_key"), 10000));
        } finally {
            de.greenrobot.event.EventBus.getDefault().unregister(failures);
            com.fq.standin.server.StandInServer.start(port);
        }
        // Passes only if the send button is enabled again after the failure. The message describes
        // the failing case.
        assertTrue("the send button stays off", send.isEnabled());
        // Destroys the screen, so it does not stay alive into later tests.
        ask.pause().stop().destroy();
    }

    /** The api names of the answers that the screens hear. */
    public static class Replies {
        /**
         * Keeps duplicates in arrival order. Tests only ask whether it contains a name.
         */
        final java.util.List<String> apis = new java.util.ArrayList<>();

        /**
         * greenrobot EventBus finds this method by its onEventMainThread name and calls it on the
         * main thread for each HttpRequestEvent. The object collects only while registered, so
         * each test unregisters it in finally.
         */
        public void onEventMainThread(com.fq.android.fangtai.http.event.HttpRequestEvent event) {
            apis.add(event.getResult().getApiNo());
        }
    }

    /** The api names of the failed answers that the screens hear. */
    public static class Failures {
        final java.util.List<String> apis = new java.util.ArrayList<>();

        /**
         * The error counterpart of Replies.onEventMainThread: it records the api name of each
         * HttpRequestErrorEvent while the object is registered.
         */
        public void onEventMainThread(com.fq.android.fangtai.http.event.HttpRequestErrorEvent event) {
            apis.add(event.getResult().getApiNo());
        }
    }

    /**
     * Fakes one finger gesture on view at x 100: DOWN at fromY, ten MOVE events spaced evenly to
     * toY, then UP at toY. For drag(v, 300, 10) the moves pass 271, 242 and so on down to 10, an
     * upward swipe. For drag(v, 10, 300) the swipe goes downward.
     */
    static void drag(View view, float fromY, float toY) {
        // All the events share one down time t, so the view reads them as a single gesture.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i of 10 covers i tenths of the distance: for fromY 300 and toY 10, i = 1 gives
            // 300 + (−290) × 1 / 10 = 271.
            float y = fromY + (toY - fromY) * i / 10;
            // Each MOVE event is stamped 10 ms after the one before it.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The release comes 20 ms after the last MOVE, which is stamped t + 100.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
        // Runs the work that the release posted to the main looper, such as the start of a
        // refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCoursesListTheAccountsUpcomingAndEndedClasses() throws Exception {
        // One account books two places of a class in two days and had one place each time of four a month ago, as the
        // booking screen sends them.
        String phone = com.fq.android.fangtai.SignedIn.login();
        com.fq.android.fangtai.db.AccountsTable me = com.fq.android.fangtai.manage.AccountManager.getInstance().getAccountsTable();
        // Five orders: class c2 once with "2", and class c4 four times with "1". The second entry
        // of each pair is passed as the fifth argument and the class id as the eighth.
        for (String[] booked : new String[][]{{"c2", "2"}, {"c4", "1"}, {"c4", "1"}, {"c4", "1"}, {"c4", "1"}}) {
            com.fq.android.fangtai.http.CoreHttpApi.requestCreateByCash(me.getNickName(), me.getId(), me.getTel(), "", booked[1], "", "", booked[0], "2", "");
        }
        // Waits until the server holds all five orders, so the tabs load only after the bookings
        // are in.
        assertTrue("not booked", StandIns.idleUntil(() -> com.fq.standin.server.StandInServer.kept(phone, "orders") != null
                && com.fq.standin.server.StandInServer.kept(phone, "orders").getAsJsonArray().size() == 5, 10000));
        View[] tabs = myCourses();
        int list = R.id.current_college_site_activities_list;
        // Each shows what its order paid; the ended tab asks for its first page of three.
        assertTrue("upcoming", StandIns.idleUntil(() -> count(tabs[0], list) == 1, 10000));
        assertTrue(shownIn(tabs[0], list, "中式蒸菜课") && shownIn(tabs[0], list, "￥318.0"));
        // Four c4 orders exist, but the ended tab's first page holds three.
        assertTrue("ended", StandIns.idleUntil(() -> count(tabs[1], list) == 3, 10000));
        assertTrue(shownIn(tabs[1], list, "海派点心课") && shownIn(tabs[1], list, "￥179.0"));
        // The empty notice's text view stays hidden while the upcoming tab has rows.
        assertFalse(tabs[0].findViewById(R.id.more_textview).isShown());

        // Another account has booked none: the empty notice, whose words lead to the college.
        signIn();
        View[] none = myCourses();
        // With no orders, the tab hides its list's scroll view.
        assertTrue("no notice", StandIns.idleUntil(() -> none[0].findViewById(R.id.current_college_site_activities_scrl).getVisibility() == View.GONE, 10000));
        TextView go = (TextView) none[0].findViewById(R.id.more_textview);
        assertTrue(go.isShown() && "暂无课程，去学院看看".equals(go.getText().toString()));
    }

    @Test
    public void myCoursesShowAClassBookedWhileTheTabWasEmpty() throws Exception {
        String phone = com.fq.android.fangtai.SignedIn.login();
        com.fq.android.fangtai.db.AccountsTable me = com.fq.android.fangtai.manage.AccountManager.getInstance().getAccountsTable();
        Activity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        ViewPager pager = (ViewPager) courses.findViewById(R.id.act_tablayout_viewpager);
        // Takes the view of the pager's first tab through the adapter's getItem(0).
        View upcoming = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // msg_layout being shown marks the upcoming tab as empty.
        assertTrue("no notice", StandIns.idleUntil(() -> upcoming.findViewById(R.id.msg_layout).isShown(), 10000));
        // Books class c2 while the tab is still showing its empty notice.
        com.fq.android.fangtai.http.CoreHttpApi.requestCreateByCash(me.getNickName(), me.getId(), me.getTel(), "", "2", "", "", "c2", "2", "");
        assertTrue("not booked", StandIns.idleUntil(() -> com.fq.standin.server.StandInServer.kept(phone, "orders") != null, 10000));
        pager.setCurrentItem(1);
        pager.setCurrentItem(0); // shown again, the tab asks anew
        // Passes once the list is visible again and a row shows the c2 class.
        assertTrue("the booked class is not shown", StandIns.idleUntil(() -> upcoming.findViewById(R.id.current_college_site_activities_scrl).isShown()
                && shownIn(upcoming, R.id.current_college_site_activities_list, "中式蒸菜课"), 10000));
    }

    @Test
    public void endedCoursesGoOnFromTheFourthOnPullUp() throws Exception {
        String phone = com.fq.android.fangtai.SignedIn.login();
        com.fq.android.fangtai.db.AccountsTable me = com.fq.android.fangtai.manage.AccountManager.getInstance().getAccountsTable();
        // Four orders of c4, one more than fits on the first page of the ended tab.
        for (int i = 0; i < 4; i++) {
            com.fq.android.fangtai.http.CoreHttpApi.requestCreateByCash(me.getNickName(), me.getId(), me.getTel(), "", "1", "", "", "c4", "2", "");
        }
        assertTrue("not booked", StandIns.idleUntil(() -> com.fq.standin.server.StandInServer.kept(phone, "orders") != null
                && com.fq.standin.server.StandInServer.kept(phone, "orders").getAsJsonArray().size() == 4, 10000));
        View ended = myCourses()[1];
        int list = R.id.current_college_site_activities_list;
        // The first page shows three of the four ended classes.
        assertTrue("ended", StandIns.idleUntil(() -> count(ended, list) == 3, 10000));
        com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView pull =
                (com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView) ended.findViewById(R.id.current_college_site_activities_scrl);
        // Scrolls the inner view to its bottom, so the drag counts as a pull-up.
        pull.getRefreshableView().scrollTo(0, 10000);
        drag(pull, 300, 10);
        // The second page adds the fourth class.
        assertTrue("the fourth class", StandIns.idleUntil(() -> count(ended, list) == 4, 10000));
    }

    /** MyCourseActivity's two tabs, the ended one chosen so that both load. */
    static View[] myCourses() {
        Activity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        ViewPager pager = (ViewPager) courses.findViewById(R.id.act_tablayout_viewpager);
        android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(1);
        // getView() returns null if a tab's view was never created, and a caller's findViewById
        // would then throw.
        return new View[]{tabs.getItem(0).getView(), tabs.getItem(1).getView()};
    }

    /** Whether a row of the list under root shows exactly this text, once the list is laid out. */
    static boolean shownIn(View root, int id, String text) {
        View list = root.findViewById(id);
        // Uses the same measure-and-layout step as clickRow, so the rows exist before the text
        // search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return shows(list, text);
    }

    @Test
    public void courseEvaluationIsSent() throws Exception {
        // The extras give the screen the class id, its name and a start time.
        Intent intent = new Intent(app(), CourseEvaluateActivity.class).putExtra("Id", "c1")
                .putExtra("Content", "西式烘焙入门").putExtra("Start_Time", "10:00");
        Activity rate = Robolectric.buildActivity(CourseEvaluateActivity.class, intent).setup().get();
        // The class name passed in as Content is expected on the screen.
        assertTrue(shows(root(rate), "西式烘焙入门"));
        ((TextView) rate.findViewById(R.id.suggest_edt)).setText("很好");
        // top_menu_btn sends the typed rating text.
        rate.findViewById(R.id.top_menu_btn).performClick();
        // The toast confirms that the server accepted the rating.
        assertTrue("no answer", StandIns.idleUntil(() -> "课程评价成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void careTeacherOpensAndItsBackButtonClosesIt() {
        // Its teachers are ones the screen makes itself (README, "Left as the sources have it").
        Activity care = Robolectric.buildActivity(CareTeacherActivity.class).setup().get();
        // The back button finishes the screen.
        care.findViewById(R.id.top_back_btn).performClick();
        assertTrue(care.isFinishing());
    }

    @Test
    public void searchFindsWhatHoldsTheWordFromAHotWordToMoreClasses() throws Exception {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup words = (ViewGroup) search.findViewById(R.id.flowLayout);
        // The server returns three hot words, shown as children of the flow layout.
        assertTrue("hot words", StandIns.idleUntil(() -> words.getChildCount() == 3, 10000));
        // Drops one queued intent so that next() after the click returns the search intent.
        next();
        // The second hot word is expected to be "烘焙", as the NAME extra check below shows.
        words.getChildAt(1).performClick();
        Intent result = next();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("烘焙", result.getStringExtra("NAME"));

        Activity results = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        View root = root(results);
        assertTrue("classes", StandIns.idleUntil(() -> count(root, R.id.course_recyclerview) == 1, 10000));
        assertTrue(shownIn(root, R.id.course_recyclerview, "西式烘焙入门"));
        // more_textview2 opens the full class list for the same word.
        results.findViewById(R.id.more_textview2).performClick();
        Intent more = next();
        assertEquals(SearchCurriculumMoreActivity.class.getName(), more.getComponent().getClassName());
        // The result screen is started with NAME, but it hands the word on under the key Name.
        assertEquals("烘焙", more.getStringExtra("Name"));
        Activity moreClasses = Robolectric.buildActivity(SearchCurriculumMoreActivity.class, more).setup().get();
        assertTrue("more classes", StandIns.idleUntil(() -> count(root(moreClasses), R.id.current_college_site_activities_list) == 1, 10000));

        // Another word: the steamed dishes' class and recipes; a word nothing holds hides the sections.
        Activity steamed = Robolectric.buildActivity(SearchResultActivity.class, new Intent(result).putExtra("NAME", "蒸")).setup().get();
        // "蒸" finds three recipes and one class.
        assertTrue("recipes", StandIns.idleUntil(() -> count(root(steamed), R.id.cookbook_recyclew) == 3, 10000));
        assertTrue(shownIn(root(steamed), R.id.course_recyclerview, "中式蒸菜课"));
        assertEquals(1, count(root(steamed), R.id.course_recyclerview));
        // "火锅" finds nothing, so both sections are expected to be GONE.
        Activity nothing = Robolectric.buildActivity(SearchResultActivity.class, new Intent(result).putExtra("NAME", "火锅")).setup().get();
        assertTrue("sections", StandIns.idleUntil(() -> nothing.findViewById(R.id.course_recyclerview).getVisibility() == View.GONE
                && nothing.findViewById(R.id.cookbook_recyclew).getVisibility() == View.GONE, 10000));
    }

    @Test
    public void webPageLoadsItsUrlAndAnswersTheJsBridge() {
        // A bare Activity stands in for the calling screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://example.test/h5/ad/spring-class.html";
        // The helper is given the url, a title, a content string and an empty final argument.
        WebViewActivityHelper.startWebViewActivity(home, url, "春季课程", "内容", "");
        Intent intent = next();
        assertEquals(WebViewHelpActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(WebViewHelpActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.cordovaWebView);
        // The page's WebView loads exactly the url that was passed in.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The page asks for the user id, then for the voucher chooser.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "ft://{\"name\":\"isLogin2\",\"callbackId\":\"cb7\",\"param\":{}}");
        // The answer is loaded back into the page as a javascript: url that calls
        // window.ft.callByNative with the request's callbackId.
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.ft.callByNative(") && answer.contains("cb7"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "ft://{\"name\":\"selectCoupon\",\"callbackId\":\"cb8\",\"param\":{}}");
        // selectCoupon opens VoucherSelectActivity.
        assertEquals(VoucherSelectActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void splashAdCountsDownToMainOrOpensItsLink() {
        Intent intent = new Intent(app(), AdsActivity.class).putExtra("adsUrl", "http://example.test/img/ad-start.png")
                .putExtra("linkUrl", "http://example.test/h5/ad/steamoven.html");
        Activity ad = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
        // The ad screen is still open right after it starts.
        assertFalse(ad.isFinishing());
        // Advances the main looper by ten seconds, long enough for the countdown to end and
        // MainActivity to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // A second ad screen with the same intent, this time tapped before the countdown ends.
        Activity tapped = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
        tapped.findViewById(R.id.splash_imageview).performClick();
        Intent web = next();
        assertEquals(WebViewHelpActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.test/h5/ad/steamoven.html", web.getStringExtra("url"));
        // Opening the link also finishes the ad screen.
        assertTrue(tapped.isFinishing());
    }

    @Test
    public void guidePagesEnterFromTheLastPage() {
        Application app = app();
        // The launch intent is the one the system would use to start the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.splash_guide_viewpager);
        // The guide has four pages.
        assertEquals(4, guide.getAdapter().getCount());
        // On the first page the enter button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.welcome_enter).getVisibility());
        // Jumps to the last page without a smooth scroll, then idles so the page's fragment is
        // created and attached.
        guide.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        enterFromTheLastPage(splash);
    }

    @Test
    public void aGuidePageRebuiltByTheSystemKeepsItsPageAndEnters() {
        Application app = app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        org.robolectric.android.controller.ActivityController<SplashActivity> started =
                Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ((ViewPager) started.get().findViewById(R.id.splash_guide_viewpager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The system rebuilds the screen (a setting changed, or the process came back): the last page is rebuilt by itself.
        SplashActivity splash = started.recreate().get();
        enterFromTheLastPage(splash);
    }

    /** The last guide page shows its enter button, which opens MainActivity and closes the splash. */
    private static void enterFromTheLastPage(SplashActivity splash) {
        // FragmentPagerAdapter tags each page's fragment "android:switcher:" + pager id + ":" +
        // position, so this finds the fragment at position 3 even after a recreate.
        View enter = splash.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.splash_guide_viewpager + ":3").getView().findViewById(R.id.welcome_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // Entering opens MainActivity and finishes the splash.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
