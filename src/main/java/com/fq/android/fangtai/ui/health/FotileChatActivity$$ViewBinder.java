/*
 * Binds fifteen required views of the chat screen to the target's fields. These views cover the
 * title, the message list, the chat or chapter switch, voice input, text input and send, and the
 * affix panel with its picture and album entries. No listeners are attached, and unbind clears
 * every field. The chat_history and doctor_information ids are the same ones the base chat binder
 * uses, so one layout can satisfy both for those views.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class FotileChatActivity$$ViewBinder<T extends FotileChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Several fields do not follow their id names: titleBar comes from chat_recyclerview_title and
    // chatRecyclerviewList from fotilechat_recyclerview_list. Search by id, not by field name,
    // when tracing a view to the layout.
    view = finder.findRequiredView(source, R.id.chat_recyclerview_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.chat_recyclerview_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.fotilechat_recyclerview_list, "field 'chatRecyclerviewList'");
    target.chatRecyclerviewList = finder.castView(view, R.id.fotilechat_recyclerview_list, "field 'chatRecyclerviewList'");
    view = finder.findRequiredView(source, R.id.select_chat_or_chapter, "field 'selectChatOrChapter'");
    target.selectChatOrChapter = finder.castView(view, R.id.select_chat_or_chapter, "field 'selectChatOrChapter'");
    view = finder.findRequiredView(source, R.id.chapter_layout, "field 'chapterLayout'");
    target.chapterLayout = finder.castView(view, R.id.chapter_layout, "field 'chapterLayout'");
    view = finder.findRequiredView(source, R.id.chat_history, "field 'chatHistory'");
    target.chatHistory = finder.castView(view, R.id.chat_history, "field 'chatHistory'");
    view = finder.findRequiredView(source, R.id.doctor_information, "field 'doctorInformation'");
    target.doctorInformation = finder.castView(view, R.id.doctor_information, "field 'doctorInformation'");
    view = finder.findRequiredView(source, R.id.voice_chat_select, "field 'voiceChatSelect'");
    target.voiceChatSelect = finder.castView(view, R.id.voice_chat_select, "field 'voiceChatSelect'");
    view = finder.findRequiredView(source, R.id.voice_chat, "field 'voiceChat'");
    target.voiceChat = finder.castView(view, R.id.voice_chat, "field 'voiceChat'");
    view = finder.findRequiredView(source, R.id.chatmain_input_layout, "field 'chatmainInputLayout'");
    target.chatmainInputLayout = finder.castView(view, R.id.chatmain_input_layout, "field 'chatmainInputLayout'");
    view = finder.findRequiredView(source, R.id.msg_edit, "field 'msgEdit'");
    target.msgEdit = finder.castView(view, R.id.msg_edit, "field 'msgEdit'");
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn'");
    target.sendBtn = finder.castView(view, R.id.send_btn, "field 'sendBtn'");
    view = finder.findRequiredView(source, R.id.chat_affix_btn, "field 'chatAffixBtn'");
    target.chatAffixBtn = finder.castView(view, R.id.chat_affix_btn, "field 'chatAffixBtn'");
    view = finder.findRequiredView(source, R.id.chatmain_affix, "field 'chatmainAffix'");
    target.chatmainAffix = finder.castView(view, R.id.chatmain_affix, "field 'chatmainAffix'");
    // The two affix entries take short field names from longer ids, takePicture from
    // chatmain_affix_take_picture and affixAlbum from chatmain_affix_album. Both have to be
    // present in the layout even if the affix panel starts hidden, since each lookup is required.
    view = finder.findRequiredView(source, R.id.chatmain_affix_take_picture, "field 'takePicture'");
    target.takePicture = finder.castView(view, R.id.chatmain_affix_take_picture, "field 'takePicture'");
    view = finder.findRequiredView(source, R.id.chatmain_affix_album, "field 'affixAlbum'");
    target.affixAlbum = finder.castView(view, R.id.chatmain_affix_album, "field 'affixAlbum'");
  }

  /**
   * Nulls all fifteen fields in the order bind set them. Code that runs after unbind, for example
   * a late send or voice callback, would see null for msgEdit, sendBtn and the others.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.chatRecyclerviewList = null;
    target.selectChatOrChapter = null;
    target.chapterLayout = null;
    target.chatHistory = null;
    target.doctorInformation = null;
    target.voiceChatSelect = null;
    target.voiceChat = null;
    target.chatmainInputLayout = null;
    target.msgEdit = null;
    target.sendBtn = null;
    target.chatAffixBtn = null;
    target.chatmainAffix = null;
    target.takePicture = null;
    target.affixAlbum = null;
  }
}
