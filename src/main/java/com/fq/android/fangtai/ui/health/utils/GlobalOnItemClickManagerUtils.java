package com.fq.android.fangtai.ui.health.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * Puts what a panel item stands for into the chat's input box (the box attached last).
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /** Inserts text at the cursor of the attached box. */
    public void insert(CharSequence text) {
        if (mEditText != null) {
            mEditText.getText().insert(Math.max(mEditText.getSelectionStart(), 0), text);
        }
    }
}
