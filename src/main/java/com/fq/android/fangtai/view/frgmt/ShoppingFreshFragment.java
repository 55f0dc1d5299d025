/*
 * Shows one user's fresh-goods shopping cart as a flat list of rows grouped by shop, and edits
 * that cart through network requests. Each time the fragment becomes visible, it requests the cart
 * list and installs a static Handler. Messages posted to that handler check rows, switch edit
 * mode, change counts, delete, open the sku dialog or start checkout. Replies arrive on the main
 * thread as EventBus events keyed by api name. A list reply rebuilds the rows in updateView, and a
 * successful delete or change requests the list again. The row list, the adapter and the sku popup
 * model are shared between the handler cases and the event methods.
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
import com.fq.android.fangtai.view.adapter.ShoppingCartFreshAdapter2;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@NBSInstrumented
public class ShoppingFreshFragment extends BaseFragment<ShoppingCartActivity2> {
    @Bind(R.id.shopping_cart_refresh_view)
    PullToRefreshScrollView shopping_cart_refresh_view;
    @Bind(R.id.shopping_cart_recycleview)
    RecyclerView shopping_cart_recycleview;
    @Bind(R.id.bottom_view)
    View bottom_view;
    @Bind(R.id.empty_textview)
    TextView empty_textview;

    /**
     * Public and static so code outside this instance can post to it. It stays null until the
     * fragment first becomes visible, is replaced by a new Handler on each visible call, and is
     * emptied and nulled in onDestroy.
     */
    public static Handler mhandler;

    /**
     * Flat row list shown by the adapter: each shop gives a BT header row, its Item rows and a JS
     * checkout row, all with the shop name as item type. Cases 6 to 9 index it directly by
     * msg.arg1, so those positions must be indexes into this list.
     */
    private List<ShoppingCartModel2> datas = new ArrayList<ShoppingCartModel2>();
    private ShoppingCartFreshAdapter2 adapter2;
    /**
     * Read from the arguments in lazyLoad, which onVisible runs before it creates the handler, so
     * handler requests always carry the id that lazyLoad read.
     */
    private String UserId = "";
    /**
     * Create the fragment through this method: lazyLoad reads the "UserId" argument, and
     * getArguments() is only set here.
     */
    public static ShoppingFreshFragment newInstance(String id) {
        ShoppingFreshFragment fragment = new ShoppingFreshFragment();
        Bundle args = new Bundle();
        args.putString("UserId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_shopping_fresh;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Events are delivered only between onStart and onStop, so a reply that arrives while
            // the fragment is stopped is not handled here; any exception from registering is
            // ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {}
    }
    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {}
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mhandler != null) {
            // Removing every pending callback and message keeps queued work from running against a
            // destroyed fragment, and nulling the static field stops it from referencing this
            // instance.
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
        super.onDestroy();
    }

    private boolean isVisible;

    @Override
    protected void initData() {

    }
    private StoreShopSkuDialogHelper mSkuHelper;
    private SkuPopModel skuPopModel;

    @Override
    protected void initView(View view) {
        // The sku dialog helper is created once here and used when a product detail reply arrives.
        mSkuHelper = new StoreShopSkuDialogHelper(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the layout manager is set here; an adapter is attached once cart data has been
        // received in updateView.
        shopping_cart_recycleview.setLayoutManager(manager);
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint() returns the value just passed to super, so each true call runs
        // onVisible again: the list is re-requested and the handler is recreated every time the
        // page is shown.
        if(getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    /**
     * Requests the cart before building the handler; the new handler replaces whatever mhandler
     * held before.
     */
    protected void onVisible(){
        lazyLoad();
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message protocol: obj carries the shop name (item type) for cases 1 to 4, 6, 7
                // and 11, the new count for 8, a product uuid for 9 and a sku uuid for 10. arg1 is
                // a row index for 6 to 9 and a count for 10, while case 11 reads ShopUuid and
                // TotalPrice from the message Bundle.
                switch (msg.what)
                {
                    // Checks every row whose item type equals obj, including the shop's BT and JS
                    // rows. For example, obj "ShopA" with rows BT, Item, Item, JS marks all four.
                    // The total still sums only the Item rows, because header and JS rows have an
                    // empty price.
                    case 1:
                        String type1 = String.valueOf(msg.obj);
                        LogHelper.i("全选true:" + type1);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type1))
                            {
                                datas.get(i).setChecked(true);
                            }
                        }
                        // 计算合计
                        refresh_total_price(type1);

                        // A new adapter over the same list is attached, which makes the
                        // RecyclerView redraw every row with its changed flags.
                        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Mirror of case 1: unchecks the whole shop. With nothing checked, the
                    // recomputed total is 0.0, so the shop's JS row shows "0.0".
                    case 2:
                        String type2 = String.valueOf(msg.obj);
                        LogHelper.i("全选false:" + type2);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type2))
                            {
                                datas.get(i).setChecked(false);
                            }
                        }
                        // 计算合计
                        refresh_total_price(type2);

                        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Puts every row of the shop into edit mode; arg1 is only logged.
                    case 3:
                        String type3 = String.valueOf(msg.obj);
                        int position31 = msg.arg1;
                        LogHelper.i("编辑状态:" + type3 + "   " + position31);
                        for (int i = 0; i < datas.size(); i++) {
                            if(datas.get(i).getItem_type().equals(type3))
                            {
                                datas.get(i).setIs_edit_status(true);
                            }
                        }
                        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;


                    // Ends edit mode for the shop and sends the current count of each of its rows
                    // in one change request. The change reply reloads the list on status 200,
                    // which resets all rows to unchecked.
                    case 4:
                        String type4 = String.valueOf(msg.obj);
                        int position4 = msg.arg1;
                        LogHelper.i("完成状态:" + type4 + " " + position4);

                        //修改购物车列表
                        List<ProductModel> alter_list = new ArrayList<ProductModel>();
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type4))
                            {
                                ProductModel model = new ProductModel();
                                model.setSkuuid(datas.get(i).getSkuUuid());
                                model.setCount(datas.get(i).getNumber());
                                // updateView gives BT and JS rows an empty sku uuid, so this test
                                // keeps them out of the request while still clearing their edit
                                // flag.
                                if (!datas.get(i).getSkuUuid().equals("")) {
                                    alter_list.add(model);
                                }
                                datas.get(i).setIs_edit_status(false);
                            }
                        }

                        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);

                        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list);

                        break;

                    // Deletes every checked item row in the cart, whichever shop it belongs to, by
                    // its row uuid. The list reloads only after the delete result arrives with
                    // status 200.
                    case 5://删除购物车

                        LogHelper.i("删除购物车:");
                        List<String> ids = new ArrayList<String>();
                        for (int i = 0; i < datas.size(); i++) {
                            // Header and JS rows can be checked by case 1, so the Item test keeps
                            // their uuids out; a JS row carries the shop entry's uuid, not a cart
                            // detail uuid.
                            if (datas.get(i).isChecked() && datas.get(i).getType().equals("Item"))
                            {
                                ids.add(datas.get(i).getUuid());
                                LogHelper.i(datas.get(i).getUuid() + "  " + datas.get(i).getProduct_name());
                            }
                        }
                        CoreHttpApi.ShoppingCart_Delete_All_New(UserId, ids);

                        break;

                    // Checks only the row at arg1, then recomputes the total of the shop named by
                    // obj; that name must match the row's shop for its JS row to show the change.
                    case 6://选中
                        String type6 = String.valueOf(msg.obj);
                        int childPosition6 = msg.arg1;
                        LogHelper.i("选中状态: " + childPosition6);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(childPosition6).setChecked(true);
                        }
                        // 计算合计
                        refresh_total_price(type6);
                        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Unchecks only the row at arg1 and recomputes the total of the shop named by
                    // obj.
                    case 7://不选中
                        String type7 = String.valueOf(msg.obj);
                        int childPosition7 = msg.arg1;
                        LogHelper.i("不选中状态: " + childPosition7);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(childPosition7).setChecked(false);
                        }
                        // 计算合计
                        refresh_total_price(type7);
                        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
                        adapter2.notifyDataSetChanged();
                        shopping_cart_recycleview.setAdapter(adapter2);
                        break;

                    // Stores obj as the row's count string only: no total, redraw or request
                    // follows here. The new count is sent later, when case 4 ends edit mode for
                    // that shop.
                    case 8://数量增加
                        int childPosition8 = msg.arg1;
                        String count = String.valueOf(msg.obj);//获取当前数量
                        LogHelper.i("数量增加: " + childPosition8);//只是修改当前第几条number数量
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(childPosition8).setNumber(count);
                        }

                        break;


                    // Starts the product detail request and prepares the popup model from row
                    // arg1's image, sku name and count. The dialog opens only when the detail
                    // reply arrives, and a second case 9 before that reply overwrites this model.
                    case 9:
                        int groupPosition9 = msg.arg1;
                        //生鲜修改商品数据,获取商品详情，然后在弹出修改框，保存提交修改sku
                        String productUuid = String.valueOf(msg.obj);//获取产品id
                        CoreHttpApi.ShoppingCart_Product_Fresh_Detail(productUuid);
                        skuPopModel = new SkuPopModel();
                        skuPopModel.setSkuImgUrl(datas.get(groupPosition9).getImg_url());
                        skuPopModel.setSkuName(datas.get(groupPosition9).getSkuname());
                        skuPopModel.setSkuNum(datas.get(groupPosition9).getNumber());
                        LogHelper.i("生鲜弹出修改面板:" + productUuid + "  ");
                        break;

                    // Sends a single-entry change: arg1 3 becomes count "3" for the sku uuid in
                    // obj.
                    case 10:
                        String skuuid = String.valueOf(msg.obj);//skuid
                        String number = String.valueOf(msg.arg1);//数量
                        List<ProductModel> alter_list0 = new ArrayList<ProductModel>();
                        ProductModel model0 = new ProductModel();
                        model0.setSkuuid(skuuid);
                        model0.setCount(number);
                        alter_list0.add(model0);
                        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list0);//修改网络请求
                        break;

                    // Collects the checked Item rows of the shop named by obj and opens order
                    // confirmation with them. Shop uuid and total come from the message Bundle
                    // rather than from the JS row; with nothing checked, a prompt is shown and no
                    // activity starts.
                    case 11://结算
                        List<ShoppingCartModel2> confirm_datas = new ArrayList<ShoppingCartModel2>();
                        String type11 = String.valueOf(msg.obj);
                        String ShopUuid = msg.getData().getString("ShopUuid");
                        String TotalPrice = msg.getData().getString("TotalPrice");
                        LogHelper.i("结算:" + type11 + " " + ShopUuid + " " + TotalPrice);
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getItem_type().equals(type11) && datas.get(i).isChecked() && datas.get(i).getType().equals("Item"))
                            {
                                confirm_datas.add(datas.get(i));
                            }
                        }
                        if (confirm_datas.size() > 0) {
                            Intent intent = new Intent(getContext(), OrderConfirmActivity3.class);
                            // ArrayList is Serializable, and the row objects must be serializable
                            // too for the extra to be written.
                            intent.putExtra("OrderList", (Serializable) confirm_datas);
                            intent.putExtra("ShopName", type11);//店铺名字关键字
                            intent.putExtra("ShopUuid", ShopUuid);
                            intent.putExtra("TotalPrice", TotalPrice);
                            intent.putExtra("pay_from_key", "pay_from_shop_care_value");
                            startActivity(intent);
                            } else {
                            ToolsHelper.showInfo(getActivity(), "请选择购物车");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
    protected void onInvisible(){}
    /**
     * Called on every visible call and after each successful delete or change; the three fixed
     * string arguments are passed as they are.
     */
    protected void lazyLoad() {
        UserId = getArguments().getString("UserId");
        CoreHttpApi.ShoppingCart_List_New_Fresh(UserId, "1", "1", "5");
    }

    /**
     * Sums price × count over the checked rows of one shop that have a non-empty price and count,
     * then writes the sum into that shop's JS rows. For example, checked items 12.5 × 2 and 3 × 1
     * give 28.0, stored as "28.0". A price that Double.parseDouble rejects, or a count such as
     * "2.0" that Integer.parseInt rejects, throws NumberFormatException.
     */
    private void refresh_total_price(String type1) {
        double Total_Price = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItem_type().equals(type1) && datas.get(i).isChecked() && !datas.get(i).getPrice()
                    .equals("") && !datas.get(i).getNumber().equals("") && !datas.get(i).getNumber()
                    .equals(""))
            {
                Total_Price += (Double.parseDouble(datas.get(i).getPrice()) * Integer.parseInt(datas.get(i).getNumber()));
                LogHelper.i("全选BBB:" + datas.get(i).getPrice() + " " + datas.get(i).getProduct_name() + "  " + Integer
                        .parseInt(datas.get(i).getNumber()));
            }
        }
        // A second pass is needed because the JS row sits after the shop's items; updateView gives
        // each shop one JS row.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItem_type().equals(type1) && datas.get(i).getType().equals("JS"))
            {
                datas.get(i).setTotal_price(String.valueOf(Total_Price));//更新对应店铺结算条目的合计
            }
        }
    }

    /*
 * 提交修改后的sku及数量*/
    private void requestUpdateSkuInfo(int num, String skuUuid, String uuid) {
        // Called from the sku dialog's confirm listener; the chosen count becomes a decimal
        // string, for example 4 gives "4", and uuid is passed through from the dialog.
        List<ProductModel> alter_list0 = new ArrayList<ProductModel>();
        ProductModel model0 = new ProductModel();
        model0.setSkuuid(skuUuid);
        model0.setCount(String.valueOf(num));
        alter_list0.add(model0);
        CoreHttpApi.ShoppingCart_Update_Sku(UserId, alter_list0, uuid);//修改网络请求
    }

    /**
     * Builds the same single-entry change request that handler case 10 sends.
     */
    private void Alter_Sku(int num, String skuUuid) {
        List<ProductModel> alter_list0 = new ArrayList<ProductModel>();
        ProductModel model0 = new ProductModel();
        model0.setSkuuid(skuUuid);
        model0.setCount(String.valueOf(num));
        alter_list0.add(model0);
        CoreHttpApi.ShoppingCart_Alter_New(UserId, alter_list0);//修改网络请求
    }

    /**
     * Rebuilds the rows from a list reply: per shop, one BT header, one Item row per cart detail
     * and one JS row. For example, shops with 2 and 0 items give BT, Item, Item, JS, BT, JS, which
     * is six rows. Every row starts unchecked and out of edit mode, so a reload drops local
     * selections. Rows are grouped by shop name, so two shops with the same name share every
     * item-type match.
     */
    private void updateView(ShoppingCartBean2 shoppingCartBean) {
        // Clearing first keeps rows from the previous reply from staying in the shared list.
        datas.clear();
        // An empty reply hides the list and shows the empty text; the loop below then adds
        // nothing.
        if (shoppingCartBean.getData().size() <= 0) {
            shopping_cart_refresh_view.setVisibility(View.GONE);
            empty_textview.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_refresh_view.setVisibility(View.VISIBLE);
            empty_textview.setVisibility(View.GONE);
        }
        for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
            ShoppingCartModel2 model0 = new ShoppingCartModel2();
            model0.setType("BT");
            // Empty strings instead of nulls let the equals("") checks in case 4 and
            // refresh_total_price run on header rows.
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
            //店铺下的商品条目
            for (int j = 0; j < shoppingCartBean.getData().get(i).getShopCartDetailList().size(); j++) {
                ShoppingCartModel2 model1 = new ShoppingCartModel2();
                model1.setUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getUuid());
                model1.setProductUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j)
                        .getProductUuid());
                model1.setShopuuid(shoppingCartBean.getData().get(i).getShopUuid());
                model1.setType("Item");
                // The shop detail uuid is the same value as the row's uuid.
                model1.setShopdetail_uuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j)
                        .getUuid());
                model1.setSkuUuid(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j)
                        .getSkuUuid());
                model1.setItem_type(shoppingCartBean.getData().get(i).getShopName());
                model1.setProduct_name(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j)
                        .getProductName());
                model1.setSkuname(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getName());
                model1.setImg_url(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getImage());
                model1.setDescription(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j)
                        .getDescription());
                model1.setPrice(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getPrice());
                model1.setNumber(shoppingCartBean.getData().get(i).getShopCartDetailList().get(j).getCount());
                model1.setChecked(false);
                model1.setIs_edit_status(false);
                datas.add(model1);
            }
            //结算
            ShoppingCartModel2 model2 = new ShoppingCartModel2();
            model2.setType("JS");
            // The JS row takes the shop entry's uuid, which is the value case 5's Item test keeps
            // out of deletes.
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
        // A fresh adapter over the rebuilt list is attached, and attaching it draws the new rows.
        adapter2 = new ShoppingCartFreshAdapter2(getActivity(), datas);
        shopping_cart_recycleview.setAdapter(adapter2);
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Results are dispatched by api name, and the loading dialog is dismissed before any case
        // runs.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingCartList_all_new_fresh"://购物车生鲜列表
                Gson gson0 = new Gson();
                // Parsed through the instrumentation wrapper around Gson, then turned into rows.
                ShoppingCartBean2 shoppingCartBean = NBSGsonInstrumentation.fromJson(gson0, result, ShoppingCartBean2.class);
                LogHelper.i("购物车生鲜数据AA:" + result);
                updateView(shoppingCartBean);
                break;

            case "shoppingCart_product_fresh_detail":
                Gson gson8 = new Gson();
                LogHelper.i("生鲜商品详情:" + result);
                // The raw detail JSON feeds the helper before the dialog opens. skuPopModel is
                // whatever the latest case 9 set, and it is null if no case 9 has run. On confirm,
                // the listener sends the update-sku request and then closes the dialog.
                mSkuHelper.makeData(result);
                mSkuHelper.showBottomSheetDialog(null, skuPopModel, new
                        StoreShopSkuDialogHelper.SkuSureListener() {
                            @Override
                            public void onSkuSureClickListerner (int num, String
                                    skuUuid , String
                                    uuid){
                        LogHelper.i("日用商品详情点击:" + num);
                        requestUpdateSkuInfo(num,skuUuid , uuid);
                        mSkuHelper.SkuDismiss();
                    }
                });

                break;

            case "shoppingCart_delete_all_new":
                LogHelper.i("购物车删除:" + result);
                int status1=0;
                try {
                    // If the reply has no readable "status", status1 stays 0 and the failure
                    // message is shown.
                    status1 = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status1 == 200) {
                    ToolsHelper.showInfo(getActivity(),"删除成功");
                    // Success reloads the list, which rebuilds the rows and so removes the deleted
                    // items from view.
                    lazyLoad();
                    } else {
                    ToolsHelper.showInfo(getActivity(),"删除失败");
                }

                break;

            // Replies to changes sent by case 4, case 10 and Alter_Sku all end here; status 200
            // reloads the list, and anything else, including unparsable JSON that leaves 0, shows
            // the failure message.
            case "shoppingCart_alter_new":
                LogHelper.i("购物车修改:" + result);
                int status3=0;
                try {
                    status3 = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status3 == 200) {
                    ToolsHelper.showInfo(getActivity(),"修改成功");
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
     * Error replies for the list, delete and change show the server's text as a toast. A product
     * detail error is only logged, so the sku dialog does not open.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo)
        {
            case "shoppingCartList_all_new_fresh":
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
            case "shoppingCart_product_fresh_detail":
                LogHelper.i("商品详情ERROR:" + result);
                break;

            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

}
