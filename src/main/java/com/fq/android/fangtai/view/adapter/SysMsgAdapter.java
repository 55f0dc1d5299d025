/*
 * Binds system messages into a list view, one row each, showing the description, the content, the
 * modification time formatted as yyyy-MM-dd HH:mm, and a tick icon that mirrors the bean's
 * selected flag. Tapping the icon flips the flag stored on the data bean itself, redraws the icon,
 * and reports the new state and the row position to the listener given to
 * setOnCheckChangeListener. That listener has to be set before any icon is tapped. Because
 * selection lives on the beans, it survives view recycling and any refresh that reuses the same
 * bean objects.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SysMessageModel;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.impt.OnItemClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class SysMsgAdapter extends BaseAdapter{

       private LayoutInflater mInflater;
       /**
        * getCount and getItem read this list directly, so it must not be null; setData swaps the
        * whole reference.
        */
       private List<SysMessageModel.DataBean> mDatas;
       private Context mContext;
       private OnItemClickListener mOnItemClickListener;
       private MSGSlctIntfc msgSlctIntfc;
       private List<SysMessageModel.DataBean> selectList= new ArrayList<SysMessageModel.DataBean>();
       /**
        * The caller's list is kept as a reference, not copied, so later edits to it show once
        * notifyDataSetChanged runs.
        */
       public SysMsgAdapter(Context mContext, List<SysMessageModel.DataBean> mDatas) {
           this.mContext = mContext;
           this.mDatas = mDatas;
           this.mInflater = LayoutInflater.from(mContext);
       }

       @Override
       public int getCount() {
           return mDatas.size();
       }

       @Override
       public SysMessageModel.DataBean getItem(int position) {
           return mDatas.get(position);
       }

       @Override
       public long getItemId(int position) {
           // The row id is just the position, so ids shift whenever items are inserted or removed.
           return position;
       }

       @Override
       public View getView(final int position, View convertView, ViewGroup parent) {
           ViewHolder holder;
        final SysMessageModel.DataBean dataBean = getItem(position);
           // Child views are looked up only when a row is first inflated; a recycled row gets back
           // the holder stored in its tag.
           if (convertView == null) {
               holder = new ViewHolder();
               convertView = mInflater.inflate(R.layout.item_sys_msg, null);
               holder.msg_title = (TextView) convertView
                       .findViewById(R.id.msg_title);
               holder.msg_modify_date = (TextView) convertView
                       .findViewById(R.id.msg_modify_date);
               holder.msg_modify_content = (TextView) convertView.findViewById(R.id.msg_modify_content);
               holder.msg_select_cb = (ImageView) convertView.findViewById(R.id.msg_select_cb);
               convertView.setTag(holder);
           } else {
               holder = (ViewHolder) convertView.getTag();
           }

           // A null entry skips binding entirely, so a recycled row keeps its earlier text, icon
           // and click handler.
           if (dataBean != null) {
           holder.msg_title.setText(dataBean.getDescpt());
           holder.msg_modify_content.setText(dataBean.getContent());
               holder.msg_modify_date.setText(TimeHelper.getDateStringString(dataBean.getModifyat(), "yyyy-MM-dd HH:mm"));
               // The icon is set in both branches because a recycled view may still show the other
               // state.
               if (dataBean.isSelected()) {
                   holder.msg_select_cb.setImageResource(R.drawable.icon_comment_selected);
               } else {
                   holder.msg_select_cb.setImageResource(R.drawable.icon_comment);
               }

               // A final copy lets the anonymous listener reach this row's icon.
               final ViewHolder holder1=holder;
               // Each bind attaches a new listener that replaces the one from the view's previous
               // position, so a click always acts on the bean and position bound here.
               holder.msg_select_cb.setOnClickListener(new View.OnClickListener() {
                   @Override
                   @Instrumented
                   public void onClick(View view) {
                       // The tracing enter and exit calls wrap the handler body as a pair.
                       NBSEventTraceEngine.onClickEventEnter(view, this);
                       VdsAgent.onClick(this, view);
                       // The flag is flipped first and the icon is redrawn from the new value. For
                       // example, an unselected bean becomes selected, shows
                       // icon_comment_selected, and the listener receives (true, position).
                       dataBean.setIsSelected(!dataBean.isSelected());
                       if (dataBean.isSelected()) {
                           holder1.msg_select_cb.setImageResource(R.drawable.icon_comment_selected);
                       } else {
                           holder1.msg_select_cb.setImageResource(R.drawable.icon_comment);
                       }

                       msgSlctIntfc.selectIndex(dataBean.isSelected(),position);
                       NBSEventTraceEngine.onClickEventExit();
                   }
               });
       }

           return convertView;
       }

       public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
           mOnItemClickListener = onItemClickListener;
       }
        public void setOnCheckChangeListener(MSGSlctIntfc listener) {
           msgSlctIntfc=listener;
       }

    /**
     * Replaces the list reference and asks the view to rebind every visible row.
     */
    public  void setData(List<SysMessageModel.DataBean> datas){
           mDatas=datas;
           notifyDataSetChanged();
    }

   private class ViewHolder {
       public TextView msg_title;
       public TextView msg_modify_date;
       public TextView msg_modify_content;
       public ImageView msg_select_cb;
   }

}
