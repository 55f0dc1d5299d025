/*
 * Shows one user's daily-goods shopping cart as a flat list of rows and applies the user's edits
 * to it. Each time the fragment becomes visible to the user, lazyLoad requests the cart and a new
 * public static Handler is installed. Messages posted to that Handler carry numeric what codes
 * that check, edit, recount, delete, re-specify or check out rows. Server replies arrive as
 * EventBus events while the fragment is between onStart and onStop, and are routed by API name:
 * the list reply rebuilds datas, and a successful delete or alter reply reloads the list. datas is
 * the shared state that most Handler cases read or change in place before binding a new adapter
 * over it.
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
import com.fq.android.fangtai.view.adapter.ShoppingCartDailyAdapter;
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
public class ShoppingDailyFragment extends BaseFragment<ShoppingCartActivity2> {
    /**
     * Mirrors the latest user-visible hint and is set only in setUserVisibleHint.
     */
    private boolean isVisible;

    @Bind(R.id.shopping_cart_refresh_view)
    PullToRefreshScrollView shopping_cart_refresh_view;

    @Bind(R.id.shopping_cart_recycleview)
    RecyclerView shopping_cart_recycleview;

    /**
     * Flat rows built by updateView: for each shop a "BT" header, its "Item" rows, then a "JS"
     * checkout row. All of a shop's rows carry the shop name in item_type, which is how the
     * Handler cases find them, and arg1 positions in messages index into this list.
     */
    private List<ShoppingCartModel2> datas = new ArrayList<>();

    /**
     * Replaced by a new adapter over datas after each rebuild or Handler change.
     */
    private ShoppingCartDailyAdapter adapter2;

    @Bind(R.id.bottom_view)
    View bottom_view;

    @Bind(R.id.empty_textview)
    TextView empty_textview;

    /**
     * Empty until lazyLoad reads it from the arguments; the cart calls in the Handler send
     * whatever value it holds at that moment.
     */
    private String UserId = "";

    /**
     * Public and static, so it is reached through the class rather than an instance. It is
     * replaced each time the fragment becomes visible and set to null in onDestroy, so code that
     * posts to it must test it for null first.
     */
    public static Handler mhandler;

    private StoreShopSkuDialogHelper mSkuHelper;

    /**
     * Filled by Handler case 9 from the tapped row and passed to the SKU dialog when the
     * product-detail reply arrives; it stays null until case 9 runs.
     */
    private SkuPopModel skuPopModel;

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_shopping_fresh;
    }

    /**
     * Registers for the HTTP reply events; any exception from register, such as one for a repeat
     * registration, is swallowed.
     */
    @Override
    public void onStart() {
        super.onStart();
        try{
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }

    }

    /**
     * Unregisters before the superclass stop, so replies that arrive while the fragment is stopped
     * are not delivered here.
     */
    @Override
    public void onStop() {
        try{
            EventBus.getDefault().unregister(this);
        }catch (Exception e){

        }

        super.onStop();
    }

    /**
     * Drops the static Handler, so messages can no longer reach this fragment's rows through it.
     */
    @Override
    public void onDestroy() {
        mhandler = null;
        super.onDestroy();
    }

    /**
     * Stores userId under the "UserId" key that lazyLoad reads back. Creating the fragment through
     * this factory is what makes getArguments() non-null there.
     */
    public static ShoppingDailyFragment newInstance(String userId) {
        ShoppingDailyFragment mfragment = new ShoppingDailyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        mfragment.setArguments(bundle);
        return mfragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates the SKU dialog helper used by the product-detail reply and gives the list a vertical
     * linear layout. The adapter itself is set later by updateView or the Handler.
     */
    @Override
    protected void initView(View pView) {
        mSkuHelper = new StoreShopSkuDialogHelper(getActivity());
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(getActivity());
        mlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopping_cart_recycleview.setLayoutManager(mlinearLayoutManager);
    }

    /**
     * Each call with a visible hint reloads the cart and recreates the Handler; an invisible hint
     * does nothing beyond recording the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // Bound to the looper of the thread that calls onVisible. msg.what picks the action,
        // msg.obj usually holds the shop name and msg.arg1 a row position in datas.
        mhandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                int position;
                String shopName;
                switch (msg.what) {
                    // Checks every row of the named shop, including its header and checkout rows.
                    // It then writes that shop's new total into its JS row and binds a new adapter
                    // over the same list.
                    case 1:
                        shopName = String.valueOf(msg.obj);
                        LogHelper.i("全选true:" + shopName);

                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(shopName)) {

                                datas.get(i).setChecked(true);

                            }
                        }

                        refresh_total_price(shopName);
                        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Mirror of case 1: it unchecks the shop's rows, so the total becomes 0.0 and
                    // is stored as "0.0".
                    case 2:
                        shopName = String.valueOf(msg.obj);
                        LogHelper.i("全选false:" + shopName);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(shopName)) {
                                datas.get(i).setChecked(false);
                            }
                        }

                        refresh_total_price(shopName);
                        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Puts every row of the shop into edit status; arg1 is only logged, and no
                    // server call is made until case 4.
                    case 3:
                        shopName = String.valueOf(msg.obj);
                        position = msg.arg1;
                        LogHelper.i("编辑状态:" + shopName + "   " + position);

                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(shopName)) {
                                datas.get(i).setIs_edit_status(true);
                            }
                        }

                        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Leaves edit status for the shop and sends one alter request with each row's
                    // SKU uuid and count. Header and checkout rows get an empty skuUuid from
                    // updateView, so the emptiness test keeps them out of the request. A 200 reply
                    // reloads the list.
                    case 4:
                        shopName = String.valueOf(msg.obj);
                        position = msg.arg1;
                        LogHelper.i("完成状态:" + shopName + " " + position);

                        List<ProductModel> alter_list = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(shopName)) {
                                ProductModel model = new ProductModel();
                                model.setSkuuid(datas.get(i).getSkuUuid());
                                model.setCount(datas.get(i).getNumber());
                                if (!datas.get(i).getSkuUuid().equals(""))
                                    alter_list.add(model);
                                datas.get(i).setIs_edit_status(false);
                            }
                        }

                        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);

                        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list);
                        break;

                    case 5:
                        LogHelper.i("删除购物车:");
                        // Collects the uuid of every checked item row in every shop, not just
                        // one shop's rows.
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            // Header and checkout rows can also be checked by cases 1 and 2, so
                            // the type test keeps only real items.
                            if (datas.get(i).isChecked() && datas.get(i).getType().equals("Item")) {
                                ids.add(datas.get(i).getUuid());
                                LogHelper.i(datas.get(i).getUuid() + "  " + datas.get(i).getProduct_name());
                            }
                        }
                        // The ids are sent even when the list is empty; a 200 reply shows a notice
                        // and reloads the list.
                        CoreHttpApi.ShoppingCart_Delete_All_New(UserId, ids);
                        break;

                    // arg1 must be a valid index into datas and obj should name that row's shop,
                    // because only that shop's total is recomputed.
                    case 6:
                        shopName = String.valueOf(msg.obj);
                        position = msg.arg1;
                        LogHelper.i("选中状态: " + position);

                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(position).setChecked(true);
                        }
                        refresh_total_price(shopName);
                        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Unchecks row arg1, with the same preconditions as case 6.
                    case 7:
                        shopName = String.valueOf(msg.obj);
                        position = msg.arg1;
                        LogHelper.i("不选中状态: " + position);

                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(position).setChecked(false);
                        }

                        refresh_total_price(shopName);
                        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Writes obj as the count string of row arg1; no total, adapter or server
                    // update happens in this case.
                    case 8:
                        position = msg.arg1;
                        String count = String.valueOf(msg.obj);
                        LogHelper.i("数量增加: " + position);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(position).setNumber(count);
                        }


                        break;

                    // Requests product details for the uuid in obj and copies row arg1's image,
                    // name, count, price and stock into skuPopModel. The dialog opens only when
                    // the shoppingCart_product_daily_detail reply arrives, and it reads this copy.
                    case 9:
                        position = msg.arg1;
                        String productUuid = String.valueOf(msg.obj);
                        CoreHttpApi.ShoppingCart_Product_Daily_Detail(productUuid);

                        skuPopModel = new SkuPopModel();
                        skuPopModel.setSkuImgUrl(datas.get(position).getImg_url());
                        skuPopModel.setSkuName(datas.get(position).getProduct_name());
                        skuPopModel.setSkuNum(datas.get(position).getNumber());
                        skuPopModel.setPrice(datas.get(position).getPrice());
                        skuPopModel.setStockNum(datas.get(position).getStock_num());
                        LogHelper.i("日用弹出修改面板:" + productUuid + "  ");
                        break;


                    // Alters a single SKU: obj is the SKU uuid and arg1 the new count, so arg1 3
                    // is sent as count "3".
                    case 10:
                        String skuuid = String.valueOf(msg.obj);
                        String num = String.valueOf(msg.arg1);
                        List<ProductModel> alter_list0 = new ArrayList<>();
                        ProductModel model = new ProductModel();
                        model.setSkuuid(skuuid);
                        model.setCount(num);
                        alter_list0.add(model);
                        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list0);

                        break;

                    // Checks out one shop: it gathers that shop's checked Item rows and, if there
                    // are any, opens order confirmation. The shop uuid and total come from the
                    // message's Bundle, not from datas; with no checked items a prompt is shown
                    // instead.
                    case 11:
                        List<ShoppingCartModel2> confirm_datas = new ArrayList<>();
                        String shopname = String.valueOf(msg.obj);
                        String shopuuid = msg.getData().getString("ShopUuid");
                        String totalPrice = msg.getData().getString("TotalPrice");
                        LogHelper.i("结算:" + shopname + " " + shopuuid + " " + totalPrice);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(shopname) && datas.get(i).isChecked() && datas.get(i).getType().equals("Item")) {
                                confirm_datas.add(datas.get(i));
                            }
                        }

                        if (confirm_datas.size() > 0) {
                            Intent intent = new Intent(getContext(), OrderConfirmActivity3.class);
                            // The ArrayList is cast to Serializable for putExtra, so
                            // ShoppingCartModel2 must itself be serializable for the intent to
                            // carry the rows.
                            intent.putExtra("OrderList", (Serializable) confirm_datas);
                            intent.putExtra("ShopName", shopname);
                            intent.putExtra("ShopUuid", shopuuid);
                            intent.putExtra("TotalPrice", totalPrice);
                            intent.putExtra("pay_from_key", "pay_from_shop_care_value");
                            ShoppingDailyFragment.this.startActivity(intent);
                        } else {
                            ToolsHelper.showInfo(getActivity(), "请选择购物车");
                        }
                        break;
                }
            }
        };
    }

    protected void onInvisible() {

    }

    /**
     * Also called after a successful delete or alter. The reply comes back as
     * shoppingCartList_all_new_daily and rebuilds all rows. getArguments() is null unless the
     * fragment was created through newInstance or given arguments some other way.
     */
    protected void lazyLoad() {
        UserId = getArguments().getString("UserId");
        CoreHttpApi.ShoppingCart_List_New_Daily(UserId, "2", "1", "5");
    }

    /**
     * Sums price times count over one shop's checked rows and stores the sum as a string in that
     * shop's JS row. Rows with an empty price or count are skipped, which excludes header and
     * checkout rows. For example, checked items at "12.5" x "2" and "3" x "1" give 28.0, stored as
     * "28.0". A non-numeric price or count throws NumberFormatException.
     */
    private void refresh_total_price(String shopName) {
        double Total_Price = 0.00;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItem_type().equals(shopName)) {
                if (datas.get(i).isChecked()) {
                    if (!datas.get(i).getPrice().equals("")) {
                        if (!datas.get(i).getNumber().equals("")) {
                            if (!datas.get(i).getNumber().equals("")) {
                                Total_Price = Total_Price + (Double.parseDouble(datas.get(i).getPrice()) * Integer.parseInt(datas.get(i).getNumber()));
                                LogHelper.i("全选BBB:" + datas.get(i).getPrice() + " " + datas.get(i).getProduct_name() + "  " + Integer.parseInt(datas.get(i).getNumber()));
                            }
                        }
                    }
                }
            }
        }

        // Only the checkout row of that shop receives the total.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItem_type().equals(shopName)) {
                if (datas.get(i).getType().equals("JS")) {
                    datas.get(i).setTotal_price("" + Total_Price);
                }
            }
        }


    }

    /**
     * Called from the SKU dialog's confirm callback. It sends the chosen SKU uuid and count,
     * together with the uuid the dialog supplies, to the update-SKU call.
     */
    private void requestUpdateSkuInfo(int num, String skuUuid, String uuid) {
        List<ProductModel> alter_list0 = new ArrayList<>();
        ProductModel model = new ProductModel();
        model.setSkuuid(skuUuid);
        model.setCount("" + num);
        alter_list0.add(model);
        CoreHttpApi.ShoppingCart_Update_Sku(UserId, alter_list0, uuid);
    }

    /**
     * Builds the same single-item alter request as Handler case 10, taking the count as an int.
     */
    private void Alter_Sku(int num, String skuUuid) {
        List<ProductModel> alter_list0 = new ArrayList<>();
        ProductModel model = new ProductModel();
        model.setSkuuid(skuUuid);
        model.setCount("" + num);
        alter_list0.add(model);
        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list0);
    }

    /**
     * Flattens the cart into rows: a shop header ("BT"), its items ("Item") and a checkout row ("JS").
     */
    private void updateView(ShoppingCartBean2 shoppingCartBean) {
        // datas is rebuilt from scratch, so every checked and edit state is lost on each reload.
        datas.clear();
        // Shows either the list or the empty message; getData() must be non-null here and in the
        // loop below.
        if (shoppingCartBean.getData().size() > 0) {
            shopping_cart_refresh_view.setVisibility(View.VISIBLE);
            empty_textview.setVisibility(View.GONE);
        } else {
            shopping_cart_refresh_view.setVisibility(View.GONE);
            empty_textview.setVisibility(View.VISIBLE);
        }


        // For example, two shops with 3 items and 1 item give (1+3+1) + (1+1+1) = 8 rows.
        for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
            ShoppingCartModel2 model0 = new ShoppingCartModel2();
            model0.setType("BT");
            // Header fields are empty strings rather than null, so the equals checks in the
            // Handler and refresh_total_price do not throw on header rows.
            model0.setUuid("");
            model0.setProductUuid("");
            model0.setSkuUuid("");
            model0.setShopdetail_uuid("");
            model0.setShopuuid(shoppingCartBean.getData().get(i).getShopUuid());
            model0.setProduct_name(shoppingCartBean.getData().get(i).getShopName());
            model0.setSkuname("");
            model0.setItem_type(shoppingCartBean.getData().get(i).getShopName());
            model0.setChecked(false);
            model0.setIs_edit_status(false);
            model0.setPrice("");
            model0.setNumber("");
            model0.setTotal_price("");
            datas.add(model0);

            for (int j = 0; j < shoppingCartBean.getData().get(i).getShopCartDetailList().size(); j++) {
                ShoppingCartModel2 model1 = new ShoppingCartModel2();
                model1.setUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getUuid());
                model1.setProductUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getProductUuid());
                model1.setShopuuid(shoppingCartBean.getData().get(i).getShopUuid());
                model1.setType("Item");
                // Item rows reuse the detail uuid as shopdetail_uuid; this uuid is what case 5
                // sends for deletion.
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
                model1.setStock_num(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getInventory());
                datas.add(model1);
            }

            ShoppingCartModel2 model2 = new ShoppingCartModel2();
            model2.setType("JS");
            // The checkout row carries the shop entry's uuid, not a detail uuid.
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
        // A new adapter over the same list object; the Handler cases later change this list in
        // place.
        adapter2 = new ShoppingCartDailyAdapter(getActivity(), datas);
        shopping_cart_recycleview.setAdapter(adapter2);

    }

    /**
     * EventBus delivers each successful HTTP reply here on the main thread. The loading dialog is
     * dismissed for every API, then apiNo selects the handling.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingCartList_all_new_daily":
                Gson gson = new Gson();
                // Parses the whole reply into the bean that updateView flattens into rows.
                ShoppingCartBean2 shoppingCartBean = gson.fromJson(result, ShoppingCartBean2.class);
                LogHelper.i("购物车日用数据AA:" + result);
                updateView(shoppingCartBean);
                break;

            case "shoppingCart_product_daily_detail":
                gson = new Gson();
                LogHelper.i("日用商品详情:" + result);
                // The helper parses the reply before the dialog is shown with the row copy from
                // Handler case 9. Confirming in the dialog sends the update request and closes the
                // dialog.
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
                // status starts at 0, so a body that cannot be parsed is reported as a failure
                // instead of throwing.
                int status = 0;
                try {
                    JSONObject object = new JSONObject(result);
                    status = object.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only status 200 counts as success, and only then is the list reloaded.
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除失败");
                }
                break;

            case "shoppingCart_alter_new":
                LogHelper.i("购物车修改:" + result);
                // Uses the same status handling as the delete reply: 0 on a parse failure, and a
                // reload only on 200.
                int alterStatus = 0;
                try {
                    JSONObject object = new JSONObject(result);
                    alterStatus = object.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (alterStatus == 200) {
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
     * Counterpart for failed requests: it dismisses the loader and, for the list, delete and alter
     * calls, shows the returned text. A product-detail error is only logged, so no SKU dialog
     * opens.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingCartList_all_new_daily":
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

            case "shoppingCart_product_daily_detail":
                LogHelper.i("商品详情ERROR:" + result);
                break;

            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }
}
