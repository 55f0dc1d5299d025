/*
 * Shows inbox messages as rows with the sender's nickname, the content, the time and a circular
 * avatar. Rows are read through getItem from homeMsgList, which only setData assigns here, instead
 * of from the data argument passed to convert.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.InboxMsgBean;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;

import java.util.List;

public class MsgBoardAdapter extends CommonAdapter<InboxMsgBean.InboxMsg> {

    private Context context;
    private List<InboxMsgBean.InboxMsg> homeMsgList;

    public MsgBoardAdapter(Context context, List<InboxMsgBean.InboxMsg> data) {
        super(R.layout.view_message_details_common, data);
        this.context =context;
    }

    @Override
    public void setData(List<InboxMsgBean.InboxMsg> data) {
        // Only the reference is stored; nothing here refreshes the list view.
        this.homeMsgList = data;
    }

    @Override
    public InboxMsgBean.InboxMsg getItem(int position) {
        return homeMsgList.get(position);
    }

    @Override
    public void convert(RecyclerViewHolder holder, InboxMsgBean.InboxMsg data, int position) {
        // Every value comes through getItem(position), so from homeMsgList.
        holder.setText(R.id.message_details_content,getItem(position).getContent());
        holder.setText(R.id.message_details_time,getItem(position).getCreate_time());
        holder.setText(R.id.message_details_headline,getItem(position).getNickname());
        // The avatar is cropped to a circle, with the default head image shown while it loads.
        Glide.with(context)
                .load(getItem(position).getAvatar())
                .placeholder(R.mipmap.head_portrait)
                .transform(new GlideCircleTransform(context))
                .into((ImageView)holder.getView(R.id.message_details_head));
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }
}
