/*
 * Lists past themes. On every resume it builds a LatestThemeLogic with argument 2 and a callback.
 * When the latest theme and the theme list arrive, a new PastThemeAdapter is built from them on
 * the UI thread and set on the ListView. Request errors are shown in a text dialog, and the
 * latest-theme callbacks do nothing.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.PastThemeAdapter;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.Theme;
import com.fq.fangtai.logic.LatestThemeLogic;

import java.util.ArrayList;

public class PastThemeActivity extends BaseActivity {

	private Theme mLastTheme;
	private ArrayList<Theme> mPastThemeList;

	private Context mContext;
	private ListView mListView;
	private PastThemeAdapter mAdapter;

	@Override
	public int getContentId() {
		return R.layout.activity_past_theme;
	}

	@Override
	public void init() {
		// The application context is what the adapter is later built with.
		mContext = this.getApplicationContext();

		setTopLeftImgSrc(R.drawable.btn_back);

		initWidget();
	}

	private void initWidget() {
		mListView = (ListView) this.findViewById(R.id.past_theme_listview);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Fetching here rather than in init reloads the list, and replaces the adapter, each time
		// the screen comes back into view.
		getDataFromServer();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void getDataFromServer() {
		new LatestThemeLogic(
				new LatestThemeLogic.LatestThemeLogicInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						showMessage(errorMsg);
					}

					@Override
					public void onLatestThemeReturn(Theme theme) {

					}

					@Override
					public void onLatestThemeError(int errCode, String errorMsg) {

					}

					@Override
					public void onAllThemeReturn(Theme lastTheme,
							ArrayList<Theme> themeList) {
						// Stored on the callback's thread and read by the runnable below when it
						// runs on the UI thread.
						mLastTheme = lastTheme;
						mPastThemeList = themeList;
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								mAdapter = new PastThemeAdapter(mContext,
										mLastTheme, mPastThemeList);
								mListView.setAdapter(mAdapter);
							}
						});

					}

					@Override
					public void onAllThemeError(int errCode,
							String errorMsg) {
						showMessage(errorMsg);
					}
				}, 2);
	}

	/** Shows a message of the theme request in a dialog, on the UI thread: the request answers on another. */
	private void showMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LittleTextDialog mDialog = new LittleTextDialog(PastThemeActivity.this);
				mDialog.setMessage(message);
			}
		});
	}
}
