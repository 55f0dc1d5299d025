/*
 * Shows a comment's picture URLs as center-cropped thumbnails loaded with Glide, one per grid
 * cell. A tap on a thumbnail opens AlbumDetailActivity with the tapped index and the whole URL
 * list. CommentAdapter builds this adapter only when a comment's URL list is non-null, and
 * getItemCount relies on that.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.comment.photo.AlbumDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;
import java.util.List;

/**
 * 评论图片的adapter
 */

public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.CommentPicViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept as it is passed in, and it is the same list that is sent to the album screen.
     */
    private List<String> mList ;
    public CommentPicAdapter(Context mContext, List<String> stringList) {
        this.mContext = mContext;
        this.mList = stringList;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public CommentPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_comment_pic, parent, false);
        CommentPicViewHolder serviceComments = new CommentPicViewHolder(view);
        return serviceComments;
    }
    @Override
    public void onBindViewHolder(final CommentPicViewHolder holder, int position) {
    // CenterCrop scales each image to fill the cell and trims the overflow, so every thumbnail
    // fills its cell whatever the picture's shape.
    Glide.with(mContext).load(mList.get(position)).transform(new CenterCrop(mContext)).into(holder.img_pic);

        holder.img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The album opens at the tapped picture with every URL of this comment, in view-only mode.
                Intent intent = new Intent(mContext,AlbumDetailActivity.class);
                // getAdapterPosition is read at click time, so it gives the current index even if
                // rows moved after binding. It is -1 (NO_POSITION) while the row is being removed.
                intent.putExtra("key_currposition",holder.getAdapterPosition());
                // The cast needs the list passed in to be Serializable, such as an ArrayList;
                // otherwise the tap throws ClassCastException.
                intent.putExtra("key_data", (Serializable) mList);//把list带过去
                intent.putExtra("key_editable", false);//是否能删除
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    class CommentPicViewHolder extends RecyclerView.ViewHolder {

        ImageView img_pic;

        public CommentPicViewHolder(View itemView) {
            super(itemView);
            img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
        }
    }

}
