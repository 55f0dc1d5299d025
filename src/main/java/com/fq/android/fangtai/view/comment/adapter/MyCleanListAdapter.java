/*
 * Binds a list of cleaning-curve entries to rows showing a picture, the name with a produce or
 * dish suffix, a like count and a marker for curves currently stored on the attached dishwasher.
 * Tapping a row or its start button both fetch the full curve by id through getCleaningCuve. The
 * shared startCleanflag then decides whether the parsed result opens a detail screen or starts
 * washing. Starting first passes three guard checks. A dish curve is then either sent to a real
 * device as a command chain, or simulated on a virtual one by writing step times and a total into
 * deviceMsg.
 */
package com.fq.android.fangtai.view.comment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.data.dishwasher.CleaningOfListBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.new_dishwasher.activity.MyIntelligentCleanActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.washcurve.CleanMarketFruitWaterChooseActivity;
import com.fq.android.fangtai.view.washcurve.MyWashCurveDetailActivity;
import com.fq.android.fangtai.view.washcurve.OfficialWashCurveDetailActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class MyCleanListAdapter extends RecyclerView.Adapter<MyCleanListAdapter.CleanMarketViewHolder>
        implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CleaningOfListBean> mList;
    private FotileDevice<Q8DishwasherMsg> fotileDevice;
    /**
     * Working status passed in through setWorking, with 8 as the default. Any other value lets
     * showDeviceWorkingTips check the device's outer status, and the value is also forwarded as
     * the START_CLEAN extra to both detail screens.
     */
    private int isWorking = 8;
    /**
     * When null, the adapter-level row click does nothing at all, not even the curve fetch.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set by the start button just before a fetch and cleared by the first non-empty response that
     * reads it. It is shared by all rows, so it steers the next such response to the start path
     * instead of the detail path.
     */
    private boolean startCleanflag = false;

    /**
     * Id of the most recently tapped row, kept after onClick fetches its curve.
     */
    private int ItemId = 0;
    private int type = 0;
    /**
     * Zero sends detail taps to the official curve screen; any other value sends them to the
     * personal curve screen.
     */
    private int isAllColl = 0;

    /**
     * @param isAllColl 不是我的收藏
     */
    public void setIsAllColl(int isAllColl) {
        this.isAllColl = isAllColl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only swaps the list reference; no notify method is called here, so visible rows change only
     * after one runs.
     */
    public void setData(List<CleaningOfListBean> mList) {
        this.mList = mList;
    }

    public MyCleanListAdapter(Context context, List<CleaningOfListBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public CleanMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_my_clean_list, parent, false);
        CleanMarketViewHolder holder = new CleanMarketViewHolder(view);
        // Runs after the holder's constructor, so it replaces the empty listener the holder put on
        // the same view, and the adapter's onClick handles row taps.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CleanMarketViewHolder holder, int position) {
        final CleaningOfListBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getPictureURL()).centerCrop().into(holder.img_bg);
        // Types other than 0 and 1 leave the text untouched, so a recycled holder keeps the
        // previous row's label.
        switch (bean.getType()) {
            case 0:
                holder.txt_content.setText(bean.getName() + "/果蔬");
                break;
            case 1:
                holder.txt_content.setText(bean.getName() + "/碗碟");
                break;
        }


        // The position stored as the tag is read back by onClick to find the bean.
        holder.itemView.setTag(position);
        // With no device attached, the marker keeps whatever visibility the recycled holder had. A
        // row is marked when its id equals either the fruit or the bowl curve id held in
        // deviceMsg.
        if (fotileDevice != null) {
            if (fotileDevice.deviceMsg.cloudFruit == bean.getId()) {
                holder.txt_my_select.setVisibility(View.VISIBLE);
            } else if (fotileDevice.deviceMsg.cloudBowl == bean.getId()) {
                holder.txt_my_select.setVisibility(View.VISIBLE);
            } else {
                holder.txt_my_select.setVisibility(View.GONE);
            }

        }

            //自定义收藏
            holder.txt_collect.setVisibility(View.GONE);
            holder.txt_start_clean.setVisibility(View.VISIBLE);
        holder.txt_start_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order offline, working, fault; the first one that returns true
                // has shown its toast and stops the start, so at most one message appears.
                if (showOffLineTips()) {
                    return;
                }
                if (showDeviceWorkingTips()) {
                    return;
                }
                if (showProblemTips()) {
                    return;
                }
                // The flag must be set before the request so the response takes the start path
                // rather than opening a detail screen.
                startCleanflag = true;
                getCleaningCuve(bean.getId());
            }
        });
        holder.txt_washcurve_praise.setText(bean.getThumbUpNumber() + "");
    }

    @Override
    public int getItemCount() {
        // mList must not be null here, or this throws.
        return mList.size();
    }

    class CleanMarketViewHolder extends RecyclerView.ViewHolder {
        ImageView img_bg;
        TextView txt_content, txt_start_clean, txt_my_select, txt_washcurve_eye, txt_washcurve_praise;
        TextView txt_collect;

        CleanMarketViewHolder(View view) {
            super(view);
            img_bg = (ImageView) view.findViewById(R.id.img_bg);
            txt_content = (TextView) view.findViewById(R.id.txt_content);
            txt_start_clean = (TextView) view.findViewById(R.id.txt_start_clean);
            txt_my_select = (TextView) view.findViewById(R.id.txt_my_select);
            txt_washcurve_eye = (TextView) view.findViewById(R.id.txt_washcurve_eye);
            txt_washcurve_praise = (TextView) view.findViewById(R.id.txt_washcurve_praise);
            txt_collect = (TextView) view.findViewById(R.id.txt_collect);

            // This empty listener is overwritten by onCreateViewHolder right after construction.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件

                }
            });
        }
    }

    public void setFotileDevice(FotileDevice<Q8DishwasherMsg> fotileDevice) {
        this.fotileDevice = fotileDevice;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Acts only when a listener is set. It notifies the listener first, then fetches the curve
     * with startCleanflag normally false, which leads to a detail screen.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
            CleaningOfListBean bean = mList.get((int) v.getTag());
            ItemId = bean.getId();
            getCleaningCuve(ItemId);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setWorking(int i) {
        isWorking = i;
    }

    /**
     * Requests the curve with the id as a decimal string. A non-empty reply is parsed as JSON into
     * a CleaningCurveBean; an empty reply or an error is only logged. fotileDevice must be set
     * when the reply arrives, because its MAC is read on the fruit and detail paths.
     */
    private void getCleaningCuve(final long toLong) {

        CoreHttpApi.getCleaningCurveDate(String.valueOf(toLong), new FotileRequestCallBack() {
            @Override
            public void onResponse(int ret, String message) {
                super.onResponse(ret, message);
                LogUtils.e("====getCleaningCurveDate 返回的内容" + message);
                if (!TextUtils.isEmpty(message)) {
                    Gson gson = new Gson();
                    CleaningCurveBean cleaningCurveBean = gson.fromJson(message, CleaningCurveBean.class);
                    // Start path: a fruit curve (type 0) opens the fruit water selection screen
                    // and a dish curve (type 1) starts at once. The bean is stored in DataManage
                    // whatever its type.
                    if (startCleanflag) {//立即启动标记
                        startCleanflag = false;
                        Intent intent = new Intent();
                        if (cleaningCurveBean.getType() == 0) {
                            intent.setClass(mContext, CleanMarketFruitWaterChooseActivity.class);
                            intent.putExtra("CLEANING_CURVE_BEAN", cleaningCurveBean);
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            mContext.startActivity(intent);
                        } else if (cleaningCurveBean.getType() == 1) {
                            startCleanCustomizeCurve(cleaningCurveBean);
                        }
                        DataManage.getInstance().setCleaningCurveBeanData(cleaningCurveBean);
                    } else {
                        // Detail path: the context must be a MyIntelligentCleanActivity, because
                        // the screen is started for a result with request code 100.
                        if (isAllColl == 0) {
                            Intent intent = new Intent(mContext, OfficialWashCurveDetailActivity.class);
                            intent.putExtra("CLEANING_CURVE_BEAN", cleaningCurveBean);
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            intent.putExtra("START_CLEAN", isWorking);
                            ((MyIntelligentCleanActivity) mContext).startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(mContext, MyWashCurveDetailActivity.class);
                            intent.putExtra("CLEANING_CURVE_BEAN", cleaningCurveBean);
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            intent.putExtra("START_CLEAN", isWorking);
                            ((MyIntelligentCleanActivity) mContext).startActivityForResult(intent, 100);
                        }

                    }
                }
            }

            @Override
            public void onError(int ret, String message) {
                super.onError(ret, message);
                LogUtils.e("====getCleaningCurveDate 返回的错误内容" + message);
            }
        });
    }

    /**
     * @param cleaningCurveBean 我的收藏快捷启动
     */
    private void startCleanCustomizeCurve(CleaningCurveBean cleaningCurveBean) {
        // Without a device nothing happens. A virtual device is simulated by checkVitualTotalTime,
        // and a real one receives the command chain.
        if (fotileDevice != null) {
            if (fotileDevice.isVirtual()) {
                checkVitualTotalTime(cleaningCurveBean);
            } else {
                try {
                    // Reached from getCleaningCuve only with a dish curve, so this check passes
                    // there. The chain sets switch 1, state 1 and mode 6, then fills flags, times
                    // and temperatures from the step list and its size before send().
                    if (cleaningCurveBean.getType() == 1) {
                        Q8DishwasherCode.getInstance(fotileDevice).setSwitch(1).setState(1).setMode(6)
                                .setFirstCleanBowlFlag().setSecondCleanBowlFlag(cleaningCurveBean.getStepList().size()).setThirdCleanBowlFlag(cleaningCurveBean.getStepList().size())
                                .setFouthCleanBowlFlag(cleaningCurveBean.getStepList().size()).setFifthCleanBowlFlag(cleaningCurveBean.getStepList().size())
                                .setCleanBowlNum(cleaningCurveBean.getStepList().size()).setCurrentCloudId(0, cleaningCurveBean.getId())
                                .setFirstCleanBowlTime(cleaningCurveBean.getStepList()).setSecondCleanBowlTime(cleaningCurveBean.getStepList()).setThirdCleanBowlTime(cleaningCurveBean.getStepList())
                                .setFouthCleanBowlTime(cleaningCurveBean.getStepList()).setFifthCleanBowlTime(cleaningCurveBean.getStepList())
                                .setFirstHeatTemp(cleaningCurveBean.getStepList())
                                .setSecondHeatTemp(cleaningCurveBean.getStepList())
                                .setThirdHeatTemp(cleaningCurveBean.getStepList())
                                .setFouthHeatTemp(cleaningCurveBean.getStepList())
                                .setFifthHeatTemp(cleaningCurveBean.getStepList()).send();
                    }
                    // Timing restarts even when no command was sent. Any exception from the chain
                    // or from these calls is printed and swallowed, so the user sees no error.
                    DataManage.getInstance().cancelTiming();
                    DataManage.getInstance().setDialog(true);
                    DataManage.getInstance().startTiming(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设备已离线
     *
     * @return
     */
    protected boolean showOffLineTips() {
        // Returns true with a toast whenever a device is attached and its state is anything but
        // -3; with no device it returns false.
        if (fotileDevice != null && fotileDevice.state != -3) {
            Toast.makeText(mContext, "设备已离线，无法进行操作", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 设备发生故障
     *
     * @return
     */
    public boolean showProblemTips() {
        if (fotileDevice == null) {
            return false;
        }
        // Any nonzero problem count blocks the action.
        if (fotileDevice.deviceMsg.bigEquipmentProblemNum != 0) {
            Toast.makeText(mContext, "设备发生故障，暂不能进行该操作", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 设备正在工作
     *
     * @return
     */
    protected boolean showDeviceWorkingTips() {
        if (fotileDevice == null) {
            return false;
        }
        // Blocks only when both the value from setWorking and the device's outer status differ
        // from 8; at the default isWorking of 8 this never blocks.
        if (isWorking != 8) {
            if (fotileDevice.deviceMsg.bigOutEquipmentStatus != 8) {
                Toast.makeText(mContext, "设备正在工作，无法操作", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Simulates a run on a virtual device by writing per-step times into deviceMsg and summing a
     * total. Dish example: durations 10 and 20 give firstCleanTime 12, secondCleanTime 20 and a
     * total of 2+10+20 = 32.
     */
    private void checkVitualTotalTime(CleaningCurveBean cleaningCurveBean) {
        double totallTime = 0.0;
        for (int i = 0; i < cleaningCurveBean.getStepList().size(); i++) {
            // Fruit: step 0 adds 1 and gets duration+2, while steps 1 and 2 get duration+1; later
            // steps set no time. Each step adds duration+1 only when its water quality is 1, 2 or
            // 3. Example: durations 5 (quality 1) and 3 (quality 4) give first 7, second 4 and
            // total 1+6 = 7.
            if (cleaningCurveBean.getType() == 0) {
                switch (i) {
                    case 0:
                        totallTime += 1;
                        fotileDevice.deviceMsg.firstUltrasonicTime = (int) cleaningCurveBean.getStepList().get(i).getDuration() + 2;

                        break;
                    case 1:
                        fotileDevice.deviceMsg.secondUltrasonicTime = (int) cleaningCurveBean.getStepList().get(1).getDuration() + 1;
                        break;
                    case 2:
                        fotileDevice.deviceMsg.thirdUltrasonicTime = (int) cleaningCurveBean.getStepList().get(2).getDuration() + 1;
                        break;

                }
                switch ((int) cleaningCurveBean.getStepList().get(i).getWaterQuality()) {
                    case 1:
                        totallTime += cleaningCurveBean.getStepList().get(i).getDuration() + 1;
                        break;
                    case 2:
                        totallTime += cleaningCurveBean.getStepList().get(i).getDuration() + 1;
                        break;
                    case 3:
                        totallTime += cleaningCurveBean.getStepList().get(i).getDuration() + 1;
                        break;
                    default:
                        break;

                }
            } else if (cleaningCurveBean.getType() == 1) {
                // Steps past index 4 set no field but still add their duration to the total.
                switch (i) {
                    case 0:
                        totallTime += 2;
                        fotileDevice.deviceMsg.firstCleanTime = (int) cleaningCurveBean.getStepList().get(i).getDuration() + 2;

                        break;
                    case 1:
                        fotileDevice.deviceMsg.secondCleanTime = (int) cleaningCurveBean.getStepList().get(i).getDuration();

                        break;
                    case 2:
                        fotileDevice.deviceMsg.thirdCleanTime = (int) cleaningCurveBean.getStepList().get(i).getDuration();
                        break;
                    case 3:
                        fotileDevice.deviceMsg.fouthCleanTime = (int) cleaningCurveBean.getStepList().get(i).getDuration();
                        break;
                    case 4:
                        fotileDevice.deviceMsg.fifthCleanTime = (int) cleaningCurveBean.getStepList().get(i).getDuration();
                        break;
                }
                totallTime += cleaningCurveBean.getStepList().get(i).getDuration();

            }

        }
        if (cleaningCurveBean.getType() == 0) {
            fotileDevice.deviceMsg.bigMode = 7;
        } else if (cleaningCurveBean.getType() == 1) {
            fotileDevice.deviceMsg.bigMode = 6;
        }
        fotileDevice.deviceMsg.bigState = 1;
        fotileDevice.deviceMsg.switchStatus = 1;
        fotileDevice.deviceMsg.bigwaterLevel = 0;
        fotileDevice.deviceMsg.waterTemp = 28;
        // The cast drops any fractional part of the total.
        fotileDevice.deviceMsg.totalTime = (int) totallTime;
        fotileDevice.deviceMsg.StepNum = cleaningCurveBean.getStepList().size();
        // Publishes the modified device as an event through the Q8DishwasherCode instance.
        Q8DishwasherCode.getInstance(null).postEvent(fotileDevice);

    }
}
