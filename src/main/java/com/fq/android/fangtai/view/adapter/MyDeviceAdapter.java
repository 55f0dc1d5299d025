/*
 * Binds each FotileDevice to a device card in a RecyclerView list and passes swipe progress to a
 * MyDeviceBgAdapter, which draws a power icon on a background layer. convert picks one of three
 * looks by device type: the 65281 special item, the 65282 experience item, or a real device. It
 * also wires touch, click and long-click handlers that capture the bound position. The touch
 * handler hands a working device to ItemStartDragListener; progress and the end of the gesture
 * then arrive through onItemMoved and onItemRestore. needClose carries state between those two
 * calls, so the restore listener fires only after a swipe has reached the full threshold.
 */
package com.fq.android.fangtai.view.adapter;

import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.listener.ItemMoveHelper;
import com.fq.android.fangtai.listener.ItemStartDragListener;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 我的设备的adapter
 */

public class MyDeviceAdapter extends CommonAdapter<FotileDevice> implements ItemMoveHelper {

    /**
     * Raw screen Y of the last ACTION_DOWN on any card. It is shared by all bound rows, so a MOVE
     * is measured against whichever row was pressed last.
     */
    private float downY = 0;
    /**
     * Set in onItemMoved once change reaches 1 and cleared in onItemRestore, so the restore
     * listener fires at most once per full swipe.
     */
    private boolean needClose = false;
    private ItemStartDragListener startDragListener;
    /**
     * Background list kept in step with this one: it is refreshed when the last row binds and
     * receives each swipe's progress.
     */
    private MyDeviceBgAdapter bgAdapter;

    public MyDeviceAdapter(List<FotileDevice> deviceBeanList, ItemStartDragListener startDragListener, MyDeviceBgAdapter bgAdapter) {
        super(R.layout.view_mydevice, deviceBeanList);
        this.startDragListener = startDragListener;
        this.bgAdapter = bgAdapter;
    }

    /**
     * Holders are recycled, so each branch resets the views an earlier binding may have changed
     * (gateway icon, working marker, background, corner radius). Without this, a reused card would
     * keep the previous device's look.
     */
    @Override
    public void convert(final RecyclerViewHolder holder, FotileDevice deviceBean,
                        final int position) {
        holder.setText(R.id.my_device_name, deviceBean.getName());
        final RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.my_device_iamge);
        roundedImageView.setImageResource(deviceBean.getListIcon());
        final ImageView isGateWatImg = (ImageView) holder.getView(R.id.my_device_isgateway);
        // Hidden first so a recycled card never keeps a gateway icon. The two special branches do
        // not touch it again, so they always show it hidden.
        isGateWatImg.setVisibility(View.GONE);
        final View layout = holder.getView(R.id.my_device_layout);
        if (deviceBean.fDevice.getDeviceType() == 65281) {
            //特殊项: 不显示名称、状态和背景
            holder.setText(R.id.my_device_name, "");
            holder.setText(R.id.my_device_state, "");
            holder.getView(R.id.my_device_working).setVisibility(View.GONE);
            holder.getView(R.id.my_device_bg).setBackgroundColor(Color.TRANSPARENT);
            roundedImageView.setCornerRadiusDimen(R.dimen.dp_8);
            roundedImageView.mutateBackground(true);
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (deviceBean.fDevice.getDeviceType() == 65282) {
            //体验设备项
            holder.getView(R.id.my_device_working).setVisibility(View.GONE);
            holder.getView(R.id.my_device_bg).setBackgroundResource(R.drawable.white_radius_bg);
            holder.setText(R.id.my_device_state, R.string.experience_device_tips);
            roundedImageView.setCornerRadiusDimen(R.dimen.dp_8);
            roundedImageView.mutateBackground(true);
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Order of precedence: virtual devices show the disabled text; otherwise state -3
            // shows the message id from deviceMsg; any other state shows the offline text. For
            // example, a real device with state -2 shows device_off_line.
            if (deviceBean.isVirtual()) {
                holder.setText(R.id.my_device_state, R.string.virtual_disable);
            } else if (deviceBean.state == -3) {
                holder.setText(R.id.my_device_state, holder.getContext().getResources().
                        getString(deviceBean.deviceMsg.getCurStateMsg()));
            } else {
                holder.setText(R.id.my_device_state, R.string.device_off_line);
            }

            // For a working type-4 device in state -3, the setting model replaces the state text
            // set above. Models other than 0, 1 and 2 keep that earlier text.
            if (deviceBean.fDevice.getDeviceType() == 4 &&
                    deviceBean.state == -3 && deviceBean.isWorking()) {
                //灯单独处理工作时显示的模式
                switch (deviceBean.getSettingModel()) {
                    case 0: {
                        holder.setText(R.id.my_device_state, R.string.manual);
                        break;
                    }
                    case 1: {
                        holder.setText(R.id.my_device_state, R.string.lampback_state_1);
                        break;
                    }
                    case 2: {
                        holder.setText(R.id.my_device_state, R.string.lampback_state_2);
                        break;
                    }
                }
            }
            roundedImageView.setImageResource(deviceBean.getListIcon());
            // Only real devices can show the working marker; both special branches hide it.
            holder.getView(R.id.my_device_working).setVisibility(deviceBean.isWorking() ? View.VISIBLE : View.GONE);
            holder.getView(R.id.my_device_bg).setBackgroundResource(R.drawable.white_radius_bg);
            // Undoes the 8dp corners and background mutation that a holder last used for a special
            // item would still carry.
            roundedImageView.setCornerRadius(0);
            roundedImageView.mutateBackground(false);
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The gateway icon depends on state: -3 shows the on icon, -2 the off icon, and any
            // other state (or a non-gateway device) hides it.
            if (deviceBean.isGateWayDevice && deviceBean.state == -3) {
                //表示为网关且在线,显示图标
                isGateWatImg.setVisibility(View.VISIBLE);
                isGateWatImg.setImageResource(R.mipmap.icon_wangguan_on);
            } else if (deviceBean.isGateWayDevice && deviceBean.state == -2) {
                //表示为网关且不在线,显示图标
                isGateWatImg.setVisibility(View.VISIBLE);
                isGateWatImg.setImageResource(R.mipmap.icon_wangguan_off);
            } else {
                isGateWatImg.setVisibility(View.GONE);
            }

        }

        // "More" is shown only for a non-virtual device with an xDevice whose product id
        // FotileDevices does not report as product-only. INVISIBLE rather than GONE keeps its
        // space in the card.
        if (!deviceBean.isVirtual() && deviceBean.xDevice != null && !FotileDevices.getInstance().isProductOnly(deviceBean.xDevice.getProductId())) {
            holder.getView(R.id.mydevice_more_device).setVisibility(View.VISIBLE); /*更多*/
        } else {
            holder.getView(R.id.mydevice_more_device).setVisibility(View.INVISIBLE);
        }

        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Special items and idle devices return false at once, so the touch goes on to the
                // click and long-click handlers and never starts a drag.
                if (getItem(position).fDevice.getDeviceType() == 65282 ||
                        getItem(position).fDevice.getDeviceType() == 65281
                        || !getItem(position).isWorking()) { //判断是否在能滑动状态下滑动
                    return false;
                }
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN: {
                        downY = event.getRawY();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        //只有纵向移动大于设置的距离 才是想要移动
                        if (Math.abs(event.getRawY() - downY) > 5f) {
                            startDragListener.onStartDrag(holder);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Forwards to the base adapter's item click listener with a null parent and the
                // position captured when the card was bound.
                if (getOnItemClickListener() != null) getOnItemClickListener().
                        onItemClick(null, view, position, getItemId(position));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getOnItemLongClickListener() != null) getOnItemLongClickListener().
                        onItemLongClick(null, v, position, getItemId(position));
                // Returns true even when no listener is set, so a long press is always consumed
                // and is not followed by a click.
                return true;
            }
        });

        // Redraws the background list once the last row has bound, so the background layer matches
        // this list after each full rebind.
        if (position == getItemCount() - 1) {
            bgAdapter.notifyDataSetChanged();//如果是最后一个就刷新背景
        }
    }

    @Override
    public void onItemClick(View view, int position, int layoutId) {
    }

    @Override
    public boolean onItemLongClick(View view, int position, int layoutId) {
        return false;
    }

    @Override
    public void onItemMoved(int position, float x) {
        // change is the offset as a fraction of AutoUtils.getPercentWidthSize(100). For example,
        // if that returns 200, x = -150 gives 0.75, and x = -240 gives 1.2, which sets needClose;
        // the background adapter clamps it to 1.
        float change = Math.abs(x) / AutoUtils.getPercentWidthSize(100);
        bgAdapter.onItemMoved(position, change);
        if (change >= 1 && !needClose) {
            needClose = true;
        }
    }

    @Override
    public void onItemRestore(int position) {
        // Special items never fire the restore listener, and needClose is left unchanged for them.
        if (getItem(position).fDevice.getDeviceType() == 65282 ||
                getItem(position).fDevice.getDeviceType() == 65281) { //判断是否在能滑动状态下滑动
            return;
        }
        FotileDevice bean = getItem(position);
        // The flag is cleared before the listener runs, so a second restore without a new full
        // swipe does nothing.
        if (bean != null && needClose) {
            needClose = false;
            if (onItemRestoreListener != null)
                onItemRestoreListener.onItemRestore(position, bean);
        }
    }

    private OnItemRestoreListener onItemRestoreListener;

    public void setOnItemRestoreListener(OnItemRestoreListener onItemRestoreListener) {
        this.onItemRestoreListener = onItemRestoreListener;
    }

    public interface OnItemRestoreListener {
        void onItemRestore(int position, FotileDevice bean);
    }

}
