/*
 * Binds one answer record per row from R.layout.item_my_answer: title, formatted time, reply line,
 * content and like count. A tap on the row's delete area does not change the list here. It posts
 * message code 1 with the item's id to MyAnswerFragment's static handler, and that handler is the
 * only link between adapter and fragment.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MyAnswerModel;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.MyAnswerFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 我的回答adapter
 */
public class MyAnswerAdapter<T extends MyAnswerModel> extends CommonAdapter<T> {
    /**
     * The context argument is not kept; only the layout id and the data list go to CommonAdapter.
     */
    public MyAnswerAdapter(Context context, List<T> data) {
        super(R.layout.item_my_answer, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        TextView title = holder.getView(R.id.textview2);
        TextView time = holder.getView(R.id.textview3);
        TextView answer_textview = holder.getView(R.id.answer_textview);
        TextView content = holder.getView(R.id.textview4);
        TextView zan_num = holder.getView(R.id.zan_num);
        LinearLayout delete_layout = holder.getView(R.id.delete_layout);
        String time_str = TimeUtil.stampToDate4(item.getTime());
        title.setText(item.getTitle());
        time.setText(time_str);
        // The reply line is built as 回复:@name:answer, so name "A" and answer "ok" show 回复:@A:ok.
        answer_textview.setText("回复:@" + item.getName() + ":" + item.getAnswer());
        content.setText(item.getContent());
        zan_num.setText(item.getZan_num());
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message = new Message();
                message.what = 1;
                message.obj = item.getId();
                // The handler is read when the tap happens, so MyAnswerFragment.mhandler must be
                // set by then, or this throws NullPointerException.
                MyAnswerFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
