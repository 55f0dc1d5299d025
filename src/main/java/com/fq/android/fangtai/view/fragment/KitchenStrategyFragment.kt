/*
 * Shows search results for one keyword as short-video items in a two-column grid, pages through
 * them with the refresh base class, and opens a video or web page on tap. The base class drives
 * the cycle: initRecyclerView sets up the grid once, refreshDate requests the current pageNumber,
 * and getDataFromNetWork takes the reply, replacing the list on page 1 and appending to it
 * otherwise. The keyword comes from the arguments bundle that newInstance fills.
 */
package com.fq.android.fangtai.view.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.SearchKitchBean
import com.fq.android.fangtai.data.VideoShortListItem
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.DialogUtils
import com.fq.android.fangtai.utils.MIntentUtil
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.view.adapter.KitchenStrategyAdapter
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.base.BaseKotlinRefreshCommonFragment
import com.fq.android.fangtai.view.pullToRefreshView.ObservablePullToRefreshScrollView
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager
import com.fq.android.fangtai.view.widget.SpaceItemDecoration
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class KitchenStrategyFragment : BaseKotlinRefreshCommonFragment(), MultipleRecyclerViewAdapter.OnItemClickListener {

    /**
     * Lets initRecyclerView set up the grid only on its first call; without it, each call would
     * add another decoration and replace the adapter.
     */
    var isAgainInit = false

    var adapter: KitchenStrategyAdapter? = null

    var list: List<VideoShortListItem>? = null


    /**
     * Read from the SEARCH argument on the first refresh, then kept for later pages.
     */
    var search: String? = null

    override fun initRecyclerView() {
        if (!isAgainInit){
            isAgainInit = true
            val spaceItemDecoration = SpaceItemDecoration(context)
            spaceItemDecoration.setSpace(14)
            spaceItemDecoration.setGridFirstTopGapShow(false)
            rootView.findViewById<RecyclerView>(R.id.rcy_content).addItemDecoration(spaceItemDecoration)

            //设置与屏幕的内边距
            var layoutParam = rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutParams
            // The cast assumes the RecyclerView's parent is a FrameLayout; the 20dp side margins
            // inset the grid from the screen edges.
            val params:FrameLayout.LayoutParams = layoutParam as FrameLayout.LayoutParams

            params.setMargins(UIUtils.dip2px(context, 20f),0, UIUtils.dip2px(context, 20f),0)
            rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutParams = params

            //设置数据显示为gridview形式
            rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutManager = NoScrollGridLayoutManager(context,2)

            adapter = KitchenStrategyAdapter(context)
            adapter!!.setOnItemClickListener(this)
            rootView.findViewById<RecyclerView>(R.id.rcy_content).adapter = adapter
        }
    }


    /**
     * Requests page pageNumber with 20 items per page; the reply arrives in getDataFromNetWork.
     */
    override fun refreshDate() {
        if (search == null)
        search = arguments!!.getString("SEARCH")

        CoreHttpApi.searchList_cook_room( search,"14",pageNumber.toString(),20.toString())

    }




    /**
     * Ends the pull-to-refresh state for every reply, but only a searchList_cookroom reply changes
     * the list.
     */
    override fun getDataFromNetWork(httpResult: HttpResult?) {
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).onRefreshComplete()
        if (httpResult!!.apiNo == "searchList_cookroom") {
            var gson = Gson()
            var searchKitchBean = gson.fromJson(httpResult.result ,SearchKitchBean::class.java)
            if (pageNumber == 1){
                list = searchKitchBean.data.videoShortList
            }else{
                // Later pages are joined onto the earlier ones, so two pages of 20 give 40 items;
                // + builds a new list instead of changing the old one.
                list = list!! + (searchKitchBean.data.videoShortList as ArrayList<VideoShortListItem>)
            }
            adapter!!.setData(list)
        }
    }

    /**
     * A tap on the background plays the video after a mobile-data hint dialog, and only if the URL
     * is non-empty. A tap on the wrapper opens the item's page in a web view with sharing.
     */
    override fun onViewClick(view: View, holder: BaseViewHolder<*>?, position: Int, item: Any?) {
        when(view.id){

            R.id.iv_background ->{
                try {
                    val videoUrl = (item as VideoShortListItem).url
                    if (!TextUtils.isEmpty(videoUrl)) {
                        DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog(context as Activity, videoUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            R.id.ll_wrap ->{
                val videoBean =  item as VideoShortListItem
                MIntentUtil.openWebViewWithShare(context, videoBean.pageUrl, videoBean.title, videoBean.remark,videoBean.picture.path)
            }
        }
    }








    companion object {
        /**
         * Stores the keyword under SEARCH, the key that refreshDate reads back.
         */
        fun newInstance(name: String): KitchenStrategyFragment {
            val fragment = KitchenStrategyFragment()
            val args = Bundle()
            args.putString("SEARCH", name)
            fragment.arguments = args
            return fragment
        }

    }

}
