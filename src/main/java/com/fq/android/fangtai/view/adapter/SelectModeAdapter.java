/*
 * Lays out a row of radio buttons for choosing a mode, sized so that about four fit across the
 * screen. Only the button whose item value equals curMode is checked. convert measures the button,
 * works out the side padding and item width, sets the text and checked state, and attaches a click
 * handler. The handler updates curMode and curPosition, notifies the base class and redraws every
 * row, so the checked state moves to the tapped button.
 */
package com.fq.android.fangtai.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SelectModeAdapter extends CommonAdapter<ImageTextBean> {

    /**
     * Position of the last tapped item; it stays 0 until a click happens.
     */
    private int curPosition=0;
    /**
     * When true, labels of four or more characters are split onto two lines by getText.
     */
    private boolean isWrap=true;
    /**
     * Mode value whose item is drawn checked; it starts as the constructor's value and changes on
     * each click.
     */
    private int curMode;

    /**
     * Screen width in pixels, read once in the second constructor.
     */
    private int mWidth;

    public SelectModeAdapter(@LayoutRes int layoutResId, List<ImageTextBean> data) {
        super(layoutResId, data);
    }

    public SelectModeAdapter(List<ImageTextBean> datas, int curMode) {
        super(R.layout.view_radiobutton, datas);
        this.curMode=curMode;
        mWidth = ScreenUtils.getScreenWidth(MyApplication.getApp());
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ImageTextBean imageTextBean, final int position) {
        View item=holder.getView(R.id.item_radiobutton);
        RadioButton radioButton=holder.getView(R.id.more_mode_radio);
        // A width spec of UNSPECIFIED with size 0, and a height of 0, which is also UNSPECIFIED,
        // let the button report its natural size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h =0;
        radioButton.measure(w, h);
        int radioWidth = radioButton.getMeasuredWidth();
        // With a 1080px screen and 200px buttons, padding is (1080 - 800) / 10 = 28.
        int padding = (mWidth - radioWidth*4) / 10;
        LinearLayout.LayoutParams lp;
        // With those numbers each item is (1080 - 56) / 4 = 256px wide. When there are more than
        // four items, the integer width is scaled by 0.97 and truncated: 256 * 0.97 = 248.32 gives
        // 248.
        if (getItemCount()<=4){
            lp =
                    new LinearLayout.LayoutParams((mWidth - padding *2)/4, LinearLayout.LayoutParams.WRAP_CONTENT);
        }else {
            lp =
                    new LinearLayout.LayoutParams((int)((mWidth - padding *2)/4*.97), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Only the first item gets the left padding and only the last gets the right padding. With
        // a single item, position 0 matches first, so it gets the left margin only.
        if (position==0) {
            lp.setMargins(padding, 0, 0, 0);
        } else if (position==getItemCount()-1){
            lp.setMargins(0, 0, padding, 0);
        }
        item.setLayoutParams(lp);
        if (isWrap) radioButton.setText(getText(imageTextBean.getText()));
        else radioButton.setText(imageTextBean.getText());
        // The checked state comes solely from curMode, so a full redraw is enough to uncheck the
        // previously chosen button.
        if (imageTextBean.getMsgInt()==curMode){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The mode is saved before onItemClick runs, so a listener that calls getCurMode
                // already sees the new value.
                curMode = imageTextBean.getMsgInt();
                curPosition=position;
                onItemClick(v, position, 0);
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Labels of four or more characters are broken after the second character, so "ABCDEF" becomes
     * "AB\nCDEF"; shorter labels are returned unchanged.
     */
    private String getText(String st){
        String  str=st;
        if (str.length()>=4){
            str=str.substring(0,2) + "\n" + str.substring(2, str.length());
        }
        return str;
    }

    public int getCurMode() {
        return curMode;
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep their text until
     * they are redrawn.
     */
    public void setWrap(boolean wrap) {
        isWrap = wrap;
    }

}
