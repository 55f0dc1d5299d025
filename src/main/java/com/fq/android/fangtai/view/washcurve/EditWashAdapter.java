/*
 * Shows the steps of a dishwasher wash curve as editable rows and lets the user change each step's
 * wash modes, times and heating through bottom dialogs. cleanType picks one of two modes, and it
 * affects both how a row's label and minutes are worked out and which dialog the edit button
 * opens. The water dialog keeps the chosen spray, ultrasonic and turbulence minutes in the
 * DataManage singleton until confirm copies them into the step's StepBean. A time row in that
 * dialog closes it and starts AlterWashTimeActivity with request code 10, 30 or 40; setEditMessage
 * rebuilds the dialog with the same code as timeFlag. The mode flags and wheel lists are fields,
 * so they outlive a single dialog, and mContext must be an EditWashCurveDetailActivity for the
 * cast calls to work.
 */
package com.fq.android.fangtai.view.washcurve;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.StepBean;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.utils.PickerStringUtil;

import java.util.ArrayList;
import java.util.List;

class EditWashAdapter extends RecyclerView.Adapter<EditWashAdapter.EditWashViewHolder> {

    /**
     * Holds the list object passed to the constructor, not a copy, so row deletes, bean edits and
     * setStepBeanList all change the caller's list.
     */
    private List<StepBean> mList;
    /**
     * Values behind the temperature wheel of the hot dialog. The confirm handler reads it with the
     * wheel's current index, so it must always be replaced together with tempWheelAdapter.
     */
    private ArrayList<Integer> tempList;
    /**
     * Values behind the minute wheel of the hot dialog, read by index on confirm in the same way
     * as tempList.
     */
    private ArrayList<Integer> minList;
    /**
     * Reassigned each time the hot dialog opens. The hot and no-hot tab handlers call setData on
     * whatever adapter this field holds when they are clicked.
     */
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;
    private LayoutInflater inflater;
    /**
     * Time labels of the most recently built water dialog. setAlterWaterDialog reassigns them each
     * time it runs, and they are null until the first one is built.
     */
    private TextView txt_spray_time,txt_turbulence_time,txt_ultrasonic_time;
    /**
     * itemTime carries the minutes given to setEditMessage and is reset to 1 after cases 10, 30
     * and 40 use it. cleanType is 0 for plain washing and 1 for heated washing.
     */
    private int itemTime = 1,positionFromTime = 0,cleanType = 0,waterLevel = 2;
    /**
     * Compared with "1" in onBindViewHolder through type.equals, so it must not be null.
     */
    private String type = "";
    /**
     * The three mode flags record which modes are on in the water dialog, and changeTime reads
     * them. hotFlag records whether the hot dialog is set to heated.
     */
    private boolean hotFlag = true,sprayFlag = false,ultrasonicFlag = false,turbulenceFlag = false;
    /**
     * Reset to 30 each time the hot dialog opens and overwritten on confirm.
     */
    private int temperature = 30;
    private Context mContext;

    EditWashAdapter(Context context, List<StepBean> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the spray-time label of the latest water dialog, or null if none has been built yet.
     */
    public TextView getTxt_time() {
        return txt_spray_time;
    }

    /**
     * Stores the minutes and step index, then rebuilds the water dialog for that step. timeFlag
     * chooses which time the minutes go to. For example, (5, 2, 30) stores 5 as the ultrasonic
     * time for step 2, shows "5分钟" and resets itemTime to 1. The mode flags are not reloaded here,
     * so the toggles keep their last state.
     */
    void setEditMessage(int time,int positionFromTime,int timeFlag){
        itemTime = time;

        this.positionFromTime = positionFromTime;
        // Indices of 5 and above only store the values and open no dialog.
        if (positionFromTime < 5) {
            setAlterWaterDialog(positionFromTime,timeFlag);
        }

    }

    public List<StepBean> getmList() {
        return mList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public EditWashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         final View view = inflater.inflate(R.layout.module_item_editwash,parent,false);
        return new EditWashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EditWashViewHolder holder,final int position) {

        final StepBean bean = mList.get(position);
        // Shows a 1-based step number.
        holder.txt_pos.setText(position + 1 + "");
        // Ordinal word for rows 0–4. Any later row keeps the default "一".
        String posStr = "一";
        if(position == 0) {
            posStr = "一";
        } else if (position == 1) {
            posStr = "二";
        } else if (position == 2) {
            posStr = "三";
        } else if (position == 3) {
            posStr = "四";
        } else if(position == 4) {
            posStr = "五";
        }

        holder.txt_title.setText("第"+posStr+"遍清洗");
        // Both cleanType branches overwrite this name, so it only stays for other cleanType
        // values.
        holder.cleancurve_stepName.setText(bean.getStepName()+"");
        //普通清洗曲线
        if(cleanType == 0) {
            try {
                // Joins the non-zero modes with dashes. With spray 2, ultrasonic 0 and turbulent
                // 3, the parts are "喷淋", "", "", "—" and "湍流", which gives "喷淋—湍流". With only
                // turbulence on, the fourth part is empty, so the text is "湍流".
                holder.cleancurve_stepName.setText((bean.getSprayTime() !=0 ? "喷淋":"")
                        + (bean.getSprayTime() != 0 && bean.getUltrasonicTime() != 0?"—":"")
                        + (bean.getUltrasonicTime() != 0 ?"超声波":"")
                        + ((bean.getSprayTime() == 0 && bean.getUltrasonicTime() == 0) || bean.getTurbulentTime() == 0 ? "":"—")
                        + (bean.getTurbulentTime() != 0 ? "湍流" : ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.cleancurve_temperature.setVisibility(View.GONE);

            // Shown minutes are 1, plus 3 more when turbulence or ultrasonic is set, plus the
            // duration cut to an int. Turbulence on with duration 5 gives 9; spray only with
            // duration 2 gives 3.
            int totaltime = 0;

            if(bean.getTurbulentTime()==0
                    && bean.getUltrasonicTime() == 0){

                totaltime = totaltime + 1 ;
            } else {
                totaltime = totaltime + 1 + 3;
            }

            totaltime += (int) bean.getDuration();

            holder.cleancurve_duration.setText(totaltime+"分钟");
            //加热清洗曲线
        } else if(cleanType == 1) {

            int temp_time = 0;
            //首尾两个步骤多加1分钟
            if(position == 0 || position == mList.size()-1) {
                temp_time = 1;
            }

            temp_time = temp_time + (int) bean.getDuration();

            holder.cleancurve_temperature.setVisibility(View.VISIBLE);

            holder.cleancurve_duration.setText(temp_time + "分钟");

            //首尾两个步骤显示锁
            if(position == 0 || position ==(mList.size()-1) ) {
                holder.img_cleancurve_lock.setVisibility(View.VISIBLE);
            } else {
                holder.img_cleancurve_lock.setVisibility(View.GONE);
            }

            // The label only shows whether the step heats: any temperature above 0 counts as
            // heated.
            if(bean.getTemperature() > 0) {
                holder.cleancurve_stepName.setText("加热");
            } else {
                holder.cleancurve_stepName.setText("不加热");
            }

        }

        // Set in both modes but visible only in heated mode, since plain mode hides it above.
        holder.cleancurve_temperature.setText((int)bean.getTemperature()+"℃");

        //锁
        holder.img_cleancurve_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"该步骤不可调整顺序",Toast.LENGTH_SHORT).show();
            }
        });

        holder.view_line.setVisibility(View.GONE);

        // In plain mode, the flags are loaded from the bean and timeFlag 0 makes the dialog reload
        // the bean's times into DataManage. Anything left from an earlier edit is therefore
        // dropped.
        holder.txt_alter_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cleanType == 0) {
                    itemTime = 1;
                    if(bean.getSprayTime() != 0) {
                        sprayFlag = true;
                    } else {
                        sprayFlag = false;
                    }
                    if(bean.getUltrasonicTime()!=0) {
                        ultrasonicFlag =  true;
                    } else {
                        ultrasonicFlag = false;
                    }
                    if(bean.getTurbulentTime() !=0) {
                        turbulenceFlag =  true;
                    } else {
                        turbulenceFlag = false;
                    }

                    setAlterWaterDialog(position,0);
                } else if(cleanType == 1) {
                    setAlterHotDialog(position);
                }
            }
        });

        // Both buttons of this tips dialog only hide it, so the list stays unchanged. The cast
        // means the host must be EditWashCurveDetailActivity.
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditWashCurveDetailActivity)mContext).getTipsDialog().showImageDialogWithTips("确定删除该自定义曲线吗?", "取消",  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditWashCurveDetailActivity)mContext).hideTipsDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       ((EditWashCurveDetailActivity)mContext).hideTipsDialog();
                    }
                });

            }
        });

        // The bottom divider is hidden only for the last row, and only when type is "1".
        if(type.equals("1") && position == mList.size() - 1) {
            holder.view_bottom_line.setVisibility(View.GONE);
        } else {
            holder.view_bottom_line.setVisibility(View.VISIBLE);
        }

        //删除
        holder.del_stepItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mList.size()==1|| (cleanType == 1 && (position ==0 || position ==(mList.size()-1) ))) {
                    Toast.makeText(mContext,"无法删除当前步骤",Toast.LENGTH_SHORT).show();
                } else {
                    mList.remove(position);
                    // A full refresh rebinds every row, so each listener gets its new position and
                    // the ordinals and first/last rules are worked out again.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //编辑加热参数
    private void setAlterHotDialog(final int position) {
        // Reset on every open; the bean check below then sets hotFlag again.
        hotFlag = true;
        temperature = 30;

        final Dialog mMoreMenuDialog = new Dialog(mContext, R.style.MoreBottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.module_menu_alter_hot, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreMenuDialog.cancel();
            }
        });

        final TextView txt_hot = (TextView) root.findViewById(R.id.txt_hot);
        final TextView txt_no_hot = (TextView) root.findViewById(R.id.txt_no_hot);
        final WheelView mViewTemp = (WheelView) root.findViewById(R.id.mode_temp);
        final WheelView mViewMin = (WheelView) root.findViewById(R.id.mode_min);

        // The first and last steps cannot switch to unheated, so the no-hot tab is dimmed and its
        // handler returns at once.
        if(position ==0|| position ==(mList.size()-1) ) {
            txt_no_hot.setAlpha(0.2f);
        }

        // For the first and last steps only the tab backgrounds change. For other steps, the
        // wheels switch to the heated lists and go back to their first item. The adapters used
        // here are the ones assigned further down, before any click can happen.
        txt_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
                txt_no_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);

                if(position ==0|| position ==(mList.size()-1) ) {

                } else {
                    tempList = PickerStringUtil.getNumList(70,45,1);
                    tempWheelAdapter.setData(tempList);

                    minList = PickerStringUtil.getNumList(10,6,1);
                    minWheelAdapter.setData(minList);

                    hotFlag = true;
                    mViewMin.setCurrentItem(0);
                    mViewTemp.setCurrentItem(0);
                    mViewMin.invalidate();
                    mViewTemp.invalidate();
                }
            }
        });

        // Switches a middle step to unheated and shows a one-value temperature list; confirm
        // ignores that list and writes 0.
        txt_no_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position ==0|| position ==(mList.size()-1) ) {
                    return;
                }
                txt_no_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
                txt_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);

                if(position ==0|| position ==(mList.size()-1) ) {

                } else {
                    tempList = PickerStringUtil.getNumList(0,0,1);
                    tempWheelAdapter.setData(tempList);

                    minList = PickerStringUtil.getNumList(10,2,1);
                    minWheelAdapter.setData(minList);
                    hotFlag = false;
                    mViewMin.setCurrentItem(0);
                    mViewTemp.setCurrentItem(0);
                    mViewMin.invalidate();
                    mViewTemp.invalidate();
                }
            }
        });

        // The starting tab and hotFlag follow the bean's current temperature.
        if(mList.get(position).getTemperature() > 0) {
            hotFlag = true;
            txt_no_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);
            txt_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
        } else {
            hotFlag = false;
            txt_no_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
            txt_hot.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);
        }

        // Picks the wheel lists by position: step 0 gets its own minute list, and steps 1–3 follow
        // hotFlag.
        switch (position) {
            case 0:
                tempList = PickerStringUtil.getNumList(70,45,1);
                tempWheelAdapter = new ArrayWheelAdapter<>(tempList);

                minList = PickerStringUtil.getNumList(40,10,1);
                minWheelAdapter = new ArrayWheelAdapter<>(minList);
                break;
            case 1:
            case 2:
            case 3:
                if(hotFlag) {
                    tempList = PickerStringUtil.getNumList(70,45,1);
                    tempWheelAdapter = new ArrayWheelAdapter<>(tempList);

                    minList = PickerStringUtil.getNumList(10,6,1);
                    minWheelAdapter = new ArrayWheelAdapter<>(minList);
                } else {
                    tempList = PickerStringUtil.getNumList(0,0,1);
                    tempWheelAdapter = new ArrayWheelAdapter<>(tempList);

                    minList = PickerStringUtil.getNumList(10,2,1);
                    minWheelAdapter = new ArrayWheelAdapter<>(minList);
                }
                break;

        }

        // This runs after the switch, so it wins for the last step. In a 4-step list, position 3
        // first gets case 3's lists and then these fixed ones.
        if(position == mList.size() - 1) {
            tempList = PickerStringUtil.getNumList(70,70,1);
            tempWheelAdapter = new ArrayWheelAdapter<>(tempList);

            minList = PickerStringUtil.getNumList(10,6,1);
            minWheelAdapter = new ArrayWheelAdapter<>(minList);
        }

        // Both wheels start at their first item, not at the bean's current values.
        mViewTemp.setCurrentItem(0);
        mViewTemp.setGlobalCenter(true);
        mViewTemp.setLabelRight(mContext.getString(R.string.degrees_celsius));
        mViewTemp.setMoveRange(12);
        mViewTemp.setCyclic(false);
        mViewTemp.setAdapter(tempWheelAdapter);

        mViewMin.setCurrentItem(0);
        mViewMin.setGlobalCenter(true);
        mViewMin.setAdapter(minWheelAdapter);
        mViewMin.setMoveRange(-14);
        mViewMin.setCyclic(false);
        mViewMin.setLabelRight(mContext.getString(R.string.minute));


        // Temperature is the wheel pick when heated and 0 when not. Minutes come from minList at
        // the minute wheel's index, which lines up because the tabs swap lists and adapters
        // together.
        root.findViewById(R.id.tv_more_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(hotFlag) {
                    temperature = tempList.get(mViewTemp.getCurrentItem());
                } else {

                    temperature = 0;
                }
                int time = minList.get(mViewMin.getCurrentItem());

                changeHotTime(position,temperature,time);

                mMoreMenuDialog.cancel();
            }
        });

        // Full-width dialog at the bottom of the screen. measure(0,0) measures the root with no
        // size limit, so the window height matches the layout's natural height.
        mMoreMenuDialog.setContentView(root);
        Window dialogWindow = mMoreMenuDialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        root.measure(0,0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9.0f;

        dialogWindow.setAttributes(lp);
        mMoreMenuDialog.show();
    }

    /**
     * Replaces the step's temperature and sets its duration to the picked minutes. On the rebind,
     * the first and last rows show one more minute than that.
     */
    private void changeHotTime(int position,int temp,int time) {
        mList.get(position).setTemperature(temp);
        mList.get(position).setDuration(time);

        Toast.makeText(mContext,"参数已经保存,考虑到清洗有排水进水时间，已自动替您调整清洗时间",Toast.LENGTH_SHORT).show();
        notifyDataSetChanged();

    }

    //编辑清洗
    private void setAlterWaterDialog(final int position,final int timeFlag) {

        final Dialog mMoreMenuDialog = new Dialog(mContext, R.style.MoreBottomDialog);
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.module_menu_alter_water, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreMenuDialog.cancel();
            }
        });

        final RelativeLayout rl_check_low = (RelativeLayout) root.findViewById(R.id.rl_check_low);
        final RelativeLayout rl_check_middle = (RelativeLayout) root.findViewById(R.id.rl_check_middle);
        final RelativeLayout rl_check_high = (RelativeLayout) root.findViewById(R.id.rl_check_high);

        // The water-level rows are always hidden in this dialog.
        rl_check_high.setVisibility(View.GONE);
        rl_check_middle.setVisibility(View.GONE);
        rl_check_low.setVisibility(View.GONE);
        final StepBean bean = mList.get(position);
        final TextView txt_spray = (TextView) root.findViewById(R.id.txt_spray);
        final TextView txt_ultrasonic = (TextView) root.findViewById(R.id.txt_ultrasonic);
        final TextView txt_turbulence = (TextView) root.findViewById(R.id.txt_turbulence);
        final RelativeLayout rel_spray_time = (RelativeLayout) root.findViewById(R.id.rel_spray_time);
        final RelativeLayout rel_ultrasonic_time = (RelativeLayout) root.findViewById(R.id.rel_ultrasonic_time);
        final RelativeLayout rel_turbulence_time = (RelativeLayout) root.findViewById(R.id.rel_turbulence_time);
        // Turning a mode on when DataManage has 0 for it seeds 2 minutes and writes that to the
        // label. Turning it off only hides the time row and leaves the stored minutes in place;
        // changeTime writes 0 to the bean while the flag is off.
        txt_spray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sprayFlag) {
                    txt_spray.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);

                    rel_spray_time.setVisibility(View.GONE);
                    sprayFlag = false;

                } else {
                    txt_spray.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
                    if((int)DataManage.getInstance().getSprayItemTime() == 0){
                        DataManage.getInstance().setSprayItemTime(2);
                        // Reads the label field at click time, which holds the views of the most
                        // recently built water dialog.
                        txt_spray_time.setText("2"+"分钟");
                    }
                    rel_spray_time.setVisibility(View.VISIBLE);
                    sprayFlag = true;
                }
            }
        });

        txt_ultrasonic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ultrasonicFlag) {
                    txt_ultrasonic.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);

                    rel_ultrasonic_time.setVisibility(View.GONE);
                    ultrasonicFlag = false;
                } else {
                    txt_ultrasonic.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
                    if((int)DataManage.getInstance().getUltrasonicItemTime() == 0){
                        DataManage.getInstance().setUltrasonicItemTime(2);
                        txt_ultrasonic_time.setText("2"+"分钟");
                    }
                    rel_ultrasonic_time.setVisibility(View.VISIBLE);
                    ultrasonicFlag = true;
                }
            }
        });

        txt_turbulence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(turbulenceFlag) {
                    txt_turbulence.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);

                    rel_turbulence_time.setVisibility(View.GONE);
                    turbulenceFlag = false;
                } else {
                    txt_turbulence.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
                    if((int)DataManage.getInstance().getTurbulenceItemTime() == 0){
                        DataManage.getInstance().setTurbulenceItemTime(2);
                        txt_turbulence_time.setText("2"+"分钟");
                    }
                    rel_turbulence_time.setVisibility(View.VISIBLE);
                    turbulenceFlag = true;
                }
            }
        });

        // Assigned after the listeners are created but before any of them can run, and also needed
        // by the timeFlag switch below.
        txt_spray_time =  (TextView)root.findViewById(R.id.txt_spray_time);
        txt_turbulence_time =  (TextView)root.findViewById(R.id.txt_turbulence_time);
        txt_ultrasonic_time =  (TextView)root.findViewById(R.id.txt_ultrasonic_time);

        // The starting tab state comes from the flags as they are now, whether loaded from the
        // bean or left from before.
        if(sprayFlag){
            txt_spray.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
            rel_spray_time.setVisibility(View.VISIBLE);
        }else{
            txt_spray.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);
            rel_spray_time.setVisibility(View.GONE);
        }

        if(ultrasonicFlag){
            txt_ultrasonic.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
            rel_ultrasonic_time.setVisibility(View.VISIBLE);
        }else{
            txt_ultrasonic.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);
            rel_ultrasonic_time.setVisibility(View.GONE);
        }
        if(turbulenceFlag){
            txt_turbulence.setBackgroundResource(R.drawable.intelligent_clean_tab_all_bg);
            rel_turbulence_time.setVisibility(View.VISIBLE);
        }else{
            txt_turbulence.setBackgroundResource(R.drawable.intelligent_clean_tab_dishbowl_bg);
            rel_turbulence_time.setVisibility(View.GONE);
        }


        // Closes the dialog and asks the host activity for a spray time with request code 10 and
        // the step index. If the cast or start throws, the error is printed and the dialog stays
        // open.
        rel_spray_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mContext,
                            AlterWashTimeActivity.class);
                    intent.putExtra("stepNum",position);
                    ((EditWashCurveDetailActivity)mContext).startActivityForResult(intent, 10);
                    mMoreMenuDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Same as the spray row, but with request code 30 for the ultrasonic time.
        rel_ultrasonic_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mContext,
                            AlterWashTimeActivity.class);
                    intent.putExtra("stepNum",position);
                    ((EditWashCurveDetailActivity)mContext).startActivityForResult(intent, 30);
                    mMoreMenuDialog.cancel();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Same as the spray row, but with request code 40 for the turbulence time.
        rel_turbulence_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(mContext,
                            AlterWashTimeActivity.class);
                    intent.putExtra("stepNum",position);
                    ((EditWashCurveDetailActivity)mContext).startActivityForResult(intent, 40);
                    mMoreMenuDialog.cancel();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Case 0 fills the labels and DataManage from the bean. Cases 10, 30 and 40 put itemTime
        // into one slot and show the others as DataManage holds them. Any other flag leaves the
        // labels as the layout sets them and DataManage untouched.
        switch(timeFlag){
            case 0:
                txt_spray_time.setText((int)bean.getSprayTime()+"分钟");
                txt_ultrasonic_time.setText((int)bean.getUltrasonicTime()+"分钟");
                txt_turbulence_time.setText((int)bean.getTurbulentTime()+"分钟");
                DataManage.getInstance().setSprayItemTime(bean.getSprayTime());
                DataManage.getInstance().setUltrasonicItemTime(bean.getUltrasonicTime());
                DataManage.getInstance().setTurbulenceItemTime(bean.getTurbulentTime());
                break;
            case 10:
                DataManage.getInstance().setSprayItemTime(itemTime);
                txt_spray_time.setText(itemTime+"分钟");
                txt_ultrasonic_time.setText((int)DataManage.getInstance().getUltrasonicItemTime()+"分钟");
                txt_turbulence_time.setText((int)DataManage.getInstance().getTurbulenceItemTime()+"分钟");
                itemTime = 1;
                break;
            case 30:
                DataManage.getInstance().setUltrasonicItemTime(itemTime);
                txt_spray_time.setText((int)DataManage.getInstance().getSprayItemTime()+"分钟");
                txt_ultrasonic_time.setText(itemTime+"分钟");
                txt_turbulence_time.setText((int)DataManage.getInstance().getTurbulenceItemTime()+"分钟");
                itemTime = 1;
                break;
            case 40:
                DataManage.getInstance().setTurbulenceItemTime(itemTime);
                txt_spray_time.setText((int)DataManage.getInstance().getSprayItemTime()+"分钟");
                txt_ultrasonic_time.setText((int)DataManage.getInstance().getUltrasonicItemTime()+"分钟");
                txt_turbulence_time.setText(itemTime+"分钟");
                itemTime = 1;
                break;

        }


        // changeTime writes to the bean before the check. A total of 0 therefore still saves zero
        // times and duration, but the dialog stays open for another try.
        root.findViewById(R.id.tv_more_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeTime(position) == 0) {
                    Toast.makeText(mContext,"该步骤时间为0.请重新编辑",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext,"参数已经保存,考虑到清洗有排水进水时间，已自动替您调整清洗时间",Toast.LENGTH_SHORT).show();
                    mMoreMenuDialog.cancel();
                }
            }
        });

        mMoreMenuDialog.setContentView(root);
        Window dialogWindow = mMoreMenuDialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        root.measure(0,0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9.0f;

        dialogWindow.setAttributes(lp);
        mMoreMenuDialog.show();

    }

    /**
     * Only stores the value and does not refresh the rows. Existing rows keep their old look until
     * the next bind.
     */
    void setCleanType(int cleanType) {
        this.cleanType = cleanType;
    }

    /**
     * Holds the views of one step row, looked up once when the row is inflated.
     */
    class EditWashViewHolder extends RecyclerView.ViewHolder{

        TextView txt_pos,txt_title,txt_alter_param,txt_delete,cleancurve_stepName,cleancurve_duration,
                cleancurve_temperature;
        View view_line,view_bottom_line;
        ImageView img_cleancurve_lock;
        Button del_stepItem;

        EditWashViewHolder(View view) {
            super(view);
            txt_pos = (TextView) view.findViewById(R.id.txt_pos);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            view_line = view.findViewById(R.id.view_line);
            txt_alter_param = (TextView) view.findViewById(R.id.txt_alter_param);
            txt_delete = (TextView) view.findViewById(R.id.txt_delete);
            view_bottom_line = view.findViewById(R.id.view_bottom_line);
            cleancurve_stepName = (TextView) view.findViewById(R.id.cleancurve_stepName);
            cleancurve_duration = (TextView) view.findViewById(R.id.cleancurve_duration);
            cleancurve_temperature = (TextView) view.findViewById(R.id.cleancurve_temperature);
            img_cleancurve_lock = (ImageView) view.findViewById(R.id.cleaning_steps_lock);

            del_stepItem = (Button) view.findViewById(R.id.del_stepItem);


        }
    }

    /**
     * Empties and refills the same list object in place. If list is mList itself, clear() empties
     * it first, so the list ends up empty.
     */
    void setStepBeanList(List<StepBean> list){
        mList.clear();
        mList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Copies the DataManage minutes of each enabled mode into the bean as ints and sets disabled
     * modes to 0. The duration is the sum of the enabled modes' DataManage values. For example,
     * spray 2, ultrasonic off and turbulence 3 give a duration of 5, and the row then shows 1 + 3
     * + 5 = 9 minutes. Returns 0 when every mode is off.
     */
    private double changeTime(int position){
        double totalTime = 0;
        if(sprayFlag){
            mList.get(position).setSprayTime((int)DataManage.getInstance().getSprayItemTime());
            totalTime += DataManage.getInstance().getSprayItemTime();
        }else{
            mList.get(position).setSprayTime(0);
        }

        if(ultrasonicFlag){
            mList.get(position).setUltrasonicTime((int)DataManage.getInstance().getUltrasonicItemTime());
            totalTime += DataManage.getInstance().getUltrasonicItemTime();
        }else{
            mList.get(position).setUltrasonicTime(0);
        }

        if(turbulenceFlag){
            mList.get(position).setTurbulentTime((int)DataManage.getInstance().getTurbulenceItemTime());
            totalTime += DataManage.getInstance().getTurbulenceItemTime();
        }else{
            mList.get(position).setTurbulentTime(0);
        }

        //清洗时间
        mList.get(position).setDuration(totalTime);
        notifyDataSetChanged();

        return totalTime;
    }
}
