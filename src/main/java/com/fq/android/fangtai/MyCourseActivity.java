/*
 * Shows offline courses in a pull-to-refresh list whose loading is driven by an MVCUltraHelper
 * wired to the inner CourseDataSource and to MyCourseAdapter. The data source asks
 * getChoiceCourseList for one page of city 3. It blocks on the returned latch until a success or
 * error callback arrives, then hands back the collected list. Page numbers run from 1 up to
 * maxPage. Each callback also posts a message to mHandler, which replaces mTempList, the list that
 * loadCache returns when the helper reports an empty state.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;

import com.fq.android.fangtai.adapter.MyCourseAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.logic.GetOffLineCourseLogic;
import com.shizhefei.mvc.IDataCacheLoader;
import com.shizhefei.mvc.IDataSource;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCUltraHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 
 * 离线课程
 */
public class MyCourseActivity extends BaseFragmentActivity {
	
	private PtrClassicFrameLayout mPtrFrameLayout;
	/**
	 * Last course list delivered to mHandler in a what-1 message; a what-0 message empties it, and
	 * loadCache reads it.
	 */
	private List<OffLineCourse> mTempList;
	private MVCHelper<List<OffLineCourse>> mvcHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_course);
		init();
		initListener();
	}
	
	@Override
	protected void init() {
		CommonTitleBarFragment titleBarFragment = FragmentCreator.newCommonTitleBar(R.string.my_course_title);
		addFragment(R.id.my_course_title_layout, titleBarFragment, false);
		titleBarFragment.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onRightButtonClick() {
			}
			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.pfl_my_course_list_view_frame);
		// header
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the frame's width and
        // is only as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, dipToPix(getApplicationContext(), 15), 0, dipToPix(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // Keeps the loading header up for at least 800 ms, and takes 800 ms to close it.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // Registered as a UI handler so the header follows the frame's pull and refresh states.
        mPtrFrameLayout.addPtrUIHandler(header);
        mTempList = new ArrayList<OffLineCourse> ();
        mvcHelper = new MVCUltraHelper<List<OffLineCourse>> (mPtrFrameLayout);
        mvcHelper.setDataSource(new CourseDataSource());
        mvcHelper.setAdapter(new MyCourseAdapter(this));
        // Starts the first load only after both the data source and the adapter are set, since the
        // load uses both.
        mvcHelper.refresh();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mvcHelper.destory();
	}
	
	@Override
	protected void initListener() {
	}
	
	class MyAsyncTask extends AsyncTask<Integer, List<OffLineCourse>, Void> {

		@Override
		protected Void doInBackground(final Integer... params) {
			final List<OffLineCourse>[] listsArra = null;
			GetOffLineCourseLogic listLogic = new GetOffLineCourseLogic(new GetOffLineCourseLogic.OffLineCourseInterface() {
				
				@Override
				public void onOffLineCourse(ArrayList<OffLineCourse> OffList) {
					listsArra[0] = OffList;
				}
				@Override
				public void onError(int errCode, String errorMsg) {
					listsArra[0] = null;
				}
			}, params[0], params[1]);
			return null;
		}
	}
	
	/**
	 * Initialised while the activity is being built on the main thread, so without a Looper
	 * argument it handles messages on the main looper, and mTempList changes happen there.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The error code and text carried by a what-0 message are not read; the list is only
			// emptied.
			if(msg.what == 0){
				mTempList.clear();
				System.out.println("111111111111111111111111");
			} else if(msg.what == 1){
				System.out.println("222222222222222222222222");
				mTempList.clear();
				// The previous list is cleared before the reference is replaced. The caller's into
				// list received copies of the elements through addAll, so clearing does not empty
				// it.
				mTempList = (ArrayList<OffLineCourse>) msg.obj;
			}
		}
	};
	
	/**
	 * Callbacks are turned into messages to mHandler, so mTempList is changed only on the
	 * handler's thread. what 0 has the error code in arg1 and the message in obj. what 1 has the
	 * list in obj. The list is also added to into, and the returned latch opens on either answer.
	 */
	public CountDownLatch getChoiceCourseList(int cityid, int page, final List<OffLineCourse> into) {
		// The count is one, so the first callback of either kind releases any thread waiting in
		// await().
		final CountDownLatch answered = new CountDownLatch(1);
		GetOffLineCourseLogic listLogic = new GetOffLineCourseLogic(new GetOffLineCourseLogic.OffLineCourseInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
				answered.countDown();
			}
			@Override
			public void onOffLineCourse(ArrayList<OffLineCourse> OffList) {
				// Elements are copied into the caller's list before the latch opens, so loadCourse
				// sees them once await returns.
				into.addAll(OffList);
				Message message = Message.obtain();
				message.what = 1;
				message.obj = OffList;
				mHandler.sendMessage(message);
				answered.countDown();
			}
		}, cityid, page);
		return answered;
	}
	
	public static int dipToPix(Context context, int dip) {
        // Multiplies dip by the screen density and truncates: 15 dip at density 1.5 gives 22.5,
        // returned as 22.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        return size;
    }
	
	public class CourseDataSource implements IDataSource<List<OffLineCourse>>,
												IDataCacheLoader<List<OffLineCourse>>{
		/**
		 * Page last requested. refresh resets it to 1, and loadCourse stores each page before
		 * sending its request.
		 */
		private int page = 1;
		private int maxPage = 5;
		@Override
		public List<OffLineCourse> loadCache(boolean isEmpty) {
			if(isEmpty){
				List<OffLineCourse> offList = new ArrayList<OffLineCourse> ();
				getChoiceCourseList(3, 1, offList);
				offList = mTempList;
				return offList;
			}
			return null;
		}
		@Override
		public List<OffLineCourse> refresh() throws Exception {
			page = 1;
			return loadCourse(page);
		}

		@Override
		public List<OffLineCourse> loadMore() throws Exception {
			// Asks for the page after the last one requested; right after refresh that is page 2.
			return loadCourse(page + 1);
		}

		private List<OffLineCourse> loadCourse(int page) throws Exception {
			List<OffLineCourse> offList = new ArrayList<OffLineCourse> ();
			// Stored before the request, so the counter advances even when the request fails and
			// an empty list comes back.
			this.page = page;
			// Blocks the calling thread until either callback counts the latch down; on error,
			// offList stays empty.
			getChoiceCourseList(3, page, offList).await();
			System.out.println("page-->" + page + "offList-->" + offList.size());
			return offList;
		}

		@Override
		public boolean hasMore() {
			// With maxPage 5, more is reported after pages 1 to 4 but not after page 5, so at most
			// five pages load.
			return page < maxPage;
		}

	}
}
