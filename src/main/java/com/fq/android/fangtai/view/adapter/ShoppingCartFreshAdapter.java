/*
 * Binds each shop of a cart to a row holding the shop name and a nested list of its items. On
 * every bind, convert gives the row's RecyclerView a NoScrollLinearLayoutManager, builds a new
 * OrderFreshItemAdapter on the shop's getMdatas() list and attaches it. The divider is added only
 * the first time a view is bound.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoopingCartItemModel;
import com.fq.android.fangtai.data.ShoppingCartFreshModel;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.utils.DividerItemDecoration;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;

import java.util.List;

public class ShoppingCartFreshAdapter<T extends ShoppingCartFreshModel> extends CommonAdapter<T>{
    private Context mcontext;
    /**
     * Static, so it holds only the item adapter of the row bound most recently; each convert call
     * overwrites it.
     */
    public static OrderFreshItemAdapter adapter;
    public ShoppingCartFreshAdapter(Context context, List<T> data){
        super(R.layout.item_shoppingcart_fresh,data);
        mcontext=context;
    }

    @Override
    public void convert(RecyclerViewHolder holder , T item , int position){
        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new NoScrollLinearLayoutManager(mcontext));
        TextView type_textview = (TextView) holder.getView(R.id.type_textview);
        type_textview.setText(item.getShopname());
        adapter = new OrderFreshItemAdapter(mcontext,item.getMdatas());
        // Logs each item's checked flag and price. Every element of getMdatas() must be a
        // ShoopingCartItemModel, or the cast throws ClassCastException.
        for(int i=0;i<item.getMdatas().size();i++){
            LogHelper.i("AAA:"+((ShoopingCartItemModel) item.getMdatas().get(i)).isChecked()+"   "+((ShoopingCartItemModel) item.getMdatas().get(i)).getPrice());
        }
        // The tag marks a view that already has the divider, so rebinding a recycled row does not
        // add a second decoration on top of the first.
        if(recyclerview.getTag(R.id.recyclerview)==null){
            recyclerview.addItemDecoration(new DividerItemDecoration(mcontext, 2,1,mcontext.getResources().getColor(R.color.search_devider)));
            recyclerview.setTag(R.id.recyclerview, Boolean.TRUE);
        }
        recyclerview.setAdapter(adapter);
        adapter.setData(item.getMdatas());
        adapter.notifyDataSetChanged();
    }

}
