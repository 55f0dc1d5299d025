/*
 * An adapter for locally stored questions. Every row uses HistoryViewHolder, which receives the
 * screen's listener, so a tap reports the row position.
 */
package com.fq.android.fangtai.ui.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fq.android.fangtai.ui.health.adapter.holder.HistoryViewHolder;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 本地保存的问题（有接诊医生的），点击一项报告其位置。
 */
public class HistoryAdapter extends RecyclerArrayAdapter<QuestionDetail> {
    private final onClickListener onClickListener;

    public interface onClickListener {
        void onHistoryClick(int position);
    }

    public HistoryAdapter(Context context, onClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not used.
        return new HistoryViewHolder(parent, onClickListener);
    }
}
