/*
 * Shows the online course list for one of four themes chosen by the "style" intent extra, and lets
 * the user narrow it by category through a drop-down popup. onCreate reads the style. initWidgets
 * then labels the popup buttons and fills scortStyleMap for that style. getCourseList turns the
 * current header label into a category code and builds a RecipeCategoryLogic with a callback, the
 * style and that code. The callback swaps mMenuList and refreshes CourseAdapter on the UI thread.
 * A category button relabels the header, closes the popup and reloads. A row tap opens
 * OLCourseDetailActivity with that course's id.
 */
package com.fq.android.fangtai;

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

import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.MyPopupWindow;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.RecipeCategoryLogic;
import com.fq.lib.callback.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OLCourseListActivity extends AnimateActity implements View.OnClickListener{
	
	//主题风格
	private int mStyle;
	//分类风格
	private String mScortStyle;
	//返回键
	private ImageView mImgBack;
	//更多按钮
	private ImageView mImgPopupMenu;
	//分类风格
	private TextView mTextScortStyle;
	//课程列表
	private ListView mCourstList;
	/**
	 * Starts empty in initWidgets and is replaced whole by each successful result. The adapter
	 * reads this field directly, so the list shows no rows until the first callback.
	 */
	private ArrayList<SimpleMenu> mMenuList;
	//适配器
	private CourseAdapter mAdapter;
	//顶部菜单
	private MyPopupWindow menuWindow;
	//弹出菜单布局
	private View mPopupView;
	//弹出菜单按钮
	private Button mBtnStyleFirst;
	private Button mBtnStyleSecond;
	private Button mBtnStyleThread;
	private Button mBtnStyleFour;
	private Button     mBtnStyleFive;
	private Button    mBtnStyleSix;
	//弹出菜单整体布局
	private LinearLayout mLlfiveAndSix;
	/**
	 * Only mLlSix is hidden for style 3, which has five categories. The whole five-and-six row is
	 * hidden for style 1, which has four.
	 */
	private LinearLayout mLlSix;
	
	//风格种类分类
	private Map<String, Object> scortStyleMap;
	//数据接口
	private RecipeCategoryLogic logic;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		// Defaults to 1 when the extra is absent. A value outside 1–4 leaves scortStyleMap empty
		// and the buttons unlabeled.
		mStyle=getIntent().getIntExtra("style", 1);
		initWidgets();
		initListener();
		// Must run after initWidgets, which sets mScortStyle and fills scortStyleMap; the lookup
		// in getCourseList depends on both.
		getCourseList(mStyle, mScortStyle);
	}


	 /**
	 * 初始化widget
	 */
	private void initWidgets(){
		mMenuList=new ArrayList<SimpleMenu>();
		if(menuWindow==null){
			menuWindow=new MyPopupWindow(this, R.layout.popup_course);
		}
		mImgBack=(ImageView) findViewById(R.id.img_course_topbar_left);
		mImgPopupMenu=(ImageView) findViewById(R.id.img_course_topbar_right);
		mTextScortStyle=(TextView) findViewById(R.id.tv_course_scort_style);
		mCourstList=(ListView) findViewById(R.id.lv_course_list);
		mAdapter=new CourseAdapter();
		mCourstList.setAdapter(mAdapter);
		//popupWindow的布局
		mPopupView=menuWindow.getView();
		mBtnStyleFirst=(Button) mPopupView.findViewById(R.id.btn_popup_scort_style_first);
		mBtnStyleSecond=(Button) mPopupView.findViewById(R.id.btn_popup_scort_style_second);
		mBtnStyleThread=(Button) mPopupView.findViewById(R.id.btn_popup_scort_style_thread);
		mBtnStyleFour=(Button) mPopupView.findViewById(R.id.btn_popup_scort_style_four);
		mBtnStyleFive=(Button)mPopupView.findViewById(R.id.btn_popup_scort_style_five);
		mBtnStyleSix=(Button)mPopupView.findViewById(R.id.btn_popup_scort_style_six);
		mLlfiveAndSix=(LinearLayout) mPopupView.findViewById(R.id.ll_pop_five_and_six);
		mLlSix=(LinearLayout) mPopupView.findViewById(R.id.ll_pop_six);
		
		// Maps each visible button label to the category code string sent with the request, with
		// "0" for all categories. Labels are the keys, so a header text that matches no key makes
		// the lookup in getCourseList return null and its toString call throw.
		scortStyleMap=new HashMap<String,Object>();
		if(mStyle==1){
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("国宴经典","1");
			scortStyleMap.put("融合创新","2");
			scortStyleMap.put("西式料理","3");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("国宴经典");
			mBtnStyleThread.setText("融合创新");
			mBtnStyleFour.setText("西式料理");
			mLlfiveAndSix.setVisibility(View.GONE);
		}
		if(mStyle==2){
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("健康养生","1");
			scortStyleMap.put("宴会主题","2");
			scortStyleMap.put("节日美食","3");
			scortStyleMap.put("美味素食","4");
			scortStyleMap.put("时尚简餐","5");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("健康养生");
			mBtnStyleThread.setText("宴会主题");
			mBtnStyleFour.setText("节日美食");
			mBtnStyleFive.setText("美味素食");
			mBtnStyleSix.setText("时尚简餐");
		}
		if(mStyle==3){
			scortStyleMap.put("所有类别", "0");
			scortStyleMap.put("亲子烘焙","1");
			scortStyleMap.put("浪漫主题","2");
			scortStyleMap.put("美味早餐","3");
			scortStyleMap.put("欢乐下午茶","4");
			mBtnStyleFirst.setText("所有类别");
			mBtnStyleSecond.setText("亲子烘焙");
			mBtnStyleThread.setText("浪漫主题");
			mBtnStyleFour.setText("美味早餐");
			mBtnStyleFive.setText("欢乐下午茶");
			mLlSix.setVisibility(View.GONE);
		}
		if (mStyle==4) {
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
		// The first category is whatever text the layout gives the header. getCourseList looks it
		// up in scortStyleMap, so it has to equal one of the keys above.
		mScortStyle=mTextScortStyle.getText().toString().trim();
	}
	
	/**
	 * 初始化事件监听
	 */
	private void initListener(){
		mImgBack.setOnClickListener(this);
		mImgPopupMenu.setOnClickListener(this);
		mBtnStyleFirst.setOnClickListener(this);
		mBtnStyleSecond.setOnClickListener(this);
		mBtnStyleThread.setOnClickListener(this);
		mBtnStyleFour.setOnClickListener(this);
		mBtnStyleFive.setOnClickListener(this);
		mBtnStyleSix.setOnClickListener(this);
		// The detail screen receives the id of the SimpleMenu at the tapped row, read from the
		// adapter's current list.
		mCourstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent();
				intent.putExtra("courseId", mAdapter.getItem(position).getId());
				intent.setClass(OLCourseListActivity.this, OLCourseDetailActivity.class);
				startActivity(intent);
			}
		});
	}
		
	
	@Override
	public void onClick(View v) {
		// Header text before the change, captured before any branch runs.
		String tempFirst=mTextScortStyle.getText().toString().trim();
		switch (v.getId()) {
		case R.id.img_course_topbar_left:
			finish();
			break;
		case R.id.img_course_topbar_right:			
			// The popup opens anchored below the more icon; choosing a category closes it again in
			// changeScort.
			menuWindow.showAsDropDown(mImgPopupMenu);	
			break;
		case R.id.btn_popup_scort_style_first:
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

	/**
	 * Closes the popup so it is not left showing while the activity is stopped.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(menuWindow!=null){
			menuWindow.dismiss();
		}
	}

 /**
 * 更改分类方法
 */
	private void changeScort(String tempFirst,Button btn){
		// The button's label becomes both the header text and mScortStyle. For example, with style
		// 2, tapping "宴会主题" reloads with code "2". The same category is reloaded even if it was
		// already chosen.
		String tempSecond=btn.getText().toString().trim();
		mTextScortStyle.setText(tempSecond);
		mScortStyle=tempSecond;
		menuWindow.dismiss();
		getCourseList(mStyle, mScortStyle);	
	}
	
	/**
	 * 获取课程列表
	 */
	private void getCourseList(int mStyle,String mScortStyle){
		// A new dialog is made for each request, and both callbacks dismiss it on the UI thread.
		final CustomProgressDialog progressDialog=new CustomProgressDialog(this);
		// Label-to-code lookup. With style 3, "欢乐下午茶" becomes "4".
		String scortStyle=scortStyleMap.get(mScortStyle).toString();
		// Each call builds a new logic object and overwrites the field with it.
		logic=new RecipeCategoryLogic(new RecipeCategoryLogic.RecipeCategoryInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				// On error only the dialog is closed, and the list keeps its previous rows.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						progressDialog.dismiss();
					}
				});
			}
			
			@Override
			public void OnRecipeCategory(final ArrayList<SimpleMenu> mMenuList) {
				// The field is swapped and the adapter told to refresh together on the UI thread
				// below.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// The parameter shadows the field of the same name, hence the qualified
						// assignment.
						OLCourseListActivity.this.mMenuList=mMenuList;
						progressDialog.dismiss();
						mAdapter.notifyDataSetChanged();
					}
				});				
			}
		}, mStyle, scortStyle);	
	}
	
	/**
	 * 适配器类
	 */
	public class CourseAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Reads the outer field on every call, so replacing the list and calling
			// notifyDataSetChanged is enough to refresh.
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
			// Recycled rows are reused; a new row is inflated only when none is offered.
			if (convertView==null) {
				convertView=LayoutInflater.from(OLCourseListActivity.this).inflate(R.layout.item_course, null);
			}
			TextView mName=(TextView) convertView.findViewById(R.id.tv_item_course_name);
			TextView mKind=(TextView) convertView.findViewById(R.id.tv_item_course_kind);
			ImageView mImgKind=(ImageView) convertView.findViewById(R.id.img_item_course_kind);
			ImageView mImgPic=(ImageView) convertView.findViewById(R.id.img_course_pic);
			final RelativeLayout mLayoutZheZhao=(RelativeLayout) convertView.findViewById(R.id.rl_item_course_info);
			// Clears the overlay state a recycled row may carry from an earlier item. The image
			// callback then sets it from the Boolean it reports.
			mLayoutZheZhao.setSelected(false);
			mName.setText(getItem(position).getName());
			ImageManager.getInstance().displayImage(mImgPic, getItem(position).getPhotourl(), R.drawable.default1, new ICallback() {				
				@Override
				public void doCallback(Object obj) {
					boolean b=(Boolean) obj;
					mLayoutZheZhao.setSelected(b);
				}
			});
			
			// The kind label and badge depend only on the activity's style, so every row shows the
			// same ones.
			switch (mStyle) {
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
			default:
				break;
			}			

			return convertView;
		}
	}
}
