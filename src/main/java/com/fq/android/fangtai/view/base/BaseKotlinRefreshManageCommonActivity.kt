/*
 * Base screen for a paged list that can be pulled down to reload and pulled up to extend. A
 * subclass implements refreshDate, which should fetch the page held in pageNumber. The listener
 * set in initListener changes that counter before each call. loadData sets up the list view first
 * and then starts a refresh on refresh_rcy. A network error only ends the refresh state.
 */
package com.fq.android.fangtai.view.base

import android.view.View
import android.widget.ScrollView
import android.support.v7.widget.LinearLayoutManager

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.SysStateBarUtil
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase
import kotlinx.android.synthetic.main.activity_base_refresh_manage_common.*

public abstract class BaseKotlinRefreshManageCommonActivity : BaseKotlinActivity (){
    // Page to fetch, starting at 1. A pull-down resets it to 1 and each pull-up adds one, so two
    // pull-ups after a reload ask for page 3.
    var pageNumber = 1
    override fun getLayoutId(): Int {
      return   R.layout.activity_base_refresh_manage_common
    }

    override fun initIntentData() {
    }

    override fun initActionBar() {
        SysStateBarUtil.changeTranslucentStatusAndShadowTitleBar(this)
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        // BOTH turns on both gestures, so either callback below can fire.
        refresh_rcy.mode = PullToRefreshBase.Mode.BOTH
        refresh_rcy.setOnRefreshListener (object : PullToRefreshBase.OnRefreshListener2<ScrollView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                 pageNumber = 1
                 refreshDate()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                 pageNumber++
                 pageNumber
                 refreshDate()
            }
        })
    }

    override fun loadData() {
        initRecyclerView()
        refresh_rcy.autoRefresh()
    }

    /**
     * 刷新数据
     */
    abstract fun refreshDate()

    override fun getErrorFormNetWork(result: HttpResult?) {
        // Ends the refreshing state after a failed request so the list can be pulled again.
        refresh_rcy.onRefreshComplete()
    }


   open fun initRecyclerView() {
       rcy_content.layoutManager = LinearLayoutManager(this)
       rcy_content.setHasFixedSize(true)
       rcy_content.isNestedScrollingEnabled = false
    }

    /**
     * 空白页面展示
     */
    open fun showEmityView() {
        // Hides the whole refreshable area and shows ll_empty with a fixed message. Nothing in
        // this class shows the list again.
        refresh_rcy.visibility = View.GONE
        ll_empty.visibility = View.VISIBLE
        tv_empty.setText("暂无评论消息")
    }

}
