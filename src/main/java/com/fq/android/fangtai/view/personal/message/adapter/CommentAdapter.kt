/*
 * Binds the rows of a comment-message list in a RecyclerView built on the shared multi-type
 * adapter base. The only registered view model claims every item and inflates one layout, so every
 * row goes through CommentViewHolder.bindData. That method first calls chooseShowStyle, which
 * fills the avatar, nickname, time, a partly colored content line and an optional quoted parent
 * comment, choosing the wording by the item's type. It then applies the manage-mode layout and
 * checked state, schedules a delayed repositioning of the checkbox, wires click listeners, and
 * hides the divider on the first and last rows.
 */
package com.fq.android.fangtai.view.personal.message.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.helper.TimeHelper
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.utils.SpannableUtils
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.utils.ViewUtil
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.personal.message.bean.CommentMessageBean

class CommentAdapter(context: Context) : MultipleRecyclerViewAdapter<CommentMessageBean.ListBean>(context) {

    init {
        // Because checkItemViewType below returns true, this one view model serves every item in
        // the list.
        addViewModel(CommentViewModel())
    }


    /**
     * Type 13 gets the recipe-question wording, and any other type falls through to the reply
     * wording. Both branches fill the same views in the same steps and differ only in the sentence
     * text and where the highlight starts.
     */
    private fun chooseShowStyle(itemView: View, item: CommentMessageBean.ListBean) {
        when (item.type) {
            13 ->
                //他人评论自己的帖子
                with(item) {
                    GlideUtils.loadCircularPic(context, item.userInfomation.titlePicture,
                            itemView.findViewById<ImageView>(R.id.iv_head), 0)
                    itemView.findViewById<TextView>(R.id.tv_nickname).text = item.userInfomation.nickName
                    itemView.findViewById<TextView>(R.id.tv_time).text =
                            TimeHelper.getDateStringString(createat, "yyyy/MM/dd HH:mm:ss")

                    // Colors from index 5 up to and including the first "】", so a title that
                    // contains "】" cuts the highlight short.
                    val content = "在您的菜谱【${title}】：中发表了提问: $content"
                    // Example: the title "鱼" gives "在您的菜谱【鱼】：…". Index 5 is "【" and the first "】"
                    // is at 7, so the span is [5, 8) and colors "【鱼】".
                    itemView.findViewById<TextView>(R.id.tv_content).text =
                            SpannableUtils.changeStringColor(content,
                                    5,
                                    content.indexOf("】", 0, false) + 1
                                    , Color.parseColor("#c8af70"))

                    // The parent block is hidden when there is no parent comment and shown again
                    // otherwise, so a recycled row never keeps the previous item's visibility.
                    if (item.parentComment == null) {
                        itemView.findViewById<LinearLayout>(R.id.ll_parent).visibility = View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_parent).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_parent_content).text = parentComment.content

                        val parentContent = "@${item.parentComment.userInfomation.nickName}发表的菜谱【${item.parentComment.title}】"
                        // This highlights four characters starting at the first "发表的菜谱【". Example:
                        // the nickname "A" gives "@A发表的菜谱【…】"; the marker starts at 2, so the span
                        // is [2, 6) and colors "发表的菜". A nickname that itself contains the marker
                        // moves the span into the nickname.
                        itemView.findViewById<TextView>(R.id.tv_parent_title).text =
                                SpannableUtils.changeStringColor(parentContent,
                                        parentContent.indexOf("发表的菜谱【", 0, false),
                                        parentContent.indexOf("发表的菜谱【", 0, false) + 4
                                        ,
                                        Color.parseColor("#1f1f1f"))
                        itemView.findViewById<TextView>(R.id.tv_parent_content).text = parentComment.content
                    }
                }
            else ->
                //回复自己的评论
                with(item) {
                    GlideUtils.loadCircularPic(context, item.userInfomation.titlePicture,
                            itemView.findViewById<ImageView>(R.id.iv_head), 0)
                    itemView.findViewById<TextView>(R.id.tv_nickname).text = item.userInfomation.nickName
                    itemView.findViewById<TextView>(R.id.tv_time).text =
                            TimeHelper.getDateStringString(createat, "yyyy/MM/dd HH:mm:ss")

                    val content = "回复【${title}】：$content"
                    // The highlight starts at index 2, the "【" after "回复". Example: the title "汤"
                    // gives "回复【汤】：…"; the first "】" is at 4, so the span is [2, 5) and colors
                    // "【汤】".
                    itemView.findViewById<TextView>(R.id.tv_content).text =
                            SpannableUtils.changeStringColor(content,
                                    2,
                                    content.indexOf("】", 0, false) + 1
                                    , Color.parseColor("#c8af70"))

                    if (item.parentComment == null) {
                        itemView.findViewById<LinearLayout>(R.id.ll_parent).visibility = View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_parent).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_parent_content).text = parentComment.content

                        val parentContent = "@${item.parentComment.userInfomation.nickName}发表于：【${item.parentComment.title}】"
                        // Same four-character rule as the type 13 branch. The nickname "B" gives
                        // "@B发表于：【…】", the marker is at 2, and the span [2, 6) colors "发表于：".
                        itemView.findViewById<TextView>(R.id.tv_parent_title).text =
                                SpannableUtils.changeStringColor(parentContent,
                                        parentContent.indexOf("发表于：【", 0, false),
                                        parentContent.indexOf("发表于：【", 0, false) + 4
                                        ,
                                        Color.parseColor("#1f1f1f"))
                        itemView.findViewById<TextView>(R.id.tv_parent_content).text = parentComment.content
                    }
                }
        }
    }

    private inner class CommentViewModel : ItemViewModel<CommentMessageBean.ListBean>() {

        override fun getLayoutId(): Int {
            return R.layout.item_manage_comment_message
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            // The !! operators throw a NullPointerException if the base class passes a null
            // context or view.
            return CommentViewHolder(context!!, itemView!!)
        }

        /**
         * Returning true for every item and position makes this view model the match for all rows.
         */
        override fun checkItemViewType(item: CommentMessageBean.ListBean?, position: Int): Boolean {
            return true
        }
    }

    inner class CommentViewHolder(context: Context, itemView: View) :
            BaseViewHolder<CommentMessageBean.ListBean>(context, itemView) {
        override fun bindData(item: CommentMessageBean.ListBean, position: Int) {

            chooseShowStyle(itemView, item)

            // Both branches set the checkbox visibility and all four margins, so a recycled row
            // does not keep the other mode's values. In manage mode the checkbox shows and the
            // content's left margin is 0; otherwise the checkbox is gone and the left margin is
            // 30dp.
            itemView.findViewById<LinearLayout>(R.id.ll_content).let {
                val lp = it.layoutParams as LinearLayout.LayoutParams
                if (item.isManage) {
                    itemView.findViewById<CheckBox>(R.id.cb_item).visibility = View.VISIBLE
                    lp.setMargins(0, UIUtils.dip2px(context, 21f), UIUtils.dip2px(context, 30f), 0)
                } else {
                    itemView.findViewById<CheckBox>(R.id.cb_item).visibility = View.GONE
                    lp.setMargins(UIUtils.dip2px(context, 30f), UIUtils.dip2px(context, 21f), UIUtils.dip2px(context, 30f), 0)
                }
            }

            //计算高度
            itemView.findViewById<CheckBox>(R.id.cb_item).isChecked = item.isChecked
            // These are the checkbox's own layout params, captured now and changed later inside
            // the delayed callback.
            val lp = itemView.findViewById<CheckBox>(R.id.cb_item).layoutParams as LinearLayout.LayoutParams
            // The 400 ms delay defers measuring ll_parent until the row has had time to lay out,
            // so its height and y can be read. The callback sets the checkbox's top margin to
            // ll_parent's y plus half its height, using integer division on the height. For
            // example, height 61 and y 100 give 130 px. The side margins become 12dp.
            itemView.findViewById<CheckBox>(R.id.cb_item).postDelayed(
                    {
                        ViewUtil.getViewWidth(itemView.findViewById<LinearLayout>(R.id.ll_parent), object : ViewUtil.OnViewListener {
                            override fun onView(width: Int, height: Int) {
                                lp.setMargins(UIUtils.dip2px(context, 12f), (height / 2 + itemView.findViewById<LinearLayout>(R.id.ll_parent).y).toInt(), UIUtils.dip2px(context, 12f), 0)
                                itemView.findViewById<CheckBox>(R.id.cb_item).requestLayout()
                            }
                        })
                    }, 400)

            // The checkbox, the content area and the avatar each get a click listener carrying the
            // same holder, position and item.
            setClickListener(itemView.findViewById<CheckBox>(R.id.cb_item), this, position, item)
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_content), this, position, item)
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_head), this, position, item)


            // The divider is hidden on the first and last rows and shown on the rest. With 5
            // items, positions 0 and 4 hide it; with one item, position 0 hides it.
            if (position == 0 || position == dataList.size - 1) {
                itemView.findViewById<View>(R.id.gap_line_view).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.gap_line_view).visibility = View.VISIBLE
            }

        }

    }
}
