/*
 * Shows clean-curve cards in a RecyclerView and turns taps into dishwasher actions. Binding fills
 * each card's picture, name and washing-type label. Tapping a card or its start button fetches the
 * curve's full data by id through getCleaningCuve, and its callback then opens the detail screen,
 * opens the water-choice screen, or starts the curve. The fields startCleanflag and cloudSave
 * decide which branch the callback takes, so they are set before each fetch. Starting a curve
 * sends a Q8DishwasherCode command to a real appliance, or, for a virtual device, rewrites its
 * deviceMsg and posts it as an event.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.adapter;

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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.new_dishwasher.activity.MyDishWasherActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.washcurve.CleanMarketFruitWaterChooseActivity;
import com.fq.android.fangtai.view.washcurve.OfficialWashCurveDetailActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The adapter is also the click listener for every item view; onClick reads the item's position
 * back from the view tag set in onBindViewHolder.
 */
public class CleanMarketAdapter extends RecyclerView.Adapter<CleanMarketAdapter.CleanMarketViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<CleanDataBean.CleaningCurveProfileListBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Holds the last curve parsed from a fetch response; the host reads it through
     * getCleaningCurveBean.
     */
    private CleaningCurveBean cleaningCurveBean = null;
    /**
     * The response handler reads this device's MAC address without a null check, so
     * setFotileDevice must be called before any fetch completes.
     */
    private FotileDevice<Q8DishwasherMsg> fotileDevice;
    /**
     * Set by a start-button tap and cleared when the next non-empty response arrives; it selects
     * the start branch in getCleaningCuve.
     */
    private boolean startCleanflag = false;
    /**
     * The working status comes from setWorking and is passed to the detail screen;
     * showDeviceWorkingTips treats the value 8 as not working.
     */
    private int isWorking = 8;
    /**
     * Set when a start-button fetch succeeds; the host reads it with getCleanCurveFlag and resets
     * it with setCleanCurveflag.
     */
    private boolean cleanCurveflag = false;
    /**
     * Set to 1 by setSelfChoose and to 0 by card taps and start responses; it is sent to the
     * device as the cloud-save flag and chooses between saving and starting.
     */
    private int cloudSave = 0;

    /**
     * Keeps the caller's list reference rather than a copy; setMyCleanList replaces it later.
     */
    public CleanMarketAdapter(Context context, List<CleanDataBean.CleaningCurveProfileListBean> dataList) {
        this.mContext = context;
        this.mList = dataList;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setFotileDevice(FotileDevice<Q8DishwasherMsg> fotileDevice) {
        this.fotileDevice = fotileDevice;
    }


    @Override
    public CleanMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_cleanmarket, parent, false);
        CleanMarketViewHolder viewHolder = new CleanMarketViewHolder(view);
        // A single listener, this adapter, serves every item view.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CleanMarketViewHolder holder, int position) {
        final CleanDataBean.CleaningCurveProfileListBean bean = mList.get(position);
        // The new badge is hidden again on each bind because holders are reused.
        holder.tv_isNew.setVisibility(View.INVISIBLE);
        // Center-crops the picture and rounds only its top corners (radius 10, margin 0), with a
        // placeholder shown while loading.
        Glide.with(mContext).load(bean.getPictureURL()).placeholder(R.drawable.banner_zwt)
                .bitmapTransform(new MultiTransformation(new CenterCrop(mContext),
                        new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(holder.iv_image);

        holder.tv_title.setText(bean.getName());
        // Types 0 to 3 map to the fruit-and-vegetable, dish, smart and ultrasonic wash labels; any
        // other type keeps whatever text the recycled holder last had.
        switch (bean.getType()) {
            case 0:
                holder.tv_wahsType.setText("果蔬清洗");
                break;
            case 1:
                holder.tv_wahsType.setText("碗碟清洗");
                break;
            case 2:
                holder.tv_wahsType.setText("智能洗");
                break;
            case 3:
                holder.tv_wahsType.setText("超声波洗");
                break;
        }

        // The tag is refreshed on every bind so that the shared onClick looks up the bean at the
        // current position.
        holder.itemView.setTag(position);
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.tv_collectionNum.setVisibility(View.GONE);
        holder.tv_beginWash.setVisibility(View.VISIBLE);
        // Checks offline, then working, then fault; the || stops at the first failure, so only one
        // toast appears. If all checks pass, it fetches the curve with startCleanflag set so that
        // the response starts it.
        holder.tv_beginWash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showOffLineTips() || showDeviceWorkingTips() || showProblemTips()) {
                    return;
                }
                startCleanflag = true;
                getCleaningCuve(bean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The host is notified first. The tapped curve is then fetched with cloudSave 0, so
            // the response opens the detail screen unless a start tap is still pending. Nothing
            // happens when no listener is set.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
            final CleanDataBean.CleaningCurveProfileListBean bean = mList.get((int) v.getTag());
            int CurrentCleanID = bean.getId();
            cloudSave = 0;
            getCleaningCuve(CurrentCleanID);
        }
    }

    /**
     * Only swaps the reference; the RecyclerView is not notified here, so the caller has to notify
     * it.
     */
    public void setMyCleanList(List<CleanDataBean.CleaningCurveProfileListBean> list) {
        this.mList = list;
    }

    /**
     * 接口请求相关
     * 获取清洗曲线详细数据
     */
    private void getCleaningCuve(long id) {
        // The callback runs later and reads startCleanflag and cloudSave as they are when the
        // response arrives, not as they were when the request was sent.
        CoreHttpApi.getCleaningCurveDate(String.valueOf(id), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                LogUtils.e("====" + "getCleaningCurveDate 返回的内容" + response);
                // Empty responses are ignored, and error responses are only logged, so both flags
                // keep their values until a non-empty response arrives.
                if (!TextUtils.isEmpty(response)) {
                    cleaningCurveBean = new Gson().fromJson(response, CleaningCurveBean.class);
                    if (startCleanflag == true) {  //跳转到对应的果蔬/碗碟清洗界面
                        startCleanflag = false;
                        cleanCurveflag = true;
                        cloudSave = 0;  //是否是我的自选
                        // The chosen curve is stored in DataManage before any screen is opened.
                        DataManage.getInstance().setCleaningCurveBeanData(cleaningCurveBean);
                        Intent intent = new Intent();
                        //果蔬清洗：先选择清洗水
                        if (cleaningCurveBean.getType() == 0) {
                            // Type 0 opens the water-choice screen with the curve and the device
                            // MAC. Type 1 starts at once. Other types only change the flags.
                            intent.setClass(mContext, CleanMarketFruitWaterChooseActivity.class);
                            intent.putExtra("CLEANING_CURVE_BEAN", cleaningCurveBean);
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            mContext.startActivity(intent);
                        } else if (cleaningCurveBean.getType() == 1) {    //碗碟清洗：直接启动
                            startCleanCustomizeCurve(cleaningCurveBean);
                        }
                    } else { //跳转到详情
                        // cloudSave 0 opens the detail screen for a result with request code 100,
                        // which requires mContext to be a MyDishWasherActivity. cloudSave 1, from
                        // setSelfChoose, sends the curve through startCleanCustomizeCurve with the
                        // cloud-save flag set.
                        if (cloudSave == 0) {
                            Intent detailIntent = new Intent(mContext, OfficialWashCurveDetailActivity.class);
                            detailIntent.putExtra("CLEANING_CURVE_BEAN", cleaningCurveBean);
                            detailIntent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            detailIntent.putExtra("START_CLEAN", isWorking);
                            ((MyDishWasherActivity) mContext).startActivityForResult(detailIntent, 100);
                        } else {
                            startCleanCustomizeCurve(cleaningCurveBean);
                        }
                    }
                }
            }

            @Override
            public void onError(int responseCode, String response) {
                // Only logged; startCleanflag and cloudSave are not reset.
                super.onError(responseCode, response);
                LogUtils.e("====" + "getCleaningCurveDate 返回的错误内容" + response);
            }
        });
    }


    /**
     * Called by onClick with the tapped view and its adapter position.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Looks up the card's views once for each inflated item.
     */
    class CleanMarketViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_collectionNum;
        TextView tv_beginWash;
        TextView tv_isNew;
        TextView tv_wahsType;

        CleanMarketViewHolder(View itemView) {
            super(itemView);
            tv_isNew = itemView.findViewById(R.id.tv_isNew);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_wahsType = itemView.findViewById(R.id.tv_wahsType);
            tv_collectionNum = itemView.findViewById(R.id.tv_collectionNum);
            tv_beginWash = itemView.findViewById(R.id.tv_beginWash);
        }
    }

    /**
     * 启动自定义的 清洗曲线
     *
     * @param bean 拿到的 清洗曲线 详细数据 作为 参数
     *             根据type的不同，调用不同的方法，启动两种模式
     */
    private void startCleanCustomizeCurve(CleaningCurveBean bean) {
        // Does nothing without a device. A virtual device is simulated in checkVitualTotalTime,
        // and a real one gets a command chain for type 0 or type 1.
        if (fotileDevice != null) {
            if (fotileDevice.isVirtual()) {
                checkVitualTotalTime(bean);
            } else {
                try {
                    // Type 0 sends mode 7 with the fruit flags, and type 1 sends mode 6 with the
                    // bowl flags; the step count goes to each later-step flag setter.
                    if (bean.getType() == 0) {
                        // Layout: waterCode[i] holds step i's mapped water code. Slots 3i+3, 3i+4 and
                        // 3i+5 hold step i's spray, ultrasonic and turbulent times. For example,
                        // step 1 fills 6, 7 and 8, which feed the Second* setters. Only slots 3 to
                        // 14 are sent.
                        int[] cleanTime = new int[15];
                        // Water qualities 1, 2 and 3 become codes 2, 0 and 1; any other quality
                        // leaves the code at 0.
                        int[] waterCode = new int[bean.getStepList().size()];
                        for (int i = 0; i < bean.getStepList().size(); i++) {
                            switch ((int) bean.getStepList().get(i).getWaterQuality()) {
                                case 1:
                                    waterCode[i] = 2;
                                    break;
                                case 2:
                                    waterCode[i] = 0;
                                    break;
                                case 3:
                                    waterCode[i] = 1;
                                    break;
                            }
                            // Four steps fill slots 3 to 14. A fifth step would index slot 15 and
                            // throw, which jumps to the catch below before send runs.
                            cleanTime[i * 3 + 3] = (int) bean.getStepList().get(i).getSprayTime();
                            cleanTime[i * 3 + 4] = (int) bean.getStepList().get(i).getUltrasonicTime();
                            cleanTime[i * 3 + 5] = (int) bean.getStepList().get(i).getTurbulentTime(); //涌流时间
                        }
                        Q8DishwasherCode.getInstance(fotileDevice)
                                .setSwitch(1)
                                .setState(1)
                                .setMode(7)
                                .setCloudSaveFlag(cloudSave)
                                .setFruitCleanFlag()
                                .setFirstCleanFruitFlag()
                                .setSecondCleanFruitFlag(bean.getStepList().size())
                                .setThirdCleanFruitFlag(bean.getStepList().size())
                                .setFourCleanFruitFlag(bean.getStepList().size())
                                .setCloudSave(cloudSave, bean.getId(), bean.getType())
                                .setFruitCleanNum(bean.getStepList().size())
                                .setCurrentCloudId(cloudSave, bean.getId())
                                .setFirstSpoutTime(cleanTime[3]).setFirstUltrasonicTime(cleanTime[4]).setFirstOnflowTime(cleanTime[5])
                                .setSecondSpoutTime(cleanTime[6]).setSecondUltrasonicTime(cleanTime[7]).setSecondOnflowTime(cleanTime[8])
                                .setThirdSpoutTime(cleanTime[9]).setThirdUltrasonicTime(cleanTime[10]).setThirdOnflowTime(cleanTime[11])
                                .setFourSpoutTime(cleanTime[12]).setFourUltrasonicTime(cleanTime[13]).setFourOnflowTime(cleanTime[14])
                                .send();
                    } else if (bean.getType() == 1) {   //启动碗碟模式
                        // Each of the five per-step time setters and heat setters receives the
                        // whole step list.
                        Q8DishwasherCode.getInstance(fotileDevice)
                                .setSwitch(1)
                                .setState(1)
                                .setMode(6)
                                .setCloudSaveFlag(cloudSave)
                                .setFirstCleanBowlFlag()
                                .setSecondCleanBowlFlag(bean.getStepList().size())
                                .setThirdCleanBowlFlag(bean.getStepList().size())
                                .setFouthCleanBowlFlag(bean.getStepList().size())
                                .setFifthCleanBowlFlag(bean.getStepList().size())
                                .setCloudSave(cloudSave, bean.getId(), bean.getType())
                                .setCleanBowlNum(bean.getStepList().size())
                                .setCurrentCloudId(cloudSave, bean.getId())
                                .setFirstCleanBowlTime(bean.getStepList())
                                .setSecondCleanBowlTime(bean.getStepList())
                                .setThirdCleanBowlTime(bean.getStepList())
                                .setFouthCleanBowlTime(bean.getStepList())
                                .setFifthCleanBowlTime(bean.getStepList())
                                .setFirstHeatTemp(bean.getStepList())
                                .setSecondHeatTemp(bean.getStepList())
                                .setThirdHeatTemp(bean.getStepList())
                                .setFouthHeatTemp(bean.getStepList())
                                .setFifthHeatTemp(bean.getStepList())
                                .send();
                    }
                    // After the command, or after nothing for other types, the DataManage timer is
                    // cancelled, the dialog flag is set, and timing restarts; this is skipped if
                    // anything above threw.
                    DataManage.getInstance().cancelTiming();
                    DataManage.getInstance().setDialog(true);
                    DataManage.getInstance().startTiming(mContext);
                } catch (Exception e) {
                    // Any exception is printed, no command is sent, and the timer is not
                    // restarted.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 当前设备为虚拟机，计算总的洗碗时间
     *
     * @param bean 拿到的 清洗曲线 详细数据 可以拿到清洗总时间  作为 参数
     */
    private void checkVitualTotalTime(CleaningCurveBean bean) {
        // Adds up the total time and writes per-step times into the virtual deviceMsg. Example for
        // type 1 with durations 10 and 20: step 0 adds 2 + 10, step 1 adds 20, so the total is 32,
        // firstCleanTime is 12 and secondCleanTime is 20.
        double totalCleanTIme = 0;
        for (int i = 0; i < bean.getStepList().size(); i++) {
            // Type 0: step 0 adds a fixed 1, and each step with water quality 1 to 3 adds its
            // duration + 1. Example with durations 5 and 6 and qualities 1 and 2: 1 + 6 + 7 = 14,
            // and both firstUltrasonicTime and secondUltrasonicTime are 7.
            if (bean.getType() == 0) {   //果蔬清洗
                switch (i) {
                    case 0:
                        totalCleanTIme += 1;
                        fotileDevice.deviceMsg.firstUltrasonicTime = (int) bean.getStepList().get(i).getDuration() + 2;
                        break;
                    case 1:
                        fotileDevice.deviceMsg.secondUltrasonicTime = (int) bean.getStepList().get(1).getDuration() + 1;
                        break;
                    case 2:
                        fotileDevice.deviceMsg.thirdUltrasonicTime = (int) bean.getStepList().get(2).getDuration() + 1;
                        break;
                }
                switch ((int) bean.getStepList().get(i).getWaterQuality()) {
                    case 1:
                        totalCleanTIme += bean.getStepList().get(i).getDuration() + 1;
                        break;
                    case 2:
                        totalCleanTIme += bean.getStepList().get(i).getDuration() + 1;
                        break;
                    case 3:
                        totalCleanTIme += bean.getStepList().get(i).getDuration() + 1;
                        break;
                }
            } else if (bean.getType() == 1) {  //碗碟清洗
                // Only the first five steps get a per-step clean time, but every step's duration
                // counts toward the total.
                switch (i) {
                    case 0:
                        totalCleanTIme += 2;
                        fotileDevice.deviceMsg.firstCleanTime = (int) bean.getStepList().get(i).getDuration() + 2;
                        break;
                    case 1:
                        fotileDevice.deviceMsg.secondCleanTime = (int) bean.getStepList().get(i).getDuration();
                        break;
                    case 2:
                        fotileDevice.deviceMsg.thirdCleanTime = (int) bean.getStepList().get(i).getDuration();
                        break;
                    case 3:
                        fotileDevice.deviceMsg.fouthCleanTime = (int) bean.getStepList().get(i).getDuration();
                        break;
                    case 4:
                        fotileDevice.deviceMsg.fifthCleanTime = (int) bean.getStepList().get(i).getDuration();
                        break;
                }
                totalCleanTIme += bean.getStepList().get(i).getDuration();
            }
        }

        // cloudSave 1 stores the total for the curve's type in DataManage and shows a success
        // toast; the device state is left unchanged.
        if (cloudSave == 1) {  //设为我的自选：只记录总时间并提示

            if (bean.getType() == 0) {
                // The int cast drops any fraction of the double total.
                DataManage.getInstance().setQ8DishWasherIntelligentFruitTime((int) totalCleanTIme);
            } else if (bean.getType() == 1) {
                DataManage.getInstance().setQ8DishWasherIntelligentBowlTime((int) totalCleanTIme);
            }

            Toast.makeText(mContext, "设为自选成功", Toast.LENGTH_SHORT).show();
        } else if (cloudSave == 0) {
            //进行UI的改变，进入清洗中的状态
            if (bean.getType() == 0) {
                // cloudSave 0 simulates a running wash: mode 7 or 6 by type, state and switch 1,
                // water level 0, water temperature 28, and the computed total and step count.
                fotileDevice.deviceMsg.bigMode = 0x07;
            } else if (bean.getType() == 1) {
                fotileDevice.deviceMsg.bigMode = 0x06;
            }
            fotileDevice.deviceMsg.bigState = 1;
            fotileDevice.deviceMsg.switchStatus = 1;
            fotileDevice.deviceMsg.bigwaterLevel = 0;
            fotileDevice.deviceMsg.waterTemp = 28;
            fotileDevice.deviceMsg.totalTime = (int) totalCleanTIme;
            fotileDevice.deviceMsg.StepNum = bean.getStepList().size();
            // The updated device is posted through Q8DishwasherCode as an event.
            Q8DishwasherCode.getInstance(null).postEvent(fotileDevice);
        }
    }


    /**
     * 当前设备是否离线
     */
    protected boolean showOffLineTips() {
        boolean isOffline = false;
        // Returns true and shows the offline toast when the device exists and its state is
        // anything other than -3; a null device counts as online.
        if (fotileDevice != null && fotileDevice.state != -3) {
            Toast.makeText(mContext, "设备已离线，无法进行操作", Toast.LENGTH_SHORT).show();
            isOffline = true;
        }
        return isOffline;
    }

    /**
     * 由于故障被锁定，不能进行操作
     */
    public boolean showProblemTips() {
        if (fotileDevice == null) {
            return false;
        }
        // Any nonzero problem number blocks the action.
        if (fotileDevice.deviceMsg.bigEquipmentProblemNum != 0) {
            Toast.makeText(mContext, "设备发生故障，暂不能进行该操作", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设备工作中不能操作
     */
    private boolean showDeviceWorkingTips() {
        if (fotileDevice == null) {
            return false;
        }
        // Blocks only when both the host-set status and the device-reported status differ from 8;
        // if either equals 8, the action goes ahead.
        if (isWorking != 8 && fotileDevice.deviceMsg.bigOutEquipmentStatus != 8) {
            Toast.makeText(mContext, "设备正在工作，无法操作", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * This value is passed to the detail screen as START_CLEAN and checked by
     * showDeviceWorkingTips.
     */
    public void setWorking(int working) {
        isWorking = working;
    }

    public CleaningCurveBean getCleaningCurveBean() {
        return cleaningCurveBean;
    }

    public boolean getCleanCurveFlag() {
        return cleanCurveflag;
    }

    public void setCleanCurveflag(boolean flag) {
        cleanCurveflag = flag;
    }

    /**
     * If a start-button fetch is still pending, startCleanflag is true, so the response takes the
     * start branch and resets cloudSave to 0.
     */
    public void setSelfChoose(int CurrentCleanID) {
        cloudSave = 1;
        getCleaningCuve(CurrentCleanID);
    }
}
