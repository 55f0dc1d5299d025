/*
 * Fills course rows from CollegeClassesModel entries. initData writes the short title, a formatted
 * start date, a sold-of-total count, the price, the venue name and a rounded cover image into the
 * holder that onCreateViewHolder created.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.holder.CollegeClassesHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类描述:
 * 商品adapter
 */

public class CollegeClassesAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    private Context mContext;

    public CollegeClassesAdapter(Context ctx, int layoutId, List<CollegeClassesModel> mDatas) {
        super(ctx, mDatas, layoutId);
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // As in the other college adapters, the row is inflated from layoutId without attaching it
        // to the parent. Its holder is kept in the inherited field before the call is delegated.
        holder = new WeakReference<RecyclerView.ViewHolder>(new CollegeClassesHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        // The start date is turned into a string with String.valueOf and then formatted by
        // TimeUtil.stampToDate7. The sold line joins the current and total counts; for example, 3
        // and 20 give "已售 3/20". The price becomes text by concatenation with an empty string.
        if (holder != null) {
            ((CollegeClassesHolder) holder).className.setText(mDatas.get(position).getShortTitle());

            ((CollegeClassesHolder) holder).startDate.setText("开课 " + TimeUtil.stampToDate7(String.valueOf(mDatas.get(position).getStartDate())));
            ((CollegeClassesHolder) holder).number.setText("已售 " + mDatas.get(position).getCurrentNumber() + "/"
                    + mDatas.get(position).getTotalNumber());

            ((CollegeClassesHolder) holder).price.setText(mDatas.get(position).getPrice() + "");
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((CollegeClassesHolder) holder).classImage);
            ((CollegeClassesHolder) holder).hotCourseVenueNameTv.setText(mDatas.get(position).getStoreName());
        }
    }
}
