/*
 * Shows one stored health question as a list row and reports taps on it. The constructors inflate
 * item_health_history and have ButterKnife fill the four @Bind fields through
 * HistoryViewHolder$$ViewBinder. setData then writes the question number, doctor name and question
 * text into them, and hooks a tap on the whole row to a listener that receives the row's data
 * position.
 */
package com.fq.android.fangtai.ui.health.adapter.holder;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.adapter.HistoryAdapter;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class HistoryViewHolder extends BaseViewHolder<QuestionDetail> {
    @Bind(R.id.time_of_item)
    TextView timeOfItem;
    @Bind(R.id.doctor_of_item)
    TextView doctorOfItem;
    @Bind(R.id.content_of_item)
    TextView contentOfItem;
    @Bind(R.id.item_of_history)
    LinearLayout itemOfHistory;

    /**
     * Receives the position of a tapped row from setData's click handler; only the second
     * constructor assigns it.
     */
    private HistoryAdapter.onClickListener onClickListener;

    public HistoryViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, R.layout.item_health_history);
        ButterKnife.bind(this, itemView);
    }

    public HistoryViewHolder(ViewGroup parent,HistoryAdapter.onClickListener onClickListener) {
        super(parent, R.layout.item_health_history);
        ButterKnife.bind(this, itemView);
        this.onClickListener=onClickListener;
    }

    @Override
    public void setData(QuestionDetail data ) {

        // 时间栏目前显示问题编号
        timeOfItem.setText("" + String.valueOf(data.getProblem_id()));
        // A null doctor name or a null question text is shown as an empty string.
        doctorOfItem.setText(data.getDetail().getDoctor().getName() != null ? data.getDetail().getDoctor().getName() : "");
        contentOfItem.setText(data.getAsk_content() != null ? data.getAsk_content() : "");

        // Each setData call sets a new listener, which replaces the one left from the data this
        // recycled row showed before.
        itemOfHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // getDataPosition() is read when the tap happens, not when setData runs, so the
                // listener gets the row's position at click time.
                onClickListener.onHistoryClick(getDataPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
