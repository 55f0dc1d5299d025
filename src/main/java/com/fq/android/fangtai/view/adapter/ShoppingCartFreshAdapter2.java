/*
 * Shows a flat list of ShoppingCartModel2 rows as a shopping cart, with three layouts: shop title
 * rows, product rows and total/pay rows. The row's type string picks the layout, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the codes 1, 2 and 3. The
 * adapter only reads datas and never changes it. Each user action is posted as a Message to the
 * static ShoppingFreshFragment.mhandler. Its 'what' code names the action, arg1 usually holds the
 * adapter position, and obj holds the item type, product UUID or new quantity.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.frgmt.ShoppingFreshFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFreshAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * shares that list with its owner; getItemCount treats a null list as empty.
     */
    private List<ShoppingCartModel2> datas = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public ShoppingCartFreshAdapter2(Context context, List<ShoppingCartModel2> titles) {
        this.datas = titles;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the type string to a view type: "Item" gives 1 (product), "BT" gives 2 (title) and
        // "JS" gives 3 (pay). Any other string falls back to 1, so an unknown type is drawn as a
        // product row. A null type throws here, because equals is called on it.
        if (this.datas.get(position).getType().equals("Item")) {
            return 1;
        } else if (this.datas.get(position).getType().equals("BT")) {
            return 2;
        } else if (this.datas.get((position)).getType().equals("JS")) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 3, and any value other than 1 or 2, inflates the pay row.
        if (viewType == 1) {
            return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_shoppingcart, viewGroup, false));
        } else if (viewType == 2) {
            return new TitleViewHolder(mLayoutInflater.inflate(R.layout.item_shoppincart_title, viewGroup, false));
        } else {
            return new PayViewHolder(mLayoutInflater.inflate(R.layout.item_shoppingcart_pay, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Product row: the texts, quantity buttons, selection toggle and edit layout are all set
        // from datas.get(position).
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).name_textview.setText(String.valueOf(datas.get(position).getProduct_name()));
            ((ItemViewHolder) viewHolder).tag_textview.setText(String.valueOf(datas.get(position).getDescription()));
            ((ItemViewHolder) viewHolder).price_textview.setText("￥" + datas.get(position).getPrice());
            ((ItemViewHolder) viewHolder).number_textview.setText("X" + datas.get(position).getNumber());
            ((ItemViewHolder) viewHolder).count_textview.setText(String.valueOf(datas.get(position).getNumber()));
            ((ItemViewHolder) viewHolder).sku_name_textview.setText(String.valueOf(datas.get(position).getSkuname()));
            ((ItemViewHolder) viewHolder).alter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Tapping the alter area posts code 9, with the product UUID in obj and the
                    // row position in arg1.
                    Message message = new Message();
                    message.what = 9;
                    message.obj = datas.get(position).getProductUuid();
                    message.arg1 = position;
                    ShoppingFreshFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((ItemViewHolder) viewHolder).reduce_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // The quantity is read from the displayed text, not from the model, so each
                    // tap builds on the value the previous tap displayed. Example: the text "3"
                    // becomes count 2, which is shown and posted as obj "2" with code 8.
                    int count=Integer.parseInt(((ItemViewHolder) viewHolder).count_textview.getText().toString().trim());
                    // The floor is 1. At 1 the count is left as it is, no message is sent and a
                    // toast states the limit.
                    if (count>1){
                        count--;
                        ((ItemViewHolder) viewHolder).count_textview.setText(String.valueOf(count));
                        Message message = new Message();
                        message.what = 8;
                        message.obj =String.valueOf(count);
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    }else {
                        ToolsHelper.showInfo(context,"单件商品数量不能小于1");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((ItemViewHolder) viewHolder).add_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    int count=Integer.parseInt(((ItemViewHolder) viewHolder).count_textview.getText().toString().trim());
                    // The ceiling is 20. From 19 a tap shows 20 and posts code 8 with obj "20"; at
                    // 20 only the limit toast appears.
                    if (count<20){
                        count++;
                        ((ItemViewHolder) viewHolder).count_textview.setText(String.valueOf(count));
                        Message message = new Message();
                        message.what = 8;
                        message.obj =String.valueOf(count);
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    }else{
                        ToolsHelper.showInfo(context,"单件商品数量不能超过20");

                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ImageLoaderManager.getInstance().displayImage(datas.get(position).getImg_url(), ((ItemViewHolder) viewHolder).img);
            ((ItemViewHolder) viewHolder).toggleButton.setOnCheckedChangeListener(null);
            if (datas.get(position).isChecked()) {
                ((ItemViewHolder) viewHolder).toggleButton.setChecked(true);
            } else {
                ((ItemViewHolder) viewHolder).toggleButton.setChecked(false);
            }
            ((ItemViewHolder) viewHolder).toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // Checking posts code 6 and unchecking posts code 7, both with the item type
                    // in obj and the position in arg1.
                    if (isChecked) {
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 6;
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 7;
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    }
                }
            });
            // In edit status the row hides shop_layout and shows edit_layout; otherwise it does
            // the reverse, so exactly one of the two is visible.
            if (datas.get(position).is_edit_status()) {
                ((ItemViewHolder) viewHolder).shop_layout.setVisibility(View.GONE);
                ((ItemViewHolder) viewHolder).edit_layout.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) viewHolder).shop_layout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) viewHolder).edit_layout.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof PayViewHolder) {
            // An empty total string is shown as "￥0". A null total throws here, because equals is
            // called on it.
            if (datas.get(position).getTotal_price().equals("")) {
                ((PayViewHolder) viewHolder).total_textview.setText("￥0");
            } else {
                ((PayViewHolder) viewHolder).total_textview.setText("￥" + datas.get(position).getTotal_price());
            }

            // The label carries the mode: in edit status it reads 删除 (delete), otherwise 结算
            // (checkout). The click handler branches on this label text, not on the model flag.
            if (datas.get(position).is_edit_status()) {
                ((PayViewHolder) viewHolder).pay_textview.setText("删除");
            } else {
                ((PayViewHolder) viewHolder).pay_textview.setText("结算");
            }
            ((PayViewHolder) viewHolder).pay_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // The delete branch shows a toast, then posts code 5 with the item type and
                    // the position.
                    if (((PayViewHolder) viewHolder).pay_textview.getText().toString().trim().equals("删除")) {
                        ToolsHelper.showInfo(context, "删除");
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 5;
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);

                    } else if (((PayViewHolder) viewHolder).pay_textview.getText().toString().trim().equals("结算")) {
                        // The checkout branch posts code 11 with a Bundle that carries the row's
                        // shop UUID and the displayed total minus the currency sign. For example,
                        // "￥128.5" becomes "128.5" and "￥0" becomes "0".
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        String ShopUuid = datas.get(position).getShopuuid();
                        LogHelper.i("结算AAA:" + ((PayViewHolder) viewHolder).total_textview.getText().toString().trim());
                        Bundle bundle = new Bundle();
                        bundle.putString("ShopUuid", ShopUuid);
                        bundle.putString("TotalPrice", ((PayViewHolder) viewHolder).total_textview.getText().toString().trim().replace("￥", ""));
                        message.what = 11;
                        message.arg1 = position;
                        message.setData(bundle);

                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).shopname_textview.setText(datas.get(position).getProduct_name());
            ((TitleViewHolder) viewHolder).edit_togglebutton.setOnCheckedChangeListener(null);
            ((TitleViewHolder) viewHolder).togglebutton.setOnCheckedChangeListener(null);
            if (datas.get(position).is_edit_status()) {
                ((TitleViewHolder) viewHolder).edit_togglebutton.setChecked(true);
            } else {
                ((TitleViewHolder) viewHolder).edit_togglebutton.setChecked(false);
            }

            if (datas.get(position).isChecked()) {
                ((TitleViewHolder) viewHolder).togglebutton.setChecked(true);


            } else {
                ((TitleViewHolder) viewHolder).togglebutton.setChecked(false);
            }
            ((TitleViewHolder) viewHolder).edit_togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // The edit toggle posts code 3 when switched on and code 4 when switched off,
                    // each with the item type and the position.
                    if (isChecked) {
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 3;
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 4;
                        message.arg1 = position;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    }

                }
            });
            ((TitleViewHolder) viewHolder).togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // The selection toggle posts code 1 when checked and code 2 when unchecked.
                    // arg1 is not set here, so it stays 0, and only the item type in obj
                    // identifies the row.
                    if (isChecked) {
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 1;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.obj = datas.get(position).getItem_type();
                        message.what = 2;
                        ShoppingFreshFragment.mhandler.sendMessage(message);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Holder for a shop title row; its views are looked up once, when the holder is created.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        ToggleButton togglebutton;
        TextView shopname_textview;
        ToggleButton edit_togglebutton;

        public TitleViewHolder(View itemView) {
            super(itemView);
            togglebutton = (ToggleButton) itemView.findViewById(R.id.togglebutton);
            shopname_textview = (TextView) itemView.findViewById(R.id.shopname_textview);
            edit_togglebutton = (ToggleButton) itemView.findViewById(R.id.edit_togglebutton);
        }
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        TextView total_textview;
        TextView pay_textview;

        public PayViewHolder(View itemView) {
            super(itemView);
            total_textview = (TextView) itemView.findViewById(R.id.total_textview);
            pay_textview = (TextView) itemView.findViewById(R.id.pay_textview);
        }
    }

    /**
     * Holder for a product row. Its toggleButton is found by the id togglebutton, the same id the
     * title row uses, but inside its own layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img, reduce_imageview, add_imageview;
        TextView sku_name_textview, count_textview, name_textview, tag_textview, price_textview, number_textview;
        ToggleButton toggleButton;
        LinearLayout shop_layout;
        RelativeLayout edit_layout, alter_layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            reduce_imageview = (ImageView) itemView.findViewById(R.id.reduce_imageview);
            add_imageview = (ImageView) itemView.findViewById(R.id.add_imageview);

            sku_name_textview = (TextView) itemView.findViewById(R.id.sku_name_textview);
            count_textview = (TextView) itemView.findViewById(R.id.count_textview);
            name_textview = (TextView) itemView.findViewById(R.id.name_textview);
            tag_textview = (TextView) itemView.findViewById(R.id.tag_textview);
            price_textview = (TextView) itemView.findViewById(R.id.price_textview);
            number_textview = (TextView) itemView.findViewById(R.id.number_textview);
            toggleButton = (ToggleButton) itemView.findViewById(R.id.togglebutton);
            shop_layout = (LinearLayout) itemView.findViewById(R.id.shop_layout);
            edit_layout = (RelativeLayout) itemView.findViewById(R.id.edit_layout);
            alter_layout = (RelativeLayout) itemView.findViewById(R.id.alter_layout);

        }
    }


}
