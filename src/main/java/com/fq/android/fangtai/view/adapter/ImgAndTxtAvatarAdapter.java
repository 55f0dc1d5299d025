/*
 * Renders ImgAndTxtModel items in ImgAndTxtWidthlyHolder rows that show the long title, the tags
 * as the description line and an image loaded through displayFotileImg. onCreateViewHolder records
 * a new holder in the inherited holder field before delegating to the base class, and initData
 * fills that holder type for each position.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.ImgAndTxtWidthlyHolder;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文 件 名: ImgAndTxtAvatarAdapter
 */
public class ImgAndTxtAvatarAdapter extends BaseRecycleAdapter<ImgAndTxtModel> {

    private Context mContext;

    public ImgAndTxtAvatarAdapter(Context context, int layoutId, List<ImgAndTxtModel> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initData casts to ImgAndTxtWidthlyHolder, so the holder class built here has to match
        // that cast.
        holder = new WeakReference(
                new ImgAndTxtWidthlyHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder != null){
            ((ImgAndTxtWidthlyHolder) holder).title.setText(mDatas.get(position).getLongTitle());
            ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getTags());
            ImageLoaderManager.getInstance().displayFotileImg(mDatas.get(position).getPath(), ((ImgAndTxtWidthlyHolder) holder).imageView);
        }
    }
}
