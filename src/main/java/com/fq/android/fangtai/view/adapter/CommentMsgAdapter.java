/*
 * Binds a list of comment-message records to list rows. Each row shows who replied, the reply text
 * and its pictures, and, when there is one, the parent comment's title, text and pictures. Rows
 * are recycled through a ViewHolder stored as the view's tag, so every optional part is shown or
 * hidden again on each bind to clear what the previous record left. A flag icon per row shows each
 * record's selected state and flips it when tapped. The new state and the row position then go to
 * the listener given to setOnCheckChangeListener. setData swaps the backing list and triggers a
 * redraw.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CommentMessageModel;
import com.fq.android.fangtai.impt.OnItemClickListener;
import com.fq.android.fangtai.view.widget.NoScrollGridView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CommentMsgAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * getCount and getItem read this list directly. setData replaces the reference rather than
     * copying it, so the caller's later changes to the list appear on the next redraw.
     */
    private List<CommentMessageModel.DataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    /**
     * Receives one call per flag tap, carrying the record's new selected state and the row
     * position.
     */
    private MSGSlctIntfc msgSlctIntfc;

    public CommentMsgAdapter(Context context, List<CommentMessageModel.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CommentMessageModel.DataBean getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so ids are not stable once setData changes the order or
        // size of the list.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final CommentMessageModel.DataBean dataBean = getItem(position);
        // Child views are inflated and looked up only when no recycled view is passed in.
        // Otherwise the cached holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_comment_msg, null);
            holder.item_comment_msg_flag = (ImageView) convertView.findViewById(R.id.item_comment_msg_flag);
            holder.item_comment_msg_current_title = (TextView) convertView.findViewById(R.id.item_comment_msg_current_title);
            holder.item_comment_msg_current_content = (TextView) convertView.findViewById(R.id.item_comment_msg_current_content);
            holder.gridview = (NoScrollGridView) convertView.findViewById(R.id.gridview);
            holder.item_comment_msg_parent_ll = (LinearLayout) convertView.findViewById(R.id.item_comment_msg_parent_ll);
            holder.item_comment_msg_parent_title = (TextView) convertView.findViewById(R.id.item_comment_msg_parent_title);
            holder.item_comment_msg_parent_content = (TextView) convertView.findViewById(R.id.item_comment_msg_parent_content);
            holder.gridview_parent = (NoScrollGridView) convertView.findViewById(R.id.gridview_parent);
            // Storing the holder lets later reuses of this row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null record skips all binding and returns the row as inflated or recycled.
        if (dataBean != null) {
            // The title appears only when user info exists and the nickname is non-empty. For a
            // nickname "Ann", the text becomes the fixed prefix, then "[Ann]", then the fixed
            // suffix.
            if (dataBean.getUserInfomation() != null && !TextUtils.isEmpty(dataBean.getUserInfomation().getNickName())) {
                String conect = "你的留言被[" + dataBean.getUserInfomation().getNickName() + "]回复";
                holder.item_comment_msg_current_title.setText(conect);
                holder.item_comment_msg_current_title.setVisibility(View.VISIBLE);
            } else {
                holder.item_comment_msg_current_title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataBean.getContent())) {
                holder.item_comment_msg_current_content.setText(dataBean.getContent());
                holder.item_comment_msg_current_content.setVisibility(View.VISIBLE);
            } else {
                holder.item_comment_msg_current_content.setVisibility(View.GONE);
            }
            // A fresh NoScrollGridAdapter is built on every bind from this record's pictures. A
            // null or empty list hides the grid.
            if (dataBean.getCommentPictureList() != null && dataBean.getCommentPictureList().size() > 0) {
                holder.gridview.setAdapter(new NoScrollGridAdapter(mContext, dataBean.getCommentPictureList()));
                holder.gridview.setVisibility(View.VISIBLE);
            } else {
                holder.gridview.setVisibility(View.GONE);
            }
            // With no parent comment the whole parent block is hidden. When there is one, each
            // inner field is toggled on its own, because a recycled row may still hold an earlier
            // record's visibility.
            if (dataBean.getParentComment() != null) {
                if (!TextUtils.isEmpty(dataBean.getParentComment().getContent())) {
                    holder.item_comment_msg_parent_content.setText(dataBean.getParentComment().getContent());
                    holder.item_comment_msg_parent_content.setVisibility(View.VISIBLE);
                } else {
                    holder.item_comment_msg_parent_content.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataBean.getParentComment().getTitle())) {
                    // For a title "Soup", the text becomes the fixed prefix followed by "[Soup]".
                    String s = "发表于：[" + dataBean.getParentComment().getTitle() + "]";
                    holder.item_comment_msg_parent_title.setText(s);
                    holder.item_comment_msg_parent_title.setVisibility(View.VISIBLE);
                } else {
                    holder.item_comment_msg_parent_title.setVisibility(View.GONE);
                }
                if (dataBean.getParentComment().getCommentPictureList() != null && dataBean.getParentComment().getCommentPictureList().size() > 0) {
                    holder.gridview_parent.setAdapter(new NoScrollGridAdapter(mContext, dataBean.getParentComment().getCommentPictureList()));
                    holder.gridview_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.gridview_parent.setVisibility(View.GONE);
                }

                holder.item_comment_msg_parent_ll.setVisibility(View.VISIBLE);
            } else {
                holder.item_comment_msg_parent_ll.setVisibility(View.GONE);
            }
            // The icon is set from the record's current state so a recycled row does not keep
            // showing another record's selection.
            if (dataBean.isSelected()) {
                holder.item_comment_msg_flag.setImageResource(R.drawable.icon_comment_selected);
            } else {
                holder.item_comment_msg_flag.setImageResource(R.drawable.icon_comment);
            }

            // Toggle the selection state and report it to the listener
            holder.item_comment_msg_flag.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The flip is written into the record held in the list itself, so the
                    // selection survives scrolling and rebinding.
                    dataBean.setIsSelected(!dataBean.isSelected());
                    if (dataBean.isSelected()) {
                        holder.item_comment_msg_flag.setImageResource(R.drawable.icon_comment_selected);
                    } else {
                        holder.item_comment_msg_flag.setImageResource(R.drawable.icon_comment);
                    }
                    // The position is the one captured at bind time. For example, tapping an
                    // unselected flag on row 3 sends (true, 3).
                    msgSlctIntfc.selectIndex(dataBean.isSelected(), position);
                }
            });

        }

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnCheckChangeListener(MSGSlctIntfc msgSlctIntfc) {
        this.msgSlctIntfc = msgSlctIntfc;
    }

    /**
     * notifyDataSetChanged makes the list view rebind every visible row from the new list.
     */
    public void setData(List<CommentMessageModel.DataBean> datas1) {
        this.mDatas = datas1;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one inflated row, so a bind only sets their content and
     * visibility.
     */
    private class ViewHolder {
        public TextView item_comment_msg_parent_title;
        public TextView item_comment_msg_current_title;
        public LinearLayout item_comment_msg_parent_ll;
        public TextView item_comment_msg_parent_content;
        public TextView item_comment_msg_current_content;
        public ImageView item_comment_msg_flag;
        public NoScrollGridView gridview;
        public NoScrollGridView gridview_parent;
    }
}
