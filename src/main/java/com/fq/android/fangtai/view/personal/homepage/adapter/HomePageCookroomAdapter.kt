/*
 * Adapts cookroom DataItem entries into cards through MultipleRecyclerViewAdapter, registering one
 * view model at construction. That view model claims every item, supplies the
 * item_kitchen_strategy layout and builds a CookRoomViewHolder. Its bindData fills the title, the
 * rounded picture and an optional time label, then passes the time area and the picture to
 * setClickListener with the position and item.
 */
package com.fq.android.fangtai.view.personal.homepage.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.personal.homepage.bean.cookroom.DataItem

class HomePageCookroomAdapter (context: Context) : MultipleRecyclerViewAdapter<DataItem>(context) {

    init {
        addViewModel(CookRoomViewModel());
    }

    inner class CookRoomViewModel : ItemViewModel<DataItem>() {
        /**
         * Returning true for every item and position makes this sole view model handle all rows,
         * so the list has a single row type.
         */
        override fun checkItemViewType(item: DataItem?, position: Int): Boolean {
            return true
        }

        override fun getLayoutId(): Int {
            return R.layout.item_kitchen_strategy
        }

        /**
         * The !! operators throw NullPointerException if either argument arrives null.
         */
        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return CookRoomViewHolder(context!!, itemView!!)
        }

    }

    inner class CookRoomViewHolder(context: Context, itemView: View) : BaseViewHolder<DataItem>(context, itemView) {

        override fun bindData(item: DataItem, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            GlideUtils.loadRoundedPic(context, item.picture.path, itemView.findViewById<ImageView>(R.id.iv_background), R.drawable.placeholder_menu_middle_bg_icon, 8)

            // Both branches set visibility, so a holder bound again does not keep the state left
            // by an earlier item; a null or empty time hides the whole ll_wrap area.
            if (TextUtils.isEmpty(item.time)) {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_video_long).text = item.time
            }
            // The listener is attached to ll_wrap in both branches, even when that area is hidden.
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_wrap), this@CookRoomViewHolder, position, item)
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_background), this@CookRoomViewHolder, position, item)
        }
    }
}
