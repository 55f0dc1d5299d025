/*
 * Wraps one store home product cell and hides its views behind setters for name and price plus a
 * getter for the picture, which the caller loads itself.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class StoreHomeBaseTwoMenuHolder extends RecycleHolder {

    private ImageView storeHomeBaseItemIv;
    private TextView storeHomeBaseItemName;
    private TextView storeHomeBaseItemPrice;

    public StoreHomeBaseTwoMenuHolder(View view) {
        super(view);
        storeHomeBaseItemIv= (ImageView) view.findViewById(R.id.store_home_base_item_iv);
        storeHomeBaseItemName= (TextView) view.findViewById(R.id.store_home_base_item_name);
        storeHomeBaseItemPrice= (TextView) view.findViewById(R.id.store_home_base_item_price);
    }

    public void setName(String name){
        storeHomeBaseItemName.setText(name);
    }

    public void setPrice(String price){
        storeHomeBaseItemPrice.setText(price);
    }

    /**
     * Returns the image view so the caller can load a picture into it. The holder itself never
     * sets an image.
     */
    public ImageView getShowIcon(){
        return storeHomeBaseItemIv;
    }

}
