/*
 * Shows the theme screen: a header advert, a horizontal list of hot themes and a vertical list of
 * normal themes, inside a pull-to-refresh frame with a material-style header. Every refresh,
 * including the automatic one just after the views are built, calls getThemeInfo(1), so only page
 * 1 is ever requested. ThemeMainLogic's callbacks post a Message to mHandler. On success, the
 * handler replaces the three lists and fills the header and both adapters. A tap on the header or
 * on an item opens a web activity that carries the matching entity.
 */
package com.fq.android.fangtai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ThemeAdvertiseWebActivity;
import com.fq.android.fangtai.ThemeHotWebActivity;
import com.fq.android.fangtai.ThemeNormalWebActivity;
import com.fq.android.fangtai.adapter.ThemeHorizonAdapter;
import com.fq.android.fangtai.adapter.ThemeNormalAdapter;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.HorizontalListView;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.ThemeAdvertise;
import com.fq.fangtai.entity.ThemeHot;
import com.fq.fangtai.entity.ThemeInfo;
import com.fq.fangtai.entity.ThemeNormal;
import com.fq.fangtai.logic.ThemeMainLogic;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeFragment extends BaseFragment {
	
	private PtrClassicFrameLayout mPtrFrameLayout;
	private RelativeLayout mHeadLayout;// 广告
	private ImageView mImgHead;
	private TextView mTxtHeadName;
	private TextView mTxtHeadDesc;
	private HorizontalListView mHlistView;
	private ThemeHorizonAdapter mHorizonAdapter;
	private MyListView mListView;
	private ThemeNormalAdapter mNormalAdapter;
	
	private ArrayList<ThemeAdvertise> mAdvertiseList;
	private ArrayList<ThemeHot> mHotList;
	private ArrayList<ThemeNormal> mNormalList;
	private ArrayList<ThemeNormal> mHorizonList;
	
	public static ThemeFragment instance() {
		ThemeFragment view = new ThemeFragment();
		return view;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_theme, null);
		initUI(view);
		initListener();
		return view;
	}

	@Override
	protected void initUI(View view) {
		mPtrFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.pfl_fragment_theme_list_view_frame);
		// The header is both the frame's header view and a registered UI handler, so it receives
		// the pull and refresh state changes it animates.
		MaterialHeader header = new MaterialHeader(getActivity());
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Padding is 15 dp above and 10 dp below, converted to pixels by dipToPix for the current
		// screen.
		header.setPadding(0, dipToPix(getActivity().getApplicationContext(), 15), 0,
				dipToPix(getActivity().getApplicationContext(), 10));
		header.setPtrFrameLayout(mPtrFrameLayout);

		// The header stays visible for at least 800 ms per refresh even if data arrives sooner,
		// and it takes 800 ms to close.
		mPtrFrameLayout.setLoadingMinTime(800);
		mPtrFrameLayout.setDurationToCloseHeader(800);
		mPtrFrameLayout.setHeaderView(header);
		mPtrFrameLayout.addPtrUIHandler(header);

		// 首次进入时自动刷新
		mPtrFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Because this is posted, it runs only after onCreateView has also called
				// initListener, so the PtrHandler is installed and onRefreshBegin loads the first
				// data.
				mPtrFrameLayout.autoRefresh();
			}
		}, 100);
		
		mHeadLayout = (RelativeLayout) view.findViewById(R.id.rl_fragment_theme_photo);
		mImgHead = (ImageView) view.findViewById(R.id.img_fragment_theme_photo);
		mTxtHeadName = (TextView) view.findViewById(R.id.tv_fragment_theme_name);
		mTxtHeadDesc = (TextView) view.findViewById(R.id.tv_fragment_theme_name_desc);
		mHlistView = (HorizontalListView) view.findViewById(R.id.hlv_fragment_theme);
		mListView = (MyListView) view.findViewById(R.id.lv_fragment_theme);
		
		// The adapters start empty; mHandler fills them through addList when a response arrives.
		mHorizonAdapter = new ThemeHorizonAdapter(getActivity());
		mHlistView.setAdapter(mHorizonAdapter);
		mNormalAdapter = new ThemeNormalAdapter(getActivity());
		mListView.setAdapter(mNormalAdapter);
	}
	
	protected void initListener(){
		
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Each refresh asks for page 1; this fragment has no load-more path.
				getThemeInfo(1);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull is allowed only when the content is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}
		});
		
		mHeadLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ignores taps before the first response, or when that response had no adverts;
				// only the first advert is ever shown or opened.
				if (mAdvertiseList == null || mAdvertiseList.isEmpty()) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("WEB_THEME_ADVERTISE", (Serializable) mAdvertiseList.get(0));
				intent.setClass(getActivity(), ThemeAdvertiseWebActivity.class);
				getActivity().startActivity(intent);
			}
		});
		
		mHlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// Positions index mHotList, the list the handler last passed to mHorizonAdapter.
				intent.putExtra("WEB_THEME_HOT", (Serializable) mHotList.get(position));
				intent.setClass(getActivity(), ThemeHotWebActivity.class);
				getActivity().startActivity(intent);
			}
		});
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// Positions index mNormalList, the list the handler last passed to mNormalAdapter.
				intent.putExtra("WEB_THEME_NORMAL", (Serializable) mNormalList.get(position));
				intent.setClass(getActivity(), ThemeNormalWebActivity.class);
				getActivity().startActivity(intent);
			}
		});
		
	}
	
	public void getThemeInfo(int page){
		// Each call creates a new ThemeMainLogic for the page. The callbacks only wrap the outcome
		// in a Message: what 0 carries the error code in arg1 and the text in obj, and what 1
		// carries the ThemeInfo in obj.
		new ThemeMainLogic(new ThemeMainLogic.ThemeMainLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
				
			}
			
			@Override
			public void OnThemeInfo(ThemeInfo themeInfo) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = themeInfo;
				mHandler.sendMessage(message);
			}
		}, page);
	}
	
	/**
	 * Tied to the Looper of the thread that created the fragment; on an error it only ends the
	 * refresh and prints the code and message to standard output.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 0){
				mPtrFrameLayout.refreshComplete();
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String)msg.obj);
			}else if(msg.what == 1){
				ThemeInfo itemInfo = (ThemeInfo)msg.obj;
				// Each response replaces all three lists. The header is updated only when there is
				// at least one advert; otherwise it keeps its earlier content.
				mAdvertiseList = itemInfo.getAdvertiseList();
				mHotList = itemInfo.getHotList();
				mNormalList = itemInfo.getNormalList();
				mPtrFrameLayout.refreshComplete();
				if(mAdvertiseList != null && mAdvertiseList.size() > 0){
					ImageManager.getInstance().displayImage(mImgHead,mAdvertiseList.get(0).getPhotoUrl(), R.drawable.img_defaul_356_317);
					mTxtHeadName.setText(mAdvertiseList.get(0).getName());
					mTxtHeadDesc.setText(mAdvertiseList.get(0).getComment());
				}
				mHorizonAdapter.addList(mHotList);
				mNormalAdapter.addList(mNormalList);
			}
		};
	};
	
	/**
	 * dp转px
	 */
	public static int dipToPix(Context context, int dip) {
		// Same dp-to-pixel conversion used for the header padding; for example, 10 dp at density
		// 3.0 gives 30 px, and any fraction is dropped by the int cast.
		int size = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources()
						.getDisplayMetrics());
		return size;
	}
}
