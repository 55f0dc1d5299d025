/*
 * Two buttons lead out of the chat. The album button only opens PickPhotoActivity, while the
 * camera button asks a camera app for a picture and waits for it in onActivityResult. There the
 * returned bitmap is written to a jpg in the cache directory. Two EventBus events then follow in a
 * fixed order: first the image message with its local path, then SendNewPicInfo(1).
 */
package com.fq.android.fangtai.ui.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.PickPhotoActivity;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.SendNewPicInfo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The chat's "+" panel: pictures from the album (PickPhotoActivity) or from the camera. A camera
 * picture is saved as a jpg and sent to the chat as a local image ChatMessageInfo event.
 */
public class ChatFunctionFragment extends Fragment {
    /**
     * Ties the camera's result to this fragment's onActivityResult; results under any other code
     * are ignored there.
     */
    private static final int REQUEST_CAMERA = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_function, container, false);
        view.findViewById(R.id.chat_function_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PickPhotoActivity.class));
            }
        });
        view.findViewById(R.id.chat_function_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When no installed app handles ACTION_IMAGE_CAPTURE, the click does nothing
                // rather than failing to start.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request, or a result without extras ends here and nothing
        // is sent.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // No EXTRA_OUTPUT was given, so the camera app returns only a small thumbnail bitmap under
        // the "data" extra.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return;
        }
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality is 90 of 100; if writing fails, the error is logged and neither event is
            // posted.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            LogHelper.e("保存照片", e);
            return;
        }
        ChatMessageInfo messageInfo = new ChatMessageInfo();
        messageInfo.setSendType("image");
        messageInfo.setImageUrl(file.getAbsolutePath());
        messageInfo.setLocal(true);
        EventBus.getDefault().post(messageInfo);
        EventBus.getDefault().post(new SendNewPicInfo(1));
    }
}
