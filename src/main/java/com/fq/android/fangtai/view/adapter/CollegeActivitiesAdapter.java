/*
 * Binds activity entries to list rows. Each row shows a short title, a time line, a rounded image
 * and a status badge picked from the entry's status code. onCreateViewHolder builds the row holder
 * and stores it in the inherited holder field before handing over to the superclass, and initData
 * fills that holder for one position from mDatas. A tap on a row's share view does nothing in the
 * row itself; it posts message code 1 to the static handler of MoreActivitiesActivity, so that
 * handler has to exist while rows are on screen.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.MoreActivitiesActivity;
import com.fq.android.fangtai.view.adapter.holder.CollegeActivitiesHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类名称：
 * CollegeActivitiesAdapter
 * 类描述:
 * 活动适配器
 */

public class CollegeActivitiesAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    public CollegeActivitiesAdapter(Context ctx, int layoutId, List<CollegeClassesModel> mDatas) {
        super(ctx, mDatas, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but with attachToRoot false, so
        // RecyclerView attaches it later. Its holder goes into the inherited field, wrapped in a
        // WeakReference, before the superclass method runs.
        holder = new WeakReference<RecyclerView.ViewHolder>(new CollegeActivitiesHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            ((CollegeActivitiesHolder) holder).name.setText(mDatas.get(position).getShortTitle());
            ((CollegeActivitiesHolder) holder).startDate.setText("活动时间： " + mDatas.get(position).getTime1());
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((CollegeActivitiesHolder) holder).image);
            ((CollegeActivitiesHolder) holder).view_count.setVisibility(View.GONE);
            ((CollegeActivitiesHolder) holder).comment_count.setVisibility(View.GONE);
            // A null status hides the badge, and checking null first keeps equals from being
            // called on null. "PRE", "NEW" and "DON" pick the ready, ongoing and ended icons; for
            // example, status "NEW" sets icon_act_status_ing and shows the badge.
            if (mDatas.get(position).getStatus() != null) {
                if (mDatas.get(position).getStatus().equals("PRE")) {
                    ((CollegeActivitiesHolder) holder).status.setImageResource(R.drawable.icon_act_status_ready);
                } else if (mDatas.get(position).getStatus().equals("NEW")) {
                    ((CollegeActivitiesHolder) holder).status.setImageResource(R.drawable.icon_act_status_ing);
                } else if (mDatas.get(position).getStatus().equals("DON")) {
                    ((CollegeActivitiesHolder) holder).status.setImageResource(R.drawable.icon_act_status_end);
                }
                ((CollegeActivitiesHolder) holder).status.setVisibility(View.VISIBLE);
            } else {
                ((CollegeActivitiesHolder) holder).status.setVisibility(View.GONE);
            }
            ((CollegeActivitiesHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The tracing enter and exit calls bracket the click work so both analytics
                    // agents record it, and the exit call stays last.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // The message carries only what = 1, so the tapped row's position is not
                    // passed along to the handler.
                    Message msg = new Message();
                    msg.what = 1;
                    MoreActivitiesActivity.mhandler.sendMessage(msg);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

}
