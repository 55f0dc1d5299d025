/*
 * Builds a search page with two alternating bars: a first, unfocusable field that acts as a
 * button, and a second field where the query is typed. Tapping the first field swaps to the second
 * bar. Typing shows a delete icon, and emptying the field, by backspace or by the icon, swaps back
 * to the first bar and hides the keyboard. showView is the one place that switches bars, and the
 * click and text listeners set up in initSearchView go through it.
 */
package com.fq.android.fangtai.home.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.Theme;

import java.util.ArrayList;

/**
 * 搜索
 */
public class AttentView {
	private View mView;
	private Context mContext;
	private EditText mEtSearch, mEtSearch2;
	private ImageView mImgDelete;
	private LinearLayout mLayoutSearch, mLayoutSearch2;
	private ListView mListView;
	private Theme mLastTheme;
	private ArrayList<Theme> mPastThemeList;
	
	public View getView() {
		return mView;
	}

	/**
	 * Inflates the page and looks up every widget, then enters the first-bar state before wiring
	 * listeners. initSearchView uses the fields found here, so it must run after these lookups.
	 */
	public AttentView(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.page_find_attent, null);
		mListView = (ListView) mView.findViewById(R.id.lv_find_attent_item);
		this.mLayoutSearch = (LinearLayout) mView
				.findViewById(R.id.page_find_attent_search_ll_first);
		this.mLayoutSearch2 = (LinearLayout) mView
				.findViewById(R.id.page_find_attent_search_ll);
		this.mEtSearch = (EditText) mView
				.findViewById(R.id.page_find_attent_search_edit_first);
		this.mEtSearch2 = (EditText) mView
				.findViewById(R.id.page_find_attent_search_edit);
		this.mImgDelete = (ImageView) mView
				.findViewById(R.id.page_find_attent_search_delete);
		showView(false);
		initSearchView();
	}

	/**
	 * false shows the first bar, makes its field unfocusable and hides the keyboard; true swaps to
	 * the second bar. There toggleSoftInput flips whatever keyboard state is current, so the result
	 * depends on whether the keyboard was already up.
	 */
	private void showView(Boolean isSearch) {
		if (isSearch == false) {
			this.mLayoutSearch.setVisibility(View.VISIBLE);
			this.mEtSearch.setFocusable(false);
			this.mLayoutSearch2.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
		} else {
			this.mLayoutSearch.setVisibility(View.GONE);
			this.mLayoutSearch2.setVisibility(View.VISIBLE);
			this.mEtSearch.setFocusable(true);
			InputMethodManager imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void initSearchView() {
		// The first field is unfocusable in this state, so a tap arrives as a click instead of
		// placing a cursor. The handler switches bars and makes the second field focusable.
		this.mEtSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showView(true);
				mEtSearch2.setFocusable(true);
			}
		});
		this.mEtSearch2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// Any non-empty text shows the delete icon. Text that becomes empty resets to the
				// first bar, so deleting the last character leaves search mode.
				if (!"".equals(s.toString())) {
					mImgDelete.setVisibility(View.VISIBLE);
				} else {
					mImgDelete.setVisibility(View.GONE);
					showView(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		this.mEtSearch2
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v,
							int actionId, KeyEvent event) {
						// Only the keyboard's search key toggles the keyboard. Returning true
						// consumes every editor action, so no action gets default handling.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							InputMethodManager imm = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.toggleSoftInput(0,
									InputMethodManager.HIDE_NOT_ALWAYS);
						}
						return true;
					}
				});
		this.mImgDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText fires the watcher above. If the field held text, the watcher has already
				// hidden the icon and reset the bar before these two lines do the same.
				mEtSearch2.setText("");
				mImgDelete.setVisibility(View.GONE);
				showView(false);
			}
		});
	}
}
