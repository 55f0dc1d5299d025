package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The search box of SeachTitle, in the iOS manner: while empty and unfocused its hint sits in the
 * middle; once focused (or holding text) it reads from the left.
 */
public class IosSearchView extends EditText {

    public IosSearchView(Context context) {
        super(context);
        updateGravity();
    }

    public IosSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateGravity();
    }

    public IosSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateGravity();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateGravity();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateGravity();
    }

    private void updateGravity() {
        boolean centred = !isFocused() && length() == 0;
        setGravity(Gravity.CENTER_VERTICAL | (centred ? Gravity.CENTER_HORIZONTAL : Gravity.START));
    }
}
