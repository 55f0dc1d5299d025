/*
 * Renders narrow ImgAndTxtModel rows with a short title, a round image, an optional description
 * and a badge that only type 2 items show. The type string passed to the second constructor
 * decides what initData does with the description. The first constructor leaves that type null.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.ImgAndTxtWidthlyHolder;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文 件 名: ImgAndTxtNarrowAdapter
 */
public class ImgAndTxtNarrowAdapter extends BaseRecycleAdapter<ImgAndTxtModel> {

    /**
     * Type value that hides the description. It uses INVISIBLE, so the description still keeps its
     * space in the layout.
     */
    public static final String HOME_TJCP_TYPE = "home_tjcp_type";
    private String mCurrentType;

    public ImgAndTxtNarrowAdapter(Context context, int layoutId, List<ImgAndTxtModel> mDatas) {
        super(context, mDatas, layoutId);
    }

    public ImgAndTxtNarrowAdapter(Context context, int layoutId, List<ImgAndTxtModel> mDatas, String type) {
        super(context, mDatas, layoutId);
        mCurrentType = type;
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
            ((ImgAndTxtWidthlyHolder) holder).title.setText(mDatas.get(position).getShortTitle());

            // With a null or empty type the description text is set, and with HOME_TJCP_TYPE it is
            // made invisible. With any other non-empty type the description is left as inflated.
            if (!TextUtils.isEmpty(mCurrentType)) {
                if (mCurrentType.equals(HOME_TJCP_TYPE)) {
                    ((ImgAndTxtWidthlyHolder) holder).description.setVisibility(View.INVISIBLE);
                }
            } else {
                ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getDescription());
            }

            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((ImgAndTxtWidthlyHolder) holder).imageView);
            // Type 2 shows the badge and other types hide it, so recycled rows never keep a stale
            // badge.
            if (mDatas.get(position).getType() == 2) {
                ((ImgAndTxtWidthlyHolder) holder).type.setVisibility(View.VISIBLE);
            } else {
                ((ImgAndTxtWidthlyHolder) holder).type.setVisibility(View.GONE);
            }
        }
    }
}
