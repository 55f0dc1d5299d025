/*
 * Shows a list of short video items, each as a rounded picture with a title and an optional
 * duration badge. The init block registers one view model with the base adapter. That view model
 * supplies the item layout and builds the view holder, and its type check accepts every item. The
 * holder fills the views in bindData. It then passes the badge and the picture to the adapter's
 * setClickListener, together with the row position and item.
 */
package com.fq.android.fangtai.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.VideoShortListItem
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter

class KitchenStrategyAdapter(context: Context) : MultipleRecyclerViewAdapter<VideoShortListItem>(context) {

    init {
        addViewModel(KitchenStrategyViewModel())
    }

    inner class KitchenStrategyViewHolder(context: Context, itemView: View) : BaseViewHolder<VideoShortListItem>(context, itemView) {


        override fun bindData(item: VideoShortListItem, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            // Loads the picture path into the background image with a corner value of 8 and shows
            // the placeholder drawable until the image is ready.
            GlideUtils.loadRoundedPic(context, item.picture.path, itemView.findViewById<ImageView>(R.id.iv_background), R.drawable.placeholder_menu_middle_bg_icon,8)
            val longTime = item.time
            // An empty or null time hides the whole badge container instead of showing a blank
            // label. Rows are recycled, so both branches must set visibility explicitly.
            if (TextUtils.isEmpty(longTime)) {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_video_long).text = longTime
            }

            // Both the badge and the picture are registered, so a tap on either reaches the
            // adapter's click handling with the same position and item.
            this@KitchenStrategyAdapter.setClickListener(itemView.findViewById(R.id.ll_wrap), this, position, item)
            this@KitchenStrategyAdapter.setClickListener(itemView.findViewById(R.id.iv_background), this, position, item)

        }
    }

    inner class KitchenStrategyViewModel : ItemViewModel<VideoShortListItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_kitchen_strategy
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // The !! assertions throw if the base adapter passes a null context or view.
            return KitchenStrategyViewHolder(context!!, itemView!!)
        }

        /**
         * Returning true for every item means this view model matches all items, whatever their
         * position.
         */
        override fun checkItemViewType(item: VideoShortListItem?, position: Int): Boolean {
            return true
        }
    }
}
