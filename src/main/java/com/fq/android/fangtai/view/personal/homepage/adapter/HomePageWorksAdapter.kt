/*
 * Adapts MenuDryingWorkListBean work entries into cards with one view model that accepts every
 * item, uses item_homepage_personal_work and creates HomePageWorksViewHolder. Its bindData draws
 * the work picture, like state, like count, content and menu name. It passes both the content area
 * and the praise icon to setClickListener with the same position and item. clickPriase lets a
 * caller change the like display of a bound holder directly.
 */
package com.fq.android.fangtai.view.personal.homepage.adapter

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

class HomePageWorksAdapter(context: Context) : MultipleRecyclerViewAdapter<MenuDryingWorkListBean.DataBean.WorkListBean>(context) {

    init {
        addViewModel(HomePageWorksViewModel());
    }

    inner class HomePageWorksViewModel : ItemViewModel<MenuDryingWorkListBean.DataBean.WorkListBean>() {
        /**
         * Always true, so every work entry uses this single view model.
         */
        override fun checkItemViewType(item: MenuDryingWorkListBean.DataBean.WorkListBean?, position: Int): Boolean {
            return true
        }

        override fun getLayoutId(): Int {
            return R.layout.item_homepage_personal_work
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {

        return HomePageWorksViewHolder(context, itemView)
        }

    }

    inner class HomePageWorksViewHolder(context: Context?, view: View?) : BaseViewHolder<MenuDryingWorkListBean.DataBean.WorkListBean>(context, view) {

        override fun bindData(item: MenuDryingWorkListBean.DataBean.WorkListBean, position: Int) {
            GlideUtils.loadRoundedLTAndRTPic(context, item.picturePath, itemView.findViewById<ImageView>(R.id.iv_works),
                    R.drawable.placeholder_menu_middle_bg_icon, R.drawable.placeholder_menu_middle_bg_icon, 8, 8);
            // Only isLike == 1 shows the filled praise icon; any other value shows the empty one.
            if (item.isLike == 1) {
                itemView.findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.icon_praise);
            } else {
                itemView.findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.icon_empty_praise);
            }
            // likeCount is converted with toString so the Int is shown as text rather than used as
            // a resource id.
            itemView.findViewById<TextView>(R.id.tv_prais_count).text = item.likeCount.toString();
            itemView.findViewById<TextView>(R.id.tv_title).text = item.content;
            itemView.findViewById<TextView>(R.id.tv_adress).text = "发表于" + item.menuName
            setClickListener(itemView.findViewById<RelativeLayout>(R.id.rl_content), this@HomePageWorksViewHolder, position, item);
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_praise), this@HomePageWorksViewHolder, position, item);

        }

        /**
         * Shows likeCount + 1 and the filled icon without touching the bound item, so passing 4
         * displays 5. The next bindData shows item.likeCount and isLike again, so the display
         * reverts unless the item itself is updated.
         */
        fun clickPriase(likeCount: Int) {
            itemView.findViewById<TextView>(R.id.tv_prais_count).text = (likeCount+1).toString();
            itemView.findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.icon_praise);
        }
    }

}
