/*
 * Shows one row per city with its name and a nested, non-scrolling list of that city's shop names
 * built by ShopItemAdapter. Tapping the city header or any shop under it posts the same Message to
 * the static handler CollegeSiteListActivity2.mhandler: what 1, with the city's name and code in a
 * Bundle. The receiver therefore learns only which city was chosen, not which shop. That static
 * handler has to be set before any row is tapped.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShopCityModel;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.view.CollegeSiteListActivity2;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Adapter for the city list, each city holding a nested list of shops.
 */
public class ShopCityAdapter<T extends ShopCityModel> extends CommonAdapter<T> {
    /**
     * Kept for building each row's layout manager and nested adapter, since the super constructor
     * takes only the layout and the data.
     */
    private Context mcontext;
    /**
     * Reassigned on every convert call, so it refers to the nested adapter of the row bound most
     * recently; its item listener is attached right after assignment, before another bind can
     * replace it.
     */
    private ShopItemAdapter adapter;
    public ShopCityAdapter(Context context, List<T> datas) {
        super(R.layout.item_shop_store, datas);
        mcontext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        TextView city_textview = holder.getView(R.id.city_textview);
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        RelativeLayout city_layout = holder.getView(R.id.city_layout);
        city_textview.setText(item.getCityname());
        // A fresh layout manager and nested adapter are made on each bind because a recycled row
        // may now show a different city's shops.
        recyclerview.setLayoutManager(new NoScrollLinearLayoutManager(mcontext));
        adapter = new ShopItemAdapter(mcontext, item.getDatas());
        recyclerview.setAdapter(adapter);
        city_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The trace enter and exit calls bracket the handler body so the analytics hooks
                // record this click.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                LogHelper.i("c11111111111111111");
                // Bundle keys CityName and CityCode carry the city; the shop list plays no part in
                // this message.
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("CityName", item.getCityname());
                bundle.putString("CityCode", item.getCitycode());
                msg.setData(bundle);
                CollegeSiteListActivity2.mhandler.sendMessage(msg);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The shop's position and id are ignored: a shop tap sends the same what 1 message, with
        // the same city name and code, as a header tap.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);
                LogHelper.i("c222222222222222");
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("CityName", item.getCityname());
                bundle.putString("CityCode", item.getCitycode());
                msg.setData(bundle);
                CollegeSiteListActivity2.mhandler.sendMessage(msg);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

}
