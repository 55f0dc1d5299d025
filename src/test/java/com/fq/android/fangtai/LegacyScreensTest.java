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
import android.widget.TextView;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.widgets.HorizontalListView;
import com.fq.fangtai.entity.HotAdvertise;
import com.fq.fangtai.entity.HotCourseDetail;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.lib.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The other older screens, opened by the intents their callers in the older tabs and pages put, each
 * showing what the old layer of the stand-in server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Whether a shown text under view, or in an item of a shown list, holds text. */
    private static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        Adapter adapter = view instanceof HorizontalListView ? ((HorizontalListView) view).getAdapter()
                : view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (shows(adapter.getView(i, null, (ViewGroup) view), text)) {
                return true;
            }
        }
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
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        View root = c.get().getWindow().getDecorView();
        assertTrue(intent.getComponent().getShortClassName() + " does not show " + text,
                StandIns.idleUntil(() -> shows(root, text), 10000));
        c.pause().stop().destroy();
    }

    @Test
    public void theOlderPagesShowWhatTheOldLayerServes() throws Exception {
        // A course and an activity, as the collection, theme and push pages open them.
        assertShows(intent(OFFCourseDetailActivity.class).putExtra("courseId", 601).putExtra("courseUrl", "")
                .putExtra("cityId", 3), "周末家宴蒸菜课");
        assertShows(intent(OFFActionDetailActivity.class).putExtra("actionId", 651).putExtra("cityId", 3), "亲子烘焙日");
        // A master, as the followed masters open him; the online course list of the home menu.
        assertShows(intent(MasterIntroduceActivity.class).putExtra("masterId", 801), "从厨二十年");
        assertShows(intent(OLCourseListActivity.class).putExtra("style", 2), "清蒸鲈鱼");
        // The experience stores, the course plan, the comments of a recipe, a search, the followed cooks.
        assertShows(intent(MoreExperience.class), "上海体验馆");
        assertShows(intent(NewCoursePlanActivity.class), "周末家宴蒸菜课");
        assertShows(intent(CommentActivity.class).putExtra("recipeId", 501), "按步骤做成功了");
        assertShows(intent(SearchActivity.class).putExtra("mSearchName", "鲈鱼"), "清蒸鲈鱼");
        assertShows(intent(MyAttentActivity.class), "小厨");
    }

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
    public void theOtherStartScreensReachTheirHomes() throws Exception {
        // The older first-start guide: its last page's start button opens MainActivity3 on the find tab's shares.
        FirstLoginActivity guide = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pager.findViewById(R.id.btn_gride_view_start).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity3.class.getName(), main.getComponent().getClassName());
        assertFalse(PrefsUtil.getBooleanPreference(guide, "isFirstLogin", true));
        assertShows(main, "第一次做清蒸鲈鱼");
        // The tabbed home of the four older tabs opens on the course tab's hot courses.
        assertShows(intent(HomeTabActivity.class), "周末家宴蒸菜课");
    }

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

    @Test
    public void theCartIsConfirmedWithAChosenAddressAndGoesToPayment() throws Exception {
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
        addresses.performItemClick(row, 0, 0);
        assertTrue(choice.isFinishing());
        shadowOf(confirm).receiveResult(choose.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // The screen lists an address it makes itself; the confirmation shows the one tapped.
        assertEquals(((TextView) row.findViewById(R.id.tv_item_address_choice_name)).getText().toString(),
                ((TextView) confirm.findViewById(R.id.tv_shop_confirm_address_name)).getText().toString());

        confirm.findViewById(R.id.fl_shop_confirm_confirm).performClick();
        assertEquals(PayChoiceActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }
}
