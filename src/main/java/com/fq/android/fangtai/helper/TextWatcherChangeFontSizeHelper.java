/*
 * Switches a TextView's text size whenever the watched text changes: empty text gets
 * mEmptyFontSize, any other text gets mNullEmptyFontSize. Both constructors store the target view
 * and the sizes in the same way.
 */
package com.fq.android.fangtai.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TextWatcherChangeFontSizeHelper implements TextWatcher {

    private TextView       mShowTv;
    /**
     * Defaults kept when a constructor receives zero or a negative size; e.g. passing 0 and 30
     * gives 12 for empty text and 30 otherwise.
     */
    private float  mEmptyFontSize    = 12.0f;
    private float  mNullEmptyFontSize = 24.0f;

    public TextWatcherChangeFontSizeHelper(EditText showTv, float emptyFontSize,
                                           float nullEmptyFontSize) {
        this.mShowTv = showTv;
        if (emptyFontSize > 0)
            this.mEmptyFontSize = emptyFontSize;
        if (nullEmptyFontSize > 0)
            this.mNullEmptyFontSize = nullEmptyFontSize;
    }

    public TextWatcherChangeFontSizeHelper(TextView showTv, float emptyFontSize,
                                           float nullEmptyFontSize) {
        this.mShowTv = showTv;
        if (emptyFontSize > 0)
            this.mEmptyFontSize = emptyFontSize;
        if (nullEmptyFontSize > 0)
            this.mNullEmptyFontSize = nullEmptyFontSize;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback acts; the other two are empty. TextUtils.isEmpty treats null and
        // zero-length text alike.
        if(!TextUtils.isEmpty(s)){
            mShowTv.setTextSize(mNullEmptyFontSize);
        }else{
            mShowTv.setTextSize(mEmptyFontSize);
        }
    }
}
