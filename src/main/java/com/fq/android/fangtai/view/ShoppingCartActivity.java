/*
 * Shows the user's shopping cart as a pull-to-refresh paged list, keeps a running total of the
 * checked rows, and sends edit, delete, batch delete and checkout actions. initView shows a
 * loading dialog, builds the list and sends the first page request. initData installs the
 * select-all toggle and the static handler mhandler, which takes row and popup events by message
 * code. Server replies arrive as EventBus events on the main thread while the activity is started;
 * they are keyed by apiNo and rewrite the shared mDatas list, the adapter and the total label. An
 * edit needs message 4 first, which records POSITION and opens the popup. Message 3 then sends the
 * change, and the shoppingCart_alter reply applies it at that position.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartBean;
import com.fq.android.fangtai.data.ShoppingCartModel;
import com.fq.android.fangtai.data.ShoppingCreateModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.ShoppingCartAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.fangtai.view.widget.AlterShoppingCartPopwindow;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.pay_textview)
    TextView pay_textview;
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    @Bind(R.id.total_textview)
    TextView total_textview;     //共计金额
    @Bind(R.id.delete_textview)
    TextView delete_textview;
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    @Bind(R.id.pay_layout)
    LinearLayout pay_layout;

    /**
     * This flag is set just before a pull-triggered request and cleared on its reply. Because of
     * that, only replies to pulls close the refresh indicator or roll back pageNum.
     */
    private boolean isPullUpRefresh = false; //是否由下拉刷新或上拉加载触发
    /**
     * Holds the index of the last page requested. A pull-up increments it before sending, and an
     * empty or failed pull-up reply steps it back, never below 1.
     */
    private int pageNum = 1;                  //加载更多页数
    private final int pageSize = 10;             //页面尺寸
    private ShoppingCartAdapter adapter;
    /**
     * Holds the cart rows in display order. Message arg2 values and POSITION all index into this
     * list. It is created in initdata.
     */
    private List<ShoppingCartModel> mDatas;
    private String Id;
    private String Type;
    private String refId;
    private String classId;
    private String Remark;
    private String VoucherNo;
    private String VoucherType;
    private String VoucherName;
    /**
     * Holds the quantity text from message 3. It is applied to the row only after the edit reply
     * reports status 200.
     */
    private String num;
    /**
     * Holds the row id from message 5. The delete reply removes the rows whose id equals it.
     */
    private String Delete_Id = "";
    /**
     * Shared through the class rather than through an instance. It is set in initData and cleared
     * in onDestroy. The message codes are listed in handleMessage.
     */
    public static Handler mhandler;
    /**
     * The row index recorded by message 4; the edit reply writes its changes to this row.
     */
    private int POSITION;
    /**
     * The checked state from message 3, applied to the edited row when the reply succeeds.
     */
    private boolean Alter_Checked;
    /**
     * Kept in a field so that message 3 and the popup's close icon can dismiss it.
     */
    private AlterShoppingCartPopwindow shoppingCartPopwindow;

    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;

    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registers this activity for the onEventMainThread handlers. Any exception from
            // registering is printed and ignored, and the screen then receives no HTTP events.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters on every stop, so replies that arrive while the activity is stopped are not
        // delivered here. onStart registers again.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops all pending messages on mhandler before clearing the static reference, so no
        // queued message runs after the activity is destroyed.
        mhandler.removeCallbacksAndMessages(null);
        mhandler = null;
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData() {
        // Select-all toggle. It sets every row's checked flag, redraws the adapter and rewrites
        // the total label.
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all and deselect-all. The sum here follows the same voucher rule as
                // messages 1 and 2.
                if (isChecked) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChecked(true);
                        adapter.setData(mDatas);
                        adapter.notifyDataSetChanged();
                    }
                    // A non-numeric price throws out of this listener.
                    total_textview.setText("￥" + String.valueOf(checkedTotal()));
                } else {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChecked(false);
                        adapter.setData(mDatas);
                        adapter.notifyDataSetChanged();
                    }
                    // Every row was just unchecked, so this loop adds nothing and the label shows
                    // ￥0.0.
                    double total = 0;
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getChecked()) {
                            double price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                            int NUM = 0;
                            // An empty quantity text counts as one unit, the same as in
                            // checkedTotal.
                            if (mDatas.get(i).getNum().equals("")) {
                                NUM = 1;
                            } else {
                                NUM = Integer.parseInt(mDatas.get(i).getNum());
                            }
                            total = total + NUM * price;
                        }
                    }
                    total_textview.setText("￥" + String.valueOf(total));
                }
            }
        });

        // Message codes: 1 checks the row at arg2 and 2 unchecks it, both recomputing the total. 3
        // submits an edit, 4 opens the edit popup, 5 deletes one row and 6 opens a map page. Any
        // other code is ignored.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        //勾选商品
                        String price = String.valueOf(msg.obj).replace("￥", "");
                        // arg2 is the row index in mDatas. An index outside the list throws from
                        // handleMessage.
                        int position = msg.arg2;
                        mDatas.get(position).setChecked(true);
                        double total = 0;
                        // Uses the same voucher rule as checkedTotal. Example: a checked row at
                        // ￥100 × 3 with voucher type 1 gives 300 − 100 = 200. A second row at ￥400
                        // with an empty quantity and type 2 adds 400, because type 2 discounts
                        // only prices up to 300, for a total of 600. A parse failure is swallowed
                        // and the old label stays.
                        try {
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getChecked() == true) {
                                    String voucher_type = mDatas.get(i).getCoupons_type();
                                    double new_price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                                    int NUM = 0;
                                    if (mDatas.get(i).getNum().equals("")) {
                                        NUM = 1;
                                    } else {
                                        NUM = Integer.parseInt(mDatas.get(i).getNum());
                                    }
                                    total = total + NUM * new_price;
                                    if (voucher_type.equals("1")) {
                                        total = total - new_price;
                                    } else if (voucher_type.equals("2")) {
                                        if (new_price <= 300) {
                                            total = total - new_price;

                                        }
                                    }
                                }
                            }
                            total_textview.setText("￥" + String.valueOf(total));
                        } catch (Exception e) {

                        }

                        break;
                    }
                    case 2: {
                        //取消勾选
                        String price = String.valueOf(msg.obj).replace("￥", "");
                        int position = msg.arg2;
                        mDatas.get(position).setChecked(false);
                        double total = 0;
                        // Recomputes the total over the rows still checked, after this row has
                        // been cleared. A failure keeps the old label, as with message 1.
                        try {
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getChecked() == true) {
                                    String voucher_type = mDatas.get(i).getCoupons_type();
                                    double new_price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                                    int NUM = 0;
                                    if (mDatas.get(i).getNum().equals("")) {
                                        NUM = 1;
                                    } else {
                                        NUM = Integer.parseInt(mDatas.get(i).getNum());
                                    }
                                    total = total + NUM * new_price;
                                    if (voucher_type.equals("1")) {
                                        total = total - new_price;
                                    } else if (voucher_type.equals("2")) {
                                        if (new_price <= 300) {
                                            total = total - new_price;

                                        }
                                    }
                                }
                            }
                            total_textview.setText("￥" + String.valueOf(total));
                        } catch (Exception e) {

                        }

                        break;
                    }
                    case 3: {
                        //提交修改
                        num = String.valueOf(msg.obj);
                        Alter_Checked = msg.getData().getBoolean("checked");
                        Id = msg.getData().getString("Id");
                        Type = msg.getData().getString("Type");
                        classId = msg.getData().getString("classId");
                        refId = msg.getData().getString("refId");
                        Remark = msg.getData().getString("Remark");
                        VoucherNo = msg.getData().getString("VoucherNo");
                        VoucherType = msg.getData().getString("VoucherType");
                        VoucherName = msg.getData().getString("VoucherName");
                        Log.d("FT", "修改:" + Id + " " + Type + " " + classId + " " + refId + " " + Remark + "  " + VoucherNo + " " + VoucherName);
                        // The popup created by message 4 must exist here, so message 3 works only
                        // after message 4.
                        shoppingCartPopwindow.dismiss();
                        String user_id = getAccountsTable().getId();
                        // The arguments go in this order: classId, quantity, row id, refId, type,
                        // remark, voucher number, user id. The reply arrives as a
                        // shoppingCart_alter event.
                        CoreHttpApi.ShoppingCart_Alter(classId, num, Id, refId, Type, Remark, VoucherNo, user_id);
                        break;
                    }
                    case 4: {
                        //修改
                        String position = String.valueOf(msg.obj);
                        // obj carries the position as text, which is parsed to an int. Non-numeric
                        // text throws.
                        POSITION = Integer.parseInt(position);
                        show_alter_pop(mDatas.get(POSITION));
                        break;
                    }
                    case 5: {
                        //删除
                        Delete_Id = String.valueOf(msg.obj);
                        String userid = getAccountsTable().getId();
                        CoreHttpApi.ShoppingCart_Delete(userid, Delete_Id);
                        break;
                    }
                    case 6: {
                        //调用地图
                        String ID = msg.getData().getString("ID");
                        String LNG = msg.getData().getString("LNG");
                        String LAT = msg.getData().getString("LAT");
                        String NAME = msg.getData().getString("NAME");
                        Log.d("FT", "地图信息:" + ID + " " + LNG + "  " + LAT + "  " + NAME);
                        // Opens the map page in the in-app web view with id, lng, lat and sitename
                        // as query parameters, each URL-encoded.
                        String map_link_url = "http://app.vendor.example/html/map.html?id=" + Uri.encode(ID) + "&lng=" + Uri.encode(LNG) + "&lat=" + Uri.encode(LAT) + "&sitename=" + Uri.encode(NAME);
                        WebViewActivityHelper.startWebViewActivity(ShoppingCartActivity.this, map_link_url, "地图");
                        break;
                    }
                    default:
                        break;
                }
            }
        };

    }

    /**
     * Quantity × unit price over the checked rows. Voucher type "1" takes off one unit price, and
     * type "2" does the same only when the unit price is at most 300. Prices arrive as text with a
     * leading "￥", which is stripped before parsing, and an empty quantity counts as one unit.
     */
    private double checkedTotal() {
        double total = 0;
        for (ShoppingCartModel row : mDatas) {
            if (row.getChecked()) {
                // A price that will not parse throws NumberFormatException to the caller. The
                // delete reply catches it; the toggle listener does not.
                double price = Double.parseDouble(row.getPrice().replace("￥", ""));
                int NUM = row.getNum().equals("") ? 1 : Integer.parseInt(row.getNum());
                total = total + NUM * price;
                String voucher_type = row.getCoupons_type();
                // Example: one checked row with price ￥250, quantity 2 and voucher type 2 gives
                // 500 − 250 = 250. At ￥350 the same row stays at 700. The constants are written
                // first, so a null voucher type gives no discount instead of throwing.
                if ("1".equals(voucher_type) || ("2".equals(voucher_type) && price <= 300)) {
                    total = total - price;
                }
            }
        }
        return total;
    }

    @Override
    protected void initView() {
        // The order matters. init shows the loading dialog that the first reply dismisses.
        // initRecyclerView creates the adapter that updateShoppingData needs. initdata sends the
        // first request, so it comes last.
        init();
        initRecyclerView();
        initListener();
        initdata();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.shopping_cart_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // The dialog is closed by LoadingDialog.dismissDialog at the top of either event handler,
        // whether the reply is a success or an error.
        LoadingDialog.showDialog(this, "请稍后");
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        pay_textview.setOnClickListener(this);
        delete_textview.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // The adapter starts from this local empty list. Rows reach it later when adapter.setData
        // is called with the field mDatas.
        List<ShoppingCartModel> mDatas = new ArrayList<>();

        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down waits 2000 ms on a new handler, then reloads page 1. It resets
                // pageNum to 1 so that the reply replaces the list instead of appending to it.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                isPullUpRefresh = true;
                                pageNum = 1;
                                CoreHttpApi.ShoppingCart(getAccountsTable().getId(), "1", String.valueOf(pageSize));

                                break;
                        }
                    }

                };

                handler.sendEmptyMessageDelayed(1000, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-up increments pageNum before sending, so the request asks for the next
                // page. An empty or failed reply decrements it again.
                isPullUpRefresh = true;
                String user_id = getAccountsTable().getId();
                CoreHttpApi.ShoppingCart(user_id, String.valueOf(++pageNum), String.valueOf(pageSize));
            }
        });
        // BOTH turns on pull-down reload and pull-up paging together.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        current_college_site_activities_scrl.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
        current_college_site_activities_scrl.setLastUpdatedLabel("1分钟前");

        // The row click listener reads the clicked view's id and does nothing else with it.
        adapter = new ShoppingCartAdapter(this, mDatas, new ShoppingCartAdapter.ShoppingCartListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        });


        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(this.getActivity()));
        current_college_site_activities_list.setAdapter(adapter);

    }

    private void initdata() {
        // Replaces the list before the first request, so the result handlers write into this
        // instance. The initial request is page "1" with size pageSize.
        mDatas = new ArrayList<>();
        CoreHttpApi.ShoppingCart(getAccountsTable().getId(), "1", String.valueOf(pageSize));
    }


    @Instrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.top_back_btn:
                this.finish();
                break;
            // Batch delete sends the ids of all checked rows in one request. If no row is checked,
            // it only shows a prompt.
            case R.id.delete_textview: {
                String user_id = getAccountsTable().getId();
                //获取选中商品ID
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getChecked()) {
                        ids.add(mDatas.get(i).getId());
                    }
                }
                if (ids.size() > 0) {
                    CoreHttpApi.ShoppingCart_Delete_All(user_id, ids);
                } else {
                    ToolsHelper.showInfo(this, "请先选择");
                }
                break;
            }
            // Builds one ShoppingCreateModel per checked row, filled with refId, type, quantity
            // and voucher number. A non-empty list is required before the order confirmation
            // opens.
            case R.id.pay_textview: {
                List<ShoppingCreateModel> userShoppingCartList = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getChecked()) {
                        ShoppingCreateModel model = new ShoppingCreateModel();
                        model.setRefId(mDatas.get(i).getRefId());
                        model.setType(mDatas.get(i).getType());
                        model.setCount(mDatas.get(i).getNum());
                        model.setVoucherNo(mDatas.get(i).getCoupons_no());
                        userShoppingCartList.add(model);
                        Log.d("FT", "购物车结算优惠券编号:" + mDatas.get(i).getCoupons_no());
                    }
                }


                // The total is read back from the label, not recomputed. For example, ￥600.0
                // becomes 600.0, and an empty or unparseable label leaves the total at 0.
                String temp = total_textview.getText().toString().trim().replace("￥", "");

                double total_price = 0;
                try {
                    total_price = Double.parseDouble(temp);
                } catch (Exception ex) {
                }
                if (userShoppingCartList.size() > 0) {

                    List<ShoppingCartModel> new_Datas = new ArrayList<>();
                    Intent intent = new Intent(ShoppingCartActivity.this, OrderConfirmActivity.class);
                    // The total travels as a string extra under TOTAL_PRICE, and the checked rows
                    // travel under DATAS. The cast works because ArrayList is Serializable.
                    intent.putExtra("TOTAL_PRICE", String.valueOf(total_price));
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getChecked()) {
                            new_Datas.add(mDatas.get(i));
                        }
                    }
                    intent.putExtra("DATAS", (Serializable) new_Datas);
                    startActivity(intent);
                } else {
                    ToolsHelper.showInfo(this, "请选择购物车");
                }
                break;
            }
        }
    }


    public void show_alter_pop(ShoppingCartModel data) {

        // The popup is kept in the field so that message 3 and this listener can dismiss it. This
        // listener handles clicks on delete_img only.
        shoppingCartPopwindow = new AlterShoppingCartPopwindow(this, data, pay_textview, new AlterShoppingCartPopwindow.PopListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.delete_img:

                        shoppingCartPopwindow.dismiss();
                        break;
                }
            }
        });

    }


    private void updateShoppingData(ShoppingCartBean shoppingCartBean) {

        // A null bean, null data or empty data all go to the else branch, which hides the list and
        // the pay bar and shows the empty message. Page 1 replaces the rows, and later pages
        // append to them.
        if (shoppingCartBean != null && shoppingCartBean.getData() != null && shoppingCartBean.getData().size() > 0) {
            //设置购物车数据源
            if (pageNum == 1) {
                mDatas.clear();
            }
            for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
                // Each row is built inside its own try. A row that throws, for instance one whose
                // getVoucher() returns null, is logged and skipped, and the other rows are kept.
                try {
                    ShoppingCartModel bean = new ShoppingCartModel();
                    bean.setId(shoppingCartBean.getData().get(i).getId());
                    bean.setClassId(shoppingCartBean.getData().get(i).getClassId());
                    bean.setClassname(shoppingCartBean.getData().get(i).getClassName());
                    bean.setRefId(shoppingCartBean.getData().get(i).getRefId());

                    bean.setImg_url(shoppingCartBean.getData().get(i).getPicturepath());
                    bean.setName(shoppingCartBean.getData().get(i).getName());
                    bean.setStarttime(shoppingCartBean.getData().get(i).getStarttime());
                    bean.setEndtime(shoppingCartBean.getData().get(i).getEndtime());
                    bean.setAddress1(shoppingCartBean.getData().get(i).getAddress1());
                    bean.setAddress2(shoppingCartBean.getData().get(i).getAddress2());
                    bean.setNum(shoppingCartBean.getData().get(i).getNum());
                    bean.setStock(shoppingCartBean.getData().get(i).getStock());
                    bean.setType(shoppingCartBean.getData().get(i).getType());
                    bean.setCoupons(shoppingCartBean.getData().get(i).getVoucher().getTitle());
                    bean.setCoupons_type(shoppingCartBean.getData().get(i).getVoucher().getType());
                    bean.setCoupons_no(shoppingCartBean.getData().get(i).getVoucher().getVoucherNo());
                    bean.setRemarks(shoppingCartBean.getData().get(i).getRemark());
                    // Newprice becomes the row price that totals are computed from. Oldprice is
                    // stored alongside it.
                    bean.setPrice(shoppingCartBean.getData().get(i).getNewprice());
                    bean.setOld_price(shoppingCartBean.getData().get(i).getOldprice());
                    bean.setLat(shoppingCartBean.getData().get(i).getLat());
                    bean.setLng(shoppingCartBean.getData().get(i).getLng());
                    mDatas.add(bean);
                } catch (Exception e) {
                    LogHelper.e("购物车A", e);
                }
            }
            current_college_site_activities_list.setVisibility(View.VISIBLE);
            pay_layout.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // The total label is not recomputed here, so after a reload it keeps its previous
            // text.
            adapter.setData(mDatas);
            adapter.notifyDataSetChanged();
        } else {

            pay_layout.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
            current_college_site_activities_list.setVisibility(View.GONE);
            msg_textview.setText("暂无数据");
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every successful HTTP reply lands here, and apiNo selects the reply type. The loading
        // dialog is dismissed whatever the type.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();

        switch (apiNo) {

            case "shoppingCart": {
                // If the JSON cannot be parsed, or applying the rows throws, the error is logged
                // here and does not leave the handler.
                try {
                    Gson gson = new Gson();
                    ShoppingCartBean shoppingCartBean = gson.fromJson(result, ShoppingCartBean.class);
                    Log.d("FT","购物车数据:"+result);
                    // For a pull-triggered reply, the refresh indicator is closed first. An empty
                    // page then shows only a notice, rolls pageNum back (page 3 becomes 2) and
                    // keeps the current rows. The break skips updateShoppingData.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (shoppingCartBean == null || shoppingCartBean.getData() == null || shoppingCartBean.getData().size() == 0) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            break;
                        }
                    }
                    updateShoppingData(shoppingCartBean);
                } catch (Exception e) {
                    LogHelper.e("购物车", e);
                    e.printStackTrace();
                }
                break;
            }
            case "shoppingCart_alter": {
                Log.d("FT", "购物车修改:" + result);
                //购物车修改
                int status = 0;
                // status stays 0 when the body is not JSON or has no integer status, and 0 counts
                // as failure below.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status == 200) {
                    ToolsHelper.showInfo(this, "修改成功");
                    // Applies the fields stored by message 3 to the row recorded by message 4.
                    mDatas.get(POSITION).setCoupons_type(VoucherType);
                    mDatas.get(POSITION).setNum(num);
                    mDatas.get(POSITION).setRemarks(Remark);
                    // If the voucher number is the literal text NULL, the row keeps its current
                    // coupon name and number. The voucher type above is still overwritten.
                    if (!VoucherNo.equals("NULL")){
                        //设置优惠券信息
                        mDatas.get(POSITION).setCoupons(VoucherName);
                        mDatas.get(POSITION).setCoupons_no(VoucherNo);
                    }
                    mDatas.get(POSITION).setChecked(Alter_Checked);
                    adapter.setData(mDatas);
                    adapter.notifyDataSetChanged();
                    // Uses the same rule as checkedTotal. Here nothing catches a non-numeric
                    // price, so it throws out of the event handler.
                    double total = 0;
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getChecked()) {
                            String voucher_type = mDatas.get(i).getCoupons_type();
                            double price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                            int NUM = 0;
                            if (mDatas.get(i).getNum().equals("")) {
                                NUM = 1;
                            } else {
                                NUM = Integer.parseInt(mDatas.get(i).getNum());
                            }
                            total = total + NUM * price;
                            if (voucher_type.equals("1")) {
                                total = total - price;
                            } else if (voucher_type.equals("2")) {
                                if (price <= 300) {
                                    total = total - price;

                                }
                            }
                        }
                    }
                    total_textview.setText("￥" + String.valueOf(total));
                } else {
                    ToolsHelper.showInfo(this, "修改失败");
                }

                break;
            }
            case "shoppingCart_delete": {
                //购物车删除
                Log.d("FT", "购物车删除:" + result);
                int status = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(this, "删除成功");
                    // Compares each row's id with the id stored by message 5. The total is then
                    // recomputed, and if parsing fails the old label stays.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getId().equals(Delete_Id)) {
                            mDatas.remove(i);
                        }
                    }
                    adapter.setData(mDatas);
                    adapter.notifyDataSetChanged();

                    try {
                        total_textview.setText("￥" + String.valueOf(checkedTotal()));
                    } catch (Exception ex) {
                    }
                } else {
                    ToolsHelper.showInfo(this, "删除失败");
                }
                break;
            }
            case "shoppingCart_delete_all": {
                //批量删除
                Log.d("FT", "购物车批量删除:" + result);
                int status = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(this, "删除成功");
                    // After a batch delete the list is reloaded from page 1 with size pageSize, and
                    // the total label is cleared. The pay button then treats the total as 0.
                    String user_id = getAccountsTable().getId();
                    pageNum = 1;
                    CoreHttpApi.ShoppingCart(user_id, "1", String.valueOf(pageSize));
                    total_textview.setText("");
                } else {
                    ToolsHelper.showInfo(this, "删除失败");
                }
                break;
            }
        }
    }


    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Each error reply carries text in result. For list, delete, batch delete and
        // shoppingcreateByCash errors, that text is shown to the user unchanged.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingCart":
                // A failed pull rolls pageNum back, so the next pull-up asks for the same page
                // again. The rows on screen do not change.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                ToolsHelper.showInfo(this, result);
                break;
            case "shoppingCart_alter": {
                int status = 0;
                String errorMessage = "";
                // status is read before errorMessage. If the body lacks errorMessage, status is
                // still set and the message shown stays empty.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A status of 200 inside an error event is still reported as success, but the row
                // is not updated here.
                if (status == 200) {
                    ToolsHelper.showInfo(this, "修改成功");
                } else {
                    ToolsHelper.showInfo(this, "修改失败," + errorMessage);
                }
                break;
            }
            case "shoppingCart_delete":
                ToolsHelper.showInfo(this, result);
                break;
            case "shoppingcreateByCash":
                ToolsHelper.showInfo(this, result);
                break;
            case "shoppingCart_delete_all":
                ToolsHelper.showInfo(this, result);
                break;
        }
    }
}
