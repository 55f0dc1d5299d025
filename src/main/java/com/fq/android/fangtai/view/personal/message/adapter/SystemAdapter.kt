/*
 * Lists system messages with a single view model that accepts every item, so every row uses one
 * layout and one holder. Binding fills in the title, content and formatted time, restores the
 * checkbox state, switches manage-mode visibility and margins, then colors the row by read status.
 * Each property is set on every bind because holders are recycled. The checkbox and content block
 * are registered with the base click mechanism together with the row's position and item.
 */
package com.fq.android.fangtai.view.personal.message.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.personal.message.bean.SystemMessageBean

import java.text.SimpleDateFormat
import java.util.Date

class SystemAdapter(context: Context) : MultipleRecyclerViewAdapter<SystemMessageBean.ListBean>(context) {
    init {
        addViewModel(SystemViewModel())
    }

    private inner class SystemViewModel : ItemViewModel<SystemMessageBean.ListBean>() {
        override fun getLayoutId(): Int {
            return R.layout.item_system_message
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // Forced non-null arguments mean a null from the base class throws
            // NullPointerException.
            return SystemViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: SystemMessageBean.ListBean?, position: Int): Boolean {
            return true
        }

    }

    private inner class SystemViewHolder(context: Context, itemView: View) : BaseViewHolder<SystemMessageBean.ListBean>(context, itemView) {
        override fun bindData(item: SystemMessageBean.ListBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.descpt
            itemView.findViewById<TextView>(R.id.tv_content).text = item.content
            itemView.findViewById<TextView>(R.id.tv_time).text = getTime(item.createat)
            // The checked state is taken from the item on every bind, so a recycled row never
            // shows the previous item's selection.
            itemView.findViewById<CheckBox>(R.id.cb_item).isChecked = item.isChecked
            val rlContent = itemView.findViewById<RelativeLayout>(R.id.rl_content)
            // The cast requires rl_content to sit in a LinearLayout; any other parent makes it
            // throw ClassCastException.
            val lp = rlContent.layoutParams as LinearLayout.LayoutParams

            // In manage mode the checkbox shows and the left margin drops from 30dp to 0. The top
            // margin stays 21dp and the right margin 30dp in both modes.
            if (item.isManage) {//是否为管理状态
                itemView.findViewById<CheckBox>(R.id.cb_item).visibility = View.VISIBLE
                lp.setMargins(0, UIUtils.dip2px(context, 21f), UIUtils.dip2px(context, 30f), 0)
            } else {
                itemView.findViewById<CheckBox>(R.id.cb_item).visibility = View.GONE
                lp.setMargins(UIUtils.dip2px(context, 30f), UIUtils.dip2px(context, 21f), UIUtils.dip2px(context, 30f), 0)
            }

            setMessageByState(item.status)
            setClickListener(itemView.findViewById<CheckBox>(R.id.cb_item),this,position,item)
            setClickListener(itemView.findViewById<RelativeLayout>(R.id.rl_content),this,position,item)
        }

        /**
         * Treats the value as epoch milliseconds and formats it in the device's default time zone.
         * For example, 0 gives 1970/01/01 00:00:00 when that zone is UTC.
         */
        private fun getTime(time: Long): String {
            val date = Date(time)
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val str = simpleDateFormat.format(date)
            return str
        }

        /**
         * 设置消息的几种状态
         */
        private fun setMessageByState(status: String) {
            // Only the exact value "UNR" gets the unread colors with the reminder visible. Every
            // other status gets the muted colors and hides the reminder.
            if (status == "UNR") {
                itemView.findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#1f1f1f"))
                itemView.findViewById<TextView>(R.id.tv_remind).setTextColor(Color.parseColor("#fa4936"))
                itemView.findViewById<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#1f1f1f"))
                itemView.findViewById<TextView>(R.id.tv_remind).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#d6d6d6"))
                // The reminder's color is left unchanged here because the view is hidden.
                itemView.findViewById<TextView>(R.id.tv_remind).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_content).setTextColor(Color.parseColor("#d6d6d6"))
            }
        }
    }
}
