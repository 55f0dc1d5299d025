/*
 * Header bar whose child views come from the inflated layout: onFinishInflate looks up the middle
 * title, right text and right image, paints the dark gray background and forwards right-image taps
 * to the listener set by setListener. The right slot shows either text or an image, because each
 * right-side setter hides the other view. The setters need inflation to have finished, since the
 * views are null before then.
 */
package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class HeadControlPanel extends RelativeLayout {

	private Context mContext;
	private boolean hasRightBtn = false;
	private int rightImgId = -1;

	private TextView mMidleTitle;
	private TextView mRightTitle;
	private ImageView mRightImg;
	private static final int default_background_color = Color.rgb(51, 51, 51);

	private static final float middle_title_size = 20.0f;
	private static final float right_title_size = 17.0f;
	private IHeadTitleBarClickListener listener = null;

	public HeadControlPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setListener(IHeadTitleBarClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		// Runs after the layout's children are inflated, so these lookups return null unless the
		// inflated children contain these ids, and the click setup below needs mRightImg.
		mMidleTitle = (TextView) findViewById(R.id.midle_title);
		mRightTitle = (TextView) findViewById(R.id.right_title);
		mRightImg = (ImageView) findViewById(R.id.right_img);

		setBackgroundColor(default_background_color);
		mRightImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap before setListener is called does nothing.
				if(listener != null) {
					listener.onRightButtonClick();
				}
			}
		});

	}

	public void initHeadPanel() {

		// Guarded so a call before inflation does nothing; otherwise it sets a fixed default
		// title.
		if (mMidleTitle != null) {
			setMiddleTitle("菜谱");
		}
	}
	
	public void setMiddleTitle(String title) {
		mMidleTitle.setText(title);
		mMidleTitle.setTextSize(middle_title_size);
	}
	
	public void setRightTex(String right){
		mRightTitle.setVisibility(View.VISIBLE);
		mRightImg.setVisibility(View.GONE);
		mRightTitle.setText(right);
	}
	
	public void setRightTexDraw(String right,int res){
		mRightTitle.setVisibility(View.VISIBLE);
		mRightImg.setVisibility(View.GONE);
		mRightTitle.setText(right);
		Drawable drawable= getResources().getDrawable(res);
        // Compound drawables are drawn only once bounds are set; this sizes it to its minimum, and
        // it sits left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mRightTitle.setCompoundDrawables(drawable,null,null,null);
	}

	public void setRightImg(int resId) {
		mRightTitle.setVisibility(View.GONE);
		mRightImg.setVisibility(View.VISIBLE);
		mRightImg.setImageResource(resId);
	}
	
	public interface IHeadTitleBarClickListener{
		
		void onLeftButtonClick();
		
		void onRightButtonClick();
	}

}
