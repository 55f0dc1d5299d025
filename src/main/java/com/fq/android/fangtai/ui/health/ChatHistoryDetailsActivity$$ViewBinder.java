/*
 * Binds four views of the chat history detail screen to the target and makes a click on the
 * advices view call the target's onViewClicked. unbind clears the same four fields but leaves the
 * click listener on the view.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ChatHistoryDetailsActivity$$ViewBinder<T extends ChatHistoryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_titleBar, "field 'chatTitleBar'");
    target.chatTitleBar = finder.castView(view, R.id.chat_titleBar, "field 'chatTitleBar'");
    view = finder.findRequiredView(source, R.id.chat_list, "field 'chatList'");
    target.chatList = finder.castView(view, R.id.chat_list, "field 'chatList'");
    // The description names both the field and the method, so a missing id reports that the click
    // handler could not be attached either.
    view = finder.findRequiredView(source, R.id.advices, "field 'madvices' and method 'onViewClicked'");
    target.madvices = finder.castView(view, R.id.advices, "field 'madvices'");
    // The anonymous listener captures target directly and does not depend on the fields that
    // unbind clears. DebouncingOnClickListener drops a repeat click that arrives before its posted
    // re-enable runs, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_of_chat_bottom, "field 'layoutOfChatBottom'");
    target.layoutOfChatBottom = finder.castView(view, R.id.layout_of_chat_bottom, "field 'layoutOfChatBottom'");
  }

  @Override public void unbind(T target) {
    target.chatTitleBar = null;
    target.chatList = null;
    target.madvices = null;
    target.layoutOfChatBottom = null;
  }
}
