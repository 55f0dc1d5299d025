/*
 * The screen keeps two lists: photos holds the picked file paths, and shown backs the grid with a
 * fixed first cell followed by the same paths. A pick result replaces both lists, and send turns
 * photos into File objects and posts them together with the trimmed text. The upload reply arrives
 * on OkHttp's background thread, so every UI step inside it is handed to runOnUiThread; success
 * closes the screen, while failure keeps it open and shows a tip dialog.
 */
package com.fq.android.fangtai.view.comment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.comment.photo.PhotoPickActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Writes a comment on a cleaning curve (CLEANING_CURVE_ID), with pictures picked in
 * PhotoPickActivity (the grid's first cell); the title's right item sends it (AddCommment).
 */
public class AddCommentActivity extends BaseDeviceActivity {
    /**
     * Request code that ties startActivityForResult to the matching branch in onActivityResult;
     * results with other codes are ignored there.
     */
    private static final int PICK_PHOTOS = 1;

    EditText editContent;
    GridView gvPic;
    TitleBar startClean;

    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * After each update shown is photos with one extra cell in front, so grid position n+1 is
     * photos index n.
     */
    private final ArrayList<String> shown = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_add_comment;
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.add_comment);
        startClean.getRightText().setText(R.string.send);
        startClean.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // The first cell adds pictures; the others show the picked files.
        shown.add("+");
        // The adapter holds shown itself, so the list is changed in place and the adapter is only
        // notified.
        gvPic.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown));
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first cell reacts; tapping a picture does nothing.
                if (position == 0) {
                    startActivityForResult(new Intent(AddCommentActivity.this, PhotoPickActivity.class), PICK_PHOTOS);
                }
            }
        });
    }

    void send() {
        String text = editContent.getText().toString().trim();
        // Blank or whitespace-only text returns with no request and no message.
        if (text.isEmpty()) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : photos) {
            files.add(new File(path));
        }
        showLoading("");
        // A missing CLEANING_CURVE_ID extra sends 0 as the id.
        CoreHttpApi.AddCommment(String.valueOf(getIntent().getLongExtra("CLEANING_CURVE_ID", 0)), text, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitingDialog();
                        showOnlyTipsDialog(getString(R.string.update_fail), true, false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The status is read before close, and the body is never read, so closing right
                // away only releases the response.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitingDialog();
                        if (ok) {
                            // Finishing returns to the screen that opened this one; the comment
                            // lists reload in onResume, so the new comment shows there.
                            finish();
                        } else {
                            showOnlyTipsDialog(getString(R.string.update_fail), true, false);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the current pictures as they were.
        if (requestCode == PICK_PHOTOS && resultCode == RESULT_OK && data != null) {
            photos.clear();
            photos.addAll(data.getStringArrayListExtra("PHOTOS"));
            // Removes every cell after the first; for example [+, a, b] becomes [+], and adding
            // [c] then gives [+, c].
            shown.subList(1, shown.size()).clear();
            shown.addAll(photos);
            ((ArrayAdapter<?>) gvPic.getAdapter()).notifyDataSetChanged();
        }
    }
}
