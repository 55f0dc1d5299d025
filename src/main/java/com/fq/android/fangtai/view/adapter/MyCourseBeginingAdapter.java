/*
 * Binds one ongoing course per row from R.layout.item_mycourse_begin: cover image, name, a
 * combined date and time line, two address lines, count, price and three reminder lines. Two taps
 * are forwarded to BeginingFragment's static handler as messages carrying a Bundle. The row's link
 * area sends code 1 with Link_Url and Title, and the address icon sends code 2 with ID, LAT, LNG
 * and NAME. Bundle keys are plain strings, so the fragment must read them back with exactly the
 * same spelling.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.adapter.model.MycourseModel;
import com.fq.android.fangtai.view.frgmt.BeginingFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 开课中adapter
 */
public class MyCourseBeginingAdapter<T extends MycourseModel> extends CommonAdapter<T> {

    /**
     * Only the layout id and data reach CommonAdapter; the context is not stored.
     */
    public MyCourseBeginingAdapter(Context context, List<T> data) {
        super(R.layout.item_mycourse_begin, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        RelativeLayout link_layout = holder.getView(R.id.link_layout);
        ImageView imageView = holder.getView(R.id.imageview);
        ImageView address_imageview = holder.getView(R.id.address_imageview);
        TextView textview_name = holder.getView(R.id.textview);
        TextView textview_time = holder.getView(R.id.textview2);
        TextView textview_place = holder.getView(R.id.textview4);
        TextView textview_place2 = holder.getView(R.id.address_textview2);
        TextView textview_num = holder.getView(R.id.textview6);
        TextView textview_price = holder.getView(R.id.textview8);
        TextView reming_textview1 = holder.getView(R.id.reming_textview1);
        TextView reming_textview2 = holder.getView(R.id.reming_textview2);
        TextView reming_textview3 = holder.getView(R.id.reming_textview3);
        String starttime = item.getStart_time();
        String starttime_time = item.getStart_time();
        String endtime = item.getEndTime();
        // TimeUtil derives all four date parts from string timestamps; the start stamp feeds three
        // of them and the end stamp one.
        String time = TimeUtil.stampToDate5(starttime);
        String start_time_date = TimeUtil.stampToDate9(starttime);
        String week_str = TimeUtil.getWeek(starttime);
        String end_time_date = TimeUtil.stampToDate9(endtime);
        ImageLoaderManager.getInstance().displayImage(item.getImg_url(),imageView);
        textview_name.setText(item.getName());
        // Parts are joined as time, two spaces, weekday, one space, start, " - ", end, so parts A,
        // B, C and D show as "A  B C - D".
        textview_time.setText(time + "  " + week_str + " " + start_time_date + " - " + end_time_date);
        textview_place.setText(item.getDetailAddress());
        textview_place2.setText(item.getStoreAddress());
        textview_num.setText(item.getNumber());
        // Price only gets a ￥ prefix, so a price string of 99 shows as ￥99 with no other
        // formatting.
        textview_price.setText("￥" + item.getPrice());
        // Each reminder reads 开课前n天; a remind value of 3 gives 开课前3天.
        reming_textview1.setText("开课前" + item.getRemindTime1() + "天");
        reming_textview2.setText("开课前" + item.getRemindTime2() + "天");
        reming_textview3.setText("开课前" + item.getRemindTime3() + "天");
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
                // Values travel in the message's data Bundle rather than in obj, so the handler
                // reads them through getData().
                message.setData(bundle);
                BeginingFragment.mhandler.sendMessage(message);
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
                message.what = 2;
                Bundle bundle = new Bundle();
                // Coordinates are passed as the model's strings unchanged; any conversion to
                // numbers is left to the receiving handler.
                bundle.putString("ID", item.getId());
                bundle.putString("LAT", item.getLat());
                bundle.putString("LNG", item.getLng());
                bundle.putString("NAME", item.getName());
                message.setData(bundle);
                BeginingFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
