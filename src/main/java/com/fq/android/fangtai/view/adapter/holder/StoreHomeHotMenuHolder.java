/*
 * Wraps one hot item in the store home default list. The name and price are set through setters,
 * and the image view is handed out for the caller to load.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class StoreHomeHotMenuHolder extends RecycleHolder {

    private TextView mHotName,mHotPrice;
    private ImageView mHotIv;

    public StoreHomeHotMenuHolder(View view) {
        super(view);
        mHotName = (TextView) view.findViewById(R.id.store_home_def_hot_item_name);

        mHotPrice = (TextView) view.findViewById(R.id.store_home_def_hot_item_price);

        mHotIv = (ImageView) view.findViewById(R.id.store_home_def_hot_item_iv);
    }

    public void setHotName(String name){
        mHotName.setText(name);
    }

    public void setHotPrice(String price){
        mHotPrice.setText(price);
    }

    /**
     * Returns the image view so the caller can load a picture into it; the holder never loads one
     * itself.
     */
    public ImageView getHotIv(){
        return mHotIv;
    }
}
