/*
 * Binds RecipesBean items into RecyclerView rows that all share one layout. The init block
 * registers a single view model, which supplies the row layout, builds the view holder and accepts
 * every item. The holder's bindData fills in the cover, the intelligent icon, the title and the
 * creation time, then calls setStatus to style the review badge and the refusal text from the
 * status code. Taps on the refusal text and the cover go through the base class setClickListener
 * with the holder, position and item.
 */
package com.fq.android.fangtai.view.recipe.normal.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.recipes.RecipesBean
import com.fq.android.fangtai.helper.TimeHelper
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter

class MyRecipeListAdapter(context: Context) : MultipleRecyclerViewAdapter<RecipesBean>(context) {

    init {
        // Registered once at construction, so every row this adapter shows goes through
        // MyRecipeListViewModle.
        addViewModel(MyRecipeListViewModle())
    }

    var width = 0

    inner class MyRecipeListViewModle: ItemViewModel<RecipesBean>() {
        override fun getLayoutId(): Int {
            return R.layout.item_my_recipe_list
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // Both arguments are forced with !!, so a null context or item view throws a
            // NullPointerException here.
            return MyRecipeListViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: RecipesBean?, position: Int): Boolean {
            // Returns true for any item and position, so this one view model claims every row.
            return true
        }
    }

    inner class MyRecipeListViewHolder(context: Context, itemView: View) : BaseViewHolder<RecipesBean>(context, itemView) {
        override fun bindData(item: RecipesBean, position: Int) {
            //菜谱封面
            val cover = if (item.images == null || item.images.size == 0) "" else item.images.get(0)
            // When images is null or empty, an empty string is passed instead of a URL.
            GlideUtils.loadRoundedPic(getContext(), cover, itemView.findViewById(R.id.iv_recipe),
                    R.drawable.placeholder_menu_middle_bg_icon, 8)
            //智能标签
            val intelligentView = itemView.findViewById<ImageView>(R.id.iv_intelligent)
            // Only type 1 hides the intelligent icon; every other value, 0 included, shows it.
            intelligentView.visibility = if (item.type == 1) View.GONE else View.VISIBLE
            //标题
            val titleView = itemView.findViewById<TextView>(R.id.tv_title)
            titleView.text = item.name
            //创建时间
            val timeView = itemView.findViewById<TextView>(R.id.tv_time)
            timeView.text = TimeHelper.TimeToStrings(item.create_time)

            //审核状态：审核中0 已通过1 审核失败2
            setStatus(item, item.status)

            //拒绝原因
            setClickListener(itemView.findViewById<TextView>(R.id.tv_refuse), this, position, item)
            //菜谱详情
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_recipe), this, position, item)
        }

        /**
         * First forces view_tab and tv_status visible, because the else branch hides them and a
         * reused holder may still carry that state from an earlier item. Each branch then sets
         * tv_refuse visibility itself. For example, status 2 with an empty not_pass_reason gets
         * the shape_circle_red background and the text 审核失败, and tv_refuse stays hidden.
         */
        fun setStatus(item: RecipesBean, status: Int) {
            itemView.findViewById<View>(R.id.view_tab).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            when(status) {
                //审核中
                0 -> {
                    itemView.findViewById<View>(R.id.view_tab).background = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_yellow)
                    itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#F5D423"))
                    itemView.findViewById<TextView>(R.id.tv_status).text = "审核中"
                    itemView.findViewById<TextView>(R.id.tv_refuse).visibility = View.GONE
                }
                //审核通过
                1 -> {
                    itemView.findViewById<View>(R.id.view_tab).background = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_green)
                    itemView.findViewById<TextView>(R.id.tv_status).text = "已通过"
                    itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#2ECC71"))
                    itemView.findViewById<TextView>(R.id.tv_refuse).visibility = View.GONE
                }
                //审核失败
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_status).text = "审核失败"
                    itemView.findViewById<View>(R.id.view_tab).background = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_red)
                    itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#F55562"))
                    // TextUtils.isEmpty treats both null and "" as empty, so a failed review with
                    // no reason shows no refusal text.
                    if (!TextUtils.isEmpty(item.not_pass_reason)) {
                        itemView.findViewById<TextView>(R.id.tv_refuse).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_refuse).visibility = View.GONE
                    }
                }
                else -> {
                    //其他状态，隐藏
                    itemView.findViewById<View>(R.id.view_tab).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_refuse).visibility = View.GONE
                }
            }
        }
    }
}
