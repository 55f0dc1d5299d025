/*
 * Binds DraftBean items into RecyclerView rows that all share one draft layout. A single
 * registered view model supplies the layout and the holder and accepts every item. bindData reads
 * the recipe fields from the draft's content and the edit time from the draft itself, formats that
 * time through makeTime, and wires a click on the cover through the base class setClickListener.
 */
package com.fq.android.fangtai.view.recipe.normal.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.recipe.normal.bean.DraftBean

import java.text.SimpleDateFormat
import java.util.Date

class RecipeDraftAdapter(context: Context) : MultipleRecyclerViewAdapter<DraftBean>(context) {
    init {
        addViewModel(RecipeDraftViewModle())
    }

    inner class RecipeDraftViewModle: ItemViewModel<DraftBean>() {
        override fun getLayoutId(): Int {
            return R.layout.item_my_recipe_draft
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // The !! operators throw if the context or item view is null.
            return RecipeDraftViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: DraftBean?, position: Int): Boolean {
            return true
        }
    }

    inner class RecipeDraftViewHolder(context: Context, itemView: View) : BaseViewHolder<DraftBean>(context, itemView) {
        override fun bindData(item: DraftBean, position: Int) {
            // content is used without a null check, so each DraftBean bound here needs a non-null
            // content.
            val bean = item.content
            //菜谱封面
            val cover = if (bean.images == null || bean.images.size == 0) "" else bean.images.get(0)
            GlideUtils.loadRoundedPic(getContext(), cover, itemView.findViewById(R.id.iv_recipe),
                    R.drawable.placeholder_menu_middle_bg_icon, 8)
            //智能标签
            val intelligentView = itemView.findViewById<ImageView>(R.id.iv_intelligent)
            intelligentView.visibility = if (bean.type == 1) View.GONE else View.VISIBLE
            //选择标签
            val checkView = itemView.findViewById<ImageView>(R.id.iv_check)
            // Any non-zero isSelect shows the check mark; only 0 hides it.
            checkView.visibility = if (bean.isSelect!=0) View.VISIBLE else View.GONE

            //标题
            val titleView = itemView.findViewById<TextView>(R.id.tv_title)
            // A null or empty name falls back to the placeholder title 无标题, so the row is never
            // blank.
            val name = if (bean.name == null || bean.name.length == 0) "无标题" else bean.name
            titleView.text = name
            //修改时间
            val timeView = itemView.findViewById<TextView>(R.id.tv_time)
            // modifyTime comes from the draft, not from its content; " 编辑" is appended after the
            // formatted time.
            timeView.text = makeTime(item.modifyTime) + " 编辑"

            //菜谱详情
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_recipe), this, position, item)
        }

    }

    /**
     * Reads time as milliseconds since the epoch, because Date.time uses that unit. A new
     * SimpleDateFormat with the default locale and time zone is built on each call. The 24-hour
     * pattern puts a space after the colon, so 9:05 in the evening prints as 21: 05 after the date
     * part.
     */
    private fun makeTime(time: Long): String {
        val currentTime = Date()
        currentTime.time = time
        val format = SimpleDateFormat("yyyy年MM月dd日 HH: mm")
        return format.format(currentTime)
    }
}
