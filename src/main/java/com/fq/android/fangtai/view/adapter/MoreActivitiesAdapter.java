/*
 * Binds activity entries to image-and-text rows. The first row shows only its image, because its
 * title and description are hidden, and later rows show both. An entry whose own position field is
 * 5 has its description replaced by its tags, a "#/" separator and a formatted date.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.view.adapter.holder.ImgAndTxtWidthlyHolder;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class MoreActivitiesAdapter extends BaseRecycleAdapter<ImgAndTxtModel> {
    private Context mContext;

    public MoreActivitiesAdapter(Context context, int layoutId, List<ImgAndTxtModel> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the typed holder with the base class's inflater and the caller's layout id,
        // before the base method runs.
        holder = new WeakReference<RecyclerView.ViewHolder>(new ImgAndTxtWidthlyHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Both branches set visibility because rows are recycled. Without the else branch, a
            // row that once showed position 0 would keep its text hidden.
            if (position == 0) {
                ((ImgAndTxtWidthlyHolder) holder).description.setVisibility(View.GONE);
                ((ImgAndTxtWidthlyHolder) holder).title.setVisibility(View.GONE);
            } else {
                ((ImgAndTxtWidthlyHolder) holder).description.setVisibility(View.VISIBLE);
                ((ImgAndTxtWidthlyHolder) holder).title.setVisibility(View.VISIBLE);
            }
            ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getDescription());
            ((ImgAndTxtWidthlyHolder) holder).title.setText(mDatas.get(position).getShortTitle());
            // The image loads at high priority, with a placeholder while it loads, centre-cropped
            // to fill the view.
            Glide.with(mContext).load(mDatas.get(position).getPath()).priority(Priority.HIGH).placeholder(R.drawable.slip_zwt).dontAnimate().centerCrop().into(((ImgAndTxtWidthlyHolder) holder).imageView);

            // getPosition() is a field of the model, not the adapter position. The value 5
            // overwrites the description set just above.
            if (mDatas.get(position).getPosition() == 5) {
                String dateStr;
                try {
                    // If the timestamp string does not parse or format, the raw string is shown.
                    dateStr = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy.MM.dd");
                } catch (Exception e) {
                    dateStr = mDatas.get(position).getModyfidate();
                }
                ((ImgAndTxtWidthlyHolder) holder).description.setText(mDatas.get(position).getTags() + "#/" + dateStr);
            }
        }
    }
}
