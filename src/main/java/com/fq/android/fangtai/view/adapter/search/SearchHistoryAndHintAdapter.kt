/*
 * Lists strings as either search history or search hints, using one layout and one view holder for
 * both modes. The adapter-wide type field selects the mode, and bindData reads it on each bind to
 * choose the icon and whether to show the delete button. Because the mode is read only at bind
 * time, changing type affects rows only as they are bound again. Taps on the row content and on
 * the delete button both go to the adapter's setClickListener with the row's position and string.
 */
package com.fq.android.fangtai.view.adapter.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter

class SearchHistoryAndHintAdapter(context: Context) : MultipleRecyclerViewAdapter<String>(context) {

    init {
        addViewModel(HintViewModel())
    }

    inner class HintViewHolder(context: Context, itemView: View) : BaseViewHolder<String>(context, itemView) {

        /**
         * Reads the adapter's current mode on each access instead of storing its own copy.
         */
        val type: Int
            get() = this@SearchHistoryAndHintAdapter.type

        override fun bindData(item: String?, position: Int) {
            // History rows get the history icon and a visible delete button. Any other value,
            // including TYPE_HINT, gets the hint icon with the delete button hidden.
            if (this@SearchHistoryAndHintAdapter.type == TYPE_HISTORY) {
                itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.search_history_icon)
                itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.search_img_new)
                itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tv_content).text = item
            this@SearchHistoryAndHintAdapter.setClickListener(itemView.findViewById(R.id.rl_content), this, position, item)
            // The delete button is registered in both modes, but it is GONE for hints.
            this@SearchHistoryAndHintAdapter.setClickListener(itemView.findViewById(R.id.iv_delete), this, position, item)

        }

    }

    inner class HintViewModel : ItemViewModel<String>() {
        override fun getLayoutId(): Int {
            return R.layout.item_search_hint
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return HintViewHolder(context!!, itemView!!)
        }

        /**
         * Accepts every string, so this single view model handles all rows.
         */
        override fun checkItemViewType(item: String?, position: Int): Boolean {
            return true
        }
    }

    /**
     * Mode shared by all rows; defaults to history and is compared only against TYPE_HISTORY.
     */
    var type= TYPE_HISTORY

    /**
     * Mode constants for type. Since only TYPE_HISTORY is checked, any other value displays rows
     * as hints.
     */
    companion object {

        val TYPE_HISTORY = 1

        val TYPE_HINT = 2
    }
}
