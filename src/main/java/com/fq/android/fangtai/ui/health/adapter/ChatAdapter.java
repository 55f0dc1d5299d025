/*
 * Binds chat messages for the chat screen. getViewType takes each message's own type,
 * OnCreateViewHolder turns it into a left or right MessageViewHolder or a ChatTimeViewHolder, and
 * setData chooses whether to show text, a picture or a voice. Taps on any part of a message go
 * through one onClick, which maps the tapped view to one of the four listener callbacks together
 * with the message's data position. playingSoundItem is only stored here, for the listener side to
 * read and set.
 */
package com.fq.android.fangtai.ui.health.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.adapter.holder.ChatTimeViewHolder;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.DoctorAndUserHandler;
import com.fq.android.fangtai.ui.health.utils.SoundViewUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 聊天列表：医生消息在左（type 1），用户消息在右（type 2），提示居中（type 3）。
 * A message is a picture when it has an imageUrl, a voice when it has a filepath, else text.
 * handler belongs to the chat screen, which clears its pending work when the list is scrolled.
 */
public class ChatAdapter extends RecyclerArrayAdapter<ChatMessageInfo> {
    /**
     * It is public so the chat screen can reach it, and ChatTimeViewHolder also receives it when
     * created.
     */
    public Handler handler;
    /**
     * May be null; taps are then ignored.
     */
    private onItemClickListener onItemClickListener;
    /** Position of the voice message playing now; 0 when none plays. */
    private int playingSoundItem;

    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onContentClick(int position);

        void onImageClick(View view, int position);

        void onVoiceClick(ImageView imageView, int position);
    }

    public ChatAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    public void addItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getPlayingSoundItem() {
        return playingSoundItem;
    }

    public void setPlayingSoundItem(int playingSoundItem) {
        this.playingSoundItem = playingSoundItem;
    }

    @Override
    public int getViewType(int position) {
        // The message type is also the view type, so a message whose type changes needs a new
        // holder.
        return getItem(position).getType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ChatConstants.CHAT_ITEM_TYPE_LEFT) {
            return new MessageViewHolder(parent, R.layout.item_chat_accept, true);
        } else if (viewType == ChatConstants.CHAT_ITEM_TYPE_RIGHT) {
            return new MessageViewHolder(parent, R.layout.item_chat_send, false);
        }
        // Any other type, such as the centred type 3, gets the time holder.
        return new ChatTimeViewHolder(parent, handler);
    }

    class MessageViewHolder extends BaseViewHolder<ChatMessageInfo> implements View.OnClickListener {
        /**
         * True for the left (doctor) layout; it decides which avatar is loaded.
         */
        private final boolean doctor;
        private final ImageView header;
        private final TextView text;
        private final ImageView image;
        private final View voice;
        private final ImageView voiceIcon;
        private final TextView voiceTime;
        private final View sending;
        private final View failed;

        MessageViewHolder(ViewGroup parent, int layout, boolean doctor) {
            super(parent, layout);
            this.doctor = doctor;
            header = (ImageView) itemView.findViewById(R.id.chat_item_header);
            text = (TextView) itemView.findViewById(R.id.chat_item_content_text);
            image = (ImageView) itemView.findViewById(R.id.chat_item_content_image);
            voice = itemView.findViewById(R.id.chat_item_layout_voice);
            voiceIcon = (ImageView) itemView.findViewById(R.id.chat_item_voice);
            voiceTime = (TextView) itemView.findViewById(R.id.chat_item_voice_time);
            sending = itemView.findViewById(R.id.chat_item_progress);
            failed = itemView.findViewById(R.id.chat_item_fail);
            header.setOnClickListener(this);
            text.setOnClickListener(this);
            image.setOnClickListener(this);
            voice.setOnClickListener(this);
            failed.setOnClickListener(this);
        }

        @Override
        public void setData(ChatMessageInfo data) {
            // The avatar comes from the shared DoctorAndUserHandler, not from the message's own
            // header field.
            String head = doctor ? DoctorAndUserHandler.getInstance().getDoctorHandler() : DoctorAndUserHandler.getInstance().getUserHandler();
            // An empty avatar path skips loading.
            if (!TextUtils.isEmpty(head)) {
                Glide.with(getContext()).load(head).into(header);
            }
            // A picture wins over a voice: a message with both imageUrl and filepath shows as a
            // picture.
            boolean isImage = !TextUtils.isEmpty(data.getImageUrl());
            boolean isVoice = !isImage && !TextUtils.isEmpty(data.getFilepath());
            // All three visibilities are set on every bind, because holders are reused for
            // messages of other kinds.
            text.setVisibility(isImage || isVoice ? View.GONE : View.VISIBLE);
            image.setVisibility(isImage ? View.VISIBLE : View.GONE);
            voice.setVisibility(isVoice ? View.VISIBLE : View.GONE);
            if (isImage) {
                Glide.with(getContext()).load(data.getImageUrl()).into(image);
            } else if (isVoice) {
                // A length of 0 or less shows no seconds text; a length of 12 shows 12".
                voiceTime.setText(data.getVoiceTime() > 0 ? data.getVoiceTime() + "\"" : "");
                // The width is recomputed from the length on each bind, passing 60 to
                // SoundViewUtils.getLenght.
                voice.getLayoutParams().width = SoundViewUtils.getLenght(data.getVoiceTime(), 60, getContext());
            } else {
                text.setText(data.getContent());
            }
            // Any state other than sending or failed, such as sent, hides both marks.
            sending.setVisibility(data.getSendState() == ChatConstants.CHAT_ITEM_SENDING ? View.VISIBLE : View.GONE);
            failed.setVisibility(data.getSendState() == ChatConstants.CHAT_ITEM_SEND_ERROR ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            int position = getDataPosition();
            // A negative data position is ignored.
            if (onItemClickListener == null || position < 0) {
                return;
            }
            // The failed mark resends like a tap on the message itself.
            View target = v != failed ? v : image.getVisibility() == View.VISIBLE ? image
                    : voice.getVisibility() == View.VISIBLE ? voice : text;
            // header, image and voice map to their own callbacks, while text and anything else go
            // to onContentClick. For example, a tap on a failed voice message's mark becomes a tap
            // on voice and calls onVoiceClick with voiceIcon.
            if (target == header) {
                onItemClickListener.onHeaderClick(position);
            } else if (target == image) {
                onItemClickListener.onImageClick(image, position);
            } else if (target == voice) {
                onItemClickListener.onVoiceClick(voiceIcon, position);
            } else {
                onItemClickListener.onContentClick(position);
            }
        }
    }
}
