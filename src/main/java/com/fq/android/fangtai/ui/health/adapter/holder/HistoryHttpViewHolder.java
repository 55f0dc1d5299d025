/*
 * Row holder for the health history list. It inflates item_health_history, binds four views, and
 * fills them from a Problem_list entry with its creation time, doctor name and question text. A
 * tap on the row runs two tracking calls, then passes the row's data position to the adapter's
 * listener.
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
import com.fq.android.fangtai.ui.health.adapter.HistoryHttpAdapter;
import com.fq.android.fangtai.ui.health.db.response.Problem_list;
import com.fq.android.fangtai.utils.TimeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class HistoryHttpViewHolder extends BaseViewHolder<Problem_list> {
    @Bind(R.id.time_of_item)
    TextView timeOfItem;
    @Bind(R.id.doctor_of_item)
    TextView doctorOfItem;
    @Bind(R.id.content_of_item)
    TextView contentOfItem;
    @Bind(R.id.item_of_history)
    LinearLayout itemOfHistory;
    private HistoryHttpAdapter.onClickListener onClickListener;

    public HistoryHttpViewHolder(ViewGroup parent, HistoryHttpAdapter.onClickListener onClickListener) {
        super(parent, R.layout.item_health_history);
        ButterKnife.bind(this,itemView);
        this.onClickListener = onClickListener;
    }


    /**
     * The res argument is ignored, because the layout is fixed. This constructor also sets no
     * click listener.
     */
    public HistoryHttpViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent,R.layout.item_health_history);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(Problem_list data) {
       // The entry's stored creation timestamp is turned into display text by
       // TimeUtil.stampToDate13.
       timeOfItem.setText(TimeUtil.stampToDate13(data.getCreatedTimeMs()));
        // A null doctor name or question is shown as empty text.
        doctorOfItem.setText(data.getDoctorName() != null ? data.getDoctorName() :"" );
        contentOfItem.setText(data.getAsk()!= null ? data.getAsk() : "");
        // Each bind sets a new listener, which replaces the one left from the row's previous item.
        itemOfHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The position is read at click time rather than bind time, so it matches the
                // row's current place in the data.
                onClickListener.onHistoryClick(getDataPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
