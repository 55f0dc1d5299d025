/*
 * Wraps one store home section made of a name label and a nested list. The caller sets the name
 * and then installs an adapter for the nested list through the two setters.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;

public class StoreHomeBaseFirstMenuHolder extends RecycleHolder {


    private RecyclerView mFirstRecycler;
    private TextView mFirstMenuName;

    public StoreHomeBaseFirstMenuHolder(View view) {
        super(view);
        mFirstMenuName = (TextView) view.findViewById(R.id.store_home_base_first_menu_name);
        mFirstRecycler = (RecyclerView) view.findViewById(R.id.store_home_base_first_menu_recycle);
    }

    public void setFistMenuName(String name){
        mFirstMenuName.setText(name);
    }

    /**
     * Each call installs a fresh two-column vertical grid manager before the adapter. The manager
     * class's name suggests scrolling is handled by the outer list, not the nested one.
     */
    public void setFirstRecyclerAdapter(Context context,BaseRecycleAdapter adapter){
        // The grid has a span count of 2 columns, vertical orientation and no reversed layout, so
        // items fill left to right, top to bottom.
        mFirstRecycler.setLayoutManager(new NoScrollGridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
        mFirstRecycler.setAdapter(adapter);
    }
}
