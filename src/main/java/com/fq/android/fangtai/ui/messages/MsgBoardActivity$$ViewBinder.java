/*
 * Wires the message board activity's views and send button: bind looks up each required view by id
 * through the finder and casts it into the matching target field, then attaches a debouncing click
 * listener that calls clickSend, and unbind nulls the four fields again. The quoted string passed
 * with each lookup names the field or method that the id belongs to.
 */
package com.fq.android.fangtai.ui.messages;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.TitleBar;

public class MsgBoardActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.messages.MsgBoardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_board_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.msg_board_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.msg_board_listview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.msg_board_listview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.msg_board_sendmsg, "field 'msgEdit'");
    target.msgEdit = finder.castView(view, R.id.msg_board_sendmsg, "field 'msgEdit'");
    view = finder.findRequiredView(source, R.id.msg_board, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.msg_board, "field 'emptyView'");
    // The send button is looked up only to attach its listener and is never stored on the target,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.msg_board_send, "method 'clickSend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSend();
        }
      });
  }

  /**
   * Clears only the four view fields; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
    target.msgEdit = null;
    target.emptyView = null;
  }
}
