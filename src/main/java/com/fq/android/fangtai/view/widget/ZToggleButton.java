/*
 * A LinearLayout that flips a checked flag on each press and keeps a bound ImageView and optional
 * TextView in step with it, using scale-on and scale-off animations. The flag flips on DOWN while
 * the old look stays during the press. UP then shows the look for the new flag and notifies the
 * OnTouchDownCallBack. setCheckState sets the flag and the look directly without animation.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Filename:    ZToggleButton
 * Description: Toggle Button
 * <p>
 *
 */

public class ZToggleButton extends LinearLayout
        implements View.OnTouchListener {

    private ImageView mImageView;

    private Drawable mNorDrawable;

    private Drawable mSelDrawable;

    private Animation mAnimation;

    private TextView mFontTv;

    /**
     * -1 means no font colour in setCheckState. It equals opaque white, so white is treated as
     * unset there.
     */
    private int mFontSelColor = -1;

    private int mFontNorColor = -1;

    private boolean isChecked = false;

    private Context mContext;

    private OnTouchDownCallBack mOnTouchDownCallBack;

    /**
     * Passes the view to the NBSEventTraceEngine and VdsAgent click hooks, so that a release is
     * recorded as a click; it does nothing else.
     */
    private View.OnClickListener mEmptyClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public ZToggleButton(Context context) {
        super(context);
        mContext = context;
        setOnTouchListener(this);
    }

    public ZToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnTouchListener(this);
    }

    public ZToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOnTouchListener(this);
    }

    /**
     * Call a bindAnimView overload before any touch or setCheckState, since both dereference
     * mImageView.
     */
    public void bindAnimView(ImageView iv, Drawable nor, Drawable sel) {
        mImageView = iv;
        mNorDrawable = nor;
        mSelDrawable = sel;
    }

    /**
     * This method is to bind custom Button ,such as shape
     *
     * @param iv
     * @param sel
     * @param nor
     * @param nameTv
     * @param selFontColor
     * @param norFontColor
     */
    public void bindAnimView(ImageView iv, Drawable sel, Drawable nor, TextView nameTv, @ColorInt
            int selFontColor, @ColorInt int norFontColor) {
        // This overload takes the selected drawable before the normal one, the reverse of the
        // three-argument overload. The fields are assigned by meaning, not by position.
        mImageView = iv;
        mNorDrawable = nor;
        mSelDrawable = sel;
        mFontTv = nameTv;
        mFontSelColor = selFontColor;
        mFontNorColor = norFontColor;
    }

    public void setCheckState(boolean isCheck) {
        isChecked = isCheck;
        if (isChecked) {
            mImageView.setImageDrawable(mSelDrawable);
            if (mFontTv != null && mFontSelColor != -1) {
                mFontTv.setTextColor(mFontSelColor);
            }
        } else {
            mImageView.setImageDrawable(mNorDrawable);
            if (mFontTv != null && mFontNorColor != -1) {
                mFontTv.setTextColor(mFontNorColor);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: starting unchecked, DOWN keeps the normal drawable and sets isChecked to true,
        // and UP then shows the selected drawable. A second press reverses this.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.check_bt_scale_on_anim);
            if (isChecked) {
                mImageView.setImageDrawable(mSelDrawable);
                // The touch path sets font colours without the -1 check that setCheckState uses.
                if (mFontTv != null) {
                    mFontTv.setTextColor(mFontSelColor);
                }
                isChecked = false;
            } else {
                mImageView.setImageDrawable(mNorDrawable);
                if (mFontTv != null) {
                    mFontTv.setTextColor(mFontNorColor);
                }
                isChecked = true;
            }
            mImageView.startAnimation(mAnimation);
            // Consuming DOWN lets the matching UP reach this listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.check_bt_scale_off_anim);
            if (isChecked) {
                mImageView.setImageDrawable(mSelDrawable);
                if (mFontTv != null) {
                    mFontTv.setTextColor(mFontSelColor);
                }
            } else {
                mImageView.setImageDrawable(mNorDrawable);
                if (mFontTv != null) {
                    mFontTv.setTextColor(mFontNorColor);
                }
            }

            mImageView.startAnimation(mAnimation);
            // The click hook runs only when a callback is registered, just before that callback.
            if (mOnTouchDownCallBack != null) {
                mEmptyClick.onClick(v);
                mOnTouchDownCallBack.onTouchDown(v, event);
            }
        }
        // Events other than DOWN, including CANCEL, return false and leave the flag as DOWN set
        // it.
        return false;
    }

    public void setOnTouchDownCallBack(OnTouchDownCallBack callBack) {
        mOnTouchDownCallBack = callBack;
    }

    public interface OnTouchDownCallBack {
        void onTouchDown(View view, MotionEvent event);
    }
}
