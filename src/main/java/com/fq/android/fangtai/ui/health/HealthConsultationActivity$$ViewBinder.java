/*
 * Binds a title bar and the chat_room view, stored as chatRoomBtn, to the target and clears both
 * in unbind. No click handler is set here.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HealthConsultationActivity$$ViewBinder<T extends HealthConsultationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.health_consultation_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.health_consultation_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.chat_room, "field 'chatRoomBtn'");
    target.chatRoomBtn = finder.castView(view, R.id.chat_room, "field 'chatRoomBtn'");
  }

  /**
   * Only the two fields are reset; nothing else is undone.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.chatRoomBtn = null;
  }
}
