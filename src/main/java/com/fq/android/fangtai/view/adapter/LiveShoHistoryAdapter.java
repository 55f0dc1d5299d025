/*
 * Fills each past live-show row from a BackBean. It sets the name, a rounded picture, the tags,
 * the view and comment counts, and a length. The length is the stored video length when there is
 * one, or else it is derived from the show's end and start times.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.LiveShowHistoryHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveShoHistoryAdapter extends BaseRecycleAdapter<LiveShowListBean.DataBean.BackBean> {
    public LiveShoHistoryAdapter(Context context, int layoutId, List<LiveShowListBean.DataBean.BackBean> mDatas) {
        super(context, mDatas, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is stored in the inherited weak-reference field before the superclass
        // call, whose result is returned.
        holder = new WeakReference<RecyclerView.ViewHolder>(new LiveShowHistoryHolder(mInflater.inflate
                (layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderx, int position) {
        if (holderx != null)
        {
            ((LiveShowHistoryHolder) holderx).title.setText(mDatas.get(position).getName());
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPicturePath(), ((LiveShowHistoryHolder) holderx).imageView);
            // When tags are empty, the description is cleared so a recycled view shows no earlier text.
            boolean s = !TextUtils.isEmpty(mDatas.get(position).getTags());
            if (s)
            {
                ((LiveShowHistoryHolder) holderx).description.setText(mDatas.get(position).getTags());
            } else {
                ((LiveShowHistoryHolder) holderx).description.setText("");
            }
            ((LiveShowHistoryHolder) holderx).viewcount.setText(mDatas.get(position).getViewCount()+"");

            ((LiveShowHistoryHolder) holderx).favorcount.setText(mDatas.get(position).getCommentCount()+"");
           //时长  优先显示videolong时长，没有的时候显示 直播结束时间与开始时间之差
            if (!TextUtils.isEmpty(mDatas.get(position).getVideoLong()))
            {
                ((LiveShowHistoryHolder) holderx).lenght.setText(mDatas.get(position).getVideoLong());
            }else {
                // Without a video length, the end time minus the start time is passed as one
                // millisecond value. An empty or non-numeric time leaves the length blank.
                try {
                    // For example, an end of 9000000 and a start of 3600000 pass 5400000
                    // milliseconds, ninety minutes, to TimeHelper with the HH:mm pattern. A null
                    // time also throws NumberFormatException and is caught the same way.
                    String lengh = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getEndTime())-Long.parseLong(mDatas.get(position).getStartTime()),"HH:mm");
                    ((LiveShowHistoryHolder) holderx).lenght.setText(lengh);
                } catch (NumberFormatException e) {
                    ((LiveShowHistoryHolder) holderx).lenght.setText("");
                }

            }

        }
    }
}
