/*
 * Binds one comment record per row from R.layout.item_my_comment, including a nested three-column
 * grid of the comment's images. Taps are passed on as messages to MyCommentFragment's static
 * handler. Tapping the title sends code 2 with the title URL, and tapping the delete area sends
 * code 1 with the item id. The fragment decides what each code does; the adapter only reads the
 * item.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MyCommentModel;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.MyCommentFragment;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 我的评论列表adaper
 */
public class MyCommentAdapter<T extends MyCommentModel> extends CommonAdapter<T> {
    /**
     * Replaced by a new ImageviewAdapter on every bind, so it refers only to the most recently
     * bound row.
     */
    private ImageviewAdapter adapter;
    /**
     * Kept for the nested grid's layout manager and image adapter, because CommonAdapter's
     * constructor receives only the layout id and data.
     */
    private Context mcontext;

    public MyCommentAdapter(Context context, List<T> data) {
        super(R.layout.item_my_comment, data);
        this.mcontext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        TextView title = holder.getView(R.id.textview2);
        TextView time = holder.getView(R.id.textview3);
        TextView content = holder.getView(R.id.textview4);
        TextView zan_num = holder.getView(R.id.zan_num);
        TextView comment_num = holder.getView(R.id.comment_num);
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        LinearLayout delete_layout = holder.getView(R.id.delete_layout);
        String time_str = TimeUtil.stampToDate4(item.getTime());
        title.setText(item.getTitle());
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message = new Message();
                // Code 2 carries a URL as obj, while code 1 below carries an id, so the fragment
                // must tell them apart by what before it uses obj.
                message.what = 2;
                message.obj = item.getTitle_url();
                MyCommentFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        time.setText(time_str);
        // Content is parsed as HTML, so tags in it show as styling rather than as literal text.
        content.setText(Html.fromHtml(item.getContent()));
        zan_num.setText(item.getZan_num());
        comment_num.setText(item.getComment_num());
        // A fresh layout manager and image adapter are set on each bind; otherwise a recycled
        // row's nested list would still show the previous comment's images.
        recyclerview.setLayoutManager(new NoScrollGridLayoutManager(mcontext, 3));
        adapter = new ImageviewAdapter(mcontext, item.getImg_url());
        recyclerview.setAdapter(adapter);
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message = new Message();
                message.what = 1;
                message.obj = item.getId();
                MyCommentFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
