/*
 * Logs each platform lifecycle callback under one tag and offers a factory that turns a page code
 * into a concrete fragment subclass. onAttach and onCreate call the superclass before logging,
 * while the later callbacks log first and then delegate. onCreateView returns the superclass
 * result, which for the platform Fragment is null, so subclasses that show a view must override
 * it.
 */
package com.fq.android.fangtai.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment2 extends Fragment {
	private static final String TAG = "BaseFragment";
	protected FragmentManager mFragmentManager = null;
	protected FragmentTransaction mFragmentTransaction = null;

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		Log.i(TAG, "onAttach...");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView...");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.i(TAG, "onActivityCreated...");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		Log.i(TAG, "onStart...");
		super.onStart();
	}

	@Override
	public void onResume() {
		Log.i(TAG, "onResume...");
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.i(TAG, "onPause...");
		super.onPause();
	}

	@Override
	public void onStop() {
		Log.i(TAG, "onStop...");
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Log.i(TAG, "onDestroyView...");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "onDestroy...");
		super.onDestroy();
	}

	/**
	 * Codes are compared with TextUtils.equals, so a null code never matches; "选课" yields
	 * CourseFragment, the other three codes each yield a new MenuFragment2, and any other code
	 * returns null, which callers must handle.
	 */
	public static BaseFragment2 newInstance(Context context, String pageCode) {
		BaseFragment2 f = null;

		if (TextUtils.equals(pageCode, "选课")) {
			f = new CourseFragment();
		}

		else if (TextUtils.equals(pageCode, "菜谱")) {
			f = new MenuFragment2();
		}

		else if (TextUtils.equals(pageCode, "发现")) {
			f = new MenuFragment2();
		}

		else if (TextUtils.equals(pageCode, "我的")) {
			f = new MenuFragment2();
		}
		return f;
	}
}
