/*
 * Builds a course page from page_course_home and requests type 1 online courses from
 * GetOnLineCourseLogic when constructed. Results travel as Messages to mHandler: a what of 1
 * carries the list, and a what of 0 carries an error code and text. The handler only logs the list
 * size or the error and does not touch the list view.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.CourseHomeAdapter;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.logic.GetOnLineCourseLogic;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class CourseHomeView {

	private Context mContext;
	private ListView mListView;
	private View mView;
	private CourseHomeAdapter mThemeAdapter;
	private int page=1;
	private PullToRefreshListView mPullRefreshListView;
	public CourseHomeView(Context ct) {
		mContext = ct;
		// Inflated with no parent, so the layout's root comes back as is; the cast requires that
		// root to be a LinearLayout.
		final LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.page_course_home, null);
		mView = view;
		init(view);
		initListener();
        getHomeCourseList(1);
	}
	
	public View getView() {
		return mView;
	}
	
	protected void init(View view) {
		
		// The list view is looked up here, but no adapter is set on it in this method.
		mListView = (ListView) view.findViewById(R.id.page_course_home_cards_list);
	}
	
	protected void initListener() {
	}
	
	  /**
	   * Bound to the Looper of the constructing thread, where messages from the callbacks below
	   * are handled in order.
	   */
	  Handler mHandler = new Handler() {
	        public void handleMessage(android.os.Message msg) {
	        	if (msg.what == 0) {
                    System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
                } else if (msg.what == 1) {
                	ArrayList<OnLineCourse> tempList = new ArrayList<OnLineCourse>();
                	tempList = (ArrayList<OnLineCourse>) msg.obj;
                	// Assumes a non-null list, since size() is called on it.
                	System.out.println("tempList--" + tempList.size());
                }
	        };
	  };
	
	/**
	 * The type is passed straight to GetOnLineCourseLogic. Both callbacks copy their arguments
	 * into a pooled Message rather than acting on them directly.
	 */
	public void  getHomeCourseList(int type){
		   new GetOnLineCourseLogic(new GetOnLineCourseLogic.OnLineCourseInterface() {
			
			@Override
			public void onOnLineCourse(ArrayList<OnLineCourse> onList) {
			    Message message = Message.obtain();
                message.what = 1;
                message.obj = onList;
                mHandler.sendMessage(message);
			}
			 @Override
	            public void onError(int errCode, String errorMsg) {

	                Message message = Message.obtain();
	                message.what = 0;
	                message.arg1 = errCode;
	                message.obj = errorMsg;
	                mHandler.sendMessage(message);
	            }

		}, type);
	}
	
	private final class ListItemClickListener implements
			AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Toast.makeText(mContext, "Clicked on List Item " + position,
					Toast.LENGTH_SHORT).show();
		}

	}

	private final class ListItemButtonClickListener implements
			View.OnClickListener {

		@Override
		public void onClick(View v) {

		}

	}
}
