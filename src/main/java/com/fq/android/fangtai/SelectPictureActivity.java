/*
 * Starts the system picker once. In onActivityResult it copies each returned image into the cache
 * directory through addCopy and returns the list of copied paths. The activity has no layout of
 * its own and finishes after its single result, whatever that result is.
 */
package com.fq.android.fangtai;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks pictures for a shared message with the system's picker (several at once); the chosen
 * ones are copied into the app's cache and their paths go back as "intent_selected_picture"
 * with RESULT_OK. Nothing chosen gives RESULT_CANCELED.
 */
public class SelectPictureActivity extends BaseFragmentActivity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the picker's result still comes back here, so
        // starting it again would open a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<String>();
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // With several pictures the picker fills ClipData, while a single pick may set only
            // getData; both are checked, and ClipData is used when present.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addCopy(clip.getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                addCopy(data.getData(), paths);
            }
        }
        // A cancelled picker, a failed pick and copies that all failed end the same way.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("intent_selected_picture", paths));
        }
        finish();
    }

    private void addCopy(Uri uri, ArrayList<String> paths) {
        // The list size in the name keeps copies made in the same millisecond apart, for example
        // share_T_0.jpg and share_T_1.jpg.
        File file = new File(getCacheDir(), "share_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and the loop also stops on a zero read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException | NullPointerException e) {
            file.delete();
        }
    }
}
