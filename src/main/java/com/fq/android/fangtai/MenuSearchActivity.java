/*
 * Recipe search screen with a grid of hot search labels and a list of results. Typing non-empty
 * text switches to the result list and requests a search by name. Tapping a label puts its text in
 * the box and requests a search by the label's code. Each request reports back through callbacks
 * that post numbered messages to mHandler, and mHandler replaces the data and toggles the views.
 * showSearchView switches between the label panel and the result list, haveData shows or hides the
 * no-results text, and mLabelClicked suppresses the name search while a label's text is being set.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.adapter.HotSearchAdapter;
import com.fq.android.fangtai.adapter.MasterCourseAdapter;
import com.fq.fangtai.entity.HotSearchLabel;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.HotSearchLabelLogic;
import com.fq.fangtai.logic.LabelSearchLogic;
import com.fq.fangtai.logic.MenuSearchLogic;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;

public class MenuSearchActivity extends BaseFragmentActivity {

	private EditText mEtSearch;		// 搜索输入框
	private ImageView mImgDelete;		// 删除输入的内容
	private TextView mTxtSearchNo;		// 无搜索结果
	private TextView mTxtSearch;		// 搜索/取消
	private GridView mGridView;		// 热门搜索
	private ListView mListView;		// 搜索结果
	
	private HotSearchAdapter mHotAdapter;
	
	private MasterCourseAdapter mMenuAdapter;
	private LinkedList<SimpleMenu> mLinkList;
	private ArrayList<HotSearchLabel> mLabelList;
	private ArrayList<SimpleMenu> mSearchList;
	private LinearLayout mLabelLayout;
	/**
	 * True only while the grid click handler is setting a label's text, so onTextChanged can tell
	 * that text apart from typing.
	 */
	private boolean mLabelClicked;
	
	/**
	 * Message codes: 0 and 1 are the hot-label error and list; 2 and 3 are the label-search error
	 * and results; 4 and 5 are the name-search error and results. Only codes 0 and 2 show a toast.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				Toast.makeText(MenuSearchActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
				
			} else if (msg.what == 1) {
				showSearchView(false);
				// Replacing mLabelList keeps grid positions matched to the labels used in the item
				// click handler and in checkHave.
				mLabelList = (ArrayList<HotSearchLabel>) msg.obj;
				mHotAdapter.setMInfoList(mLabelList);
				mGridView.setAdapter(mHotAdapter);
			} else if (msg.what == 2) {
				// 无搜索结果
				haveData(false);
				String mErrmsg = (String) msg.obj;
				Toast.makeText(MenuSearchActivity.this, mErrmsg, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				showSearchView(true);
				mSearchList = (ArrayList<SimpleMenu>) msg.obj;
				System.out.println("labellist-->" + mSearchList.size());
				// The list is cleared and refilled, so it holds only the latest result set.
				mLinkList.clear();
				mLinkList.addAll(mSearchList);
				// An empty result shows the no-results text. Any other result gets a fresh adapter
				// instead of updating the current one.
				if (mLinkList.size() == 0) {
					haveData(true);
				} else {
					mMenuAdapter = new MasterCourseAdapter(MenuSearchActivity.this);
					mMenuAdapter.addList(mLinkList);
					mListView.setAdapter(mMenuAdapter);
				}
			} else if (msg.what == 4) {
				// 搜索列表无结果
				haveData(false);
			} else if (msg.what == 5) {
				showSearchView(true);
				mSearchList = (ArrayList<SimpleMenu>) msg.obj;			
				mLinkList.clear();
				mLinkList.addAll(mSearchList);
				if (mLinkList.size() == 0) {
					haveData(true);
				} else {
					mMenuAdapter = new MasterCourseAdapter(MenuSearchActivity.this);
					mMenuAdapter.addList(mLinkList);
					mListView.setAdapter(mMenuAdapter);
					// A non-empty name search also hides any no-results text left from an earlier
					// search.
					haveData(false);
				}
				System.out.println("mSearchList--"+mSearchList.size());
			}
			
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_search);
		init();
		initListener();
		getLableList();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟统计
	}

	@Override
	protected void init() {
		mEtSearch = (EditText) findViewById(R.id.et_menu_search_edit);
		mImgDelete = (ImageView) findViewById(R.id.img_menu_search_delete);
		mTxtSearchNo = (TextView) findViewById(R.id.tv_menu_search_no);
		mTxtSearch = (TextView) findViewById(R.id.tv_menu_search_search);
		mGridView = (GridView) findViewById(R.id.gv_menu_search);
		mListView = (ListView) findViewById(R.id.lv_menu_search);
		mLabelLayout = (LinearLayout) findViewById(R.id.ll_menu_search_label);
		mHotAdapter = new HotSearchAdapter(this);
		mLinkList = new LinkedList<SimpleMenu>();
		mLabelList = new ArrayList<HotSearchLabel>();
		mMenuAdapter = new MasterCourseAdapter(this);
		// The list starts with an empty adapter, and showSearchView(false) opens the screen on the
		// label panel.
		mListView.setAdapter(mMenuAdapter);
		showSearchView(false);
		mHotAdapter = new HotSearchAdapter(this);
	}

	@Override
	protected void initListener() {
		mEtSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Non-empty text switches to search mode. When the text came from a label tap and
				// matches a label, the name search is skipped because the label search is
				// requested in the grid click handler. Example: tapping label X sets the flag,
				// setText fires this method at once, checkHave finds X, and no name search starts.
				if(!"".equals(s.toString())) {
					mImgDelete.setVisibility(View.VISIBLE);
					showSearchView(true);
					boolean temp = false;
					if (mLabelList != null && mLabelClicked) {
						temp = checkHave(s.toString(), mLabelList);
					}
					if (temp == false) {
						getSearchMenuList(s.toString());
					} 
				}  else {
					// Emptied text returns to the label panel, hides the no-results text and
					// redraws the grid.
					mImgDelete.setVisibility(View.GONE);
					showSearchView(false);
					haveData(false);
					if (mHotAdapter != null) {
						mHotAdapter.notifyDataSetChanged();
					}
					
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
	            //判断是否是搜索键
	            if(actionId == EditorInfo.IME_ACTION_SEARCH){
	            	// Only the search key hides the keyboard, but returning true consumes every
	            	// editor action.
	            	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
	            	imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
	            }  
	            return true;
	        }

	    });
		
		mImgDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setText("") also runs the empty branch of onTextChanged, so the following lines
				// repeat its effects.
				mEtSearch.setText("");
				mImgDelete.setVisibility(View.GONE);
				showSearchView(false);
				haveData(false);
			}
		});
		
		mTxtSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				TextView selectText = (TextView) view;
				// The button acts only while it shows the cancel text, which is in label mode. In
				// search mode a tap does nothing.
				if (selectText.getText().toString().equals("取消")) {
					finishWithAnimation();
				}
			}
		});
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The flag is set only around setText, because setText calls onTextChanged
				// synchronously.
				mLabelClicked = true;
				mEtSearch.setText(mLabelList.get(position).getLabel());
				mLabelClicked = false;
				// Moves the cursor to the end of the inserted label.
				mEtSearch.setSelection(mEtSearch.getText().length());
				mTxtSearch.setFocusable(true);
				
				// The tapped label's code drives the label search, whose results arrive as message
				// 3.
				int labelcode = mLabelList.get(position).getCode();
				getSearchLabelList(labelcode);
			}
		});
	}
	
	private void showSearchView(Boolean isSearch) {
		if (isSearch) {
			mTxtSearch.setText("搜索");
			mTxtSearch.setTextColor(Color.parseColor("#333333"));
			mLabelLayout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		} else {
			mTxtSearch.setText("取消");
			mTxtSearch.setTextColor(Color.parseColor("#666666"));
			mLabelLayout.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}
	
	private void haveData(Boolean isSearch) {
		if (isSearch) {
			mTxtSearchNo.setVisibility(View.VISIBLE);
		} else {
			mTxtSearchNo.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * 获取菜谱热门搜索标签
	 */
	private void getLableList() {
		// The callbacks turn the hot-label result into message 0 or 1 for mHandler.
		HotSearchLabelLogic searchHotLogic = new HotSearchLabelLogic(new HotSearchLabelLogic.HotSearchLabelInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void OnHotSearchLabel(ArrayList<HotSearchLabel> labelList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = labelList;
				mHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 根据标签搜索菜谱
	 * @param labelcode
	 */
	private void getSearchLabelList(int labelcode) {
		// The label code is passed to the logic object, and its callbacks post message 2 or 3.
		LabelSearchLogic searchlabelLogic = new LabelSearchLogic(new LabelSearchLogic.LabelSearchInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void OnLabelSearch(ArrayList<SimpleMenu> menuList) {
				Message message = Message.obtain();
				message.what = 3;
				message.obj = menuList;
				mHandler.sendMessage(message);
			}
		},labelcode);
	}
	
	private void getSearchMenuList(String name) {
		// The typed text is passed as the search name, and the callbacks post message 4 or 5.
		MenuSearchLogic searchMenuLogic = new MenuSearchLogic(new MenuSearchLogic.MenuSearchInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 4;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void OnMenuSearch(ArrayList<SimpleMenu> menuList) {
				Message message = Message.obtain();
				message.what = 5;
				message.obj = menuList;
				mHandler.sendMessage(message);
			}
		}, name);
	}
	
	/**
	 * 判断标签列表是否包含搜索的内容
	 * @param checkname
	 * @param labelList
	 * @return
	 */
	private boolean checkHave(String checkname, ArrayList<HotSearchLabel> labelList) {
		// Compares the whole text exactly, case-sensitively, with each label and stops at the
		// first match; an empty label list gives false.
		boolean temp = false;
		for (HotSearchLabel info : labelList) {
			if (checkname.equals(info.getLabel())) {
				temp = true;
				break;
			}
		}
		return temp;
	}
	
}
