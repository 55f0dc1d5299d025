package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.AccountManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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
