/*
 * Settings screen that shows the app's cache size, clears the cache on request and opens the
 * feedback and about screens. initContentView names the layout. initView styles the title bar and
 * wires the rows, and initData shows the cache size and gives the clear row its own listener.
 * EventBus registration follows onStart and onStop.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.utils.DataCleanManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class SettinglActivity extends BaseActivity implements
		View.OnClickListener {

	// 定位控件
	@Bind(R.id.top_title_tv)
	TextView top_title_tv;
	@Bind(R.id.top_back_btn)
	Button top_back_btn;
	@Bind(R.id.top_bg_iv)
	ImageView top_bg_iv;

	@Bind(R.id.feedback_layout)
	RelativeLayout feedback_layout;
	@Bind(R.id.about_layout)
	RelativeLayout about_layout;
	@Bind(R.id.version_update_layout)
	RelativeLayout version_update_layout;
	@Bind(R.id.clear_layout)
	RelativeLayout clear_layout;

	@Bind(R.id.size_textview)
	TextView size_textview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			EventBus.getDefault().register(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected int initContentView() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData() {

		try {
			// getTotalCacheSize can throw. The catch lets the screen open with the size text left
			// unset.
			size_textview.setText(DataCleanManager.getTotalCacheSize(this));
			Log.d("CC", "缓存大小:"+DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 清除缓存
		clear_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Log.d("FT", "CCCVV000:");
				try {
					// The unit suffix is stripped so the number can be parsed. "2.5MB" becomes
					// 2.5, and "0.0Byte" becomes 0.0, which leads to the nothing-to-clear message.
					// Any other suffix makes parseDouble throw, and the catch below logs it.
					String new_size = DataCleanManager.getTotalCacheSize(SettinglActivity.this).replace("Byte", "").
							replace("KB", "").replace("MB", "").replace("GB","").replace("TB", "");
					 Double total_size = Double.parseDouble(new_size);
		             // A size of zero or less skips clearing and only shows the info message.
		             if(total_size<=0.0){
		            	 ToolsHelper.showInfo(SettinglActivity.this,"暂无可清理的数据");
		             }else{
					   DataCleanManager.clearAllCache(SettinglActivity.this);
					   // The size is read again after clearing, so the label shows what is left
					   // rather than zero.
					   String str = DataCleanManager.getTotalCacheSize(SettinglActivity.this);
					   // The remaining size is shown with the unit it was returned with.
					   size_textview.setText(str);
					   ToolsHelper.showInfo(SettinglActivity.this,"清理成功");
		               Log.d("FT", DataCleanManager.getTotalCacheSize(SettinglActivity.this));
		             }
				} catch (Exception e) {
					LogHelper.e("清除缓存A", e);
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	protected void initView() {
		init();
		initListener();
	}

	private void init() {
		top_title_tv.setText(getResources().getString(R.string.set_title));
		top_back_btn.setVisibility(View.VISIBLE);
		top_title_tv.setTextColor(getResources().getColor(R.color.white));
		top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
		// The white color set just above is replaced by no background at all.
		top_back_btn.setBackground(null);
		top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));

	}

	/**
	 * The clear row is not wired here, because initData gives it its own listener. The back button
	 * finishes the screen through onClick.
	 */
	private void initListener() {
		version_update_layout.setOnClickListener(this);
		about_layout.setOnClickListener(this);
		feedback_layout.setOnClickListener(this);
		top_back_btn.setOnClickListener(this);

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.feedback_layout:
			Intent feedback_intent = new Intent(this, FeedBackActivity.class);
			startActivity(feedback_intent);
			break;
		case R.id.about_layout:
			Intent about_intent = new Intent(this, AboutlActivity.class);
			startActivity(about_intent);
			break;
		case R.id.top_back_btn:
			finish();
			break;

		default:
			break;
		}

	}
}
