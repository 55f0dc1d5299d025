/*
 * Shows a paged list of praise notifications and lets the user select and delete them. Pages are
 * requested through CoreHttpApi, and every reply comes back to getDataFromNetWork, which branches
 * on apiNo. The host activity drives management mode through ManageCallBack: manage toggles
 * checkboxes, allSelect selects or clears every item, and delete asks for confirmation. Selected
 * items are kept in two parallel lists, items and their ids. The ids go to the server, and the
 * items are removed locally once the "deletePraise" reply arrives. initRecyclerView must run
 * before any reply is handled, because the adapter is dereferenced with !!.
 */
package com.fq.android.fangtai.view.personal.message.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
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
import com.fq.android.fangtai.view.personal.message.adapter.PraiseAdapter
import com.fq.android.fangtai.view.personal.message.bean.DataItem
import com.fq.android.fangtai.view.personal.message.bean.PraiseMessageBean
import com.fq.android.fangtai.view.personal.message.interface_.ManageCallBack
import com.fq.android.fangtai.view.pullToRefreshView.ObservablePullToRefreshScrollView
import com.google.gson.Gson

import org.json.JSONException

/**
 * 点赞
 */
class PraiseMessageFragment : BaseKotlinRefreshCommonFragment(), ManageCallBack, MultipleRecyclerViewAdapter.OnItemClickListener {

    var adapter: PraiseAdapter? = null

    /**
     * Holds every page loaded so far: page 1 replaces it, later pages are appended to it, and a
     * delete reply removes items from it in place.
     */
    var dataList: List<DataItem>? = null
    private var dialog: DeleteDialog? = null
    /**
     * The current management-mode flag, copied onto each item whenever a page arrives, so newly
     * loaded items match the mode set earlier.
     */
    private var manager: Boolean = false

    /**
     * Kept in step with deleteIds: each selected item is in deleteList and its id, as a string, is
     * in deleteIds.
     */
    var deleteList: MutableList<DataItem> = ArrayList()
    private var deleteIds: MutableList<String> = ArrayList()

    /**
     * Becomes true the first time the fragment is shown, so the message count is hidden only after
     * a visit.
     */
    var hint: Boolean = false

    override fun initRecyclerView() {
        super.initRecyclerView()
        adapter = PraiseAdapter(context)
        adapter!!.setOnItemClickListener(this)
        (view!!.findViewById(R.id.rcy_content) as RecyclerView).adapter = adapter
    }

    override fun refreshDate() {
        // Requests page pageNumber with 40 items per page; the reply arrives in getDataFromNetWork
        // as "remindList".
        CoreHttpApi.getReimdList(AccountsUtil.getId(), pageNumber, 40)
    }

    override fun getDataFromNetWork(httpResult: HttpResult?) {
        (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).onRefreshComplete()
        when (httpResult!!.apiNo) {
            "remindList" -> {
                try {
                    val result = Gson().fromJson(httpResult.result, PraiseMessageBean::class.java)
                    val data = result.data
                    // On page 1, a null or empty result switches to the empty view and leaves
                    // dataList as it was; a non-empty result replaces the list.
                    if (pageNumber == 1) {
                        if (data == null || data.isEmpty()) {
                            (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).visibility = View.GONE
                            (view!!.findViewById(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
                            (view!!.findViewById(R.id.iv_empty) as ImageView).visibility = View.GONE
                            (view!!.findViewById(R.id.tv_empty) as TextView).text = "暂无点赞消息"
                        } else {
                            (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).visibility = View.VISIBLE
                            (view!!.findViewById(R.id.ll_empty) as LinearLayout).visibility = View.GONE
                            dataList = data as MutableList<DataItem>
                        }
                    } else {
                        // Later pages are concatenated into a new list. A null or empty page adds
                        // nothing and shows the end marker, so 40 loaded items plus an empty page
                        // stay 40.
                        val list = data as MutableList<DataItem>?
                        dataList = dataList!! + (list ?: emptyList<DataItem>())
                        if (list == null || list.isEmpty()) {
                            (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).showDownTheEnd()
                        }
                    }
                    // nothing loaded yet: the empty view is already shown
                    if (dataList == null) return
                    // Applies the current manage flag to every item, old and new, before the
                    // adapter is refreshed.
                    if (!dataList!!.isEmpty()) {
                        for (msg in dataList!!) {
                            msg.manage = manager
                        }
                    }
                    adapter!!.setData(dataList)
                } catch (e: JSONException) {
                    // Only JSONException is caught here.
                    e.printStackTrace()
                }

            }
            "deletePraise" -> {
                // The selected items are removed from dataList and both selection lists are
                // cleared, so the next selection starts empty.
                deleteIds.clear()
                (dataList as ArrayList<DataItem>).removeAll(deleteList)
                deleteList.clear()
                adapter!!.setData(dataList)
                // If the delete removed every item, the same empty view as an empty first page is
                // shown.
                if (dataList!!.isEmpty()) {
                    (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).visibility = View.GONE
                    (view!!.findViewById(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
                    (view!!.findViewById(R.id.iv_empty) as ImageView).visibility = View.GONE
                    (view!!.findViewById(R.id.tv_empty) as TextView).text = "暂无点赞消息"
                }
            }
        }
    }

    override fun delete() {
        // OK sends the current deleteIds and cancel only dismisses. The local list changes only
        // when the server's "deletePraise" reply arrives.
        dialog = DeleteDialog(context, R.style.MyDialog1,
                object : MsgDialog.DialogListener {
                    override fun onClick(v: View) {
                        when (v.id) {
                            R.id.tv_cancel -> dialog!!.dismiss()
                            R.id.tv_ok -> {
                                CoreHttpApi.deletePraise(AccountsUtil.getId(), deleteIds)
                                dialog!!.dismiss()
                            }
                        }
                    }
                }, R.layout.dialog_delete_message)
        dialog!!.show()
    }

    override fun allSelect(select: Boolean) {
        // An empty list leaves both selection lists untouched.
        if (dataList == null || dataList!!.isEmpty()) return
        for (data in dataList!!) {
            data.isCheck = select
            val id = data.id.toString()
            // Selecting adds only ids not already in deleteIds, so repeating select-all adds no
            // duplicates. Clearing removes every item, and isCheck is set on all items to match.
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
        adapter!!.setData(dataList)
    }

    override fun manage(manage: Boolean) {
        manager = manage
        // The flag is stored even when there are no items, so pages loaded later still pick it up.
        if (dataList == null || dataList!!.isEmpty()) return

        for (data in dataList!!) {
            data.manage = manager
        }
        adapter!!.setData(dataList)
    }

    override fun onViewClick(view: View, holder: BaseViewHolder<*>?, position: Int, item: Any?) {
        val data = item as DataItem
        when (view.id) {
            R.id.iv_head -> //头像
                MIntentUtil.openMenuUserActivity(activity, data.userInfomation.userId.toString(), 2)
            R.id.ll_content -> {
                //点了评论跳转
                when (data.type) {
                    // Types 3, 72, 10, 101 and 102 open native screens, mostly keyed by refId. Any
                    // other type opens data.url in a web view.
                    3, 72, 10, 101, 102 -> {
                        when (data.type) {
                            3 -> //进入主页
                                MIntentUtil.openMenuUserActivity(activity, data.refId.toString(), 1)
                            10 -> //商城
                                MIntentUtil.openStoreActivity(activity)
                            72 -> MIntentUtil.openRecipeTopicActivity(activity, data.refId.toString())
                            101, 102 -> MIntentUtil.openMenuActivity(activity, data.refId.toString(), "", "", "", "")
                        }
                    }
                    else -> MIntentUtil.openWebViewWithShare(activity, data.url, "", "", "")
                }
            }
            R.id.cb_item -> {
                val id = data.id.toString()
                // Toggles the item in both selection lists. Neither isCheck nor the adapter is
                // updated here.
                if (deleteIds.contains(id)) {
                    deleteIds.remove(id)
                    deleteList.remove(data)
                } else {
                    deleteIds.add(id)
                    deleteList.add(data)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Showing the fragment sends readPraiseMessage. Hiding it after it has been shown asks the
        // host, which must be a MessageActivity, to hide count 2.
        if (isVisibleToUser) {
            hint = true
            CoreHttpApi.readPraiseMessage(AccountsUtil.getId())
        } else if (activity != null && hint) {
            (activity as MessageActivity).hideMessageCount(2)
        }
    }

}
