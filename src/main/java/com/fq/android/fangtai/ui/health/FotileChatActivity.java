/*
 * Keeps the chat as an in-memory list of chatMsg rows bound to one adapter. Every path that
 * produces a message ends in add, which appends, notifies and scrolls: the send button, the camera
 * result, and the two EventBus handlers for voice and album pictures. One click listener handles
 * all the buttons by comparing the clicked view. Nothing is saved, so the list is gone when the
 * screen closes.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.widget.AudioRecordButton;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The first chat screen, kept on the phone only (chatMsg rows): text, pictures from the camera or
 * the album, and voice. The select button swaps the input bar and the bar with the history.
 */
public class FotileChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties the camera result back in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    TitleBarGreat titleBar;
    RecyclerView chatRecyclerviewList;
    ImageView selectChatOrChapter;
    LinearLayout chapterLayout;
    TextView chatHistory;
    TextView doctorInformation;
    ImageView voiceChatSelect;
    AudioRecordButton voiceChat;
    LinearLayout chatmainInputLayout;
    EditText msgEdit;
    Button sendBtn;
    ImageView chatAffixBtn;
    LinearLayout chatmainAffix;
    TextView takePicture;
    TextView affixAlbum;
    /**
     * Owned here and shared with the adapter. Only add changes it, so the insert notice always
     * matches the last index.
     */
    private final List<chatMsg> msgList = new ArrayList<>();
    private chatMsgAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_fotile_chat;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_consultation_title);
        adapter = new chatMsgAdapter(msgList);
        chatRecyclerviewList.setLayoutManager(new LinearLayoutManager(this));
        chatRecyclerviewList.setAdapter(adapter);
        // All these buttons share onClick, which tells them apart by identity.
        for (View v : new View[]{selectChatOrChapter, chatHistory, voiceChatSelect, sendBtn, chatAffixBtn, takePicture, affixAlbum}) {
            v.setOnClickListener(this);
        }
        // Registered for the voice and album events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendBtn) {
            String text = msgEdit.getText().toString().trim();
            // Blank or whitespace-only text is not sent; the box is cleared only after a message
            // is added.
            if (!TextUtils.isEmpty(text)) {
                add(new chatMsg(text, chatMsg.TYPE_SENT, chatMsg.TYPE_CONTENT));
                msgEdit.setText("");
            }
        } else if (v == selectChatOrChapter) {
            // Toggles the two bars: when the history bar is hidden it is shown and the input bar
            // is hidden, and the reverse.
            boolean chapter = chapterLayout.getVisibility() != View.VISIBLE;
            chapterLayout.setVisibility(chapter ? View.VISIBLE : View.GONE);
            chatmainInputLayout.setVisibility(chapter ? View.GONE : View.VISIBLE);
        } else if (v == chatHistory) {
            openActivity(HistoryActivity.class);
        } else if (v == voiceChatSelect) {
            // Voice mode swaps the text box for the hold-to-talk button and back.
            boolean voice = voiceChat.getVisibility() != View.VISIBLE;
            voiceChat.setVisibility(voice ? View.VISIBLE : View.GONE);
            msgEdit.setVisibility(voice ? View.GONE : View.VISIBLE);
        } else if (v == chatAffixBtn) {
            chatmainAffix.setVisibility(chatmainAffix.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == takePicture) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without a camera app the tap does nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        } else if (v == affixAlbum) {
            openActivity(PickPhotoActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // When no output file is given, the camera app returns a small preview bitmap under
            // the data extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                add(new chatMsg(bitmap, chatMsg.TYPE_SENT, chatMsg.TYPE_PHOTO));
            }
        }
    }

    /** A voice message from the hold-to-talk button. */
    public void onEventMainThread(ChatMessageInfo messageInfo) {
        // Other send types are ignored here.
        if ("audio".equals(messageInfo.getSendType())) {
            add(new chatMsg(messageInfo.getFilepath(), chatMsg.TYPE_SENT, chatMsg.TYPE_VOICE));
        }
    }

    /** Pictures chosen in the album. */
    public void onEventMainThread(List<ChatMessageInfo> messageInfos) {
        for (ChatMessageInfo info : messageInfos) {
            // Each file is decoded scaled to the screen width; files that fail to decode are
            // skipped.
            Bitmap bitmap = ImageManager.decodeBitmapFromFileAdjustWidth(info.getImageUrl(),
                    getResources().getDisplayMetrics().widthPixels);
            if (bitmap != null) {
                add(new chatMsg(bitmap, chatMsg.TYPE_SENT, chatMsg.TYPE_PHOTO));
            }
        }
    }

    private void add(chatMsg msg) {
        msgList.add(msg);
        adapter.notifyItemInserted(msgList.size() - 1);
        // The scroll keeps the newest message in view.
        chatRecyclerviewList.scrollToPosition(msgList.size() - 1);
    }
}
