/*
 * Hosts the sterilizer booking grid and the task slider, and runs a drag-and-drop layer above them
 * in an overlay LinearLayout. A press on a slider icon, or a long click on a task already in the
 * grid, creates a floating task view and sets isPress. From then on this view intercepts the
 * gesture, and onTouchEvent moves the copy with the finger. On release, checkTaskInfo maps the
 * drop point to a day and half-hour slot. startAnimateTo then slides the copy into that slot or
 * back to where it started, unless a moved task is dropped near the slider, where it is removed
 * with no animation. Grid changes reach OnSterilizerTaskListChangeListener later, through
 * postChange.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ScreenUtils;

import java.util.List;

/**
 * @Decrpetion 消毒器预约View
 */
public class SterilizerBookingView extends FrameLayout {
	/**
	 * Drag started from the slider: a new task is being placed, and a failed drop just returns the
	 * copy to the slider.
	 */
	public static final int STATE_ADD_TASK = 1;
	/**
	 * Drag started by long-clicking a grid task: it is being moved, so a failed drop adds
	 * deleteTaskInfo back to the grid and a drop near the slider deletes it.
	 */
	public static final int STATE_CHANGE_TASK = 2;

	/**
	 * Set by the press or long-click listener before each drag, and read by onTouchEvent and by
	 * the animation end callbacks.
	 */
	private int currentState = STATE_ADD_TASK;

	/**
	 * Floating copy being dragged; each new press removes the previous one from animLayout first,
	 * so at most one is shown.
	 */
	private SterilizerTaskView mAnimView;
	/**
	 * Overlay created on first use and added after the inflated root, so it draws above the grid
	 * and slider; its children are placed by margins relative to this view.
	 */
	private LinearLayout animLayout;
	private Context mContext;
	private SterilizerBookingGrid mBookingGrid;
	private SterilizerBookingSlider mBookingSlider;

	/**
	 * Refreshed from the grid at the start of each drag; used both as the drop area and as the
	 * origin for slot coordinates.
	 */
	private Rect mBookingGridRect;
	private Rect mBookingSliderRect;
	/**
	 * True from a press or long click until the drop, a cancel or the end of a return animation;
	 * onInterceptTouchEvent and onTouchEvent both return it.
	 */
	private boolean isPress = false;
	/**
	 * Task picked up by a long click; it is added back to the grid whenever a move is abandoned,
	 * cancelled or conflicts.
	 */
	private SterilizerTaskInfo deleteTaskInfo;

	/**
	 * This view's position in the window, used to turn the listeners' window y into local y.
	 */
	private int[] viewStartLocation = new int[2];
	/**
	 * Start point of the last slider drag, in this view's coordinates; used as the return target
	 * for new tasks and for a null slot.
	 */
	private int[] lastAnimStartLocation = new int[2];
	/**
	 * Start point of the last grid-task drag, the return target when a moved task goes back.
	 */
	private int[] lastTaskStartLocation = new int[2];

	public SterilizerBookingView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public SterilizerBookingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public SterilizerBookingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	/**
	 * Inflates the grid and slider layout, adds it as the first child, and wires the slider press
	 * and grid long-click listeners that start drags.
	 */
	public void init() {
		View rootView = LayoutInflater.from(mContext)
				.inflate(R.layout.sterilizer_booking_rootview, null);
		mBookingGrid = (SterilizerBookingGrid) rootView.findViewById(R.id.mSterilizerBookingGrid);
		mBookingSlider = (SterilizerBookingSlider) rootView
				.findViewById(R.id.mSterilizerBookingSlider);
		addView(rootView);

		mBookingGridRect = new Rect();
		mBookingSliderRect = new Rect();
		mBookingSlider.getDrawingRect(mBookingSliderRect);

		mBookingSlider.setOnTaskPressListener(mOnTaskPressListener);
		mBookingGrid.setOnSterilizerTaskViewLongClickListener(onSterilizerTaskViewLongClickListener);
	}

	private SterilizerTaskView.OnSterilizerTaskViewLongClickListener onSterilizerTaskViewLongClickListener = new SterilizerTaskView.OnSterilizerTaskViewLongClickListener() {

		@Override
		public void onLongClick(SterilizerTaskView view, int type, int x, int y) {
			if (mBookingSlider != null) {
				// The slider switches to recycle mode while a grid task is carried; checkDelete
				// treats the slider's bottom centre as the delete spot.
				mBookingSlider.changeToRecycleMode();
			}
			if (animLayout == null) {
				animLayout = createAnimLayout();
			}
			// Kept so the task can be restored, or deleted through doDelete, when the drag ends.
			deleteTaskInfo = view.getTaskInfo();
			SterilizerTaskView taskView = null;
			switch (type) {
				case SterilizerTaskInfo.TASK_DISINFECTION:
					taskView = new SterilizerDisinfectionView(mContext);
					break;
				case SterilizerTaskInfo.TASK_DRYING:
					taskView = new SterilizerDryingTaskView(mContext);
					break;
				case SterilizerTaskInfo.TASK_WARM:
					taskView = new SterilizerWarmTaskView(mContext);
					break;
			}
			mBookingGridRect = mBookingGrid.getGridRect();
			if (taskView != null) {
				isPress = true;
				currentState = STATE_CHANGE_TASK;
				// Listener y is in window coordinates, so subtracting this view's window y gives
				// the top margin inside animLayout; a y of 900 with the view at window y 300
				// places the copy at 600.
				SterilizerBookingView.this.getLocationInWindow(viewStartLocation);
				lastTaskStartLocation[0] = x;
				lastTaskStartLocation[1] = y - viewStartLocation[1];
				initAnimLayout(animLayout, taskView, lastTaskStartLocation);
				// Drops any copy left from an earlier drag so only one floating view exists.
				if (mAnimView != null) {
					animLayout.removeView(mAnimView);
				}
				mAnimView = taskView;
				animLayout.addView(taskView);
			}
		}
	};

	private SterilizerBookingSlider.OnTaskPressListener mOnTaskPressListener = new SterilizerBookingSlider.OnTaskPressListener() {

		@Override
		public void onPress(View view, int type, int x, int y) {
			if (animLayout == null) {
				animLayout = createAnimLayout();
			}
			SterilizerTaskView taskView = null;
			switch (type) {
				// Literal types are used here: the disinfection view sets task type 1 and the
				// drying view type 2 in their initParams.
				case 1:
					taskView = new SterilizerDisinfectionView(mContext);
					break;
				case 2:
					taskView = new SterilizerDryingTaskView(mContext);
					break;
				case 3:
					taskView = new SterilizerWarmTaskView(mContext);
					break;
			}
			mBookingGridRect = mBookingGrid.getGridRect();
			if (taskView != null) {
				isPress = true;
				currentState = STATE_ADD_TASK;
				SterilizerBookingView.this.getLocationInWindow(viewStartLocation);
				lastAnimStartLocation[0] = x;
				lastAnimStartLocation[1] = y - viewStartLocation[1];
				initAnimLayout(animLayout, taskView, lastAnimStartLocation);
				if (mAnimView != null) {
					animLayout.removeView(mAnimView);
				}
				mAnimView = taskView;
				animLayout.addView(taskView);
			}
		}
	};

	/**
	 * Builds the full-size transparent overlay; adding it last makes it the top child, so the
	 * dragged copy draws over the grid.
	 */
	private LinearLayout createAnimLayout() {
		LinearLayout viewGroup = new LinearLayout(mContext);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		viewGroup.setLayoutParams(lp);
		viewGroup.setId(Integer.MAX_VALUE);
		viewGroup.setBackgroundResource(android.R.color.transparent);
		removeView(viewGroup);
		addView(viewGroup);
		return viewGroup;
	}

	/**
	 * Places the floating view by margins at the press point; later moves use layout() directly.
	 * The disinfection view gets a fixed 105dp height, three 35dp half-hour rows.
	 */
	private View initAnimLayout(ViewGroup parent, View view, int[] location) {
		int x = location[0];
		int y = location[1];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (view instanceof SterilizerDisinfectionView) {
			params.height = ScreenUtils.dip2px(mContext, 105);
		}
		params.leftMargin = x;
		params.topMargin = y;
		view.setLayoutParams(params);

		return view;
	}

	/**
	 * 根据放置位置计算任务的星期和半小时
	 */
	private SterilizerTaskInfo checkTaskInfo(float x, float y) {
		// Writes week and half-hour into the dragged view's own task info, and returns null when
		// the slot falls outside days 1 to 7 or half-hours 0 to 47.
		SterilizerTaskInfo mTaskInfo = null;
		// 绝对Y，附加整个Grid的偏移量
		float contentY = y + mBookingGrid.getScorllY();
		if (mAnimView != null) {
			mTaskInfo = mAnimView.getTaskInfo();
			// Seven equal day columns: with a 700px grid each is 100px, so x = left + 250 gives
			// column 2, stored as week 3.
			int perWeekWidth = (mBookingGridRect.right - mBookingGridRect.left)
					/ 7;
			int week = (int) ((x - mBookingGridRect.left) / perWeekWidth);
			mTaskInfo.setWeek(week + 1);
			if (mTaskInfo.getWeek() < 1 || mTaskInfo.getWeek() > 7) {
				return null;
			}
			int halfHourHeight = ScreenUtils.dip2px(mContext, 35);
			// The slot is measured from the view's top edge, since the finger is at its centre,
			// and rounded to the nearest row: with 105px rows, a top 160px below the grid gives 1
			// row plus 55px, which is over 52, so half-hour 2.
			int halfHour = (int) ((contentY - mAnimView.getHeight() / 2 - mBookingGridRect.top)
					/ halfHourHeight);
			int remiander = (int) ((contentY - mAnimView.getHeight() / 2 - mBookingGridRect.top)
					% halfHourHeight);
			if (remiander > (halfHourHeight / 2)) {
				halfHour += 1;
			}
			// A disinfection block spans three rows, so a start of 46 or 47 is pulled back to 45,
			// and the block ends at the last row.
			if (mTaskInfo.getTaskType() == SterilizerTaskInfo.TASK_DISINFECTION) {
				if (45 < halfHour && halfHour <= 47) {
					halfHour = 45;
				}
			}
			if (halfHour < 0 || halfHour > 47) {
				return null;
			}
			mTaskInfo.setHalfHour(halfHour);
		}
		return mTaskInfo;
	}

	/**
	 * A drop counts as a delete when the finger is within 60dp of the middle of the slider's
	 * bottom edge.
	 */
	private boolean checkDelete(float x, float y) {
		int sliderBottom = mBookingSlider.getBottom();
		int sliderLeft = mBookingSlider.getLeft();
		int sliderRight = mBookingSlider.getRight();
		// 底部中间位置
		int bottomCentX = sliderLeft + (sliderRight - sliderLeft) / 2;
		double distance = Math.sqrt((x - bottomCentX) * (x - bottomCentX)
				+ (y - sliderBottom) * (y - sliderBottom));
		// DENSITY*60
		if (distance < ScreenUtils.dip2px(mContext, 60)) {
			return true;
		}
		return false;
	}

	/**
	 * Converts a slot back to this view's coordinates: the column's left edge, and rows times row
	 * height minus the grid's scroll so it matches the screen. A null slot returns the slider
	 * start point.
	 */
	private int[] getTaskLocation(SterilizerTaskInfo taskInfo) {
		if (taskInfo == null) {
			return lastAnimStartLocation;
		} else {
			int[] ret = new int[2];
			int perWeekWidth = (mBookingGridRect.right - mBookingGridRect.left)
					/ 7;
			int halfHourHeight = ScreenUtils.dip2px(mContext, 35);
			ret[0] = mBookingGridRect.left + (taskInfo.getWeek() - 1) * perWeekWidth;
			ret[1] = mBookingGridRect.top + taskInfo.getHalfHourSum() * halfHourHeight
					- mBookingGrid.getScorllY();
			return ret;
		}
	}

	public void autoScrollUp() {
		if (mBookingGrid != null) {
			mBookingGrid.autoScrollUp();
		}
	}

	public void autoScrollBottom() {
		if (mBookingGrid != null) {
			mBookingGrid.autoScrollBottom();
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once a drag is active, intercepting sends the rest of the gesture to this view's
		// onTouchEvent instead of the children.
		super.onInterceptTouchEvent(ev);
		return isPress;
	}

	/**
	 * Every event first asks the parent not to intercept, so a scrolling parent cannot take over a
	 * drag.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 禁止父布局拦截事件
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (mAnimView != null && isPress) {
					// The copy is re-laid-out centred on the finger; startAnimateTo relies on this
					// centring when it computes the return distance.
					int halfW = mAnimView.getWidth() / 2;
					int halfH = mAnimView.getHeight() / 2;
					mAnimView.layout((int) event.getX() - halfW, (int) event.getY() - halfH,
							(int) event.getX() + halfW, (int) event.getY() + halfH);
					// Once the view is dragged fully above this view, it animates back to its
					// start. A grid task also restores the slider to add mode and goes back into
					// the grid.
					if ((event.getY() + halfH) < 0) {
						isPress = false;
						if (currentState == STATE_CHANGE_TASK) {
							mBookingSlider.changeToAddMode();
							startAnimateTo(mAnimView, new int[] { (int) event.getX(),
									(int) event.getY() }, lastTaskStartLocation, new AnimationEndListener() {
								@Override
								public void onEnd(View view) {
									mBookingGrid.addTask(deleteTaskInfo);
									postChange();
								}
							});
						} else {
							startAnimateTo(mAnimView, new int[] { (int) event.getX(),
									(int) event.getY() }, lastAnimStartLocation);
						}
						break;
					}
					// Holding the finger above or below the grid scrolls it, so slots out of view
					// can be reached.
					if (event.getY() < mBookingGridRect.top) {
						autoScrollUp();
					}
					if (event.getY() > mBookingGridRect.bottom) {
						autoScrollBottom();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!isPress) {
					break;
				}
				isPress = false;
				// Captured before checkTaskInfo; a drop needs both overlap with the grid and a
				// valid slot.
				final Rect animViewRect = new Rect(mAnimView.getLeft(), mAnimView.getTop(),
						mAnimView.getRight(), mAnimView.getBottom());
				final SterilizerTaskInfo mTaskInfo = checkTaskInfo(event.getX(), event.getY());
				if (animViewRect.intersect(mBookingGridRect) && mTaskInfo != null) {
					boolean isTaskExists = mBookingGrid.isTaskExists(mTaskInfo);
					// On conflict the copy goes back to where it came from, and onConflict reports
					// the slot it tried.
					if (isTaskExists) {
						// 回到原来位置
						if (currentState == STATE_CHANGE_TASK && deleteTaskInfo != null) {
							int[] endLocation = getTaskLocation(deleteTaskInfo);
							mBookingSlider.changeToAddMode();
							startAnimateTo(mAnimView, new int[] { (int) event.getX(),
									(int) event.getY() }, endLocation, new AnimationEndListener() {
								@Override
								public void onEnd(View view) {
									mBookingGrid.addTask(deleteTaskInfo);
								}
							});
						} else {
							startAnimateTo(mAnimView, new int[] { (int) event.getX(),
									(int) event.getY() }, lastAnimStartLocation);
						}
						if (mOnSterilizerTaskListChangeListener != null) {
							mOnSterilizerTaskListChangeListener.onConflict(mTaskInfo);
						}
					} else {
						// Free slot: the copy slides into place, and the grid gets the task only
						// when the animation ends, after which listeners are told.
						int[] endLocation = getTaskLocation(mTaskInfo);
						startAnimateTo(mAnimView, new int[] { (int) event.getX(),
								(int) event.getY() }, endLocation, new AnimationEndListener() {
							@Override
							public void onEnd(View view) {
								if (currentState == STATE_CHANGE_TASK) {
									mBookingSlider.changeToAddMode();
									mBookingGrid.addTask(mTaskInfo);
								} else {
									mBookingGrid.addTask(mTaskInfo);
								}
								postChange();

							}
						});
					}
				} else {
					// Outside the grid, a moved task is either deleted near the slider with no
					// animation or sent back to its old slot.
					if (currentState == STATE_CHANGE_TASK) {
						boolean isDelete = checkDelete(event.getX(), event.getY());
						if (isDelete) {
							animLayout.removeView(mAnimView);
							if (mBookingGrid != null) {
								mBookingGrid.doDelete();
							}
							mBookingSlider.changeToAddMode();
							postChange();
						} else {
							mBookingSlider.changeToAddMode();
							startAnimateTo(mAnimView, new int[] { (int) event.getX(),
									(int) event.getY() }, lastTaskStartLocation,
									new AnimationEndListener() {
										@Override
										public void onEnd(View view) {
											mBookingGrid.addTask(deleteTaskInfo);
											postChange();
										}
									});
						}
					} else {
						startAnimateTo(mAnimView, new int[] { (int) event.getX(),
								(int) event.getY() }, lastAnimStartLocation);
					}
				}
				break;
			// Cancel discards the floating copy with no animation. A moved task goes straight
			// back into the grid.
			case MotionEvent.ACTION_CANCEL:
				if (isPress && currentState == STATE_CHANGE_TASK) {
					mBookingSlider.changeToAddMode();
					mBookingGrid.addTask(deleteTaskInfo);
					postChange();
				}
				isPress = false;
				animLayout.removeView(mAnimView);
				break;
			case MotionEvent.ACTION_OUTSIDE:
				break;
		}
		// After a drop or cancel this is false, so later events of the gesture are not consumed.
		return isPress;
	}

	/**
	 * The listener runs from a later message on this thread's looper, after the current touch or
	 * animation callback has returned.
	 */
	private void postChange() {
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (mOnSterilizerTaskListChangeListener != null) {
					mOnSterilizerTaskListChangeListener.onTaskListChange(getChooseTask());
				}
			}
		});
	}

	private void startAnimateTo(final View view, int[] start_location, int[] end_location) {
		if (start_location == null || end_location == null) {
			return;
		}
		// The copy is centred on the touch point, so its left edge is start minus half its width,
		// and adding half the width lands that edge on end; start 300, end 100 and width 80 give
		// dx -160, moving the left edge from 260 to 100.
		int dx = end_location[0] - start_location[0] + view.getWidth() / 2;
		int dy = end_location[1] - start_location[1] + view.getHeight() / 2;
		TranslateAnimation translateAnimation = new TranslateAnimation(0, (float) dx, 0, (float) dy);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		translateAnimation.setRepeatCount(0);// 设置循环
		// No fill-after. When the animation ends, the floating view is hidden and taken out of
		// animLayout, and the grid draws the task itself.
		translateAnimation.setFillAfter(false);
		translateAnimation.setDuration(400);
		view.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				animLayout.removeView(view);
				if (view == mAnimView) {
					isPress = false;
				}
			}
		});
	}

	/**
	 * Same as the three-argument version, but calls listener after the copy is removed; drop
	 * results change the grid there.
	 */
	private void startAnimateTo(final View view, int[] start_location, int[] end_location,
			final AnimationEndListener listener) {
		if (start_location == null || end_location == null) {
			return;
		}
		int dx = end_location[0] - start_location[0] + view.getWidth() / 2;
		int dy = end_location[1] - start_location[1] + view.getHeight() / 2;
		TranslateAnimation translateAnimation = new TranslateAnimation(0, (float) dx, 0, (float) dy);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		translateAnimation.setRepeatCount(0);// 设置循环
		translateAnimation.setFillAfter(false);
		translateAnimation.setDuration(400);
		view.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				animLayout.removeView(view);
				if (view == mAnimView) {
					isPress = false;
				}
				if (listener != null) {
					listener.onEnd(view);
				}
			}
		});
	}

	public void setOnSterilizerTaskListChangeListener(
			OnSterilizerTaskListChangeListener onSterilizerTaskListChangeListener) {
		this.mOnSterilizerTaskListChangeListener = onSterilizerTaskListChangeListener;
	}

	private OnSterilizerTaskListChangeListener mOnSterilizerTaskListChangeListener;

	public interface OnSterilizerTaskListChangeListener {
		void onTaskListChange(List<SterilizerTaskInfo> taskList);

		void onConflict(SterilizerTaskInfo taskInfo);
	}

	/**
	 * Delegates to the grid; postChange sends this list to the listener.
	 */
	public List<SterilizerTaskInfo> getChooseTask() {
		List<SterilizerTaskInfo> lstTask = mBookingGrid.getChooseTask();
		return lstTask;
	}

	/**
	 * 添加单个任务
	 */
	public void addTask(SterilizerTaskInfo task) {
		if (mBookingGrid != null) {
			mBookingGrid.addTask(task);
		}
	}

	/**
	 * 添加预约的任务列表
	 */
	public void addTaskList(List<SterilizerTaskInfo> taskList) {
		if (taskList == null || taskList.size() == 0) {
			return;
		} else {
			for (SterilizerTaskInfo sterilizerTaskInfo : taskList) {
				addTask(sterilizerTaskInfo);
			}
		}
	}

	public void clearTaskList() {
		mBookingGrid.clearAllTask();
	}

	public interface AnimationEndListener {
		void onEnd(View view);
	}
}
