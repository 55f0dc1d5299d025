/*
 * Turns a product-spec JSON response into selectable option groups and shows them in a bottom
 * sheet, where the user picks options and a quantity, and the chosen SKU's uuid is then handed
 * back. makeData parses the response and calls makeSkuShow, which builds mProductModel (stock per
 * SKU key, plus one attribute group per option name) and creates mUiData. makeData must therefore
 * run before showBottomSheetDialog or SkuDismiss, both of which dereference mUiData. The dialog is
 * built only on the first showBottomSheetDialog call and stored in mUiData, so later calls just
 * show it again. On confirm, the selected option names are joined into a key, and that key is
 * looked up in mSkuInfoMap to find the SKU uuid.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SkuPopModel;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.model.sku.BaseSkuModel;
import com.fq.android.fangtai.model.sku.ItemClickListener;
import com.fq.android.fangtai.model.sku.ProductModel;
import com.fq.android.fangtai.model.sku.Sku;
import com.fq.android.fangtai.model.sku.SkuAdapter;
import com.fq.android.fangtai.model.sku.UiData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class StoreShopSkuDialogHelper {
    /**
     * Keyed by the joined option-name key that makeSkuUuidKey produces. It starts empty, so
     * getSkuUuid returns "" before makeData, and each successful makeData replaces it.
     */
    private Map<String, SkuModel> mSkuInfoMap = new HashMap<String, StoreShopSkuDialogHelper.SkuModel>();//sku信息
    private Activity mContext;
    /**
     * Null until makeSkuShow runs; afterwards it holds the dialog, the per-group adapters, the
     * current selection and the stock result shared with ItemClickListener.
     */
    private UiData mUiData;
    private ProductModel mProductModel;
    private TextView sure_textview;
    /**
     * The "uuid" of the response's data object; the confirm button passes it to the listener as
     * the shopCartId argument.
     */
    private String mUuId;

    /**
     * Gson fills these fields by matching each skuInfoMap entry's JSON property names to the field
     * names.
     */
    private class SkuModel {
        public String description;
        public long inventory;
        public String name;
        public String productUuid;
        public double price;
        public String uuid;
    }

    public StoreShopSkuDialogHelper(Activity context) {
        this.mContext = context;
    }

    /**
     * Expects {"data":{"uuid":…, "keyValueMap":…, "skuInfoMap":…}}. Only JSONException is caught:
     * if it happens after mUuId is set, the maps and mUiData keep their earlier values. Gson parse
     * errors are not caught and propagate.
     */
    public void makeData(String response) {
        try {
            JSONObject result = NBSJSONObjectInstrumentation.init(response);
            JSONObject data = result.getJSONObject("data");
            mUuId = data.getString("uuid");
            String keyValueMapStr = data.getString("keyValueMap");

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic Map<String, List<String>> type,
            // so Gson builds typed lists instead of raw objects.
            Type type = new TypeToken<Map<String, List<String>>>() {
            }.getType();
            Map<String, List<String>> sukXSMap = (Map<String, List<String>>) NBSGsonInstrumentation.fromJson(gson, keyValueMapStr, type);

            String skuInfoMapStr = data.getString("skuInfoMap");
            Type type2 = new TypeToken<Map<String, SkuModel>>() {
            }.getType();
            Map<String, SkuModel> sukInfoMap = (Map<String, SkuModel>) NBSGsonInstrumentation.fromJson(gson, skuInfoMapStr, type2);

            // The field must be set here because the confirm button later resolves uuids through
            // getSkuUuid.
            this.mSkuInfoMap = sukInfoMap;
            makeSkuShow(sukXSMap, sukInfoMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the key is unknown; returns null if the matched entry had no uuid property.
     */
    public String getSkuUuid(String sukKey) {
        SkuModel skuMode = mSkuInfoMap.get(sukKey);
        String result = "";
        if (skuMode != null) {
            result = skuMode.uuid;
        }
        return result;
    }

    /**
     * Rebuilds mUiData and mProductModel from scratch on every call. The first loop fills stocks;
     * the second creates the groups.
     */
    private void makeSkuShow(Map<String, List<String>> sukXSMap, Map<String, SkuModel> sukInfoMap) {
        Set<String> sukXSKeySet = null;

        mUiData = new UiData();
        mProductModel = new ProductModel();

        Set<String> skuInfoKeySet = sukInfoMap.keySet();
        Iterator<String> skuInterator = skuInfoKeySet.iterator();
        String skuStr = "";
        SkuModel skuModel = null;
        while (skuInterator.hasNext()) {
            skuStr = skuInterator.next();
            skuModel = sukInfoMap.get(skuStr);
            // Each stock entry keeps the SKU's price and inventory under the same key used in
            // skuInfoMap.
            mProductModel.getProductStocks().put(skuStr, new BaseSkuModel(skuModel.price, skuModel.inventory));
        }

        sukXSKeySet = sukXSMap.keySet();
        Iterator<String> skuXSIt = sukXSKeySet.iterator();
        String sx = "";
        int index = 0;
        List<String> skuModelList = null;
        int sxID = 0;
        String skuSXName = "";
        while (skuXSIt.hasNext()) {
            sx = skuXSIt.next();
            skuModelList = sukXSMap.get(sx);
            // index is the 1-based number of the current group. Every member of a group gets this
            // same number as its first constructor argument. For example, with keyValueMap
            // {"颜色":["红","蓝"],"尺码":["L"]}, the members 红 and 蓝 get 1 and L gets 2.
            index++;

            ProductModel.AttributesEntity group = new ProductModel.AttributesEntity();
            group.setName(sx);
            for (int i = 0; i < skuModelList.size(); i++) {
                sxID++;
                skuSXName = skuModelList.get(i);
                group.getAttributeMembers().add(i, new ProductModel.AttributesEntity.AttributeMembersEntity(index, skuSXName, skuSXName));

            }
            // index - 1 equals the number of groups added so far, so on the fresh ProductModel
            // each group is appended in the map's iteration order.
            mProductModel.getAttributes().add(index - 1, group);
        }
    }

    /**
     * Receives the chosen quantity, the resolved SKU uuid and mUuId.
     */
    public interface SkuSureListener {
        void onSkuSureClickListerner(int count, String skuUuid,String shopCartId);
    }

    public void showBottomSheetDialog(final ProductModel productModel, final SkuPopModel popModel, final SkuSureListener skuSureListener) {
        // The content is built only when no dialog exists yet. Otherwise only the else branch runs
        // and re-shows the existing sheet with its previous selection and quantity.
        if (mUiData.getBottomSheetDialog() == null) {
            // Both lists are cleared so that adapter i lines up with attribute group i in the
            // loops below.
            mUiData.getSelectedEntities().clear();
            mUiData.getAdapters().clear();
            View view = mContext.getLayoutInflater().inflate(R.layout.sku_edit_dialog_layout, null);

            ImageView product_img = (ImageView) view.findViewById(R.id.product_img);
            TextView name_textview = (TextView) view.findViewById(R.id.name_textview);
            TextView price_textview = (TextView) view.findViewById(R.id.price_textview);
            TextView stock_textview = (TextView) view.findViewById(R.id.stock_textview);

            ImageView delete_img = (ImageView) view.findViewById(R.id.delete_img);
            final ImageView reduce_imageview = (ImageView) view.findViewById(R.id.reduce_imageview);
            final TextView num_edittext = (TextView) view.findViewById(R.id.num_edittext);
            final ImageView add_imageview = (ImageView) view.findViewById(R.id.add_imageview);

            sure_textview = (TextView) view.findViewById(R.id.sure_textview);


            num_edittext.setText(popModel.getSkuNum());
            ImageLoaderManager.getInstance().displayImage(popModel.getSkuImgUrl(), product_img);
            name_textview.setText(popModel.getSkuName());
            price_textview.setText("￥" + popModel.getPrice());
            stock_textview.setText("库存" + popModel.getStockNum() + "件");


            // Quantity can go down only while it is above 1. parseInt throws if the text is not an
            // integer.
            reduce_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View arg0) {
                    NBSEventTraceEngine.onClickEventEnter(arg0, this);
                    VdsAgent.onClick(this, arg0);
                    String num_str = num_edittext.getText().toString().trim();
                    int num = Integer.parseInt(num_str);
                    if (num > 1) {
                        --num;
                        num_edittext.setText(String.valueOf(num));
                    } else {
                        ToolsHelper.showInfo(mContext, "单件商品数量不能小于1");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Quantity can go up only while it is below 20, so the stepper keeps it within 1..20.
            add_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View arg0) {
                    NBSEventTraceEngine.onClickEventEnter(arg0, this);
                    VdsAgent.onClick(this, arg0);
                    String num_str = num_edittext.getText().toString().trim();
                    int num = Integer.parseInt(num_str);
                    if (num < 20) {
                        ++num;
                        num_edittext.setText(String.valueOf(num));
                    } else {
                        ToolsHelper.showInfo(mContext, "单件商品数量不能超过20");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            delete_img.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    mUiData.getBottomSheetDialog().dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            LinearLayout sku_list_layout = (LinearLayout) view.findViewById(R.id.sku_list_layout);
            // Adds one titled row per attribute group, each with a 4-column grid of its members.
            for (int i = 0; i < mProductModel.getAttributes().size(); i++) {
                View viewList = mContext.getLayoutInflater().inflate(R.layout.sku_group_layout, null);
                TextView tvTitle = (TextView) viewList.findViewById(R.id.tv_title);
                RecyclerView recyclerViewBottom = (RecyclerView) viewList.findViewById(R.id.recycler_bottom);
                SkuAdapter skuAdapter = new SkuAdapter(mProductModel.getAttributes().get(i).getAttributeMembers(), mContext);
                mUiData.getAdapters().add(skuAdapter);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                recyclerViewBottom.setLayoutManager(gridLayoutManager);
                recyclerViewBottom.setAdapter(skuAdapter);
                sku_list_layout.addView(viewList);
                tvTitle.setText(mProductModel.getAttributes().get(i).getName());
            }

            // The result is derived from the per-SKU stocks and is looked up below by a member's
            // id as a string.
            mUiData.setResult(Sku.skuCollection(mProductModel.getProductStocks()));
            for (String key : mUiData.getResult().keySet()) {
            }

            for (SkuAdapter adapter : mUiData.getAdapters()) {
                ItemClickListener listener = new ItemClickListener(mUiData, adapter);
                adapter.setOnClickListener(listener);
            }

            // Members with no result entry, or with stock of zero or less, are given status 2, the
            // status the in-code comment ties to an unselectable item.
            for (int i = 0; i < mUiData.getAdapters().size(); i++) {
                SkuAdapter adapter = mUiData.getAdapters().get(i);
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : adapter.getAttributeMembersEntities()) {
                    if (mUiData.getResult().get(entity.getAttributeMemberId() + "") == null) {
                        entity.setStatus(2);
                    } else if (mUiData.getResult().get(entity.getAttributeMemberId() + "").getStock() <= 0) {
                        //商品不能选了
                        entity.setStatus(2);
                    }
                }
            }


            // The view gets its parent only after setContentView, so the BottomSheetBehavior
            // lookup must come after this call.
            mUiData.setBottomSheetDialog(new BottomSheetDialog(mContext));
            mUiData.getBottomSheetDialog().setContentView(view);

            final View parent = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // measure(0, 0) measures with UNSPECIFIED specs, so the peek height becomes the full
            // content height and the sheet opens showing all of it.
            view.measure(0, 0);
            behavior.setPeekHeight(view.getMeasuredHeight());

            // Anchors the sheet container at the top, centred horizontally, inside the dialog's
            // CoordinatorLayout.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
            VdsAgent.showDialog(mUiData.getBottomSheetDialog());


            // The confirm listener is attached after the first show. It is never replaced, so it
            // keeps the skuSureListener from the first call.
            sure_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View arg0) {
                    NBSEventTraceEngine.onClickEventEnter(arg0, this);
                    VdsAgent.onClick(this, arg0);
                    String num_str = num_edittext.getText().toString();
                    int num = Integer.parseInt(num_str);
                    List<ProductModel.AttributesEntity.AttributeMembersEntity> selList = mUiData.getSelectedEntities();
                    // If nothing is selected, the key is "" and the dialog closes. If the key has
                    // no matching SKU, getSkuUuid yields "" and the dialog also closes. On a
                    // match, the dialog stays open and the listener is called.
                    String skuUuid = makeSkuUuidKey(selList);
                    if (!TextUtils.isEmpty(skuUuid)) {
                        skuUuid = getSkuUuid(skuUuid);
                    }
                    if (!TextUtils.isEmpty(skuUuid)) {
                        skuSureListener.onSkuSureClickListerner(num, skuUuid,mUuId);
                    } else {
                        mUiData.getBottomSheetDialog().dismiss();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else {
            VdsAgent.showDialog(mUiData.getBottomSheetDialog());
        }
    }

    /**
     * Appends each selected member name followed by ";" in the selection list's order. For
     * example, 红 then L gives "红;L;", which must equal a skuInfoMap key exactly. A null or empty
     * list gives "".
     */
    private String makeSkuUuidKey(List<ProductModel.AttributesEntity.AttributeMembersEntity> selList) {
        String skuValue = "";
        if (selList != null && selList.size() != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity : selList) {
                stringBuffer.append(attributeMembersEntity.getName());
                stringBuffer.append(";");
            }
            skuValue = stringBuffer.toString();
        }
        return skuValue;
    }

    /**
     * Requires the dialog to have been built by showBottomSheetDialog first.
     */
    public void SkuDismiss() {
        mUiData.getBottomSheetDialog().dismiss();
    }
}
