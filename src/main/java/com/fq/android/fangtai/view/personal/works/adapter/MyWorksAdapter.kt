/*
 * Displays the user's works in a list. One view model claims every WorkListBean and binds it into
 * item_my_works. Each bind loads the rounded picture, picks the praise icon from the like count
 * and fills the text fields. It also registers the content area, share and praise views with the
 * adapter's setClickListener, passing the position and item, so the adapter handles their clicks
 * rather than the holder.
 */
package com.fq.android.fangtai.view.personal.works.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.MenuDryingWorkListBean
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter

class MyWorksAdapter(context: Context): MultipleRecyclerViewAdapter<MenuDryingWorkListBean.DataBean.WorkListBean>(context) {

    init {
        addViewModel(MyWorksViewModel())
    }

    inner class MyWorksViewModel : ItemViewModel<MenuDryingWorkListBean.DataBean.WorkListBean>() {
        override fun getLayoutId(): Int {
            return R.layout.item_my_works
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // context!! throws if the context is null; itemView is passed on as nullable.
            return MyWorksViewHolder(context!!, itemView)
        }

        /**
         * True for every item and position, so all rows use this model.
         */
        override fun checkItemViewType(item: MenuDryingWorkListBean.DataBean.WorkListBean?, position: Int): Boolean {
            return true
        }

    }

    inner class MyWorksViewHolder(context: Context, itemView: View?) : BaseViewHolder<MenuDryingWorkListBean.DataBean.WorkListBean>(context, itemView) {
        override fun bindData(item: MenuDryingWorkListBean.DataBean.WorkListBean, position: Int) {
            // The same placeholder drawable is passed for both drawable arguments, and the two 8
            // values go to the top-left and top-right rounding.
            GlideUtils.loadRoundedLTAndRTPic(context, item.picturePath,itemView.findViewById<ImageView>(R.id.iv_works),R.drawable.placeholder_menu_middle_bg_icon,R.drawable.placeholder_menu_middle_bg_icon,8,8)
            // A likeCount of 0 shows the empty praise icon, and any other value, e.g. 3, shows the
            // filled one. The count text below shows the number in both cases.
            if (item.likeCount==0) {
                itemView.findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.icon_empty_praise)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.icon_praise)
            }
            itemView.findViewById<TextView>(R.id.tv_prais_count).text=item.likeCount.toString()
            itemView.findViewById<TextView>(R.id.tv_title).text=item.content
            // Prefixes the menu name with the label, e.g. a menuName of "Soup" shows "发表于Soup".
            itemView.findViewById<TextView>(R.id.tv_adress).text=  "发表于" + item.menuName
            // Listeners are registered again on each bind, so the position and item given to a
            // click match the row's current data.
            this@MyWorksAdapter.setClickListener(itemView.findViewById<RelativeLayout>(R.id.rl_content), this, position, item)
            this@MyWorksAdapter.setClickListener(itemView.findViewById<ImageView>(R.id.iv_share), this,position, item)
            this@MyWorksAdapter.setClickListener(itemView.findViewById<ImageView>(R.id.iv_praise), this,position, item)

            // iv_check is shown only for checked items; otherwise it is removed from the layout.
            itemView.findViewById<ImageView>(R.id.iv_check).visibility =if(item.isChecked)View.VISIBLE else View.GONE

        }

    }
}
