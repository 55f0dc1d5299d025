/*
 * Binds address records into a RecyclerView through CommonAdapter and reports the chosen one to
 * the static AddressSelectActivity.handler. convert fills the texts and sets the toggle from the
 * record's isChecked flag. It then wires the toggle and a tap on the address block so that
 * switching the toggle on sends one what-1 Message. The Message's Bundle carries the record's
 * name, phone, id, address, region names and list position.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressInfo;
import com.fq.android.fangtai.view.AddressSelectActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AddressSelectAdapter<T extends AddressInfo> extends CommonAdapter<T> {

    public AddressSelectAdapter(Context context, List<T> datas) {
        super(R.layout.item_address_select_list, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final T item, final int position) {
        LinearLayout layout = holder.getView(R.id.layout);
        final ToggleButton togglebutton = holder.getView(R.id.togglebutton);
        TextView name_textview = holder.getView(R.id.name_textview);
        LinearLayout address_layout = holder.getView(R.id.address_layout);
        TextView tel_textview = holder.getView(R.id.tel_textview);
        TextView address_textview = holder.getView(R.id.address_textview);

        name_textview.setText(item.getName());
        tel_textview.setText(item.getTel());
        address_textview.setText(item.getAddress());
        // Cleared before setChecked so that restoring a recycled holder's state cannot fire the
        // previous item's listener and send a stale selection.
        togglebutton.setOnCheckedChangeListener(null);
        if (item.isChecked()) {
            togglebutton.setChecked(true);
        } else {
            togglebutton.setChecked(false);
        }

        // Only turns the toggle on; if it is already on, CompoundButton sees no change and no
        // message is sent.
        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                VdsAgent.onClick(this, arg0);
                togglebutton.setChecked(true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Installed after the initial setChecked, so binding a row never sends a message.
        togglebutton.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Switching off sends nothing, so the handler hears only of selections; the
                // record's isChecked flag is not updated here.
                if (isChecked) {
                        Message message = new Message();
                        message.what = 1;
                        Bundle bdData = new Bundle();
                        bdData.putString("NAME", item.getName());
                        bdData.putString("PHONE", item.getTel());
                        bdData.putString("ID", item.getId());
                        bdData.putString("Address", item.getAddress());
                        // The position is the index captured when this row was bound.
                        bdData.putInt("Position", position);
                        bdData.putString("ProvinceName", item.getProvinceName());
                        bdData.putString("CityName", item.getCityName());
                        bdData.putString("AreaName", item.getAreaName());
                        message.setData(bdData);
                        AddressSelectActivity.handler.sendMessage(message);
                }
            }
        });
    }
}
