/*
 * Shows a user's shopping cart as a flat list of rows and turns row actions into cart requests.
 * Each time the fragment becomes visible it requests the cart and creates the static handler; row
 * actions arrive there as numbered messages. Those messages edit the shared `datas` list,
 * recompute per-shop subtotals, rebuild the adapter, or send alter, delete, detail and checkout
 * requests. Responses return as EventBus events, received only between `onStart` and `onStop`. A
 * list response rebuilds `datas`, and a successful delete or alter response reloads the cart.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ProductModel;
import com.fq.android.fangtai.data.ShoppingCartBean2;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.data.SkuPopModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.StoreShopSkuDialogHelper;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.OrderConfirmActivity3;
import com.fq.android.fangtai.view.ShoppingCartActivity2;
import com.fq.android.fangtai.view.adapter.ShoppingCartElectricAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ShoppingElectricFragment extends BaseFragment<ShoppingCartActivity2> {

    @Bind(R.id.shopping_cart_refresh_view)
    PullToRefreshScrollView shopping_cart_refresh_view;
    @Bind(R.id.shopping_cart_recycleview)
    RecyclerView shopping_cart_recycleview;
    @Bind(R.id.bottom_view)
    View bottom_view;
    @Bind(R.id.empty_textview)
    TextView empty_textview;
    /**
     * Rows are rebuilt by `updateView`: for each shop, a BT row, then its Item rows, then a JS
     * row. Handler messages address rows by this position, so a position is only meaningful for
     * the list as last built. Every row's `item_type` is its shop name, which all per-shop
     * matching uses.
     */
    private List<ShoppingCartModel2> datas = new ArrayList<>();
    private ShoppingCartElectricAdapter adapter2;
    private boolean isVisible;
    /**
     * Filled by `lazyLoad`, which `onVisible` calls before creating the handler, so handler-driven
     * requests carry the loaded id.
     */
    private String UserId = "";
    /**
     * Static, so any code can post row actions without a reference to the fragment. It is null
     * before the first visibility and after `onDestroy`, so a poster must handle null. A new
     * handler replaces it on every `onVisible`.
     */
    public static Handler mhandler ;
    //电器详情
    private StoreShopSkuDialogHelper mSkuHelper;
    /**
     * Built by message 9 from the tapped row and read when the detail response shows the dialog; a
     * later message 9 replaces it.
     */
    private SkuPopModel skuPopModel;


    /**
     * Puts the id under the "UserId" argument key, which `lazyLoad` reads back. Without these
     * arguments, `getArguments()` is null there.
     */
    public static ShoppingElectricFragment newInstance(String userId) {
        ShoppingElectricFragment shoppingfreshfragment = new ShoppingElectricFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        shoppingfreshfragment.setArguments(bundle);
        return shoppingfreshfragment;
    }


    @Override
    protected int initLayoutID() {
        return R.layout.fragment_shopping_fresh;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from registering is swallowed, such as EventBus rejecting a subscriber
        // that is already registered.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onStop() {
        // Unregistering here means events posted while the fragment is stopped never reach either
        // `onEventMainThread` method.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Clears the static handler so posts after destruction find null instead of a handler
        // bound to this fragment's list and views.
        mhandler = null;
        super.onDestroy();
    }


    @Override
    protected void initView(View view) {
        // The dialog helper is used later to show the detail panel. No adapter is set here;
        // `updateView` attaches one once the list response arrives.
        mSkuHelper = new StoreShopSkuDialogHelper(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopping_cart_recycleview.setLayoutManager(layoutManager);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // `getUserVisibleHint()` returns the value just passed to the superclass. Each call with
        // `true` therefore reloads the cart and replaces the handler.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        /**
         * 选中的处理
         */
        lazyLoad();
        // Message protocol: `what` selects the action; `obj` usually carries the shop name (or a
        // row uuid or skuUuid); `arg1` carries a row position (or a count for message 10). Most
        // branches rebuild a fresh adapter over `datas` and attach it, so every row redraws.
        mhandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    // Marks every row of the shop as checked, including its BT and JS rows, then
                    // recomputes that shop's subtotal.
                    case 1://全选true
                        String type_ = String.valueOf(msg.obj);
                        LogHelper.i("全选true:" + type_);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type_)) {
                                datas.get(i).setChecked(true);
                            }
                        }
                        // The subtotal must be computed before the adapter is rebuilt, so the JS
                        // row shows the new total.
                        refresh_total_price(type_);
                        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;
                    case 2://全选false
                        String type1_ = String.valueOf(msg.obj);
                        LogHelper.i("全选false:" + type1_);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type1_)) {
                                datas.get(i).setChecked(false);
                            }
                        }
                        refresh_total_price(type1_);
                        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;
                    case 3://编辑状态true
                        String type2_ = String.valueOf(msg.obj);
                        // `arg1` is only logged; edit mode is switched on for all rows of the
                        // shop, not just one.
                        int position_ = msg.arg1;
                        LogHelper.i("编辑状态:" + type2_ + "   " + position_);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type2_)) {
                                datas.get(i).setIs_edit_status(true);
                            }
                        }
                        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;
                    case 4:
                        //完成状态
                        String item_type = String.valueOf(msg.obj);
                        int position2 = msg.arg1;
                        LogHelper.i("完成状态:" + item_type + " " + position2);
                        List<ProductModel> alter_list = new ArrayList<>();  //修改数据集合
                        // Builds the change list from every row of the shop. For example, a shop
                        // with two Items yields two `(skuUuid, count)` entries. Edit mode also
                        // ends for the shop's BT and JS rows.
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(item_type)) {//同一个店
                                ProductModel model = new ProductModel();
                                model.setSkuuid(datas.get(i).getSkuUuid());
                                model.setCount(datas.get(i).getNumber());
                                // BT and JS rows are built with an empty skuUuid, so this check
                                // keeps only Item rows in the request.
                                if (!datas.get(i).getSkuUuid().equals("")) {
                                    alter_list.add(model);
                                }
                                datas.get(i).setIs_edit_status(false);
                            }
                        }
                        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        // The request is sent after the list is redrawn; its success response
                        // reloads the whole cart, replacing these rows.
                        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list);
                        break;
                    case 5://删除购物车
                        LogHelper.i("删除购物车:");
                        // Collects every checked item row across all shops, not just one. A
                        // successful delete reloads the list.
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            // Select-all also checks BT and JS rows, so the type test keeps them
                            // out of the delete ids.
                            if (datas.get(i).isChecked() && datas.get(i).getType().equals("Item")) {
                                ids.add(datas.get(i).getUuid());
                                LogHelper.i(datas.get(i).getUuid() + "  " + datas.get(i).getProduct_name());
                            }
                        }
                        CoreHttpApi.ShoppingCart_Delete_All_New(UserId, ids);
                        break;
                    case 6://单选true
                        String type3_ = String.valueOf(msg.obj);
                        int position6_ = msg.arg1;
                        LogHelper.i("选中状态: " + position6_);
                        // Only the row at `arg1` changes; `obj` names the shop whose subtotal is
                        // recomputed. A position outside `datas` throws
                        // `IndexOutOfBoundsException`.
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(position6_).setChecked(true);
                        }
                        refresh_total_price(type3_);
                        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;
                    case 7://单选false
                        String type4_ = String.valueOf(msg.obj);
                        int position7_ = msg.arg1;
                        LogHelper.i("不选中状态: " + position7_);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(position7_).setChecked(false);
                        }
                        refresh_total_price(type4_);
                        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;
                    case 8://数量增加
                        int position8_ = msg.arg1;
                        String num_ = String.valueOf(msg.obj);
                        LogHelper.i("数量增加: " + position8_);
                        for (int i = 0; i < datas.size(); i++) {
                            // Only the in-memory count of the row at `arg1` changes; nothing is
                            // redrawn, totaled or sent in this branch.
                            datas.get(position8_).setNumber(num_);
                        }
                        break;
                    case 9:
                        //电器弹出修改面板
                        int item_electric_postion = msg.arg1;
                        String uuid_electric = String.valueOf(msg.obj);
                        // The detail request goes out first. Its response, handled in
                        // `onEventMainThread`, shows the dialog using the `skuPopModel` filled in
                        // just below.
                        CoreHttpApi.ShoppingCart_Product_Electric_Detail(uuid_electric);
                        skuPopModel = new SkuPopModel();
                        skuPopModel.setSkuImgUrl(datas.get(item_electric_postion).getImg_url());
                        skuPopModel.setSkuName(datas.get(item_electric_postion).getSkuname());
                        skuPopModel.setSkuNum(datas.get(item_electric_postion).getNumber());
                        LogHelper.i("电器弹出修改面板:" + uuid_electric + "  ");
                        break;
                    case 10:
                        //修改数量,完成状态
                        String skuuid = String.valueOf(msg.obj);
                        // Here `arg1` carries the new count, not a position. For example, arg1 = 3
                        // with a skuUuid sends one entry with count "3".
                        String num_0 = String.valueOf(msg.arg1);
                        List<ProductModel> alter_list_0 = new ArrayList<>();
                        ProductModel model_0 = new ProductModel();
                        model_0.setSkuuid(skuuid);
                        model_0.setCount(num_0);
                        alter_list_0.add(model_0);
                        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list_0);
                        break;
                    case 11: //购买跳转
                        List<ShoppingCartModel2> confirm_datas = new ArrayList<>();
                        String type_0 = String.valueOf(msg.obj);
                        String ShopUuid = msg.getData().getString("ShopUuid");
                        String TotalPrice = msg.getData().getString("TotalPrice");
                        LogHelper.i("结算:" + type_0 + " " + ShopUuid + " " + TotalPrice);
                        //判断是否有选择
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type_0)) {
                                if (datas.get(i).isChecked() && datas.get(i).getType().equals("Item")) {
                                    confirm_datas.add(datas.get(i));
                                }
                            }
                        }
                        //条转确认跳转
                        Intent intent = new Intent(getContext(), OrderConfirmActivity3.class);
                        // The `ArrayList` is passed as a `Serializable` extra. `ShopUuid` and
                        // `TotalPrice` come from the message's bundle, not from `datas`.
                        intent.putExtra("OrderList", (Serializable) confirm_datas);
                        intent.putExtra("ShopName", type_0);
                        intent.putExtra("ShopUuid", ShopUuid);
                        intent.putExtra("TotalPrice", TotalPrice);
                        intent.putExtra("pay_from_key", "pay_from_shop_care_value");
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        };
    }


    protected void onInvisible() {

    }

    protected void lazyLoad() {
        // Reads the id on every load, so each visibility refresh and each successful delete or
        // alter re-requests the list with the argument's id.
        UserId = getArguments().getString("UserId");

        CoreHttpApi.ShoppingCart_List_New_Electric(UserId, "3", "1", "5");

    }

    /**
     * 计算小计价格
     */
    private void refresh_total_price(String type_) {
        // Sums price times count over the checked rows of one shop, then stores the sum in that
        // shop's JS row. For example, checked items priced "12.5" × "2" and "3" × "1" give 28.0,
        // stored as "28.0".
        double Total_Price = 0.00;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItem_type().equals(type_)) {
                if (datas.get(i).isChecked()) { //选中的价格总和
                    // BT and JS rows have empty price and number, so this test skips them even
                    // when select-all has checked them.
                    if (!datas.get(i).getPrice().equals("") && !datas.get(i).getNumber().equals("") && !datas.get(i).getNumber().equals("")) {
                        // The price is parsed as double and the count as int; a non-numeric value
                        // throws `NumberFormatException` out of the calling handler branch.
                        Total_Price += Double.parseDouble(datas.get(i).getPrice()) * Integer.parseInt((datas.get(i).getNumber()));
                        LogHelper.i("全选BBB:" + datas.get(i).getPrice() + " " + datas.get(i).getProduct_name() + "  " + Integer.parseInt((datas.get(i).getNumber())));
                    }

                }
            }
        }

        // A separate pass is needed because the JS row comes after the shop's items, so the full
        // sum is only known after the first loop.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItem_type().equals(type_)) {
                if (datas.get(i).getType().equals("JS")) {  //小计
                    datas.get(i).setTotal_price(String.valueOf(Total_Price));
                }
            }
        }
    }

    /**
     * 电器弹出修改数据
     */
    private void requestUpdateSkuInfo(int num, String skuUuid, String uuid) {
        // Sends one entry with the chosen SKU and count, plus the cart row uuid given by the
        // detail dialog's confirm callback.
        List<ProductModel> alter_list_0 = new ArrayList<>();
        ProductModel model_0 = new ProductModel();
        model_0.setSkuuid(skuUuid);
        model_0.setCount(String.valueOf(num));
        alter_list_0.add(model_0);
        CoreHttpApi.ShoppingCart_Update_Sku(UserId, alter_list_0, uuid);
    }

    private void Alter_Sku(int num, String skuUuid) {
        // Builds the same single-entry change list as message 10 and sends it to the alter
        // endpoint, whose success reloads the cart.
        List<ProductModel> alter_list_0 = new ArrayList<>();
        ProductModel model_0 = new ProductModel();
        model_0.setSkuuid(skuUuid);
        model_0.setCount(String.valueOf(num));
        alter_list_0.add(model_0);
        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list_0);
    }

    private void updateView(ShoppingCartBean2 shoppingCartBean) {
        // The list is cleared in place, so an adapter already holding this list sees the new rows
        // too.
        datas.clear();
        // An empty response hides the list and shows the empty text; the loop below then adds no
        // rows.
        if (shoppingCartBean.getData().size() <= 0) {
            shopping_cart_refresh_view.setVisibility(View.GONE);
            empty_textview.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_refresh_view.setVisibility(View.VISIBLE);
            empty_textview.setVisibility(View.GONE);
        }
        for (int i = 0; i < shoppingCartBean.getData().size(); i++) {


            //店铺栏目
            ShoppingCartModel2 model0 = new ShoppingCartModel2();
            model0.setType("BT");
            model0.setUuid("");
            model0.setProductUuid("");
            model0.setSkuUuid("");
            model0.setShopdetail_uuid("");
            model0.setShopuuid(shoppingCartBean.getData().get(i).getShopUuid());
            model0.setProduct_name(shoppingCartBean.getData().get(i).getShopName());
            model0.setSkuname("");
            // The shop name becomes the group key. Shops with the same name would therefore be
            // selected, totaled and checked out together.
            model0.setItem_type(shoppingCartBean.getData().get(i).getShopName());
            model0.setChecked(false);
            model0.setIs_edit_status(false);
            model0.setPrice("");
            model0.setNumber("");
            model0.setTotal_price("");
            datas.add(model0);

            //商品栏目
            for (int j = 0; j < shoppingCartBean.getData().get(i).getShopCartDetailList().size(); j++) {
                // Each Item row keeps the cart detail uuid both as `uuid` and as
                // `shopdetail_uuid`; the uuid is what message 5 sends for deletion.
                ShoppingCartModel2 model1 = new ShoppingCartModel2();
                model1.setUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getUuid());
                model1.setProductUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getProductUuid());
                model1.setShopuuid(shoppingCartBean.getData().get(i).getShopUuid());
                model1.setType("Item");
                model1.setShopdetail_uuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getUuid());
                model1.setSkuUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getSkuUuid());
                model1.setItem_type(shoppingCartBean.getData().get(i).getShopName());
                model1.setProduct_name(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getProductName());
                model1.setSkuname(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getName());
                model1.setImg_url(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getImage());
                model1.setDescription(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getDescription());
                model1.setPrice(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getPrice());
                model1.setNumber(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getCount());
                model1.setChecked(false);
                model1.setIs_edit_status(false);
                datas.add(model1);
            }

            //计算栏目
            ShoppingCartModel2 model2 = new ShoppingCartModel2();
            model2.setType("JS");
            model2.setUuid(shoppingCartBean.getData().get(i).getUuid());
            model2.setShopuuid(shoppingCartBean.getData().get(i).getShopUuid());
            model2.setProductUuid("");
            model2.setSkuUuid("");
            model2.setShopdetail_uuid("");
            model2.setProduct_name("结算");
            model2.setSkuname("");
            model2.setItem_type(shoppingCartBean.getData().get(i).getShopName());
            model2.setChecked(false);
            model2.setPrice("");
            model2.setNumber("");
            model2.setIs_edit_status(false);
            model2.setTotal_price("");
            datas.add(model2);
        }
        LogHelper.i("购物车造数据:" + datas.size());
        // A new adapter is attached on every reload; all rows start unchecked and out of edit
        // mode, so earlier selections are dropped.
        adapter2 = new ShoppingCartElectricAdapter(getActivity(), datas);
        shopping_cart_recycleview.setAdapter(adapter2);
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The loading dialog is dismissed for every result, before dispatching, including unknown
        // `apiNo`s.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingCartList_all_new_electric":
                Gson gson = new Gson();
                // A null or malformed body reaches `updateView` as a null bean or throws from
                // Gson, so the list is not rebuilt.
                ShoppingCartBean2 shoppingCartBean = gson.fromJson(result,
                        ShoppingCartBean2.class);
                LogHelper.i("购物车电器数据AA:" + result);
                updateView(shoppingCartBean);

                break;
            case "shoppingCart_product_electric_detail":
                //弹出电器修改面板
                Gson gson5 = new Gson();
                LogHelper.i("电器商品详情:" + result);
                // The helper is fed the raw detail JSON before the dialog opens. The dialog uses
                // `skuPopModel` from message 9, and its confirm callback sends the update and
                // closes the dialog.
                mSkuHelper.makeData(result);
                mSkuHelper.showBottomSheetDialog(null, skuPopModel, new StoreShopSkuDialogHelper.SkuSureListener() {
                    @Override
                    public void onSkuSureClickListerner(int num, String skuUuid, String uuid) {
                        LogHelper.i("日用商品详情点击:" + num);
                        requestUpdateSkuInfo(num, skuUuid, uuid);
                        mSkuHelper.SkuDismiss();
                    }
                });
                break;
            case "shoppingCart_delete_all_new":
                LogHelper.i("购物车删除:" + result);
                // Status defaults to 0, so a body that is not JSON or lacks "status" counts as
                // failure.
                int status1 = 0;
                try {
                    status1 = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only status 200 counts as success; it reloads the cart through `lazyLoad`.
                if (status1 == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除失败");
                }

                break;
            case "shoppingCart_alter_new":
                LogHelper.i("购物车修改:" + result);
                int status2 = 0;
                try {
                    status2 = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both the edit-mode finish (message 4) and the single-count change (message 10)
                // land here, and each success reloads the whole list.
                if (status2 == 200) {
                    ToolsHelper.showInfo(getActivity(), "修改成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "修改失败");
                }
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }


    /**
     * Handles failed requests on the main thread: the raw error text is shown as a message for
     * list, delete and alter errors.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingCartList_all_new_electric":
                LogHelper.i(apiNo + "购物车列表全部ERROR" + result);
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "shoppingCart_delete_all_new":
                LogHelper.i(apiNo + "购物车列表删除ERROR" + result);
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "shoppingCart_alter_new":
                LogHelper.i(apiNo + "购物车列表修改ERROR" + result);
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "shoppingCart_product_electric_detail":
                // A failed detail request is only logged, so no dialog opens and `skuPopModel`
                // stays as message 9 set it.
                LogHelper.i("商品详情ERROR:" + result);
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }
}
