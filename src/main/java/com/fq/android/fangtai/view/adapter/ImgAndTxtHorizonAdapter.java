/*
 * Renders ImgAndTxtModel rows with a short title, a round image, a date-formatted modification
 * time and a forward marker that only flagged items show. The title has each "、" separator turned
 * into " | ". The holder built in onCreateViewHolder is stored in the inherited holder field, and
 * initData casts the same ImgAndTxtWidthlyHolder type back.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.ImgAndTxtWidthlyHolder;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文 件 名: ImgAndTxtHorizonAdapter
 */
public class ImgAndTxtHorizonAdapter extends BaseRecycleAdapter<ImgAndTxtModel> {

    private Context mContext;

    public ImgAndTxtHorizonAdapter(Context context, int layoutId, List<ImgAndTxtModel> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference(
                new ImgAndTxtWidthlyHolder(mInflater.inflate(layoutId,  parent,false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // For example, a short title "A、B、C" is displayed as "A | B | C".
        if (holder != null) {
            ((ImgAndTxtWidthlyHolder) holder).title.setText(mDatas.get(position).getShortTitle().replace("、", " | "));
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((ImgAndTxtWidthlyHolder) holder).imageView);
            String description;
            try {
                // The stored value is parsed as a number and shown as "yyyy.MM.dd"; if parsing or
                // formatting throws, the raw value is shown instead.
                description = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy.MM.dd");
            } catch (Exception e) {
                description = mDatas.get(position).getModyfidate();
            }
            ((ImgAndTxtWidthlyHolder) holder).description.setText(description);
            // Both visibilities are set so that a recycled row never keeps the forward marker of
            // an earlier flagged item.
            if (mDatas.get(position).isFlag()) {
                ((ImgAndTxtWidthlyHolder) holder).forward.setVisibility(View.VISIBLE);
            } else {
                ((ImgAndTxtWidthlyHolder) holder).forward.setVisibility(View.GONE);
            }
        }
    }
}
