/*
 * Binds ImageTextBean items to rows with a toggle, a label and an optional message below, and
 * reports toggle taps through a ToggleListener given to setOnToggleListener. The adapter never
 * changes a bean's checked state; it only mirrors it on the button.
 */
package com.fq.android.fangtai.view.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

import java.util.List;

public class CheckBoxAdapter extends CommonAdapter<ImageTextBean> {

    /**
     * Null until setOnToggleListener is called; taps are ignored while it is null.
     */
    ToggleListener toggleListener;

    public CheckBoxAdapter(List<ImageTextBean> data) {
        super(R.layout.view_toggle, data);
    }

    /**
     * Allows another layout, which still needs the toggle_button, toggle_bottom, toggle_text and
     * toggle_bottom_text ids that convert looks up.
     */
    public CheckBoxAdapter(@LayoutRes int layoutId, List<ImageTextBean> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ImageTextBean imageTextBean, final int position) {

        ToggleButton toggleButton = holder.getView(R.id.toggle_button);
        final View bottomView = holder.getView(R.id.toggle_bottom);
        // Both branches are needed because rows are reused and would otherwise keep the previous
        // item's toggle state.
        if (imageTextBean.isCheck()) {
            toggleButton.setToggleOn();
        } else {
            toggleButton.setToggleOff();
        }
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean's checked state as it was bound, not a flipped one, together
                // with its type and number.
                if(toggleListener != null){
                    toggleListener.onToggle(position,imageTextBean.isCheck(),imageTextBean.getType(),imageTextBean.getMsgInt());
                }
            }
        });

        holder.setText(R.id.toggle_text, imageTextBean.getText());
        // A null or empty message hides the whole bottom area.
        if (!TextUtils.isEmpty(imageTextBean.getMsg())) {
            bottomView.setVisibility(View.VISIBLE);
            holder.setText(R.id.toggle_bottom_text, imageTextBean.getMsg());
        } else {
            bottomView.setVisibility(View.GONE);
        }

    }

    public void setOnToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public interface ToggleListener {
        void onToggle(int position, boolean isCheck, String type, int msgInt);
    }
}
