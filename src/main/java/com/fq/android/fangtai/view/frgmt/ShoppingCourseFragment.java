/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list, keeps a running total of the
 * checked rows, and lets the user edit, delete or check out rows. Requests go out through
 * CoreHttpApi, and their results come back as EventBus events to the two onEventMainThread
 * methods, which receive them only between onStart and onStop. Row actions arrive as messages on
 * the static mhandler, which either recompute the total or send edit and delete requests. The
 * values such a message stores in fields (POSITION, num, Delete_Id, the voucher fields) are read
 * again when the matching response arrives.
 */
package com.fq.android.fangtai.view.frgmt;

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
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.OrderConfirmActivity;
import com.fq.android.fangtai.view.ShoppingCartActivity2;
import com.fq.android.fangtai.view.adapter.ShoppingCartAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.fangtai.view.widget.AlterShoppingCartPopwindow;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameter ties the fragment to ShoppingCartActivity2 through BaseFragment, and the
 * fragment is itself the click listener for the back, pay and delete buttons.
 */
public class ShoppingCourseFragment extends BaseFragment<ShoppingCartActivity2> implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;   //顶部背景图片

    //结算
    @Bind(R.id.pay_textview)
    TextView pay_textview;
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    @Bind(R.id.total_textview)
    TextView total_textview;

    //删除选中
    @Bind(R.id.delete_textview)
    TextView delete_textview;

    //全选
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;

    //支付
    @Bind(R.id.pay_layout)
    LinearLayout pay_layout;

    /**
     * Pull-to-refresh wrapper around the list; its two refresh callbacks drive paging.
     */
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;

    /**
     * Cart rows in display order; handler positions and POSITION index into this list. It stays
     * null until lazyLoad first creates it.
     */
    private List<ShoppingCartModel> mDatas;
    private ShoppingCartAdapter adapter;
    private boolean isVisible;
    /**
     * Set before each request that should end the pull animation, for both pull directions; the
     * result and error handlers clear it after calling onRefreshComplete.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Advanced before each pull-up request; pull-down, lazyLoad and a batch delete set it back
     * to 1.
     */
    private int pageNum = 1;
    /**
     * Rows per page, sent as text with every list request.
     */
    private final int pageSize = 10;

    /**
     * Id of the row whose single delete is in flight; the delete response removes rows with this
     * id.
     */
    private String Delete_Id = "";

    /**
     * Filled from the "UserId" argument in lazyLoad and sent with every cart request.
     */
    private String UserId = "";

    private AlterShoppingCartPopwindow shoppingCartPopwindow;

    /**
     * Values captured by handler message 3 when an edit is submitted, then applied to row POSITION
     * by the shoppingCart_alter response.
     */
    private String classId;
    private String num;
    private String Id;
    private String refId;
    private String Type;
    private String Remark;
    private String VoucherNo;
    private String VoucherType;
    private String VoucherName;

    /**
     * Row index set by handler message 4 when the edit popup is built; the edit response updates
     * this row, so it must still point at the same row when that response arrives.
     */
    private int POSITION;

    /**
     * Checked state sent along with an edit; the edit response puts it back on the row.
     */
    private boolean Alter_Checked;

    /**
     * Public and static, so code without a reference to this fragment can reach it. Each initData
     * replaces it, and onDestroy drops its queued messages and clears it.
     */
    public static Handler mhandler;

    /**
     * The user id travels in the arguments Bundle, which the fragment keeps across re-creation;
     * lazyLoad reads it back under the same "UserId" key.
     */
    public static ShoppingCourseFragment newInstance(String userId) {
        ShoppingCourseFragment fragment = new ShoppingCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.activity_shopping_cart;
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again; that and any
        // other failure here is ignored.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        try {
            // After unregistering, results posted while the fragment is stopped never reach the
            // handlers below.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes queued messages and clears the static handler, so no queued row action runs
        // against a destroyed fragment.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The total here is price × count over checked rows, with the same voucher deduction as
        // handler messages 1, 2 and the edit response. An empty count counts as 1.
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the toggle marks every row and shows checkedTotal. Example: rows of
                // ￥100 × 2 with no voucher and ￥50 × 1 with voucher "1" give 200 + 50 − 50 =
                // 200.0.
                if (isChecked) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChecked(true);
                        adapter.setData(mDatas);
                        adapter.notifyDataSetChanged();
                    }

                    // A price that fails to parse throws out of this listener.
                    total_textview.setText("￥" + String.valueOf(checkedTotal()));
                } else {
                    // Unchecking clears every row, so the sum below adds nothing and the label
                    // reads "￥0.0".
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChecked(false);
                        adapter.setData(mDatas);
                        adapter.notifyDataSetChanged();
                    }
                    double total = 0;
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getChecked()) {
                            double price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                            int NUM = (mDatas.get(i).getNum().equals("")) ? 1 : Integer.parseInt(mDatas.get(i).getNum());
                            total = total + price * NUM;
                        }
                    }
                    total_textview.setText("￥" + String.valueOf(total));
                }
            }
        });
        //1/2:勾选或取消勾选后重算总价 3:提交修改 4:弹出修改窗 5:删除单条 6:打开地图
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int position = 0;
                String total = "";
                switch (msg.what) {
                    // Marks row arg2 as checked and recomputes the total from scratch over all
                    // checked rows. Example: ￥100 × 3 with voucher "1" adds 300 − 100 = 200; ￥350
                    // × 2 with voucher "2" adds 700 with no deduction, because the price is above
                    // 300.
                    case 1:
                        total = String.valueOf(msg.obj);
                        total = total.replace("￥", "");
                        position = msg.arg2;
                        mDatas.get(position).setChecked(true);
                        double total_new_1 = 0;
                        // A price that fails to parse, or a null voucher type, ends the loop
                        // through the catch, and the label keeps its previous text.
                        try {
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getChecked()) {
                                    String voucher_type = mDatas.get(i).getCoupons_type();
                                    double price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                                    int NUM = (mDatas.get(i).getNum().equals("")) ? 1 : Integer.parseInt(mDatas.get(i).getNum());
                                    total_new_1 = total_new_1 + price * NUM;
                                    if (voucher_type.equals("1")) {
                                        total_new_1 = total_new_1 - price;
                                    } else if (voucher_type.equals("2")) {
                                        if (price <= 300.0) {
                                            total_new_1 = total_new_1 - price;
                                        }
                                    }
                                }
                            }
                            total_textview.setText("￥" + String.valueOf(total_new_1));
                        } catch (Exception e) {
                        }
                        break;
                    // The same recomputation after row arg2 is unchecked; with no checked rows
                    // left, the label shows "￥0.0".
                    case 2:
                        total = String.valueOf(msg.obj);
                        total = total.replace("￥", "");
                        position = msg.arg2;
                        mDatas.get(position).setChecked(false);
                        double total_new_2 = 0;
                        try {
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getChecked()) {
                                    String voucher_type = mDatas.get(i).getCoupons_type();
                                    double price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                                    int NUM = (mDatas.get(i).getNum().equals("")) ? 1 : Integer.parseInt(mDatas.get(i).getNum());
                                    total_new_2 = total_new_2 + price * NUM;
                                    if (voucher_type.equals("1")) {
                                        total_new_2 = total_new_2 - price;
                                    } else if (voucher_type.equals("2")) {
                                        if (price <= 300.0) {
                                            total_new_2 = total_new_2 - price;
                                        }
                                    }
                                }
                            }
                            total_textview.setText("￥" + String.valueOf(total_new_2));
                        } catch (Exception e) {
                        }
                        break;
                    // Carries an edit submitted from the popup: obj is the new count, and the
                    // Bundle holds the other fields. They are kept in fields because the
                    // shoppingCart_alter response applies them to row POSITION. This case
                    // dismisses the popup built by message 4, so message 4 must have run first.
                    case 3:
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
                        shoppingCartPopwindow.dismiss();
                        CoreHttpApi.ShoppingCart_Alter(classId, num, Id, refId, Type, Remark, VoucherNo, UserId);
                        break;
                    // obj is the row position as text. It is kept in POSITION for the later edit
                    // response, and that row is handed to the popup. Text that is not an integer
                    // throws out of handleMessage.
                    case 4:
                        total = String.valueOf(msg.obj);
                        POSITION = Integer.parseInt(total);
                        show_alter_pop(mDatas.get(POSITION));
                        break;
                    // obj is the row id; it is kept in Delete_Id so the delete response can find
                    // the row to remove.
                    case 5:
                        Delete_Id = String.valueOf(msg.obj);
                        CoreHttpApi.ShoppingCart_Delete(UserId, Delete_Id);
                        break;
                    // The local names LAT and LNG hold the opposite keys, yet each value still
                    // reaches its own query parameter: the Bundle's "LNG" value goes to lng= and
                    // "LAT" goes to lat=. Uri.encode keeps spaces or '&' in a site name from
                    // breaking the query string.
                    case 6:
                        String ID = msg.getData().getString("ID");
                        String LAT = msg.getData().getString("LNG");
                        String LNG = msg.getData().getString("LAT");
                        String NAME = msg.getData().getString("NAME");
                        Log.d("FT", "地图信息:" + ID + " " + LAT + "  " + LNG + "  " + NAME);
                        String map_link_url = "http://app.cookware.example/html/map.html" + "?id=" + Uri.encode(ID) + "&lng=" + Uri.encode(LAT) + "&lat=" + Uri.encode(LNG) + "&sitename=" + Uri.encode(NAME);
                        WebViewActivityHelper.startWebViewActivity(getActivity(), map_link_url, "地图");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Price × count over the checked rows, less one unit price for voucher "1", or for voucher "2"
     * when the unit price is at most 300. Prices come as text with a leading "￥", and an empty
     * count counts as 1.
     */
    private double checkedTotal() {
        double total = 0;
        for (ShoppingCartModel row : mDatas) {
            if (row.getChecked()) {
                // A price without the "￥" prefix still parses; a non-numeric one throws
                // NumberFormatException to the caller.
                double price = Double.parseDouble(row.getPrice().replace("￥", ""));
                int NUM = (row.getNum().equals("")) ? 1 : Integer.parseInt(row.getNum());
                total = total + price * NUM;
                String voucher_type = row.getCoupons_type();
                // "1".equals treats a null voucher type as no voucher instead of throwing, unlike
                // the inline sums in the handler and the edit response.
                if ("1".equals(voucher_type) || ("2".equals(voucher_type) && price <= 300.0)) {
                    total = total - price;
                }
            }
        }
        return total;
    }

    /**
     * Works on the bound view fields, so binding must already have happened.
     */
    @Override
    protected void initView(View view) {
        init();
        initRecyclerView();
        initListener();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.shopping_cart_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // setBackground(null) right after the colour leaves the back button with no background at
        // all.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // The dialog stays up until the first result or error event, since both event handlers
        // dismiss it for every api number.
        LoadingDialog.showDialog(getActivity(), "请稍后");
    }

    /**
     * Only the back, pay and delete buttons route to onClick; the toggle has its own listener, set
     * in initData.
     */
    private void initListener() {
        top_back_btn.setOnClickListener(this);
        pay_textview.setOnClickListener(this);
        delete_textview.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // This local list shadows the field: the adapter starts with its own empty list and sees
        // mDatas only once setData passes it in.
        List<ShoppingCartModel> mDatas = new ArrayList<ShoppingCartModel>();

        //刷新
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down waits 2000 ms through a one-shot handler before reloading page 1 with
                // pageSize. It reuses the isPullUpRefresh flag so the response also ends the
                // refresh animation.
                new android.os.Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                isPullUpRefresh = true;
                                pageNum = 1;
                                CoreHttpApi.ShoppingCart(UserId, "1", String.valueOf(pageSize));
                                break;

                            default:
                                break;
                        }
                    }

                }.sendEmptyMessageDelayed(1000, 2000);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page number is advanced before the request, and an empty or failed response
                // steps it back. Example: pulling up on page 2 requests page 3, and returns to 2
                // if page 3 has no rows.
                isPullUpRefresh = true;
                CoreHttpApi.ShoppingCart(UserId, String.valueOf(++pageNum), String.valueOf(pageSize));
            }


        });
        //给控件标签赋值
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        String label = "努力加载中...";
        current_college_site_activities_scrl.setPullLabel(label, PullToRefreshBase.Mode.BOTH);
        current_college_site_activities_scrl.setLastUpdatedLabel("1分钟前");

        // The click callback has only a default branch, so clicks passed to it do nothing here.
        adapter = new ShoppingCartAdapter(getActivity(), mDatas, new ShoppingCartAdapter.ShoppingCartListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    default:
                        break;
                }
            }
        });
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the cart is reloaded from page 1 through
        // lazyLoad; becoming invisible does nothing.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    protected void lazyLoad() {
        // Re-read on every visible load, so all later requests use the id given to newInstance.
        UserId = getArguments().getString("UserId");
        // The list is created once and kept, so rows already shown stay in step with the adapter
        // until the page 1 response replaces them.
        if (mDatas == null) {
            mDatas = new ArrayList<ShoppingCartModel>();
        }
        // Resetting to page 1 makes updateShoppingData replace the rows instead of appending. This
        // path leaves isPullUpRefresh unset, so an empty first page reaches updateShoppingData and
        // shows the empty message.
        pageNum = 1;
        CoreHttpApi.ShoppingCart(UserId, "1", String.valueOf(pageSize));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                getActivity().finish();
                break;
            //－－－删除多条－－－
            case R.id.delete_textview:
                // Collects the ids of checked rows for one batch request. With none checked, the
                // user is asked to select first and nothing is sent. The batch response reloads
                // page 1 instead of removing rows locally.
                List<String> ids = new ArrayList<String>();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getChecked()) {
                        ids.add(mDatas.get(i).getId());
                    }
                }
                if (ids.size() <= 0) {
                    ToolsHelper.showInfo(getActivity(), "请先选择");
                }
                else{
                    CoreHttpApi.ShoppingCart_Delete_All(UserId, ids);
                }
                break;
            case R.id.pay_textview:
                // One ShoppingCreateModel per checked row, built from its ref id, type, count and
                // voucher number, with each voucher number logged.
                List<ShoppingCreateModel> userShoppingCartList = new ArrayList<ShoppingCreateModel>();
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
                // The order total is read back from the label, not recomputed, so it is whatever
                // the last recalculation showed. Text that does not parse, such as the empty label
                // left after a batch delete, gives 0.0.
                double total_price = 0.0;
                String total = total_textview.getText().toString().trim();
                total = total.replace("￥", "");
                try {
                    total_price = Double.parseDouble(total);
                } catch (Exception e) {

                }
                // With no checked row nothing opens; otherwise OrderConfirmActivity receives the
                // total as text under TOTAL_PRICE and the checked rows under DATAS.
                if (userShoppingCartList.size() <= 0) {
                    ToolsHelper.showInfo(getActivity(), "请选择购物车");
                } else {
                    List<ShoppingCartModel> new_Datas = new ArrayList<ShoppingCartModel>();
                    Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                    intent.putExtra("TOTAL_PRICE", String.valueOf(total_price));
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getChecked()) {
                            new_Datas.add(mDatas.get(i));
                        }
                    }
                    // ArrayList implements Serializable; the cast selects putExtra's Serializable
                    // overload.
                    intent.putExtra("DATAS", (Serializable) new_Datas);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the edit popup for one row and keeps it in shoppingCartPopwindow. Handler message 3
     * dismisses it after an edit is submitted, and its delete_img button dismisses it without
     * sending anything.
     */
    public void show_alter_pop(ShoppingCartModel data) {
        shoppingCartPopwindow = new AlterShoppingCartPopwindow(getActivity(), data, pay_textview, new AlterShoppingCartPopwindow.PopListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.delete_img:
                        shoppingCartPopwindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void updateShoppingData(ShoppingCartBean shoppingCartBean) {
        // A null bean, null data or an empty data list hides the list and pay bar and shows
        // "暂无数据", leaving mDatas unchanged.
        if (shoppingCartBean != null && shoppingCartBean.getData() != null && shoppingCartBean.getData().size() > 0) {
            // Page 1 replaces the whole list; pulled-up pages are appended to it.
            if (pageNum == 1) {
                mDatas.clear();
            }
            for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
                // Each row is copied inside its own try, so a row whose getters throw is logged
                // and skipped while the others are still added; one example is a row whose
                // getVoucher() returns null.
                try {
                    //－－－购物车－－－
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
                    // The totals parse this new price after stripping "￥"; the old price is stored
                    // separately.
                    bean.setPrice(shoppingCartBean.getData().get(i).getNewprice());
                    bean.setOld_price(shoppingCartBean.getData().get(i).getOldprice());
                    bean.setLat(shoppingCartBean.getData().get(i).getLat());
                    bean.setLng(shoppingCartBean.getData().get(i).getLng());
                    mDatas.add(bean);
                } catch (Exception e) {
                    LogHelper.e("购物车A", e);
                }
            }
            // Showing the list and pay bar again undoes the hidden state that an earlier empty
            // load may have set.
            current_college_site_activities_list.setVisibility(View.VISIBLE);
            pay_layout.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            adapter.setData(mDatas);
            adapter.notifyDataSetChanged();
        } else {
            pay_layout.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
            current_college_site_activities_list.setVisibility(View.GONE);
            msg_textview.setText("暂无数据");
        }
    }

    //接收消息
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every result dismisses the loading dialog first, whichever request it answers, then
        // dispatches on the api number.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            //获取分页数据
            case "shoppingCart":
                try {
                    ShoppingCartBean shoppingCartBean = new Gson().fromJson(result, ShoppingCartBean.class);
                    Log.d("FT", "购物车数据:" + result);
                    // Only pull requests end the refresh animation here. An empty pulled page
                    // shows "没有更多数据了", undoes the page advance and leaves the current rows as they
                    // are; the break leaves the switch before updateShoppingData.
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
                    // A body Gson cannot parse is logged, and the rows stay as they were.
                    LogHelper.e("购物车", e);
                    e.printStackTrace();
                }
                break;
            case "shoppingCart_alter":
                Log.d("FT", "购物车修改:" + result);
                JSONObject jsonObject1 = null;
                int status = 0;
                // status stays 0 when the body is not JSON or lacks an integer status, and 0
                // counts as failure.
                try {
                    jsonObject1 = new JSONObject(result);
                    status = jsonObject1.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "修改成功");
                    // Applies the values saved by handler message 3 to row POSITION. The voucher
                    // type, count and remark always change; the voucher name and number change
                    // only when VoucherNo is not the text "NULL".
                    mDatas.get(POSITION).setCoupons_type(VoucherType);
                    mDatas.get(POSITION).setNum(num);
                    mDatas.get(POSITION).setRemarks(Remark);
                    if (!VoucherNo.equals("NULL")) {
                        mDatas.get(POSITION).setCoupons(VoucherName);
                        mDatas.get(POSITION).setCoupons_no(VoucherNo);
                    }
                    mDatas.get(POSITION).setChecked(Alter_Checked);
                    adapter.setData(mDatas);
                    adapter.notifyDataSetChanged();

                    // Recomputes the total with the new count. Example: a ￥80 row changed from 1
                    // to 4 with voucher "2" adds 320 − 80 = 240.
                    double total = 0;
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getChecked()) {
                            String voucher_type = mDatas.get(i).getCoupons_type();
                            double price = Double.parseDouble(mDatas.get(i).getPrice().replace("￥", ""));
                            int NUM = (mDatas.get(i).getNum().equals("")) ? 1 : Integer.parseInt(mDatas.get(i).getNum());
                            total = total + NUM * price;
                            if (voucher_type.equals("1")) {
                                total = total - price;
                            } else if (voucher_type.equals("2")) {
                                if (price <= 300.0) {
                                    total = total - price;
                                }
                            }
                        }
                    }
                    total_textview.setText("￥" + String.valueOf(total));

                } else {
                    ToolsHelper.showInfo(getActivity(), "修改失败");
                }
                break;
            case "shoppingCart_delete":
                Log.d("FT", "购物车删除:" + result);
                JSONObject jsonObject = null;
                int status_delete = 0;
                try {
                    jsonObject = new JSONObject(result);
                    status_delete = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status_delete == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除成功");
                    // Removes rows whose id equals the Delete_Id stored by handler message 5, then
                    // refreshes the adapter and the total.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getId().equals(Delete_Id)) {
                            mDatas.remove(i);
                        }
                    }
                    adapter.setData(mDatas);
                    adapter.notifyDataSetChanged();

                    // After a single delete, the total is price × count with the same voucher
                    // deduction as handler messages 1 and 2.
                    try {
                        total_textview.setText("￥" + String.valueOf(checkedTotal()));
                    } catch (Exception e) {
                    }
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除失败");
                }
                break;
            case "shoppingCart_delete_all":
                Log.d("FT", "购物车批量删除:" + result);
                JSONObject jsonObject_delete_all = null;
                int status_delete_all = 0;
                try {
                    jsonObject_delete_all = new JSONObject(result);
                    status_delete_all = jsonObject_delete_all.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status_delete_all == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除成功");
                    // A batch delete reloads page 1 and blanks the total until rows are checked
                    // again. The reload's response rebuilds the list, or shows the empty message
                    // when no rows remain.
                    pageNum = 1;
                    CoreHttpApi.ShoppingCart(UserId, "1", String.valueOf(pageSize));
                    total_textview.setText("");

                } else {
                    ToolsHelper.showInfo(getActivity(), "删除失败");
                }
                break;
            default:
                break;
        }
    }

    //接收消息
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Failed requests also dismiss the dialog first; for most api numbers the error result
        // text is shown to the user as is.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            //获取分页数据
            case "shoppingCart":
                // A failed pull ends the animation and undoes the page advance, so the next pull
                // up asks for the same page again.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "shoppingCart_alter":
                JSONObject jsonObject1 = null;
                int status = 0;
                String errorMessage = "";
                // If the error body does not parse, status stays 0 and errorMessage stays empty,
                // so the toast reads "修改失败,".
                try {
                    jsonObject1 = new JSONObject(result);
                    status = jsonObject1.getInt("status");
                    errorMessage = jsonObject1.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "修改成功");
                } else {
                    ToolsHelper.showInfo(getActivity(), "修改失败," + errorMessage);
                }
                break;
            case "shoppingCart_delete":
                ToolsHelper.showInfo(getActivity(), result);
                break;
            // Errors for shoppingcreateByCash are also shown while this fragment is registered.
            case "shoppingcreateByCash":
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "shoppingCart_delete_all":
                ToolsHelper.showInfo(getActivity(), result);
                break;
            default:
                break;
        }
    }
}
