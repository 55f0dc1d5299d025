/*
 * Renders a shopping cart list with three kinds of row, chosen from each model's type string: shop
 * title rows, product rows and per-shop pay rows. User actions on a row (toggling selection or
 * edit mode, changing a quantity, tapping alter, deleting or checking out) are not applied here.
 * Each is posted as a Message to the static handler of ShoppingDailyFragment, with a payload in
 * obj or a Bundle and, for most codes, the row position in arg1. The adapter only reads the list
 * it was given, so the fragment must update that list and notify the adapter before changes show.
 * Toggle listeners are detached before each rebind so that restoring a recycled button's state
 * posts no message.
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
import com.fq.android.fangtai.view.frgmt.ShoppingDailyFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartDailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so binds read whatever the
     * caller later puts in that list.
     */
    private List<ShoppingCartModel2> datas = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public ShoppingCartDailyAdapter(Context context, List<ShoppingCartModel2> titles) {
        this.datas = titles;
        this.context = context;
        // The inflater is taken from the given context once and reused for every row layout.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the model's type string to a view type: "Item" to 1, "BT" to 2, "JS" to 3, and any
        // other string back to 1, so an unrecognised entry is drawn as a product row; for example
        // "JS" fails the first two tests and yields 3.
        return datas.get(position).getType().equals("Item") ?
                1 : datas.get(position).getType().equals("BT") ?
                2 : datas.get(position).getType().equals("JS") ?
                3 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets a product holder and 2 a title holder; every other value, in practice 3,
        // gets a pay holder. Views are inflated against parent for layout params but not attached,
        // because RecyclerView attaches them itself.
        RecyclerView.ViewHolder holder = viewType == 1 ?
                new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_shoppingcart, parent, false)) :
                viewType == 2 ? new TitleViewHolder(mLayoutInflater.inflate(R.layout.item_shoppincart_title, parent, false)) :
                        new PayViewHolder(mLayoutInflater.inflate(R.layout.item_shoppingcart_pay, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder's class, not the view type, picks the branch, and each branch sets every
        // listener again because a recycled holder still carries those of its earlier row.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).name_textview.setText(String.valueOf(datas.get(position).getProduct_name()));
            ((ItemViewHolder) holder).tag_textview.setText(String.valueOf(datas.get(position).getDescription()));
            ((ItemViewHolder) holder).price_textview.setText("￥" + datas.get(position).getPrice());
            ((ItemViewHolder) holder).number_textview.setText("X" + datas.get(position).getNumber());
            ((ItemViewHolder) holder).count_textview.setText(String.valueOf(datas.get(position).getNumber()));
            ((ItemViewHolder) holder).sku_name_textview.setText(String.valueOf(datas.get(position).getSkuname()));

            ((ItemViewHolder) holder).alter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // Code 9 carries the product uuid in obj and the row position in arg1.
                    Message msg = new Message();
                    msg.what = 9;
                    msg.obj = datas.get(position).getProductUuid();
                    msg.arg1 = position;
                    ShoppingDailyFragment.mhandler.sendMessage(msg);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ((ItemViewHolder) holder).reduce_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // The quantity is read back from the count text, not the model, so repeated
                    // taps before a rebind build on each other; at 1 the test 1 - 1 > 0 fails, the
                    // count stays and a message says a single item cannot be fewer than 1.
                    int count = Integer.parseInt(((ItemViewHolder) holder).count_textview.getText().toString().trim());
                    if (count - 1 > 0) {
                        count = count - 1;
                        ((ItemViewHolder) holder).count_textview.setText(String.valueOf(count));
                        // Code 8 carries the new quantity as a string in obj; going from 3 to 2
                        // sends "2" with the row position in arg1.
                        Message msg = new Message();
                        msg.what = 8;
                        msg.obj = String.valueOf(count);
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    } else {
                        ToolsHelper.showInfo(context, "单件商品数量不能小于1");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((ItemViewHolder) holder).add_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    int count = Integer.parseInt(((ItemViewHolder) holder).count_textview.getText().toString().trim());
                    // The upper bound is 20: at 19 a tap shows 20 and posts code 8 with "20",
                    // while at 20 nothing changes and a message says a single item cannot exceed
                    // 20.
                    if (count < 20) {
                        count = count + 1;
                        ((ItemViewHolder) holder).count_textview.setText(String.valueOf(count));
                        Message msg = new Message();
                        msg.what = 8;
                        msg.obj = String.valueOf(count);
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    } else {
                        ToolsHelper.showInfo(context, "单件商品数量不能超过20");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // The product image URL is handed to the shared loader with this row's image view.
            ImageLoaderManager.getInstance().displayImage(datas.get(position).getImg_url(), ((ItemViewHolder) holder).img);
            // The listener from this holder's previous binding is removed before setChecked, so a
            // state change here is not reported; the new listener is attached below.
            ((ItemViewHolder) holder).toggleButton.setOnCheckedChangeListener(null);
            if (datas.get(position).isChecked()) {
                ((ItemViewHolder) holder).toggleButton.setChecked(true);
            } else {
                ((ItemViewHolder) holder).toggleButton.setChecked(false);
            }
            ((ItemViewHolder) holder).toggleButton.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // Checking posts code 6 and unchecking code 7, each with the model's item type
                    // in obj and the row position in arg1; updating the model's checked flag is
                    // left to the handler.
                    if (isChecked) {
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 6;
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 7;
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    }
                }
            });
            // In edit status the shopping panel is hidden and the edit panel shown, and the
            // reverse otherwise, so a rebind after the fragment flips the flag switches the row.
            if (datas.get(position).is_edit_status()) {
                ((ItemViewHolder) holder).shop_layout.setVisibility(View.GONE);
                ((ItemViewHolder) holder).edit_layout.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).shop_layout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).edit_layout.setVisibility(View.GONE);
            }

        } else if (holder instanceof PayViewHolder) {

            // An empty total string is shown as ￥0, and any other value is shown as is after the
            // yuan sign.
            if (datas.get(position).getTotal_price().equals("")) {
                ((PayViewHolder) holder).total_textview.setText("￥0");
            } else {
                ((PayViewHolder) holder).total_textview.setText("￥" + datas.get(position).getTotal_price());
            }
            // The label doubles as the mode: 删除 (delete) in edit status, 结算 (checkout) otherwise,
            // and the click handler below branches on this text rather than on the model.
            if (datas.get(position).is_edit_status()) {
                ((PayViewHolder) holder).pay_textview.setText("删除");
            } else {
                ((PayViewHolder) holder).pay_textview.setText("结算");
            }
            ((PayViewHolder) holder).pay_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);

                    // In delete mode a short message shows the label and code 5 is posted with the
                    // item type in obj and the position in arg1.
                    if (((PayViewHolder) holder).pay_textview.getText().toString().trim().equals("删除")) {
                        ToolsHelper.showInfo(context, "删除");
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 5;
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    } else if (((PayViewHolder) holder).pay_textview.getText().toString().trim().equals("结算")) {

                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        String shopuuid = datas.get(position).getShopuuid();

                        LogHelper.i("结算AAA:" + ((PayViewHolder) holder).total_textview.getText().toString().trim());

                        // The shop uuid and the shown total, minus the yuan sign, go into a Bundle
                        // under ShopUuid and TotalPrice; a total shown as "￥128.5" sends "128.5",
                        // and an empty total shown as "￥0" sends "0".
                        Bundle mBundle = new Bundle();
                        mBundle.putString("ShopUuid", shopuuid);
                        mBundle.putString("TotalPrice", ((PayViewHolder) holder).total_textview.getText().toString().trim().replace("￥", ""));
                        // Code 11 also carries the item type in obj and the position in arg1, next
                        // to the Bundle.
                        msg.what = 11;
                        msg.arg1 = position;
                        msg.setData(mBundle);
                        ShoppingDailyFragment.mhandler.sendMessage(msg);

                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).shopname_textview.setText(datas.get(position).getProduct_name());
            ((TitleViewHolder) holder).edit_togglebutton.setOnCheckedChangeListener(null);
            ((TitleViewHolder) holder).togglebutton.setOnCheckedChangeListener(null);
            // Both toggle listeners were cleared just above, so setting the edit and selection
            // toggles from the model here posts nothing.
            if (datas.get(position).is_edit_status()) {
                ((TitleViewHolder) holder).edit_togglebutton.setChecked(true);
            } else {
                ((TitleViewHolder) holder).edit_togglebutton.setChecked(false);
            }
            if (datas.get(position).isChecked()) {
                ((TitleViewHolder) holder).togglebutton.setChecked(true);
            } else {
                ((TitleViewHolder) holder).togglebutton.setChecked(false);
            }
            ((TitleViewHolder) holder).edit_togglebutton.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // Turning the edit toggle on posts code 3 and off posts code 4, each with the
                    // item type in obj and the row position in arg1.
                    if (isChecked) {
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 3;
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 4;
                        msg.arg1 = position;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    }
                }
            });
            ((TitleViewHolder) holder).togglebutton.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // The shop selection toggle posts code 1 when checked and 2 when unchecked
                    // with only the item type in obj; arg1 is not set, so it stays at the Message
                    // default of 0.
                    if (isChecked) {
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 1;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.obj = datas.get(position).getItem_type();
                        msg.what = 2;
                        ShoppingDailyFragment.mhandler.sendMessage(msg);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Holds a shop title row's name, selection toggle and edit toggle, looked up once per inflated
     * view.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        ToggleButton togglebutton, edit_togglebutton;
        TextView shopname_textview;

        public TitleViewHolder(View itemView) {
            super(itemView);
            togglebutton = (ToggleButton) itemView.findViewById(R.id.togglebutton);
            shopname_textview = (TextView) itemView.findViewById(R.id.shopname_textview);
            edit_togglebutton = (ToggleButton) itemView.findViewById(R.id.edit_togglebutton);
        }
    }

    /**
     * Holds the pay row's total text and the text acting as a button, whose label selects delete
     * or checkout.
     */
    public static class PayViewHolder extends RecyclerView.ViewHolder {
        TextView total_textview, pay_textview;

        public PayViewHolder(View itemView) {
            super(itemView);
            total_textview = (TextView) itemView.findViewById(R.id.total_textview);
            pay_textview = (TextView) itemView.findViewById(R.id.pay_textview);
        }
    }

    /**
     * Caches each view of a product row so binds need no lookups; shop_layout and edit_layout are
     * the two panels swapped by edit status.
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
            // This toggle uses the same id name as the title row's selection toggle, but is found
            // in the product layout.
            toggleButton = (ToggleButton) itemView.findViewById(R.id.togglebutton);
            shop_layout = (LinearLayout) itemView.findViewById(R.id.shop_layout);
            edit_layout = (RelativeLayout) itemView.findViewById(R.id.edit_layout);
            alter_layout = (RelativeLayout) itemView.findViewById(R.id.alter_layout);

        }
    }

}
