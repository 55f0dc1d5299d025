/*
 * Fills each life-log content row from a CollegeClassesModel. The row shows the short title, a
 * rounded image, the address rendered as HTML, the view and comment counts, and the modification
 * date formatted as yyyy.MM.dd.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;

import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.LifeLogContentHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class LifeLogContentAdapter extends BaseRecycleAdapter<CollegeClassesModel> {

    public LifeLogContentAdapter(Context context, int layoutId, List<CollegeClassesModel> mDatas) {
        super(context, mDatas, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is stored in the inherited weak-reference field before the superclass
        // call, whose result is returned.
        holder = new WeakReference<RecyclerView.ViewHolder>(new LifeLogContentHolder(mInflater.inflate
                (layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderx, int position) {
        // A null holder is skipped, so nothing is bound.
        if (holderx != null)
        {
            ((LifeLogContentHolder) holderx).title.setText(mDatas.get(position).getShortTitle());
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((LifeLogContentHolder) holderx).imageView);
            String dateadd =null;
            try {
                 // The modification date is parsed as milliseconds. If parsing fails, dateadd
                 // stays null and the date view is given null below.
                 dateadd = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy.MM.dd");
            } catch (Exception e) {

            }
            // The address is rendered as HTML. When it is null, the description is cleared.
            if (mDatas.get(position).getAddress() != null)
            {
                ((LifeLogContentHolder) holderx).description.setText(Html.fromHtml(mDatas.get(position).getAddress()));
            }
            else
            {
                ((LifeLogContentHolder) holderx).description.setText("");
            }
            ((LifeLogContentHolder) holderx).viewcount.setText(mDatas.get(position).getViewCount()+"");
            ((LifeLogContentHolder) holderx).commentcount.setText(mDatas.get(position).getCommentCount()+"");
            ((LifeLogContentHolder) holderx).modifydate.setText(dateadd);
        }
    }
}
