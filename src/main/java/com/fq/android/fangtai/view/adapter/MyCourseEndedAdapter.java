/*
 * Binds one finished course per row from R.layout.item_mycourse_end, with the same course details
 * as the ongoing list plus a toggle and an evaluate link. Every interaction becomes a message to
 * EndedFragment's static handler. Code 1 opens the link with Link_Url and Title, and code 2 opens
 * the evaluate URL with evaluate_url and Title. Codes 3 and 4 report the toggle turning on or off,
 * with the position in arg1 and the ID in the Bundle, and code 5 sends the address data. Each bind
 * restores the toggle from item.isChecked(), and this adapter never writes that flag back.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.adapter.model.MycourseModel;
import com.fq.android.fangtai.view.frgmt.EndedFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 已结束adapter
 */
public class MyCourseEndedAdapter<T extends MycourseModel> extends CommonAdapter<T> {

    private Context mcontext;

    /**
     * The context is saved in mcontext; the layout id and data go to CommonAdapter.
     */
    public MyCourseEndedAdapter(Context context, List<T> data) {
        super(R.layout.item_mycourse_end, data);
        this.mcontext = context;
    }

    /**
     * position is declared final so the toggle listener can capture it for arg1.
     */
    @Override
    public void convert(RecyclerViewHolder holder, final T item, final int position) {
        RelativeLayout link_layout = holder.getView(R.id.link_layout);
        ToggleButton togglebutton = holder.getView(R.id.togglebutton);
        ImageView imageView = holder.getView(R.id.imageview);
        ImageView address_imageview = holder.getView(R.id.address_imageview);
        TextView textview_name = holder.getView(R.id.textview);
        TextView textview_time = holder.getView(R.id.textview2);
        TextView textview_place = holder.getView(R.id.textview4);
        TextView textview_place2 = holder.getView(R.id.address_textview2);
        TextView textview_num = holder.getView(R.id.textview6);
        TextView textview_price = holder.getView(R.id.textview8);
        TextView evaluate_textview = holder.getView(R.id.textview10);
        String starttime = item.getStart_time();
        String starttime_time = item.getStart_time();
        String endtime = item.getEndTime();
        // TimeUtil builds the date parts from the string timestamps, and they are joined as time,
        // two spaces, weekday, start, " - ", end, for example "A  B C - D".
        String time = TimeUtil.stampToDate5(starttime);
        String start_time_date = TimeUtil.stampToDate9(starttime);
        String week_str = TimeUtil.getWeek(starttime);
        String end_time_date = TimeUtil.stampToDate9(endtime);
        ImageLoaderManager.getInstance().displayImage(item.getImg_url(),imageView);
        textview_name.setText(item.getName());
        textview_time.setText(time + "  " + week_str + " " + start_time_date + " - " + end_time_date);
        textview_place.setText(item.getDetailAddress());
        textview_place2.setText(item.getStoreAddress());
        textview_num.setText(item.getNumber());
        // Price shows with only a ￥ prefix, so 99 becomes ￥99.
        textview_price.setText("￥" + item.getPrice());
        // a recycled view still holds the previous item's listener
        togglebutton.setOnCheckedChangeListener(null);
        // The state is restored while no listener is attached, so binding sends nothing; setting
        // it after the new listener would post code 3 or 4 every time a row is shown.
        if(item.isChecked()){
            togglebutton.setChecked(true);
        }else{
            togglebutton.setChecked(false);
        }
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Checked posts code 3 and unchecked posts code 4; both carry the same arg1 and
                // ID, so the fragment tells them apart only by what.
                if(isChecked){
                    Message message = new Message();
                    message.what = 3;
                    // arg1 is the position captured at bind time, and it matches the data only
                    // until the list shifts without this row being rebound.
                    message.arg1 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",item.getId());
                    message.setData(bundle);
                    EndedFragment.mhandler.sendMessage(message);
                }else{
                    Message message = new Message();
                    message.what = 4;
                    message.arg1 = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",item.getId());
                    message.setData(bundle);
                    EndedFragment.mhandler.sendMessage(message);
                }
            }
        });
        link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("Link_Url", item.getLink_url());
                bundle.putString("Title", item.getName());
                message.setData(bundle);
                EndedFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        address_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                    Message message = new Message();
                    // Address taps use code 5 here, while the ongoing-course adapter uses 2 for
                    // the same Bundle; the codes belong to each fragment's own handler, so they
                    // need not match.
                    message.what = 5;
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", item.getId());
                    bundle.putString("LAT", item.getLat());
                    bundle.putString("LNG", item.getLng());
                    bundle.putString("NAME", item.getName());
                    message.setData(bundle);
                    EndedFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        evaluate_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message = new Message();
                // Code 2 stores its URL under evaluate_url rather than Link_Url, so the handler
                // must read a different key than it does for code 1.
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("evaluate_url", item.getEvaluate_url());
                bundle.putString("Title", item.getName());
                message.setData(bundle);
                EndedFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
