/*
 * Search header that inflates its layout into itself and binds seven child views through
 * SeachTitle$$ViewBinder. By default, the left item closes the hosting Activity. Callers can
 * replace the left or right click handlers, read and set the search text, put an image beside the
 * left text, and switch the edit field to a disabled look.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SeachTitle extends FrameLayout {

    @Bind(R.id.search_left)
    View leftItem;
    @Bind(R.id.search_left_image)
    ImageView leftImage;
    @Bind(R.id.search_left_text)
    TextView leftText;
    @Bind(R.id.search_right)
    View rightItem;
    @Bind(R.id.search_center_edit)
    IosSearchView editText;
    @Bind(R.id.search_right_image)
    ImageView rightImage;
    @Bind(R.id.search_right_text)
    TextView rightText;

    public SeachTitle(Context context) {
        super(context);
        init(context);
    }

    public SeachTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeachTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // With attachToRoot true, the layout is added under this view, and the returned view is
        // this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        // This must run before the listener below, because leftItem stays null until the fields
        // are bound.
        ButterKnife.bind(view);
        // Default back action. setOnClickLeftListener replaces it, because a view keeps only one
        // click listener.
        leftItem.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for the two instrumentation
                // libraries.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // When the context is not an Activity, such as a wrapped context, the click does
                // nothing.
                if(getContext() instanceof Activity){
                    ((Activity)getContext()).finish();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setOnClickLeftListener(OnClickListener mOnClickListener){
        leftItem.setOnClickListener(mOnClickListener);
    }

    public void setOnClickRightListener(OnClickListener mOnClickListener){
        rightItem.setOnClickListener(mOnClickListener);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String label) {
        editText.setText(label);
    }

    /**
     * Returns the IosSearchView typed as a plain EditText.
     */
    public EditText getEditText(){
        return editText;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        editText.setOnEditorActionListener(listener);
    }

    public View getLeftItem() {
        return leftItem;
    }

    public View getRightItem() {
        return rightItem;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setLeftTextImage(int resId){
        Drawable drawable = getContext().getResources().getDrawable(resId);
        // Places the drawable left of the text at its intrinsic size and sets the top, right and
        // bottom drawables to none.
        leftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void clear() {
    }

    /**
     * 切换为不可点击的样子
     */
    public void changeToUnenableClick() {
        // Assumes the edit field sits in a LinearLayout; layout params of any other type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editText.getLayoutParams();
        // Weight 0 stops the field from taking the row's spare width.
        lp.weight = 0;
        editText.setLayoutParams(lp);
        // Focus is cleared before disabling so the field no longer holds input focus.
        editText.clearFocus();
        editText.setEnabled(false);
    }
}
