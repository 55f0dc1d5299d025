/*
 * Robolectric tests that open the older screens with the intents and entities their callers use,
 * wait with StandIns.idleUntil until the server's answers reach the views, and then check texts,
 * list counts, dialogs, toasts and started intents. shows walks a view tree and every adapter's
 * items, and the helpers open, row, lastStarted, refreshed and post build on it. The server
 * launched by StandIns.start runs for the whole class and keeps what earlier tests did. For that
 * reason, most tests sign in with a phone number no other test uses, which keeps favourites,
 * orders, points and posts apart.
 */
package com.fq.android.fangtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.widgets.HorizontalListView;
import com.fq.fangtai.entity.HotAdvertise;
import com.fq.fangtai.entity.HotCourseDetail;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.lib.json.JSONObject;
import com.fq.standin.server.StandInServer;
import com.pingplusplus.android.PaymentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The other older screens, opened by the intents their callers in the older tabs and pages put, each
 * showing what the old layer of the stand-in server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    /**
     * Runs once before any test of the class, so every screen built below talks to the same
     * running server.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /**
     * Builds an explicit intent for the screen against the Robolectric application; callers add
     * the extras that its real caller would put.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Whether a shown text under view, or in an item of a shown list, holds text. */
    static boolean shows(View view, String text) {
        // A null or not-visible view answers false for its whole subtree, even if a child inside
        // it is visible.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Matches by substring, so an amount inside a longer label still counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // A HorizontalListView's adapter is read through its own getter and any AdapterView's
        // through getAdapter; other views have no adapter and skip the loop.
        Adapter adapter = view instanceof HorizontalListView ? ((HorizontalListView) view).getAdapter()
                : view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each item is made fresh, with no recycled view and the list as parent, so items that
            // are not laid out on screen are checked too.
            if (shows(adapter.getView(i, null, (ViewGroup) view), text)) {
                return true;
            }
        }
        // An AdapterView's children are rows that its adapter has already produced, so only other
        // groups are descended into.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertShows(Intent intent, String text) throws Exception {
        // The activity class is loaded from the intent's component name, so one helper serves
        // every screen.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // The window's decor view is searched, so anything drawn inside the activity's window
        // counts.
        View root = c.get().getWindow().getDecorView();
        // Waits up to ten seconds for the answer to render; the short class name in the message
        // tells which screen failed.
        assertTrue(intent.getComponent().getShortClassName() + " does not show " + text,
                StandIns.idleUntil(() -> shows(root, text), 10000));
        // Each screen is taken down before the next one opens.
        c.pause().stop().destroy();
    }

    /**
     * Opens screens as the collection, theme, push and menu pages would, each time waiting for one
     * text that the server serves for the given id.
     */
    @Test
    public void theOlderPagesShowWhatTheOldLayerServes() throws Exception {
        // A course and an activity, as the collection, theme and push pages open them.
        assertShows(intent(OFFCourseDetailActivity.class).putExtra("courseId", 601).putExtra("courseUrl", "")
                .putExtra("cityId", 3), "周末家宴蒸菜课");
        assertShows(intent(OFFActionDetailActivity.class).putExtra("actionId", 651).putExtra("cityId", 3), "亲子烘焙日");
        // A master, as the followed masters open him; the online course list of the home menu.
        assertShows(intent(MasterIntroduceActivity.class).putExtra("masterId", 801), "从厨二十年");
        assertShows(intent(OLCourseListActivity.class).putExtra("style", 2), "清蒸鲈鱼");
        // The experience stores, the course plan, the comments of a recipe, a search.
        assertShows(intent(MoreExperience.class), "上海体验馆");
        assertShows(intent(NewCoursePlanActivity.class), "周末家宴蒸菜课");
        assertShows(intent(CommentActivity.class).putExtra("recipeId", 501), "按步骤做成功了");
    }

    /**
     * Throws ClassCastException if the id names something other than a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A screen opened with the older list item of that id that its caller puts under the extra. */
    static <T extends Activity> T open(Class<T> screen, String extra, com.fq.fangtai.entity.FangTaiEntity item, int id)
            throws Exception {
        // The item carries only the id, and its other fields read as 0 or empty; for id 601, the
        // screen gets an entity parsed from {"id": 601}.
        item.setAttributeWithJson(new com.fq.lib.json.JSONObject("{\"id\": " + id + "}"));
        return Robolectric.buildActivity(screen, intent(screen).putExtra(extra, (java.io.Serializable) item)).setup().get();
    }

    /**
     * Opens screens that take a bare int id extra, such as recipeId or masterId.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra, int id) {
        return Robolectric.buildActivity(screen, intent(screen).putExtra(extra, id)).setup().get();
    }

    private static CourseDetailMixActivity course(int id) throws Exception {
        // Course pages here are always given a HotCourseDetail of the id under SIMPLE_COURSE_INFO.
        return open(CourseDetailMixActivity.class, "SIMPLE_COURSE_INFO", new HotCourseDetail(), id);
    }

    /** Marks a recipe or course (of id) as the account's favourite with the collect button of its page. */
    static void favour(boolean recipe, int id) throws Exception {
        // A recipe page is a MenuDetailMixActivity given a HotCourseDetail under
        // SIMPLE_RECIPE_INFO; a course page comes from course.
        Activity page = recipe ? open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), id) : course(id);
        TextView count = (TextView) page.findViewById(recipe ? R.id.tv_menu_detail_mix_title_collect : R.id.tv_course_detail_title_collect);
        // An empty count means the detail has not arrived yet; clicking before then would compare
        // against the unloaded text.
        assertTrue("no page", StandIns.idleUntil(() -> !count.getText().toString().isEmpty(), 10000));
        String before = count.getText().toString();
        count.performClick();
        // Any change of the count is taken as marked; the direction of the change is not checked.
        assertTrue("not marked", StandIns.idleUntil(() -> !before.equals(count.getText().toString()), 10000));
    }

    /**
     * One account books two places of course 601 at 199 each, so the amount is 2 × 199 = 398.00 on
     * screen and 39800 in the charge.
     */
    @Test
    public void aCourseWithPlacesIsBookedChargedUnpaidAndListedWithTheAccountsOrders() throws Exception {
        // A number that no other test uses keeps this account's orders apart.
        LegacyStartTest.signIn("13900000065", "pass65");
        // A full course cannot be bought; one the server does not know shows no price.
        CourseDetailMixActivity full = course(602);
        // Course 602 has no places left, so its pay label must show the sold-out text; 999 is
        // unknown, so its cost label must show the currency sign alone.
        assertTrue("not full", StandIns.idleUntil(() -> "已售罄".equals(text(full, R.id.tv_course_detail_pay_type)), 10000));
        CourseDetailMixActivity unknown = course(999);
        assertTrue("a price", StandIns.idleUntil(() -> "￥".equals(text(unknown, R.id.tv_course_detail_cost)), 10000));

        CourseDetailMixActivity open = course(601);
        assertTrue("no places", StandIns.idleUntil(() -> "￥199".equals(text(open, R.id.tv_course_detail_pay_type)), 10000));
        // The remaining count reads like "12人"; the suffix is stripped so that the drop of two can
        // be checked at the end.
        int places = Integer.parseInt(text(open, R.id.tv_course_detail_remain_num).replace("人", ""));
        open.findViewById(R.id.rl_course_detail_cost_layout).performClick();
        // Tapping the cost row starts OrderPayActivity, which is read from the recorded starts.
        Intent pay = shadowOf(open).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order screen is built from the started intent, with whatever extras the course page
        // put on it.
        OrderPayActivity order = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        ((EditText) order.findViewById(R.id.et_order_pay_person_num)).setText("2");
        // Two persons at 199 give 398.00, recomputed as soon as the count box changes.
        assertEquals("398.00", text(order, R.id.tv_order_pay_price_left));
        order.findViewById(R.id.tv_order_pay_pay_right).performClick();
        // The next screen starts only after the server answers, so the start is awaited rather
        // than read at once.
        assertTrue("no order", StandIns.idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null, 10000));
        Intent choose = shadowOf(order).getNextStartedActivity();
        assertEquals(PayChoiceActivity.class.getName(), choose.getComponent().getClassName());

        // The charge for the stored order goes to the manifest's payment screen, which answers it unpaid.
        PayChoiceActivity payChoice = Robolectric.buildActivity(PayChoiceActivity.class, choose).setup().get();
        // Empties the queue of starts for a result, whatever was recorded earlier, so the next
        // peek sees only the charge.
        while (shadowOf(payChoice).getNextStartedActivityForResult() != null) {
            // the starts so far, which the instrumentation keeps for every screen
        }
        // The wx row asks for a charge; the start of PaymentActivity for a result is awaited
        // below.
        payChoice.findViewById(R.id.rl_pay_choice_wx).performClick();
        assertTrue("no charge", StandIns.idleUntil(() -> shadowOf(payChoice).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult charge = shadowOf(payChoice).getNextStartedActivityForResult();
        // The charge amount is in hundredths: 398.00 × 100 = 39800.
        assertTrue(charge.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"amount\":\"39800\""));
        // Resolving through the package manager shows which manifest entry the intent reaches; a
        // targetActivity of PaymentActivity means that entry is an alias for it.
        android.content.pm.ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(charge.intent, 0).activityInfo;
        assertEquals(PaymentActivity.class.getName(), target.targetActivity);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, charge.intent).setup().get();
        // The payment screen's result is fed back to PayChoiceActivity, whose dialog then reports
        // the outcome.
        shadowOf(payChoice).receiveResult(charge.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        android.app.AlertDialog answer = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The unpaid answer shows as a message that starts with "cancel".
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("cancel"));
        // The activity payment screen charges the stored order; paid there, its confirmation finds the order
        // still unpaid (the payment stand-in tells the server nothing). An order the server does not keep gets no charge.
        com.pingplusplus.android.Pingpp.setPaidForTest(true);
        // The finally block restores the unpaid setting, so later tests see the default.
        try {
            // Each row is {order number, channel}: the stored order by alipay, the same order by
            // wx, then LG0, an order the server does not hold.
            for (String[] by : new String[][]{{choose.getStringExtra("ORDER_NO"), "alipay"}, {choose.getStringExtra("ORDER_NO"), "wx"}, {"LG0", "wx"}}) {
                // The screen is built from the PayChoiceActivity intent, with its class switched
                // and ORDER_NO replaced.
                ActivePayActivity active = Robolectric.buildActivity(ActivePayActivity.class,
                        new Intent(choose).setClass(payChoice, ActivePayActivity.class).putExtra("ORDER_NO", by[0])).setup().get();
                // Keeps the dialog shown before the click, so that a newer dialog can be told
                // apart from it.
                android.app.AlertDialog shown = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                active.findViewById(by[1].equals("wx") ? R.id.rl_pay_choice_wx : R.id.rl_pay_choice_ali).performClick();
                // Either a charge start or a new dialog ends the wait: known orders give the
                // first, LG0 the second.
                assertTrue(by[0], StandIns.idleUntil(() -> shadowOf(active).peekNextStartedActivityForResult() != null
                        || org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != shown, 10000));
                if (by[0].equals("LG0")) {
                    // An unknown order is answered with an error dialog and no charge, so the rest
                    // of the loop is skipped for it.
                    assertTrue(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("请求出错"));
                    continue;
                }
                Intent paid = shadowOf(active).getNextStartedActivityForResult().intent;
                // The charge text must hold the channel, order number and amount in this order,
                // each directly after the last.
                assertTrue(paid.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"channel\":\"" + by[1] + "\",\"order_no\":\"" + by[0]
                        + "\",\"amount\":\"39800\""));
                PaymentActivity paying = Robolectric.buildActivity(PaymentActivity.class, paid).setup().get();
                shadowOf(active).receiveResult(paid, shadowOf(paying).getResultCode(), shadowOf(paying).getResultIntent());
                assertTrue(StandIns.idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 10000));
            }
        } finally {
            com.pingplusplus.android.Pingpp.setPaidForTest(false);
        }

        // The course has two places fewer; the account's orders list it, to be paid.
        CourseDetailMixActivity again = course(601);
        // The places count must drop by the two booked; for example, 12 before reads 10人 after.
        assertTrue("places", StandIns.idleUntil(() -> (places - 2 + "人").equals(text(again, R.id.tv_course_detail_remain_num)), 10000));
        // The orders screen is a pull-to-refresh list, so refreshed drives its main looper by hand
        // and then closes it.
        View list = refreshed(Robolectric.buildActivity(MyOrderActivity.class).setup().get(), R.id.lv_my_order_list, "总价：￥398");
        assertTrue("not listed", shows(list, "总价：￥398"));
        // The pay label shows that the order still waits for payment.
        assertTrue(shows(list, "付款"));
    }

    /**
     * The list of a pull-to-refresh screen once it shows the text, running one task at a time: the header's scroll
     * posts itself again at the same paused instant until the screen is gone, which it then is.
     */
    private static View refreshed(Activity screen, int id, String text) throws InterruptedException {
        // Steps the main looper one task at a time, because idle() would keep running the scroll
        // that reposts itself. The list is checked between steps, for at most ten seconds.
        View list = screen.findViewById(id);
        long end = System.currentTimeMillis() + 10000;
        while (!shows(list, text) && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            // The short sleep lets background answers arrive between steps.
            Thread.sleep(1);
        }
        // Done after the wait whether or not the text came, so the list that is returned is no
        // longer attached to a window.
        screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        return list;
    }

    /**
     * Course 601 must go from 4 to 5 favourites and its praise count to 9, and a second copy of
     * the page must read both back. Recipe 501 must go from 12 to 13, while 502 keeps 20.
     */
    @Test
    public void aCourseIsFavouredAndPraisedOnceAndARecipeFavoured() throws Exception {
        LegacyStartTest.signIn("13900000066", "pass66");
        CourseDetailMixActivity first = course(601);
        assertTrue("no detail", StandIns.idleUntil(() -> "4".equals(text(first, R.id.tv_course_detail_title_collect)), 10000));
        // Both taps are made before any answer arrives, so the two requests are outstanding
        // together.
        first.findViewById(R.id.tv_course_detail_title_collect).performClick();
        first.findViewById(R.id.tv_course_detail_title_praise).performClick();
        assertTrue("not kept", StandIns.idleUntil(() -> "5".equals(text(first, R.id.tv_course_detail_title_collect))
                && "9".equals(text(first, R.id.tv_course_detail_title_praise)), 10000));
        // Opened again, the course is this account's favourite and praised: the counts hold them.
        CourseDetailMixActivity again = course(601);
        assertTrue("not read back", StandIns.idleUntil(() -> "5".equals(text(again, R.id.tv_course_detail_title_collect))
                && "9".equals(text(again, R.id.tv_course_detail_title_praise)), 10000));

        MenuDetailMixActivity dish = open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), 501);
        assertTrue("no recipe", StandIns.idleUntil(() -> "12".equals(text(dish, R.id.tv_menu_detail_mix_title_collect)), 10000));
        dish.findViewById(R.id.tv_menu_detail_mix_title_collect).performClick();
        assertTrue("recipe", StandIns.idleUntil(() -> "13".equals(text(dish, R.id.tv_menu_detail_mix_title_collect)), 10000));
        // Opened again it holds the favourite; another recipe shows its own.
        MenuDetailMixActivity dishAgain = open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), 501);
        assertTrue("recipe not read back", StandIns.idleUntil(() -> "13".equals(text(dishAgain, R.id.tv_menu_detail_mix_title_collect)), 10000));
        // Recipe 502 stays at its own 20, showing that the favourite went to 501 alone.
        MenuDetailMixActivity other = open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), 502);
        assertTrue("other recipe", StandIns.idleUntil(() -> "20".equals(text(other, R.id.tv_menu_detail_mix_title_collect)), 10000));
    }

    /**
     * Enrolment in 601 (city 3) succeeds once, and the same account is then told it has already
     * enrolled; 602 (city 2) is full from the start.
     */
    @Test
    public void anOfflineCourseTakesOneEnrolmentOfAnAccountWhilePlacesLast() throws Exception {
        LegacyStartTest.signIn("13900000068", "pass68");
        enrol(601, 3, "报名成功");
        enrol(601, 3, "您已报名");
        enrol(602, 2, "名额已满");
    }

    /**
     * Each row either names a text of the asked page, one of its own recipes and a text of the
     * other page of the same kind, or, with three entries, names an unknown id whose refusal
     * dialog is awaited.
     */
    @Test
    public void anOlderCourseActivityOrMasterPageShowsTheOneAskedWithItsOwnRecipes() throws Exception {
        // {extra, id, its text, its recipe (a master's show as pictures), a text of the other}; an unknown one of each is refused.
        String[][] pages = {{"courseId", "601", "周末家宴蒸菜课", "清蒸鲈鱼", "蒜香烤排骨"}, {"courseId", "602", "烘焙小班课", "蒜香烤排骨", "清蒸鲈鱼"},
                {"actionId", "651", "亲子烘焙日", "", "周末蒸菜体验"}, {"actionId", "652", "周末蒸菜体验", "", "亲子烘焙日"},
                {"masterId", "801", "从厨二十年", "", "从厨十五年"}, {"masterId", "802", "从厨十五年", "", "从厨二十年"},
                {"courseId", "999", "获取信息失败"}, {"actionId", "999", "获取信息失败"}, {"masterId", "999", "获取信息失败"}};
        for (String[] p : pages) {
            // The extra's name picks the screen: courseId, actionId, or anything else for
            // MasterIntroduceActivity.
            Class<? extends Activity> screen = p[0].equals("courseId") ? OFFCourseDetailActivity.class
                    : p[0].equals("actionId") ? OFFActionDetailActivity.class : MasterIntroduceActivity.class;
            View root = Robolectric.buildActivity(screen, intent(screen).putExtra(p[0], Integer.parseInt(p[1]))
                    .putExtra("courseUrl", "")).setup().get().getWindow().getDecorView();
            // Three-entry rows wait for the refusal dialog; the others wait until both the page's
            // text and its recipe show.
            assertTrue(p[1] + p[2], StandIns.idleUntil(() -> p.length == 3 ? p[2].equals(LegacyStartTest.dialogText())
                    : shows(root, p[2]) && shows(root, p[3]), 10000));
            // Once the page has loaded, the other page's text must be absent; for refusal rows,
            // the asserted expression is simply false.
            assertFalse(p.length > 3 && shows(root, p[4]));
        }
    }

    /**
     * For 601, 602 and 999, the course recipe list is checked on CourseDetailMixActivity,
     * CourseDetailActivity and CourseAdvertiseMixActivity, each opened with its own entity.
     */
    @Test
    public void anOlderCoursesRecipesAThemeAndAnExperienceStoreAreTheOneAsked() throws Exception {
        // {course, its recipe, the other's}: the three course pages list the course's own recipes; an unknown course none.
        for (String[] c : new String[][]{{"601", "清蒸鲈鱼", "蒜香烤排骨"}, {"602", "蒜香烤排骨", "清蒸鲈鱼"}, {"999", "-", "清蒸鲈鱼"}}) {
            int id = Integer.parseInt(c[0]);
            for (Activity page : new Activity[]{course(id), open(CourseDetailActivity.class, "SIMPLE_COURSE_INFO", new OffLineCourse(), id),
                    open(CourseAdvertiseMixActivity.class, "SIMPLE_COURSE_ADVERTISE", new HotAdvertise(), id)}) {
                View recipes = page.findViewById(R.id.lv_course_detail_recipe);
                // Known courses must show their recipe within ten seconds; for 999, the recipe
                // must still be missing after two seconds.
                assertEquals(page + c[0], id != 999, StandIns.idleUntil(() -> shows(recipes, c[1]), id != 999 ? 10000 : 2000));
                // The other course's recipe must never appear, which for 999 means its list stays
                // free of 601's recipe.
                assertFalse(page + c[0], shows(recipes, c[2]));
            }
        }
        // {theme or store, its text, the other's}; an unknown one of each is refused.
        String[][] pages = {{"301", "本期介绍蒸菜与烘焙", "少油少盐的家常做法"}, {"302", "少油少盐的家常做法", "本期介绍蒸菜与烘焙"}, {"999", "主题不存在"},
                {"701", "可预约线下课程", "周末亲子烘焙"}, {"702", "周末亲子烘焙", "可预约线下课程"}, {"998", "体验馆不存在"}};
        for (String[] p : pages) {
            // The pattern sends 301, 302 and 999 to NewestThemeActivity, and the 70x ids and 998
            // to ExperienceDetailActivity.
            Class<? extends Activity> screen = p[0].matches("30.|999") ? NewestThemeActivity.class : ExperienceDetailActivity.class;
            // The static id is set for every row, theme rows included, before the screen is built.
            ExperienceDetailActivity.mId = Integer.parseInt(p[0]);
            View root = Robolectric.buildActivity(screen, intent(screen).putExtra("ThemeId", Integer.parseInt(p[0]))).setup().get()
                    .getWindow().getDecorView();
            // Two-entry rows are unknown ids and wait for the refusal dialog's text.
            assertTrue(p[0], StandIns.idleUntil(() -> p.length == 2 ? p[1].equals(LegacyStartTest.dialogText()) : shows(root, p[1]), 10000));
            assertFalse(p[0], p.length > 2 && shows(root, p[2]));
        }
    }

    /** Enrols the account in an offline course from its page, which then tells the answer. */
    private static void enrol(int id, int city, String answer) throws Exception {
        // The page is opened with the course and city ids and an empty courseUrl, as the other
        // course pages here are.
        OFFCourseDetailActivity c = Robolectric.buildActivity(OFFCourseDetailActivity.class, intent(OFFCourseDetailActivity.class)
                .putExtra("courseId", id).putExtra("courseUrl", "").putExtra("cityId", city)).setup().get();
        // The per-person price text marks the detail as loaded, so apply is not tapped on an empty
        // page.
        assertTrue("no detail", StandIns.idleUntil(() -> shows(c.getWindow().getDecorView(), "/人"), 10000));
        c.findViewById(R.id.btn_course_detail_apply).performClick();
        // Applying opens a dialog whose single button confirms; the answer then arrives as the
        // dialog text.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_single).performClick();
        assertTrue(answer, StandIns.idleUntil(() -> answer.equals(LegacyStartTest.dialogText()), 10000));
    }

    @Test
    public void myPageListsTheCoursesTheAccountEnrolledIn() throws Exception {
        // One account enrols in a course; the other is refused the full one and has none.
        for (String[] account : new String[][]{{"13900000071", "601", "3", "报名成功"}, {"13900000072", "602", "2", "名额已满"}}) {
            LegacyStartTest.signIn(account[0], "pass");
            enrol(Integer.parseInt(account[1]), Integer.parseInt(account[2]), account[3]);
            // The Me page is opened with pageNum 2, and its course grid is read.
            View page = Robolectric.buildActivity(NewMyPageActivity.class, intent(NewMyPageActivity.class).putExtra("pageNum", 2))
                    .setup().get().findViewById(R.id.mgv_my_course_list);
            // A fixed one-second wait, because the zero-course case has nothing to wait for.
            StandIns.idleUntil(() -> false, 1000);
            assertEquals(account[1].equals("601") ? 1 : 0, ((AdapterView<?>) page).getAdapter().getCount());
            assertEquals(account[1].equals("601"), shows(page, "周末家宴蒸菜课"));
        }
    }

    @Test
    public void theOlderCoursesPageListsTheOfflineCourses() throws Exception {
        assertShows(intent(MyCourseActivity.class), "周末家宴蒸菜课");
    }

    @Test
    public void aShareIsListedAmongItsAuthorsOwn() throws Exception {
        String[] texts = {"第一次烤排骨", "周末蒸鱼"};
        for (int i = 0; i < 2; i++) {
            // The two accounts differ only in their last digit, 3 + i.
            LegacyStartTest.signIn("1390000007" + (3 + i), "pass");
            post(texts[i]);
            View mine = Robolectric.buildActivity(MyShareActivity.class).setup().get().findViewById(R.id.plv_my_share_item);
            String text = texts[i];
            assertTrue(text, StandIns.idleUntil(() -> shows(mine, text), 10000));
            // Each account's own list must not hold the other account's post.
            assertFalse(shows(mine, texts[1 - i]));
        }
        // With neither text nor picture the screen sends nothing.
        UpdateShareActivity empty = Robolectric.buildActivity(UpdateShareActivity.class, intent(UpdateShareActivity.class)
                .putExtra("intent_selected_picture", new java.util.ArrayList<String>())).setup().get();
        empty.findViewById(R.id.tv_update_share_submit).performClick();
        // With nothing to send, the screen stays open, whereas post waits for a successful send to
        // finish its screen.
        assertFalse(empty.isFinishing());
    }

    /** The last screen that the screen started for a result (the instrumentation keeps every screen's starts). */
    private static Intent lastStarted(Activity screen) {
        // Drains both recorded lists so that later reads start clean: every start for a result is
        // taken, the last one's intent is kept, and null is returned if there was none.
        Intent last = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            last = i.intent;
        }
        // The same starts also sit in the plain list, where a later getNextStartedActivity would
        // otherwise meet them.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the same starts, as the plain list holds them
        }
        return last;
    }

    /** Hands in a work for the recipe from SubmitWorkActivity, its picture picked through ChoosePictureActivity. */
    private static void handIn(int recipe) throws Exception {
        // An 8×8 RGB PNG written with ImageIO gives the chooser a readable image file.
        java.io.File picture = java.io.File.createTempFile("work", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        SubmitWorkActivity submit = open(SubmitWorkActivity.class, "recipeId", recipe);
        // SubmitWorkActivity starts the picture chooser as it opens, and that start is taken as
        // the chooser's intent.
        Intent choose = lastStarted(submit);
        ChoosePictureActivity chooser = Robolectric.buildActivity(ChoosePictureActivity.class, choose).setup().get();
        android.net.Uri uri = android.net.Uri.fromFile(picture);
        // The content resolver answers the picture's URI with a cursor in which every column is
        // the file path, however the chooser asks for it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new org.robolectric.fakes.BaseCursor() {
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            public boolean moveToFirst() {
                return true;
            }

            public String getString(int column) {
                return picture.getPath();
            }
        });
        // The chooser gets the picked URI as the result of whatever it last started; its own
        // result code then goes back to SubmitWorkActivity, without data.
        shadowOf(chooser).receiveResult(lastStarted(chooser), Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(submit).receiveResult(choose, shadowOf(chooser).getResultCode(), null);
        // The top bar's right button hands the work in.
        submit.findViewById(R.id.btn_share_topbar_right).performClick();
        android.app.Dialog sent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The handed-in dialog is recognised by its button label.
        assertTrue("not handed in", StandIns.idleUntil(() -> "去商城看看".equals(((TextView) sent.findViewById(R.id.bt)).getText().toString()), 10000));
    }

    /** The works of the recipe's page once they show the text. */
    private static AllWorkActivity works(int recipe, String text) throws Exception {
        AllWorkActivity all = open(AllWorkActivity.class, "recipeId", recipe);
        View list = all.findViewById(R.id.lv_all_work_list);
        assertTrue(text, StandIns.idleUntil(() -> shows(list, text), 10000));
        return all;
    }

    @Test
    public void aWorkHandedInIsListedForItsRecipeAndAuthorAndMarkedOncePerAccount() throws Exception {
        // Two accounts hand in a work each, for 501 and for 502; each Me page must list only its
        // own recipe.
        String[][] hands = {{"13900000081", "501", "清蒸鲈鱼", "蒜香烤排骨"}, {"13900000082", "502", "蒜香烤排骨", "清蒸鲈鱼"}};
        for (String[] hand : hands) {
            LegacyStartTest.signIn(hand[0], "pass");
            handIn(Integer.parseInt(hand[1]));
            // The Me page is opened with pageNum 1 and read through its work grid.
            View mine = Robolectric.buildActivity(NewMyPageActivity.class, intent(NewMyPageActivity.class).putExtra("pageNum", 1))
                    .setup().get().findViewById(R.id.mgv_my_work_list);
            assertTrue(hand[2], StandIns.idleUntil(() -> shows(mine, hand[2]), 10000));
            assertFalse(shows(mine, hand[3]));
        }
        // The second account marks the first one's work of recipe 501: once; a second mark is refused.
        AllWorkActivity all = works(501, "用户0081");
        ListView list = (ListView) all.findViewById(R.id.lv_all_work_list);
        // Only the first account's work belongs to 501.
        assertEquals(1, list.getAdapter().getCount());
        // The work's photo address must serve bytes, showing that the picture reached the server.
        try (java.io.InputStream photo = new java.net.URL(((com.fq.fangtai.entity.SimpleWork) list.getAdapter().getItem(0)).getEhPhotoUrl()).openStream()) {
            assertTrue(photo.readAllBytes().length > 0);
        }
        // A row built from the adapter is clicked directly, and its counter updates in place.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_item_allwork_praise_num)).getText().toString());
        row.findViewById(R.id.img_item_allwork_praise).performClick();
        assertTrue("not marked", StandIns.idleUntil(() -> "1".equals(((TextView) row.findViewById(R.id.tv_item_allwork_praise_num)).getText().toString()), 10000));
        ListView again = (ListView) works(501, "用户0081").findViewById(R.id.lv_all_work_list);
        View marked = again.getAdapter().getView(0, null, again);
        assertEquals("1", ((TextView) marked.findViewById(R.id.tv_item_allwork_praise_num)).getText().toString());
        // performClick still runs a click listener on a disabled view, so the tap below is sent
        // anyway; the reload after it checks that the count holds at 1.
        assertFalse(marked.findViewById(R.id.img_item_allwork_praise).isEnabled());
        marked.findViewById(R.id.img_item_allwork_praise).performClick();
        // A fixed wait for any answer to that tap.
        StandIns.idleUntil(() -> false, 1000);
        ListView after = (ListView) works(501, "用户0081").findViewById(R.id.lv_all_work_list);
        assertEquals("1", ((TextView) after.getAdapter().getView(0, null, after).findViewById(R.id.tv_item_allwork_praise_num)).getText().toString());
    }

    /**
     * One account comments on 501 and 502; when reopened, 501 must list its new comment beside the
     * one it already had, and nothing of 502's.
     */
    @Test
    public void aCommentIsListedWithItsRecipesComments() throws Exception {
        LegacyStartTest.signIn("13900000084", "pass84");
        String[][] comments = {{"501", "鱼蒸八分钟正好"}, {"502", "蒜要多放"}};
        for (String[] comment : comments) {
            // Each comment is typed and submitted on its recipe's page, then awaited in that
            // page's list.
            CommentActivity page = open(CommentActivity.class, "recipeId", Integer.parseInt(comment[0]));
            ((EditText) page.findViewById(R.id.et_comment_menu_content)).setText(comment[1]);
            page.findViewById(R.id.tv_comment_menu_submit).performClick();
            View list = page.findViewById(R.id.lv_comment_menu_items);
            assertTrue(comment[1], StandIns.idleUntil(() -> shows(list, comment[1]), 10000));
        }
        // Each recipe lists its own; an empty comment is refused and lists nothing.
        CommentActivity first = open(CommentActivity.class, "recipeId", 501);
        // Submitted with an empty box, which must add nothing.
        first.findViewById(R.id.tv_comment_menu_submit).performClick();
        View list = first.findViewById(R.id.lv_comment_menu_items);
        assertTrue("not listed", StandIns.idleUntil(() -> shows(list, comments[0][1]) && shows(list, "按步骤做成功了"), 10000));
        StandIns.idleUntil(() -> false, 1000);
        // Two entries: the one posted here and the one the server already held for 501.
        assertEquals(2, ((ListView) list).getAdapter().getCount());
        assertFalse(shows(list, comments[1][1]));
    }

    /**
     * The account comments on 502; typing @ on each page must then open the people picker with
     * those who commented there.
     */
    @Test
    public void anAtInACommentListsThoseWhoCommentedOnTheRecipe() throws Exception {
        LegacyStartTest.signIn("13900000086", "pass86");
        CommentActivity commented = open(CommentActivity.class, "recipeId", 502);
        ((EditText) commented.findViewById(R.id.et_comment_menu_content)).setText("火候刚好");
        commented.findViewById(R.id.tv_comment_menu_submit).performClick();
        assertTrue("not listed", StandIns.idleUntil(() -> shows(commented.findViewById(R.id.lv_comment_menu_items), "火候刚好"), 10000));
        // {recipe, listed, not listed}; the people of a recipe the catalogue lacks are refused.
        for (String[] r : new String[][]{{"501", "小厨", "用户0086"}, {"502", "用户0086", "小厨"}, {"999"}}) {
            CommentActivity page = open(CommentActivity.class, "recipeId", Integer.parseInt(r[0]));
            // Drains the starts made while the page opened, so any later start can only come from
            // the @.
            lastStarted(page);
            ((EditText) page.findViewById(R.id.et_comment_menu_content)).setText("");
            ((EditText) page.findViewById(R.id.et_comment_menu_content)).setText("@");
            // A one-slot array lets the waiting lambda keep the intent it found.
            Intent[] picker = new Intent[1];
            // Known recipes must open the picker within ten seconds; for 999, none may open within
            // two.
            assertEquals(r[0], r.length > 1, StandIns.idleUntil(() -> (picker[0] = lastStarted(page)) != null, r.length > 1 ? 10000 : 2000));
            if (picker[0] != null) {
                View people = Robolectric.buildActivity(UserCommentActivity.class, picker[0]).setup().get().findViewById(R.id.lv_comment_user_items);
                // The picker must list the recipe's own commenters and not those of the other
                // recipe.
                assertTrue(r[1], shows(people, r[1]) && !shows(people, r[2]));
            }
        }
    }

    /** Whether the collect tab (tab) of the account's page comes to list the text in its list (listed) or not. */
    private static boolean collected(int tab, int list, String text, boolean listed) throws Exception {
        // Opens the Me page fresh each time, so the list comes from a new request.
        NewMyPageActivity page = Robolectric.buildActivity(NewMyPageActivity.class).setup().get();
        page.findViewById(tab).performClick();
        View marks = page.findViewById(list);
        // Returns whether, within three seconds, the presence of the text came to match listed.
        return StandIns.idleUntil(() -> shows(marks, text) == listed, 3000);
    }

    /**
     * The account follows master 801 and marks activity 651 and course 601, checks the three
     * collect tabs, then does it all again to undo it.
     */
    @Test
    public void aMasterAnActivityAndACourseAreFavouredFromTheirPagesAndListedUntilCancelled() throws Exception {
        LegacyStartTest.signIn("13900000085", "pass85");
        // Opened before any follow, this page's button still offers to follow; it is used later to
        // try a second follow.
        MasterIntroduceActivity stale = open(MasterIntroduceActivity.class, "masterId", 801);
        MasterIntroduceActivity master = open(MasterIntroduceActivity.class, "masterId", 801);
        TextView follow = (TextView) master.findViewById(R.id.btn_master_introduce_guanzhu);
        OFFActionDetailActivity action = Robolectric.buildActivity(OFFActionDetailActivity.class, intent(OFFActionDetailActivity.class)
                .putExtra("actionId", 651).putExtra("cityId", 3)).setup().get();
        OFFCourseDetailActivity course = Robolectric.buildActivity(OFFCourseDetailActivity.class, intent(OFFCourseDetailActivity.class)
                .putExtra("courseId", 601).putExtra("courseUrl", "").putExtra("cityId", 3)).setup().get();
        // The top-right button of both pages is the favourite mark, read through isSelected.
        View[] marks = {action.findViewById(R.id.base_top_right_btn), course.findViewById(R.id.base_top_right_btn)};
        assertTrue("no pages", StandIns.idleUntil(() -> "+ 关注".equals(follow.getText().toString())
                && shows(action.getWindow().getDecorView(), "亲子烘焙日") && shows(course.getWindow().getDecorView(), "/人"), 10000));
        // Every tap toggles, so the first pass marks all three and the second pass clears them.
        for (boolean on : new boolean[]{true, false}) {
            follow.performClick();
            marks[0].performClick();
            marks[1].performClick();
            assertTrue("marks", StandIns.idleUntil(() -> follow.getText().toString().equals(on ? "已关注" : "+ 关注")
                    && marks[0].isSelected() == on && marks[1].isSelected() == on, 10000));
            assertTrue(collected(R.id.fl_my_collect_master, R.id.mgv_my_collect_master_list, "王师傅", on));
            assertTrue(collected(R.id.fl_my_collect_action, R.id.mgv_my_collect_activity_list, "亲子烘焙日", on));
            assertTrue(collected(R.id.fl_my_collect_course, R.id.mgv_my_collect_course_list, "周末家宴蒸菜课", on));
            if (on) {
                // A page opened before the follow follows again: refused.
                stale.findViewById(R.id.btn_master_introduce_guanzhu).performClick();
                // The stale page's second follow is refused with a dialog.
                assertTrue("refused", StandIns.idleUntil(() -> "关注失败".equals(LegacyStartTest.dialogText()), 10000));
                // A page opened after the follow shows it.
                TextView again = (TextView) open(MasterIntroduceActivity.class, "masterId", 801).findViewById(R.id.btn_master_introduce_guanzhu);
                // A page opened now reads the follow back from the server.
                assertTrue("followed", StandIns.idleUntil(() -> "已关注".equals(again.getText().toString()), 10000));
            }
        }
    }

    /** Posts a share of a picture and the text as the signed-in account. */
    private static void post(String text) throws Exception {
        // Any three bytes serve as the picture file; the share screen gets its path in the list of
        // picked pictures.
        java.io.File picture = java.io.File.createTempFile("share", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        UpdateShareActivity post = Robolectric.buildActivity(UpdateShareActivity.class, intent(UpdateShareActivity.class)
                .putExtra("intent_selected_picture", new java.util.ArrayList<>(java.util.List.of(picture.getPath())))).setup().get();
        ((EditText) post.findViewById(R.id.et_update_share_content)).setText(text);
        post.findViewById(R.id.tv_update_share_submit).performClick();
        // The screen finishes once the post is accepted, so finishing is the sign of success.
        assertTrue("not posted", StandIns.idleUntil(post::isFinishing, 10000));
    }

    /** The row of the list (of a MainActivity3 opened on the find tab's shares if list is null) that holds text. */
    private static View row(ListView list, String text) throws Exception {
        // Without a list, a fresh MainActivity3 is built, and the refreshable ListView inside its
        // find-share list is used.
        ListView shown = list != null ? list : ((com.handmark.pulltorefresh.library.PullToRefreshListView) Robolectric
                .buildActivity(MainActivity3.class).setup().get().findViewById(R.id.plv_find_share_item)).getRefreshableView();
        View[] row = new View[1];
        assertTrue(text, StandIns.idleUntil(() -> {
            for (int i = 0; i < shown.getChildCount(); i++) {
                // Scans the laid-out rows, keeping the last one that holds the text.
                row[0] = shows(shown.getChildAt(i), text) ? shown.getChildAt(i) : row[0];
            }
            // a list that the placeholder layout leaves no room: the rows its adapter makes
            for (int i = 0; shown.getHeight() < 2 && i < shown.getAdapter().getCount(); i++) {
                View made = shown.getAdapter().getView(i, null, shown);
                row[0] = shows(made, text) ? made : row[0];
            }
            return row[0] != null;
        }, 10000));
        return row[0];
    }

    /**
     * The very tall screen qualifier lets every share row be laid out, so row finds them as
     * children.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h20000dp") // a screen tall enough to show every row
    public void anAuthorFollowedFromTheSharesIsListedAmongTheFollowedUntilUnfollowed() throws Exception {
        // Two accounts each post a share, and the second stays signed in to follow from the list.
        LegacyStartTest.signIn("13964006401", "pass");
        post("今天蒸了蛋羹");
        LegacyStartTest.signIn("13964006402", "pass");
        post("我的蒜香排骨");
        // The catalogue's cook and the other account are followed; following oneself is refused.
        for (String[] tap : new String[][]{{"第一次做清蒸鲈鱼", "已关注"}, {"今天蒸了蛋羹", "已关注"}, {"我的蒜香排骨", "关注"}}) {
            // Each row's follow button is tapped: the catalogue's cook and the first account
            // become followed, while the own share's button keeps its label.
            TextView follow = (TextView) row(null, tap[0]).findViewById(R.id.item_find_share_use_attent);
            follow.performClick();
            assertTrue(tap[0], StandIns.idleUntil(() -> tap[1].equals(follow.getText().toString()), 10000));
        }
        // A tap on one's own share is refused with a toast.
        assertTrue(StandIns.idleUntil(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A newly built list reads the follow back.
        assertEquals("已关注", ((TextView) row(null, "今天蒸了蛋羹").findViewById(R.id.item_find_share_use_attent)).getText().toString());
        // The followed list holds both; one unfollowed there is gone the next time.
        for (String[] followed : new String[][]{{"小厨", "用户6401"}, {"用户6401", "小厨"}}) {
            // Each pass opens the followed list anew and unfollows one user: first the cook,
            // leaving the first account listed, then the first account, with the cook already
            // gone.
            MyAttentActivity list = Robolectric.buildActivity(MyAttentActivity.class).setup().get();
            ListView users = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.plv_my_attent_item)).getRefreshableView();
            row(users, followed[0]).findViewById(R.id.item_find_attent_user_attent).performClick();
            // This is true on the first pass, since the other followed user is still there, and
            // false on the second, since the cook was dropped on the first.
            assertEquals(followed[0].equals("小厨"), shows(users, followed[1]));
            StandIns.idleUntil(() -> false, 1000);
            // After a second, the unfollowed row's button reads the follow label again.
            assertEquals("关注", ((TextView) row(users, followed[0]).findViewById(R.id.item_find_attent_user_attent)).getText().toString());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h20000dp") // a screen tall enough to show every row
    public void theSecondFollowedListOpensAndListsTheFollowed() throws Exception {
        // A fresh account follows the catalogue's cook from the share list; MyAttentActivity2 must
        // then list him.
        LegacyStartTest.signIn("13968020004", "pass");
        TextView follow = (TextView) row(null, "第一次做清蒸鲈鱼").findViewById(R.id.item_find_share_use_attent);
        follow.performClick();
        assertTrue(StandIns.idleUntil(() -> "已关注".equals(follow.getText().toString()), 10000));
        MyAttentActivity2 list = Robolectric.buildActivity(MyAttentActivity2.class).setup().get();
        row(((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.plv_my_attent_item)).getRefreshableView(), "小厨");
    }

    /**
     * The account posts, praises another share and takes the praise back, comments twice, then
     * deletes its comment and its share.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h20000dp") // a screen tall enough to show every row
    public void aSharesPraisesAndCommentsAreKeptAndItsAuthorDeletesThemAndIt() throws Exception {
        LegacyStartTest.signIn("13964006403", "pass");
        post("周末的烤鸡翅");
        // A praise counts once, a second tap takes it back; the count is read again with the list.
        TextView praise = (TextView) row(null, "第一次做清蒸鲈鱼").findViewById(R.id.item_find_share_praise_num);
        // The expected count is one more than the one shown: 3 shown becomes 4 after the tap and 3
        // again after the second tap.
        int praised = Integer.parseInt(praise.getText().toString()) + 1;
        praise.performClick();
        assertTrue(StandIns.idleUntil(() -> String.valueOf(praised).equals(praise.getText().toString()), 10000));
        // A freshly built list reads the praise back from the server.
        assertEquals(String.valueOf(praised), ((TextView) row(null, "第一次做清蒸鲈鱼").findViewById(R.id.item_find_share_praise_num)).getText().toString());
        praise.performClick();
        assertTrue(StandIns.idleUntil(() -> String.valueOf(praised - 1).equals(praise.getText().toString()), 10000));

        // A comment on another's share and on the own share; an empty one is not sent.
        for (String[] comment : new String[][]{{"第一次做清蒸鲈鱼", "看着就香"}, {"周末的烤鸡翅", "下次少放盐"}}) {
            View share = row(null, comment[0]);
            share.findViewById(R.id.item_find_share_comment_num).performClick();
            FindShareDetailActivity detail = Robolectric.buildActivity(FindShareDetailActivity.class,
                    shadowOf((Activity) share.getContext()).getNextStartedActivityForResult().intent).setup().get();
            detail.findViewById(R.id.tv_find_share_detail_submit).performClick();
            // An empty comment is answered with a toast.
            assertEquals("说点儿啥吧！", ShadowToast.getTextOfLatestToast());
            ((EditText) detail.findViewById(R.id.et_find_share_detail_content)).setText(comment[1]);
            detail.findViewById(R.id.tv_find_share_detail_submit).performClick();
            assertTrue(comment[1], StandIns.idleUntil(() -> shows(detail.findViewById(R.id.slv_find_share_detail), comment[1]), 10000));
        }
        // The own share now counts the one comment made on it.
        assertEquals("1", ((TextView) row(null, "周末的烤鸡翅").findViewById(R.id.item_find_share_comment_num)).getText().toString());

        // The author deletes the comment on the share, then the share.
        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        ListView own = ((com.handmark.pulltorefresh.library.PullToRefreshListView) mine.findViewById(R.id.plv_my_share_item)).getRefreshableView();
        row(own, "周末的烤鸡翅").findViewById(R.id.item_my_share_comment_num).performClick();
        MyShareDetailActivity detail = Robolectric.buildActivity(MyShareDetailActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        // The comment's row is found in the detail screen's own list.
        ViewGroup comment = (ViewGroup) row((ListView) detail.findViewById(R.id.slv_share_comment), "下次少放盐");
        ((ViewGroup) comment.getChildAt(1)).getChildAt(0).performClick();
        // Tapping the first control inside the row's second child deletes the comment, and the
        // list must drop it.
        assertTrue(StandIns.idleUntil(() -> !shows(detail.findViewById(R.id.slv_share_comment), "下次少放盐"), 10000));
        // The share list, read again, shows the count back at 0.
        assertEquals("0", ((TextView) row(null, "周末的烤鸡翅").findViewById(R.id.item_find_share_comment_num)).getText().toString());
        // The share's delete control is long-pressed before its menu selection is delivered by
        // hand.
        row(own, "周末的烤鸡翅").findViewById(R.id.item_my_share_delete).performLongClick();
        // Position 0 and id 0 name the account's one share.
        android.view.ContextMenu.ContextMenuInfo at = new android.widget.AdapterView.AdapterContextMenuInfo(null, 0, 0);
        // A dynamic proxy acts as the menu item: getItemId answers 0, getMenuInfo answers the
        // position above, and every other call answers null.
        mine.onContextItemSelected((android.view.MenuItem) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.view.MenuItem.class}, (item, method, args) -> method.getName().equals("getItemId") ? 0 : method.getName().equals("getMenuInfo") ? at : null));
        StandIns.idleUntil(() -> false, 1000);
        // A row's parent is the whole share list, which must no longer hold the deleted share.
        assertFalse(shows((View) row(null, "第一次做清蒸鲈鱼").getParent(), "周末的烤鸡翅"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h20000dp") // a screen tall enough to show every row
    public void twoSharesDeletedBeforeTheFirstAnswerAreBothDeleted() throws Exception {
        LegacyStartTest.signIn("13964006404", "pass");
        post("早餐的小米粥");
        post("午餐的红烧肉");
        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        ListView own = ((com.handmark.pulltorefresh.library.PullToRefreshListView) mine.findViewById(R.id.plv_my_share_item)).getRefreshableView();
        row(own, "早餐的小米粥");
        row(own, "午餐的红烧肉");
        // Both shares are deleted one right after the other with no wait, so the second request
        // goes out before the first answer arrives.
        for (int at : new int[]{0, 1}) {
            // Positions 0 and 1 name the two posted shares.
            android.view.ContextMenu.ContextMenuInfo info = new android.widget.AdapterView.AdapterContextMenuInfo(null, at, at);
            mine.onContextItemSelected((android.view.MenuItem) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{android.view.MenuItem.class}, (item, method, args) -> method.getName().equals("getItemId") ? 0 : method.getName().equals("getMenuInfo") ? info : null));
        }
        // A fixed two-second wait for both answers.
        StandIns.idleUntil(() -> false, 2000);
        View shares = (View) row(null, "第一次做清蒸鲈鱼").getParent();
        assertFalse(shows(shares, "早餐的小米粥") || shows(shares, "午餐的红烧肉"));
    }

    /** Signs the day (DailySignLogic, as the Me tab's daily entry does): the account's point; the next saved login holds it. */
    private static void sign() throws Exception {
        // A one-slot array lets the callback report the answer.
        boolean[] signed = {false};
        // The sign is sent with the User singleton's id, so the account signed in last is the one
        // that signs.
        new com.fq.fangtai.logic.DailySignLogic(new com.fq.fangtai.logic.DailySignLogic.DailySignInterface() {
            public void onDailySign(Boolean isTrue) {
                signed[0] = isTrue;
            }

            public void onError(int errCode, String errorMsg) {
            }
        }).dailySign(com.fq.fangtai.entity.User.getInstance().getId());
        assertTrue("not signed", StandIns.idleUntil(() -> signed[0], 10000));
        // Running LoadingActivity and LegacyStartTest.next afterwards reloads the account, so
        // later screens read the point that the sign added.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LegacyStartTest.next(10000);
    }

    /**
     * The account signs once for one point. The apron stays out of reach, the spatula at price 1
     * is exchanged once, and a second exchange finds the point spent.
     */
    @Test
    public void aGiftWithinThePointsIsExchangedAndTheNoticesListThePoints() throws Exception {
        LegacyStartTest.signIn("13900000076", "pass76");
        sign();
        // The point is short of the apron: its page offers no exchange.
        ShopItemDescribeActivity apron = open(ShopItemDescribeActivity.class, "itemId", 451);
        // The apron's page shows its not-enough-points row instead of an exchange button.
        assertTrue("apron", StandIns.idleUntil(() -> apron.findViewById(R.id.rl_shop_item_des_no_more_score).getVisibility() == View.VISIBLE, 10000));
        ShopItemDescribeActivity spatula = open(ShopItemDescribeActivity.class, "itemId", 452);
        assertTrue("spatula", StandIns.idleUntil(() -> spatula.findViewById(R.id.btn_shop_item_exchange).getVisibility() == View.VISIBLE
                && "1".equals(text(spatula, R.id.tv_shop_item_des_price)), 10000));
        spatula.findViewById(R.id.btn_shop_item_exchange).performClick();
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, shadowOf(spatula).getNextStartedActivity()).setup().get();
        ((EditText) exchange.findViewById(R.id.et_exchange_people_addr)).setText("上海市示例路3号");
        EditText phone = (EditText) exchange.findViewById(R.id.et_exchange_people_phone);
        // Ten digits, one short of a phone number, are refused at once, since no wait comes before
        // the check.
        phone.setText("1390000007");
        exchange.findViewById(R.id.btn_exchange_sure).performClick();
        assertEquals("请输入正确的手机号！", LegacyStartTest.dialogText());
        // The point pays for it once; then the points are short.
        phone.setText("13900000076");
        // The one point buys the spatula once; the second try is refused, and the score shows 0
        // after both.
        for (String answer : new String[]{"换购成功", "积分不足"}) {
            exchange.findViewById(R.id.btn_exchange_sure).performClick();
            assertTrue(answer, StandIns.idleUntil(() -> answer.equals(LegacyStartTest.dialogText()), 10000));
            assertEquals("0", text(exchange, R.id.tv_exchange_user_score));
        }

        // The shop's side list holds the gift exchanged once.
        ListView gifts = (ListView) Robolectric.buildActivity(ShopActivity.class).setup().get().findViewById(R.id.change_list);
        // The side list holds exactly the one gift.
        assertTrue("no gift", StandIns.idleUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() == 1 && shows(gifts, "硅胶锅铲"), 10000));

        // The notices list the account's points: this one's sign and exchange, another's sign alone.
        for (String[] account : new String[][]{{"13900000076", "积分换购 硅胶锅铲 -1"}, {"13900000079", "每日签到获得 +1"}}) {
            // The second row signs in a new account, which signs but exchanges nothing.
            if (account[0].endsWith("79")) {
                LegacyStartTest.signIn(account[0], "pass79");
                sign();
            }
            View notices = refreshed(Robolectric.buildActivity(MyNotifyActivity.class).setup().get(), R.id.lv_my_notify_item, account[1]);
            assertTrue(account[1], shows(notices, "每日签到获得 +1") && shows(notices, account[1]));
            // The first account has two notices, for the sign and the exchange; the second has
            // only its sign.
            assertEquals(account[0].endsWith("76") ? 2 : 1, ((AdapterView<?>) notices).getAdapter().getCount());
        }
        // The other account exchanged none.
        ListView none = (ListView) Robolectric.buildActivity(ShopActivity.class).setup().get().findViewById(R.id.change_list);
        assertTrue("other's gifts", StandIns.idleUntil(() -> none.getAdapter() != null && none.getAdapter().getCount() == 0, 10000));
    }

    @Test
    public void anUnknownGiftsPageIsRefusedAndStopsLoading() throws Exception {
        ShopItemDescribeActivity page = open(ShopItemDescribeActivity.class, "itemId", 999);
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The loading dialog must close even though the answer is a refusal.
        assertTrue("still loading", StandIns.idleUntil(() -> !loading.isShowing(), 10000));
        // The name and price must stay empty for a second.
        assertFalse("a gift is shown", StandIns.idleUntil(() -> !(text(page, R.id.tv_shop_item_des_name) + text(page, R.id.tv_shop_item_des_price)).isEmpty(), 1000));
    }

    /**
     * The account praises 501 (36 to 37) and 502 (58 to 59); a page opened again shows the praise,
     * and its button changes nothing.
     */
    @Test
    public void aRecipeIsPraisedOncePerAccount() throws Exception {
        LegacyStartTest.signIn("13900000077", "pass77");
        for (String[] praise : new String[][]{{"501", "36", "37"}, {"502", "58", "59"}}) {
            MenuDetailMixActivity dish = open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), Integer.parseInt(praise[0]));
            assertTrue("no recipe", StandIns.idleUntil(() -> praise[1].equals(text(dish, R.id.tv_menu_detail_mix_title_praise)), 10000));
            dish.findViewById(R.id.tv_menu_detail_mix_title_praise).performClick();
            assertTrue("not praised", StandIns.idleUntil(() -> praise[2].equals(text(dish, R.id.tv_menu_detail_mix_title_praise)), 10000));
            // Opened again it holds the praise, and its praise button then sends nothing.
            MenuDetailMixActivity again = open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), Integer.parseInt(praise[0]));
            assertTrue("not read back", StandIns.idleUntil(() -> praise[2].equals(text(again, R.id.tv_menu_detail_mix_title_praise)), 10000));
            again.findViewById(R.id.tv_menu_detail_mix_title_praise).performClick();
            // A change within one second would mean that a second praise went through.
            assertFalse(StandIns.idleUntil(() -> !praise[2].equals(text(again, R.id.tv_menu_detail_mix_title_praise)), 1000));
        }
    }

    /**
     * The account uploads a head picture and a background through the album choice of
     * MySettingActivity, checks that the server serves each file back, and checks that a new login
     * returns the same addresses.
     */
    @Test
    public void anUploadedHeadAndBackgroundAreAnsweredAndReadBackAtTheNextLogin() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        LegacyStartTest.signIn("13900000078", "pass78");
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        com.fq.fangtai.entity.User user = com.fq.fangtai.entity.User.getInstance();
        String[] urls = new String[2];
        int[] rows = {R.id.fl_setting_head_info, R.id.fl_setting_background_pic};
        // Pass 0 is the head picture and pass 1 the background, each with its own file content.
        for (int i = 0; i < 2; i++) {
            java.io.File picture = java.io.File.createTempFile("photo", ".png");
            java.nio.file.Files.write(picture.toPath(), ("picture " + i).getBytes());
            setting.findViewById(rows[i]).performClick();
            // The row's popup offers an album button, which starts a picker for a result.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_submit_work_album).performClick();
            Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
            // The picked file's URI is delivered as if the picker had returned it.
            shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
            int n = i;
            // The User singleton's photo or background changes to the uploaded address, which is
            // kept in urls for the later checks.
            assertTrue("no answer", StandIns.idleUntil(() -> (urls[n] = n == 0 ? user.getPhoto() : user.getBackground()).contains("/img/uploaded-"), 10000));
            try (java.io.InputStream in = new java.net.URL(urls[i]).openStream()) {
                // The bytes served back must be exactly the file's text.
                assertEquals("picture " + i, new String(in.readAllBytes()));
            }
        }
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LegacyStartTest.next(10000);
        assertEquals(urls[0], user.getPhoto());
        assertEquals(urls[1], user.getBackground());
        // Signed out, the head row opens the login instead.
        PrefsUtil.savePreference(app, "islogin", false);
        // With islogin false in the preferences, the settings screen treats the user as signed
        // out.
        MySettingActivity out = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        out.findViewById(R.id.fl_setting_head_info).performClick();
        assertEquals(LandActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChangedNameComesBackWithTheNextLogin() throws Exception {
        // The account renames itself twice, each time reloading through LoadingActivity to read
        // the name back; the second pass shows that the first name was replaced.
        LegacyStartTest.signIn("13900000063", "pass63");
        for (String name : new String[]{"小厨神", "大厨"}) {
            ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
            ((EditText) modify.findViewById(R.id.et_modify_nickname_name)).setText(name);
            modify.findViewById(R.id.tv_modify_nickname_confirm_btn).performClick();
            assertTrue("not changed", StandIns.idleUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            Robolectric.buildActivity(LoadingActivity.class).setup();
            LegacyStartTest.next(10000);
            assertEquals(name, com.fq.fangtai.entity.User.getInstance().getUserName());
        }
        // A name the screen's rule refuses is not sent.
        ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.et_modify_nickname_name)).setText("a!");
        // "a!" is refused by the screen's own rule, which is checked at once with no wait.
        modify.findViewById(R.id.tv_modify_nickname_confirm_btn).performClick();
        assertEquals("昵称不符合规范", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // A registered number asks for a reset: an unknown number is refused, a wrong code is
        // rejected, the right code opens the reset screen, and only the new password then logs in.
        android.app.Application app = RuntimeEnvironment.getApplication();
        String phone = "13900000064";
        LegacyStartTest.register(phone, "pass64");
        PasswordFindActivity find = Robolectric.buildActivity(PasswordFindActivity.class).setup().get();
        EditText tel = (EditText) find.findViewById(R.id.et_password_find_tel_num);
        tel.setText("13900000099");
        find.findViewById(R.id.tv_password_find_next_btn).performClick();
        assertTrue("unknown phone", StandIns.idleUntil(() -> "此手机号码未注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        tel.setText(phone);
        find.findViewById(R.id.tv_password_find_next_btn).performClick();
        assertTrue("no code", StandIns.idleUntil(() -> shadowOf(find).peekNextStartedActivity() != null, 10000));
        Intent verify = shadowOf(find).getNextStartedActivity();
        assertEquals(PasswordVerifyActivity.class.getName(), verify.getComponent().getClassName());

        PasswordVerifyActivity check = Robolectric.buildActivity(PasswordVerifyActivity.class, verify).setup().get();
        EditText code = (EditText) check.findViewById(R.id.et_password_verify_code_num);
        // The code the server sent for the number is read straight from StandInServer.
        String sent = StandInServer.verifyCode(phone);
        // Chooses a code that surely differs: "1111" if the sent code is "0000", otherwise "0000".
        code.setText(sent.equals("0000") ? "1111" : "0000");
        assertTrue("wrong code", StandIns.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        code.setText(sent);
        // Entering the right code enables the next button.
        assertTrue("right code", StandIns.idleUntil(() -> check.findViewById(R.id.tv_password_verify_next_btn).isEnabled(), 10000));
        check.findViewById(R.id.tv_password_verify_next_btn).performClick();
        Intent reset = shadowOf(check).getNextStartedActivity();
        PasswordResetActivity change = Robolectric.buildActivity(PasswordResetActivity.class, reset).setup().get();
        ((EditText) change.findViewById(R.id.et_password_reset_land_psw)).setText("newpass64");
        change.findViewById(R.id.tv_password_reset_confirm_btn).performClick();
        assertTrue("not reset", StandIns.idleUntil(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // A new login takes the new password and no longer the old one.
        for (String[] login : new String[][]{{"newpass64", "true"}, {"pass64", "false"}}) {
            // The saved details are set before each login, and islogin starts opposite to the
            // expected outcome, so only a real login or refusal can bring it to the value checked.
            PrefsUtil.savePreference(app, "phone", phone);
            PrefsUtil.savePreference(app, "password", login[0]);
            PrefsUtil.savePreference(app, "islogin", !Boolean.parseBoolean(login[1]));
            Robolectric.buildActivity(LoadingActivity.class).setup();
            LegacyStartTest.next(10000);
            assertTrue(login[0], StandIns.idleUntil(() -> String.valueOf(PrefsUtil.getBooleanPreference(app, "islogin", false)).equals(login[1]), 10000));
        }
    }

    /** A course of the old layer with the fee and the places given. */
    private static com.fq.fangtai.entity.CourseDetail feeCourse(String fee, int remain) throws Exception {
        // Only id, remain and fee are given, and the fee is always sent as a JSON string, so
        // "null" arrives as the four-letter text, not as a JSON null.
        com.fq.fangtai.entity.CourseDetail course = new com.fq.fangtai.entity.CourseDetail();
        course.setAttributeWithJson(new JSONObject("{\"id\": 601, \"remain\": " + remain + ", \"fee\": \"" + fee + "\"}"));
        return course;
    }

    /**
     * An empty fee and the text "null" must both price the order at 0.00.
     */
    @Test
    public void aCourseWithoutAFeeOpensItsOrderScreensAtNoPrice() throws Exception {
        NewOrderActivity fresh = Robolectric.buildActivity(NewOrderActivity.class,
                intent(NewOrderActivity.class).putExtra("COURSE_INFO", feeCourse("", 5))).setup().get();
        assertEquals("0.00", text(fresh, R.id.tv_new_order_price_left));
        OrderPayActivity order = Robolectric.buildActivity(OrderPayActivity.class,
                intent(OrderPayActivity.class).putExtra("COURSE_INFO", feeCourse("null", 5))).setup().get();
        assertEquals("0.00", text(order, R.id.tv_order_pay_price_left));
    }

    /**
     * After the pay button's answer, whether a toast or the next screen, the add button for the
     * person count must still work: 1 becomes 2.
     */
    @Test
    public void anOrdersPersonCountStillChangesAfterTheServersAnswer() throws Exception {
        OrderPayActivity order = Robolectric.buildActivity(OrderPayActivity.class,
                intent(OrderPayActivity.class).putExtra("COURSE_INFO", feeCourse("199", 5))).setup().get();
        // Counts the toasts shown so far, so that a new one can be noticed.
        int toasts = ShadowToast.shownToastCount();
        order.findViewById(R.id.tv_order_pay_pay_right).performClick();
        assertTrue("no answer", StandIns.idleUntil(() -> ShadowToast.shownToastCount() > toasts
                || shadowOf(order).peekNextStartedActivity() != null, 10000));
        View add = order.findViewById(R.id.tv_order_pay_person_add);
        add.performClick();
        assertTrue(add.isEnabled());
        assertEquals("2", text(order, R.id.et_order_pay_person_num));
    }

    /**
     * The code is asked for 091, then the box is changed to 092 before the answer; the next screen
     * must still receive 091.
     */
    @Test
    public void theNumberARegistrationGoesOnWithIsTheOneTheCodeWasSentTo() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText tel = (EditText) register.findViewById(R.id.et_register_tel_num);
        tel.setText("13900000091");
        register.findViewById(R.id.tv_register_verify_btn).performClick();
        tel.setText("13900000092");
        assertTrue("no code", StandIns.idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 10000));
        assertEquals("13900000091", shadowOf(register).getNextStartedActivity().getStringExtra("PHONE"));
    }

    /**
     * Two people are given with names only; a search for one character leaves only the matching
     * person, and clearing the box lists both again.
     */
    @Test
    public void theAtPickerListsEveryoneAgainWhenItsSearchIsCleared() throws Exception {
        java.util.ArrayList<com.fq.fangtai.entity.SimpleUserInfo> people = new java.util.ArrayList<>();
        for (String name : new String[]{"小明", "小红"}) {
            com.fq.fangtai.entity.SimpleUserInfo one = new com.fq.fangtai.entity.SimpleUserInfo();
            // Only the name key is set, so each person has id 0 and an empty photo.
            one.setAttributeWithJson(new JSONObject().put("name", name));
            people.add(one);
        }
        UserCommentActivity picker = Robolectric.buildActivity(UserCommentActivity.class,
                intent(UserCommentActivity.class).putExtra("USER_LIST", people)).setup().get();
        EditText search = (EditText) picker.findViewById(R.id.tv_commenttopbar_user_title);
        View list = picker.findViewById(R.id.lv_comment_user_items);
        search.setText("明");
        assertFalse(shows(list, "小红"));
        search.setText("");
        assertTrue(shows(list, "小明") && shows(list, "小红"));
    }

    @Test
    public void theOlderSearchListsTheRecipesHoldingTheWord() throws Exception {
        // Each row is {search word, the one recipe it must find}; an empty second entry means no
        // recipe may be listed.
        for (String[] search : new String[][]{{"鲈鱼", "清蒸鲈鱼"}, {"排骨", "蒜香烤排骨"}, {"火锅", ""}}) {
            SearchActivity found = Robolectric.buildActivity(SearchActivity.class,
                    intent(SearchActivity.class).putExtra("mSearchName", search[0])).setup().get();
            AdapterView<?> list = (AdapterView<?>) found.findViewById(R.id.lv_search_menu);
            if (search[1].isEmpty()) {
                // There is nothing to wait for, so a fixed second passes before counting.
                StandIns.idleUntil(() -> false, 1000);
                assertEquals(0, list.getAdapter().getCount());
            } else {
                assertTrue(search[0], StandIns.idleUntil(() -> list.getAdapter().getCount() == 1 && shows(list, search[1]), 10000));
            }
        }
    }

    /**
     * The same recipe-501 JSON is parsed into HotCourseDetail, OnLineCourse and HotAdvertise, and
     * each is given to the screen that takes it under its extra.
     */
    @Test
    public void theRecipePagesOfTheHotListsCoursesAndAdvertisementsShowTheSteps() throws Exception {
        // The hot lists, the online courses and an advertisement each open recipe 501 with its own entity.
        JSONObject recipe = new JSONObject("{\"id\": 501, \"shareurl\": \"http://127.0.0.1/share?id=501\"}");
        HotCourseDetail hot = new HotCourseDetail();
        hot.setAttributeWithJson(recipe);
        assertShows(intent(MenuDetailMixActivity.class).putExtra("SIMPLE_RECIPE_INFO", hot), "蒸箱100℃蒸8分钟");
        OnLineCourse course = new OnLineCourse();
        course.setAttributeWithJson(recipe);
        assertShows(intent(MenuDetailActivity.class).putExtra("SIMPLE_RECIPE_INFO", course), "鱼洗净划刀");
        HotAdvertise advertise = new HotAdvertise();
        advertise.setAttributeWithJson(recipe);
        assertShows(intent(MenuAdvertiseMixActivity.class).putExtra("SIMPLE_COURSE_ADVERTISE", advertise), "2/2");
    }

    @Test
    public void aToolTileShowsItsToolsNameAlsoWhenReused() throws Exception {
        java.util.ArrayList<com.fq.fangtai.entity.ToolInfo> tools = new java.util.ArrayList<>();
        // Ids 1 and 2 come with names, and those names are what the tiles must show.
        for (String tool : new String[]{"{\"id\": 1, \"name\": \"烤箱\"}", "{\"id\": 2, \"name\": \"蒸箱\"}"}) {
            tools.add(new com.fq.fangtai.entity.ToolInfo());
            tools.get(tools.size() - 1).setAttributeWithJson(new JSONObject(tool));
        }
        com.fq.android.fangtai.adapter.MenuToolAdapter adapter = new com.fq.android.fangtai.adapter.MenuToolAdapter(RuntimeEnvironment.getApplication());
        adapter.setToolList(tools);
        View tile = adapter.getView(0, null, null);
        assertEquals("烤箱", ((TextView) tile.findViewById(R.id.tv_item_menu_tool_name)).getText().toString());
        // Tile 0 is passed back as the recycled view for tile 1, so its name must be set again
        // rather than kept.
        assertEquals("蒸箱", ((TextView) adapter.getView(1, tile, null).findViewById(R.id.tv_item_menu_tool_name)).getText().toString());
    }

    /**
     * The recipe tab's all-recipes list is pulled up without a gesture: its private
     * mOnRefreshListener2 is read by reflection, and onPullUpToRefresh is called with null.
     */
    @Test
    public void theRecipeTabsListOfAllRecipesTakesAPullUp() throws Exception {
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        main.findViewById(R.id.home_menu_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.lang.reflect.Field pull = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        pull.setAccessible(true);
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<?>) pull.get(main.findViewById(R.id.plv_home_menu_item))).onPullUpToRefresh(null);
        // Three seconds of main-looper time let the load run, after which the screen must still be
        // open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theOtherStartScreensReachTheirHomes() throws Exception {
        // The older first-start guide: its last page's start button opens MainActivity3 on the find tab's shares.
        FirstLoginActivity guide = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
        // The guide has five pages, and index 4 is the last one, which holds the start button.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The button is searched for from the pager, since it sits on the current page.
        pager.findViewById(R.id.btn_gride_view_start).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity3.class.getName(), main.getComponent().getClassName());
        // The flag must read false after the tap; with a default of true, that shows it was
        // written.
        assertFalse(PrefsUtil.getBooleanPreference(guide, "isFirstLogin", true));
        assertShows(main, "第一次做清蒸鲈鱼");
        // The tabbed home of the four older tabs opens on the course tab's hot courses.
        assertShows(intent(HomeTabActivity.class), "周末家宴蒸菜课");
    }

    /**
     * A freshly registered account's saved details lead LoadingActivity to HomeActivity, after
     * which the inner screens of the older tabs each show a text that the server serves.
     */
    @Test
    public void theOlderTabsInnerScreensShowWhatTheOldLayerServes() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        LegacyStartTest.register("13900000051", "pass51");
        PrefsUtil.savePreference(app, "phone", "13900000051");
        PrefsUtil.savePreference(app, "password", "pass51");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), LegacyStartTest.next(10000).getComponent().getClassName());
        // The course tab's search, the theme tab's issue pages, the shop tab's gift, the Me tab's settings.
        assertShows(intent(MenuSearchActivity.class), "烘焙");
        assertShows(intent(NewestThemeActivity.class).putExtra("ThemeId", 301), "本期介绍蒸菜与烘焙");
        assertShows(intent(PastThemeActivity.class), "蒸出来的营养");
        assertShows(intent(ShopItemDescribeActivity.class).putExtra("itemId", 451), "方太围裙");
        assertShows(intent(MySettingActivity.class), "用户0051");
    }

    /**
     * The account adds course 601 to the cart twice, the second time refused, confirms it with the
     * first listed address, and reaches payment.
     */
    @Test
    public void aCourseAddedToTheCartIsConfirmedWithAChosenAddressAndGoesToPayment() throws Exception {
        LegacyStartTest.signIn("13900000067", "pass67");
        // This cart is built before anything is added, and it must not show the course later.
        ShopCartActivity empty = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        // The advertised course's cart row adds it once; a second time is refused.
        for (String answer : new String[]{"加入购物车成功", "加入购物车失败"}) {
            CourseAdvertiseMixActivity course = open(CourseAdvertiseMixActivity.class, "SIMPLE_COURSE_ADVERTISE", new HotAdvertise(), 601);
            assertTrue("no detail", StandIns.idleUntil(() -> "￥199".equals(text(course, R.id.tv_course_detail_pay_type)), 10000));
            course.findViewById(R.id.rl_course_detail_cost_layout).performClick();
            assertTrue(answer, StandIns.idleUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 10000));
        }
        assertFalse("an empty cart lists a course", shows(empty.getWindow().getDecorView(), "周末家宴蒸菜课"));
        // The course tab's cart button opens the cart, which lists what the old layer holds in it.
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        assertTrue("the cart is empty", StandIns.idleUntil(() -> shows(cart.getWindow().getDecorView(), "周末家宴蒸菜课"), 10000));
        cart.findViewById(R.id.tv_shop_cart_course_confirm).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShopConfirmActivity.class.getName(), next.getComponent().getClassName());

        ShopConfirmActivity confirm = Robolectric.buildActivity(ShopConfirmActivity.class, next).setup().get();
        confirm.findViewById(R.id.rl_shop_confirm_address).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddressChoiceActivity.class.getName(), choose.intent.getComponent().getClassName());
        AddressChoiceActivity choice = Robolectric.buildActivity(AddressChoiceActivity.class, choose.intent).setup().get();
        AdapterView<?> addresses = (AdapterView<?>) choice.findViewById(R.id.lv_my_address_choice);
        assertTrue("no addresses", StandIns.idleUntil(() -> addresses.getAdapter().getCount() > 0, 10000));
        View row = addresses.getAdapter().getView(0, null, addresses);
        // Clicking row 0 picks that address and finishes the chooser.
        addresses.performItemClick(row, 0, 0);
        assertTrue(choice.isFinishing());
        // The chooser's result is fed back to the confirmation screen.
        shadowOf(confirm).receiveResult(choose.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // The screen lists an address it makes itself; the confirmation shows the one tapped.
        assertEquals(((TextView) row.findViewById(R.id.tv_item_address_choice_name)).getText().toString(),
                ((TextView) confirm.findViewById(R.id.tv_shop_confirm_address_name)).getText().toString());

        confirm.findViewById(R.id.fl_shop_confirm_confirm).performClick();
        assertEquals(PayChoiceActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The account signs for one point and adds course 601 to the cart, and the cart's point popup
     * must let exactly one point be spent.
     */
    @Test
    public void theCartsPointPopupSpendsTheAccountsPointsAndNoMore() throws Exception {
        LegacyStartTest.signIn("13900000093", "pass93");
        sign();
        CourseAdvertiseMixActivity course = open(CourseAdvertiseMixActivity.class, "SIMPLE_COURSE_ADVERTISE", new HotAdvertise(), 601);
        assertTrue("no detail", StandIns.idleUntil(() -> "￥199".equals(text(course, R.id.tv_course_detail_pay_type)), 10000));
        course.findViewById(R.id.rl_course_detail_cost_layout).performClick();
        assertTrue("not added", StandIns.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        assertTrue("the cart is empty", StandIns.idleUntil(() -> shows(cart.getWindow().getDecorView(), "周末家宴蒸菜课"), 10000));
        // The one point of the day's sign is used; a second step finds no more.
        cart.findViewById(R.id.tv_shop_cart_course_edit).performClick();
        // The popup is private to the cart, so it is read with ReflectionHelpers.
        View pop = ((com.fq.android.fangtai.widgets.PointPopupWindow) org.robolectric.util.ReflectionHelpers.getField(cart, "mPopupPoint")).getView();
        pop.findViewById(R.id.img_point_pop_point_add).performClick();
        assertEquals("1", ((EditText) pop.findViewById(R.id.et_point_pop_point_num)).getText().toString());
        pop.findViewById(R.id.img_point_pop_point_add).performClick();
        assertEquals("积分已不够", ShadowToast.getTextOfLatestToast());
        // The refused step leaves the count at 1.
        assertEquals("1", ((EditText) pop.findViewById(R.id.et_point_pop_point_num)).getText().toString());
    }

    /**
     * The account posts a comment on 502; a second submit after the box has emptied must add no
     * entry, which is counted after reopening.
     */
    @Test
    public void aPostedCommentIsNotSentAgainFromTheEmptiedBox() throws Exception {
        LegacyStartTest.signIn("13900000087", "pass87");
        CommentActivity page = open(CommentActivity.class, "recipeId", 502);
        ((EditText) page.findViewById(R.id.et_comment_menu_content)).setText("少放点糖");
        page.findViewById(R.id.tv_comment_menu_submit).performClick();
        ListView list = (ListView) page.findViewById(R.id.lv_comment_menu_items);
        assertTrue("not listed", StandIns.idleUntil(() -> shows(list, "少放点糖"), 10000));
        // The count right after the post, kept to compare with the reopened page.
        int listed = list.getAdapter().getCount();
        page.findViewById(R.id.tv_comment_menu_submit).performClick();
        StandIns.idleUntil(() -> false, 1000);
        ListView again = (ListView) open(CommentActivity.class, "recipeId", 502).findViewById(R.id.lv_comment_menu_items);
        assertTrue("not read back", StandIns.idleUntil(() -> shows(again, "少放点糖"), 10000));
        assertEquals(listed, again.getAdapter().getCount());
    }

    /**
     * The account favours course 602 from its advertisement: the first tap counts, and a second
     * tap does not.
     */
    @Test
    public void aCourseFavouredFromItsAdvertisementCountsTheFavourOnce() throws Exception {
        LegacyStartTest.signIn("13900000089", "pass89");
        CourseAdvertiseMixActivity page = open(CourseAdvertiseMixActivity.class, "SIMPLE_COURSE_ADVERTISE", new HotAdvertise(), 602);
        TextView count = (TextView) page.findViewById(R.id.tv_course_detail_title_collect);
        assertTrue("no detail", StandIns.idleUntil(() -> !count.getText().toString().isEmpty(), 10000));
        // The expected count is one more than the loaded one; for example, 4 becomes 5.
        String marked = String.valueOf(Integer.parseInt(count.getText().toString()) + 1);
        count.performClick();
        assertTrue("not counted", StandIns.idleUntil(() -> marked.equals(count.getText().toString()), 10000));
        // A second tap finds the course already favoured: the count stays.
        count.performClick();
        StandIns.idleUntil(() -> false, 1000);
        assertEquals(marked, count.getText().toString());
    }

    /**
     * Recipe 999 fails to load, and tapping share afterwards must leave the page open.
     */
    @Test
    public void sharingARecipeWhosePageFailedToLoadDoesNothing() throws Exception {
        LegacyStartTest.signIn("13900000090", "pass90");
        MenuDetailMixActivity dish = open(MenuDetailMixActivity.class, "SIMPLE_RECIPE_INFO", new HotCourseDetail(), 999);
        StandIns.idleUntil(() -> false, 1000);
        dish.findViewById(R.id.img_menu_detail_mix_title_share).performClick();
        StandIns.idleUntil(() -> false, 1000);
        assertFalse(dish.isFinishing());
    }

    /**
     * A pager with one photo: after layout, the only page lines up with the scroll, and trying to
     * move past it keeps it there.
     */
    @Test
    public void aSharesOnlyPhotoOpensOnTheShownPage() throws Exception {
        java.util.ArrayList<String> photos = new java.util.ArrayList<>(java.util.Collections.singletonList(""));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                intent(ImagePagerActivity.class).putExtra("PHOTO_LIST", photos)).setup().get();
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) pager.findViewById(R.id.vp_image_pager);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pages.getChildCount());
        assertEquals(pages.getScrollX(), pages.getChildAt(0).getLeft());
        // Moving one page past the last, without animation, must not shift the page.
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(pages.getScrollX(), pages.getChildAt(0).getLeft());
    }

    /**
     * MenuSteamFragment is added to a bare FragmentActivity, and commitNow attaches it at once, so
     * its list can be found right away; the list must come to show 清蒸鲈鱼.
     */
    @Test
    public void theSteamMenuPageListsTheRecipesItLoads() throws Exception {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.fq.android.fangtai.fragment.MenuSteamFragment()).commitNow();
        View list = host.findViewById(R.id.plv_home_menu_item);
        assertTrue("no recipes", StandIns.idleUntil(() -> shows(list, "清蒸鲈鱼"), 10000));
    }
}
