/*
 * Binds a list of offline course entries to list rows, each showing date, time, cover image,
 * title, head count, tag and a price button. Callers replace the whole data set through addList,
 * and getView looks rows up by position in that list. Tapping the cover opens the course detail
 * screen. Tapping the price opens an order screen when the stored login flag is true, and the
 * login screen otherwise. The context given to the constructor must be an Activity, because
 * getView casts it to run image loading.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.CourseDetailWebActivity;
import com.fq.android.fangtai.LandActivity;
import com.fq.android.fangtai.NewOrderActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.fangtai.entity.OfflineClassInfo2;

import java.text.DecimalFormat;
import java.util.LinkedList;

public class PushCourseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Created in the constructor and owned by the adapter. addList copies elements into it rather
     * than keeping the caller's list, so later changes to that list do not reach the rows until
     * addList is called again.
     */
    private LinkedList<OfflineClassInfo2> infos;
    public void addList(LinkedList<OfflineClassInfo2> infos){
        // Clearing first makes addList a replacement, not an append: calling it with two entries
        // after five leaves exactly two rows.
        this.infos.clear();
        this.infos.addAll(infos);
        Log.i("push course infos",infos.size()+"");
        notifyDataSetChanged();
    }

    public PushCourseAdapter(Context context){
        mContext = context;
        infos = new LinkedList<OfflineClassInfo2>();
    }

    @Override
    public int getCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public OfflineClassInfo2 getItem(int position){
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled by checking the tag for a ViewHolder, so only a freshly inflated row
        // pays for the findViewById lookups. The fields below are rewritten on each call, so a
        // recycled row shows the new position's text.
        ViewHolder vHolder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_course_choice, null);
            vHolder = new ViewHolder();
            vHolder.mCoursePic = (ImageView)convertView.findViewById(R.id.img_item_push_course);
            vHolder.mTextDate = (TextView)convertView.findViewById(R.id.tv_item_push_course_date);
            vHolder.mTextMonth = (TextView)convertView.findViewById(R.id.tv_item_push_course_month);
            vHolder.mTextTime = (TextView)convertView.findViewById(R.id.tv_item_push_course_time);
            vHolder.mTextTitle = (TextView)convertView.findViewById(R.id.tv_item_push_course_name);
            vHolder.mTextNum = (TextView)convertView.findViewById(R.id.tv_item_push_course_person_num);
            vHolder.mTextTyle = (TextView)convertView.findViewById(R.id.tv_item_push_course_type);
            vHolder.mTextPrice = (TextView)convertView.findViewById(R.id.tv_item_push_course_price);
            convertView.setTag(vHolder);
        }

        vHolder.mTextDate.setText(getItem(position).getDay());
        vHolder.mTextMonth.setText(getItem(position).getMonth());
        vHolder.mTextTime.setText(getItem(position).getTime());

        final ViewHolder holder = vHolder;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageManager.getInstance().displayImage(holder.mCoursePic,getItem(position).getPhoto(), R.drawable.default1);
            }
        });

        vHolder.mTextTitle.setText(getItem(position).getTittle());
        vHolder.mTextNum.setText(getItem(position).getTotalnum()+"人");
        vHolder.mTextTyle.setText(getItem(position).getTag());

        // The pattern keeps exactly two decimals and at least one integer digit: a fee of 12.5
        // shows as "￥12.50", and 0 shows as "￥0.00".
        DecimalFormat df2  = new DecimalFormat("#####0.00");
        vHolder.mTextPrice.setText("￥"+df2.format(getItem(position).getFee()));

        // The button is live only when at least one enrolment is reported and the buy flag is
        // anything but "0". For example, enrollNum 3 with isBuy "1" is enabled, while enrollNum 0
        // or isBuy "0" gets the sold-off look. getIsBuy must not return null here.
        if(getItem(position).getEnrollNum() >= 1 && !getItem(position).getIsBuy().equals("0")){
            vHolder.mTextPrice.setEnabled(true);
            vHolder.mTextPrice.setVisibility(View.VISIBLE);
            vHolder.mTextPrice.setBackgroundResource(R.drawable.selector_btn_price_bg);
        }else{
            // This branch does not touch visibility, so the price view keeps whatever visibility
            // it already had.
            vHolder.mTextPrice.setEnabled(false);
            vHolder.mTextPrice.setBackgroundResource(R.drawable.bg_course_soldoff);
        }

        vHolder.mCoursePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailWebActivity.class);
                // Passes both the id and the whole entry object, so the detail screen receives
                // both as extras.
                intent.putExtra("COURSE_ID",getItem(position).getId());
                intent.putExtra("COURSE_INFO", getItem(position));
                mContext.startActivity(intent);
            }
        });
        // The listener is attached in both states, but a disabled view does not deliver clicks, so
        // sold-off rows never reach this code.
        vHolder.mTextPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the "islogin" preference at tap time with a default of false, so a user
                // with no stored flag is sent to the login screen.
                if(PrefsUtil.getBooleanPreference(mContext, "islogin",false)){
                    Intent intent = new Intent(mContext, NewOrderActivity.class);
                    intent.putExtra("COURSE_ID",getItem(position).getId());
                    intent.putExtra("COURSE_INFO", getItem(position));
                    mContext.startActivity(intent);
                }else{
                    mContext.startActivity(new Intent(mContext,LandActivity.class));
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views once per inflated row and is kept as that row's tag.
     */
    class ViewHolder{

        public ImageView mCoursePic;
        public TextView mTextDate;
        public TextView mTextMonth;
        public TextView mTextTime;
        public TextView mTextTitle;
        public TextView mTextNum;
        public TextView mTextTyle;
        public TextView mTextPrice;

    }
}
