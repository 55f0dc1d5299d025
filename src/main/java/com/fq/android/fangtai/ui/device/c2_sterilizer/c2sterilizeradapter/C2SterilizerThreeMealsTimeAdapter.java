/*
 * Shows the meal-time slots as two row types: fixed meal rows that only display a name and time,
 * and user rows that open a wheel dialog to pick a period or delete the slot. The rows share state
 * with mealsTime, an array of [start, end] minute pairs kept index-aligned with myElementList.
 * When the user confirms a period, the wheel listener first stores the picked start and end in two
 * fields. Then exchangeTime puts them in order, checkTime rejects a zero-length or overlapping
 * period with a toast, and otherwise updataUILocal writes the period into the element and
 * mealsTime and refreshes the list.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizeradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerThreeMealsTimeElement;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerholder.MealsViewHolder;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerholder.UserTimeViewHolder;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.C2SterilizerToast;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.C2TipsDialogWithWheel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class C2SterilizerThreeMealsTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for fixed meal rows; getItemViewType maps every type other than 1 to this.
     */
    private static final int TYPE_MEAL_TIME = 0;
    /**
     * View type for user-editable rows, which get the time dialog and delete button.
     */
    private static final int TYPE_USER_TIME = 1;
    // 时间选择对话框
    private C2TipsDialogWithWheel tipsDialogWithWheelView = null;

    // 当前的选择时间
    private int startTimeItem;
    /**
     * Last start and end reported by the wheel listener, in minutes of the day (updataUILocal
     * splits them with / 60 and % 60). They are shared by all rows and keep the previous dialog's
     * values until a new event arrives.
     */
    private int endTimeItem;

    /**
     * One [start, end] pair per slot, aligned with myElementList by index. checkTime reads rows 0
     * to 4, so at least five rows are needed. Slots holding 0x3cc3 are skipped by the conflict
     * check.
     */
    private int[][] mealsTime;

    private Context context;

    private ArrayList<C2SterilizerThreeMealsTimeElement> myElementList;
    //构造函数
    public C2SterilizerThreeMealsTimeAdapter(ArrayList<C2SterilizerThreeMealsTimeElement> myElementList, int[][] mealsTime,
                                             Context context) {
        this.myElementList = myElementList;
        this.mealsTime = mealsTime;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so one branch always runs and the holder is never
        // left null.
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_MEAL_TIME){
            View mealsMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c2_set_three_meals_time_layout,parent,false);
            holder = new MealsViewHolder(mealsMessageView);
        } else if(viewType == TYPE_USER_TIME){
            View userMessageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c2_user_meals_time_layout,parent,false);
            holder = new UserTimeViewHolder(userMessageView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MealsViewHolder){
            ((MealsViewHolder) holder).mealsName.setText(myElementList.get(position).getName());
            ((MealsViewHolder) holder).mealTime.setText(myElementList.get(position).getTime());
        } else if(holder instanceof UserTimeViewHolder){
            ((UserTimeViewHolder) holder).userName.setText(myElementList.get(position).getName());
            ((UserTimeViewHolder) holder).userTime.setText(myElementList.get(position).getTime());
            ((UserTimeViewHolder) holder).userRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // A new dialog is built on each click and kept in the field so hideTipsDialog
                    // can dismiss it from either button.
                    tipsDialogWithWheelView = new C2TipsDialogWithWheel(context);
                    tipsDialogWithWheelView.showTimeDialogWithTips("选择时段", context.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    }, context.getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            VdsAgent.onClick(this, v);
                            // The swap must run before checkTime, because the overlap test assumes
                            // start is not after end.
                            exchangeTime();
                            checkTime(startTimeItem, endTimeItem, position);
                            hideTipsDialog();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    }, new C2TipsDialogWithWheel.SterilizerSetTimeEventListener() {
                        @Override
                        public void sterilizerSetTimeEvent(int startTime, int endTime) {
                            // Fires as the wheels move, so confirm uses the last values shown
                            // rather than the values at the moment the dialog opened.
                            startTimeItem = startTime;
                            endTimeItem = endTime;
                        }
                    });
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((UserTimeViewHolder) holder).deletebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Shifts every later slot up by one to close the gap. For example, with five
                    // rows and position 1, rows 2, 3 and 4 move to 1, 2 and 3, and the last row is
                    // then filled with 0x3cc3.
                    for (int i = position; i < mealsTime.length - 1; i++) {
                        mealsTime[i][0] = mealsTime[i + 1][0];
                        mealsTime[i][1] = mealsTime[i + 1][1];
                    }
                    mealsTime[mealsTime.length - 1][0] = 0x3cc3;
                    mealsTime[mealsTime.length - 1][1] = 0x3cc3;
                    // The element list is shortened too, keeping it aligned with mealsTime. The
                    // full refresh rebinds rows, so the positions captured in the click listeners
                    // are renewed.
                    myElementList.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    //  时间顺序的修改，比如先选择的下班时间 后选择上班时间
    private void exchangeTime(){
        // The swap only happens when both values are set. For example, a start of 720 and an end
        // of 480 become 480 and 720.
        if (startTimeItem != 0x3cc3 && endTimeItem != 0x3cc3) {
            if (startTimeItem > endTimeItem) {
                int temp = startTimeItem;
                startTimeItem = endTimeItem;
                endTimeItem = temp;
            }
        }
    }

    /**
     *  判断是否冲突
     * @param startTimeItem
     * @param endTimeItem
     * @param position
     */
    private void checkTime(int startTimeItem, int endTimeItem, int position) {

        // If either value holds 0x3cc3, the checks are skipped and updataUILocal stores the slot
        // as unset.
        if(startTimeItem != 0x3cc3 && endTimeItem != 0x3cc3){
            if (startTimeItem == endTimeItem) {//时间冲突
                C2SterilizerToast.toast(context, "时间冲突");
                return;
            }

            // Two periods overlap when the existing start is before the new end and the existing
            // end is after the new start. For example, an existing 420–480 against a new 460–540
            // conflicts, while a new 480–540 does not, because 480 > 480 is false.
            for (int i = 0; i < 5; i++) {
                if (mealsTime[i][0] != 0x3cc3 && mealsTime[i][1] != 0x3cc3) {
                    // The slot being edited is skipped so it is not compared with its own old
                    // period.
                    if (i != position) {
                        if ((mealsTime[i][0] < endTimeItem)
                                && (mealsTime[i][1] > startTimeItem)) {
                            C2SterilizerToast.toast(context, "时间冲突");
                            return;
                        }
                    }
                }
            }

        }

        // Only reached when no conflict was found; each conflict path returns after its toast.
        updataUILocal(position);

    }

    private void updataUILocal(int position) {
        if(startTimeItem != 0x3cc3 && endTimeItem != 0x3cc3){
            // Minutes are split into hour and minute, for example 545 becomes hour 9 and minute 5.
            myElementList.get(position).setStartTimeMinute(startTimeItem % 60);
            myElementList.get(position).setStartTimeHour(startTimeItem / 60);

            myElementList.get(position).setEndTimeMinute(endTimeItem % 60);
            myElementList.get(position).setEndTimeHour(endTimeItem / 60);
        }else{
            // An unset period stores 0xFF in all four fields of the element.
            myElementList.get(position).setStartTimeMinute(0XFF);
            myElementList.get(position).setStartTimeHour(0XFF);
            myElementList.get(position).setEndTimeMinute(0XFF);
            myElementList.get(position).setEndTimeHour(0XFF);
        }

        // The element's combined start and end are copied back into mealsTime, so later conflict
        // checks see this slot's new period.
        mealsTime[position][0] = myElementList.get(position).getStartTime();
        mealsTime[position][1] = myElementList.get(position).getEndTime();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        int type = 0;
        // Type 0 and any unknown type give a meal row; only type 1 gives a user row.
        type = myElementList.get(position).getType() == 0? 0:(1==myElementList.get(position).getType() ? 1:0);
        return type;
    }

    @Override
    public int getItemCount() {
        return myElementList.size();
    }


    /**
     * The null check covers calls made before any dialog has been opened.
     */
    public void hideTipsDialog() {
        if (tipsDialogWithWheelView != null) {
            tipsDialogWithWheelView.dismiss();
        }
    }
}
