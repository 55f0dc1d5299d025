/*
 * Binds a list of comment records into RecyclerView rows that show an avatar, a nickname, a
 * timestamp and type-specific text and counts, plus a check box for manage mode. The adapter
 * registers one view model that accepts every item and creates the view holder. The holder's
 * bindData first resets every optional view and sets margins for manage or normal mode. It then
 * branches on commentType: "回复" and "回答" rows also show the parent comment block, and the other
 * two types show the comment count. In every matched branch, a measurement callback moves the
 * check box down to the middle of an anchor view, and clicks on the head, the content and the
 * check box are passed on with the row's position and item.
 */
package com.fq.android.fangtai.view.personal.comment.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fq.android.fangtai.R
import com.fq.android.fangtai.helper.TimeHelper
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.utils.SpannableUtils
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.utils.ViewUtil
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.personal.comment.bean.DataItem
import kotlinx.android.synthetic.main.item_comment_manage.view.*

class CommentAdapter(context: Context) : MultipleRecyclerViewAdapter<DataItem>(context) {
    // Registering the view model in init means it is in place before the adapter asks for any view
    // type.
    init {
        this.addViewModel(ManageCommentViewModel())
    }

   // Because checkItemViewType always returns true, this model handles every item, so all rows use
   // the item_comment_manage layout and this holder.
   inner class ManageCommentViewModel : ItemViewModel<DataItem>() {
        override fun getLayoutId(): Int = R.layout.item_comment_manage
        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> =
                ManageCommentViewHolder(context!!, itemView!!)

        override fun checkItemViewType(item: DataItem?, position: Int): Boolean = true

    }
    // Holders are recycled, so bindData must set every view whose state depends on the item rather
    // than rely on what a previous row left behind.
    inner class ManageCommentViewHolder(context: Context, itemView: View) : BaseViewHolder<DataItem>(context, itemView) {
        /**
         * Items whose commentType matches none of the four strings keep only the reset views, the
         * header, the margins and the click listeners. Their content text and check box offset are
         * left as the previous row set them.
         */
        override fun bindData(item: DataItem, position: Int) {
            GlideUtils.loadCircularPic(getContext(),item.userInfomation.titlePicture,itemView.iv_head,0)
            itemView.tv_nickname.text=item.userInfomation.nickName
            itemView.tv_time.text= TimeHelper.getDateStringString(item.createat, "yyyy/MM/dd HH:mm:ss")
            // These five views are hidden first, and each branch below re-shows only the ones it
            // needs. Without this reset, a reused holder would keep praise or reply views from an
            // earlier row of another type.
            itemView.ll_parent.visibility= View.GONE
            itemView.iv_praise.visibility= View.GONE
            itemView.tv_praise_count.visibility= View.GONE
            itemView.iv_fill.visibility= View.GONE
            itemView.tv_fill_count.visibility= View.GONE
            // The checked state comes from item.isChecked on each bind, so a recycled row does not
            // show another item's selection.
            itemView.cb_manage_item.setChecked(item.isChecked)
            // lp_cb is captured here so that the measurement callbacks below can change the check
            // box's top margin after layout. The lp declared inside the branches is a separate
            // variable that shadows this one.
            val lp = itemView.ll_content.getLayoutParams() as LinearLayout.LayoutParams
            val lp_cb = itemView.cb_manage_item.getLayoutParams() as LinearLayout.LayoutParams
            // In manage mode the content's left margin drops to 0 and its right margin grows to
            // 30dp, which makes room for the visible check box. Normal mode uses 30dp left and
            // 14dp right and hides the box.
            if (item.manage){
                lp.setMargins(0,UIUtils.dip2px(context, 20F), UIUtils.dip2px(context,30F),0)
                itemView.cb_manage_item.visibility= View.VISIBLE
            }else{
                lp.setMargins( UIUtils.dip2px(context, 30F),UIUtils.dip2px(context,20F), UIUtils.dip2px(context,14F),0)
                itemView.cb_manage_item.visibility= View.GONE
            }
            // The check box is vertically aligned once the anchor view has been measured
            if (item.commentType.equals("回复")){
                itemView.iv_praise.visibility= View.VISIBLE
                itemView.iv_praise.setImageResource(if (item.likeCount==0) R.drawable.icon_empty_praise else R.drawable.icon_praise)
                itemView.tv_praise_count.visibility= View.VISIBLE
                itemView.ll_parent.visibility= View.VISIBLE
                var lp = itemView.tv_praise_count.getLayoutParams() as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.setMargins(0,0,0,0)
                var tv_contend_text= "回复【${item.title}】：${item.content}"
                // The highlighted span runs from index 2 to just past the first 】. With title "AB"
                // the string is 回复【AB】：…, so the indices passed are 2 and 6, which covers 【AB】. A
                // 】 inside the title would end the span early.
                itemView.tv_content.text= SpannableUtils.changeStringColor(tv_contend_text,2,tv_contend_text.indexOf("】",0,false)+1,Color.parseColor("#c8af70"))
                itemView.tv_praise_count.text=item.likeCount.toString()
                // The span starts at the label's index and runs four characters, so only the label
                // 发表于： is recolored and 【 is not. With nickname "Li", the label starts at index 3
                // and the span passes 3 and 7.
                var tv_parent_title_text="@"+item.parentComment.userInfomation.nickName+ "发表于：【${item.parentComment.title}】"
                itemView.tv_parent_title.text=SpannableUtils.changeStringColor(tv_parent_title_text,
                        tv_parent_title_text.indexOf("发表于：【",0,false),
                        tv_parent_title_text.indexOf("发表于：【",0,false)+4,
                        Color.parseColor("#1f1f1f"))
                itemView.tv_parent_content.text=item.parentComment.content
                // Inside the callback, the top margin is height/2 plus ll_parent.y. For example, a
                // 100px-high block at y 200 gives a top margin of 250px, which puts the box's top
                // edge at the block's vertical middle.
                ViewUtil.getViewWidth(itemView.ll_parent,object : ViewUtil.OnViewListener {
                    override fun onView(width: Int, height: Int) {
                        var margin_left=UIUtils.dip2px(context, 12F)
                        var location_y=height/2+itemView.ll_parent.y
                        lp_cb.setMargins(margin_left,(location_y.toInt()),UIUtils.dip2px(context, 12F),0)
                        itemView.cb_manage_item.requestLayout()
                    }
                })
            }else if (item.commentType.equals("回答")){
                itemView.ll_parent.visibility= View.VISIBLE
                itemView.iv_praise.visibility= View.VISIBLE
                itemView.iv_praise.setImageResource(if (item.likeCount==0) R.drawable.icon_empty_praise else R.drawable.icon_praise)
                itemView.tv_praise_count.visibility= View.VISIBLE
                var lp = itemView.tv_praise_count.getLayoutParams() as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.setMargins(0,0,0,0)
                // This uses the same span rule as the 回复 branch, and index 2 again lands on 【
                // because the prefix 回答@ is three characters long.
                var tv_contend_text= "回答@【${item.title}】：${item.content}"
                itemView.tv_content.text= SpannableUtils.changeStringColor(tv_contend_text,2,tv_contend_text.indexOf("】",0,false)+1,Color.parseColor("#c8af70"))
                itemView.tv_praise_count.text=item.likeCount.toString()
                // The parent line here takes its bracketed text from item.title, while the 回复
                // branch uses parentComment.title.
                var tv_parent_title_text="@"+item.parentComment.userInfomation.nickName+ "提问于：【${item.title}】"
                itemView.tv_parent_title.text=SpannableUtils.changeStringColor(tv_parent_title_text,
                        tv_parent_title_text.indexOf("提问于：【",0,false),
                        tv_parent_title_text.indexOf("提问于：【",0,false)+4,
                        Color.parseColor("#1f1f1f"))
                itemView.tv_parent_content.text=item.parentComment.content
                ViewUtil.getViewWidth(itemView.ll_parent,object : ViewUtil.OnViewListener {
                    override fun onView(width: Int, height: Int) {
                        var margin_left=UIUtils.dip2px(context, 12F)
                        var location_y=height/2+itemView.ll_parent.y
                        lp_cb.setMargins(margin_left,(location_y.toInt()),UIUtils.dip2px(context, 12F),0)
                        itemView.cb_manage_item.requestLayout()
                    }
                })
            }else if(item.commentType.equals("提问")){
                // The prefix 发布于 is three characters long, so the span starts at 3, which is where
                // 【 sits, and ends just past the first 】.
                var tv_contend_text= "发布于【${item.title}】的提问：${item.content}"
                itemView.tv_content.text= SpannableUtils.changeStringColor(tv_contend_text,3,tv_contend_text.indexOf("】",0,false)+1,Color.parseColor("#c8af70"))
                itemView.iv_fill.visibility= View.VISIBLE
                itemView.tv_fill_count.visibility= View.VISIBLE
                itemView.tv_fill_count.text=item.commentCount.toString()
                // This branch has no parent block, so tv_content is the anchor. An extra 3dp is
                // added, giving a top margin of height/2 plus tv_content.y plus 3dp.
                ViewUtil.getViewWidth(itemView.tv_content,object : ViewUtil.OnViewListener {
                    override fun onView(width: Int, height: Int) {
                        var margin_left=UIUtils.dip2px(context, 12F)
                        var location_y=height/2+itemView.tv_content.y+UIUtils.dip2px(context, 3F)
                        lp_cb.setMargins(margin_left,(location_y.toInt()),UIUtils.dip2px(context, 12F),0)
                        itemView.cb_manage_item.requestLayout()
                    }
                })
            }else if (item.commentType.equals("评论")){
                var tv_contend_text= "发布于【${item.title}】的评论：${item.content}"
                itemView.tv_content.text= SpannableUtils.changeStringColor(tv_contend_text,3,tv_contend_text.indexOf("】",0,false)+1,Color.parseColor("#c8af70"))
                itemView.iv_praise.visibility= View.VISIBLE
                itemView.tv_praise_count.visibility= View.VISIBLE
                itemView.iv_fill.visibility= View.VISIBLE
                itemView.tv_fill_count.visibility= View.VISIBLE
                // The praise icon switches to the filled drawable as soon as likeCount is above
                // zero, which is the same test the other branches write inline.
                if (item.likeCount==0){
                    itemView.iv_praise.setImageResource(R.drawable.icon_empty_praise)
                }else{
                    itemView.iv_praise.setImageResource(R.drawable.icon_praise)
                }
                itemView.tv_praise_count.text=item.likeCount.toString()
                itemView.tv_fill_count.text=item.commentCount.toString()
                // This is the same anchoring as the 提问 branch: the check box sits at the middle of
                // tv_content plus 3dp once that view reports its size.
                ViewUtil.getViewWidth(itemView.tv_content,object : ViewUtil.OnViewListener{
                    override fun onView(width: Int, height: Int) {
                        var margin_left=UIUtils.dip2px(context, 12F)
                        var location_y=height/2+ itemView.tv_content.y+UIUtils.dip2px(context, 3F)
                        lp_cb.setMargins(margin_left,(location_y.toInt()),UIUtils.dip2px(context, 12F),0)
                        itemView.cb_manage_item.requestLayout()
                    }
                })
            }
            // The same listener path receives the holder, position and item for all three views,
            // so a handler can tell which row was tapped.
            setClickListener(itemView.ll_head,this,position,item)
            setClickListener(itemView.ll_content,this,position,item)
            setClickListener(itemView.cb_manage_item,this,position,item)
        }
    }
}
