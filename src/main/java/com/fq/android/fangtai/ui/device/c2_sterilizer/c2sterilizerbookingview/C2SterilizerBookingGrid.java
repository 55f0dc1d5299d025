/*
 * Lays out a weekly booking grid for a sterilizer, with one column per weekday, each holding task
 * views placed vertically by start time. Callers add, remove, check and clear tasks. Each accepted
 * task is both stored in mChooseTaskMap (week number, then start time, then view) and added as a
 * child of that week's column. Tapping a task shows a small popup with its weekday and time range.
 * A shared timer thread and the main-thread handler close that popup after a few seconds, and
 * block it from reopening for 300 ms after each close. Touching a task removes it from the grid
 * and passes the touch on to the outer listener.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2SterilizerTaskView.OnSterilizerTaskViewTouchListener;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class C2SterilizerBookingGrid extends LinearLayout {

    /**
     * Handler message code that closes the popup once a scheduled show time has run out.
     */
    private static final int NEW_ADD_POPUP_CANCLE_TIME = 1;

    /**
     * Handler message code, sent 50 ms after a task view is added, that shows the popup over that
     * new view.
     */
    private static final int CHANGE_POPUT_CANCLE_TIME = 2;

    private View mGridScroll;
    private C2SterilizerGridView mSterilizerGridView;
    private FrameLayout week1TaskListLayout;
    private FrameLayout week2TaskListLayout;
    private FrameLayout week3TaskListLayout;
    private FrameLayout week4TaskListLayout;
    private FrameLayout week5TaskListLayout;
    private FrameLayout week6TaskListLayout;
    private FrameLayout week7TaskListLayout;

    private PopupWindow popupWindow;
    private TextView mWeekStr;
    private TextView mTimeStr;

    private Context mContext;
    private int halfHourHeight;

    private OnSterilizerTaskViewTouchListener mOnSterilizerTaskViewTouchListener;

    /**
     * Keyed by week number 1 to 7. Each value maps a start time (getHour() + getHalfHour()) to the
     * view shown for that task; LinkedHashMap keeps insertion order within a week.
     */
    private SparseArray<Map<Float, C2SterilizerTaskView>> mChooseTaskMap;


    /**
     * Highest task id seen or handed out so far, used by generateTaskId to give the next id.
     */
    private byte currentMaxId;

    public C2SterilizerBookingGrid(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public C2SterilizerBookingGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    public void setOnSterilizerTaskViewTouchListener(OnSterilizerTaskViewTouchListener onSterilizerTaskViewTouchListener) {
        mOnSterilizerTaskViewTouchListener = onSterilizerTaskViewTouchListener;
    }

    private void initView() {
        mChooseTaskMap = new SparseArray<>();
        setOrientation(VERTICAL);
        // The inflated layout supplies the scroll container, the grid drawing, and the seven week
        // columns that task views are added to.
        LinearLayout childView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.c2_sterilizer_bookging_grid_childview, null);
        mGridScroll = childView.findViewById(R.id.mGridScroll);
        mSterilizerGridView = (C2SterilizerGridView) childView.findViewById(R.id.mSterilizerGridView);
        week1TaskListLayout = (FrameLayout) childView.findViewById(R.id.week1TaskListLayout);
        week2TaskListLayout = (FrameLayout) childView.findViewById(R.id.week2TaskListLayout);
        week3TaskListLayout = (FrameLayout) childView.findViewById(R.id.week3TaskListLayout);
        week4TaskListLayout = (FrameLayout) childView.findViewById(R.id.week4TaskListLayout);
        week5TaskListLayout = (FrameLayout) childView.findViewById(R.id.week5TaskListLayout);
        week6TaskListLayout = (FrameLayout) childView.findViewById(R.id.week6TaskListLayout);
        week7TaskListLayout = (FrameLayout) childView.findViewById(R.id.week7TaskListLayout);
        addView(childView);
        // Height in pixels of one half-hour row. addView multiplies it by a task's half-hour count
        // to get the task's top offset.
        halfHourHeight = ScreenUtils.dip2px(mContext, 35);
    }

    private void createWindow() {
        int width = 100;
        int height = 60;
        popupWindow = createPopupWindow(width, height);
    }

    /**
     * The popup is created lazily on first use and then reused. mWeekStr and mTimeStr point into
     * its layout so each show only has to reset their text.
     */
    private PopupWindow createPopupWindow(int width, int height) {
        int popwinWidth = ScreenUtils.dip2px(mContext, width);
        int popwinHeight = ScreenUtils.dip2px(mContext, height);
        View popRootView = LayoutInflater.from(mContext).inflate(R.layout.sterilizer_info_pop_layout, null);

        mWeekStr = (TextView) popRootView.findViewById(R.id.mWeekStr);
        mTimeStr = (TextView) popRootView.findViewById(R.id.mTimeStr);

        PopupWindow window = new PopupWindow(popRootView, popwinWidth, popwinHeight);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.update();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On any dismiss, the pending auto-close is cancelled. isDismiss is set back to
                // true only 300 ms later through message 0, so a tap in that window cannot reopen
                // the popup at once.
                cancelPopupWindowScheduleTime();
                handler.sendEmptyMessageDelayed(0, 300);
            }
        });
        return window;
    }

    /**
     * 显示popupWindow的指定时间
     */
    public void showPopupWithTime(final View view, final C2SterilizerTaskInfo taskInfo, int time) {
        // Any earlier auto-close timer is cancelled first, so an older timer cannot close this new
        // showing early.
        cancelPopupWindowScheduleTime();
        showTaskInfoPopupWindow(view, taskInfo);
        // The timer runs on the executor thread, so it only posts a message; the handler then
        // dismisses the popup on the thread it was created on.
        mTimerTask = new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(NEW_ADD_POPUP_CANCLE_TIME);
            }
        };
        mScheduledFuture = mPopupCancelTimerSchedule.schedule(mTimerTask, time, TimeUnit.SECONDS);
    }

    private Runnable mTimerTask;
    /**
     * Static, so every grid instance shares this one timer thread.
     */
    public static final ScheduledExecutorService mPopupCancelTimerSchedule = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> mScheduledFuture;

    private void cancelPopupWindowScheduleTime() {
        if (mScheduledFuture != null) {
            mScheduledFuture.cancel(true);
            mScheduledFuture = null;
        }
    }

    //弹窗关闭后延时300毫秒才允许再次显示
    private boolean isDismiss = true;
    /**
     * Handles three message codes: 0 re-allows showing after a dismiss, NEW_ADD_POPUP_CANCLE_TIME
     * closes the popup, and CHANGE_POPUT_CANCLE_TIME shows the popup over the most recently added
     * task view.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isDismiss = true;
            } else if (msg.what == NEW_ADD_POPUP_CANCLE_TIME) {
                cancelPopupWindowScheduleTime();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            } else if (msg.what == CHANGE_POPUT_CANCLE_TIME) {
                C2SterilizerTaskInfo taskInfo = (C2SterilizerTaskInfo) msg.obj;
                // A task that was re-added after being touched (beingChange true) keeps the popup
                // up for 2 seconds; a plain add keeps it for 1. The flag is then cleared so the
                // next touch is handled again.
                if (beingChange) {
                    showPopupWithTime(lastTaskView, taskInfo, 2);
                } else {
                    showPopupWithTime(lastTaskView, taskInfo, 1);
                }
                beingChange = false;
            }
        }

    };

    /**
     * The most recently added task view; the delayed CHANGE_POPUT_CANCLE_TIME message anchors the
     * popup to it.
     */
    private View lastTaskView;
    /**
     * Set when a task is touched and removed. While it is true, further touches are ignored. It is
     * cleared by the next add's delayed message or by doDelete.
     */
    private boolean beingChange;

    /**
     * Maps weekday number 1 to 7 to its localized label. Any other number gives an empty string.
     */
    public String getWeekStr(int number) {

        String str = "";
        switch (number) {
            case 1:
                str = mContext.getResources().getString(R.string.text_week_one);
                break;
            case 2:
                str = mContext.getResources().getString(R.string.text_week_two);
                break;
            case 3:
                str = mContext.getResources().getString(R.string.text_week_three);
                break;
            case 4:
                str = mContext.getResources().getString(R.string.text_week_four);
                break;
            case 5:
                str = mContext.getResources().getString(R.string.text_week_five);
                break;
            case 6:
                str = mContext.getResources().getString(R.string.text_week_six);
                break;
            case 7:
                str = mContext.getResources().getString(R.string.text_week_seven);
                break;
        }
        return str;
    }

    /**
     * Builds a "HH:MM-HH:MM" range. The start minute shows "00" only when getMinute() is 0 and
     * "30" otherwise, and the end shows ":30" when getEndTime() has any fractional part. Example:
     * hour 9, minute 30, end 10.5 gives "09:30-10:30".
     */
    public String getTimeStr(C2SterilizerTaskInfo taskInfo) {
        String startHourStr;
        if (taskInfo.getHour() < 10) {
            startHourStr = "0" + taskInfo.getHour();
        } else {
            startHourStr = taskInfo.getHour() + "";
        }
        int endHour = (int) taskInfo.getEndTime();
        String endTimeMinStr = "00";
        if (taskInfo.getEndTime() - endHour > 0) {
            endTimeMinStr = "30";
        }
        String endHourStr;
        if (endHour < 10) {
            endHourStr = "0" + endHour;
        } else {
            endHourStr = endHour + "";
        }

        return startHourStr + ":" + (taskInfo.getMinute() == 0 ? "00" : "30") + "-" + endHourStr + ":" + endTimeMinStr;
    }

    private void showTaskInfoPopupWindow(View view, C2SterilizerTaskInfo taskInfo) {

        if (popupWindow == null) {
            createWindow();
        }

        // A popup that is already open is closed instead of being refreshed, so a second tap acts
        // as a toggle.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        if (isDismiss) {
            mWeekStr.setText(getWeekStr(taskInfo.getWeek()));
            mTimeStr.setText(getTimeStr(taskInfo));
            // The popup is 100 dp wide and 60 dp tall. Shifting left by 50 dp minus half the view
            // width centres it over the view, and shifting up 60 dp places it just above the view.
            // For example, with a 40 dp view, x = left - 30 dp.
            int xoffset = ScreenUtils.dip2px(mContext, 50) - view.getWidth() / 2;
            int yoffset = ScreenUtils.dip2px(mContext, 60);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            PopupWindow window = popupWindow;
            int x = location[0] - xoffset;
            int y = location[1] - yoffset;
            if (!(window instanceof PopupWindow)) {
                window.showAtLocation(this, Gravity.TOP | Gravity.LEFT, x, y);
            } else {
                VdsAgent.showAtLocation(window, this, Gravity.TOP | Gravity.LEFT, x, y);
            }
            isDismiss = false;
        }
    }


    /**
     * Area of the scroll container that holds task cells. It is inset from the left and top by the
     * grid's line margins plus 15 dp and 7 dp, which skips the header and label area.
     */
    public Rect getGridRect() {
        int paddLeft = mSterilizerGridView.getLineLeftMargin() + ScreenUtils.dip2px(mContext, 15);
        int paddTop = mSterilizerGridView.getLineTopMargin() + ScreenUtils.dip2px(mContext, 7);
        Rect rect = new Rect();
        rect.set(mGridScroll.getLeft() + paddLeft, mGridScroll.getTop() + paddTop, mGridScroll.getRight(), mGridScroll.getBottom());
        return rect;
    }

    public int getScorllY() {
        return mGridScroll.getScrollY();
    }

    /**
     * Each call moves the grid 20 px up, and only while the grid is scrolled down.
     */
    public void autoScrollUp() {
        int distance = mGridScroll.getScrollY();
        if (distance > 0) {
            mGridScroll.scrollBy(0, -20);
        }
    }

    /**
     * Clears the touched state so the next touch on a task is handled again.
     */
    public void doDelete() {
        beingChange = false;
    }

    /**
     * Each call moves the grid 20 px down. The scroll view itself limits how far it can go.
     */
    public void autoScrollBottom() {
        mGridScroll.scrollBy(0, 20);

    }

    //添加任务
    private C2SterilizerTaskView addView(C2SterilizerTaskInfo taskInfo) {
        // Only the three known task types get a view. For any other type this returns null, adds
        // nothing, and sends no popup message.
        C2SterilizerTaskView taskView = null;
        switch (taskInfo.getTaskType()) {
            case C2SterilizerTaskInfo.TASK_DISINFECTION:
                taskView = new C2SterilizerDisinfectionView(mContext, taskInfo);
                break;

            case C2SterilizerTaskInfo.TASK_DRYING:
                taskView = new C2SterilizerDryingTaskView(mContext, taskInfo);
                break;

            case C2SterilizerTaskInfo.TASK_WARM:
                taskView = new C2SterilizerWarmTaskView(mContext, taskInfo);
                break;
        }

        if (taskView != null) {
            taskView.setOnSterilizerTaskViewTouchListener(onTaskTouchListener);
            taskView.setOnSterilizerTaskViewClickListener(onTaskClickListener);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A disinfection task is 105 dp tall, three half-hour rows. Drying and warm tasks are
            // 35 dp, one row.
            if (taskView instanceof C2SterilizerDisinfectionView) {
                params.height = ScreenUtils.dip2px(mContext, 105);
            } else {
                params.height = ScreenUtils.dip2px(mContext, 35);
            }


            // Vertical position in the column, for example a half-hour sum of 3 gives a top margin
            // of 3 × halfHourHeight, that is 105 dp.
            params.topMargin = taskInfo.getHalfHourSum() * halfHourHeight;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // The view is added to the column of its weekday. A week outside 1 to 7 leaves it
            // unattached, though it is still returned and recorded.
            switch (taskInfo.getWeek()) {
                case 1:
                    week1TaskListLayout.addView(taskView, params);
                    break;
                case 2:
                    week2TaskListLayout.addView(taskView, params);
                    break;
                case 3:
                    week3TaskListLayout.addView(taskView, params);
                    break;
                case 4:
                    week4TaskListLayout.addView(taskView, params);
                    break;
                case 5:
                    week5TaskListLayout.addView(taskView, params);
                    break;
                case 6:
                    week6TaskListLayout.addView(taskView, params);
                    break;
                case 7:
                    week7TaskListLayout.addView(taskView, params);
                    break;
            }
            lastTaskView = taskView;
            // The popup is delayed 50 ms so the new view has been laid out before
            // getLocationInWindow places the popup over it.
            Message message = handler.obtainMessage();
            message.what = CHANGE_POPUT_CANCLE_TIME;
            message.obj = taskInfo;
            handler.sendMessageDelayed(message, 50);
        }
        return taskView;
    }


    //获取已经被选中的任务
    public List<C2SterilizerTaskInfo> getChooseTask() {
        // Returns null, not an empty list, when no tasks are recorded. Tasks come in ascending
        // week order, then in insertion order within each week.
        List<C2SterilizerTaskInfo> taskInfoList = null;
        if (mChooseTaskMap != null && mChooseTaskMap.size() != 0) {
            taskInfoList = new ArrayList<>();
            for (int i = 0; i < mChooseTaskMap.size(); i++) {
                int key = mChooseTaskMap.keyAt(i);
                Map<Float, C2SterilizerTaskView> weekTasks = mChooseTaskMap.get(key);
                Set<Map.Entry<Float, C2SterilizerTaskView>> entries = weekTasks.entrySet();

                for (Map.Entry<Float, C2SterilizerTaskView> taskViewEntry : entries) {
                    C2SterilizerTaskView taskView = taskViewEntry.getValue();
                    if (taskView != null) {
                        C2SterilizerTaskInfo taskInfo = taskView.getTaskInfo();
                        taskInfoList.add(taskInfo);
                    }
                }
            }
        }
        return taskInfoList;
    }

    //添加一项任务
    public boolean addTask(C2SterilizerTaskInfo taskInfo) {
        // Returns true when the task was recorded and placed, and false for null or for a time
        // range that clashes with the week's existing tasks.
        boolean addResult = false;
        if (taskInfo != null) {
            // Tasks that already have an id keep it and raise currentMaxId if larger, so later
            // generated ids follow it. An id of 0 means none has been given yet.
            if (taskInfo.getId() != 0) {
                if (taskInfo.getId() > currentMaxId) {
                    currentMaxId = taskInfo.getId();
                }

            } else {
                taskInfo.setId(generateTaskId());
            }
            int weekKey = taskInfo.getWeek();
            Map<Float, C2SterilizerTaskView> weekTask = mChooseTaskMap.get(weekKey);
            C2SterilizerTaskView taskView;
            // The first task of a week is stored without the overlap or bounds check.
            if (weekTask == null) {
                Map<Float, C2SterilizerTaskView> weekTaskMap = new LinkedHashMap<>();
                float startTime = taskInfo.getHour() + taskInfo.getHalfHour();
                taskView = addView(taskInfo);
                weekTaskMap.put(startTime, taskView);
                mChooseTaskMap.put(weekKey, weekTaskMap);
                addResult = true;
            } else {
                float startTime = taskInfo.getHour() + taskInfo.getHalfHour();
                float endTime = taskInfo.getEndTime();
                boolean isTaskExists = isTaskExits(weekTask, startTime, endTime);
                if (!isTaskExists) {
                    taskView = addView(taskInfo);
                    // Keyed by start time, so the map reflects start positions. The range check
                    // above prevents two entries from sharing a start time.
                    weekTask.put(startTime, taskView);
                    mChooseTaskMap.put(weekKey, weekTask);
                    addResult = true;
                }
            }

        }
        return addResult;
    }

    /**
     * Ids run through the unsigned byte range 1 to 255. When the last id is 255 (byte -1), the
     * counter resets to 0, and the pre-increment makes the next id 1. So 0 is never handed out.
     */
    private byte generateTaskId() {
        if ((currentMaxId & 0xFF) >= 0xFF) {
            currentMaxId = 0;
        }
        return ++currentMaxId;
    }

    //删除一项任务
    public void removeTask(C2SterilizerTaskInfo taskInfo) {
        if (taskInfo != null) {
            int weekKey = taskInfo.getWeek();
            Map<Float, C2SterilizerTaskView> weekTask = mChooseTaskMap.get(weekKey);
            if (weekTask != null) {
                float startTime = taskInfo.getHour() + taskInfo.getHalfHour();
                float endTime = taskInfo.getEndTime();
                // The task's own stored entry overlaps its own range, so the check finds it. The
                // entry keyed by its start time is then removed. Only the map entry goes here; the
                // view is removed by removeTaskView.
                boolean isTaskExists = isTaskExits(weekTask, startTime, endTime);
                if (isTaskExists) {
                    weekTask.remove(startTime);
                }
            }
        }
    }

    //清除所有任务
    public void clearAllTask() {
        // Clears both the stored tasks and every view in all seven columns, so the two stay in
        // step.
        if (mChooseTaskMap != null) {
            mChooseTaskMap.clear();
        }
        week1TaskListLayout.removeAllViews();
        week2TaskListLayout.removeAllViews();
        week3TaskListLayout.removeAllViews();
        week4TaskListLayout.removeAllViews();
        week5TaskListLayout.removeAllViews();
        week6TaskListLayout.removeAllViews();
        week7TaskListLayout.removeAllViews();
    }

    /**
     * The view's column is not tracked, so removal is tried on all seven. removeView does nothing
     * on a column that does not contain the view.
     */
    private void removeTaskView(C2SterilizerTaskView taskView) {
        week1TaskListLayout.removeView(taskView);
        week2TaskListLayout.removeView(taskView);
        week3TaskListLayout.removeView(taskView);
        week4TaskListLayout.removeView(taskView);
        week5TaskListLayout.removeView(taskView);
        week6TaskListLayout.removeView(taskView);
        week7TaskListLayout.removeView(taskView);
    }

    /**
     * True when this task's range clashes with a task already stored for its week, or is out of
     * bounds. A week with no stored tasks always gives false.
     */
    public boolean isTaskExists(C2SterilizerTaskInfo taskInfo) {
        boolean isTaskExits = false;
        if (taskInfo != null) {
            int weekKey = taskInfo.getWeek();
            Map<Float, C2SterilizerTaskView> weekTask = mChooseTaskMap.get(weekKey);
            if (weekTask != null) {
                float startTime = taskInfo.getHour() + taskInfo.getHalfHour();
                float endTime = taskInfo.getEndTime();
                isTaskExits = isTaskExits(weekTask, startTime, endTime);
            }

        }
        return isTaskExits;
    }

    //判断该时间段是否越界或与已有任务冲突
    private boolean isTaskExits(Map<Float, C2SterilizerTaskView> weekTask, float startTime, float endTime) {
        boolean isTaskExits = false;
        if (weekTask != null && weekTask.size() != 0) {
            List<C2SterilizerTaskInfo> checkTask = getRoundTask(weekTask);
            if (checkTask != null) {
                if (startTime < 0 || endTime > 24) {
                    return true;
                } else {
                    for (C2SterilizerTaskInfo taskInfo : checkTask) {
                        if (taskInfo != null) {
                            float existsStartTime = taskInfo.getStartTime();
                            float existsEndTime = taskInfo.getEndTime();
                            // A new task starting earlier clashes only if it runs past the stored
                            // start. One starting at the same time always clashes. One starting
                            // later clashes if it begins before the stored end.
                            if (startTime < existsStartTime) {
                                if (endTime > existsStartTime) {
                                    return true;
                                }
                            } else if (startTime == existsStartTime) {
                                return true;
                            } else {
                                if (startTime < existsEndTime) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isTaskExits;
    }

    //获取该周已有的所有任务
    private List<C2SterilizerTaskInfo> getRoundTask(Map<Float, C2SterilizerTaskView> weekTask) {
        List<C2SterilizerTaskInfo> taskInfoList = null;
        if (weekTask != null && weekTask.size() != 0) {
            taskInfoList = new ArrayList<>();
            Set<Map.Entry<Float, C2SterilizerTaskView>> entries = weekTask.entrySet();
            for (Map.Entry<Float, C2SterilizerTaskView> taskViewEntry : entries) {
                C2SterilizerTaskView value = taskViewEntry.getValue();
                if (value != null) {
                    taskInfoList.add(value.getTaskInfo());
                }
            }
        }
        return taskInfoList;
    }

    private OnSterilizerTaskViewTouchListener onTaskTouchListener = new OnSterilizerTaskViewTouchListener() {
        @Override
        public void onTouchClick(final C2SterilizerTaskView view, int type, int x, int y) {
            // Touches are ignored while a change is in progress, so a second touch cannot remove
            // another task before this one is settled.
            if (!beingChange) {
                if (view != null && view.getTaskInfo() != null) {
                    C2SterilizerTaskInfo taskInfo = view.getTaskInfo();
                    removeTask(taskInfo);
                    // The map entry is dropped right away, but detaching the view is posted to run
                    // after the current touch dispatch, so the view is not removed while it is
                    // still handling the event.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            removeTaskView(view);
                        }
                    });
                }
                // Set even if the view or its info is null, so every touch forwarded to the outer
                // listener starts a change.
                beingChange = true;
                if (mOnSterilizerTaskViewTouchListener != null) {
                    mOnSterilizerTaskViewTouchListener.onTouchClick(view, type, x, y);
                }
            }
        }
    };


    /**
     * A plain click shows, or toggles off, the info popup over the clicked task without changing
     * any stored task.
     */
    private C2SterilizerTaskView.OnSterilizerTaskViewClickListener onTaskClickListener = new C2SterilizerTaskView.OnSterilizerTaskViewClickListener() {
        @Override
        public void onClick(C2SterilizerTaskView view) {
            if (view != null) {
                C2SterilizerTaskInfo info = view.getTaskInfo();
                showTaskInfoPopupWindow(view, info);
            }
        }
    };


}
