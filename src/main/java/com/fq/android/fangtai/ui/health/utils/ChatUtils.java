/*
 * Converts server Content records, whose content field is a JSON array of TypeOfContent parts,
 * into ChatMessageInfo items and reconciles them with the local chat list. Only the first part of
 * each array is read, and its type picks the text, image or file path field. updateMessageList
 * drives the reconciliation: each server item is matched against local items through
 * ChecksameContentASK for the first item and ChecksameContent for the rest, and a match copies the
 * server id and time into the local item. Unmatched server items are converted by
 * getMessageInfoFromDateUtil and appended.
 */
package com.fq.android.fangtai.ui.health.utils;

import android.text.TextUtils;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.db.dao.Content;
import com.fq.android.fangtai.ui.health.db.response.TypeOfContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChatUtils {
    /**
     * 获得列表中最后一条信息的msgId
     * 如果没有msgId，返回空字符串
     */
    public static String getLastMessage(List<ChatMessageInfo> messageInfos) {
        // Example: a list whose last item has msgId 42 returns "42"; a null or empty list, or a
        // last item with a null or empty msgId, returns "".
        String result;
        if (messageInfos == null || messageInfos.size() == 0) {
            result = "";
        } else {
            if (!TextUtils.isEmpty(messageInfos.get(messageInfos.size() - 1).getMsgId()))
                result = messageInfos.get(messageInfos.size() - 1).getMsgId();
            else
                result = "";
        }
        return result;
    }

    /**
     * 为了实现得到该id之后的内容，id之前的内容过滤
     *
     * @param contents
     * @return
     */
    public static List<ChatMessageInfo> getUpadteMessage(List<Content> contents, String lastMessageID) {
        // Returns null rather than an empty list when contents is null or empty, when
        // lastMessageID is not found, or when it belongs to the last item, so callers must check
        // for null.
        List<ChatMessageInfo> messageInfos = null;
        if (contents == null || contents.size() == 0) {
            return messageInfos;
        }
        int temp = -1;
        // Scanning from the end picks the last position whose id string equals lastMessageID.
        // Example: ids 5, 6, 7, 8 with lastMessageID "6" gives temp 1, and items 7 and 8 are
        // converted.
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (String.valueOf(contents.get(i).getId()).equals(lastMessageID)) {
                temp = i;
                break;
            }
        }
        if (temp != -1) {
            if (temp == contents.size() - 1) {
                return messageInfos;
            } else {
                if(temp<contents.size() -1)
                {
                    messageInfos = new ArrayList<>();
                    for(int j = temp+1;j<contents.size();j++)
                    {
                        messageInfos.add(getMessageInfoFromDateUtil(contents.get(j)));
                    }
                }
                return messageInfos;
            }
        }
        return messageInfos;
    }

    /**
     * 把Content对象转换为ChatMessageInfo对象
     *
     * @param input
     * @return
     */
    public static ChatMessageInfo getMessageInfoFromDateUtil(Content input) {
        ChatMessageInfo chatMessageInfos = new ChatMessageInfo();
        Gson gson = new Gson();
        String content = input.getContent();
        String str = content;
        Type type = new TypeToken<List<TypeOfContent>>() {
        }.getType();
        // Gson returns null for a null content string, and an empty array has no first element, so
        // either case throws on the next two lines.
        List<TypeOfContent> typeOfContent = gson.fromJson(str, type);
        LogHelper.i("==============typeOfContent" + typeOfContent.toString());
        TypeOfContent content1 = typeOfContent.get(0);

        switch (content1.getType()) {
            case "text":
                chatMessageInfos.setContent(content1.getText());
                break;
            case "image":
                chatMessageInfos.setImageUrl(content1.getFile());
                break;
            case "audio":
                chatMessageInfos.setFilepath(content1.getFile());
                break;
            default:
                break;
        }
        // Type p puts the message on the right and d on the left; any other type leaves the item's
        // type unset.
        if (input.getType().equals("p")) {
            chatMessageInfos.setType(ChatConstants.CHAT_ITEM_TYPE_RIGHT);
        } else if (input.getType().equals("d")) {
            chatMessageInfos.setType(ChatConstants.CHAT_ITEM_TYPE_LEFT);
        }
        chatMessageInfos.setMsgId(String.valueOf(input.getId()));
        chatMessageInfos.setTime(String.valueOf(input.getCreated_time_ms()));
        return chatMessageInfos;
    }

    /**
     * a.1 判断是否是患者问题的第一部分。
     * a.2 如果是，判断两者是否相同。
     * b 如果不是，判断两者是否相同。
     * c 根据b 设置messageinfo的id
     *
     * @param input
     * @return
     */
    public static boolean ChecksameContent(Content input, ChatMessageInfo messageInfo) {
        boolean flag = false;
        Gson gson = new Gson();
        String content = input.getContent();
        String str = content;
        Type type = new TypeToken<List<TypeOfContent>>() {
        }.getType();
        List<TypeOfContent> typeOfContent = gson.fromJson(str, type);
        LogHelper.i("==============typeOfContent" + typeOfContent.toString());
        TypeOfContent content1 = typeOfContent.get(0);
        //说明是用户的第一条问题
        if (input.getType().equals("p")) {
            //直接返回相同 。 注意，这里是手机和服务器上的同一条信息。
            flag = true;
        } else {
            // Payloads are compared exactly with the matching local field, and an unknown type
            // leaves flag false. Only this branch copies the server id and time on a match, so a p
            // item returns true while the local item keeps its old msgId.
            switch (content1.getType()) {
                case "text":
                    flag = content1.getText().equals(messageInfo.getContent());
                    break;
                case "image":
                    flag = content1.getFile().equals(messageInfo.getImageUrl());
                    break;
                case "audio":
                    flag = content1.getFile().equals(messageInfo.getFilepath());
                    break;
                default:
                    break;
            }

            if (flag) {
                messageInfo.setMsgId(String.valueOf(input.getId()));
                messageInfo.setTime(String.valueOf(input.getCreated_time_ms()));
            }
        }
        return flag;

    }

    /**
     * a 判断两者是否相同（文字去掉服务器上末尾的备注后比较）。
     * b 根据a 设置messageinfo的id
     *
     * @param input
     * @return
     */
    public static boolean ChecksameContentASK(Content input, ChatMessageInfo messageInfo) {
        boolean flag = false;
        Gson gson = new Gson();
        String content = input.getContent();
        String str = content;
        Type type = new TypeToken<List<TypeOfContent>>() {
        }.getType();
        List<TypeOfContent> typeOfContent = gson.fromJson(str, type);
        LogHelper.i("==============typeOfContent" + typeOfContent.toString());
        // Unlike ChecksameContent, type p gets no shortcut here; every item is matched by its
        // payload.
        TypeOfContent content1 = typeOfContent.get(0);
        //服务器上的问题是有备注的(例如...（病历号：XXX）) 手机上的问题是没有的....
        //说明是用户的第一条问题
        switch (content1.getType()) {
            case "text":
                //服务器上的文字去掉最后一个（之后的备注
                String temp = StringUtils.substringBeforeLast(content1.getText(), "（");
                flag = temp.equals(messageInfo.getContent());
                break;
            case "image":
                flag = content1.getFile().equals(messageInfo.getImageUrl());
                break;
            case "audio":
                flag = content1.getFile().equals(messageInfo.getFilepath());
                break;
            default:
                break;
        }

        if (flag) {
            messageInfo.setMsgId(String.valueOf(input.getId()));
            messageInfo.setTime(String.valueOf(input.getCreated_time_ms()));
        }
        return flag;

    }

    /**
     * 思路：对contentList中的每一项在旧列表中查找相同内容，找不到的追加到旧列表后面
     *
     * @param oldChatMesagelist
     * @param contentList
     * @return
     */
    public static List<ChatMessageInfo> updateMessageList(List<ChatMessageInfo> oldChatMesagelist, List<Content> contentList) {
        LogHelper.i("=========== =========================== ============================= ====================== =============== =========== ==================");
        // Returns null when either list is null or the server list is empty. An empty local list
        // is allowed: the inner loop never runs, so every server item is appended.
        if (oldChatMesagelist == null || contentList == null || contentList.size() == 0) {
            return null;
        }
        boolean flagHasSame = false;
        //从服务器拿过来的contentList.get(j) 的缺失的索引
        List<Integer> noReciver = new ArrayList<>();
        for (int j = 0; j < contentList.size(); j++) {
            // The search starts at i = 0, so server item j can match a local item at any index.
            for (int i = 0; i < oldChatMesagelist.size(); i++) {
                // Only server item 0 uses the note-stripping comparison; later items use
                // ChecksameContent, where any p item matches the first local item it is checked
                // against.
                if (j != 0) {
                    if (ChecksameContent(contentList.get(j), oldChatMesagelist.get(i))) {
                        LogHelper.i("============两个内容相同 J= " + j + " i =" + i);
                        flagHasSame = true;
                        break;
                    }
                } else {
                    if (ChecksameContentASK(contentList.get(j), oldChatMesagelist.get(i))) {
                        LogHelper.i("==========第一个j两个内容相同 J= " + j + " i =" + i);
                        flagHasSame = true;
                        break;
                    }
                }
            }
            if (!flagHasSame) {
                noReciver.add(j);
            }

            // flagHasSame is shared across server items, so it is reset here before the next j.
            flagHasSame = false;
        }
        if (noReciver.size() > 0) {
            LogHelper.i("===========需要进行更新 数目= " + noReciver.size());
            // Unmatched items are appended in server order after the existing local items.
            // Example: with two local items and server items 0 and 1 matched but 2 not, noReciver
            // is [2] and one converted item is added.
            for (Integer x : noReciver) {
                oldChatMesagelist.add(getMessageInfoFromDateUtil(contentList.get(x)));
            }
        }
        LogHelper.i("=========== =========================== ============================= ====================== =============== =========== ==================");
        // The list passed in is mutated and returned; matched local items now also carry server
        // ids and times.
        return oldChatMesagelist;
    }

}
