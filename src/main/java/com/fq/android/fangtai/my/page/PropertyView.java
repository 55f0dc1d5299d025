/*
 * Builds the "my assets" page, which shows the user's score as text and opens ShopActivity when
 * the shop row is tapped.
 */
package com.fq.android.fangtai.my.page;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopActivity;
import com.fq.fangtai.entity.User;

/**
 * 我的资产
 *
 */
public class PropertyView {

    private Context mContext;

    private TextView mScore;
    private LinearLayout mLayoutGoShop;

    private LinearLayout mView;

    /** getView
     * */
    public View getView(){

        return mView;
    }

    /** 构造
     * */
    public PropertyView(Context context){

        this.mContext = context;

        // Inflated without a parent; the root must be a LinearLayout or the cast throws.
        mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.page_my_property,null);
        mScore = (TextView) mView.findViewById(R.id.tv_my_property_score);
        // The score is read once, so later changes appear only in a new PropertyView; appending ""
        // makes a String, so an int score isn't taken as a resource id.
        mScore.setText(User.getInstance().getScore() + "");

        mLayoutGoShop = (LinearLayout) mView.findViewById(R.id.ll_page_my_property_go_shop);
        mLayoutGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //立即兑换
                Intent intent = new Intent(mContext, ShopActivity.class);
                // Starts the shop directly from mContext; no extras are passed.
                mContext.startActivity(intent);
            }
        });
    }
}
