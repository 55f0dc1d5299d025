/*
 * Shows praise notifications with a single view model that accepts every item, so every row uses
 * one layout and one holder. On each bind the holder switches between manage mode and normal mode,
 * hides the divider on the first row, and fills in the liker's avatar, nickname and time. It also
 * builds a partly colored line naming the parent comment's author and title, then registers three
 * views with the base click mechanism.
 */
package com.fq.android.fangtai.view.personal.message.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.helper.TimeHelper
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.utils.SpannableUtils
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.personal.message.bean.DataItem

class PraiseAdapter(context: Context) : MultipleRecyclerViewAdapter<DataItem>(context) {
    init {
        addViewModel(PraiseViewModel())
    }

    /**
     * Because checkItemViewType always returns true, this model claims every item regardless of
     * position.
     */
    private inner class PraiseViewModel : ItemViewModel<DataItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_message_parise
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // Both arguments are forced non-null, so a null from the base class throws
            // NullPointerException here.
            return PraiseViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: DataItem?, position: Int): Boolean {
            return true
        }

    }

    private inner class PraiseViewHolder(context: Context, itemView: View) : BaseViewHolder<DataItem>(context, itemView) {
        override fun bindData(item: DataItem, position: Int) {
            val linearLayout = itemView.findViewById<LinearLayout>(R.id.ll_content)
            val lp = linearLayout.layoutParams as LinearLayout.LayoutParams
            // Both branches set visibility and all four margins because a recycled holder keeps
            // what the previous item left. In manage mode the left margin drops from 30dp to 0 so
            // the content sits beside the checkbox.
            if (item.manage) {//是否为管理状态
                itemView.findViewById<CheckBox>(R.id.cb_item).visibility = View.VISIBLE
                lp.setMargins(0, UIUtils.dip2px(context, 21f), UIUtils.dip2px(context, 30f), 0)
            } else {
                itemView.findViewById<CheckBox>(R.id.cb_item).visibility = View.GONE
                lp.setMargins(UIUtils.dip2px(context, 30f), UIUtils.dip2px(context, 21f), UIUtils.dip2px(context, 30f), 0)
            }

            // Only the first row loses its divider line.
            if (position === 0) {
                itemView.findViewById<View>(R.id.view_line).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tv_title).text = "点赞了你的" + item.commentType
            GlideUtils.loadCircularPic(context, item.userInfomation.titlePicture, itemView.findViewById(R.id.iv_head), 0)
            itemView.findViewById<TextView>(R.id.tv_nickname).text = item.userInfomation.nickName
            itemView.findViewById<TextView>(R.id.tv_time).text = TimeHelper.getDateStringString(item.createat, "yyyy/MM/dd HH:mm:ss")
            val parentTitle = "@" + item.parentComment.userInfomation.nickName + "发表于：【" + item.parentComment.title + "】"
            // The colored range starts where the separator literal begins and is four characters
            // long. For nickname "Ann" the separator starts at index 4, so characters 4 to 8 are
            // colored.
            itemView.findViewById<TextView>(R.id.tv_parent_title).text = SpannableUtils.changeStringColor(parentTitle, parentTitle.indexOf("发表于：【"), parentTitle.indexOf("发表于：【") + 4, Color.parseColor("#1f1f1f"))
            itemView.findViewById<TextView>(R.id.tv_parent_content).text = item.parentComment.content
            itemView.findViewById<CheckBox>(R.id.cb_item).isChecked = item.isCheck

            // The checkbox, content block and avatar are each registered with this holder, its
            // position and its item.
            setClickListener(itemView.findViewById<CheckBox>(R.id.cb_item), this, position, item)
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_content), this, position, item)
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_head), this, position, item)
        }
    }
}
