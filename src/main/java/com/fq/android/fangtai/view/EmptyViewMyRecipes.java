/*
 * Same image-and-two-lines placeholder as the plain empty view, but inflated from its own layout
 * resource. After construction, the setters change the image and each line's text, size and color.
 * A line given null or empty text is hidden.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class EmptyViewMyRecipes extends FrameLayout {

    private TextView emptyTextView1;
    private TextView emptyTextView2;
    private ImageView emptyImage;

    public EmptyViewMyRecipes(Context context) {
        super(context);
        init();
    }

    public EmptyViewMyRecipes(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyViewMyRecipes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added.
        View view = mInflater.inflate(R.layout.view_empty_myrecipes, this, true);

        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyTextView1 = (TextView) view.findViewById(R.id.empty_tips1);
        emptyTextView2 = (TextView) view.findViewById(R.id.empty_tips2);

    }

    /**
     * Each id is resolved to a string through the context and passed to the String overload, which
     * decides visibility.
     */
    public void setEmptyTips(int resourcesId1, int resourcesId2) {
        setEmptyTips(getContext().getString(resourcesId1), getContext().getString(resourcesId2));
    }

    public void setEmptyImage(int drawableId) {
        emptyImage.setImageResource(drawableId);
    }

    public void setEmptyTips(String tips1, String tips2) {

        if (TextUtils.isEmpty(tips1)) {
            emptyTextView1.setVisibility(GONE);
        } else {
            emptyTextView1.setVisibility(VISIBLE);
            emptyTextView1.setText(tips1);
        }

        // The second line is handled independently of the first, so either can be shown alone. For
        // example, ("", "Add one") hides line one and shows only line two.
        if (TextUtils.isEmpty(tips2)) {
            emptyTextView2.setVisibility(GONE);
        } else {
            emptyTextView2.setVisibility(VISIBLE);
            emptyTextView2.setText(tips2);
        }
    }

    public void setTextView1Size(float size) {
        emptyTextView1.setTextSize(size);
    }

    public void setTextView2Size(float size) {
        emptyTextView2.setTextSize(size);
    }

    /**
     * The value is a packed ARGB color as TextView.setTextColor expects, not a color resource id.
     */
    public void setTextView1Color(int color) {
        emptyTextView1.setTextColor(color);
    }

    public void setTextView2Color(int color) {
        emptyTextView2.setTextColor(color);
    }

}
