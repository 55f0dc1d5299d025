/*
 * Works like the local history adapter but for server Problem_list rows. HistoryActivity
 * implements onClickListener and reads the tapped row back with getItem.
 */
package com.fq.android.fangtai.ui.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fq.android.fangtai.ui.health.adapter.holder.HistoryHttpViewHolder;
import com.fq.android.fangtai.ui.health.db.response.Problem_list;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 服务器上的历史问题列表，点击一项报告其位置。
 */
public class HistoryHttpAdapter extends RecyclerArrayAdapter<Problem_list> {
    private final onClickListener onClickListener;

    public interface onClickListener {
        void onHistoryClick(int position);
    }

    public HistoryHttpAdapter(Context context, onClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener; viewType is not used.
        return new HistoryHttpViewHolder(parent, onClickListener);
    }
}
