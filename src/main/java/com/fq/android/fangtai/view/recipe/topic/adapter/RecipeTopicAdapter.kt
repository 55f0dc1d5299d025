/*
 * Shows a topic page as a list with one header row (a title and an HTML description) followed by
 * recipe rows. Each recipe row shows view count, collection count, name, an optional video length
 * and a rounded picture. Every item is wrapped with a type tag. The two view models registered at
 * construction compare that tag with TYPE_TOP or TYPE_CONTENT to pick the row's layout and holder.
 * Taps on the picture and on the video badge go to the base holder's click handling, along with
 * the row's position and item.
 */
package com.fq.android.fangtai.view.recipe.topic.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.recipe.topic.bean.RecipeTopicItem
import com.fq.android.fangtai.view.recipe.topic.bean.RecipeTopicTopBean

class RecipeTopicAdapter(context: Context) : MultipleRecyclerViewAdapter<BaseDateForAdapter<*>>(context) {
    companion object {
        /**
         * Callers must set these tags on each wrapped item. They are readable anywhere but can
         * only be reassigned here, and a row tagged with any other value matches neither view
         * model.
         */
        var TYPE_TOP = 1
            private set
        var TYPE_CONTENT = 2
            private set
    }

    /**
     * Registers the header and recipe models, whose checkItemViewType tests decide which layout
     * each row gets.
     */
    init {
        addViewModel(TopViewModel())
        addViewModel(TopicViewModel())
    }

    inner class TopViewModel : ItemViewModel<BaseDateForAdapter<RecipeTopicTopBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_topic_top
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return TopViewHolder(context, itemView)
        }

        /**
         * A null item or any other tag is rejected, so only rows tagged TYPE_TOP use the header
         * layout.
         */
        override fun checkItemViewType(item: BaseDateForAdapter<RecipeTopicTopBean>?, position: Int): Boolean {
            return item != null && item.type == TYPE_TOP
        }
    }

    inner class TopViewHolder(context: Context?, view: View?) : BaseViewHolder<BaseDateForAdapter<RecipeTopicTopBean>>(context, view) {

        override fun bindData(item: BaseDateForAdapter<RecipeTopicTopBean>?, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item!!.data.title
            // The description is parsed as HTML, so any tags in desc render as styling rather than
            // as literal text.
            itemView.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(item.data.desc)
        }
    }

    inner class TopicViewModel : ItemViewModel<BaseDateForAdapter<RecipeTopicItem>>() {
        override fun getLayoutId(): Int {
            return R.layout.item_recipe_topic_content
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return TopicViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipeTopicItem>?, position: Int): Boolean {
            return item != null && item.type == TYPE_CONTENT
        }

    }

    inner class TopicViewHolder(context: Context?, view: View?) : BaseViewHolder<BaseDateForAdapter<RecipeTopicItem>>(context, view) {

        override fun bindData(item: BaseDateForAdapter<RecipeTopicItem>, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_browse_count).text = item.data.pageviews.toString()
            itemView.findViewById<TextView>(R.id.tv_collection_content).text = item.data.collectCount.toString()
            itemView.findViewById<TextView>(R.id.tv_name).text = item.data.name
            // A null, empty or "00:00" length means there is no video, so the badge wrapper is
            // hidden. Both branches set visibility because a recycled holder would otherwise keep
            // the previous row's state.
            if (item.data.videoLong == null || item.data.videoLong == "00:00" || item.data.videoLong == "") {
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_video).text = item.data.videoLong
                itemView.findViewById<LinearLayout>(R.id.ll_wrap).visibility = View.VISIBLE
            }
            // Passes the placeholder drawable and a corner radius of 8 to GlideUtils.
            GlideUtils.loadRoundedPic(getContext(), item.data.picture, itemView.findViewById<ImageView>(R.id.iv_repice), R.drawable.placeholder_menu_small_bg_icon, 8)
            // The picture and the video badge both forward taps with this row's position and item,
            // but a badge set to GONE receives no taps.
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_repice), this@TopicViewHolder, position, item)
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_wrap), this@TopicViewHolder, position, item)
        }
    }
}
