package com.fq.android.fangtai.ui.health.utils;

import android.content.Context;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Puts what a panel item stands for into the chat's input box (the box attached last).
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private WeakReference<EditText> mEditTextRef;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditTextRef = editText != null ? new WeakReference<EditText>(editText) : null;
    }

    /** Inserts text at the cursor of the attached box. */
    public void insert(CharSequence text) {
        EditText editText = mEditTextRef != null ? mEditTextRef.get() : null;
        if (editText != null) {
            editText.getText().insert(Math.max(editText.getSelectionStart(), 0), text);
        }
    }
}
