/*
 * Lays out a row of mode radio buttons sized from the screen width. It checks the button whose
 * number equals the current mode and dims the buttons that cannot be selected. A click on a
 * selectable button stores its mode and position, passes the click on through onItemClick, and
 * rebinds every row so the check moves to it. Callers read the choice back with getCurMode and
 * getCurPosition.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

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

public class C2SelectModeAdapter extends CommonAdapter<ImageTextBean> {
    private int mWidth;
    private int curPosition = 0;
    private int curMode = 0;
    private boolean isWrap=true;

    /**
     * This constructor leaves mWidth and curMode at 0; only the two-argument constructor sets
     * them.
     */
    public C2SelectModeAdapter(@LayoutRes int layoutResId, List<ImageTextBean> data) {
        super(layoutResId, data);
    }

    public C2SelectModeAdapter(List<ImageTextBean> datas,int curMode) {
        super(R.layout.layout_radiobutton, datas);
        this.curMode=curMode;
        this.mWidth= ScreenUtils.getScreenWidth(MyApplication.getApp());
    }

    @Override
    public void convert(RecyclerViewHolder baseViewHolder, final ImageTextBean imageTextBean, final int position) {
        final View item = baseViewHolder.getView(R.id.item_radiobutton);
        final RadioButton radioButton = baseViewHolder.getView(R.id.more_mode_radio);
        // Unspecified specs let the button measure its natural width, and the spacing below is
        // based on that width.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        radioButton.measure(w, h);
        int itemw = radioButton.getMeasuredWidth();
        // m is a tenth of the space left after four buttons, e.g. screen 1080 and button 200 give
        // m = (1080 - 800) / 10 = 28.
        int m = (mWidth - itemw*4)/10;
        LinearLayout.LayoutParams layoutParams;
        // Fewer than four items split the width into thirds, otherwise into quarters; with m = 28
        // that is (1080 - 56) / 3 = 341 or (1080 - 56) / 4 = 256.
        if(getItemCount()<4) {
            layoutParams =new LinearLayout.LayoutParams((mWidth-m*2)/3, LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams =new LinearLayout.LayoutParams((mWidth-m*2)/4, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Only the first item gets a left margin and only the last a right one; with a single item
        // the first branch wins, so it gets no right margin.
        if(position==0) {
            layoutParams.setMargins(m, 0, 0, 0);
        }else if(position==getItemCount()-1){
            layoutParams.setMargins(0, 0, m, 0);
        }

        item.setLayoutParams(layoutParams);
        radioButton.setText(imageTextBean.getText());
        if (imageTextBean.getMsgInt() == curMode) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        if(!imageTextBean.getSelectAble()){
            radioButton.setAlpha(0.2f);
        }else{
            radioButton.setAlpha(1f);
        }
        radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // The trace engine enter call is matched by an exit call on both return paths
                // below.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // A radio button checks itself when clicked, so an unselectable item is unchecked
                // again and curMode stays unchanged.
                if(!imageTextBean.getSelectAble()){
                    radioButton.setChecked(false);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                curMode=imageTextBean.getMsgInt();
                curPosition = position;
                onItemClick(v,position,0);
                // Rebinding every row is what unchecks the button chosen before.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Text of four or more characters is split after its second character, e.g. "abcd" becomes
     * "ab" and "cd" on two lines; shorter text is returned as is.
     */
    private String getText(String text){
        String name=text;
        if(text.length()>=4){
            name =text.substring(0,2)+"\n"+text.substring(2,text.length());
        }
        return name;
    }

    public int getCurMode(){
        return curMode;
    }

    public int getCurPosition(){
        return curPosition;
    }

    public void setWrap(boolean wrap){
        isWrap=wrap;
    }
}
