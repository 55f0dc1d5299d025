/*
 * Binds the same system-message rows for a RecyclerView through CommonAdapter, which takes the
 * item_sys_msg layout and calls convert for each position. convert fills in the description, the
 * content and the formatted time, and sets the tick icon from the item's selected flag. It also
 * attaches a click handler that toggles that flag and reports it, with the position, to the
 * listener set by setOnCheckChangeListener.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SysMessageModel;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.impt.OnItemClickListener;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * T is bounded to the message bean so that convert can read and toggle selection on any subclass.
 */
public class SysMsgAdapter2<T extends SysMessageModel.DataBean> extends CommonAdapter<T> {


    private Context mcontext;
    private OnItemClickListener mOnItemClickListener;
    private MSGSlctIntfc msgSlctIntfc;

    /**
     * The layout id and the list go to the base adapter, which holds the data; only the context is
     * kept here.
     */
    public SysMsgAdapter2(Context context, List<T> data) {
        super(R.layout.item_sys_msg,data);
        mcontext = context;

    }

    @Override
    public void convert(RecyclerViewHolder holder, final T item, final int position) {
        TextView msg_title=holder.getView(R.id.msg_title);
        TextView msg_modify_date=holder.getView(R.id.msg_modify_date);
        TextView msg_modify_content=holder.getView(R.id.msg_modify_content);
        // msg_select_cb is final so the click handler can redraw it.
        final ImageView msg_select_cb =holder.getView(R.id.msg_select_cb);
        if (item != null) {
            msg_title.setText(item.getDescpt());
            msg_modify_content.setText(item.getContent());
            msg_modify_date.setText(TimeHelper.getDateStringString(item.getModifyat(), "yyyy-MM-dd HH:mm"));
            // Both icon states are set explicitly because the holder's views are reused across
            // positions.
            if (item.isSelected()) {
                msg_select_cb.setImageResource(R.drawable.icon_comment_selected);
            } else {
                msg_select_cb.setImageResource(R.drawable.icon_comment);
            }

            // Each bind replaces the handler, so it always works on the item and position captured
            // for this row.
            msg_select_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // The flag is toggled and the icon is redrawn from the result. For example, a
                    // selected item becomes unselected, shows icon_comment, and the listener gets
                    // (false, position).
                    item.setIsSelected(!item.isSelected());
                    if (item.isSelected()) {
                        msg_select_cb.setImageResource(R.drawable.icon_comment_selected);
                    } else {
                        msg_select_cb.setImageResource(R.drawable.icon_comment);
                    }

                    msgSlctIntfc.selectIndex(item.isSelected(),position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public void setOnCheckChangeListener(MSGSlctIntfc listener) {
        msgSlctIntfc=listener;
    }
}
