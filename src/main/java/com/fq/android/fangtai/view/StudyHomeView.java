/*
 * Builds a study page from page_menu_steam whose list is backed by a CourseHomeAdapter filled with
 * type 1 online courses. initUI wires up the adapter and then starts the request. The logic's
 * callbacks post a Message to mHandler, which either adds the received list to the adapter or logs
 * the error code and text.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.CourseHomeAdapter;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.logic.GetOnLineCourseLogic;

import java.util.ArrayList;

public class StudyHomeView {
	private Context mContext;
	private ListView mListView;
	private View mView;
	private CourseHomeAdapter mHomeAdapter;
	private ArrayList<OnLineCourse> mCourseHomeList = null;
	public StudyHomeView(Context ct) {
		mContext = ct;
		// The cast requires the root of page_menu_steam to be a LinearLayout.
		final LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.page_menu_steam, null);

		mView = view;
		initUI(view);
	}
	
	public View getView() {
		return mView;
	}
	
	protected void initUI(View view) {
		mListView = (ListView) view.findViewById(R.id.mlv_page_study_home_list);
		mCourseHomeList = new ArrayList<OnLineCourse>();
		mHomeAdapter = new CourseHomeAdapter(mContext);
		mListView.setAdapter(mHomeAdapter);
		
        // Issued after setAdapter so that the success branch of mHandler finds an adapter;
        // mHandler, as a field initializer, already exists at this point.
        getChoiceCourseList(1);
	}
	
	  Handler mHandler = new Handler() {
	        public void handleMessage(android.os.Message msg) {
	        	// A what of 0 is an error, with the code in arg1 and the text in obj. A what of 1
	        	// carries the course list in obj; that list replaces mCourseHomeList and must be
	        	// non-null for size().
	        	if (msg.what == 0) {
                    System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
                } else if (msg.what == 1) {
                	ArrayList<OnLineCourse> tempList = new ArrayList<OnLineCourse>();
                	tempList = (ArrayList<OnLineCourse>) msg.obj;
                	mCourseHomeList=(ArrayList<OnLineCourse>) msg.obj;
                	mHomeAdapter.addList(mCourseHomeList);
                	System.out.println("888888888888888888888888888--" + tempList.size());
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

}
