/*
 * Shows the recipes that match a search term passed in the launching intent, and opens a course
 * detail screen when a row is tapped. init reads the term, builds the adapter, binds it to the
 * list, adds the click listener and then starts a SearchMenuLogic request. The result callback
 * replaces the activity's recipe list on the UI thread, and CourseAdapter reads that list on every
 * call. Each row shows the recipe name, a photo loaded through ImageManager and a category label
 * chosen from the category id.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.logic.SearchMenuLogic;
import com.fq.lib.callback.ICallback;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity{
	
	private ListView mMenuListView;
	/**
	 * Starts empty, so the adapter reports zero rows until the search returns. The callback
	 * replaces the whole list rather than adding to it.
	 */
	private ArrayList<Recipe> mMenuList = new ArrayList<Recipe>();
	private CourseAdapter mAdapter;
	/**
	 * Comes from the "mSearchName" intent extra. It is null when the extra is absent, because
	 * getStringExtra returns null in that case.
	 */
	private String mSearchName;
	
	public int getContentId() {
		return R.layout.activity_search;
	}

	/**
	 * The order matters: the adapter must exist before initWidgets binds it, and the list view
	 * must exist before initListener uses it. The search starts last, so its callback finds the
	 * adapter already attached.
	 */
	public void init() {
		mSearchName = getIntent().getStringExtra("mSearchName");
		mAdapter = new CourseAdapter();
		initWidgets();
		initListener();
		getMenuInfo();
	}

	private void initWidgets() {
		setTopLeftImgSrc(R.drawable.btn_back);
		mMenuListView = (ListView) findViewById(R.id.lv_search_menu);
		mMenuListView.setAdapter(mAdapter);
	}

	private void initListener() {
		mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// position indexes mMenuList directly through getItem, so a tap on row 2 sends the
				// id of the third recipe.
				intent.putExtra("courseId",mAdapter.getItem(position).getId());
				intent.setClass(SearchActivity.this, OLCourseDetailActivity.class);
				startActivity(intent);
			}
		});
	}

	private void getMenuInfo() {
		// The only step here is building SearchMenuLogic with this callback and the term; results
		// and failures come back through the two methods below.
		new SearchMenuLogic(new SearchMenuLogic.SearchMenuLogicInterface() {
			
			// The error message goes into a LittleTextDialog built on this activity.
			public void onError(int errCode, String errorMsg) {
				LittleTextDialog textDialog = new LittleTextDialog(SearchActivity.this);
				textDialog.setMessage(errorMsg);
			}
			
			public void onDataReturn(final ArrayList<Recipe> mList) {
				// The adapter reads the mMenuList field on every call, so swapping the reference
				// and then notifying is enough. The swap and the notify call must run on the UI thread.
				runOnUiThread(new Runnable() {
					
					public void run() {
						mMenuList = mList;
						mAdapter.notifyDataSetChanged();
					}
				});
			}
		}, mSearchName);
	}

	public class CourseAdapter extends BaseAdapter {
		public int getCount() {
			return mMenuList.size();
		}

		public Recipe getItem(int position) {
			return mMenuList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through convertView, so every child view is looked up again on each
		 * call. Every field is rewritten for the new position so that no value from the row's
		 * previous recipe is left on screen.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(SearchActivity.this).inflate(
						R.layout.item_course, null);
			}
			TextView mName = (TextView) convertView.findViewById(R.id.tv_item_course_name);
			TextView mKind = (TextView) convertView.findViewById(R.id.tv_item_course_kind);
			ImageView mImgKind = (ImageView) convertView.findViewById(R.id.img_item_course_kind);
			final RelativeLayout mLayoutZheZhao = (RelativeLayout) convertView
					.findViewById(R.id.rl_item_course_info);
			final ImageView mImgPic = (ImageView) convertView
					.findViewById(R.id.img_course_pic);
			mName.setText(getItem(position).getName());
			// The image load is posted to the UI thread. Its callback passes a Boolean that sets
			// the selected state of the row's info layout.
			runOnUiThread(new Runnable() {
				
				public void run() {
					// The photo URL is read from mMenuList when the Runnable runs, not when
					// getView is called.
					ImageManager.getInstance().displayImage(mImgPic,
							mMenuList.get(position).getPhoto(), R.drawable.default1,
							new ICallback() {

								public void doCallback(Object obj) {
									// the callback reports whether the image was loaded
									boolean b = (Boolean) obj;
									mLayoutZheZhao.setSelected(b);
								}
							});
				}
			});
			// Only category ids 1 to 4 set a label and background. Any other id clears both views.
			switch (getItem(position).getCategoryId()) {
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
				mKind.setText("");
				mImgKind.setBackgroundResource(0);
				break;
			}
			return convertView;
		}
	}
}
