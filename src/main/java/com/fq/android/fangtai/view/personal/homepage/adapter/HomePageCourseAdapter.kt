/*
 * Adapts course DataItem entries into cards with one view model, registered at construction, that
 * accepts every item, uses item_home_page_course and creates HomePageCourseViewHolder. Its
 * bindData loads the course picture, the first cook's avatar with a marker when more cooks exist,
 * the cook names, title, price, formatted start time and store name. Only the main image is passed
 * to setClickListener.
 */
package com.fq.android.fangtai.view.personal.homepage.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.utils.TimeUtil
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.personal.homepage.bean.DataItem

class HomePageCourseAdapter(context: Context) : MultipleRecyclerViewAdapter<DataItem>(context) {

    init {
        addViewModel(HomePageCourseViewModel());
    }

    inner class HomePageCourseViewModel : ItemViewModel<DataItem>() {
        /**
         * Always true, so every row is handled by this view model and its layout.
         */
        override fun checkItemViewType(item: DataItem?, position: Int): Boolean {
            return true
        }

        override fun getLayoutId(): Int {
            return R.layout.item_home_page_course
        }

        /**
         * context!! throws if the context is null, while itemView is passed on unchecked.
         */
        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return HomePageCourseViewHolder(context!!, itemView)
        }

    }

    inner class HomePageCourseViewHolder(context: Context?, view: View?) : BaseViewHolder<DataItem>(context, view) {

        override fun bindData(item: DataItem, position: Int) {
            GlideUtils.loadRoundedPic(context, item.picture,
                    itemView.findViewById(R.id.image), R.drawable.placeholder_menu_middle_bg_icon, R.drawable.placeholder_menu_middle_bg_icon,
                    UIUtils.dip2px(context, 8f), UIUtils.dip2px(context, 8f), 0, 0);

            // The avatar shows only when cookList is non-null and non-empty and its first entry
            // has a non-null, non-empty picture. For example, three cooks with a picture on the
            // first show both the avatar and the more marker, and one such cook shows just the
            // avatar. A blank first picture hides both, even if later cooks have pictures.
            if (item.cookList != null && !item.cookList.isEmpty() && item.cookList.get(0).picture != null && item.cookList.get(0).picture != "") {
                itemView.findViewById<ImageView>(R.id.cook_imageview).visibility = View.VISIBLE;
                GlideUtils.loadCircularPic(context, item.cookList.get(0).picture,
                        itemView.findViewById(R.id.cook_imageview), R.drawable.personal_head_img);
                itemView.findViewById<ImageView>(R.id.cook_more_imageview).visibility = if (item.cookList.size > 1) View.VISIBLE else View.GONE;
            } else {
                itemView.findViewById<ImageView>(R.id.cook_imageview).visibility = View.GONE;
                itemView.findViewById<ImageView>(R.id.cook_more_imageview).visibility = View.GONE;
            }


            // A null or empty cookNames hides the name line; otherwise the names are shown after a
            // fixed prefix.
            if (TextUtils.isEmpty(item.cookNames)) {
                itemView.findViewById<TextView>(R.id.name_textview).visibility = View.GONE;
            } else {
                itemView.findViewById<TextView>(R.id.name_textview).visibility = View.VISIBLE;
                itemView.findViewById<TextView>(R.id.name_textview).text = "主讲人：" + item.cookNames;
            }
            itemView.findViewById<TextView>(R.id.title_textview).text = item.name;
            // price goes through toString so the value is shown as text and never taken as a
            // string resource id.
            itemView.findViewById<TextView>(R.id.price_textview).text = item.price.toString()
            // startTime is turned into a string before TimeUtil.stampToDate5 formats it.
            itemView.findViewById<TextView>(R.id.time_textview).text = TimeUtil.stampToDate5(item.startTime.toString())
            itemView.findViewById<TextView>(R.id.address_textview).text = item.storeName
            setClickListener(itemView.findViewById(R.id.image), this@HomePageCourseViewHolder, position, item);
        }

    }

}
