package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.data.ShoppingCreateModel;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The store part's jobs (issue 15) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AccountTest.ownPort();
        StandIns.start();
    }

    @Before
    public void managersListen() throws Exception {
        AccountTest.relisten();
    }

    @Test
    public void storeHomeShowsGoodsAndItsMoreLinkListsTheSection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertTrue("the store shows no goods", StandIns.idleUntil(() -> texts(store).contains("蒸烤一体机"), 10000));

        store.findViewById(R.id.act_store_kitchen_auto_more).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreAssortListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("TYPE"));
        StoreAssortListActivity list = Robolectric.buildActivity(StoreAssortListActivity.class, next).setup().get();
        assertTrue("the section lists no goods", StandIns.idleUntil(() -> texts(list).contains("吸油烟机"), 10000));
    }

    @Test
    public void signingInOnThePointsPageEarnsAPoint() throws Exception {
        AccountTest.signUp("secret66");
        CurrentPointsActivity points = Robolectric.buildActivity(CurrentPointsActivity.class).setup().get();
        TextView total = (TextView) points.findViewById(R.id.point_textview);
        assertTrue("no points shown", StandIns.idleUntil(() -> "0".equals(total.getText().toString()), 10000));
        assertEquals("今日未领", ((TextView) points.findViewById(R.id.textview_status1)).getText().toString());

        points.findViewById(R.id.sign_layout).performClick();
        assertTrue("signing earned nothing", StandIns.idleUntil(() -> "1".equals(total.getText().toString()), 10000));
        assertEquals("积分获取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("今日已领", ((TextView) points.findViewById(R.id.textview_status1)).getText().toString());
    }

    @Test
    public void anAddedAddressIsListedOnTheManagePage() throws Exception {
        AccountTest.signUp("secret66");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.name_edt)).setText("张三");
        add.findViewById(R.id.top_menu_btn).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tel_edt)).setText("13900001111");
        ((EditText) add.findViewById(R.id.address_edittextview)).setText("杭州市西湖区文三路 1 号");
        add.findViewById(R.id.top_menu_btn).performClick();
        assertTrue("the address was not saved", StandIns.idleUntil(add::isFinishing, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("张三")
                && texts(manage).contains("杭州市西湖区文三路 1 号"), 10000));
    }

    @Test
    public void theMembershipCardShowsTheGrade() throws Exception {
        AccountTest.signUp("secret66");
        MemberShipCardActivity card = Robolectric.buildActivity(MemberShipCardActivity.class).setup().get();
        assertTrue("no grade shown", StandIns.idleUntil(() -> "金卡会员".equals(((TextView) card.findViewById(R.id.gradle_textview1)).getText().toString()), 10000));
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
        assertEquals("请选择购物车", ShadowToast.getTextOfLatestToast());

        // "Select all" (the rows' own check buttons share its id).
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.current_college_site_activities_list);
        ViewGroup page = (ViewGroup) rows.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.togglebutton) {
                ((CompoundButton) page.getChildAt(i)).setChecked(true);
            }
        }
        assertEquals("￥199.0", ((TextView) cart.findViewById(R.id.total_textview)).getText().toString());
        cart.findViewById(R.id.pay_textview).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("199.0", next.getStringExtra("TOTAL_PRICE"));
        assertEquals(1, ((List<?>) next.getSerializableExtra("DATAS")).size());
    }

    @Test
    public void payScreenAsksTheChargeForTheShownPriceInCents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        for (String[] price : new String[][]{{"12.50", "1250"}, {"199.0", "19900"}}) {
            Intent intent = new Intent(app, ClientSDKActivity.class).putExtra("OrderNumber", "NO1001").putExtra("TotalPrice", price[0]);
            ClientSDKActivity pay = Robolectric.buildActivity(ClientSDKActivity.class, intent).setup().get();
            assertEquals("￥" + price[0], ((TextView) pay.findViewById(R.id.price_textview)).getText().toString());
            shadowOf(app).clearNextStartedActivities();
            pay.findViewById(R.id.sure_textview).performClick();
            assertTrue("no payment opened", StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
            Intent payment = shadowOf(app).getNextStartedActivity();
            assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
            assertEquals(price[1], new JSONObject(payment.getStringExtra(PaymentActivity.EXTRA_CHARGE)).getString("amount"));
        }
    }

    @Test
    public void payingByAlipayEndsUnpaidWithTheFailureNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        Intent intent = new Intent(app, StoreOnLinePayActivity.class)
                .putExtra(StoreOnLinePayActivity.STORE_PAY_ORDER_ID_KEY, "i1")
                .putExtra(StoreOnLinePayActivity.STORE_PAY_SHOP_NAME_KEY, "NO2001")
                .putExtra(StoreOnLinePayActivity.STORE_PAY_SHOP_ID_KEY, "s1");
        StoreOnLinePayActivity pay = Robolectric.buildActivity(StoreOnLinePayActivity.class, intent).setup().get();
        RecyclerView methods = (RecyclerView) pay.findViewById(R.id.store_online_pay_recycler_view);
        assertTrue("no payment methods", StandIns.idleUntil(() -> texts(pay).contains("支付宝") && texts(pay).contains("微信"), 10000));

        for (int i = 0; i < methods.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(methods.getChildAt(i), row);
            if (row.contains("支付宝")) {
                methods.getChildAt(i).performClick();
            }
        }
        assertTrue("no payment answer", StandIns.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("an unpaid order went on", next == null || !StorePaySuccessActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void aPlacedOrderIsListedUnderAllOrdersAndOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        // What OrderConfirmActivity's pay button sends for a course in the cart.
        ShoppingCreateModel line = new ShoppingCreateModel();
        line.setCount("1");
        line.setRefId("c1");
        line.setType("1");
        CoreHttpApi.ShoppingCart_createByCash(Collections.singletonList(line),
                AccountManager.getInstance().getAccountsTable().getId(), "杭州市西湖区文三路 1 号", "13900001111", "张三");
        StandIns.idleUntil(() -> false, 1500);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        assertTrue("the order is not listed", StandIns.idleUntil(() -> texts(orders).contains("西式烘焙入门")
                && texts(orders).contains("待支付"), 10000));
        clickRow(orders, "西式烘焙入门", R.id.order_layout);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        String number = next.getStringExtra("OrderNumber");
        assertTrue(number.startsWith("NO"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView shown = (TextView) detail.findViewById(R.id.textview_ordernumber);
        assertTrue("no detail shown", StandIns.idleUntil(() -> number.equals(shown.getText().toString()), 10000));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.textview_status)).getText().toString());
        assertTrue(texts(detail).contains("西式烘焙入门"));
    }

    @Test
    public void aGoodsOrderDetailShowsTheShopAndTotalAndLeadsToAfterSaleAndLogistics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        // As OrderDailyFragment opens it for a cancelled order.
        Intent open = new Intent(app, OrderDetailActivity2.class).putExtra("indentNumber", "NO2001").putExtra("status", "6");
        OrderDetailActivity2 detail = Robolectric.buildActivity(OrderDetailActivity2.class, open).setup().get();
        TextView total = (TextView) detail.findViewById(R.id.total_price_textview);
        assertTrue("no detail shown", StandIns.idleUntil(() -> "￥8999.0".equals(total.getText().toString()), 10000));
        assertEquals("方太官方旗舰店", ((TextView) detail.findViewById(R.id.shopname_textview)).getText().toString());
        assertEquals("NO2001", ((TextView) detail.findViewById(R.id.number_textview)).getText().toString());
        assertEquals("状态:已取消", detail.status_textview.getText().toString());

        detail.findViewById(R.id.right_textview).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ReturnBackActivity.class.getName(), next.getComponent().getClassName());
        ReturnBackActivity back = Robolectric.buildActivity(ReturnBackActivity.class, next).setup().get();
        TitleBar bar = (TitleBar) back.findViewById(R.id.title_bar_feedback);
        ((EditText) back.findViewById(R.id.name_edittext)).setText("张三");
        bar.getRightText().performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.tel_edittext)).setText("13900001111");
        ((EditText) back.findViewById(R.id.quest_edittext)).setText("不想要了");
        bar.getRightText().performClick();
        assertTrue("the request was not accepted", SignedIn.advanceUntil(back::isFinishing, 10000));

        // The list's "查看物流" button opens the logistics page with the order number.
        Intent logistics = new Intent(app, LogisticsInfoActivity.class).putExtra("indentNumber", "NO2001");
        LogisticsInfoActivity info = Robolectric.buildActivity(LogisticsInfoActivity.class, logistics).setup().get();
        TextView company = (TextView) info.findViewById(R.id.companyName_textview);
        assertTrue("no logistics shown", StandIns.idleUntil(() -> "顺丰速运".equals(company.getText().toString()), 10000));
        assertEquals("95338", ((TextView) info.findViewById(R.id.companyTel_textview)).getText().toString());
        assertTrue(texts(info).contains("已签收"));
    }

    @Test
    public void anExchangedCouponIsListedBesideTheExpiredOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue("no coupons shown", StandIns.idleUntil(() -> texts(coupons).contains("满减券"), 10000));
        assertTrue(texts(coupons).contains("已过期"));

        coupons.findViewById(R.id.exchange_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponExchangeActivity.class.getName(), next.getComponent().getClassName());
        CouponExchangeActivity exchange = Robolectric.buildActivity(CouponExchangeActivity.class, next).setup().get();
        exchange.findViewById(R.id.change_textview).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) exchange.findViewById(R.id.code_edt)).setText("FT2024");
        exchange.findViewById(R.id.change_textview).performClick();
        assertTrue("the code was not exchanged", StandIns.idleUntil(exchange::isFinishing, 10000));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExChangeSuccessActivity.class.getName(), next.getComponent().getClassName());
        ExChangeSuccessActivity done = Robolectric.buildActivity(ExChangeSuccessActivity.class, next).setup().get();
        done.findViewById(R.id.sure_textview).performClick();
        assertTrue(done.isFinishing());

        CouponActivity again = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue("the exchanged coupon is not listed", StandIns.idleUntil(() -> texts(again).contains("优惠券编码:FT2024")
                && texts(again).contains("满减券"), 10000));
    }

    @Test
    public void checkoutWithAPickedAddressCreatesTheOrderAndOpensPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        CoreHttpApi.Address_Add(AccountManager.getInstance().getAccountsTable().getId(), "浙江省", "杭州市", "西湖区", "",
                "李四", "13900002222", "310000", "文三路 2 号", "");
        StandIns.idleUntil(() -> false, 1500);

        // As the cart's electric page opens it for one checked line.
        ShoppingCartModel2 goods = new ShoppingCartModel2();
        goods.setType("Item");
        goods.setUuid("sd1");
        goods.setShopdetail_uuid("sd1");
        goods.setSkuUuid("k1");
        goods.setProduct_name("蒸烤一体机");
        goods.setDescription("白色");
        goods.setPrice("8999");
        goods.setNumber("1");
        Intent open = new Intent(app, OrderConfirmActivity3.class)
                .putExtra("OrderList", new ArrayList<>(Collections.singletonList(goods)))
                .putExtra("ShopName", "方太官方旗舰店").putExtra("ShopUuid", "s1").putExtra("TotalPrice", "8999")
                .putExtra("pay_from_key", "pay_from_shop_care_value");
        OrderConfirmActivity3 confirm = Robolectric.buildActivity(OrderConfirmActivity3.class, open).setup().get();
        assertTrue("the goods are not shown", StandIns.idleUntil(() -> texts(confirm).contains("蒸烤一体机")
                && "￥0".equals(((TextView) confirm.findViewById(R.id.cost_textview)).getText().toString()), 10000));
        assertTrue("paying without an address", !confirm.findViewById(R.id.pay_textview).isEnabled());

        confirm.findViewById(R.id.address_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressSelectActivity.class.getName(), next.getComponent().getClassName());
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, next).setup().get();
        assertTrue("no address to pick", StandIns.idleUntil(() -> texts(select).contains("李四"), 10000));
        clickRow(select, "李四", R.id.address_layout);
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.select_textview).performClick();
        assertTrue(select.isFinishing());
        assertTrue("the address was not taken", StandIns.idleUntil(() -> "李四".equals(
                ((TextView) confirm.findViewById(R.id.name_textview)).getText().toString()), 10000));

        ((EditText) confirm.findViewById(R.id.remark_edittext)).setText("工作日送货");
        confirm.findViewById(R.id.pay_textview).performClick();
        assertTrue("no order made", StandIns.idleUntil(confirm::isFinishing, 10000));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreOnLinePayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(StoreOnLinePayActivity.STORE_PAY_SHOP_NAME_KEY).startsWith("NO"));
        assertEquals("s1", next.getStringExtra(StoreOnLinePayActivity.STORE_PAY_SHOP_ID_KEY));
        assertEquals("pay_from_shop_care_value", next.getStringExtra("pay_from_key"));
    }

    @Test
    public void theFoodBasketOpensAndItsBackButtonClosesIt() throws Exception {
        // Its entries are ones the screen makes itself (README, "Left as the sources have it").
        AccountTest.signUp("secret66");
        FoodBasketActivity basket = Robolectric.buildActivity(FoodBasketActivity.class).setup().get();
        basket.findViewById(R.id.top_back_btn).performClick();
        assertTrue(basket.isFinishing());
    }

    @Test
    public void thePointsRecordPagesOnPullUpAndTheShopAndRulesShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        for (int i = 0; i < 7; i++) {
            CoreHttpApi.Sign_Point(AccountManager.getInstance().getAccountsTable().getId());
            StandIns.idleUntil(() -> false, 300);
        }
        ActivityController<CurrentPointsActivity> page = Robolectric.buildActivity(CurrentPointsActivity.class).setup();
        CurrentPointsActivity points = page.get();
        TextView total = (TextView) points.findViewById(R.id.point_textview);
        assertTrue("no points shown", StandIns.idleUntil(() -> "7".equals(total.getText().toString()), 10000));

        points.findViewById(R.id.record_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PointsRecordActivity.class.getName(), next.getComponent().getClassName());
        PointsRecordActivity record = Robolectric.buildActivity(PointsRecordActivity.class, next).setup().get();
        // A page holds six; pulling up asks for the next page.
        assertTrue("no record shown", StandIns.idleUntil(() -> Collections.frequency(texts(record), "每日签到") == 6, 10000));
        Field pull = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        pull.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<?>) pull.get(record.findViewById(R.id.current_college_site_activities_scrl))).onPullUpToRefresh(null);
        assertTrue("the next page did not come", StandIns.idleUntil(() -> Collections.frequency(texts(record), "每日签到") == 7, 10000));

        points.findViewById(R.id.point_change_textview).performClick();
        // The page stops under the next one (and stops hearing answers), as it would on a device.
        page.pause().stop();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(PointsChangeActivity.class.getName(), next.getComponent().getClassName());
        PointsChangeActivity change = Robolectric.buildActivity(PointsChangeActivity.class, next).setup().get();
        assertEquals("7", ((TextView) change.findViewById(R.id.my_point_textview)).getText().toString());
        assertTrue("no goods for points", StandIns.idleUntil(() -> texts(change).contains("3000 积分"), 10000));

        PointsDescriptionActivity rules = Robolectric.buildActivity(PointsDescriptionActivity.class).setup().get();
        assertTrue("no rules shown", StandIns.idleUntil(() -> ((TextView) rules.findViewById(R.id.des_textview)).getText().toString().startsWith("每日签到得"), 10000));
    }

    @Test
    public void theMembershipPagesShowTheGradeTheRulesAndTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        MemberShipCardActivity card = Robolectric.buildActivity(MemberShipCardActivity.class).setup().get();
        card.findViewById(R.id.member_grade_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberGradeActivity.class.getName(), next.getComponent().getClassName());
        MemberGradeActivity grade = Robolectric.buildActivity(MemberGradeActivity.class, next).setup().get();
        assertTrue("the grade is not marked", StandIns.idleUntil(() -> grade.findViewById(R.id.grade2_now_textview).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, grade.findViewById(R.id.grade1_now_textview).getVisibility());

        MemberDescriptionActivity rules = Robolectric.buildActivity(MemberDescriptionActivity.class).setup().get();
        assertTrue("no rules shown", StandIns.idleUntil(() -> ((TextView) rules.findViewById(R.id.des_textview)).getText().toString().startsWith("会员等级按成长值评定"), 10000));

        Intent vip = new Intent(app, VipCardActivity.class).putExtra(VipCardActivity.VIP_LEVEL_KEY, "2");
        VipCardActivity gold = Robolectric.buildActivity(VipCardActivity.class, vip).setup().get();
        assertTrue(texts(gold).contains("金卡会员"));
        assertTrue(texts(gold).contains("积分获取倍率 1倍"));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.vip_gold_icon_iv).getVisibility());
    }

    @Test
    public void searchingAndBrowsingACategoryListTheGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.store_search_top_input_txt);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入不为空的搜索内容!", ShadowToast.getTextOfLatestToast());
        input.setText("蒸烤");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreSearchResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("蒸烤", next.getStringExtra("search_input_key"));
        StoreSearchResultsActivity results = Robolectric.buildActivity(StoreSearchResultsActivity.class, next).setup().get();
        assertTrue("no results", StandIns.idleUntil(() -> texts(results).contains("蒸烤一体机"), 10000));

        StoreCategoriesActivity categories = Robolectric.buildActivity(StoreCategoriesActivity.class).setup().get();
        assertTrue("no categories", StandIns.idleUntil(() -> texts(categories).contains("厨房电器")
                && texts(categories).contains("蒸烤箱"), 10000));
        clickRow(categories, "蒸烤箱", 0);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class, next).setup().get();
        assertTrue("the category lists no goods", StandIns.idleUntil(() -> texts(list).contains("蒸烤一体机")
                && texts(list).contains("蒸烤箱"), 10000));
    }

    @Test
    public void theOlderCartTotalsAllLinesAndGoesToOrderConfirm() throws Exception {
        AccountTest.signUp("secret66");
        String user = AccountManager.getInstance().getAccountsTable().getId();
        CoreHttpApi.ShoppingCart_Add(user, "1", "c1", "1");
        CoreHttpApi.ShoppingCart_Add(user, "2", "c2", "1");
        StandIns.idleUntil(() -> false, 1500);

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue("the cart lists nothing", StandIns.idleUntil(() -> texts(cart).contains("西式烘焙入门")
                && texts(cart).contains("中式蒸菜课"), 10000));
        cart.delete_textview.performClick();
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        // "Select all" (the rows' own buttons share the page's ids, so the page's fields are used).
        cart.togglebutton.setChecked(true);
        assertEquals("￥517.0", cart.total_textview.getText().toString());
        cart.pay_textview.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("517.0", next.getStringExtra("TOTAL_PRICE"));
        assertEquals(2, ((List<?>) next.getSerializableExtra("DATAS")).size());
    }

    @Test
    public void anEditedAddressIsSavedOverTheOldOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.signUp("secret66");
        CoreHttpApi.Address_Add(AccountManager.getInstance().getAccountsTable().getId(), "浙江省", "杭州市", "西湖区", "",
                "王五", "13900002222", "310000", "文三路 3 号", "");
        StandIns.idleUntil(() -> false, 1500);

        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        assertTrue("the address is not listed", StandIns.idleUntil(() -> texts(manage).contains("王五"), 10000));
        clickRow(manage, "王五", R.id.edit_layout);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        assertEquals("王五", ((EditText) edit.findViewById(R.id.name_edt)).getText().toString());
        ((EditText) edit.findViewById(R.id.tel_edt)).setText("");
        edit.findViewById(R.id.top_menu_btn).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tel_edt)).setText("13900003333");
        edit.findViewById(R.id.top_menu_btn).performClick();
        assertTrue("the address was not saved", StandIns.idleUntil(edit::isFinishing, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AddressManageActivity again = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        assertTrue("the edit is not listed", StandIns.idleUntil(() -> texts(again).contains("13900003333"), 10000));
        assertEquals(1, Collections.frequency(texts(again), "王五"));
    }

    /** Clicks the view of that id (0: the nearest clickable one) that holds the shown text. */
    private static void clickRow(Activity activity, String text, int id) {
        List<View> found = new ArrayList<>();
        texts(activity);
        find(activity.getWindow().getDecorView(), text, found);
        assertTrue("no row shows " + text, !found.isEmpty());
        for (View v = found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View hit = id == 0 ? (v.hasOnClickListeners() ? v : null) : v.findViewById(id);
            if (hit != null) {
                hit.performClick();
                return;
            }
        }
        throw new AssertionError("no view of that id near " + text);
    }

    private static void find(View view, String text, List<View> out) {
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
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
