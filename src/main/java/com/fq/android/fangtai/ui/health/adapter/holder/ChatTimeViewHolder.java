/*
 * Row holder for centred chat entries. It inflates item_chat_time, binds its two views through
 * ButterKnife, and shows a message's content in the centre, or hides the row's layout when there
 * is no content.
 */
package com.fq.android.fangtai.ui.health.adapter.holder;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ChatTimeViewHolder extends BaseViewHolder<ChatMessageInfo> {
    private Handler handler;
    @Bind(R.id.center_text)
    TextView centerText;
    @Bind(R.id.center_layout)
    LinearLayout centerLayout;

    public ChatTimeViewHolder(ViewGroup parent, Handler handler) {
        super(parent, R.layout.item_chat_time);
        // Binding has to follow the super call, because itemView exists only once the layout has
        // been inflated.
        ButterKnife.bind(this, itemView);
        this.handler = handler;

    }

    @Override
    public void setData(ChatMessageInfo data) {
        // Only null hides the layout; an empty string still shows it, with blank text.
        if (data.getContent() != null) {
            centerText.setText(data.getContent());
            centerLayout.setVisibility(View.VISIBLE);
        }else {
            centerLayout.setVisibility(View.GONE);
        }
        //如果是居中基本上都是提示语或者时间，显示在中间
    }
}
