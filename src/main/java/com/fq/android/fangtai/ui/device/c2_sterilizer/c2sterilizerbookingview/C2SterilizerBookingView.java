/*
 * Lets the user book sterilizer tasks on a grid of seven days by 48 half-hours, by dragging. A
 * press on the slider (add mode) or on a task already in the grid (change mode) creates a matching
 * task view in a transparent overlay above the grid and slider. Once isPress is set, this view
 * takes the gesture, moves the view under the finger and auto-scrolls the grid. On release the
 * drop point is mapped to a day and half-hour, and an animation carries the view to its cell or
 * back to where it came from. Most grid changes happen in that animation's end callback, and
 * postChange then reports the new list.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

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

public class C2SterilizerBookingView extends FrameLayout {


    //做新增任务
    public static final int STATE_ADD_TASK = 1;
    //做更换任务
    public static final int STATE_CHANGE_TASK = 2;

    /**
     * 当前对任务的操作模式  :  增加  或  更换 任务
     */
    private int currentState = STATE_ADD_TASK;

    private C2SterilizerBookingSlider mBookingSlider;
    private C2SterilizerBookingGrid mBookingGrid;

    /**
     * Transparent overlay filling this view, created on the first press; the dragged task view
     * sits in it, placed by margins, above the grid and slider.
     */
    private LinearLayout animLayout;

    /**
     * True from a press on the slider or on a grid task until the drag ends; it decides both
     * interception and the result of onTouchEvent.
     */
    private boolean isPress = false;

    public C2SterilizerBookingView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public C2SterilizerBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public C2SterilizerBookingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Field initializers, including both press listeners, have already run by the time a
     * constructor calls this. mContext must be set first because the layout is inflated with it.
     */
    public void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.c2_sterilizer_booking_rootview, null);
        mBookingGrid = (C2SterilizerBookingGrid) rootView.findViewById(R.id.mSterilizerBookingGrid);
        mBookingSlider = (C2SterilizerBookingSlider) rootView.findViewById(R.id.mSterilizerBookingSlider);
        addView(rootView);
        mBookingGridRect = new Rect();
        mBookingSliderRect = new Rect();
        //得到滑块的区域。
        mBookingSlider.getDrawingRect(mBookingSliderRect);
        //设置滑块点中后的监听
        mBookingSlider.setOnTaskPressListener(mOnTaskPressListener);
        //设置点中gridView中任务的监听
        mBookingGrid.setOnSterilizerTaskViewTouchListener(OnSterilizerTaskViewTouchListener);
    }

    /**
     * Added after the inflated root, so the overlay is drawn above the grid and slider; callers
     * build it only while animLayout is null.
     */
    private LinearLayout createAnimLayout() {
        animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(layoutParam);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        this.removeView(animLayout);
        this.addView(animLayout);
        return animLayout;
    }

    private C2SterilizerTaskView mAnimView;

    /**
     * Sizes the drag view to one 35dp half-hour row, or three rows for disinfection, and puts its
     * top-left corner at location through the margins; the same view is returned.
     */
    private View initAnimLayout(ViewGroup vg, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (view instanceof C2SterilizerDisinfectionView) {
            lp.height = ScreenUtils.dip2px(mContext, 105);
        } else {
            lp.height = ScreenUtils.dip2px(mContext, 35);
        }


        lp.leftMargin = x;
        lp.topMargin = y;

        view.setLayoutParams(lp);
        return view;
    }


    /**
     * Maps a drop point to a day and half-hour and writes both into the dragged view's own task
     * info, returning that object, or null when there is no drag view or the slot is off the grid.
     * Example: a grid from x 0 to 700 gives 100 px columns, so x 250 is week 3.
     */
    private C2SterilizerTaskInfo checkTaskInfo(float x, float y) {
        // The grid scrolls vertically, so its scroll offset turns the screen y into a grid-content
        // y.
        y = y + mBookingGrid.getScorllY();
        C2SterilizerTaskInfo taskInfo = null;
        if (mAnimView != null) {
            taskInfo = mAnimView.getTaskInfo();
            int perWeekWidth = (mBookingGridRect.right - mBookingGridRect.left) / 7;

            int week = (int) ((x - mBookingGridRect.left) / perWeekWidth);

            //设置这个点击的是第几天
            taskInfo.setWeek(week + 1);

            if (taskInfo.getWeek() < 1 || taskInfo.getWeek() > 7) {
                taskInfo = null;
            } else {
                int halfHourHeight = ScreenUtils.dip2px(mContext, 35);
                // Uses the drag view's top edge (centre minus half its height) and rounds to the
                // nearest row: with 70 px rows, an edge 365 px below the grid top gives 5 rows and
                // 15 px left over, not above 35, so halfHour is 5.
                int halfHour = (int) ((y - mAnimView.getHeight() / 2 - mBookingGridRect.top) / halfHourHeight);
                if ((int) ((y - mAnimView.getHeight() / 2 - mBookingGridRect.top) % halfHourHeight) > halfHourHeight / 2) {
                    halfHour++;
                }
                if (taskInfo.getTaskType() == C2SterilizerTaskInfo.TASK_DISINFECTION) {
                    // A disinfection view spans three rows, so a start at 46 or 47 is pulled back
                    // to 45, keeping it inside rows 45 to 47.
                    if (45 < halfHour && halfHour <= 47) {
                        halfHour = 45;
                    }
                }
                // Valid rows are 0 to 47, which is 48 half-hours; anything else, such as a drop
                // above the grid top, rejects the drop.
                if (halfHour < 0 || halfHour > 47) {
                    taskInfo = null;
                } else {
                    taskInfo.setHalfHour(halfHour);
                }
            }

        }
        return taskInfo;
    }

    /**
     * Reports a delete when the release point lies within 60dp of the bottom-centre of the slider,
     * measured as a straight-line distance.
     */
    private boolean checkDelete(float x, float y) {
        int butBottom = mBookingSlider.getBottom();
        int butLeft = mBookingSlider.getLeft();
        int butRight = mBookingSlider.getRight();
        int delX = butLeft + (butRight - butLeft) / 2;
        int delY = butBottom;
        Double distant = Math.sqrt((x - delX) * (x - delX) + (y - delY) * (y - delY));
        if (distant < ScreenUtils.dip2px(mContext, 60)) {
            return true;
        }
        return false;
    }


    /**
     * 计算任务显示的位置
     *
     * @param task
     * @return
     */
    private int[] getTaskLocation(C2SterilizerTaskInfo task) {
        int[] end_location;
        // A null task falls back to the point where the slider drag began.
        if (task == null) {
            end_location = lastAnimStartLocation;
        } else {
            end_location = new int[2];

            int perWeekWidth = (mBookingGridRect.right - mBookingGridRect.left) / 7;
            int halfHourHeight = ScreenUtils.dip2px(mContext, 35);

            // Inverse of checkTaskInfo: column week-1 times the column width from the grid's left,
            // and the row from getHalfHourSum times 35dp, minus the scroll so the cell lands where
            // it shows now.
            end_location[0] = (task.getWeek() - 1) * perWeekWidth + mBookingGridRect.left;
            end_location[1] = (task.getHalfHourSum()) * halfHourHeight + mBookingGridRect.top - mBookingGrid.getScorllY();
        }
        return end_location;
    }

    private Context mContext;
    private Rect mBookingGridRect;
    private Rect mBookingSliderRect;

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

    //判断是否拦截子View的事件。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a press listener has set isPress, returning true takes the rest of the gesture from
        // the child: it receives ACTION_CANCEL and later events come to onTouchEvent here.
        super.onInterceptTouchEvent(ev);
        return isPress;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sent on every event, so an enclosing parent stops intercepting once the gesture reaches
        // this view.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // The result is isPress, so the gesture is only consumed here while a drag is active.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                if (mAnimView != null && isPress) {
                    int width = mAnimView.getWidth();
                    int height = mAnimView.getHeight();

                    int halfWidth = width / 2;
                    int halfHeight = height / 2;
                    //根据触摸点平移视图
                    mAnimView.layout((int) event.getX() - halfWidth, (int) event.getY() - halfHeight, (int) event.getX() + halfWidth, (int) event.getY() + halfHeight);

                    //如果任务图片条移到到可视区的头部了，则立刻恢复到原来位置。
                    if (event.getY() + halfHeight < 0) {
                        // Only true when the whole drag view is above the top edge. A change-mode
                        // drag flies back to the task's old spot and puts deleteTaskInfo back into
                        // the grid; an add-mode drag flies back to the slider.
                        isPress = false;
                        if (currentState == STATE_CHANGE_TASK) {
                            mBookingSlider.changeToAddMode();
                            startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, lastTaskStartLocation, new AnimationEndListener() {
                                @Override
                                public void onEnd(View view) {
                                    mBookingGrid.addTask(deleteTaskInfo);
                                    postChange();
                                }
                            });
                        } else {
                            startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, lastAnimStartLocation);
                        }
                        break;
                    }
                    //处理自动滚动
                    if (event.getY() < mBookingGridRect.top) {
                        // Scrolling continues with each move while the finger stays above or below
                        // the grid rect.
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
                // Rect.intersect both tests and shrinks rect1 in place; only its boolean result is
                // used.
                Rect rect1 = new Rect(mAnimView.getLeft(), mAnimView.getTop(), mAnimView.getRight(), mAnimView.getBottom());
                // mTaskInfo is the drag view's own task info object, now holding the drop day and
                // half-hour.
                final C2SterilizerTaskInfo mTaskInfo = checkTaskInfo(event.getX(), event.getY());

                if (rect1.intersect(mBookingGridRect) && mTaskInfo != null) {

                    //判断这个Task 是否存在tasklist中。
                    boolean isTaskExists = mBookingGrid.isTaskExists(mTaskInfo);
                    // An occupied slot never takes the dragged task. onConflict is called at once,
                    // before the return animation has finished.
                    if (isTaskExists) {
                        // A moved task flies back to its old cell and is re-added there when the
                        // flight ends; a new task flies back to the slider.
                        if (currentState == STATE_CHANGE_TASK && deleteTaskInfo != null) {

                            int[] end_location = getTaskLocation(deleteTaskInfo);
                            mBookingSlider.changeToAddMode();
                            startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, end_location, new AnimationEndListener() {
                                @Override
                                public void onEnd(View view) {
                                    //如果动画正常结束，则多添加一个task.
                                    mBookingGrid.addTask(deleteTaskInfo);
                                }
                            });
                        } else {
                            startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, lastAnimStartLocation);
                        }
                        if (mOnSterilizerTaskListChangeListener != null) {
                            mOnSterilizerTaskListChangeListener.onConflict(mTaskInfo);
                        }
                    } else {
                        //不存在的话就 增加任务
                        int[] end_location = getTaskLocation(mTaskInfo);
                        // The task is added only when the flight to its cell ends, so the slot
                        // still shows empty during the 400 ms animation.
                        startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, end_location, new AnimationEndListener() {
                            @Override
                            public void onEnd(View view) {
                                // Both branches add the task; change mode also returns the slider
                                // to add mode.
                                if (currentState == STATE_CHANGE_TASK) {
                                    mBookingSlider.changeToAddMode();
                                    mBookingGrid.addTask(mTaskInfo);
                                } else {
                                    mBookingGrid.addTask(mTaskInfo);
                                }
                                //监听器更新数据
                                postChange();
                            }
                        });

                    }
                } else {
                    // Reached when the drag view misses the grid or checkTaskInfo rejected the
                    // slot.
                    if (currentState == STATE_CHANGE_TASK) {
                        //根据触摸点判断是否准备删除
                        boolean isDelete = checkDelete(event.getX(), event.getY());
                        if (isDelete) {
                            // A delete drops the drag view at once without animation, lets the
                            // grid carry out its delete, and reports the new list.
                            animLayout.removeView(mAnimView);
                            if (mBookingGrid != null) {
                                mBookingGrid.doDelete();
                            }
                            mBookingSlider.changeToAddMode();
                            postChange();
                        } else {
                            //否则 返回
                            mBookingSlider.changeToAddMode();
                            // Otherwise the task flies back to where it was pressed, and
                            // deleteTaskInfo is put back into the grid.
                            startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, lastTaskStartLocation, new AnimationEndListener() {
                                @Override
                                public void onEnd(View view) {
                                    mBookingGrid.addTask(deleteTaskInfo);
                                    postChange();
                                }
                            });
                        }
                    } else {
                        // An add-mode drop off the grid adds nothing and flies back to the slider.
                        startAnimateTo(mAnimView, new int[]{(int) event.getX(), (int) event.getY()}, lastAnimStartLocation);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The drag view is dropped without animation. A moved task goes straight back
                // into the grid.
                if (isPress && currentState == STATE_CHANGE_TASK) {
                    mBookingSlider.changeToAddMode();
                    mBookingGrid.addTask(deleteTaskInfo);
                    postChange();
                }
                isPress = false;
                //取消的时候移除动画view
                animLayout.removeView(mAnimView);
                break;
        }
        return isPress;
    }

    /**
     * Window position of this view; subtracting its top turns the press y given by a listener into
     * a y relative to this view.
     */
    private int[] viewStartLocation = new int[2];
    /**
     * 从滑块拖出任务时的起始位置
     */
    private int[] lastAnimStartLocation = new int[2];
    /**
     * 任务撤销时用
     */
    private int[] lastTaskStartLocation = new int[2];
    /**
     * 记录选择的任务
     */
    private C2SterilizerTaskInfo deleteTaskInfo;


    /**
     * Animates from the finger point to a target top-left corner. The drag view is centred on
     * start, so its top-left is start minus half its size. With start (300, 500), a 100x70 view
     * and end (200, 140), the shift is (-50, -325), which puts the corner at (200, 140). Null
     * points return early with no animation.
     */
    private void startAnimateTo(View v, int[] start_location, int[] end_location) {
        if (start_location == null || end_location == null) {
            return;
        }
        int endX = end_location[0] - start_location[0] + v.getWidth() / 2;
        int endY = end_location[1] - start_location[1] + v.getHeight() / 2;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, endX, 0, endY);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(400);
        v.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fill-after is off, so the view is hidden and taken out of the overlay here to stop
                // it reappearing at its start.
                v.setVisibility(GONE);
                animLayout.removeView(v);
                // A newer drag may already have replaced mAnimView; only the view still being
                // dragged clears isPress.
                if (v == mAnimView) {
                    isPress = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same flight and clean-up as the three-argument version, followed by listener; grid changes
     * after a successful drop wait for this end.
     */
    private void startAnimateTo(View v, int[] start_location, int[] end_location, final AnimationEndListener listener) {
        if (start_location == null || end_location == null) {
            return;
        }
        int endX = end_location[0] - start_location[0] + v.getWidth() / 2;
        int endY = end_location[1] - start_location[1] + v.getHeight() / 2;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, endX, 0, endY);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(400);
        v.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(GONE);
                animLayout.removeView(v);
                if (v == mAnimView) {
                    isPress = false;
                }
                // The callback runs after the view is taken out of the overlay.
                if (listener != null) {
                    listener.onEnd(v);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 点击显示图片的任务触边集
     */
    private C2SterilizerTaskView.OnSterilizerTaskViewTouchListener OnSterilizerTaskViewTouchListener = new C2SterilizerTaskView.OnSterilizerTaskViewTouchListener() {
        // Starts a change-mode drag from a task already in the grid. The slider becomes the delete
        // target, and the pressed task's info is kept so it can be restored or deleted.
        @Override
        public void onTouchClick(C2SterilizerTaskView v, int taskType, int x, int y) {
            //点击图片任务时把滑块切换到回收模式
            if (mBookingSlider != null) {
                mBookingSlider.changeToRecycleMode();
            }
            //第一次调用时
            if (animLayout == null) {
                createAnimLayout();
            }
            deleteTaskInfo = v.getTaskInfo();

            C2SterilizerTaskView view = null;
            switch (taskType) {
                case C2SterilizerTaskInfo.TASK_DISINFECTION:
                    view = new C2SterilizerDisinfectionView(mContext);
                    break;
                case C2SterilizerTaskInfo.TASK_DRYING:
                    view = new C2SterilizerDryingTaskView(mContext);
                    break;
                case C2SterilizerTaskInfo.TASK_WARM:
                    view = new C2SterilizerWarmTaskView(mContext);
                    break;
                default:
                    break;
            }

            // The grid rect is read at each press, so the later mapping uses its current size and
            // position.
            mBookingGridRect = mBookingGrid.getGridRect();

            // An unknown taskType creates no view, so no drag state is set; only the slider mode
            // and deleteTaskInfo have changed.
            if (view != null) {
                isPress = true;
                currentState = STATE_CHANGE_TASK;
                getLocationInWindow(viewStartLocation);
                lastTaskStartLocation[0] = x;
                // x is kept as given, and y is shifted by this view's window top before it becomes
                // the return point.
                lastTaskStartLocation[1] = y - viewStartLocation[1];
                initAnimLayout(animLayout, view, lastTaskStartLocation);
                // Any earlier drag view still in the overlay is taken out, so only one is dragged.
                if (mAnimView != null) {
                    animLayout.removeView(mAnimView);
                }
                mAnimView = view;
                animLayout.addView(view);
            }
        }
    };

    /**
     * 更新任务列表的监听器对象
     */
    private OnSterilizerTaskListChangeListener mOnSterilizerTaskListChangeListener;

    public void setOnSterilizerTaskListChangeListener(OnSterilizerTaskListChangeListener onSterilizerTaskListChangeListener) {
        this.mOnSterilizerTaskListChangeListener = onSterilizerTaskListChangeListener;
    }

    /**
     * 滑块点中后的监听。
     * 当点中滑块时，  isPress置为true。
     * 然后根据类型创建任务view，调用  createAnimLayout()  和  initAnimLayout(ViewGroup vg, View view, int[] location)
     * 再addView 到AnimLayout中。
     * <p>
     * 松手后在动画的最后，才正式把任务加入到GridView。
     */
    private C2SterilizerBookingSlider.OnTaskPressListener mOnTaskPressListener = new C2SterilizerBookingSlider.OnTaskPressListener() {
        // Same setup as a grid-task press, but in add mode, with lastAnimStartLocation as the
        // return point and the slider left in its current mode.
        @Override
        public void onPress(View v, int taskType, int x, int y) {
            if (animLayout == null) {
                createAnimLayout();
            }
            C2SterilizerTaskView view = null;
            //小球的布局  根据小球的类型决定。
            switch (taskType) {
                case C2SterilizerTaskInfo.TASK_DISINFECTION:
                    view = new C2SterilizerDisinfectionView(mContext);
                    break;
                case C2SterilizerTaskInfo.TASK_DRYING:
                    view = new C2SterilizerDryingTaskView(mContext);
                    break;
                case C2SterilizerTaskInfo.TASK_WARM:
                    view = new C2SterilizerWarmTaskView(mContext);
                    break;
                default:
                    break;
            }

            mBookingGridRect = mBookingGrid.getGridRect();

            if (view != null) {
                isPress = true;
                currentState = STATE_ADD_TASK;
                getLocationInWindow(viewStartLocation);
                lastAnimStartLocation[0] = x;
                lastAnimStartLocation[1] = y - viewStartLocation[1];
                initAnimLayout(animLayout, view, lastAnimStartLocation);
                if (mAnimView != null) {
                    animLayout.removeView(mAnimView);
                }
                mAnimView = view;
                animLayout.addView(view);
            }

        }
    };

    /**
     * 得到当前任务列表
     *
     * @return 任务列表
     */
    public List<C2SterilizerTaskInfo> getChooseTask() {
        List<C2SterilizerTaskInfo> list = mBookingGrid.getChooseTask();
        return list;
    }

    public void addTask(C2SterilizerTaskInfo task) {
        if (mBookingGrid != null) {
            mBookingGrid.addTask(task);
        }
    }

    /**
     * A null or empty list does nothing; tasks go straight into the grid one by one, with no
     * animation and no list-change callback.
     */
    public void addTaskList(List<C2SterilizerTaskInfo> taskList) {
        if (taskList == null || taskList.size() == 0) {
            return;
        }
        for (C2SterilizerTaskInfo task : taskList) {
            addTask(task);
        }
    }

    public void clearTaskList() {
        mBookingGrid.clearAllTask();
    }

    public static interface AnimationEndListener {
        void onEnd(View view);
    }

    public static interface OnSterilizerTaskListChangeListener {
        void onTaskListChange(List<C2SterilizerTaskInfo> list);

        void onConflict(C2SterilizerTaskInfo task);
    }

    /**
     * Posts to a Handler on the calling thread's looper, so the listener receives getChooseTask
     * only after the current touch or animation callback has returned.
     */
    private void postChange() {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSterilizerTaskListChangeListener != null) {
                    mOnSterilizerTaskListChangeListener.onTaskListChange(getChooseTask());
                }
            }
        });
    }
}
