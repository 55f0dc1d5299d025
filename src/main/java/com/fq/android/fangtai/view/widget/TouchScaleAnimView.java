/*
 * A RelativeLayout that acts as a press-to-select button. It listens to its own touches and drives
 * an ImageView, and optionally a TextView, handed to it through bindAnimView. Pressing shows the
 * normal drawable with a scale-on animation. Releasing shows the selected drawable with a
 * scale-off animation, marks the view checked and notifies the OnTouchDownCallBack. setCheckState
 * sets the look directly without animation, and a cancelled gesture restores the drawable for the
 * stored state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Filename:    TouchScaleAnimView
 * Description: GroupView 简单的一个Group自定义View
 * 用于处理图标的伸缩切换
 *
 *
 */

public class TouchScaleAnimView extends RelativeLayout
        implements View.OnTouchListener {

    private ImageView mImageView;

    private Drawable mNorDrawable;

    private Drawable mSelDrawable;

    private Animation mAnimation;

    /**
     * -1 means no font colour. It is the same int as opaque white, so white passed to bindAnimView
     * is treated as unset.
     */
    private int mFontSelColor = -1;

    private int mFontNorColor = -1;

    private Context mContext;

    private TextView mFontTv;

    private boolean isChecked = false;

    private OnTouchDownCallBack mOnTouchDownCallBack;

    /**
     * Passes the view to the click hooks of the NBSEventTraceEngine and VdsAgent instrumentation,
     * so that a release is recorded as a click; it does nothing else.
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

    public TouchScaleAnimView(Context context) {
        super(context);
        mContext = context;
        setOnTouchListener(this);
    }

    public TouchScaleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnTouchListener(this);
    }

    public TouchScaleAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOnTouchListener(this);
    }

    /**
     * A bindAnimView overload must be called before any touch or setCheckState, since both
     * dereference mImageView. This overload leaves the font fields unchanged.
     */
    public void bindAnimView(ImageView iv, Drawable nor, Drawable sel) {
        mImageView = iv;
        mNorDrawable = nor;
        mSelDrawable = sel;
    }

    public void bindAnimView(ImageView iv, Drawable nor, Drawable sel, TextView nameTv,
                             @ColorInt int selFontColor, @ColorInt int norFontColor) {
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
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.check_bt_scale_on_anim);
            mImageView.setImageDrawable(mNorDrawable);
            mImageView.startAnimation(mAnimation);
            // Consuming DOWN is what makes the later UP and CANCEL events reach this listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.check_bt_scale_off_anim);
            mImageView.setImageDrawable(mSelDrawable);
            mImageView.startAnimation(mAnimation);
            // A release always selects; nothing here toggles it back, and only
            // setCheckState(false) clears it.
            isChecked = true;
            // The instrumentation hook runs only when a callback is registered, and runs before
            // that callback.
            if (mOnTouchDownCallBack != null) {
                mEmptyClick.onClick(v);
                mOnTouchDownCallBack.onTouchDown(v, event);
            }
            if (mFontTv != null && mFontSelColor != -1) {
                mFontTv.setTextColor(mFontSelColor);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Restores the look for the stored state after the DOWN branch swapped in the normal
            // drawable; the text colour is left as it was.
            mImageView.setImageDrawable(isChecked ? mSelDrawable : mNorDrawable);
        }
        return false;
    }

    public void setOnTouchDownCallBack(OnTouchDownCallBack callBack) {
        mOnTouchDownCallBack = callBack;
    }

    public interface OnTouchDownCallBack {
        void onTouchDown(View view, MotionEvent event);
    }
}
