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
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.UpLoadSuccessDialog;
import com.fq.android.fangtai.view.adapter.OrderToPayAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.OrderAllFragment;
import com.fq.android.fangtai.view.frgmt.OrderDailyFragment;
import com.fq.android.fangtai.view.frgmt.OrderFinishedFragment;
import com.fq.android.fangtai.view.frgmt.OrderFreshFragment;
import com.fq.android.fangtai.view.frgmt.OrderToReceiveFragment;
import com.fq.android.fangtai.view.frgmt.OrderToPayFragment;
import com.fq.android.fangtai.view.frgmt.OrderToShipFragment;
import com.fq.android.fangtai.view.frgmt.ShoppingElectricFragment;
import com.fq.android.fangtai.view.frgmt.ShoppingFreshFragment;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.recipe.normal.activity.RecipeUpLoadActivity;
import com.fq.standin.server.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The store part against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // AccountTest.ownPort runs before StandIns.start, once for the class; the two are kept in
        // this order.
        AccountTest.ownPort();
        StandIns.start();
    }

    @Before
    public void managersListen() throws Exception {
        // Runs before every test, so each test starts after AccountTest.relisten has been called.
        AccountTest.relisten();
    }

    /** The pages a test hosted, stopped after it so that they do not hear (and reload on) a later test's answers. */
    private static final List<ActivityController<?>> hosts = new ArrayList<>();

    /**
     * Pauses and then stops every controller registered through held or hosted during the test,
     * then empties the list so the next test starts with none.
     */
    @After
    public void hostsStop() {
        for (ActivityController<?> host : hosts) {
            host.pause().stop();
        }
        hosts.clear();
    }

    @Test
    public void theStoreSectionsAndCategoriesListTheirOwnGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The store home must show an appliance before its section's "more" button is tapped.
        assertTrue("the store shows no goods", StandIns.idleUntil(() -> texts(store).contains("蒸烤一体机"), 10000));

        store.findViewById(R.id.act_store_kitchen_auto_more).performClick();
        // The click only records the intent; getNextStartedActivity removes it from the shadow's
        // queue, so each call returns the next one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreAssortListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("TYPE"));
        StoreAssortListActivity kitchen = Robolectric.buildActivity(StoreAssortListActivity.class, next).setup().get();
        assertTrue("the section lists no goods", StandIns.idleUntil(() -> texts(kitchen).contains("吸油烟机"), 10000));
        // A pan belongs to another category, so the kitchen section must not list it.
        assertFalse(texts(kitchen).contains("不粘炒锅"));

        // The categories: the first one's own, then another's, then one sub-category's goods.
        StoreAssortActivity categories = Robolectric.buildActivity(StoreAssortActivity.class).setup().get();
        assertTrue("no sub-categories", StandIns.idleUntil(() -> texts(categories).contains("蒸烤箱"), 10000));
        ListView top = (ListView) categories.findViewById(R.id.act_store_assort_fst_menu_list);
        // The item view is built from the adapter at position 2, the third top category, and the
        // same number is passed as position and id.
        top.performItemClick(top.getAdapter().getView(2, null, top), 2, 2);
        assertTrue("the other category's are not shown", StandIns.idleUntil(() -> texts(categories).contains("锅具")
                && !texts(categories).contains("蒸烤箱"), 10000));
        // Id 0 clicks the nearest clickable view around the sub-category's text.
        clickRow(categories, "锅具", 0);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals("301", next.getStringExtra("TYPE"));
        StoreAssortListActivity pans = Robolectric.buildActivity(StoreAssortListActivity.class, next).setup().get();
        assertTrue("the sub-category lists no goods", StandIns.idleUntil(() -> texts(pans).contains("不粘炒锅"), 10000));
        assertFalse(texts(pans).contains("蒸烤一体机"));

        // Pulling up past the last page: nothing more (the first pull asks for page 1 again, as pageNum++ sends it first).
        pullUp(pans, R.id.current_college_site_activities_scrl);
        // The never-true condition lets 1000 pass so the first pull's answer arrives before the
        // second pull.
        StandIns.idleUntil(() -> false, 1000);
        pullUp(pans, R.id.current_college_site_activities_scrl);
        // The second pull asks past the last page, and the wait ends on the notice that says
        // nothing more came.
        assertTrue("a second page came", StandIns.idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The goods already shown must still be listed after the refused page.
        assertTrue(texts(pans).contains("不粘炒锅"));
    }

    @Test
    public void signingInOnceADayEarnsTheStatedPointsAndRaisesTheGrade() throws Exception {
        // signUp creates and signs in a new account with this password and returns its phone.
        AccountTest.signUp("secret66");
        PointsDescriptionActivity rules = Robolectric.buildActivity(PointsDescriptionActivity.class).setup().get();
        assertTrue("no rules shown", StandIns.idleUntil(() -> ((TextView) rules.findViewById(R.id.des_textview)).getText().toString()
                .startsWith("每日签到得 5 积分"), 10000));
        // The grade is read before any sign-in, for comparison with the one after it.
        assertEquals("注册会员", grade());

        CurrentPointsActivity points = Robolectric.buildActivity(CurrentPointsActivity.class).setup().get();
        TextView total = (TextView) points.findViewById(R.id.point_textview);
        // A new account starts with 0 points.
        assertTrue("no points shown", StandIns.idleUntil(() -> "0".equals(total.getText().toString()), 10000));
        assertEquals("今日未领", ((TextView) points.findViewById(R.id.textview_status1)).getText().toString());
        points.findViewById(R.id.sign_layout).performClick();
        // One sign-in raises the balance from 0 to 5, the amount the rules page states.
        assertTrue("signing earned nothing", StandIns.idleUntil(() -> "5".equals(total.getText().toString()), 10000));
        assertEquals("积分获取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("今日已领", ((TextView) points.findViewById(R.id.textview_status1)).getText().toString());
        // The day's sign-in task shows earned over its limit, so 5 of 5.
        assertEquals("5/5", ((TextView) points.findViewById(R.id.point_textview1)).getText().toString());

        // Again the same day: done already, and nothing more.
        points.findViewById(R.id.sign_layout).performClick();
        assertTrue("a second sign-in went through", StandIns.idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The repeated sign-in is answered with a notice only; the balance stays at 5.
        assertEquals("5", total.getText().toString());
        // After one day's sign-in the card shows a higher grade than before.
        assertEquals("金卡会员", grade());
    }

    @Test
    public void anAddedAddressIsListedOnTheManagePage() throws Exception {
        AccountTest.signUp("secret66");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.name_edt)).setText("张三");
        // The first save has a name but no phone, so it is refused with a notice and the screen
        // stays open.
        add.findViewById(R.id.top_menu_btn).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tel_edt)).setText("13900001111");
        ((EditText) add.findViewById(R.id.address_edittextview)).setText("杭州市西湖区文三路 1 号");
        add.findViewById(R.id.top_menu_btn).performClick();
        // With phone and address filled the save goes through, and the screen finishing is the
        // sign of it.
        assertTrue("the address was not saved", StandIns.idleUntil(add::isFinishing, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Held so that the manage page is stopped after the test.
        AddressManageActivity manage = held(Robolectric.buildActivity(AddressManageActivity.class));
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("张三")
                && texts(manage).contains("杭州市西湖区文三路 1 号"), 10000));
    }

    /** The grade the membership card shows for the signed-in account. */
    private static String grade() throws Exception {
        // A new card screen is built on every call, so the grade read is the current one and not
        // one loaded earlier.
        MemberShipCardActivity card = Robolectric.buildActivity(MemberShipCardActivity.class).setup().get();
        TextView shown = (TextView) card.findViewById(R.id.gradle_textview1);
        assertTrue("no grade shown", StandIns.idleUntil(() -> !shown.getText().toString().isEmpty(), 10000));
        return shown.getText().toString();
    }

    @Test
    public void aCourseInTheCartGoesToOrderConfirmWithItsTotal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        // What the course page's "add to cart" button calls (WebViewActivity's bridge).
        CoreHttpApi.ShoppingCart_Add(AccountManager.getInstance().getAccountsTable().getId(), "1", "c1", "1");
        StandIns.idleUntil(() -> false, 1500);

        ShoppingCartActivity2 cart = Robolectric.buildActivity(ShoppingCartActivity2.class).setup().get();
        assertTrue("the cart lists nothing", StandIns.idleUntil(() -> texts(cart).contains("西式烘焙入门"), 10000));
        cart.findViewById(R.id.pay_textview).performClick();
        // Paying with nothing selected is refused with a notice.
        assertEquals("请选择购物车", ShadowToast.getTextOfLatestToast());

        // "Select all", in the pay bar (the rows' own check buttons share its id).
        ((CompoundButton) cart.findViewById(R.id.pay_layout).findViewById(R.id.togglebutton)).setChecked(true);
        // One course c1 selected gives a total of ￥199.0.
        assertEquals("￥199.0", ((TextView) cart.findViewById(R.id.total_textview)).getText().toString());
        cart.findViewById(R.id.pay_textview).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The checkout gets the same total without the currency sign, and one selected row in
        // DATAS.
        assertEquals("199.0", next.getStringExtra("TOTAL_PRICE"));
        assertEquals(1, ((List<?>) next.getSerializableExtra("DATAS")).size());
    }

    @Test
    public void theCoursesCartsNextPageIsAddedBelowTheFirst() throws Exception {
        AccountTest.signUp("secret66");
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // Eleven courses x1 to x11, one each, are added so that the cart needs a second page.
        for (int i = 1; i <= 11; i++) {
            CoreHttpApi.ShoppingCart_Add(user, "1", "x" + i, "1");
        }
        StandIns.idleUntil(() -> false, 1500);

        ShoppingCartActivity2 cart = Robolectric.buildActivity(ShoppingCartActivity2.class).setup().get();
        RecyclerView.Adapter<?> rows = ((RecyclerView) cart.findViewById(R.id.current_college_site_activities_list)).getAdapter();
        assertTrue("the cart lists nothing", StandIns.idleUntil(() -> rows.getItemCount() > 0, 10000));
        pullUp(cart, R.id.current_college_site_activities_scrl);
        // The wait's result is not checked; the assertion below reports the count if it falls
        // short.
        StandIns.idleUntil(() -> rows.getItemCount() == 11, 10000);
        assertEquals(11, rows.getItemCount());
    }

    @Test
    public void aBookedClassIsChargedAtItsOwnAmountUntilItIsCancelled() throws Exception {
        AccountTest.signUp("secret66");
        // Both classes are booked unpaid and must each show the same notice.
        assertEquals("报名成功，请完成支付", book("c1"));
        assertEquals("报名成功，请完成支付", book("c2"));
        MOrderListActivity orders = Robolectric.buildActivity(MOrderListActivity.class).setup().get();
        assertTrue("the orders are not listed", StandIns.idleUntil(() -> Collections.frequency(texts(orders), "待支付") == 2, 10000));
        // charge returns the amount in fen: ￥199.0 gives 19900.
        assertEquals("19900", charge(payScreen(orders, "西式烘焙入门")));
        ClientSDKActivity steamed = payScreen(orders, "中式蒸菜课");
        assertEquals("￥159.0", ((TextView) steamed.findViewById(R.id.price_textview)).getText().toString());
        // The steaming class is charged at its own price: ￥159.0 gives 15900.
        assertEquals("15900", charge(steamed));

        // Cancelling one, as its question is confirmed: only it shows so, and it can no longer be paid.
        cancel(orders, "中式蒸菜课");
        // Once cancelled, paying starts no payment, so charge returns null and the refusal notice
        // is the latest.
        assertEquals(null, charge(steamed));
        assertEquals("订单当前状态不能进行此操作", ShadowToast.getTextOfLatestToast());
    }

    /** Cancels the listed class order of that name, as its question is confirmed, once the list shows it cancelled. */
    private static void cancel(MOrderListActivity orders, String name) throws Exception {
        // The unpaid count is taken first so the wait below can require exactly one fewer.
        int unpaid = Collections.frequency(texts(orders), "待支付");
        clickRow(orders, name, R.id.cooking_class_order_one_bt);
        // The main looper is idled so the confirmation dialog fragment is added before it is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("DoubleStyleDialog")).getDialog()
                .findViewById(R.id.dialog_double_style_right).performClick();
        assertTrue("the cancel is not shown", StandIns.idleUntil(() -> texts(orders).contains("已取消")
                && Collections.frequency(texts(orders), "待支付") == unpaid - 1, 10000));
    }

    /** The pay screen that an order row's pay button opens. */
    private static ClientSDKActivity payScreen(Activity orders, String name) throws Exception {
        // Earlier launches are cleared so that started returns the pay screen of this click and
        // not a stale intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickRow(orders, name, R.id.cooking_class_order_two_bt);
        return Robolectric.buildActivity(ClientSDKActivity.class, started()).setup().get();
    }

    /** Pays on the pay screen: the amount of the charge that payment opens with, or null when none opens. */
    private static String charge(ClientSDKActivity pay) throws Exception {
        // The notice count is taken before the click; a new notice is the sign the pay request was
        // answered.
        int shown = ShadowToast.shownToastCount();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay.findViewById(R.id.sure_textview).performClick();
        assertTrue("no answer", StandIns.idleUntil(() -> ShadowToast.shownToastCount() > shown, 10000));
        // Any launch recorded after the click is the payment screen. Its charge extra is JSON
        // whose amount is read as a string, so 199.00 yields "19900".
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return payment == null ? null : new JSONObject(payment.getStringExtra(PaymentActivity.EXTRA_CHARGE)).getString("amount");
    }

    @Test
    public void aPaidBookingIsReturnedAndAShippedOneReceivedEachOnce() throws Exception {
        // Leaves a paid activity order and a shipped one on a new account.
        bookedTwoOneShipped();
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // hosted shows the fragment in its own activity and stops it after the test.
        Activity all = hosted(OrderAllFragment.newInstance(user));
        assertTrue("the orders are not listed", StandIns.idleUntil(() -> texts(all).contains("待发货") && texts(all).contains("待收货"), 10000));
        Activity toShip = hosted(OrderToShipFragment.newInstance(user));
        // Read at once after hosting, before any wait, so the page must not show its empty notice
        // while its answer is pending.
        assertFalse("told empty before its answer", texts(toShip).contains("暂无订单"));
        assertTrue("nothing to ship", StandIns.idleUntil(() -> texts(toShip).contains("亲子烘焙日"), 10000));

        // Returning the paid one; a second tap finds it returned already; the to-ship page then lists nothing.
        clickRow(all, "亲子烘焙日", R.id.textview4);
        // The second tap on the same row must be refused, as the wait below requires the
        // refund-failure notice.
        clickRow(all, "亲子烘焙日", R.id.textview4);
        // All four conditions must hold together: the all-orders page shows the return, the
        // refusal notice was shown, and the to-ship page is empty.
        assertTrue("the return is not shown", StandIns.idleUntil(() -> texts(all).contains("退货中") && ShadowToast.showedToast("申请退款失败,")
                && texts(toShip).contains("暂无订单") && !texts(toShip).contains("亲子烘焙日"), 10000));
        // Returning the paid order leaves the shipped one untouched.
        assertTrue(texts(all).contains("待收货"));

        // Receiving the shipped one on the to-receive page, likewise.
        Activity receive = hosted(OrderToReceiveFragment.newInstance(user));
        assertFalse("told empty before its answer", texts(receive).contains("暂无订单"));
        assertTrue("nothing to receive", StandIns.idleUntil(() -> texts(receive).contains("蒸烤新品品鉴会"), 10000));
        clickRow(receive, "蒸烤新品品鉴会", R.id.sure_textview);
        // As with the return, the second tap must be refused; told counts that notice among all
        // shown so far.
        clickRow(receive, "蒸烤新品品鉴会", R.id.sure_textview);
        assertTrue("the receipt is not shown", StandIns.idleUntil(() -> texts(all).contains("已完成")
                && texts(receive).contains("暂无订单") && !texts(receive).contains("蒸烤新品品鉴会")
                && told("订单当前状态不能进行此操作") > 0, 10000));
        // Receiving the shipped order leaves the returned one as it was.
        assertTrue(texts(all).contains("退货中"));
    }

    @Test
    public void theToPayPagesButtonOnAPaidOrShippedOrderCancelsOrReceivesItNotPays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = bookedTwoOneShipped();
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // Only the page's adapter and list are used; the rows below are bound by hand instead of
        // waiting for its own answer.
        RecyclerView list = (RecyclerView) hosted(OrderToPayFragment.newInstance(user)).findViewById(R.id.current_college_site_activities_list);
        // Cleared so the final check sees only launches caused by the clicks below.
        shadowOf(app).clearNextStartedActivities();
        // A row of each, as the page's list shows it: "取消订单" on the paid one, "确认收货" on the shipped one.
        for (JsonElement e : StandInServer.kept(phone, "orders").getAsJsonArray()) {
            OrderAllModel row = new OrderAllModel();
            row.setType("1");
            row.setStatus(e.getAsJsonObject().get("status").getAsString());
            row.setOrdernumber(e.getAsJsonObject().get("orderNumber").getAsString());
            OrderToPayAdapter<OrderAllModel> rows = (OrderToPayAdapter<OrderAllModel>) list.getAdapter();
            rows.setData(new ArrayList<>(Collections.singletonList(row)));
            // A fresh holder is made and bound for each order, so each click acts on a row that
            // shows exactly that order.
            RecyclerViewHolder shown = rows.createViewHolder(list, 0);
            rows.bindViewHolder(shown, 0);
            shown.itemView.findViewById(R.id.textview4).performClick();
        }
        assertTrue("the receipt is not shown", StandIns.idleUntil(() -> ShadowToast.showedToast("确认收货成功"), 10000));
        List<String> states = new ArrayList<>();
        for (JsonElement e : StandInServer.kept(phone, "orders").getAsJsonArray()) {
            states.add(e.getAsJsonObject().get("title").getAsString() + " " + e.getAsJsonObject().get("status").getAsString());
        }
        // Expected afterwards: the shipped order is done ("DON") and the paid one is still "PAD".
        assertTrue(states.toString(), states.contains("蒸烤新品品鉴会 DON") && states.contains("亲子烘焙日 PAD"));
        // No row's button may have launched anything, such as a pay screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFinishedPointsOrderIsDeletedNotReturned() throws Exception {
        String phone = AccountTest.signUp("secret66");
        // The day's sign-in gives the points that booking e2 spends.
        sign();
        assertEquals("报名成功", book("e2"));
        // The merchant's part: a points goods order, completed.
        StandInServer.kept(phone, "orders").getAsJsonArray().get(0).getAsJsonObject().addProperty("orderType", "2");
        ship(phone, "orders", "title", "蒸烤新品品鉴会", "DON");
        MOrderListActivity orders = Robolectric.buildActivity(MOrderListActivity.class).setup().get();
        orders.findViewById(R.id.m_order_list_point_tab).performClick();
        assertTrue("the order is not listed", StandIns.idleUntil(() -> texts(orders).contains("已完成"), 10000));
        // Clicks the textview4 nearest the delete text on the finished row.
        clickRow(orders, "删除订单", R.id.textview4);
        // The order must be gone both from the server's list and from the page.
        assertTrue("the order is not deleted", StandIns.idleUntil(() -> StandInServer.kept(phone, "orders").getAsJsonArray().size() == 0
                && !texts(orders).contains("蒸烤新品品鉴会"), 10000));
    }

    @Test
    public void theFinishedOrdersNextPageIsListedBelowTheFirst() throws Exception {
        String phone = AccountTest.signUp("secret66");
        com.fq.android.fangtai.db.AccountsTable me = AccountManager.getInstance().getAccountsTable();
        // Three c1 bookings and one c2, made by cash calls with no screen.
        for (String course : new String[]{"c1", "c1", "c1", "c2"}) {
            CoreHttpApi.requestCreateByCash(me.getNickName(), me.getId(), me.getTel(), "", "1", "", "", course, "2", "");
        }
        // The list may not exist yet, so null is checked before its size reaches 4.
        assertTrue("not booked", StandIns.idleUntil(() -> StandInServer.kept(phone, "orders") != null
                && StandInServer.kept(phone, "orders").getAsJsonArray().size() == 4, 10000));
        for (JsonElement e : StandInServer.kept(phone, "orders").getAsJsonArray()) {
            // Every order is marked finished in the server's copy, so the finished page should
            // list all four.
            e.getAsJsonObject().addProperty("status", "DON");
        }
        Activity finished = hosted(OrderFinishedFragment.newInstance(me.getId()));
        RecyclerView list = (RecyclerView) finished.findViewById(R.id.current_college_site_activities_list);
        // The first page shows three rows, so the fourth must arrive on the next.
        assertTrue("the first page is not listed", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10000));

        // Pulling up lists the fourth below the first three.
        pullUp(finished, R.id.current_college_site_activities_scrl);
        assertTrue("the next page is not listed below", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 4, 10000));
        // Both course names appear once the fourth is added, since three are c1 and one is c2.
        assertTrue(texts(finished).contains("西式烘焙入门") && texts(finished).contains("中式蒸菜课"));
    }

    /** A new account that signs in for the day and books activities e1 and e2 with the points; 蒸烤新品品鉴会 is then shipped. Gives its phone. */
    private static String bookedTwoOneShipped() throws Exception {
        String phone = AccountTest.signUp("secret66");
        // The sign-in gives the points that booking e1 and e2 spends.
        sign();
        assertEquals("报名成功", book("e1"));
        assertEquals("报名成功", book("e2"));
        // Marks e2's order shipped in the server's copy and returns the phone so tests can read it
        // again.
        ship(phone, "orders", "title", "蒸烤新品品鉴会", "SHIP");
        return phone;
    }

    /** The merchant's part, which nothing in the app does: puts the account's order of that value into the state. */
    private static void ship(String phone, String list, String field, String value, String status) {
        // Each entry in the named list whose field equals the value gets the status and a shipTime
        // of now in milliseconds. Every match changes; with no match nothing changes. Activity
        // orders use statuses such as "SHIP" and "DON", goods indents "3" and "4".
        for (JsonElement e : StandInServer.kept(phone, list).getAsJsonArray()) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                e.getAsJsonObject().addProperty("status", status);
                e.getAsJsonObject().addProperty("shipTime", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /** How many notices shown so far hold the text. */
    private static int told(String text) {
        int n = 0;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each toast's text is read from its shadow's "text" field by reflection;
            // String.valueOf turns a missing text into "null" rather than failing.
            n += String.valueOf(ReflectionHelpers.<String>getField(Shadow.extract(t), "text")).contains(text) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void payingByAlipayAsksTheOrdersPayPriceAndEndsUnpaidWithTheFailureNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ordering();
        // One vegetable box at ￥128 plus ￥10 freight makes the ￥138.00 that the payment request
        // must ask.
        buy("s2", "k3", "有机蔬菜礼盒", "1", "10");
        Answers answers = new Answers();
        // Registered before the pay screen opens, so Answers records the answer that carries the
        // payment request.
        EventBus.getDefault().register(answers);
        StoreOnLinePayActivity pay = alipay(paying);
        assertTrue("no payment answer", StandIns.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The payment asked is the order's pay price, goods and freight.
        assertTrue(new JSONObject(answers.got.get("store_pay_zfb_order_info_key")).getString("data").contains("\"total_amount\":\"138.00\""));
        EventBus.getDefault().unregister(answers);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Nothing may lead on to the success screen for an unpaid order.
        assertTrue("an unpaid order went on", next == null || !StorePaySuccessActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(!pay.isFinishing());
        // An order the account does not have: refused.
        alipay(new Intent(paying).putExtra(StoreOnLinePayActivity.STORE_PAY_ORDER_ID_KEY, "i0"));
        assertTrue("an unknown order was paid", StandIns.idleUntil(() -> ShadowToast.showedToast("订单不存在"), 10000));
    }

    @Test
    public void anInvoiceSwitchedOffBeforePayingIsNotAskedFor() throws Exception {
        String phone = ordering();
        // Turns the invoice on, picks the company type, fills a company name and turns the invoice
        // off again; confirm runs this just before paying.
        beforePaying = confirm -> {
            confirm.findViewById(R.id.togglebutton).performClick();
            confirm.findViewById(R.id.rise_type_togglebutton2).performClick();
            ((EditText) confirm.findViewById(R.id.dwmc_edittext)).setText("某某公司");
            confirm.findViewById(R.id.togglebutton).performClick();
        };
        try {
            buy("s2", "k3", "有机蔬菜礼盒", "1", "10");
        } finally {
            // Reset in finally so no later test runs these steps, even if buying failed.
            beforePaying = null;
        }
        // The first kept indent's invoice must hold empty head and title.
        JsonElement invoice = StandInServer.kept(phone, "indents").getAsJsonArray().get(0).getAsJsonObject().get("indentInvoice");
        assertEquals("", invoice.getAsJsonObject().get("invoiceHead").getAsString());
        assertEquals("", invoice.getAsJsonObject().get("title").getAsString());
    }

    /** The payment screen the intent opens, once Alipay is tapped on it. */
    private static StoreOnLinePayActivity alipay(Intent intent) throws Exception {
        StoreOnLinePayActivity pay = Robolectric.buildActivity(StoreOnLinePayActivity.class, intent).setup().get();
        RecyclerView methods = (RecyclerView) pay.findViewById(R.id.store_online_pay_recycler_view);
        // The wait calls texts, which lays out the whole window, so the method list has child rows
        // when the loop reads them.
        assertTrue("no payment methods", StandIns.idleUntil(() -> texts(pay).contains("支付宝") && texts(pay).contains("微信"), 10000));
        for (int i = 0; i < methods.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(methods.getChildAt(i), row);
            // Each row's visible texts are gathered and a row is clicked if any of them is the
            // Alipay label.
            if (row.contains("支付宝")) {
                methods.getChildAt(i).performClick();
            }
        }
        return pay;
    }

    @Test
    public void anAfterSaleRequestIsTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        // As the order list's "申请售后" button opens it.
        Intent next = new Intent(app, ReturnBackActivity.class).putExtra("IndentUuid", "i1").putExtra("SkuUid", "k1");
        ReturnBackActivity back = Robolectric.buildActivity(ReturnBackActivity.class, next).setup().get();
        TitleBar bar = (TitleBar) back.findViewById(R.id.title_bar_feedback);
        ((EditText) back.findViewById(R.id.name_edittext)).setText("张三");
        bar.getRightText().performClick();
        // The first submit has no contact number, so it is refused with a notice and the screen
        // stays.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.tel_edittext)).setText("13900001111");
        ((EditText) back.findViewById(R.id.quest_edittext)).setText("不想要了");
        bar.getRightText().performClick();
        // The second submit finishes the screen once accepted; this wait goes through
        // SignedIn.advanceUntil.
        assertTrue("the request was not accepted", SignedIn.advanceUntil(back::isFinishing, 10000));
    }

    @Test
    public void onlyHeldCodesExchangeOnceAndTheClassesTheyFitOfferThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        CouponActivity none = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // A new account has no coupons and the page says so.
        assertTrue("coupons shown", StandIns.idleUntil(() -> texts(none).contains("暂无优惠券"), 10000));
        none.findViewById(R.id.exchange_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponExchangeActivity.class.getName(), next.getComponent().getClassName());
        CouponExchangeActivity exchange = Robolectric.buildActivity(CouponExchangeActivity.class, next).setup().get();
        exchange.findViewById(R.id.change_textview).performClick();
        // An empty code is refused on the screen itself.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertEquals("兑换码无效", exchange("FT9999"));
        // exchange returns "" on success: FT2024 goes through once, then is refused as used.
        assertEquals("", exchange("FT2024"));
        assertEquals("兑换码已被使用", exchange("FT2024"));
        assertEquals("", exchange("FT2019"));
        assertEquals("", exchange("GQ2018"));

        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue("the exchanged coupons are not listed", StandIns.idleUntil(() -> texts(coupons).contains("优惠券编码:FT2024")
                && texts(coupons).contains("优惠券编码:FT2019"), 10000));
        // Two of the exchanged coupons show as expired.
        assertEquals(2, Collections.frequency(texts(coupons), "已过期"));

        // Deleting expired ones removes each alone; a second tap finds it gone and removes nothing more.
        clickRow(coupons, "优惠券编码:GQ2018", R.id.delete_textview);
        // The other coupon must remain while this one disappears.
        assertTrue("the coupon is still listed", StandIns.idleUntil(() -> !texts(coupons).contains("优惠券编码:GQ2018"), 10000));
        assertTrue(texts(coupons).contains("优惠券编码:FT2019"));
        clickRow(coupons, "优惠券编码:FT2019", R.id.delete_textview);
        // The second tap on the same row must remove nothing more.
        clickRow(coupons, "优惠券编码:FT2019", R.id.delete_textview);
        assertTrue("the coupon is still listed", StandIns.idleUntil(() -> !texts(coupons).contains("优惠券编码:FT2019"), 10000));
        // A fixed 1000 lets any extra delete answer arrive before checking that FT2024 survives.
        StandIns.idleUntil(() -> false, 1000);
        assertTrue(texts(coupons).contains("优惠券编码:FT2024"));

        // The baking class is offered the baking ticket; the steaming class has none that fits.
        assertEquals("1张可用", ticketsFor("c1"));
        assertEquals("暂无可用体验券", ticketsFor("c2"));
    }

    /** Exchanges a code on its screen: "" when it went through, else the message shown. */
    private static String exchange(String code) throws Exception {
        // A new exchange screen is built for each code.
        CouponExchangeActivity exchange = Robolectric.buildActivity(CouponExchangeActivity.class).setup().get();
        TextView msg = (TextView) exchange.findViewById(R.id.msg_textview);
        // Cleared so that a message from an earlier answer cannot end the wait below.
        msg.setText("");
        ((EditText) exchange.findViewById(R.id.code_edt)).setText(code);
        exchange.findViewById(R.id.change_textview).performClick();
        // The answer either finishes the screen, which is success, or shows a message.
        assertTrue("no answer", StandIns.idleUntil(() -> exchange.isFinishing() || !msg.getText().toString().isEmpty(), 10000));
        if (exchange.isFinishing()) {
            // On success the success screen must have been launched; the message then stays "",
            // which is what the method returns.
            assertEquals(ExChangeSuccessActivity.class.getName(), started().getComponent().getClassName());
        }
        return msg.getText().toString();
    }

    /** What the class booking screen offers as experience tickets. */
    private static String ticketsFor(String classId) throws Exception {
        // booking waits for the class name; the fixed 500 after it gives the ticket text time to
        // be filled.
        Activity book = booking(OfflineClassMakeOrderActivity.class, classId);
        StandIns.idleUntil(() -> false, 500);
        return ((TextView) book.findViewById(R.id.make_order_ticket_tv)).getText().toString();
    }

    @Test
    public void anActivityIsBookedWithPointsOnlyWhenTheAccountHasThem() throws Exception {
        AccountTest.signUp("secret66");
        // Without points, booking activity e1 is refused.
        assertEquals("请求失败，请稍后再试", book("e1"));
        sign();
        assertEquals("报名成功", book("e1"));
        assertEquals("报名成功", book("e2"));
        // After e1 and e2 the day's points are spent, so e3 is refused.
        assertEquals("请求失败，请稍后再试", book("e3"));

        CurrentPointsActivity after = Robolectric.buildActivity(CurrentPointsActivity.class).setup().get();
        TextView left = (TextView) after.findViewById(R.id.point_textview);
        // The balance must reach 0 after the two bookings.
        assertTrue("the points were not spent", StandIns.idleUntil(() -> "0".equals(left.getText().toString()), 10000));
        MOrderListActivity orders = Robolectric.buildActivity(MOrderListActivity.class).setup().get();
        orders.findViewById(R.id.m_order_list_act_tab).performClick();
        assertTrue("the bookings are not listed", StandIns.idleUntil(() -> texts(orders).contains("亲子烘焙日")
                && texts(orders).contains("蒸烤新品品鉴会"), 10000));
        // The refused e3 must not be listed.
        assertFalse(texts(orders).contains("海派家宴沙龙"));
    }

    /** The booking screen of a class or an activity, as its page opens it, once it shows the name. */
    private static Activity booking(Class<? extends Activity> screen, String id) throws Exception {
        // Classes and activities take the id under the same extra key.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("offline_class_make_order_id_key", id);
        Activity book = Robolectric.buildActivity(screen, open).setup().get();
        TextView name = (TextView) book.findViewById(R.id.make_order_name_tv);
        // The screen counts as ready once it shows a name.
        assertTrue("nothing shown", StandIns.idleUntil(() -> !name.getText().toString().isEmpty(), 10000));
        return book;
    }

    /** Books a class (c…) or an activity (e…, paying with points) on its screen: the notice shown. */
    private static String book(String id) throws Exception {
        // Ids beginning with "c" open the class screen and any other id the activity screen, so
        // "c1" books a class and "e1" an activity.
        Activity book = booking(id.startsWith("c") ? OfflineClassMakeOrderActivity.class : OfflineActMakeOrderActivity.class, id);
        // The notice count is taken before submitting; a new notice is the sign of the answer.
        int shown = ShadowToast.shownToastCount();
        book.findViewById(R.id.make_order_submit_bt).performClick();
        assertTrue("no answer", StandIns.idleUntil(() -> ShadowToast.shownToastCount() > shown, 10000));
        // A finished screen means the booking went through and must have launched the order list.
        if (book.isFinishing()) {
            assertEquals(MOrderListActivity.class.getName(), started().getComponent().getClassName());
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void goodsAddedOnTheirPagesAreListedOnTheCartPageOfTheirKind() throws Exception {
        AccountTest.signUp("secret66");
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // A goods page whose script calls reach the app through bridge.
        WebView page = webPage("/h5/goods/p1.html");
        // k1 once and k3 twice are both accepted with the same notice.
        assertEquals("已成功添加购物车,请在个人中心查看", bridge(page, "addCartGood", "{\"skuUuid\":\"k1\",\"count\":\"1\"}"));
        assertEquals("已成功添加购物车,请在个人中心查看", bridge(page, "addCartGood", "{\"skuUuid\":\"k3\",\"count\":\"2\"}"));
        // More than the five in stock: refused.
        assertEquals(null, bridge(page, "addCartGood", "{\"skuUuid\":\"k2\",\"count\":\"9\"}"));

        Activity electric = hosted(ShoppingElectricFragment.newInstance(user));
        assertTrue("the appliance is not in the cart", StandIns.idleUntil(() -> texts(electric).contains("蒸烤一体机"), 10000));
        // The electric cart lists only appliances added above; the hood was never added.
        assertFalse(texts(electric).contains("吸油烟机"));
        assertFalse(texts(electric).contains("有机蔬菜礼盒"));
        Activity fresh = hosted(ShoppingFreshFragment.newInstance(user));
        assertTrue("the fresh food is not in the cart", StandIns.idleUntil(() -> texts(fresh).contains("有机蔬菜礼盒"), 10000));
        // Each cart page lists only its own kind.
        assertFalse(texts(fresh).contains("蒸烤一体机"));
    }

    @Test
    public void aRecipesGoodsAreAddedToTheCartFromItsPage() throws Exception {
        AccountTest.signUp("secret66");
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // The result reads "added failed": r1 adds the vegetables and fails on the fish.
        assertEquals("[\"有机蔬菜礼盒\"] [\"鲜活鲈鱼\"]", recipeGoods("r1"));
        // r2 adds two goods and fails on none.
        assertEquals("[\"有机蔬菜礼盒\",\"厨房清洁套装\"] []", recipeGoods("r2"));
        // r3 has nothing to buy, so the notice is returned instead.
        assertEquals("该菜谱暂无可购买的商品", recipeGoods("r3"));

        Activity fresh = hosted(ShoppingFreshFragment.newInstance(user));
        assertTrue("the recipe's goods are not in the cart", StandIns.idleUntil(() -> texts(fresh).contains("有机蔬菜礼盒"), 10000));
        // The failed fish must not reach the cart.
        assertFalse(texts(fresh).contains("鲜活鲈鱼"));
    }

    /** Follows a recipe page's ft://addCartMenu link: the added and the failed goods its dialog shows, or the notice. */
    private static String recipeGoods(String recipe) throws Exception {
        WebView page = webPage("/h5/recipe/" + recipe + ".html");
        // The count of dialogs shown before the call, so only dialogs opened by this call are
        // searched.
        int dialogs = ShadowDialog.getShownDialogs().size();
        String notice = bridge(page, "addCartMenu", "{\"id\":\"" + recipe + "\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"areaName\":\"西湖区\"}");
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // The first new dialog holding both text views gives the result; without one, the notice
        // or null is returned.
        for (android.app.Dialog d : shown.subList(dialogs, shown.size())) {
            if (d.findViewById(R.id.in_shopping_thing) != null) {
                return ((TextView) d.findViewById(R.id.in_shopping_thing)).getText() + " " + ((TextView) d.findViewById(R.id.out_shopping_thing)).getText();
            }
        }
        return notice;
    }

    @Test
    public void goodsBoughtOnTheirPagesAreOrderedAndReadBackInTheOrderListsAndDetail() throws Exception {
        ordering();
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // Two vegetable boxes with ￥10 freight; buy returns the extra that the detail below
        // compares with indentNumber.
        String vegetables = buy("s2", "k3", "有机蔬菜礼盒", "2", "10");
        String cleaner = buy("s3", "k4", "厨房清洁套装", "1", "8");
        // Goods that the page's shop does not sell, or none in stock, or a shop unknown (no freight): refused.
        assertEquals("订单校验未通过", buy("s1", "k3", "有机蔬菜礼盒", "1", "0"));
        assertEquals("订单校验未通过", buy("s2", "k5", "鲜活鲈鱼", "1", "10"));
        assertEquals("订单校验未通过", buy("s9", "k3", "有机蔬菜礼盒", "1", ""));

        Activity freshOrders = hosted(OrderFreshFragment.newInstance(user));
        assertTrue("the fresh order is not listed", StandIns.idleUntil(() -> texts(freshOrders).contains("有机蔬菜礼盒")
                && texts(freshOrders).contains("待支付"), 10000));
        assertFalse(texts(freshOrders).contains("厨房清洁套装"));
        // The vegetable order's freight appears once in its list.
        assertEquals(1, Collections.frequency(texts(freshOrders), "￥10"));
        Activity dailyOrders = hosted(OrderDailyFragment.newInstance(user));
        assertTrue("the daily order is not listed", StandIns.idleUntil(() -> texts(dailyOrders).contains("厨房清洁套装"), 10000));
        assertFalse(texts(dailyOrders).contains("有机蔬菜礼盒"));
        // The daily order shows its own ￥8 freight.
        assertTrue(texts(dailyOrders).contains("￥8"));

        // The detail's pay price: the goods and the shop's freight.
        OrderDetailActivity2 detail = detail(freshOrders, "有机蔬菜礼盒", vegetables, "￥266.0");
        assertEquals("生鲜馆", ((TextView) detail.findViewById(R.id.shopname_textview)).getText().toString());
        // ￥99 of goods + ￥8 freight = ￥107.0.
        assertEquals("日用好物", ((TextView) detail(dailyOrders, "厨房清洁套装", cleaner, "￥107.0").findViewById(R.id.shopname_textview)).getText().toString());
    }

    @Test
    public void goodsOrderedFromTheCartShowTheSameYuanInTheCartCheckoutOrderListAndDetail() throws Exception {
        ordering();
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // Two vegetable boxes at ￥128 are added from another goods page.
        bridge(webPage("/h5/goods/p3.html"), "addCartGood", "{\"skuUuid\":\"k3\",\"count\":\"2\"}");
        Activity cart = hosted(ShoppingFreshFragment.newInstance(user));
        assertTrue("the goods are not in the cart", StandIns.idleUntil(() -> texts(cart).contains("￥128"), 10000));
        // Clicks the toggle nearest the shop name to select that shop's goods.
        clickRow(cart, "生鲜馆", R.id.togglebutton);
        // 2 × ￥128 = ￥256.0, before freight.
        assertTrue("no total", StandIns.idleUntil(() -> texts(cart).contains("￥256.0"), 10000));
        clickRow(cart, "结算", 0);
        // The checkout must show the same ￥256.0 and ￥128 as the cart, with ￥10 freight.
        String number = confirm(started(), "有机蔬菜礼盒", "10", "￥256.0", "￥128");
        // Listed: the pay price (goods and freight) and the goods' price, as its detail (in fen there) shows it.
        Activity orders = hosted(OrderFreshFragment.newInstance(user));
        // The list shows the pay price ￥266 (256 + 10) and the unit price ￥128.
        assertTrue("the order is not listed", StandIns.idleUntil(() -> texts(orders).containsAll(Arrays.asList("￥266", "￥128")), 10000));
        detail(orders, "有机蔬菜礼盒", number, "￥266.0");
    }

    /** The order detail that the listed goods open, once it shows that pay price. */
    private static OrderDetailActivity2 detail(Activity orders, String name, String number, String price) throws Exception {
        // Clicks the nearest clickable view around the goods name; that must start the detail with
        // the given indent number.
        clickRow(orders, name, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(number, next.getStringExtra("indentNumber"));
        OrderDetailActivity2 detail = Robolectric.buildActivity(OrderDetailActivity2.class, next).setup().get();
        TextView total = (TextView) detail.findViewById(R.id.total_price_textview);
        // The detail counts as ready once its total equals the expected pay price.
        assertTrue("no detail shown", StandIns.idleUntil(() -> price.equals(total.getText().toString()), 10000));
        assertEquals(number, ((TextView) detail.findViewById(R.id.number_textview)).getText().toString());
        return detail;
    }

    @Test
    public void goodsOrdersAreCancelledOrReceivedOnceAndTheirLogisticsFollowThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = ordering();
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // One box: 128 + 10 = ￥138. Two boxes: 256 + 10 = ￥266. The list rows are told apart by
        // these prices.
        String one = buy("s2", "k3", "有机蔬菜礼盒", "1", "10");
        String two = buy("s2", "k3", "有机蔬菜礼盒", "2", "10");
        Activity orders = hosted(OrderFreshFragment.newInstance(user));
        assertTrue("the orders are not listed", StandIns.idleUntil(() -> Collections.frequency(texts(orders), "待支付") == 2, 10000));

        // Cancelling the first; a second tap finds it cancelled already. It has no logistics, an unknown order none at all.
        clickRow(orders, "￥138", R.id.left_textview);
        // The second cancel on the same row must be refused with the state notice.
        clickRow(orders, "￥138", R.id.left_textview);
        assertTrue("the cancel is not shown", StandIns.idleUntil(() -> texts(orders).contains("已取消")
                && ShadowToast.showedToast("订单当前状态不能进行此操作"), 10000));
        assertEquals(1, Collections.frequency(texts(orders), "待支付"));
        // A cancelled order's logistics shows the carrier but no shipped step.
        List<String> none = logistics(new Intent(app, LogisticsInfoActivity.class).putExtra("indentNumber", one));
        assertTrue(none.toString(), none.contains("顺丰速运") && !none.contains("【生鲜馆】已发货"));
        // An unknown indent gets no logistics at all; logistics then returns after its 3000 wait.
        assertFalse(logistics(new Intent(app, LogisticsInfoActivity.class).putExtra("indentNumber", "NO1")).contains("顺丰速运"));

        // The merchant ships the second: its logistics page tells so; receiving it (twice) adds the receipt.
        ship(phone, "indents", "indentNumber", two, "4");
        // A new page is hosted so it loads the shipped status afresh.
        Activity shipped = hosted(OrderFreshFragment.newInstance(user));
        assertTrue("the shipping is not shown", StandIns.idleUntil(() -> texts(shipped).contains("已发货/待收货"), 10000));
        // On a shipped row the left button opens the logistics page.
        clickRow(shipped, "￥266", R.id.left_textview);
        Intent open = started();
        List<String> track = logistics(open);
        // The tracking number is "SF" followed by the indent number, and the order is not yet
        // signed for.
        assertTrue(track.toString(), track.contains("SF" + two) && track.contains("【生鲜馆】已发货") && !track.contains("已签收"));
        // The refusals counted so far, so the second receive must add one more.
        int refused = told("订单当前状态不能进行此操作");
        clickRow(shipped, "￥266", R.id.right_textview);
        clickRow(shipped, "￥266", R.id.right_textview);
        assertTrue("the receipt is not shown", StandIns.idleUntil(() -> texts(shipped).contains("已收货/已完成")
                && told("订单当前状态不能进行此操作") > refused, 10000));
        assertTrue(ShadowToast.showedToast("确认收货成功"));
        // Reopening the same logistics intent now shows the receipt.
        assertTrue(logistics(open).contains("已签收"));
    }

    @Test
    public void aPaidUnshippedGoodsOrdersRefundButtonOpensTheRefundPage() throws Exception {
        String phone = ordering();
        String user = AccountManager.getInstance().getAccountsTable().getId();
        String vegetables = buy("s2", "k3", "有机蔬菜礼盒", "1", "10");
        String cleaner = buy("s3", "k4", "厨房清洁套装", "1", "8");
        // Status "3" makes both orders paid and not yet shipped.
        ship(phone, "indents", "indentNumber", vegetables, "3");
        ship(phone, "indents", "indentNumber", cleaner, "3");
        // One pass per goods kind, each on its own hosted page.
        for (BaseFragment<?> page : new BaseFragment<?>[]{OrderFreshFragment.newInstance(user), OrderDailyFragment.newInstance(user)}) {
            Activity orders = hosted(page);
            assertTrue("the paid order is not listed", StandIns.idleUntil(() -> texts(orders).contains("已付款/待发货"), 10000));
            // Cleared so started returns the launch from this page's click.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            clickRow(orders, "申请退款", R.id.right_textview);
            Intent next = started();
            assertEquals(ReturnBackActivity.class.getName(), next.getComponent().getClassName());
            // The fresh page's order is the vegetables and the daily page's is the cleaner.
            String number = page instanceof OrderFreshFragment ? vegetables : cleaner;
            for (JsonElement e : StandInServer.kept(phone, "indents").getAsJsonArray()) {
                if (number.equals(e.getAsJsonObject().get("indentNumber").getAsString())) {
                    // The refund page must get the uuid of the indent with that number.
                    assertEquals(e.getAsJsonObject().get("uuid").getAsString(), next.getStringExtra("IndentUuid"));
                }
            }
        }
    }

    /** What the logistics page shows once answered (a refused order leaves it empty: 3 s then). */
    private static List<String> logistics(Intent open) throws Exception {
        // The wait's result is not checked, so a refused order gives whatever texts are shown
        // after 3000.
        LogisticsInfoActivity info = Robolectric.buildActivity(LogisticsInfoActivity.class, open).setup().get();
        TextView company = (TextView) info.findViewById(R.id.companyName_textview);
        StandIns.idleUntil(() -> !company.getText().toString().isEmpty(), 3000);
        return texts(info);
    }

    @Test
    public void theDaysTasksCountTodaysSignInAndFirstRecipeUpload() throws Exception {
        AccountTest.signUp("secret66");
        // Balance, sign-in task, upload task and share task for a new account.
        assertEquals(Arrays.asList("0", "0/5", "0/10", "0/20"), tasks());
        sign();
        upload("葱油拌面");
        // Sign-in 5 + first upload 10 = 15 points; the share task stays at 0 of 20.
        assertEquals(Arrays.asList("15", "5/5", "10/10", "0/20"), tasks());
        // A second upload the same day earns nothing more.
        upload("酸辣土豆丝");
        // Unchanged after the second upload.
        assertEquals(Arrays.asList("15", "5/5", "10/10", "0/20"), tasks());
    }

    /** The points page's balance and its day's tasks: sign-in, recipe upload and share. */
    private static List<String> tasks() throws Exception {
        // A new points screen is built each call, so the values read are current.
        CurrentPointsActivity points = Robolectric.buildActivity(CurrentPointsActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // Order of the returned list: balance, sign-in, upload, share.
        for (int id : new int[]{R.id.point_textview, R.id.point_textview1, R.id.point_textview2, R.id.point_textview3}) {
            TextView task = (TextView) points.findViewById(id);
            assertTrue("no points shown", StandIns.idleUntil(() -> !task.getText().toString().isEmpty(), 10000));
            shown.add(task.getText().toString());
        }
        return shown;
    }

    /** Uploads a recipe of that name from the upload editor, reopened as a draft with a cover (MIntentUtil). */
    private static void upload(String name) throws Exception {
        // A draft with a name and one cover image served by StandInServer, so the editor has what
        // it needs to upload.
        RecipesBean recipe = new RecipesBean();
        recipe.setName(name);
        recipe.setImages(new ArrayList<>(Arrays.asList(StandInServer.url() + "/img/cover.png")));
        // A bare activity is the context that MIntentUtil starts the editor from; its recorded
        // intent builds the editor.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MIntentUtil.openRecipeUploadActivity(from, recipe, 0);
        RecipeUpLoadActivity editor = Robolectric.buildActivity(RecipeUpLoadActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The dialog shown last before the upload is kept so the wait accepts only a newer success
        // dialog.
        Object before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.tv_manage).performClick();
        assertTrue("not uploaded", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof UpLoadSuccessDialog, 10000));
    }

    /** A goods or recipe page (the app's web view) of that path, as the store's links open it. */
    private static WebView webPage(String path) throws Exception {
        // The url is StandInServer's base with the path appended.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewHelpActivity.class)
                .putExtra("url", StandInServer.url() + path);
        return (WebView) Robolectric.buildActivity(WebViewHelpActivity.class, open).setup().get().findViewById(R.id.cordovaWebView);
    }

    /** What the page's script asks of the app; the notice it then shows, or null. */
    private static String bridge(WebView page, String name, String param) throws Exception {
        int shown = ShadowToast.shownToastCount();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "ft://{\"name\":\"" + name + "\",\"callbackId\":\"cb1\",\"param\":" + param + "}");
        // Gives the latest notice if a new one appears within 3000, else null.
        return StandIns.idleUntil(() -> ShadowToast.shownToastCount() > shown, 3000) ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** An address screen set up as the app starts it, stopped after the test as the hosted pages are: its list reloads on any address saved. */
    private static <T extends Activity> T held(ActivityController<T> screen) {
        // The controller is set up and registered so hostsStop stops it after the test.
        hosts.add(screen.setup());
        return screen.get();
    }

    /** A page the app's pagers hold, shown as they show it. */
    private static Activity hosted(BaseFragment<?> page) throws Exception {
        // A plain FragmentActivity hosts the page and is registered in hosts to be stopped after
        // the test.
        ActivityController<FragmentActivity> shown = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(shown);
        FragmentActivity host = shown.get();
        // commitNow adds the fragment at once, so its views exist in the host window on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The page is marked visible as a pager would mark it.
        page.setUserVisibleHint(true);
        return host;
    }

    /** Signs up with an address to send goods to: the account's phone. */
    private static String ordering() throws Exception {
        String phone = AccountTest.signUp("secret66");
        // One address whose recipient is the one confirm looks for and picks.
        CoreHttpApi.Address_Add(AccountManager.getInstance().getAccountsTable().getId(), "浙江省", "杭州市", "西湖区", "", "李四",
                "13900002222", "310000", "文三路 2 号", "");
        // No screen waits on the address call, so a fixed 1500 lets it finish.
        StandIns.idleUntil(() -> false, 1500);
        return phone;
    }

    /** What the last goods bought went on to pay with. */
    private static Intent paying;

    /**
     * Buys goods of a shop at once from their page, with the account's address, once the freight is shown (none for
     * "", after 3 s): the new order's number, or the notice that refused paying.
     */
    private static String buy(String shop, String sku, String name, String count, String freight) throws Exception {
        // Every purchase goes through goods page p1; the shop, sku, name and count come from the
        // arguments, while the price "1" and inventory "9" are fixed.
        bridge(webPage("/h5/goods/p1.html"), "purchaseGood", "{\"shopName\":\"店\",\"shopUuid\":\"" + shop + "\",\"productPrice\":\"1\",\"productCountNum\":\""
                + count + "\",\"productInventory\":\"9\",\"skuUuid\":\"" + sku + "\",\"productName\":\"" + name + "\"}");
        // started waits for the checkout launched by the purchase call.
        return confirm(started(), name, freight);
    }

    /** What a test does on the checkout before confirm pays (null: nothing). */
    private static java.util.function.Consumer<OrderConfirmActivity3> beforePaying;

    /** Orders on the checkout that was opened, as buy does, once it shows the goods and the texts shown. */
    private static String confirm(Intent open, String name, String freight, String... showing) throws Exception {
        assertEquals(OrderConfirmActivity3.class.getName(), open.getComponent().getClassName());
        ActivityController<OrderConfirmActivity3> page = Robolectric.buildActivity(OrderConfirmActivity3.class, open).setup();
        OrderConfirmActivity3 confirm = page.get();
        assertTrue("the goods are not shown", StandIns.idleUntil(() -> texts(confirm).contains(name), 10000));
        // Every extra text passed in must appear among the checkout's texts.
        assertTrue(texts(confirm).containsAll(Arrays.asList(showing)));
        // The checkout must not allow paying before an address is chosen.
        assertTrue("paying without an address", StandIns.idleUntil(() -> !confirm.findViewById(R.id.pay_textview).isEnabled(), 10000));

        confirm.findViewById(R.id.address_layout).performClick();
        // The address screen opened by the click is held, so it is stopped after the test.
        AddressSelectActivity select = held(Robolectric.buildActivity(AddressSelectActivity.class, started()));
        assertTrue("no address to pick", StandIns.idleUntil(() -> texts(select).contains("李四"), 10000));
        clickRow(select, "李四", R.id.address_layout);
        // Idled so the row's selection is handled before the select button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.select_textview).performClick();
        assertTrue("the address was not taken", StandIns.idleUntil(() -> "李四".equals(
                ((TextView) confirm.findViewById(R.id.name_textview)).getText().toString()), 10000));
        TextView cost = (TextView) confirm.findViewById(R.id.cost_textview);
        // With no freight expected the wait lasts only 3000, since the text stays empty.
        StandIns.idleUntil(() -> !cost.getText().toString().isEmpty(), freight.isEmpty() ? 3000 : 10000);
        // Freight "10" must show as "￥10"; "" must leave the text empty.
        assertEquals(freight.isEmpty() ? "" : "￥" + freight, cost.getText().toString());
        if (beforePaying != null) {
            beforePaying.accept(confirm);
        }
        int shown = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.pay_textview).performClick();
        // Only a notice shown during the click itself counts as refusal; no wait comes between the
        // click and this check.
        String refused = ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
        // Without refusal, the pay screen's launch is awaited.
        Intent pay = refused == null ? started() : null;
        // The page stops under the next one (and stops hearing answers), as it would on a device.
        page.pause().stop();
        if (refused != null) {
            return refused;
        }
        assertEquals(StoreOnLinePayActivity.class.getName(), pay.getComponent().getClassName());
        paying = pay;
        // The pay intent is kept in paying. The returned value is its extra under
        // STORE_PAY_SHOP_NAME_KEY, which tests compare with the order's indent number.
        return pay.getStringExtra(StoreOnLinePayActivity.STORE_PAY_SHOP_NAME_KEY);
    }

    @Test
    public void theFoodBasketOpensAndItsBackButtonClosesIt() throws Exception {
        // Its entries are ones the screen makes itself (README, "Left as the sources have it").
        AccountTest.signUp("secret66");
        FoodBasketActivity basket = Robolectric.buildActivity(FoodBasketActivity.class).setup().get();
        basket.findViewById(R.id.top_back_btn).performClick();
        // The back button finishes the screen at once.
        assertTrue(basket.isFinishing());
    }

    @Test
    public void thePointsRecordListsWhatWasEarnedAndSpentAndTheShopShowsTheBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        sign();
        // Signing in earns points and booking e1 spends them, leaving a balance of 0.
        assertEquals("报名成功", book("e1"));
        ActivityController<CurrentPointsActivity> page = Robolectric.buildActivity(CurrentPointsActivity.class).setup();
        CurrentPointsActivity points = page.get();
        TextView total = (TextView) points.findViewById(R.id.point_textview);
        assertTrue("no points shown", StandIns.idleUntil(() -> "0".equals(total.getText().toString()), 10000));

        points.findViewById(R.id.record_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PointsRecordActivity.class.getName(), next.getComponent().getClassName());
        PointsRecordActivity record = Robolectric.buildActivity(PointsRecordActivity.class, next).setup().get();
        // The record lists the spending on e1 and one sign-in entry.
        assertTrue("no record shown", StandIns.idleUntil(() -> texts(record).contains("积分兑换：亲子烘焙日"), 10000));
        assertEquals(1, Collections.frequency(texts(record), "每日签到"));
        // Pulled down, the record shows page 1 afresh, not again under what it shows.
        View pull = record.findViewById(R.id.current_college_site_activities_scrl);
        // Drags the pull view down, then idles 2 s for the refresh to run.
        ContentScreensTest.drag(pull, 10, 600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("not reloaded", StandIns.idleUntil(() -> !((PullToRefreshBase<?>) pull).isRefreshing(), 10000));
        // Still one sign-in entry, so the reload replaced the list instead of appending to it.
        assertEquals(1, Collections.frequency(texts(record), "每日签到"));

        points.findViewById(R.id.point_change_textview).performClick();
        // The page stops under the next one (and stops hearing answers), as it would on a device.
        page.pause().stop();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(PointsChangeActivity.class.getName(), next.getComponent().getClassName());
        PointsChangeActivity change = Robolectric.buildActivity(PointsChangeActivity.class, next).setup().get();
        // The points-change page shows the balance of 0.
        assertEquals("0", ((TextView) change.findViewById(R.id.my_point_textview)).getText().toString());
        assertTrue("no goods for points", StandIns.idleUntil(() -> texts(change).contains("3000 积分"), 10000));
    }

    /** Signs in for the day on the points page. */
    private static void sign() throws Exception {
        CurrentPointsActivity points = Robolectric.buildActivity(CurrentPointsActivity.class).setup().get();
        TextView status = (TextView) points.findViewById(R.id.textview_status1);
        // Waits until the status is shown so the click acts on loaded state.
        assertTrue("no points shown", StandIns.idleUntil(() -> !status.getText().toString().isEmpty(), 10000));
        points.findViewById(R.id.sign_layout).performClick();
        // Ends on either the claimed status or the already-signed notice, so calling sign twice on
        // one day still returns.
        assertTrue("the sign-in was not answered", StandIns.idleUntil(() -> "今日已领".equals(status.getText().toString())
                || "今日已签到".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void theMembershipPagesShowTheGradeTheRulesAndTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        sign();
        MemberShipCardActivity card = Robolectric.buildActivity(MemberShipCardActivity.class).setup().get();
        StandIns.touch(card.findViewById(R.id.member_grade_layout)); // the row says 会员等级 and takes a touch
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberGradeActivity.class.getName(), next.getComponent().getClassName());
        MemberGradeActivity grade = Robolectric.buildActivity(MemberGradeActivity.class, next).setup().get();
        // After one sign-in the second grade is marked and the first hidden.
        assertTrue("the grade is not marked", StandIns.idleUntil(() -> grade.findViewById(R.id.grade2_now_textview).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, grade.findViewById(R.id.grade1_now_textview).getVisibility());

        MemberDescriptionActivity rules = Robolectric.buildActivity(MemberDescriptionActivity.class).setup().get();
        assertTrue("no rules shown", StandIns.idleUntil(() -> ((TextView) rules.findViewById(R.id.des_textview)).getText().toString().startsWith("会员等级按成长值评定"), 10000));

        // Level "2" passed to the card screen.
        Intent vip = new Intent(app, VipCardActivity.class).putExtra(VipCardActivity.VIP_LEVEL_KEY, "2");
        Answers answers = new Answers();
        // Registered before the card screen is built, so Answers records its member information
        // answer.
        EventBus.getDefault().register(answers);
        VipCardActivity gold = Robolectric.buildActivity(VipCardActivity.class, vip).setup().get();
        assertTrue(texts(gold).contains("金卡会员"));
        assertTrue(texts(gold).contains("积分获取倍率 1倍"));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.vip_gold_icon_iv).getVisibility());
        // The card's member information is the account's, as the personal centre's.
        assertTrue("no member information", StandIns.idleUntil(() -> answers.got.containsKey("mi_vip_info_key"), 10000));
        JSONObject info = new JSONObject(answers.got.get("mi_vip_info_key")).getJSONObject("data").getJSONObject("userInfomation");
        // The answer's user information carries level "2" and the account's phone.
        assertEquals("2", info.getString("level"));
        assertEquals(AccountManager.getInstance().getAccountsTable().getTel(), info.getString("tel"));
        EventBus.getDefault().unregister(answers);
    }

    /** The answers of the calls that screens make, by their apiNo. */
    public static class Answers {
        /**
         * Keyed by apiNo; a later answer of the same apiNo replaces the earlier one.
         */
        final Map<String, String> got = new HashMap<>();

        /**
         * EventBus calls this method by its name on the main thread for each HttpRequestEvent
         * posted while registered.
         */
        public void onEventMainThread(HttpRequestEvent event) {
            got.put(event.getResult().getApiNo(), event.getResult().getResult());
        }
    }

    @Test
    public void searchingAndBrowsingACategoryListTheGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.store_search_top_input_txt);
        // An empty search is refused with a notice and starts nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入不为空的搜索内容!", ShadowToast.getTextOfLatestToast());
        input.setText("蒸烤");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreSearchResultsActivity.class.getName(), next.getComponent().getClassName());
        // The typed text is passed to the results screen.
        assertEquals("蒸烤", next.getStringExtra("search_input_key"));
        StoreSearchResultsActivity results = Robolectric.buildActivity(StoreSearchResultsActivity.class, next).setup().get();
        assertTrue("no results", StandIns.idleUntil(() -> texts(results).contains("蒸烤一体机"), 10000));

        StoreCategoriesActivity categories = Robolectric.buildActivity(StoreCategoriesActivity.class).setup().get();
        assertTrue("no categories", StandIns.idleUntil(() -> texts(categories).contains("厨房电器")
                && texts(categories).contains("蒸烤箱"), 10000));
        // Clicks the nearest clickable view around the sub-category text; that must open the goods
        // list.
        clickRow(categories, "蒸烤箱", 0);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class, next).setup().get();
        assertTrue("the category lists no goods", StandIns.idleUntil(() -> texts(list).contains("蒸烤一体机")
                && texts(list).contains("蒸烤箱"), 10000));
    }

    @Test
    public void theOlderCartsCoursesAreOrderedListedAndShownWithTheirOwnPrices() throws Exception {
        AccountTest.signUp("secret66");
        String user = AccountManager.getInstance().getAccountsTable().getId();
        // Two courses added without a screen; the fixed 1500 lets both calls finish.
        CoreHttpApi.ShoppingCart_Add(user, "1", "c1", "1");
        CoreHttpApi.ShoppingCart_Add(user, "2", "c2", "1");
        StandIns.idleUntil(() -> false, 1500);

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue("the cart lists nothing", StandIns.idleUntil(() -> texts(cart).contains("西式烘焙入门")
                && texts(cart).contains("中式蒸菜课"), 10000));
        cart.delete_textview.performClick();
        // Deleting with nothing selected is refused with a notice.
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        // "Select all" (the rows' own buttons share the page's ids, so the page's fields are used).
        cart.togglebutton.setChecked(true);
        // ￥199 for the baking course plus ￥318, which the orders later show as 159 × 2 for the
        // steaming course, gives ￥517.0.
        assertEquals("￥517.0", cart.total_textview.getText().toString());
        cart.pay_textview.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("517.0", next.getStringExtra("TOTAL_PRICE"));
        // Both courses go to the checkout.
        assertEquals(2, ((List<?>) next.getSerializableExtra("DATAS")).size());

        // Paying makes one order per course, and the payment page shows the server's total.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        confirm.findViewById(R.id.pay_textview).performClick();
        Intent paying = started();
        assertEquals(ClientSDKActivity.class.getName(), paying.getComponent().getClassName());
        ClientSDKActivity pay = Robolectric.buildActivity(ClientSDKActivity.class, paying).setup().get();
        assertEquals("￥517.00", ((TextView) pay.findViewById(R.id.price_textview)).getText().toString());
        // ￥517.00 in fen is 51700.
        assertEquals("51700", charge(pay));

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        assertTrue("the orders are not listed", StandIns.idleUntil(() -> texts(orders).contains("西式烘焙入门")
                && texts(orders).contains("中式蒸菜课") && texts(orders).contains("待支付"), 10000));
        // The list shows the unit price ￥159.00, the count × 2, the line ￥318.00 and the baking
        // course's ￥199.00.
        assertTrue(texts(orders).toString(), texts(orders).contains("￥159.00") && texts(orders).contains("× 2")
                && texts(orders).contains("￥318.00") && texts(orders).contains("￥199.00"));
        clickRow(orders, "中式蒸菜课", R.id.order_layout);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        String number = open.getStringExtra("OrderNumber");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView shown = (TextView) detail.findViewById(R.id.textview_ordernumber);
        // The detail counts as ready once it shows the order number it was opened with.
        assertTrue("no detail shown", StandIns.idleUntil(() -> number.equals(shown.getText().toString()), 10000));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.textview_status)).getText().toString());
        assertEquals("￥318.0", ((TextView) detail.findViewById(R.id.total_textview)).getText().toString());
        assertTrue(texts(detail).contains("中式蒸菜课"));
        // The detail lists only its own course.
        assertFalse(texts(detail).contains("西式烘焙入门"));

        // With its other order cancelled, the checkout's total no longer matches; its first order is paid alone.
        boolean steamedFirst = number.equals(((TextView) pay.findViewById(R.id.order_textview)).getText().toString());
        MOrderListActivity list = Robolectric.buildActivity(MOrderListActivity.class).setup().get();
        assertTrue("the orders are not listed", StandIns.idleUntil(() -> Collections.frequency(texts(list), "待支付") == 2, 10000));
        // Cancels the order that is not first, so the checkout's 517 no longer matches what
        // remains.
        cancel(list, steamedFirst ? "西式烘焙入门" : "中式蒸菜课");
        // Paying the old checkout is refused, so no payment starts and charge returns null.
        assertEquals(null, charge(pay));
        assertEquals("支付金额与订单不符", ShadowToast.getTextOfLatestToast());
        // The remaining order is paid alone: steaming 318.00 gives 31800, baking 199.00 gives
        // 19900.
        assertEquals(steamedFirst ? "31800" : "19900", charge(payScreen(list, steamedFirst ? "中式蒸菜课" : "西式烘焙入门")));

        // Cancelled twice from its detail, the order's second cancel is refused in the server's words alone.
        for (int i = 0; i < 2; i++) {
            // Each cancel waits for its own new notice before the next tap.
            int toasts = ShadowToast.shownToastCount();
            detail.findViewById(R.id.cancel_textview).performClick();
            assertTrue("no answer", StandIns.idleUntil(() -> ShadowToast.shownToastCount() > toasts, 10000));
        }
        assertEquals("订单当前状态不能进行此操作", ShadowToast.getTextOfLatestToast());
    }

    /** Pulls the page's list up, as for its next page. */
    private static void pullUp(Activity page, int id) throws Exception {
        // Reads the private mOnRefreshListener2 of PullToRefreshBase by reflection and calls
        // onPullUpToRefresh(null) directly, without a drag. The view of that id must be a
        // PullToRefreshBase with that listener set.
        Field pull = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        pull.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<?>) pull.get(page.findViewById(id))).onPullUpToRefresh(null);
    }

    /** Waits for the screen that the last action starts. */
    private static Intent started() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // peek waits without consuming the intent; get then removes and returns it.
        assertTrue("nothing was started", StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anEditedAddressIsSavedOverTheOldOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        CoreHttpApi.Address_Add(AccountManager.getInstance().getAccountsTable().getId(), "浙江省", "杭州市", "西湖区", "",
                "王五", "13900002222", "310000", "文三路 3 号", "");
        StandIns.idleUntil(() -> false, 1500);

        AddressManageActivity manage = held(Robolectric.buildActivity(AddressManageActivity.class));
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("王五"), 10000));
        clickRow(manage, "王五", R.id.edit_layout);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        EditAddressActivity edit = held(Robolectric.buildActivity(EditAddressActivity.class, next));
        // The edit screen starts filled from the listed address.
        assertEquals("王五", ((EditText) edit.findViewById(R.id.name_edt)).getText().toString());
        ((EditText) edit.findViewById(R.id.tel_edt)).setText("");
        edit.findViewById(R.id.top_menu_btn).performClick();
        // An empty phone is refused with a notice and the screen stays.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tel_edt)).setText("13900003333");
        edit.findViewById(R.id.top_menu_btn).performClick();
        assertTrue("the address was not saved", StandIns.idleUntil(edit::isFinishing, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AddressManageActivity again = held(Robolectric.buildActivity(AddressManageActivity.class));
        // The new phone is listed and the name appears once, so the edit replaced the address
        // instead of adding one.
        assertTrue("the edit is not listed", StandIns.idleUntil(() -> texts(again).contains("13900003333"), 10000));
        assertEquals(1, Collections.frequency(texts(again), "王五"));
    }

    @Test
    public void theOnlyAddressDeletedLeavesTheManagePageEmpty() throws Exception {
        AccountTest.signUp("secret66");
        CoreHttpApi.Address_Add(AccountManager.getInstance().getAccountsTable().getId(), "浙江省", "杭州市", "西湖区", "",
                "王五", "13900002222", "310000", "文三路 3 号", "");
        StandIns.idleUntil(() -> false, 1500);

        AddressManageActivity manage = held(Robolectric.buildActivity(AddressManageActivity.class));
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("王五"), 10000));
        clickRow(manage, "王五", R.id.delete_layout);
        // Idled so the confirmation dialog is shown before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_textview).performClick();
        assertTrue("the address was not deleted", StandIns.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The row must leave the page after the delete succeeds.
        assertTrue("the deleted address is still listed", StandIns.idleUntil(() -> !texts(manage).contains("王五"), 10000));
    }

    @Test
    public void anAddressThatIsNotTheDefaultIsSavedAsNotTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = ordering();
        AddressManageActivity manage = held(Robolectric.buildActivity(AddressManageActivity.class));
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("李四"), 10000));
        clickRow(manage, "李四", R.id.edit_layout);
        EditAddressActivity edit = held(Robolectric.buildActivity(EditAddressActivity.class, shadowOf(app).getNextStartedActivity()));
        // Saves without changing anything.
        edit.findViewById(R.id.top_menu_btn).performClick();
        assertTrue("the address was not saved", StandIns.idleUntil(edit::isFinishing, 10000));
        // The address added by ordering is kept with status "DBL" after the edit.
        assertEquals("DBL", StandInServer.kept(phone, "addresses").getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aRegionPickedForAnAddressIsSavedWithItsOwnIds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = AccountTest.signUp("secret66");
        // Saved with region ids 330000, 330100 and 330106, so a changed pick must replace all
        // three.
        CoreHttpApi.Address_Edit_Save(null, AccountManager.getInstance().getAccountsTable().getId(), "330000", "浙江省", "330100", "杭州市",
                "330106", "西湖区", "", "王五", "13900002222", "310000", "文三路 3 号", "DBL");
        StandIns.idleUntil(() -> false, 1500);
        AddressManageActivity manage = held(Robolectric.buildActivity(AddressManageActivity.class));
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("王五"), 10000));
        clickRow(manage, "王五", R.id.edit_layout);
        EditAddressActivity edit = held(Robolectric.buildActivity(EditAddressActivity.class, shadowOf(app).getNextStartedActivity()));
        edit.findViewById(R.id.address_layout).performClick();
        // The region popup's content view holds the list as its second child.
        ListView regions = (ListView) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(1);
        // Province, city and area in turn; the same name appears twice because province and city
        // are both named so.
        for (String name : new String[]{"上海市", "上海市", "静安区"}) {
            List<String> shown = new ArrayList<>();
            // Each level loads after the previous pick, so the list's items are read again until
            // the name shows.
            assertTrue("no " + name, StandIns.idleUntil(() -> {
                shown.clear();
                for (int i = 0; i < regions.getCount(); i++) {
                    shown.add(String.valueOf(regions.getItemAtPosition(i)));
                }
                return shown.contains(name);
            }, 10000));
            int at = shown.indexOf(name);
            regions.performItemClick(regions.getAdapter().getView(at, null, regions), at, at);
        }
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.top_menu_btn).performClick();
        assertTrue("the address was not saved", StandIns.idleUntil(edit::isFinishing, 10000));
        JsonObject saved = StandInServer.kept(phone, "addresses").getAsJsonArray().get(0).getAsJsonObject();
        // The three names must be saved with their own ids 310000, 310100 and 310106 instead of
        // the earlier ones.
        assertEquals("上海市 310000, 上海市 310100, 静安区 310106", saved.get("provinceName").getAsString() + " " + saved.get("provinceId").getAsString()
                + ", " + saved.get("cityName").getAsString() + " " + saved.get("cityId").getAsString()
                + ", " + saved.get("areaName").getAsString() + " " + saved.get("areaId").getAsString());
    }

    @Test
    public void aPickedAddressStaysPickedAfterTheListIsScrolled() throws Exception {
        String phone = AccountTest.signUp("secret66");
        // Twelve recipients 0 to 11 with phones 13900002010 to 13900002021.
        for (int i = 0; i < 12; i++) {
            CoreHttpApi.Address_Add(AccountManager.getInstance().getAccountsTable().getId(), "浙江省", "杭州市", "西湖区", "",
                    "收件人" + i, "139000020" + (10 + i), "310000", "文三路 " + i + " 号", "");
        }
        // The list may not exist yet, so null is checked before its size reaches 12.
        assertTrue("not added", StandIns.idleUntil(() -> StandInServer.kept(phone, "addresses") != null
                && StandInServer.kept(phone, "addresses").getAsJsonArray().size() == 12, 10000));

        // Opened as the store's pages open it, to choose where goods go.
        AddressSelectActivity select = held(Robolectric.buildActivity(AddressSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddressSelectActivity.class).putExtra("FromType", "1").putExtra("FromWbChooseAdress", true)));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerview);
        assertTrue("no addresses", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 12, 10000));
        // lay gives a 600 px frame, so only the first few rows become views.
        lay(list);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.name_textview)).getText().toString();
        list.getChildAt(0).findViewById(R.id.address_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Down to the last address and back up, twice: the first rows are bound again into row views that showed others.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(11);
            lay(list);
            list.scrollToPosition(0);
            lay(list);
        }
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.select_textview).performClick();
        // The result's JSON data must name the first recipient picked before scrolling.
        assertEquals(first, new JSONObject(shadowOf(select).getResultIntent().getStringExtra("FromWbChooseAdressData")).getString("userName"));
    }

    /** Lays a list out in a frame a few rows high, as a phone shows it. */
    private static void lay(RecyclerView list) {
        // Exactly 1080 by 600, so only some of the rows fit and the rest are recycled on
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }

    /** Clicks the view of that id (0: the nearest clickable one) that holds the shown text. */
    private static void clickRow(Activity activity, String text, int id) {
        List<View> found = new ArrayList<>();
        // Called for its layout only: texts measures and lays out the window so the views found
        // below are placed.
        texts(activity);
        // Only the first match in tree order is used when several views show the text.
        find(activity.getWindow().getDecorView(), text, found);
        assertTrue("no row shows " + text, !found.isEmpty());
        // Walks up from the text through its parents. With id 0 the first view with a click
        // listener is clicked; otherwise the first ancestor whose subtree holds a view of that id
        // supplies it.
        for (View v = found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View hit = id == 0 ? (v.hasOnClickListeners() ? v : null) : v.findViewById(id);
            if (hit != null) {
                hit.performClick();
                return;
            }
        }
        // Reached when no ancestor qualifies.
        throw new AssertionError("no view of that id near " + text);
    }

    private static void find(View view, String text, List<View> out) {
        // Matches trimmed text exactly at any depth, and unlike collect it also visits hidden
        // views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Width is exactly 1080 and height at most 20000, so long lists lay out all their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        // Gathers the visible texts in tree order, each trimmed.
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
