/*
 * Shows a list of chatMsg entries in a RecyclerView as received, sent or centered time rows.
 * getItemViewType maps each entry's mode type to an ITEM_TYPE ordinal, and onCreateViewHolder
 * inflates the matching layout into one of three holder classes. onBindViewHolder then fills the
 * holder, and for left and right rows it chooses text, photo or voice by the entry's information
 * type. The list is kept by reference, so changes to the caller's list appear once the adapter is
 * notified. Stable ids come from each entry's hash code.
 */
package com.fq.android.fangtai.ui.health;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;

import java.util.List;

public class chatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller; nothing in this adapter adds to or removes from it.
     */
    private List<chatMsg> mMsgList;

    /**
     * The ordinals 0, 1 and 2 serve as the view type ids; getItemViewType and onCreateViewHolder
     * both use ordinal(), so reordering the constants keeps them consistent.
     */
    public enum ITEM_TYPE {//首先定义三种类型

        CHATREVE,

        CHATSEND,

        CHATTIME
    }

    public chatMsgAdapter(List<chatMsg> msgList) {
        mMsgList = msgList;
        // Stable ids let RecyclerView match rows to their holders across full data changes;
        // getItemId below supplies them.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any other view type, including the -1 that getItemViewType returns for an unknown mode
        // type, falls through to the time layout.
        if (viewType == ITEM_TYPE.CHATREVE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_recv_layout, parent, false);
            holder = new ChatReveViewHolder(v);
        } else if (viewType == ITEM_TYPE.CHATSEND.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send_layout, parent, false);
            holder = new ChatSendViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_middle_layout, parent, false);
            holder = new ChatMiddleViewHolder(v);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Stays -1 when the mode type is not 0, 1 or 2; for example, an entry with modeType 7 gets
        // -1 and is shown as a time row.
        int viewType = -1;
        switch (mMsgList.get(position).getModeType()) {
            case chatMsg.TYPE_RECEIVED:
                viewType = ITEM_TYPE.CHATREVE.ordinal();
                break;
            case chatMsg.TYPE_SENT:
                viewType = ITEM_TYPE.CHATSEND.ordinal();
                break;
            case chatMsg.TYPE_TIME:
                viewType = ITEM_TYPE.CHATTIME.ordinal();
                break;
        }
        return viewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused, so each case below sets the visibility of all three widgets; without
        // that, a row that once showed a photo would keep it when rebound to a text message.
        chatMsg msg = mMsgList.get(position);
        if (holder instanceof ChatReveViewHolder) {
            switch (msg.getImformationType()) {
                case chatMsg.TYPE_CONTENT:
                    ((ChatReveViewHolder) holder).leftPhoto.setVisibility(View.GONE);
                    ((ChatReveViewHolder) holder).leftVoice.setVisibility(View.GONE);
                    ((ChatReveViewHolder) holder).leftContent.setVisibility(View.VISIBLE);
                    ((ChatReveViewHolder) holder).leftContent.setText(msg.getContent());
                    break;
                case chatMsg.TYPE_PHOTO:
                    ((ChatReveViewHolder) holder).leftContent.setVisibility(View.GONE);
                    ((ChatReveViewHolder) holder).leftVoice.setVisibility(View.GONE);
                    ((ChatReveViewHolder) holder).leftPhoto.setVisibility(View.VISIBLE);
                    ((ChatReveViewHolder) holder).leftPhoto.setImageBitmap(msg.getBitmap());
                    break;
                case chatMsg.TYPE_VOICE:
                    ((ChatReveViewHolder) holder).leftPhoto.setVisibility(View.GONE);
                    ((ChatReveViewHolder) holder).leftContent.setVisibility(View.GONE);
                    ((ChatReveViewHolder) holder).leftVoice.setVisibility(View.VISIBLE);
                    break;
                // An unknown information type, such as the 0 left by the two-argument constructor,
                // leaves the recycled widgets as the last bind set them.
                default:
                    break;
            }
        } else if (holder instanceof ChatSendViewHolder) {
            switch (msg.getImformationType()) {
                case chatMsg.TYPE_CONTENT:
                    ((ChatSendViewHolder) holder).rightContent.setTag(msg.getContent());
                    ((ChatSendViewHolder) holder).rightVoice.setVisibility(View.GONE);
                    ((ChatSendViewHolder) holder).rightPhoto.setVisibility(View.GONE);
                    ((ChatSendViewHolder) holder).rightContent.setVisibility(View.VISIBLE);
                    if (msg.getContent().equals(((ChatSendViewHolder) holder).rightContent.getTag())) {
                        ((ChatSendViewHolder) holder).rightContent.setText(msg.getContent());
                    }
                    break;
                case chatMsg.TYPE_PHOTO:
                    ((ChatSendViewHolder) holder).rightPhoto.setTag(msg.getBitmap());
                    ((ChatSendViewHolder) holder).rightVoice.setVisibility(View.GONE);
                    ((ChatSendViewHolder) holder).rightContent.setVisibility(View.GONE);
                    ((ChatSendViewHolder) holder).rightPhoto.setVisibility(View.VISIBLE);
                    if (msg.getBitmap().equals(((ChatSendViewHolder) holder).rightPhoto.getTag())) {
                        ((ChatSendViewHolder) holder).rightPhoto.setImageBitmap(msg.getBitmap());
                    }
                    break;
                // Voice rows only reveal the button; no data from the entry is bound to it.
                case chatMsg.TYPE_VOICE:
                    ((ChatSendViewHolder) holder).rightPhoto.setVisibility(View.GONE);
                    ((ChatSendViewHolder) holder).rightContent.setVisibility(View.GONE);
                    ((ChatSendViewHolder) holder).rightVoice.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (holder instanceof ChatMiddleViewHolder) {
            ((ChatMiddleViewHolder) holder).centerText.setText(msg.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }


    /**
     * Caches the time row's views, so binding avoids repeated findViewById calls.
     */
    static public class ChatMiddleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout centerLayout;
        TextView centerText;

        public ChatMiddleViewHolder(View itemView) {
            super(itemView);
            centerLayout = (LinearLayout) itemView.findViewById(R.id.center_layout);
            centerText = (TextView) itemView.findViewById(R.id.center_text);
        }
    }

    /**
     * Caches the received row's widgets; onBindViewHolder switches between leftContent, leftPhoto
     * and leftVoice.
     */
    static public class ChatReveViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftLayout;
        TextView leftContent;
        ImageView leftPhoto;
        ImageButton leftVoice;
        RoundImageView headerLeft;

        public ChatReveViewHolder(View itemView) {
            super(itemView);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.left_layout);
            leftContent = (TextView) itemView.findViewById(R.id.left_content);
            leftPhoto = (ImageView) itemView.findViewById(R.id.left_photo);
            leftVoice = (ImageButton) itemView.findViewById(R.id.left_voice);
            headerLeft = (RoundImageView) itemView.findViewById(R.id.header_left);
        }
    }

    /**
     * Caches the sent row's widgets; onBindViewHolder switches between rightContent, rightPhoto
     * and rightVoice.
     */
    static public class ChatSendViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rightLayout;
        TextView rightContent;
        ImageView rightPhoto;
        ImageButton rightVoice;
        RoundImageView headerRight;

        public ChatSendViewHolder(View itemView) {
            super(itemView);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.right_layout);
            rightContent = (TextView) itemView.findViewById(R.id.right_content);
            rightPhoto = (ImageView) itemView.findViewById(R.id.right_photo);
            rightVoice = (ImageButton) itemView.findViewById(R.id.right_voice);
            headerRight = (RoundImageView) itemView.findViewById(R.id.header_right);
        }
    }

    @Nullable
    public chatMsg getItem(int position) {
        // Returns null when the list is null or the position is at or past the end; for example,
        // position 5 on a 5-entry list gives null.
        return mMsgList != null && mMsgList.size() > position ? mMsgList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // chatMsg does not override hashCode, so the id is the object's identity hash: an entry
        // keeps its id when it moves, while two entries with equal content get different ids. The
        // id falls back to the default only when getItem finds no entry.
        chatMsg item = getItem(position);
        return item != null ? item.hashCode() : super.getItemId(position);
    }
}
