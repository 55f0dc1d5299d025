/*
 * Shows a weekly sterilizer booking grid: seven day columns inside a scrollable child layout, each
 * holding task views placed by their start half-hour. addTask checks the new task against that
 * day's tasks for overlap, stores its view in mChooseTaskMap (week, then start time, then view)
 * and attaches it to the day's column; getChooseTask reads the tasks back from that map. A small
 * popup shows a task's day and time range; it opens on a tap or shortly after each add, and a
 * timer on a shared single-thread executor closes it by posting back to the main-thread handler. A
 * long click takes a task out of the model and its column and sets beingChange, so the next add
 * counts as a change.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *
 * @描述 消毒时间段预约
 */
public class SterilizerBookingGrid extends LinearLayout {

    /**
     * Each constant is both a handler message code and the popup's auto-dismiss delay in seconds:
     * a changed task keeps its popup for 2 s, a newly added one for 1 s.
     */
    private static final int CHANGE_POPUT_CANCLE_TIME = 2;
    private static final int NEW_ADD_POPUP_CANCLE_TIME = 1;

    private PopupWindow popupWindow;
    private View mGridScroll;
    private SterilizerGridView mSterilizerGridView;
    private FrameLayout week1TaskListLayout;
    private FrameLayout week2TaskListLayout;
    private FrameLayout week3TaskListLayout;
    private FrameLayout week4TaskListLayout;
    private FrameLayout week5TaskListLayout;
    private FrameLayout week6TaskListLayout;
    private FrameLayout week7TaskListLayout;

    private TextView mWeekStr;
    private TextView mTimeStr;
    private Context mContext;

    /**
     * Highest task id seen so far; generated ids continue from it, see generateTaskId.
     */
    private byte currentMaxId;
    /**
     * Set when a long click lifts a task out of the grid. While it is true, further long clicks
     * are ignored, and the next added task's popup uses the longer change delay.
     */
    private boolean beingChange;
    private SterilizerTaskView.OnSterilizerTaskViewLongClickListener mOnSterilizerTaskViewLongClickListener;
    /**
     * Pixel height of one half-hour row (35 dp); addView multiplies it by a task's half-hour sum
     * to get the task's top margin in its column.
     */
    private int halfHourHeight;
    /**
     * Static, so every grid instance shares one timer thread. Its tasks run off the main thread
     * and only post to handler.
     */
    public static final ScheduledExecutorService mPopupCancelTimerSchedule
            = Executors.newSingleThreadScheduledExecutor();

    /**
     * Most recently added task view, used as the popup anchor when the delayed add message
     * arrives.
     */
    private View lastTaskView;

    public SterilizerBookingGrid(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SterilizerBookingGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOnSterilizerTaskViewLongClickListener(
            SterilizerTaskView.OnSterilizerTaskViewLongClickListener listener) {
        mOnSterilizerTaskViewLongClickListener = listener;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The map is created here, before any call to addTask or removeTask can read it.
        mChooseTaskMap = new SparseArray<>();
        setOrientation(VERTICAL);
        LinearLayout childView = (LinearLayout) LayoutInflater.from(mContext).
                inflate(R.layout.sterilizer_bookging_grid_childview, null);
        mGridScroll = childView.findViewById(R.id.mGridScroll);
        mSterilizerGridView = (SterilizerGridView) childView.findViewById(R.id.mSterilizerGridView);
        week1TaskListLayout = (FrameLayout) childView.findViewById(R.id.week1TaskListLayout);
        week2TaskListLayout = (FrameLayout) childView.findViewById(R.id.week2TaskListLayout);
        week3TaskListLayout = (FrameLayout) childView.findViewById(R.id.week3TaskListLayout);
        week4TaskListLayout = (FrameLayout) childView.findViewById(R.id.week4TaskListLayout);
        week5TaskListLayout = (FrameLayout) childView.findViewById(R.id.week5TaskListLayout);
        week6TaskListLayout = (FrameLayout) childView.findViewById(R.id.week6TaskListLayout);
        week7TaskListLayout = (FrameLayout) childView.findViewById(R.id.week7TaskListLayout);
        addView(childView);
        halfHourHeight = ScreenUtils.dip2px(mContext, 35);
    }

    /**
     * The 100 x 60 dp size matches the 50 dp and 60 dp offsets in showTaskInfoPopupWindow, which
     * center the window above a task.
     */
    private void createWindow() {
        int popWinWidth = 100;
        int popWinHeight = 60;
        popupWindow = createPopupWindow(popWinWidth, popWinHeight);
    }

    /**
     * 创建popupWindow(字体弹出窗-时间显示窗)
     */
    private PopupWindow createPopupWindow(int width, int height) {
        int w = ScreenUtils.dip2px(mContext, width);
        int h = ScreenUtils.dip2px(mContext, height);
        View popRootView = LayoutInflater.from(mContext).
                inflate(R.layout.sterilizer_info_pop_layout, null);
        mWeekStr = (TextView) popRootView.findViewById(R.id.mWeekStr);
        mTimeStr = (TextView) popRootView.findViewById(R.id.mTimeStr);
        PopupWindow popWindow = new PopupWindow(popRootView, w, h);
        // A background drawable lets outside touches dismiss the window.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Any pending auto-dismiss is dropped, and isDismiss turns true again only 300 ms
                // later, so the tap that just closed the popup cannot reopen it at once.
                cancelPopupWindowScheduleTime();
                handler.sendEmptyMessageDelayed(0, 300);
            }
        });
        return popWindow;
    }

    /**
     * 显示消毒类型时间描述信息窗口
     *
     * @param view
     * @param taskInfo
     * @param time
     */
    public void showPopupWithTime(View view, SterilizerTaskInfo taskInfo, int time) {
        // The old timer is cancelled first so an earlier deadline cannot close the newly shown
        // popup. showTaskInfoPopupWindow toggles: if the popup is already open it closes instead,
        // and the new timer then finds nothing to dismiss.
        cancelPopupWindowScheduleTime();
        showTaskInfoPopupWindow(view, taskInfo);
        mTimerTask = new Runnable() {

            @Override
            public void run() {
                handler.sendEmptyMessage(NEW_ADD_POPUP_CANCLE_TIME);
            }
        };
        // The executor thread must not touch views, so the runnable only posts
        // NEW_ADD_POPUP_CANCLE_TIME; handler then dismisses the popup on the main thread.
        mScheduledFuture = mPopupCancelTimerSchedule.schedule(mTimerTask, time, TimeUnit.SECONDS);
    }

    /**
     * 取消字体弹出窗计时
     */
    private void cancelPopupWindowScheduleTime() {
        // Clearing the field after cancelling makes a repeated call do nothing.
        if (mScheduledFuture != null) {
            mScheduledFuture.cancel(true);
            mScheduledFuture = null;
        }
    }

    /**
     * 根据数字返回信息（周一，周二...）
     *
     * @param week
     * @return
     */
    public String getWeekStr(int week) {
        // A day outside 1 to 7 gives an empty string.
        String s = "";
        switch (week) {
            case 1:
                s = mContext.getResources().getString(R.string.text_week_one);
                break;
            case 2:
                s = mContext.getResources().getString(R.string.text_week_two);
                break;
            case 3:
                s = mContext.getResources().getString(R.string.text_week_three);
                break;
            case 4:
                s = mContext.getResources().getString(R.string.text_week_four);
                break;
            case 5:
                s = mContext.getResources().getString(R.string.text_week_five);
                break;
            case 6:
                s = mContext.getResources().getString(R.string.text_week_six);
                break;
            case 7:
                s = mContext.getResources().getString(R.string.text_week_seven);
                break;
        }
        return s;
    }

    /**
     * 获取当前任务时间
     *
     * @return
     */
    public String getTimeStr(SterilizerTaskInfo taskInfo) {
        // Example: hour 9, minute 30 and end time 10.5 give "09:30-10:30"; end time 10.0 gives
        // "09:30-10:00". Hours are zero-padded to two digits, and any nonzero minute prints as 30.
        String startHourStr = "";
        if (taskInfo.getHour() < 10) {
            startHourStr = "0" + taskInfo.getHour();
        } else {
            startHourStr = "" + taskInfo.getHour();
        }

        // The end time is in fractional hours: the integer part is the end hour, and any remainder
        // prints as :30.
        int endHour = (int) taskInfo.getEndTime();
        String endTimeHalfStr = "00";
        if (taskInfo.getEndTime() - endHour > 0) {
            endTimeHalfStr = "30";
        }

        String endHourStr = "";
        if (endHour < 10) {
            endHourStr = "0" + endHour;
        } else {
            endHourStr = "" + endHour;
        }

        return startHourStr + ":" + (taskInfo.getMinute() == 0 ? "00" : "30")
                + "-" + endHourStr + ":" + endTimeHalfStr;
    }

    /**
     * False while the popup is up and for 300 ms after it closes; show requests in that span are
     * dropped.
     */
    private boolean isDismiss = true;

    /**
     * 显示任务的时间描述（窗体显示）
     *
     * @param view
     * @param taskInfo
     */
    private void showTaskInfoPopupWindow(View view, SterilizerTaskInfo taskInfo) {
        if (popupWindow == null) {
            createWindow();
        }
        // Calling this while the popup is open closes it, so a second tap on a task hides the
        // window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (isDismiss) {
                //设置数据
                mWeekStr.setText(getWeekStr(taskInfo.getWeek()));
                mTimeStr.setText(getTimeStr(taskInfo));
                // The window is 100 dp wide and 60 dp high, so popupX = viewLeft + width/2 − 50 dp
                // centers it over the view and popupY = viewTop − 60 dp puts it just above.
                // Example at density 3: a 40 px view at x = 300 gives popupX = 300 − (150 − 20) =
                // 170, and the window's center is 170 + 150 = 320, the view's center.
                int x = ScreenUtils.dip2px(mContext, 50) - view.getWidth() / 2;
                int y = ScreenUtils.dip2px(mContext, 60);
                //获取需要在其中显示的控件在窗口的位置，左上角位置
                int[] location = new int[2];
                view.getLocationInWindow(location);
                PopupWindow popupWindow = this.popupWindow;
                int gravity = Gravity.TOP | Gravity.LEFT;
                int popupX = location[0] - x;
                int popupY = location[1] - y;
                if (popupWindow instanceof PopupWindow) {
                    VdsAgent.showAtLocation(popupWindow, this, gravity, popupX, popupY);
                } else {
                    popupWindow.showAtLocation(this, gravity, popupX, popupY);
                }
                isDismiss = false;
            }

        }

    }

    /**
     * 获取整个任务编辑的Rect
     *
     * @return
     */
    public Rect getGridRect() {
        // The area where tasks can be placed, in this layout's coordinates: the scroll container's
        // bounds with the left edge moved past the grid's line margin plus 15 dp and the top past
        // its line margin plus 7 dp.
        int left = mSterilizerGridView.getLineLeftMargin() + ScreenUtils.dip2px(mContext, 15);
        int top = mSterilizerGridView.getLineTopMargin() + ScreenUtils.dip2px(mContext, 7);
        Rect gridRect = new Rect();
        gridRect.set(
                mGridScroll.getLeft() + left,
                mGridScroll.getTop() + top,
                mGridScroll.getRight(),
                mGridScroll.getBottom());
        return gridRect;
    }

    /**
     * 获取ScrollView Y坐标滚动的距离
     *
     * @return
     */
    public int getScorllY() {
        return mGridScroll.getScrollY();
    }

    /**
     * 自动向上移动，至最顶部
     */
    public void autoScrollUp() {
        // Moves up 20 px per call, and only while the view is not already at the top.
        if (mGridScroll.getScrollY() > 0) {
            mGridScroll.scrollBy(0, -20);
        }
    }

    /**
     * 执行删除
     */
    public void doDelete() {
        // Ends a change started by a long click without re-adding the lifted task.
        beingChange = false;

    }

    /**
     * 自动向下移动，至最底部
     */
    public void autoScrollBottom() {
        mGridScroll.scrollBy(0, 20);
    }

    /**
     * Builds the view class that matches the task type and attaches it to the column for its week
     * day. An unknown type returns null and nothing else happens; a day outside 1 to 7 leaves the
     * view unattached.
     */
    private SterilizerTaskView addView(SterilizerTaskInfo info) {
        SterilizerTaskView taskView = null;
        switch (info.getTaskType()) {
            case SterilizerTaskInfo.TASK_DISINFECTION:
                taskView = new SterilizerDisinfectionView(mContext, info);
                break;
            case SterilizerTaskInfo.TASK_DRYING:
                taskView = new SterilizerDryingTaskView(mContext, info);
                break;
            case SterilizerTaskInfo.TASK_WARM:
                taskView = new SterilizerWarmTaskView(mContext, info);
                break;
            default:
                break;
        }
        if (taskView != null) {
            taskView.setOnSterilizerTaskViewLongClickListener(onTaskLongClickListener);
            taskView.setOnSterilizerTaskViewClickListener(onTaskClickListener);
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Each half-hour slot is 35 dp, so a half-hour sum of 17 places the view 595 dp below
            // the column top.
            layoutParams.topMargin = info.getHalfHourSum() * halfHourHeight;
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL, which centers the task in its day
            // column.
            layoutParams.gravity = 1;
            switch (info.getWeek()) {
                case 1:
                    week1TaskListLayout.addView(taskView, layoutParams);
                    break;
                case 2:
                    week2TaskListLayout.addView(taskView, layoutParams);
                    break;
                case 3:
                    week3TaskListLayout.addView(taskView, layoutParams);
                    break;
                case 4:
                    week4TaskListLayout.addView(taskView, layoutParams);
                    break;
                case 5:
                    week5TaskListLayout.addView(taskView, layoutParams);
                    break;
                case 6:
                    week6TaskListLayout.addView(taskView, layoutParams);
                    break;
                case 7:
                    week7TaskListLayout.addView(taskView, layoutParams);
                    break;
                default:
                    break;
            }
            lastTaskView = taskView;
            // The popup is shown 50 ms later rather than now, so the new view has time to be laid
            // out and its location and width are real when the popup is placed.
            Message message = handler.obtainMessage();
            message.what = CHANGE_POPUT_CANCLE_TIME;
            message.obj = info;
            handler.sendMessageDelayed(message,50);
        }
        return taskView;
    }

    /**
     * 获取设置的任务
     *
     * @return
     */
    public List<SterilizerTaskInfo> getChooseTask() {
        List<SterilizerTaskInfo> infoList = null;
        //将当前选择的时间戳组装
        if (mChooseTaskMap != null && mChooseTaskMap.size() != 0) {
            infoList = new ArrayList<>();
            for (int j = 0; j < mChooseTaskMap.size(); j++) {
                int key = mChooseTaskMap.keyAt(j);
                Map<Float, SterilizerTaskView> map = mChooseTaskMap.get(key);
                for (Map.Entry<Float, SterilizerTaskView> entry : map.entrySet()) {
                    SterilizerTaskView taskView = entry.getValue();
                    if (taskView != null) {
                        infoList.add(taskView.getTaskInfo());
                    }
                }
            }
        }
        return infoList;
    }

    /**
     * 添加时间段
     *
     * @param info
     */
    public boolean addTask(SterilizerTaskInfo info) {
        boolean isAddSuccess = false;
        if (info != null) {
            // A caller-supplied id raises currentMaxId, so later generated ids follow it; id 0
            // means none was set, and one is generated.
            if (info.getId() != 0) {
                if (info.getId() > currentMaxId) {
                    currentMaxId = info.getId();
                }
            } else {
                info.setId(generateTaskId());
            }
            int week = info.getWeek();
            Map<Float, SterilizerTaskView> map = mChooseTaskMap.get(week);
            // The first task of a day is stored without the overlap or 0 to 24 range checks, which
            // run only when the day already has tasks.
            if (map == null) {
                map = new LinkedHashMap<Float, SterilizerTaskView>();
                // The start time is the map key; removeTask computes it the same way, which is how
                // it finds the entry again.
                float startTime = info.getHour() + info.getHalfHour();
                SterilizerTaskView taskView = addView(info);
                map.put(startTime, taskView);
                mChooseTaskMap.put(week, map);
                isAddSuccess = true;
            } else {
                float startTime = info.getHour() + info.getHalfHour(); //开始时间
                float endTime = info.getEndTime();
                // On overlap or an out-of-range time nothing is stored and addTask returns false.
                boolean isAdd = isTaskExits(map, startTime, endTime);
                if (!isAdd) {
                    SterilizerTaskView taskView = addView(info);
                    map.put(startTime, taskView);
                    mChooseTaskMap.put(week, map);
                    isAddSuccess = true;
                }
            }
        }
        return isAddSuccess;
    }


    /**
     * Ids run from 1 to 255 read as unsigned. Example: at 254 the call returns 255 (byte −1); the
     * next call sees 255, resets to 0 and returns 1.
     */
    private byte generateTaskId() {
        if ((currentMaxId & 0xFF) >= 255) {
            currentMaxId = 0;
        }
        return ++currentMaxId;
    }

    /**
     * 删除时间段
     *
     * @param info
     */
    public void removeTask(SterilizerTaskInfo info) {
        // Only the model entry is removed; the view stays in its column unless removed separately,
        // as the long-click listener does. The entry is removed only when the info overlaps a
        // stored task, which a stored task does with itself through the equal-start test.
        if (info != null) {
            int week = info.getWeek();
            Map<Float, SterilizerTaskView> map = mChooseTaskMap.get(week);
            if (map != null) {
                float startTime = info.getHour() + info.getHalfHour();
                float endTime = info.getEndTime();
                boolean isAdd = isTaskExits(map, startTime, endTime);
                if (isAdd) {
                    map.remove(startTime);
                }
            }
        }
    }

    /**
     * 清空所有任务
     */
    public void clearAllTask() {
        if (mChooseTaskMap != null) {
            mChooseTaskMap.clear();
        }
        // All seven columns are emptied along with the map, so the model and the views stay in
        // step.
        week1TaskListLayout.removeAllViews();
        week2TaskListLayout.removeAllViews();
        week3TaskListLayout.removeAllViews();
        week4TaskListLayout.removeAllViews();
        week5TaskListLayout.removeAllViews();
        week6TaskListLayout.removeAllViews();
        week7TaskListLayout.removeAllViews();
    }

    /**
     * The view does not record its column, so it is removed from all seven; removeView ignores a
     * view that is not a child.
     */
    private void removeTaskView(SterilizerTaskView taskView) {
        week1TaskListLayout.removeView(taskView);
        week2TaskListLayout.removeView(taskView);
        week3TaskListLayout.removeView(taskView);
        week4TaskListLayout.removeView(taskView);
        week5TaskListLayout.removeView(taskView);
        week6TaskListLayout.removeView(taskView);
        week7TaskListLayout.removeView(taskView);
    }

    private SterilizerTaskView.OnSterilizerTaskViewClickListener
            onTaskClickListener = new SterilizerTaskView.OnSterilizerTaskViewClickListener() {
        @Override
        public void onClick(SterilizerTaskView taskView) {
            // A tap toggles the info popup for that task without starting a dismiss timer.
            if (taskView != null) {
                SterilizerTaskInfo info = taskView.getTaskInfo();
                showTaskInfoPopupWindow(taskView, info);
            }
        }
    };

    private SterilizerTaskView.OnSterilizerTaskViewLongClickListener
            onTaskLongClickListener = new SterilizerTaskView.OnSterilizerTaskViewLongClickListener() {
        @Override
        public void onLongClick(final SterilizerTaskView taskView, int inx, int x, int y) {
            // Only one task can be lifted at a time; beingChange stays set until doDelete or the
            // delayed message from the next addTask clears it.
            if (!beingChange) {
                if (taskView != null && taskView.getTaskInfo() != null) {
                    SterilizerTaskInfo taskInfo = taskView.getTaskInfo();
                    removeTask(taskInfo);
                    // The view is detached on a later main-loop turn, after the long-click
                    // dispatch it is part of has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            removeTaskView(taskView);
                        }
                    });
                }
                beingChange = true;
                if (mOnSterilizerTaskViewLongClickListener != null) {
                    // The outer listener gets the same index and coordinates, and is called even
                    // when taskView is null.
                    mOnSterilizerTaskViewLongClickListener.onLongClick(taskView, inx, x, y);
                }
            }
        }
    };

    /**
     * 判断当前时间段是否存在
     *
     * @param info
     * @return
     */
    public boolean isTaskExists(SterilizerTaskInfo info) {
        boolean isExists = false;
        if (info != null) {
            int week = info.getWeek();
            Map<Float, SterilizerTaskView> map = mChooseTaskMap.get(week);
            if (map != null) {
                float startTime = info.getHour() + info.getHalfHour();
                float endTime = info.getEndTime();
                isExists = isTaskExits(map, startTime, endTime);
            }
        }
        return isExists;
    }

    /**
     * 判断该周该天的时间是否存在
     *
     * @param map       资源列表
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    private boolean isTaskExits(Map<Float, SterilizerTaskView> map, float startTime, float endTime) {
        // Tests the new range against each task of the day. Example with an existing 8.0–9.0 task:
        // 7.5–8.5 overlaps because it starts before and ends after 8.0; 8.0–8.5 overlaps through
        // the same start; 8.5–10 overlaps by starting inside; 9.0–10 does not, so ranges that only
        // touch are allowed. An empty map gives false.
        boolean isAdd = false;
        if (map != null && map.size() != 0) {
            List<SterilizerTaskInfo> infoList = getRoundTask(map);
            if (infoList != null) {
                //超出一天范围视为已存在
                if (startTime < 0 || endTime > 24) {
                    isAdd = true;
                } else {
                    for (SterilizerTaskInfo info : infoList) {
                        if (info != null) {
                            float start = info.getStartTime();
                            float end = info.getEndTime();
                            if (startTime < start) {
                                if (endTime > start) {
                                    isAdd = true;
                                    break;
                                }
                            } else if (startTime == start) {
                                isAdd = true;
                                break;
                            } else if (startTime < end) {
                                isAdd = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isAdd;
    }

    /**
     * 获取该天的任务信息列表
     *
     * @param map 任务列表
     * @return
     */
    private List<SterilizerTaskInfo> getRoundTask(Map<Float, SterilizerTaskView> map) {
        // Collects the task infos of the day's views in map order; returns null for an empty map.
        List<SterilizerTaskInfo> infoList = null;
        if (map != null && map.size() != 0) {
            infoList = new ArrayList<>();
            for (Map.Entry<Float, SterilizerTaskView> entry : map.entrySet()) {
                SterilizerTaskView value = entry.getValue();
                if (value != null) {
                    infoList.add(value.getTaskInfo());
                }
            }
        }
        return infoList;
    }

    //popupWindow  消失刷新任务时间
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 0) {
                isDismiss = true;
            } else if (msg.what == NEW_ADD_POPUP_CANCLE_TIME) {
                cancelPopupWindowScheduleTime();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            } else if (msg.what == CHANGE_POPUT_CANCLE_TIME) {
                SterilizerTaskInfo taskInfo = (SterilizerTaskInfo) msg.obj;
                // When beingChange is set, the added task replaces one lifted by a long click, so
                // its popup stays for 2 s instead of 1 s; the flag is cleared afterwards in either
                // case.
                if (beingChange) {//修改消毒任务时长popupwindow显示
                    showPopupWithTime(lastTaskView, taskInfo, CHANGE_POPUT_CANCLE_TIME);
                } else {//新添加消毒任务时长popupwindow显示
                    showPopupWithTime(lastTaskView, taskInfo, NEW_ADD_POPUP_CANCLE_TIME);
                }
                beingChange = false;

            }
        }

    };

    private Runnable mTimerTask;
    private ScheduledFuture<?> mScheduledFuture;
    /**
     * Keyed by week day 1 to 7, then by start time; each value is the view whose getTaskInfo holds
     * the task.
     */
    private SparseArray<Map<Float, SterilizerTaskView>> mChooseTaskMap;
}
