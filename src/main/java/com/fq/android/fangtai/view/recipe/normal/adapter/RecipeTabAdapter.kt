/*
 * Binds a list of TabListBean entries to a RecyclerView as selectable tabs. One item view model
 * takes every item, inflates item_recipe_tab and creates a TabViewHolder. That holder shows the
 * tab text, styles it from the bean's check flag, and passes the tab, holder, position and item to
 * setClickListener. Selection state lives only in the beans, so moving the highlight means
 * changing check values and rebinding.
 */
package com.fq.android.fangtai.view.recipe.normal.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.recipe.normal.bean.TabListBean

/**
 * 美食卡片导航栏适配器
 */
class RecipeTabAdapter(context: Context) :
        MultipleRecyclerViewAdapter<TabListBean>(context) {
    init {
        // Only this view model is registered, so every row uses the tab layout.
        addViewModel(TabViewModle())
    }

    @Suppress("UNCHECKED_CAST")
    private inner class TabViewModle : ItemViewModel<TabListBean>() {
        override fun getLayoutId(): Int {
            return R.layout.item_recipe_tab
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // The !! calls throw if the base adapter passes a null context or view.
            return TabViewHolder(context!!, itemView!!)
        }

        /**
         * Accepting every item means no other row type can be chosen.
         */
        override fun checkItemViewType(item: TabListBean?, position: Int): Boolean {
            return true
        }

    }

    private inner class TabViewHolder(context: Context, itemView: View) :
            BaseViewHolder<TabListBean>(context, itemView) {

        override fun bindData(item: TabListBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_tab).text = item.tab
            checkTab(item.check)
            setClickListener(itemView.findViewById(R.id.tv_tab),
                    this, position, item)
        }

        /**
         * Both branches set the background and the text color, so a recycled holder never keeps
         * the previous tab's selected style.
         */
        private fun checkTab(check: Boolean) {
            if (check) {
                itemView.findViewById<TextView>(R.id.tv_tab)
                        .background = ContextCompat.getDrawable(this.context, R.drawable.shape_corner_green_storke_25)
                itemView.findViewById<TextView>(R.id.tv_tab).setTextColor(Color.parseColor("#ffffff"))
            } else {
                itemView.findViewById<TextView>(R.id.tv_tab)
                        .background = ContextCompat.getDrawable(this.context, R.drawable.shape_corner_storke_25)
                itemView.findViewById<TextView>(R.id.tv_tab).setTextColor(Color.parseColor("#C8AF70"))
            }
        }
    }
}
