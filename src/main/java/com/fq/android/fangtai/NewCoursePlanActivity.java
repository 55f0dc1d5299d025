/*
 * Shows a list of offline courses. init adds a title bar whose left button closes the screen,
 * requests courses for city id 3, page 1, and attaches a NewCoursePlanAdapter to the list view.
 * The request callback turns each outcome into a Message for mHandler. On the main thread,
 * mHandler either toasts the error text or appends the received courses to the adapter.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fq.android.fangtai.adapter.NewCoursePlanAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.logic.GetOffLineCourseLogic;

import java.util.ArrayList;

public class NewCoursePlanActivity extends BaseFragmentActivity {

	private ListView mListView;
	private NewCoursePlanAdapter mPlanAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_course_plan);
		init();
		initListener();
	}

	@Override
	protected void init() {
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.new_course_plan_title);
		addFragment(R.id.new_course_plan_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		
		// 获得 某城市 的线下课程
		getChoiceCourseList(3,1);

		// The adapter is created after the request starts. That works because results only reach
		// it through mHandler, whose messages are handled after the main thread finishes onCreate.
		mListView = (ListView) findViewById(R.id.lv_new_course_plan_cards_list);
		mPlanAdapter = new NewCoursePlanAdapter(this,new ListItemButtonClickListener());
		mListView.setAdapter(mPlanAdapter);
	}

	@Override
	protected void initListener() {
	}
	
	/**
	 * Wraps both callback outcomes in Messages so mHandler does the UI work, not the thread that
	 * calls back. what 1 carries the course list in obj; what 0 carries the error code in arg1 and
	 * the text in obj.
	 */
	public void getChoiceCourseList(int cityid,int page){
		GetOffLineCourseLogic offlineLogic = new GetOffLineCourseLogic(new GetOffLineCourseLogic.OffLineCourseInterface() {
			
			@Override
			public void onOffLineCourse(ArrayList<OffLineCourse> OffList) {
				Message message = Message.obtain();
				message.what=1;
				message.obj=OffList;
				mHandler.sendMessage(message);
				
			}
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what=0;
				message.arg1=errCode;
				message.obj=errorMsg;
				mHandler.sendMessage(message);
			}
		}, cityid, page);
		
	}
	
	/**
	 * It is created with no Looper argument while the activity is being constructed, so it handles
	 * messages on the main thread.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what==0){
				System.out.println("errCode--"+msg.arg1+"errorMsg--"+(String)msg.obj);
				Toast.makeText(NewCoursePlanActivity.this, (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				
			}else if(msg.what==1){
				ArrayList<OffLineCourse> tempList=new ArrayList<OffLineCourse>();
				tempList=(ArrayList<OffLineCourse>) msg.obj; 
				// Appends to whatever the adapter already holds, then sets the adapter on the list
				// again.
				mPlanAdapter.addList(tempList);
				mListView.setAdapter(mPlanAdapter); 
				System.out.println("tempList--"+tempList.size());
			}
			
		};
	};
	
	private final class ListItemButtonClickListener implements
			View.OnClickListener {
		@Override
		public void onClick(View v) {

		}
	}

	private final class ListItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {
			Toast.makeText(NewCoursePlanActivity.this,
					"Clicked on List Item " + position, Toast.LENGTH_SHORT)
					.show();
		}
	}

}
