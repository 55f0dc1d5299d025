/*
 * Binds a list of cleaning-curve profiles into RecyclerView rows, each showing a picture, a name,
 * a wash-type label and a thumb-up count. Each bind asks the server whether that curve is
 * collected and sets the collection icon from the reply. Tapping the icon or the collection text
 * repeats that query with collectClick set, and the reply then adds or removes the collection.
 * Tapping a row reports its position to the OnItemClickListener and then fetches the full curve,
 * which opens the detail screen. That screen gets the device MAC from the FotileDevice given to
 * setFotileDevice.
 */
package com.fq.android.fangtai.view.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveCollectBean;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveThumbUpBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.comment.CleanMarketListActivity;
import com.fq.android.fangtai.view.washcurve.OfficialWashCurveDetailActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * The adapter is the click listener of every row view it inflates, so onClick receives row views
 * whose tag holds the bound position.
 */
public class CleanMarketListAdapter extends RecyclerView.Adapter<CleanMarketListAdapter.CleanMarketViewHolder> implements View.OnClickListener {

    /**
     * 更多的清洗曲线列表
     */
    private List<CleanDataBean.CleaningCurveProfileListBean> mList;

    /**
     * Stays null until setFotileDevice is called; getCleaningCuve reads the MAC address from it.
     */
    private FotileDevice<Q8DishwasherMsg> fotileDevice;

    private Context mContext;

    private LayoutInflater inflater;

    private CleaningCurveBean cleaningCurveBean;

    private CleanMarketListActivity activity;

    private CleaningCurveCollectBean cleaningCurveCollectBean;

    /**
     * Overwritten on every bind, so it holds the id of the most recently bound row, not a selected
     * one.
     */
    private long cleaningCurveId = 0;

    private CleaningCurveThumbUpBean cleaningCurveThumbUpBean;

    private OnItemClickListener mOnItemClickListener = null;


    public void setFotileDevice(FotileDevice<Q8DishwasherMsg> fotileDevice){
        this.fotileDevice = fotileDevice;

    }

    /**
     * Replaces only the list reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setMyCleanList(List<CleanDataBean.CleaningCurveProfileListBean> mList){
        this.mList = mList;
    }

    public CleanMarketListAdapter(CleanMarketListActivity activity, Context context, List<CleanDataBean.CleaningCurveProfileListBean> mList) {
        this.activity = activity;
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public CleanMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_cleanmarket_list, parent, false);
        CleanMarketViewHolder holder = new CleanMarketViewHolder(view);
        // Row taps go to this adapter's onClick, which reads the position tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CleanMarketViewHolder holder, int position) {
        final CleanDataBean.CleaningCurveProfileListBean bean = mList.get(position);
        cleaningCurveId =  bean.getId();
        // The icon's tag is the curve id boxed as a Long; the collection reply compares against it
        // to tell whether the holder was rebound to another curve meanwhile.
        holder.img_collection.setTag(cleaningCurveId);
        // Runs on every bind with collectClick false, so scrolling a row back into view sends a
        // new query but never toggles anything.
        CleaningCurveIsCollect(cleaningCurveId, holder);
        holder.itemView.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(bean.getPictureURL()).placeholder(R.drawable.banner_zwt).centerCrop().into(holder.iv_image);
        holder.tv_title.setText(bean.getName());
        // A type outside 0 to 3 sets no text, so the label keeps whatever the recycled holder
        // showed for its previous curve.
        switch (bean.getType()) { //0果蔬 1碗碟 2 智能洗 3超声波洗
            case 0:
                holder.tv_wahsType.setText("/果蔬");
                break;
            case 1:
                holder.tv_wahsType.setText("/碗碟");
                break;
            case 2:
                holder.tv_wahsType.setText("/智能洗");
                break;
            case 3:
                holder.tv_wahsType.setText("/超声波洗");
                break;
        }
        // Appending "" turns the count into a String; setText with a bare int would treat it as a
        // resource id.
        holder.tv_cleancurve_thumbUpNumber.setText(bean.getThumbUpNumber() + "");
        holder.itemView.setTag(position);
        holder.img_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon re-queries this row's collection state first, and that reply adds or
                // removes the collection.
                collectClick = true;
                CleaningCurveIsCollect(bean.getId(), holder);

            }
        });

        // The collection text behaves exactly like the icon above it.
        holder.tv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectClick = true;
                CleaningCurveIsCollect(bean.getId(),holder);
            }
        });
    }

    /**
     * Asks the server whether the curve has a thumb-up, parses the reply and logs it; no view is
     * changed.
     */
    public void CleaningCurveIsLove(long id) {
        CoreHttpApi.IsThumbUp(String.valueOf(id), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseInfo) {
                super.onResponse(responseCode, responseInfo);
                cleaningCurveThumbUpBean = new Gson().fromJson(responseInfo, CleaningCurveThumbUpBean.class);
                if (cleaningCurveThumbUpBean != null) {
                    if (cleaningCurveThumbUpBean.getResult()) {

                    }
                }
                LogUtils.e("==== 返回的点赞 与否 " + responseInfo);
            }

            @Override
            public void onError(int responseCode, String errorInfo) {
                super.onError(responseCode, errorInfo);
                LogUtils.e("==== 返回的点赞 错误内容" + errorInfo);

            }
        });
    }

    /**
     * A one-shot flag: the next CleaningCurveIsCollect call copies it and then clears it. Only the
     * query started by a tap toggles the collection.
     */
    private boolean collectClick = false;

    /**
     * 收藏请求
     *
     * @param id
     * @param holder
     */
    private void CleaningCurveIsCollect(final long id, final CleanMarketViewHolder holder) {
        // The reply sets the icon to selected or unchecked while the holder still shows this
        // curve. When collectClick was set for this request, it also toggles the collection.
        final boolean click = collectClick;
        // Clearing it before the request keeps binds that happen while the reply is pending from
        // toggling. Example: a tap sets true, this call captures click=true and resets the flag,
        // and a bind right after captures false.
        collectClick = false;
        CoreHttpApi.IsCollect(String.valueOf(id), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseInfo) {
                super.onResponse(responseCode, responseInfo);
                cleaningCurveCollectBean = new Gson().fromJson(responseInfo, CleaningCurveCollectBean.class);
                // Long.equals compares against the boxed tag. If the holder now shows another
                // curve, the tag differs and the icon is left alone, but the toggle below still
                // uses this id.
                if (Long.valueOf(id).equals(holder.img_collection.getTag())) {
                    if (cleaningCurveCollectBean != null) {
                        if (cleaningCurveCollectBean.getResult()) {
                            holder.img_collection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collection_select));
                        }else {
                            holder.img_collection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collection_unchecked));
                        }
                    }else {
                        holder.img_collection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collection_unchecked));

                    }
                }
                // A collected curve is removed, otherwise it is added. Nothing is toggled when the
                // reply could not be parsed.
                if (click){
                    if (cleaningCurveCollectBean != null) {
                        if (cleaningCurveCollectBean.getResult()) {
                            RemoveCleaningCurveCollect(id, holder);
                        } else {
                            collectCleaningCurve(id, holder);
                        }
                    }
                }
                LogUtils.e("==== 返回的收藏 与否 " + responseInfo);
            }

            @Override
            public void onError(int responseCode, String errorInfo) {
                super.onError(responseCode, errorInfo);
                LogUtils.e("==== 返回的收藏 错误内容" + errorInfo);
            }
        });
    }


    @Override
    public int getItemCount() {
        // mList must be non-null here; an empty list shows no rows.
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The listener is called before the curve is fetched. With no listener set, a row tap
            // neither reports nor fetches anything.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
            CleanDataBean.CleaningCurveProfileListBean bean = mList.get((int) v.getTag());
            // With the flag false, the reply opens the detail screen instead of returning to the
            // previous page.
            startCleanflag = false;
            getCleaningCuve(bean.getId(), bean.getCollectNumber());
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 获取清洗曲线
     *
     * @param id
     * @param collectNumber
     */
    private void getCleaningCuve(long id, int collectNumber) {
        // An empty reply body is ignored; otherwise it is parsed into a CleaningCurveBean that is
        // passed on to the next screen.
        CoreHttpApi.getCleaningCurveDate(String.valueOf(id), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseInfo) {
                super.onResponse(responseCode, responseInfo);
                LogUtils.e("====getCleaningCurveDate 返回的内容" + responseInfo);
                if (!TextUtils.isEmpty(responseInfo)) {
                    CleaningCurveBean cleaningCurveBean = new Gson().fromJson(responseInfo, CleaningCurveBean.class);
                    if (startCleanflag) {
                        //启动清洗回到上一级页面
                        startCleanflag = false;
                        // The result is set on the activity passed to the constructor, but only
                        // when mContext is an Activity. CLEAN_CURVE_FLAG=true tells the caller to
                        // start washing.
                        if (Activity.class.isInstance(mContext)) {
                            Intent intent = new Intent();
                            intent.putExtra("CLEAN_CURVE_FLAG", true);//获取清洗曲线后，告诉主页面开始清洗
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    } else {
                        try {
                            Intent intent = new Intent(mContext, OfficialWashCurveDetailActivity.class);
                            // If no device was set, this throws NullPointerException, the catch
                            // below swallows it and no screen opens.
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            // Passes the raw isWorking code, which is 8 unless setWorking changed
                            // it.
                            intent.putExtra("START_CLEAN", isWorking);
                            intent.putExtra("CLEANING_CURVE_BEAN", cleaningCurveBean);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(int responseCode, String errorInfo) {
                super.onError(responseCode, errorInfo);
                LogUtils.e("====getCleaningCurveDate 返回的错误内容" + errorInfo);
            }
        });
    }

    /**
     * 离线提示
     */
    protected boolean showOffLineTips() {
        boolean show = false;
        // Returns true and shows the toast only when a device is set and its state is not -3.
        if (fotileDevice != null && fotileDevice.state != -3) {
            Toast.makeText(mContext, "设备已离线，无法进行操作", Toast.LENGTH_SHORT).show();
            show = true;
        }
        return show;
    }

    protected boolean showDeviceWorkingTips() {
        boolean show = false;
        // Returns true and shows the toast only when a device is set and isWorking is not 8.
        // Example: after setWorking(1) it toasts and returns true; with the default 8 it returns
        // false.
        if (fotileDevice != null && isWorking != 8) {
            Toast.makeText(mContext, "设备正在工作，无法操作", Toast.LENGTH_SHORT).show();
            show = true;
        }
        return show;
    }

    /**
     * Any server response counts as success. The reply body is not checked before the icon turns
     * selected and the success toast is shown.
     */
    private void collectCleaningCurve(final long id, final CleanMarketViewHolder holder) {
        CoreHttpApi.AddCleaningCurveDateCollect(String.valueOf(id), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseInfo) {
                super.onResponse(responseCode, responseInfo);
                holder.img_collection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collection_select));
                Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                LogUtils.e("==== 返回的收藏曲线 内容" + responseInfo);
            }

            @Override
            public void onError(int responseCode, String errorInfo) {
                super.onError(responseCode, errorInfo);
                LogUtils.e("==== 返回的收藏曲线 错误内容" + errorInfo);
                Toast.makeText(mContext, "收藏失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Any response sets the unchecked icon and shows the success toast; only onError reports
     * failure.
     */
    private void RemoveCleaningCurveCollect(long id, final CleanMarketViewHolder holder) {
        CoreHttpApi.RemoveCleaningCurveDateCollect(String.valueOf(id), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseInfo) {
                super.onResponse(responseCode, responseInfo);
                holder.img_collection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collection_unchecked));
                Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
                LogUtils.e("==== 返回的取消点赞 内容" + responseInfo);

            }

            @Override
            public void onError(int responseCode, String errorInfo) {
                super.onError(responseCode, errorInfo);
                Toast.makeText(mContext, "取消收藏失败", Toast.LENGTH_SHORT).show();
                LogUtils.e("==== 返回的取消点赞 错误内容" + errorInfo);

            }
        });
    }

    /**
     * Caches the row's child views once per inflated row. Bind uses only the picture, title, type
     * label, thumb-up count and the two collection views.
     */
    class CleanMarketViewHolder extends RecyclerView.ViewHolder {
        TextView tv_isNew;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_wahsType;
        TextView tv_collectionNum;
        TextView tv_beginWash;
        TextView tv_washcurve_eye;
        TextView tv_cleancurve_thumbUpNumber;
        TextView tv_collection;
        ImageView img_collection;
        RelativeLayout rel_image;

        CleanMarketViewHolder(View itemView) {
            super(itemView);
            tv_isNew = (TextView) itemView.findViewById(R.id.tv_isNew);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_wahsType = (TextView) itemView.findViewById(R.id.tv_wahsType);
            tv_collectionNum = (TextView) itemView.findViewById(R.id.tv_collectionNum);
            tv_beginWash = (TextView) itemView.findViewById(R.id.tv_beginWash);
            tv_washcurve_eye = (TextView) itemView.findViewById(R.id.txt_washcurve_eye);
            tv_cleancurve_thumbUpNumber = (TextView) itemView.findViewById(R.id.cleancurve_thumbUpNumber);
            tv_collection = (TextView) itemView.findViewById(R.id.tv_collection);
            img_collection = (ImageView) itemView.findViewById(R.id.img_collection);
            rel_image = (RelativeLayout) itemView.findViewById(R.id.rel_image);
        }

    }

    /**
     * No shown code sets this to true, so with the false reset in onClick a fetched curve opens
     * the detail screen.
     */
    private boolean startCleanflag = false;//开始清洗的标志位 ，true为直接启动清洗

    /**
     * 8 is the value that showDeviceWorkingTips treats as idle.
     */
    private int isWorking = 8;


    public void setWorking(int working) {
        this.isWorking = working;
    }
}
