/*
 * Shows recipe list items in a RecyclerView. The constructor registers one DoyenRecipeModel, which
 * supplies the item_doyen_recipe layout and creates a DoyenRecipeViewHolder. Each time a row is
 * bound, bindData fills in the texts, loads the two images, shows or hides the video section and
 * attaches click listeners.
 */
package com.fq.android.fangtai.view.recipe.doyen.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.recipe.doyen.bean.ListItem

class DoyenRecipeAdapter(context: Context) : MultipleRecyclerViewAdapter<ListItem>(context) {

    init {
        // This is the only view model registered, and it accepts every item, so every row uses
        // item_doyen_recipe.
        addViewModel(DoyenRecipeModel())
    }


    inner class DoyenRecipeModel : ItemViewModel<ListItem>() {
        override fun getLayoutId(): Int = R.layout.item_doyen_recipe

        override fun getViewHolder(context: Context, itemView: View?): BaseViewHolder<*> {
            return DoyenRecipeViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: ListItem?, position: Int): Boolean {
            // Returning true matches every item at every position, including a null item.
            return true
        }
    }


    inner class DoyenRecipeViewHolder(context: Context, itemView: View?) : BaseViewHolder<ListItem>(context, itemView) {
        /**
         * Views are looked up by id on each bind, and each call sets every text, image, visibility
         * and listener again on the reused row.
         */
        override fun bindData(item: ListItem, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            // The Int counts are turned into strings because TextView.text takes a CharSequence.
            itemView.findViewById<TextView>(R.id.tv_browse_count).text = item.pageviews.toString()
            itemView.findViewById<TextView>(R.id.tv_nickname).text = item.userName
            itemView.findViewById<TextView>(R.id.tv_collection_content).text = item.collect_count.toString()


            GlideUtils.loadRoundedPic(context, item.image,itemView.findViewById(R.id.iv_recipe), R.drawable.placeholder_color_bg_r_six,  R.drawable.placeholder_color_bg_r_six, 12)
            GlideUtils.loadCircularPic(context, item.userImage,itemView.findViewById(R.id.iv_head),R.drawable.placeholder_header_bg_icon)


            // isNullOrEmpty covers both the empty default and a JSON null. For example, a
            // videoLong of "" hides ll_wrap, while "03:20" shows ll_wrap with that text.
            // Visibility is set in both branches because a reused row keeps its last state.
            if (item.videoLong.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_video).text = item.videoLong
            }

            // All three calls pass the same holder, position and item, so only the view argument
            // differs between them.
            setClickListener(itemView.findViewById(R.id.iv_recipe), this@DoyenRecipeViewHolder, position, item)
            setClickListener(itemView.findViewById(R.id.iv_head), this@DoyenRecipeViewHolder, position, item)
            setClickListener(itemView.findViewById(R.id.ll_wrap), this@DoyenRecipeViewHolder, position, item)
        }
    }

}
