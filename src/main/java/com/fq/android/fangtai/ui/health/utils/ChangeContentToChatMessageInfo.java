/*
 * Turns stored Content rows into ChatMessageInfo items in the same order, marking each one as sent
 * successfully. The payload goes to the text, image URL or file path field by type, and the side
 * and avatar come from doctor_uid.
 */
package com.fq.android.fangtai.ui.health.utils;

import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.db.dao.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * 把data中的Content 数据转换为 ChatMessageInfo
 */

public class ChangeContentToChatMessageInfo {
    public List<ChatMessageInfo> ContentToChatMessageInfo(List<Content> contentList, String doctorUrl, String userUrl) {
        List<ChatMessageInfo> result = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (contentList == null || contentList.size() == 0) {
            return result;
        }
        ChatMessageInfo tempChatMessage = null;
        for (Content temp : contentList) {
            tempChatMessage = new ChatMessageInfo();
            tempChatMessage.setSendType(temp.getType());
            tempChatMessage.setSendState(ChatConstants.CHAT_ITEM_SEND_SUCCESS);
            // A type other than text, image or audio leaves every payload field unset; a null type
            // throws NullPointerException from the string switch.
            switch (temp.getType()) {
                case "text":
                    tempChatMessage.setContent(temp.getContent());
                    break;
                case "image":
                    tempChatMessage.setImageUrl(temp.getContent());
                    break;
                case "audio":
                    tempChatMessage.setFilepath(temp.getContent());
                    break;
            }

            // doctor_uid 为 0 表示是用户自己发的
            if (temp.getDoctor_uid() != null && temp.getDoctor_uid() == 0) {
                tempChatMessage.setType(ChatConstants.CHAT_ITEM_TYPE_RIGHT);
                tempChatMessage.setHeader(userUrl);
            } else {
                tempChatMessage.setType(ChatConstants.CHAT_ITEM_TYPE_LEFT);
                tempChatMessage.setHeader(doctorUrl);
            }

            result.add(tempChatMessage);
        }
        return result;
    }
}
