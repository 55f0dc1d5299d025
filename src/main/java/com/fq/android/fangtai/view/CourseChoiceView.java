/*
 * Builds a course list page from the page_course_home layout and fills it from
 * GetOnLineCourseLogic. The constructor inflates the layout, binds a CourseHomeAdapter to the list
 * view, and then requests type 1 courses. The logic's callbacks pack each result into a Message
 * for mHandler. On the handler's thread, mHandler either adds the received list to the adapter or
 * logs the error code and text. Callers take the inflated root from getView.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.CourseHomeAdapter;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.logic.GetOnLineCourseLogic;

import java.util.ArrayList;

public class CourseChoiceView {

	private Context mContext;
	private MyListView mListView;
	private View mView;
	private CourseHomeAdapter mHomeAdapter;
	private ArrayList<OnLineCourse> mCourseHomeList = null;
	public CourseChoiceView(Context ct) {
		mContext = ct;
		// Inflated with no parent, so the layout's root comes back as is; the cast requires that
		// root to be a LinearLayout.
		final LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.page_course_home, null);
		mView = view;
		init(view);
		initListener();
        // Runs after init because the handler's success branch writes into mHomeAdapter.
        getChoiceCourseList(1);
	}
	
	public View getView() {
		return mView;
	}
	
	protected void init(View view) {
		
		mListView = (MyListView) view.findViewById(R.id.page_course_home_cards_list);
		mCourseHomeList = new ArrayList<OnLineCourse>();
		mHomeAdapter = new CourseHomeAdapter(mContext);
		mListView.setAdapter(mHomeAdapter);
		
	}
	
	protected void initListener() {
	}
	
	  /**
	   * Built as a field initializer, so it exists before the constructor body calls
	   * getChoiceCourseList. The no-argument Handler posts to the Looper of the thread that
	   * constructed this object. A what of 1 carries the course list in obj; a what of 0 carries
	   * an error code in arg1 and its text in obj.
	   */
	  Handler mHandler = new Handler() {
	        public void handleMessage(android.os.Message msg) {
	        	if (msg.what == 0) {
                    System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
                } else if (msg.what == 1) {
                	ArrayList<OnLineCourse> tempList = new ArrayList<OnLineCourse>();
                	tempList = (ArrayList<OnLineCourse>) msg.obj;
                	// The received list replaces mCourseHomeList and must be non-null, since
                	// size() is called on it below.
                	mCourseHomeList=(ArrayList<OnLineCourse>) msg.obj;
                	mHomeAdapter.addList(mCourseHomeList);
                	System.out.println("tempList--" + tempList.size());
                }
	        };
	  };
	
	public void  getChoiceCourseList(int type){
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
