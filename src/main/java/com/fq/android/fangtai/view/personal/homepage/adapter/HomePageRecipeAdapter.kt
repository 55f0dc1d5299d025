/*
 * Adapts doyen recipe ListItem entries into cards via MultipleRecyclerViewAdapter, registering one
 * view model at construction. That view model accepts every item, inflates item_home_page_recipe
 * and creates HomePageRecipeViewHolder. Binding writes the name, view count and collection count,
 * loads the rounded image and passes only that image to setClickListener.
 */
package com.fq.android.fangtai.view.personal.homepage.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.recipe.doyen.bean.ListItem

/**
 * The element type is written fully qualified throughout; it is the same ListItem imported above.
 */
class HomePageRecipeAdapter(context: Context) : MultipleRecyclerViewAdapter<com.fq.android.fangtai.view.recipe.doyen.bean.ListItem>(context) {

    init {
        addViewModel(HomePageRecipeViewModel());
    }

    inner class HomePageRecipeViewModel : ItemViewModel<ListItem>() {
        /**
         * Always true, so every row uses this view model and its layout.
         */
        override fun checkItemViewType(item: com.fq.android.fangtai.view.recipe.doyen.bean.ListItem?, position: Int): Boolean {
            return true
        }

        override fun getLayoutId(): Int {
            return R.layout.item_home_page_recipe
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // The nullable context and view pass straight to the holder without null checks.
            return HomePageRecipeViewHolder(context,itemView)
        }

    }

    inner class HomePageRecipeViewHolder(context: Context?,view:View?):BaseViewHolder<com.fq.android.fangtai.view.recipe.doyen.bean.ListItem>(context, view){

        override fun bindData(item: com.fq.android.fangtai.view.recipe.doyen.bean.ListItem, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name;
            // pageviews and collect_count need toString because TextView.setText with an Int would
            // treat it as a string resource id.
            itemView.findViewById<TextView>(R.id.tv_browse_count).text = item.pageviews.toString();
            itemView.findViewById<TextView>(R.id.tv_collection_content).text = item.collect_count.toString();
            GlideUtils.loadRoundedPic(context, item.image, itemView.findViewById<ImageView>(R.id.iv_repice),
                    R.drawable.placeholder_color_bg_r_six, R.drawable.placeholder_color_bg_r_six, 12);
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_repice),this@HomePageRecipeViewHolder,position,item)
        }

    }


}
