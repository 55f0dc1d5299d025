/*
 * Lists delivery addresses through the shared multi-type adapter. The single registered view model
 * claims every item and inflates item_adress_list. Its holder can restyle a row into a highlighted
 * orange state.
 */
package com.fq.android.fangtai.view.personal.setting.adress

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter

class AdressListAdapter(context: Context):MultipleRecyclerViewAdapter<Any>(context){
    init {
        // Only this view model is registered, so it supplies the layout and holder for all rows.
        addViewModel(AdressListViewModle())
    }
    inner class AdressListViewModle :ItemViewModel<Any>(){
        override fun getLayoutId(): Int {
            return R.layout.item_adress_list
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // The !! assertions throw if a null context or view is passed in.
            return AdressListViewHolder(context!!,itemView!!)
        }

        /**
         * Returning true for any item and position makes this model match every row, whatever its
         * data.
         */
        override fun checkItemViewType(item: Any?, position: Int): Boolean {
            return true
        }
    }
    inner class AdressListViewHolder(context: Context, itemView: View):BaseViewHolder<Any>(context, itemView){
        override fun bindData(item: Any?, position: Int) {
        }
        /**
         * 改变背景颜色
         */
        fun chengeBackground(){
            // Swaps the row background, recolours the name, number, address and editor texts to
            // one hex colour, and changes the tv_nextbackground. Nothing in this holder switches a
            // row back.
            itemView.findViewById<LinearLayout>(R.id.ll_parent).setBackgroundResource(R.drawable.shape_corner_origin_10dp)
            itemView.findViewById<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#EE8B00"))
            itemView.findViewById<TextView>(R.id.tv_number).setTextColor(Color.parseColor("#EE8B00"))
            itemView.findViewById<TextView>(R.id.tv_adress).setTextColor(Color.parseColor("#EE8B00"))
            itemView.findViewById<TextView>(R.id.tv_editor).setTextColor(Color.parseColor("#EE8B00"))
            itemView.findViewById<TextView>(R.id.tv_next).setBackgroundResource(R.drawable.shape_circle_origin)

        }

    }

}
