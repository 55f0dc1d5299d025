/*
 * Static factories that build a CommonTitleBarFragment and store its settings in an arguments
 * Bundle, using the fragment's own ARGS_ keys so its onCreate can read them back. The overloads
 * set either a title resource id or a title string, plus left and right button ids. A right id of
 * -1 tells the fragment to hide the right button.
 */
package com.fq.android.fangtai.fragment;

import android.os.Bundle;

import com.fq.android.fangtai.R;

public class FragmentCreator {
	public static final String ARGS_LAYOUT_ID = "args_layout_id";
	
	/**
	 * 只有标题和默认左按钮，无右按钮
	 * @param titleId		title string resource id
	 */
	public static CommonTitleBarFragment newCommonTitleBar(int titleId) {
		CommonTitleBarFragment fragment = new CommonTitleBarFragment();
		
		// A newly made fragment normally has no arguments, so a fresh Bundle is created and then
		// attached with setArguments.
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putInt(CommonTitleBarFragment.ARGS_TITLE_ID, titleId);
		args.putInt(CommonTitleBarFragment.ARGS_LEFT_BTN_ID, R.drawable.common_back_black_gray_btn);
		// -1 leaves hasRightBtn false in the fragment, so the right view gets no text and no click
		// listener.
		args.putInt(CommonTitleBarFragment.ARGS_RIGHT_BTN_ID, -1);	
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * 只有标题和左按钮，无右按钮
	 * @param titleId		title string resource id
	 * @param leftBtnId		left button image resource id
	 */
	public static CommonTitleBarFragment newCommonTitleBar(int titleId, int leftBtnId) {
		CommonTitleBarFragment fragment = new CommonTitleBarFragment();
		
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putInt(CommonTitleBarFragment.ARGS_TITLE_ID, titleId);
		args.putInt(CommonTitleBarFragment.ARGS_LEFT_BTN_ID, leftBtnId);
		args.putInt(CommonTitleBarFragment.ARGS_RIGHT_BTN_ID, -1);	
		fragment.setArguments(args);
		
		return fragment;
	}

	/**
	 * rightBtnId is used by the fragment as a string resource for the right text view. Passing -1
	 * gives the same result as the two-argument overload.
	 */
	public static CommonTitleBarFragment newCommonTitleBar(int titleId, int leftBtnId, int rightBtnId) {
		CommonTitleBarFragment fragment = new CommonTitleBarFragment();
		
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putInt(CommonTitleBarFragment.ARGS_TITLE_ID, titleId);
		args.putInt(CommonTitleBarFragment.ARGS_LEFT_BTN_ID, leftBtnId);
		args.putInt(CommonTitleBarFragment.ARGS_RIGHT_BTN_ID, rightBtnId);		
		fragment.setArguments(args);
		
		return fragment;
	}
	public static CommonTitleBarFragment newCommonTitleBar(String title, int leftBtnId, int rightBtnId) {
		CommonTitleBarFragment fragment = new CommonTitleBarFragment();
		
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		// No title id is stored here, so the fragment reads it as -1 and uses this string. A null
		// title falls back to the default title string.
		args.putString(CommonTitleBarFragment.ARGS_TITLE_STR, title);
		args.putInt(CommonTitleBarFragment.ARGS_LEFT_BTN_ID, leftBtnId);
		args.putInt(CommonTitleBarFragment.ARGS_RIGHT_BTN_ID, rightBtnId);		
		fragment.setArguments(args);
		
		return fragment;
	}

}
