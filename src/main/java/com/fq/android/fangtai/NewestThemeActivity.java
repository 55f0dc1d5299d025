/*
 * Shows one theme's detail: a top image, a title, a description and a list of its items. All of it
 * comes from a server request made with the theme id passed in by the launching intent. The
 * request is sent again on every resume. Its callbacks hand all view work to the UI thread, either
 * directly or through showMessage. Both the top-right icon and the bottom button open the
 * past-themes screen.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.ThemeDetailAdapter;
import com.fq.android.fangtai.tools.Utility;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.ThemeDetail;
import com.fq.fangtai.entity.ThemeDetailItem;
import com.fq.fangtai.logic.ThemeDetailLogic;

import java.util.ArrayList;

/**
 * 主题详情UI
 */
public class NewestThemeActivity extends BaseActivity implements View.OnClickListener{

	//声明主题话题对象
	private ThemeDetail mThemeDetail;
	//声明主题话题条目列表 首先它是主题话题的一部分
	private ArrayList<ThemeDetailItem> mItems=new ArrayList<ThemeDetailItem>();
	//声明对应主题话题ID
	private int mThemeId;
	/**
	 * Rebuilt from the whole ThemeDetail each time data arrives, rather than from mItems.
	 */
	private ThemeDetailAdapter mAdapter;
	//声明本页上下文
	private Context mContext;
	//声明本页的顶部大图
	private ImageView mTopImage;
	//声明标题和描述
	private TextView mTittle, mDescription;
	//声明中部活动列表
	private ListView mListView;
	//声明底部一键查看往期话题的按钮
	private Button mButton;

	@Override
	public int getContentId() {
		return R.layout.activitiy_newest_theme;
	}

	@Override
	/**
	 * 1.初始化上下文
	 * 2.初始化左右按钮
	 * 3.初始化主题话题ID
	 * 4.初始化控件
	 * 
	 */
	public void init() {
		// The application context is kept for building the intents and the list adapter.
		mContext = getApplicationContext();
		setTopLeftImgSrc(R.drawable.btn_back);
		setTopRightImgSrc(R.drawable.period);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry an integer "ThemeId" extra; without it the cast yields
		// null, and unboxing that null throws a NullPointerException.
		mThemeId = (Integer) bundle.get("ThemeId");
		initWidget();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The fetch runs on every resume, not once in init, so coming back from the past-themes
		// screen requests the theme again.
		getDataFromServer();

	}



	@Override
	/**
	 * 点击右上角的图标跳转到过往主题界面
	 */
	public void onTopRightBtnClick(View view) {
		startActivity(new Intent(mContext, PastThemeActivity.class));

	}



	/*************************************初始化************************************************/

	/**
	 * 获得控件
	 */
	private void initWidget() {
		mTopImage = (ImageView) findViewById(R.id.image);
		mTittle = (TextView) findViewById(R.id.tittle);
		mDescription = (TextView) findViewById(R.id.description);
		mListView = (ListView) findViewById(R.id.theme__detail_listview);
		mButton = (Button) findViewById(R.id.btn_action_see_period_topic);
		mButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/************************************获取UI主题活动详情数据************************************************/

	/**
	 * 从网络获得并加载主题详情的数据
	 * 数据包括上部的图片icon和name，属于主题ThemeDetail的部分
	 */
	private void getDataFromServer() {
		// 输入Id 获得主题内容数据
		new ThemeDetailLogic(new ThemeDetailLogic.ThemeDetailLogicInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				// Both error callbacks route their text through showMessage, which posts the
				// dialog to the UI thread.
				showMessage(errorMsg);
			}

			@Override
			public void onThemeError(int responese, String msg) {
				showMessage(msg);
			}

			@Override
			public void onThemeDataReturn(ThemeDetail mDetail) {
				// Both fields are stored on the thread the callback runs on; only the widget
				// updates below are posted to the UI thread.
				mThemeDetail = mDetail;
				mItems = mThemeDetail.getmItems();
				System.out.println("11111111111111111111111");
				// Views may be touched only on the UI thread, so the image, texts and adapter are
				// all set inside this runnable.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						//得到的主题详情数据都被交给控件去处理
						ImageManager.getInstance().displayImage(mTopImage,
								mThemeDetail.getPhotoUrl(), R.drawable.default1);
						mTittle.setText(mThemeDetail.getName());
						mDescription.setText(mThemeDetail.getContent());
						mAdapter = new ThemeDetailAdapter(mContext,
								mThemeDetail);
						mListView.setAdapter(mAdapter);
						Utility.setListViewHeightBasedOnChildren(mListView);
						System.out.println("2222222" + mListView);
					}

				});

			}
		}, mThemeId);

	}

	@Override
	public void onClick(View v) {
		// The bottom button is the only view registered with this listener, so any click opens the
		// past-themes screen, as the top-right icon does.
		startActivity(new Intent(mContext, PastThemeActivity.class));
	}

	/** Shows a message of the theme request in a dialog, on the UI thread: the request answers on another. */
	private void showMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LittleTextDialog mDialog = new LittleTextDialog(NewestThemeActivity.this);
				mDialog.setMessage(message);
			}
		});
	}
}
