/*
 * Shows a paged list of system messages, lets the user select and delete them, and opens a screen
 * chosen by each message's type. refreshDate asks CoreHttpApi for a page. The reply arrives in
 * getDataFromNetWork, keyed by apiNo, which either replaces or extends dataList and hands it to
 * the adapter. manage, allSelect and checkbox clicks keep deleteIds and deleteList in step. delete
 * confirms through a dialog and sends deleteMsgs; only its reply removes the selected beans from
 * the local list.
 */
package com.fq.android.fangtai.view.personal.message.fragment

import android.app.Activity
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
import com.fq.android.fangtai.view.personal.message.adapter.SystemAdapter
import com.fq.android.fangtai.view.personal.message.bean.SystemMessageBean
import com.fq.android.fangtai.view.personal.message.interface_.ManageCallBack
import com.fq.android.fangtai.view.pullToRefreshView.ObservablePullToRefreshScrollView
import com.google.gson.Gson

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class SystemMessageFragment : BaseKotlinRefreshCommonFragment(), ManageCallBack, MultipleRecyclerViewAdapter.OnItemClickListener {

    var adapter: SystemAdapter? = null
    /**
     * Stays null until a non-empty first page arrives, and later pages rely on it being set.
     * Appending builds a new list rather than adding to this one.
     */
    var dataList: List<SystemMessageBean.ListBean>? = null
    private var dialog: DeleteDialog? = null
    /**
     * Copied onto every bean after each load, so rows from newer pages follow the current
     * management mode.
     */
    private var manager: Boolean = false
    var hint: Boolean = false
    /**
     * Holds string ids for the server request, while deleteList holds the matching beans for local
     * removal; every add or remove touches both.
     */
    private var deleteIds: MutableList<String> = mutableListOf()
    var deleteList: MutableList<SystemMessageBean.ListBean> = mutableListOf()
    private var isFrist: Boolean = true
    /**
     * Makes the first refreshDate call do nothing but clear this flag.
     */
    private var isFirstData=true

    /**
     * Does nothing on a null or empty list; otherwise it marks every bean and redraws.
     */
    override fun manage(manage: Boolean) {
        manager = manage
        if (dataList != null) {
            if (!dataList!!.isEmpty()) {
                for (data in dataList!!) {
                    data.setManage(manager)
                }
                adapter!!.setData(dataList)
            }
        }
    }

    override fun delete() {
        dialog = DeleteDialog(context, R.style.MyDialog1, object : MsgDialog.DialogListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.tv_ok -> {
                        // Only the request is sent here; dataList is changed when the deleteMsgs
                        // reply reaches getDataFromNetWork.
                        CoreHttpApi.deleteMsgs(AccountsUtil.getId(), deleteIds)
                        dialog!!.dismiss()
                    }
                    R.id.tv_cancel -> dialog!!.dismiss()
                }
            }
        }, R.layout.dialog_delete_message)
        dialog!!.show()
    }

    /**
     * The contains checks stop duplicates when everything is selected twice. Deselecting removes
     * each bean's id and bean from the selection.
     */
    override fun allSelect(select: Boolean) {
        if (dataList != null) {
            if (!dataList!!.isEmpty()) {
                for (data in dataList!!) {
                    data.setChecked(select)
                    var id = data.id.toString()
                    if (select) {
                        if (!deleteIds.contains(id)) deleteIds.add(id)
                        if (!deleteList.contains(data)) deleteList.add(data)
                    } else {
                        deleteIds.remove(id)
                        deleteList.remove(data)
                    }
                }
                adapter!!.setData(dataList)
            }

        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        adapter= SystemAdapter(context)
        adapter!!.setOnItemClickListener(this)
        (view!!.findViewById(R.id.rcy_content) as RecyclerView).adapter = adapter
    }

    override fun refreshDate() {
        // Later calls fetch page pageNumber with 40 items per page.
        if (isFirstData){
            isFirstData=false
        }else{
            CoreHttpApi.messageList(AccountsUtil.getId(), pageNumber, 40)
        }

    }

    override fun getDataFromNetWork(httpResult: HttpResult?) {
        (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).onRefreshComplete()
        // The reply's apiNo decides whether it is a page of messages or the result of a deletion.
        when (httpResult!!.apiNo) {
            "messageList" -> try {
                isFrist = false
                val data = JSONObject(httpResult.result).getString("data")
                val gson = Gson()
                val commentMessageBean = gson.fromJson(data, SystemMessageBean::class.java)
                // Page 1 replaces the list or, when it is empty or null, swaps the list view for
                // the empty-state text and hides its image.
                if (pageNumber == 1) {
                    if (commentMessageBean.list == null || commentMessageBean.list.isEmpty()) {
                        (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).visibility = View.GONE
                        (view!!.findViewById(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
                        (view!!.findViewById(R.id.iv_empty) as ImageView).visibility = View.GONE
                        (view!!.findViewById(R.id.tv_empty) as TextView).text = "暂无系统消息"
                    }else{
                        (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).visibility = View.VISIBLE
                        (view!!.findViewById(R.id.ll_empty) as LinearLayout).visibility = View.GONE
                        dataList=commentMessageBean.list as MutableList<SystemMessageBean.ListBean>
                    }
                } else {
                    // A null page counts as empty, so the append cannot fail on it. For example,
                    // 40 loaded plus 40 new gives 80, while an empty page adds nothing and shows
                    // the end-of-list marker.
                    var list=(commentMessageBean.list ?: ArrayList<SystemMessageBean.ListBean>()) as MutableList<SystemMessageBean.ListBean>
                    dataList=dataList!!+list
                    if (list == null || list.isEmpty()) {
                        (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).showDownTheEnd()
                    }
                }
                // An empty first page leaves no list to show
                if (dataList != null) {
                    if (dataList!!.isNotEmpty()) {
                        // Reapplies the management flag to the whole list, old and new rows alike.
                        for (bean in dataList!!) {
                            bean.setManage(manager)
                        }

                    }
                    adapter!!.setData(dataList)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            "deleteMsgs" -> {
                // Removes the selected beans from dataList by equality, clears both selection
                // lists, and shows the empty state if no messages remain.
                deleteIds.clear()
                (dataList as ArrayList<SystemMessageBean.ListBean>).removeAll(deleteList)
                deleteList.clear()
                adapter!!.setData(dataList)
                if (dataList!!.isEmpty()) {
                    (view!!.findViewById(R.id.refresh_rcy) as ObservablePullToRefreshScrollView).visibility = View.GONE
                    (view!!.findViewById(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
                    (view!!.findViewById(R.id.iv_empty) as ImageView).visibility = View.GONE
                    (view!!.findViewById(R.id.tv_empty) as TextView).text = "暂无系统消息"
                }
            }
        }
    }

    override fun onViewClick(view: View, holder: BaseViewHolder<*>?, position: Int, item: Any?) {
        // Every item from SystemAdapter is taken to be a ListBean.
        var itemBean=item as SystemMessageBean.ListBean
        when (view.id) {
            R.id.rl_content -> {
                // Marks system messages as read and asks for a fresh unread count before
                // navigating.
                CoreHttpApi.readSystemMessage(AccountsUtil.getId())
                CoreHttpApi.getUnReadNum(AccountsUtil.getId())
                // Open the screen that matches the message type
                when (itemBean.type) {
                    "100000" ->MIntentUtil.openMainActivity(this.context)
                    "100001" ->MIntentUtil.openMemberPointsActivity(this.context)
                    "100002" ->MIntentUtil.openMyRecipeActivity(this.context)
                    "100003",
                    "200020",
                    "200040",
                    "200061",
                    "200062",
                    "200063",
                    "200064",
                    "200140",
                    "300000" -> MIntentUtil.openWebViewWithShare(
                            this.context,
                            itemBean.url,
                            "",
                            "",
                            ""
                    )
                    "200010" ->MIntentUtil.openMenuActivity(this.context as Activity,itemBean.refId,"","","","")
                    "400000" ->{}
                }


            }
            // Toggles this message in both selection lists. For example, tapping the checkbox of
            // id 7 twice adds "7" and then removes it again.
            R.id.cb_item->{
                var id=itemBean.id.toString()
                if(deleteIds.contains(id)){
                    deleteIds.remove(id)
                    deleteList.remove(itemBean)
                }else{
                    deleteIds.add(id)
                    deleteList.add(itemBean)
                }
            }

        }
    }

    /**
     * hint turns true the first time the fragment becomes visible. Only after that does hiding it
     * reset the activity's message count to 0.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            if (activity != null&&hint) {
                (activity as MessageActivity).hideMessageCount(0)
            }
        } else {
            hint = true
        }
    }

    /**
     * Marks the system messages as read each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        CoreHttpApi.readSystemMessage(AccountsUtil.getId())
    }
}
