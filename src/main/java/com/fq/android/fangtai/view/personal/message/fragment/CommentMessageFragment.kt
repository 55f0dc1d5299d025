/*
 * Shows a paged list of comment messages and lets the user pick some to delete. `refreshDate` asks
 * for a page, and `getDataFromNetWork` receives every reply, branching on `apiNo`. A `commentList`
 * reply replaces or extends `dataList`, while a `deleteComments` reply drops the picked items.
 * Manage mode and selection arrive through the `ManageCallBack` methods and checkbox clicks, and
 * are held in `manager`, `deleteIds` and `deleteList`. The adapter is redrawn from `dataList`
 * after each change. Showing the fragment marks comments as read.
 */
package com.fq.android.fangtai.view.personal.message.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.helper.GsonImplHelp
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.AccountsUtil
import com.fq.android.fangtai.utils.MIntentUtil
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.base.BaseKotlinRefreshCommonFragment
import com.fq.android.fangtai.view.dialog.DeleteDialog
import com.fq.android.fangtai.view.dialog.MsgDialog
import com.fq.android.fangtai.view.personal.message.activity.MessageActivity
import com.fq.android.fangtai.view.personal.message.adapter.CommentAdapter
import com.fq.android.fangtai.view.personal.message.bean.CommentMessageBean
import com.fq.android.fangtai.view.personal.message.bean.CommentMessageBean.ListBean
import com.fq.android.fangtai.view.personal.message.interface_.ManageCallBack
import com.fq.android.fangtai.view.pullToRefreshView.ObservablePullToRefreshScrollView

import org.json.JSONException
import org.json.JSONObject

/**
 * 评论消息
 */
class CommentMessageFragment : BaseKotlinRefreshCommonFragment(),
        ManageCallBack, MultipleRecyclerViewAdapter.OnItemClickListener {
    /**
     * Items from all pages loaded so far. It stays null until a first page with items arrives.
     */
    var dataList: List<ListBean>? = null
    /**
     * The last manage flag received, applied again to items from later pages.
     */
    private var manager: Boolean = false
    /**
     * String ids of the picked items, sent to the server on delete. Kept in step with
     * `deleteList`.
     */
    private var deleteIds: MutableList<String> = mutableListOf()
    /**
     * The picked beans themselves, removed from `dataList` once the server answers the delete.
     */
    var deleteList = mutableListOf<ListBean>()
    var adapter: CommentAdapter? = null
    private var dialog: DeleteDialog? = null
    /**
     * Becomes true once the fragment has been shown, so the message count is hidden only after a
     * visit.
     */
    var hint: Boolean = false
    /**
     * Selecting adds only ids not yet present, so picks never repeat. With 3 items and 1 already
     * picked, 2 ids are added. Deselecting removes every item.
     */
    override fun allSelect(select: Boolean) {
        if (dataList != null && dataList!!.isNotEmpty()) {
            for (data in dataList!!) {
                data.isChecked = select
                val id = data.id.toString()
                if (select) {
                    if (!deleteIds.contains(id)) {
                        deleteIds.add(id)
                        deleteList.add(data)
                    }
                } else {
                    deleteIds.remove(id)
                    deleteList.remove(data)
                }
            }
            adapter!!.setData(dataList!!)

        }
    }

    /**
     * Flags each loaded item so the adapter can show or hide its checkbox.
     */
    override fun manage(manage: Boolean) {
        manager = manage
        if (dataList != null && dataList!!.isNotEmpty()) {
            for (data in dataList!!) {
                data.isManage = manager
            }
            adapter!!.setData(dataList!!)
        }
    }

    /**
     * Confirming sends `deleteIds` but leaves the list unchanged. Items are removed only in the
     * `deleteComments` branch of `getDataFromNetWork`.
     */
    override fun delete() {
        dialog = DeleteDialog(context, R.style.MyDialog1, object : MsgDialog.DialogListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.tv_ok -> {
                        CoreHttpApi.deleteComments(AccountsUtil.getId(), deleteIds)
                        dialog!!.dismiss()
                    }
                    R.id.tv_cancel -> dialog!!.dismiss()
                    else -> {
                    }
                }
            }
        }, R.layout.dialog_delete_message)
        dialog!!.show()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // `initRecyclerView` must run before any reply arrives, since `adapter` is used with `!!`
        // there.
        adapter = CommentAdapter(context)
        adapter!!.setOnItemClickListener(this)
        val rcy = view!!.findViewById<RecyclerView>(R.id.rcy_content)
        rcy.adapter = adapter
    }

    override fun refreshDate() {
        // Requests page `pageNumber` with 10 items per page, both passed as strings.
        CoreHttpApi.commentList(AccountsUtil.getId(), pageNumber.toString() + "", 10.toString() + "")
    }

    override fun getDataFromNetWork(httpResult: HttpResult?) {
        // Ends the pull-to-refresh indicator before the reply is handled, whichever API answered.
        view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).onRefreshComplete()
        when (httpResult!!.apiNo) {
            "commentList" -> try {
                // The page sits as a string under the `data` key. A `JSONException` here is only
                // printed.
                val result = JSONObject(httpResult.result).getString("data")
                val commentMessageBean = GsonImplHelp.get().toObject(result, CommentMessageBean::class.java)
                // Page 1 replaces the list, or shows the empty view when it has no items.
                if (pageNumber == 1) {
                    if (commentMessageBean.list == null || commentMessageBean.list.isEmpty()) {
                        view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                        view!!.findViewById<ImageView>(R.id.iv_empty).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.tv_empty).text = "暂无评论消息"
                    } else {
                        view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                        dataList = commentMessageBean.list as MutableList<ListBean>
                    }
                } else {
                    // Later pages are appended to a new list: 10 loaded plus 4 gives 14. A page
                    // with no items shows the end marker.
                    val list = commentMessageBean.list as MutableList<ListBean>?
                    dataList = dataList!! + list.orEmpty()
                    if (list == null || list.isEmpty()) {
                        view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).showDownTheEnd()
                    }
                }
                // an empty first page leaves dataList unset
                if (dataList != null) {
                    // Items from a new page take the current manage flag, so checkboxes stay
                    // visible while managing.
                    if (dataList!!.isNotEmpty()) {
                        for (data in dataList!!) {
                            data.isManage = manager
                        }
                    }
                    adapter!!.setData(dataList!!)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            "deleteComments" -> {
                // Clears the picked ids, removes the picked beans from `dataList`, then shows the
                // empty view if nothing is left.
                deleteIds.clear()
                (dataList as ArrayList<ListBean>).removeAll(deleteList)
                deleteList.clear()
                adapter!!.setData(dataList!!)
                if (dataList!!.isEmpty()) {
                    view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    view!!.findViewById<ImageView>(R.id.iv_empty).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.tv_empty).text = "暂无评论消息"
                }
            }
        }
    }

    override fun onViewClick(view: View, holder: BaseViewHolder<*>?, position: Int, item: Any?) {
        // Every clicked item is treated as a `ListBean`.
        val bean = item as ListBean
        when (view.id) {
            R.id.iv_head -> MIntentUtil.openMenuUserActivity(activity, bean.userInfomation.userId.toString(), 2)
            // The content click opens a screen by `type`, using `refId` as its target. Any other
            // type opens the bean's `url` in a web view.
            R.id.ll_content -> when (bean.type) {
                101, 102 -> MIntentUtil.openMenuActivity(activity, bean.refId, "", "", "", "")
                72 -> MIntentUtil.openRecipeTopicActivity(activity, "" + bean.refId)
                3 -> MIntentUtil.openMenuUserActivity(activity, bean.refId, 1)
                10 -> MIntentUtil.openStoreActivity(activity)
                else -> MIntentUtil.openWebViewWithShare(activity, bean.url, "", "", "")
            }
            // Toggles one item's pick in both `deleteIds` and `deleteList`, so the two stay
            // matched.
            R.id.cb_item -> {
                val id = bean.id.toString()
                if (deleteIds.contains(id)) {
                    deleteIds.remove(id)
                    deleteList.remove(bean)
                } else {
                    deleteIds.add(id)
                    deleteList.add(bean)
                }
            }
            else -> {
            }
        }
    }

    /**
     * On becoming visible, it marks comments read on the server and sets `hint`. On hiding after a
     * visit, it asks the host, cast to `MessageActivity`, to hide count 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            if (activity != null && hint) {
                (activity as MessageActivity).hideMessageCount(1)
            }
        } else {
            hint = true
            CoreHttpApi.readCommentMessage(AccountsUtil.getId())
        }
    }
}
