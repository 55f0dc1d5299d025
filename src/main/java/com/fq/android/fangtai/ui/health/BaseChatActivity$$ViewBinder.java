/*
 * Looks up fifteen child views of the chat screen inside source and stores each in a field of the
 * target, then sets those fields back to null in unbind. bind has to run once the view hierarchy
 * exists and before any code reads these fields. unbind has to come after their last use, because
 * every field is null afterwards. No click or other listeners are attached here, so the class only
 * maps ids to fields.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class BaseChatActivity$$ViewBinder<T extends BaseChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that is searched, and the Finder decides whether that is an Activity, a
   * View or a Dialog. Each findRequiredView throws IllegalStateException with the quoted field
   * description if the id is absent. A layout that lacks any of these ids therefore fails here, at
   * bind time, instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every pair of lines. findRequiredView returns a plain
    // View, and castView converts it to the field's declared type, throwing IllegalStateException
    // if the view's class does not fit that type.
    view = finder.findRequiredView(source, R.id.chat_list, "field 'chatList'");
    target.chatList = finder.castView(view, R.id.chat_list, "field 'chatList'");
    view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect'");
    target.textSelect = finder.castView(view, R.id.text_select, "field 'textSelect'");
    view = finder.findRequiredView(source, R.id.information_layout, "field 'informationLayout'");
    target.informationLayout = finder.castView(view, R.id.information_layout, "field 'informationLayout'");
    view = finder.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'");
    target.chatLayout = finder.castView(view, R.id.chat_layout, "field 'chatLayout'");
    view = finder.findRequiredView(source, R.id.chat_history, "field 'chatHistory'");
    target.chatHistory = finder.castView(view, R.id.chat_history, "field 'chatHistory'");
    view = finder.findRequiredView(source, R.id.doctor_information, "field 'doctorInformation'");
    target.doctorInformation = finder.castView(view, R.id.doctor_information, "field 'doctorInformation'");
    view = finder.findRequiredView(source, R.id.emotion_voice, "field 'emotionVoice'");
    target.emotionVoice = finder.castView(view, R.id.emotion_voice, "field 'emotionVoice'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.voice_text, "field 'voiceText'");
    target.voiceText = finder.castView(view, R.id.voice_text, "field 'voiceText'");
    view = finder.findRequiredView(source, R.id.emotion_add, "field 'emotionAdd'");
    target.emotionAdd = finder.castView(view, R.id.emotion_add, "field 'emotionAdd'");
    view = finder.findRequiredView(source, R.id.emotion_send, "field 'emotionSend'");
    target.emotionSend = finder.castView(view, R.id.emotion_send, "field 'emotionSend'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.emotion_layout, "field 'emotionLayout'");
    target.emotionLayout = finder.castView(view, R.id.emotion_layout, "field 'emotionLayout'");
    view = finder.findRequiredView(source, R.id.control_layout, "field 'controlLayout'");
    target.controlLayout = finder.castView(view, R.id.control_layout, "field 'controlLayout'");
    view = finder.findRequiredView(source, R.id.chat_titleBar, "field 'chatTitleBar'");
    target.chatTitleBar = finder.castView(view, R.id.chat_titleBar, "field 'chatTitleBar'");
  }

  /**
   * Clears every field assigned in bind, in the same order, so the target no longer references the
   * old hierarchy. The views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.chatList = null;
    target.textSelect = null;
    target.informationLayout = null;
    target.chatLayout = null;
    target.chatHistory = null;
    target.doctorInformation = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.controlLayout = null;
    target.chatTitleBar = null;
  }
}
