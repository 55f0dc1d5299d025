/*
 * Shows a title bar with a left image button, a title and an optional right text button, and
 * forwards taps on the two buttons to a listener set through setListener. onCreate turns the
 * inherited args bundle into the fields leftImgId, titleId, titleStr, rightImgId and hasRightBtn,
 * and initUI later reads those fields, so onCreate has to run first. A title resource id wins over
 * a title string. The right button is only filled in and made clickable when a right id other than
 * -1 was supplied.
 */
package com.fq.android.fangtai.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

/**
 * Use FragmentCreator.newCommonTitleBar() to create instance
 * 
 */
public class CommonTitleBarFragment extends BaseFragment {
	private static final String TAG = CommonTitleBarFragment.class.getSimpleName();
	public static final String ARGS_TITLE_ID = "title_id";	
	public static final String ARGS_TITLE_STR = "title_str";
	public static final String ARGS_LEFT_BTN_ID = "left_btn_id";
	public static final String ARGS_RIGHT_BTN_ID = "right_btn_id";

	/**
	 * May stay null; both click handlers check for null before calling it.
	 */
	private ICommonTitleBarClickListener listener = null;
	private ImageView leftBtn = null;
	private TextView titleTv = null;
	private TextView rightBtn = null;

	private int leftImgId = -1;
	private int titleId = -1;
	private String titleStr = null;
	private int rightImgId = -1;
	private boolean hasRightBtn = false;
	
	public CommonTitleBarFragment() {

	}
	
	public void setListener(ICommonTitleBarClickListener listener) {
		this.listener = listener;
	}
	
	public interface ICommonTitleBarClickListener {
		public void onLeftButtonClick();
		public void onRightButtonClick();
	}
	
	@Override
	protected void initUI(View v) {
		leftBtn = (ImageView) v.findViewById(R.id.common_title_bar_left_view);
		titleTv = (TextView) v.findViewById(R.id.common_title_bar_title);
		rightBtn = (TextView) v.findViewById(R.id.common_title_bar_right_view);

		// The left image is always set; onCreate puts in the default back drawable when no left id
		// was passed.
		leftBtn.setImageResource(leftImgId);
		// -1 means no title resource was given. For example, a fragment built from the string
		// factory has titleId -1, so titleStr is shown instead.
		if(titleId!=-1){
			titleTv.setText(titleId);
		}else{
			titleTv.setText(titleStr);
		}
		// rightImgId is passed to TextView.setText, so it is read as a string resource id, not a
		// drawable.
		if (hasRightBtn)
			rightBtn.setText(rightImgId);

		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onLeftButtonClick();
			}
		});
		
		// With no right button, no click listener is attached, so onRightButtonClick is never
		// fired.
		if (hasRightBtn) {
			rightBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.onRightButtonClick();
				}
			});
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutId = R.layout.common_title_bar_layout;
		
		if (args != null) {
			titleId = args.getInt(ARGS_TITLE_ID, -1);
			// The fallback string is only looked up when no title id is present. Bundle.getString
			// with a default also returns the default title when the stored string is null.
			if(titleId == -1){
				titleStr = args.getString(ARGS_TITLE_STR, getString(R.string.default_title));
			}		
			leftImgId = args.getInt(ARGS_LEFT_BTN_ID, R.drawable.common_back_black_gray_btn);		
			rightImgId = args.getInt(ARGS_RIGHT_BTN_ID, -1);
			// The factories pass -1 to mean no right button, so only a real id turns it on.
			if (rightImgId != -1)
				hasRightBtn = true;
		} else {
			// With no arguments at all, the bar shows the default title resource and the back
			// drawable, and has no right button.
			titleId = R.string.default_title;
			leftImgId = R.drawable.common_back_black_gray_btn;			
			hasRightBtn = false;
		}
		
	}	
}
