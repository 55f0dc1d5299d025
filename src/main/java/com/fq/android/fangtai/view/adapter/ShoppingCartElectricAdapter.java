/*
 * Shows a shopping cart as one flat RecyclerView list in which each ShoppingCartModel2 row is a
 * shop title, a product item or a pay footer, chosen by its type string. getItemViewType maps that
 * string to a view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it from the same list and wires its controls. The adapter never writes to datas. Each tap
 * or toggle becomes an android.os.Message with a what code, usually the row position in arg1, and
 * a value in obj. It is sent to the static handler ShoppingElectricFragment.mhandler, which must
 * exist before any control is used.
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
import com.fq.android.fangtai.view.frgmt.ShoppingElectricFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartElectricAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Rows in display order. The constructor replaces this initial list with the caller's list, so
     * the two share one list and the caller must notify the adapter after changing it.
     */
    private List<ShoppingCartModel2> datas = new ArrayList<ShoppingCartModel2>();
    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the given list by reference and creates one LayoutInflater from the context for every
     * onCreateViewHolder call. The context is also kept for the toasts shown by the click
     * handlers.
     */
    public ShoppingCartElectricAdapter(Context context,List<ShoppingCartModel2> titles){
        this.datas=titles;
        this.context=context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Maps the row's type string to a view type: "Item" gives 1, "BT" gives 2 and "JS" gives 3.
     * Any other string falls back to 1, so an unknown row is drawn as a product item. equals is
     * called on getType(), so every row needs a non-null type.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if(datas.get(position).getType().equals("Item")){
            type=1;
        }else if(datas.get(position).getType().equals("BT")){
            type=2;
        }else if(datas.get(position).getType().equals("JS")){
            type=3;
        }else{
            type=1;
        }
        return type;
    }

    /**
     * Inflates the layout for the view type from getItemViewType: 1 is a product item, 2 is a shop
     * title, and any other value (3 in practice) is a pay footer. attachToRoot is false so the
     * RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1){
            ItemViewHolder viewHolder = new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_shoppingcart, parent, false));
            return viewHolder;
        }else if(viewType==2){
            TitleViewHolder viewHolder= new TitleViewHolder(mLayoutInflater.inflate(R.layout.item_shoppincart_title,parent,false));
            return viewHolder;
        }else{
            PayViewHolder viewHolder = new PayViewHolder(mLayoutInflater.inflate(R.layout.item_shoppingcart_pay,parent,false));
            return viewHolder;
        }

    }

    /**
     * Fills a holder by its class and installs fresh listeners, replacing those of the row the
     * recycled holder showed before. Codes sent: 1/2 for the title check toggle on/off and 3/4 for
     * the title edit toggle on/off. The footer sends 5 for delete and 11 for settle. An item sends
     * 6/7 for its check toggle, 8 for a new count and 9 for a tap on the alter area.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Product row. count_textview holds the plain count that the buttons below edit, while
        // number_textview shows the same getNumber() value 3 as "X3".
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder) holder).name_textview.setText(String.valueOf(datas.get(position).getProduct_name()));
            ((ItemViewHolder) holder).tag_textview.setText(String.valueOf(datas.get(position).getDescription()));
            ((ItemViewHolder) holder).price_textview.setText("￥"+datas.get(position).getPrice());
            ((ItemViewHolder) holder).number_textview.setText("X"+datas.get(position).getNumber());
            ((ItemViewHolder) holder).count_textview.setText(String.valueOf(datas.get(position).getNumber()));
            ((ItemViewHolder) holder).sku_name_textview.setText(String.valueOf(datas.get(position).getSkuname()));
            ((ItemViewHolder) holder).alter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // Code 9 carries the product's uuid in obj and the row in arg1. All further
                    // handling is left to the handler.
                    Message message = new Message();
                    message.what=9;
                    message.obj=datas.get(position).getProductUuid();
                    message.arg1=position;
                    ShoppingElectricFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((ItemViewHolder) holder).reduce_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // The count is read back from the text shown, not from datas, so the text must
                    // hold a plain integer, as written by String.valueOf(getNumber()); otherwise
                    // parseInt throws NumberFormatException. Example: "3" becomes "2", is shown at
                    // once and is sent as the String "2" with what=8.
                    // At 1 the count stays and a toast is shown.
                    int count = Integer.parseInt(((ItemViewHolder) holder).count_textview.getText().toString().trim());
                    if(count<=1){
                        ToolsHelper.showInfo(context,"单件商品数量不能小于1");
                        // Exit is called before the early return so that each onClickEventEnter
                        // stays paired with an exit.
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    count--;
                    ((ItemViewHolder) holder).count_textview.setText(String.valueOf(count));
                    Message message = new Message();
                    message.what=8;
                    message.obj=String.valueOf(count);
                    message.arg1=position;
                    ShoppingElectricFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((ItemViewHolder) holder).add_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // Same path as the reduce button but upward: "3" becomes "4", is shown at once
                    // and is sent as the String "4" with code 8.
                    int count = Integer.parseInt(((ItemViewHolder) holder).count_textview.getText().toString().trim());
                    count++;
                    ((ItemViewHolder) holder).count_textview.setText(String.valueOf(count));
                    Message message = new Message();
                    message.what=8;
                    message.obj=String.valueOf(count);
                    message.arg1=position;
                    ShoppingElectricFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Loads the row's img_url into the recycled ImageView on every bind.
            ImageLoaderManager.getInstance().displayImage(datas.get(position).getImg_url(), ((ItemViewHolder) holder).img);

            ((ItemViewHolder) holder).toggleButton.setOnCheckedChangeListener(null);
            // The listener was removed just above so that setting the recycled button's state here
            // does not fire the previous row's listener and send a spurious code 6 or 7.
            if(datas.get(position).isChecked()){
                ((ItemViewHolder) holder).toggleButton.setChecked(true);
            }else{
                ((ItemViewHolder) holder).toggleButton.setChecked(false);
            }
            ((ItemViewHolder) holder).toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    VdsAgent.onCheckedChanged(this, compoundButton, b);
                    // b is the new checked state: true sends 6 and false sends 7, each with the
                    // row's item_type in obj and the position in arg1.
                    if(b){
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=6;
                        message.arg1=position;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }
                    else{
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=7;
                        message.arg1=position;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }
                }
            });



            // The edit flag makes exactly one of the two layouts visible: shop_layout in normal
            // mode and edit_layout in edit mode.
            if(datas.get(position).is_edit_status()){
                ((ItemViewHolder) holder).shop_layout.setVisibility(View.GONE);
                ((ItemViewHolder) holder).edit_layout.setVisibility(View.VISIBLE);
            }else{
                ((ItemViewHolder) holder).shop_layout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).edit_layout.setVisibility(View.GONE);

            }

        }else if(holder instanceof PayViewHolder){
            // An empty total is shown as "￥0". Any other string is shown after the yen sign as
            // given, so "128.5" becomes "￥128.5". equals is called on getTotal_price(), so it must
            // not be null.
            if(datas.get(position).getTotal_price().equals("")){
                ((PayViewHolder) holder).total_textview.setText("￥0");
            }else{
                ((PayViewHolder) holder).total_textview.setText("￥"+datas.get(position).getTotal_price());
            }
            // The label set here from the row's edit flag is what the click handler below tests to
            // choose between delete and settle.
            if(datas.get(position).is_edit_status()){
                ((PayViewHolder) holder).pay_textview.setText("删除");
            }else{
                ((PayViewHolder) holder).pay_textview.setText("结算");
            }

            /**
             * 结算或者删除
             */
            ((PayViewHolder) holder).pay_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // The branch is chosen from the label text, not from datas, so whatever bind
                    // wrote decides. A label matching neither string sends nothing.
                    if(((PayViewHolder) holder).pay_textview.getText().toString().trim().equals("删除")){
                        ToolsHelper.showInfo(context,"删除");

                        // Code 5 carries the row's item_type in obj and the position in arg1.
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=5;
                        message.arg1=position;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }
                    else if(((PayViewHolder) holder).pay_textview.getText().toString().trim().equals("结算")){
                        // Code 11 carries its values in a Bundle. ShopUuid comes from the row, and
                        // TotalPrice is read back from the shown total with the yen sign removed:
                        // "￥128.5" gives "128.5" and an empty total, shown as "￥0", gives "0".
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        String shopuuid=datas.get(position).getShopuuid();
                        LogHelper.i("结算AAA:"+((PayViewHolder) holder).total_textview.getText().toString().trim());
                        Bundle bundle = new Bundle();
                        bundle.putString("ShopUuid",shopuuid);
                        bundle.putString("TotalPrice",((PayViewHolder) holder).total_textview.getText().toString().trim().replace("￥",""));
                        message.what=11;
                        message.arg1=position;
                        message.setData(bundle);
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }
                    NBSEventTraceEngine.onClickEventExit();
            }
            });


        }else if(holder instanceof TitleViewHolder){
            ((TitleViewHolder) holder).shopname_textview.setText(datas.get(position).getProduct_name());
            ((TitleViewHolder) holder).edit_togglebutton.setOnCheckedChangeListener(null);
            ((TitleViewHolder) holder).togglebutton.setOnCheckedChangeListener(null);
            // Both toggles had their listeners removed just above, so restoring their states here
            // for a recycled holder sends no code 1 to 4.
            if(datas.get(position).is_edit_status()){
                ((TitleViewHolder) holder).edit_togglebutton.setChecked(true);
            }else{
                ((TitleViewHolder) holder).edit_togglebutton.setChecked(false);
            }

            if(datas.get(position).isChecked()){
                ((TitleViewHolder) holder).togglebutton.setChecked(true);
            }else{
                ((TitleViewHolder) holder).togglebutton.setChecked(false);
            }


            ((TitleViewHolder) holder).edit_togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    VdsAgent.onCheckedChanged(this, compoundButton, b);
                    // The edit toggle sends 3 when turned on and 4 when turned off, with item_type
                    // in obj and the position in arg1.
                    if(b){
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=3;
                        message.arg1=position;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }else{
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=4;
                        message.arg1=position;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }
                }
            });
            ((TitleViewHolder) holder).togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    VdsAgent.onCheckedChanged(this, compoundButton, b);
                    // Codes 1 and 2 set no arg1, so it stays at Message's default of 0, and the
                    // handler receives only the row's item_type in obj.
                    if(b){
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=1;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }else{
                        Message message = new Message();
                        message.obj=datas.get(position).getItem_type();
                        message.what=2;
                        ShoppingElectricFragment.mhandler.sendMessage(message);
                    }

                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return datas == null? 0:datas.size();
    }

    /**
     * Holder for a shop title row. togglebutton drives codes 1/2 and edit_togglebutton drives
     * codes 3/4 in onBindViewHolder.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder{
        ToggleButton togglebutton,edit_togglebutton;
        TextView shopname_textview;
        public TitleViewHolder(View itemView) {
            super(itemView);
            togglebutton = (ToggleButton) itemView.findViewById(R.id.togglebutton);
            shopname_textview = (TextView) itemView.findViewById(R.id.shopname_textview);
            edit_togglebutton = (ToggleButton) itemView.findViewById(R.id.edit_togglebutton);
        }
    }
    /**
     * Holder for a product row. Its views are looked up once here so each bind reuses them.
     * toggleButton shares the id R.id.togglebutton with the title's toggle, which works because
     * each holder searches only its own inflated layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        ImageView img,reduce_imageview,add_imageview;
        TextView name_textview,tag_textview,price_textview,count_textview,number_textview,sku_name_textview;
        ToggleButton toggleButton;
        LinearLayout shop_layout;
        RelativeLayout edit_layout,alter_layout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            img =  (ImageView) itemView.findViewById(R.id.img);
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
            edit_layout= (RelativeLayout) itemView.findViewById(R.id.edit_layout);
            alter_layout = (RelativeLayout) itemView.findViewById(R.id.alter_layout);

        }
    }
    /**
     * Holder for the pay footer. total_textview shows the total after a yen sign, and pay_textview
     * is the delete or settle label that its click handler reads.
     */
    public static class PayViewHolder extends RecyclerView.ViewHolder{
        TextView total_textview,pay_textview;
        public PayViewHolder(View itemView) {
            super(itemView);
            total_textview = (TextView) itemView.findViewById(R.id.total_textview);
            pay_textview = (TextView) itemView.findViewById(R.id.pay_textview);
        }
    }
}
