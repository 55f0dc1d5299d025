/*
 * Lists address records in a BaseAdapter and turns taps on each row into either a launch of
 * EditAddressActivity or a Message sent to the static AddressManageActivity.handler. getView binds
 * one AddressInfo per row and installs new listeners on every bind, each capturing that record and
 * its position. The message codes are 1 for a delete tap, 2 when the toggle is switched on and 3
 * when it is switched off, each with the record id as obj. The toggle shows whether the record's
 * default flag equals EBL. The handler must be set before any tap, and setData swaps the whole
 * list and refreshes.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressInfo;
import com.fq.android.fangtai.impt.OnItemClickListener;
import com.fq.android.fangtai.view.AddressManageActivity;
import com.fq.android.fangtai.view.EditAddressActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AddressManageAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    /**
     * Backing list read by getCount and getItem; it must be non-null, and setData replaces the
     * reference rather than its contents.
     */
    private List<AddressInfo> mDatas;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public AddressManageAdapter(Context context, List<AddressInfo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    public List<AddressInfo> getmDatas() {
        return mDatas;
    }

    @Override
    public
    AddressInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final AddressInfo dataBean = getItem(position);
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item root's layout attributes have no parent to
            // be resolved against.
            convertView = mInflater.inflate(R.layout.item_address_list, null);
            holder.name_textview = (TextView) convertView
                    .findViewById(R.id.name_textview);
            holder.address_layout = (LinearLayout) convertView
                    .findViewById(R.id.address_layout);
            holder.tel_textview = (TextView) convertView
                    .findViewById(R.id.tel_textview);
            holder.address_textview = (TextView) convertView
                    .findViewById(R.id.address_textview);

            holder.delete_layout=(RelativeLayout)convertView.findViewById(R.id.delete_layout);
            holder.edit_layout=(RelativeLayout)convertView.findViewById(R.id.edit_layout);
             holder.togglebutton = (ToggleButton) convertView.findViewById(R.id.togglebutton);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null record leaves the row's texts and listeners as the recycled row last had them.
        if (dataBean != null) {
            holder.name_textview.setText(dataBean.getName());
            holder.tel_textview.setText(dataBean.getTel());
            holder.address_textview.setText(dataBean.getAddress());

            // Tapping the address block opens the editor with the same ten extras as the edit
            // button below. Both listeners are new objects on every bind and replace those left by
            // the row's previous record.
            holder.address_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View arg0) {
                    NBSEventTraceEngine.onClickEventEnter(arg0, this);
                    VdsAgent.onClick(this, arg0);
                    Intent dIntent = new Intent(mContext, EditAddressActivity.class);
                    dIntent.putExtra("NAME", dataBean.getName());
                    dIntent.putExtra("PHONE", dataBean.getTel());
                    dIntent.putExtra("ID", dataBean.getId());
                    dIntent.putExtra("provinceId", dataBean.getProvinceId());
                    dIntent.putExtra("cityId", dataBean.getCityId());
                    dIntent.putExtra("areaId", dataBean.getAreaId());
                    dIntent.putExtra("Status", dataBean.getIs_default());
                    dIntent.putExtra("Address", dataBean.getAddress());
                    dIntent.putExtra("detailAddress", dataBean.getDetailAddress());
                    dIntent.putExtra("postcode", dataBean.getPostcode());
                    // Started from mContext with no FLAG_ACTIVITY_NEW_TASK, so mContext must be an
                    // Activity for startActivity to succeed.
                    mContext.startActivity(dIntent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Registered before the setChecked calls at the end of this method, so those calls
            // fire it. The isPressed check stops these programmatic changes from sending a message
            // and lets only user taps through.
            holder.togglebutton.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    if (isChecked) {
                        if (buttonView.isPressed()) {
                            // what 2 is sent on switch-on and 3 on switch-off, each carrying the
                            // record id as obj.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = dataBean.getId();
                            AddressManageActivity.handler
                                    .sendMessage(message);

                        }
                    } else {
                        if (buttonView.isPressed()) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = dataBean.getId();
                            AddressManageActivity.handler
                                    .sendMessage(message);
                        }
                    }
                }
            });
            // 修改时跳转

            holder.edit_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Intent aIntent = new Intent(mContext, EditAddressActivity.class);
                    aIntent.putExtra("NAME", dataBean.getName());
                    aIntent.putExtra("PHONE", dataBean.getTel());
                    aIntent.putExtra("ID", dataBean.getId());
                    aIntent.putExtra("provinceId", dataBean.getProvinceId());
                    aIntent.putExtra("cityId", dataBean.getCityId());
                    aIntent.putExtra("areaId", dataBean.getAreaId());
                    aIntent.putExtra("Status", dataBean.getIs_default());
                    aIntent.putExtra("Address", dataBean.getAddress());
                    aIntent.putExtra("detailAddress", dataBean.getDetailAddress());
                    aIntent.putExtra("postcode", dataBean.getPostcode());
                    mContext.startActivity(aIntent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = dataBean.getId();
                    // Only the delete message carries the row position, in arg1, next to the id in
                    // obj.
                    message.arg1 = position;
                    AddressManageActivity.handler
                            .sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // getIs_default must be non-null here. Any value other than exactly EBL, including a
            // different letter case, shows the toggle off.
            if ((dataBean.getIs_default())
                    .equals("EBL")) {
                holder.togglebutton.setChecked(true);
            } else {
                holder.togglebutton.setChecked(false);
            }

        }
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in a new list and triggers a full rebind. The caller keeps the list, so later edits to
     * it also appear after the next notify.
     */
    public void setData(List<AddressInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }


    /**
     * Caches the seven child views of one row, so rebinding only sets texts, listeners and the
     * toggle.
     */
    private class ViewHolder {
        public TextView name_textview;
        public LinearLayout address_layout;
        public TextView tel_textview;
        public TextView address_textview;
        public RelativeLayout delete_layout;
        public ToggleButton togglebutton;
        public RelativeLayout edit_layout;

    }


}
