/*
 * Draws an eye bitmap at the right edge of an EditText and toggles password masking when a tap
 * lands on it. init loads the open-eye and closed-eye bitmaps and starts with the closed one. It
 * widens the right padding by the bitmap width so the text does not run under the icon, and this
 * padding is re-applied on every text change. An ACTION_UP inside the icon area calls
 * touchDispatch, which swaps the input type and the bitmap, moves the cursor to the end and tells
 * the optional listener.
 */
package com.fq.android.fangtai.view.selfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.fq.android.fangtai.R;

public class SeeChangeEditText extends EditText {
    private Bitmap passwordEye;
    private Bitmap passwordEyeVisible,passwordEyeInvisible;
    private Paint bitmapPaint;
    /**
     * Right padding from the layout, before the eye width is added. Padding is always rebuilt from
     * this value, so repeated updates never stack.
     */
    private int initPaddingRight;
    /**
     * Equals initPaddingRight plus the eye width. It is also used by the tap hit test.
     */
    private int rightPadding;
    public SeeChangeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SeeChangeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeeChangeEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The cast needs both resources to be bitmap drawables; any other drawable type throws
        // ClassCastException here.
        passwordEyeInvisible = ((BitmapDrawable)ContextCompat.getDrawable(getContext(),R.mipmap.login_passwords_dark_white)).getBitmap();
        passwordEyeVisible = ((BitmapDrawable)ContextCompat.getDrawable(getContext(),R.mipmap.login_passwords_bright_white)).getBitmap();
        passwordEye = passwordEyeInvisible;
        bitmapPaint=new Paint();
        bitmapPaint.setAntiAlias(true);
        initPaddingRight = getPaddingRight();
        invalidateEndView();
        initTextChange();
    }

    private void invalidateEndView() {
        // Example: an initial padding of 10 and an eye 48 px wide give 58 on every call, not 58,
        // 106, and so on.
        rightPadding = initPaddingRight +  passwordEye.getWidth();
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
    }

    private void initTextChange() {
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            public void afterTextChanged(Editable s) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidateEndView();
                invalidate();
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                // posX is the left edge of the padded right strip. With a width of 500,
                // initPaddingRight 10 and an eye of 48, rightPadding is 58 and posX is 442.
                float posX = getMeasuredWidth() - rightPadding;
                float distanceToDrawLeft = x - posX;
                if (distanceToDrawLeft >= 0) {
                    // The second test reduces to x >= width - eye width. Continuing the example, a
                    // tap at x = 460 toggles and x = 448 does not. This is exactly the span where
                    // onDraw places the eye.
                    if (distanceToDrawLeft >= rightPadding - passwordEye.getWidth()) {
                        touchDispatch();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_SCROLL:
            default:
                break;
        }
        // Every event still goes to EditText, so focus and cursor handling keep working, including
        // for a tap on the eye.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifts by the horizontal scroll so the icon stays at the visible right edge when long
        // text scrolls.
        canvas.translate(getScrollX(), 0);
        int drawX = getMeasuredWidth() - passwordEye.getWidth();
        // Centres the bitmap vertically within the measured height.
        canvas.drawBitmap(passwordEye, drawX, (getMeasuredHeight() - passwordEye.getHeight()) / 2, bitmapPaint);
        canvas.restore();
    }


    private void touchDispatch() {
        // Only the exact masked text combination counts as hidden. Any other input type falls to
        // the else branch and becomes masked.
        if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor back at the end of the text after the type change.
            setSelection(getText().length());
            passwordEye = passwordEyeVisible;
            invalidate();
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setSelection(getText().length());
            passwordEye = passwordEyeInvisible;
            invalidate();
        }
        if(listener!=null){
            // Passes true when the text is now shown in clear.
            listener.onSeeChange(passwordEye==passwordEyeVisible);
        }
    }

    private OnSeeChangeListener listener;

    public void setListener(OnSeeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSeeChangeListener{
        void onSeeChange(boolean visible);
    }
}
