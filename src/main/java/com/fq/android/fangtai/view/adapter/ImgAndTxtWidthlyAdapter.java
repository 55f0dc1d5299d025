/*
 * Renders wide ImgAndTxtModel rows showing a short title, a round image, a description line and,
 * when the holder has a store text view, the store name. The description is written first and may
 * then be overwritten by later rules in initData. The last matching rule decides what the row
 * shows.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.ImgAndTxtWidthlyHolder;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文 件 名: ImgAndTxtWidthlyAdapter
 */
public class ImgAndTxtWidthlyAdapter extends BaseRecycleAdapter<ImgAndTxtModel> {

    private Context mContext;

    public ImgAndTxtWidthlyAdapter(Context context, int layoutId, List<ImgAndTxtModel> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference(
                new ImgAndTxtWidthlyHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getDescription());
            ((ImgAndTxtWidthlyHolder) holder).title.setText(mDatas.get(position).getShortTitle());
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((ImgAndTxtWidthlyHolder) holder).imageView);
            // Items whose position value is 5 show the tags, then " #", then the modification date
            // formatted as "yyyy.MM.dd". For example, tags "T" with an unparseable date "x" give
            // "T #x".
            if (mDatas.get(position).getPosition() == 5) {
                String description;
                try {
                    description = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy.MM.dd");
                } catch (Exception e) {
                    description = mDatas.get(position).getModyfidate();
                }

                ((ImgAndTxtWidthlyHolder) holder).description.setText(
                        mDatas.get(position).getTags() + " #" + description);
            }
            // A JCSHZ link type replaces that text with the tags alone, and a ZNCP link type
            // replaces it with the long title, even for position 5 items. Calling equals on the
            // literal keeps a null link type from throwing.
            if ("JCSHZ".equals(mDatas.get(position).getLinkType())) {
                ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getTags());
            }
            if ("ZNCP".equals(mDatas.get(position).getLinkType())) {
                ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getLongTitle());
            }
            // store_textview may be null; the store name is written only when it is present.
            if (((ImgAndTxtWidthlyHolder) holder).store_textview != null) {
                ((ImgAndTxtWidthlyHolder) holder).store_textview.setText(mDatas.get(position).getStorename());
            }
        }
    }
}
