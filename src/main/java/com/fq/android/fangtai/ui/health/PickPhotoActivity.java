/*
 * Lets the user pick gallery pictures for the chat. initView reads the path of every image in
 * MediaStore, newest first, into photos and shows them in a four-column grid. chosen holds the
 * picked paths in tap order and drives the selected marks and both buttons through updateButtons.
 * Sending turns chosen into one local image message per path, posts that list on EventBus, then
 * posts a SendNewPicInfo and closes the screen.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.FullImageInfo;
import com.fq.android.fangtai.ui.health.bean.SendNewPicInfo;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图（最多 9 张）发到聊天：选中的图片作为一组本地图片消息（List<ChatMessageInfo> 事件）发出。
 * Preview shows the first picture chosen full size.
 */
public class PickPhotoActivity extends BaseActivity {
    /**
     * The upper bound on chosen; it is also the number shown after the slash on the send button.
     */
    private static final int MAX = 9;
    TitleBarGreat titleBar;
    RecyclerView recyclerView;
    TextView preview;
    TextView sendPhoto;
    private final List<String> photos = new ArrayList<>();
    /**
     * Paths in the order they were tapped; the first one is what the preview shows.
     */
    private final List<String> chosen = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_pick_photo;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_pick_photo_title);
        // Only the DATA column is requested, so getString(0) reads the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_pick_photo, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String path = photos.get(position);
                ImageView image = (ImageView) holder.itemView.findViewById(R.id.pick_photo_image);
                Glide.with(PickPhotoActivity.this).load(path).into(image);
                // Holders are reused, so the selected mark is set from chosen on every bind.
                holder.itemView.setSelected(chosen.contains(path));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A path that is already chosen is removed, which deselects it. Otherwise
                        // it is added only while fewer than MAX are chosen. For example, with 9
                        // chosen, tapping a new picture removes nothing and adds nothing, so the
                        // condition is false and the view stays unselected.
                        if (chosen.remove(path) || chosen.size() < MAX && chosen.add(path)) {
                            v.setSelected(chosen.contains(path));
                            updateButtons();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullImageInfo info = new FullImageInfo();
                // Preview is enabled only when chosen is not empty, so index 0 exists.
                info.setImageUrl(chosen.get(0));
                // The sticky post after startActivity still reaches FullImageActivity, which
                // registers as sticky when it sets up its view.
                startActivity(new Intent(PickPhotoActivity.this, FullImageActivity.class));
                EventBus.getDefault().postSticky(info);
            }
        });
        sendPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        updateButtons();
    }

    @Override
    protected void initData() {
    }

    private void updateButtons() {
        preview.setEnabled(!chosen.isEmpty());
        sendPhoto.setEnabled(!chosen.isEmpty());
        // Shows the count after the send label; for example, 3 pictures chosen gives "(3/9)".
        sendPhoto.setText(getString(R.string.health_pick_photo_send) + "(" + chosen.size() + "/" + MAX + ")");
    }

    private void send() {
        List<ChatMessageInfo> messages = new ArrayList<>();
        for (String path : chosen) {
            ChatMessageInfo info = new ChatMessageInfo();
            info.setSendType("image");
            info.setImageUrl(path);
            // local marks the path as a file on the phone that has not been uploaded yet.
            info.setLocal(true);
            messages.add(info);
        }
        EventBus.getDefault().post(messages);
        // This is posted after the message list.
        EventBus.getDefault().post(new SendNewPicInfo(2));
        finish();
    }
}
