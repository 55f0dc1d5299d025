/*
 * Shows a list of courses for one course kind and lets the user filter it by category through a
 * drop-down popup. initUI finds the views, fills the popup buttons and a label-to-code map for the
 * current kind, wires the click handlers, then requests the list. Picking a popup button copies
 * its label into the header, closes the popup and requests the list again. Before each request the
 * label is translated through scortStyleMap into the code sent with mStyle to RecipeCategoryLogic.
 * Results replace mMenuList on the UI thread, and CourseAdapter redraws from it, tagging each row
 * with the kind's name and background.
 */
package com.fq.android.fangtai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.MyPopupWindow;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.RecipeCategoryLogic;
import com.fq.lib.callback.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 课程类别数据展示
 */
public class FragmentMaster extends BaseFragment implements View.OnClickListener {
	private static String TAG = FragmentMaster.class.getSimpleName();
	private ImageView mImgBack;
	private TextView mTextScortStyle;
	private ImageView mImgPopupMenu;
	// 课程列表
	private ListView mCourstList;
	private CourseAdapter mAdapter;
	// 分类下拉菜单
	private View mPopupView;
	private MyPopupWindow menuWindow;
	private Button mBtnStyleFirst; // 下拉分类第一项
	private Button mBtnStyleSecond;// 下拉列表第二项
	private Button mBtnStyleThread;
	private Button mBtnStyleFour;
	private Button mBtnStyleFive;
	private Button mBtnStyleSix;
	private LinearLayout mLlfiveAndSix;
	private LinearLayout mLlSix;

	/**
	 * Rows the adapter shows. Each successful load replaces the whole list, and it starts empty,
	 * so the list draws nothing before data arrives.
	 */
	private ArrayList<SimpleMenu> mMenuList;
	// 课程种类：1 大师，2 蒸菜，3 烘焙，4 家常菜精选
	private int mStyle;
	/**
	 * Current category label, kept equal to the header text by changeScort.
	 */
	private String mScortStyle;// 下拉列表中的分类
	/**
	 * Maps each popup label to the category code string sent with a request. The keys match the
	 * button texts set in initWidgets.
	 */
	private Map<String, Object> scortStyleMap;
	private RecipeCategoryLogic logic;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layoutId is set in onCreate, which Android runs before onCreateView. mStyle 1 selects
		// the master kind, so the four-option popup is built.
		layoutId = R.layout.activity_course;
		mStyle = 1;
	}

	@Override
	protected void initUI(View v) {
		// Order matters here: initWidgets fills scortStyleMap and reads the starting label, and
		// getCourseList needs both to look up the category code.
		initWidgets(v);
		initListener();
		getCourseList(mStyle, mScortStyle);
	}

	private void initWidgets(View view) {
		// 初始化课程列表
		mMenuList = new ArrayList<SimpleMenu>();
		// The popup is created only once per fragment instance, so a rebuilt view reuses the same
		// window and its buttons.
		if (menuWindow == null) {
			menuWindow = new MyPopupWindow(getActivity(),
					R.layout.popup_course);
		}
		// 控件注册
		mImgBack = (ImageView) view.findViewById(R.id.img_course_topbar_left);
		mImgPopupMenu = (ImageView) view
				.findViewById(R.id.img_course_topbar_right);
		mTextScortStyle = (TextView) view.findViewById(R.id.tv_course_scort_style);
		mCourstList = (ListView) view.findViewById(R.id.lv_course_list);
		mAdapter = new CourseAdapter();
		// 设置适配器
		mCourstList.setAdapter(mAdapter);
		// 设置下拉弹出菜单
		mPopupView = menuWindow.getView();
		mBtnStyleFirst = (Button) mPopupView
				.findViewById(R.id.btn_popup_scort_style_first);
		mBtnStyleSecond = (Button) mPopupView
				.findViewById(R.id.btn_popup_scort_style_second);
		mBtnStyleThread = (Button) mPopupView
				.findViewById(R.id.btn_popup_scort_style_thread);
		mBtnStyleFour = (Button) mPopupView
				.findViewById(R.id.btn_popup_scort_style_four);
		mBtnStyleFive = (Button) mPopupView
				.findViewById(R.id.btn_popup_scort_style_five);
		mBtnStyleSix = (Button) mPopupView
				.findViewById(R.id.btn_popup_scort_style_six);
		mLlfiveAndSix = (LinearLayout) mPopupView
				.findViewById(R.id.ll_pop_five_and_six);
		mLlSix = (LinearLayout) mPopupView.findViewById(R.id.ll_pop_six);

		scortStyleMap = new HashMap<String, Object>();
		/*
		 * 大师 分类: 0 所有类别 1 国宴经典 2 融合创新 3 西式料理
		 */
		if (mStyle == 1) {
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("国宴经典", "1");
			scortStyleMap.put("融合创新", "2");
			scortStyleMap.put("西式料理", "3");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("国宴经典");
			mBtnStyleThread.setText("融合创新");
			mBtnStyleFour.setText("西式料理");
			// This kind has only four options, so the row holding the fifth and sixth buttons is
			// hidden.
			mLlfiveAndSix.setVisibility(View.GONE);
		}

		// 蒸菜的分类：所有类别 0,健康养生 1，宴会主题 2，节日美食 3，美味素食 4 时尚简餐 5
		if (mStyle == 2) {
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("健康养生", "1");
			scortStyleMap.put("宴会主题", "2");
			scortStyleMap.put("节日美食", "3");
			scortStyleMap.put("美味素食", "4");
			scortStyleMap.put("时尚简餐", "5");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("健康养生");
			mBtnStyleThread.setText("宴会主题");
			mBtnStyleFour.setText("节日美食");
			mBtnStyleFive.setText("美味素食");
			mBtnStyleSix.setText("时尚简餐");
		}
		// 烘焙：所有类别 0，亲子烘焙 1，浪漫主题 2，美味早餐 3，欢乐下午茶 4
		if (mStyle == 3) {
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("亲子烘焙", "1");
			scortStyleMap.put("浪漫主题", "2");
			scortStyleMap.put("美味早餐", "3");
			scortStyleMap.put("欢乐下午茶", "4");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("亲子烘焙");
			mBtnStyleThread.setText("浪漫主题");
			mBtnStyleFour.setText("美味早餐");
			mBtnStyleFive.setText("欢乐下午茶");
			// This kind has five options, so only the sixth button's row is hidden.
			mLlSix.setVisibility(View.GONE);
		}
		/*
		 * 家常菜分类：所有类别 0， 美味早餐 1，宴会主题 2，节庆美食 3，美味素食 4，时尚简餐 5
		 */
		if (mStyle == 4) {
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("美味早餐", "1");
			scortStyleMap.put("宴会主题", "2");
			scortStyleMap.put("节庆美食", "3");
			scortStyleMap.put("美味素食", "4");
			scortStyleMap.put("时尚简餐", "5");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("美味早餐");
			mBtnStyleThread.setText("宴会主题");
			mBtnStyleFour.setText("节庆美食");
			mBtnStyleFive.setText("美味素食");
			mBtnStyleSix.setText("时尚简餐");
		}
		// The starting category is whatever label the header shows in the layout. That label has
		// to be one of the map's keys for the first request to find a code.
		mScortStyle = mTextScortStyle.getText().toString().trim();
	}

	private void initListener() {
		mImgBack.setOnClickListener(this);
		mImgPopupMenu.setOnClickListener(this);
		mBtnStyleFirst.setOnClickListener(this);
		mBtnStyleSecond.setOnClickListener(this);
		mBtnStyleThread.setOnClickListener(this);
		mBtnStyleFour.setOnClickListener(this);
		mBtnStyleFive.setOnClickListener(this);
		mBtnStyleSix.setOnClickListener(this);
		// 课程列表设置监听
		mCourstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("courseId", mAdapter.getItem(position).getId());
			}
		});
	}

	@Override
	public void onClick(View v) {
		String tempFirst = mTextScortStyle.getText().toString().trim();
		switch (v.getId()) {
		case R.id.img_course_topbar_left:
			// 退出本界面
			getActivity().finish();
			break;
		case R.id.img_course_topbar_right:// 弹出下拉菜单
			menuWindow.showAsDropDown(mImgPopupMenu);
			break;
		case R.id.btn_popup_scort_style_first:
			// Each popup button passes itself, so changeScort can take its visible label as the
			// new category.
			changeScort(tempFirst, mBtnStyleFirst);
			break;
		case R.id.btn_popup_scort_style_second:
			changeScort(tempFirst, mBtnStyleSecond);
			break;
		case R.id.btn_popup_scort_style_thread:
			changeScort(tempFirst, mBtnStyleThread);
			break;
		case R.id.btn_popup_scort_style_four:
			changeScort(tempFirst, mBtnStyleFour);
			break;
		case R.id.btn_popup_scort_style_five:
			changeScort(tempFirst, mBtnStyleFive);
			break;
		case R.id.btn_popup_scort_style_six:
			changeScort(tempFirst, mBtnStyleSix);
			break;
		default:
			break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (menuWindow != null) {
			// Closing the popup when the fragment stops keeps it from staying attached to a window
			// that is no longer shown.
			menuWindow.dismiss();
		}
	}

	private void changeScort(String tempFirst, Button btn) {
		// The button text becomes the key into scortStyleMap. For example, with mStyle 1, tapping
		// the third button sets the label to 融合创新, which maps to code "2".
		String tempSecond = btn.getText().toString().trim();
		mTextScortStyle.setText(tempSecond);
		mScortStyle = tempSecond;
		menuWindow.dismiss();
		// 根据类别，重新加载课程列表
		getCourseList(mStyle, mScortStyle);
	}

	// 根据参数获取课程列表 ，传入参数后根据参数类别显示课程列表
	private void getCourseList(final int mStyle, String mScortStyle) {

		// These parameters shadow the fields of the same name. The adapter still reads the field
		// mStyle when it draws rows.
		final CustomProgressDialog progressDialog = new CustomProgressDialog(
				getActivity());
		// Looks up the category code for the label; for example, 国宴经典 gives "1". The label has to
		// be a key of the map.
		String scortStyle = scortStyleMap.get(mScortStyle).toString();
		// RecipeCategoryLogic receives the kind, the category code and this callback, which
		// handles both the error and the success outcome.
		logic = new RecipeCategoryLogic(
				new RecipeCategoryLogic.RecipeCategoryInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						// A fragment detached from its activity has no UI left to update, so the
						// callback returns early.
						Activity activity = getActivity();
						if (activity == null) {
							return;
						}
						// The dialog change is posted to the main thread, where Android requires
						// view work to run.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressDialog.dismiss();
							}
						});
					}

					@Override
					public void OnRecipeCategory(
							final ArrayList<SimpleMenu> menuList) {// 获取数据

						Activity activity = getActivity();
						if (activity == null) {
							return;
						}
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Swapping the field and then notifying is enough, because every
								// adapter method reads mMenuList directly.
								mMenuList = menuList;
								System.out.println("chen---->" + mMenuList.size());
								progressDialog.dismiss();
								mAdapter.notifyDataSetChanged();
							}
						});

					}

				}, mStyle, scortStyle);

	}

	/**
	 * Adapter over mMenuList. Its count and items come straight from the current list, and each
	 * row shows a name, a photo and a kind badge.
	 */
	public class CourseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mMenuList.size();
		}

		@Override
		public SimpleMenu getItem(int position) {
			return mMenuList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled rows are reused and only new rows are inflated. The child views are looked
			// up again on every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_course, null);
			}

			TextView mName = (TextView) convertView
					.findViewById(R.id.tv_item_course_name);
			TextView mKind = (TextView) convertView
					.findViewById(R.id.tv_item_course_kind);
			ImageView mImgKind = (ImageView) convertView
					.findViewById(R.id.img_item_course_kind);
			ImageView mImgPic = (ImageView) convertView
					.findViewById(R.id.img_course_pic);

			final RelativeLayout mLayoutZheZhao = (RelativeLayout) convertView
					.findViewById(R.id.rl_item_course_info);
			// Clears the overlay selection left over from a recycled row before the image load
			// reports its own state.
			mLayoutZheZhao.setSelected(false);
			mName.setText(getItem(position).getName());

			// 加载下载图片
			ImageManager.getInstance().displayImage(mImgPic,
					getItem(position).getPhotourl(),
					R.drawable.default1, new ICallback() {

						@Override
						public void doCallback(Object obj) {
							// The callback's object is a Boolean, which becomes the overlay's
							// selected state.
							boolean b = (Boolean) obj;

							mLayoutZheZhao.setSelected(b);
						}
					});

			// 根据种类显示背景
			switch (mStyle) {
			// The field mStyle picks the kind label and background. A value outside 1 to 4 leaves
			// both as the recycled row had them.
			case 1:
				mKind.setText("大师");
				mImgKind.setBackgroundResource(R.drawable.menu_course_master_bg);
				break;
			case 2:
				mKind.setText("蒸菜");
				mImgKind.setBackgroundResource(R.drawable.menu_course_steam_bg);
				break;
			case 3:
				mKind.setText("烘焙");
				mImgKind.setBackgroundResource(R.drawable.menu_course_break_bg);
				break;
			case 4:
				mKind.setText("家常菜精选");
				mImgKind.setBackgroundResource(R.drawable.menu_course_homely_bg);
				break;
			}
			return convertView;

		}

	}

}
