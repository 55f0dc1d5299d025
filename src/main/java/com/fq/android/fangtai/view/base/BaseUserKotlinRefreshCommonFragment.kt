/*
 * Fragment version of the same paged pull-to-refresh list, with every view reached through
 * rootView and an ObservableUserScrollView as the refreshable content. A pull-down resets
 * pageNumber to 1 and a pull-up adds one before calling the subclass's refreshDate. A refresh
 * starts from loadData, after the list view is set up, and again on every onResume, so the list
 * reloads whenever the fragment returns to the front.
 */
package com.fq.android.fangtai.view.base

import android.view.View
import android.support.v7.widget.LinearLayoutManager

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.view.personal.homepage.weiget.ObservableUserScrollView
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase
import kotlinx.android.synthetic.main.fragment_user_base_refresh_common.view.*

public abstract class BaseUserKotlinRefreshCommonFragment : BaseKotlinFragment (){
    // 1-based page to fetch. After a reload and one pull-up it is 2.
    var pageNumber = 1
    override fun getLayoutId(): Int {
      return  R.layout.fragment_user_base_refresh_common
    }

    override fun loadData() {

        initRecyclerView()
        rootView.refresh_rcy.autoRefresh()
    }
    /**
     * 加载子view
     */
    open fun initRecyclerView() {
        rootView.rcy_content.layoutManager = LinearLayoutManager(context)
        rootView.rcy_content.setHasFixedSize(true)
        // With nested scrolling off, the list does not take part in nested scrolling with the
        // enclosing scroll view.
        rootView.rcy_content.isNestedScrollingEnabled = false
    }



    /**
     * 空白页面展示
     */
    open fun showEmityView() {
        rootView.refresh_rcy.visibility = View.GONE
        rootView.ll_empty.visibility = View.VISIBLE
        rootView.tv_empty.setText("暂无评论消息")
    }

    override fun initListener() {
        rootView.refresh_rcy.mode = PullToRefreshBase.Mode.BOTH
        rootView.refresh_rcy.setOnRefreshListener( object : PullToRefreshBase.OnRefreshListener2<ObservableUserScrollView> {
            override  fun onPullDownToRefresh(refreshView: PullToRefreshBase<ObservableUserScrollView>?) {
                pageNumber = 1
                refreshDate()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ObservableUserScrollView>?) {
                pageNumber++
                pageNumber
                refreshDate()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, as well as from loadData.
        rootView.refresh_rcy.autoRefresh()
    }
    abstract fun refreshDate()


    override fun getArgumentData() {

    }

    override fun lazyLoad() {
    }

    override fun getErrorFormNetWork(result: HttpResult?) {
        // Only stops the refresh indicator on a failed request. The list contents and pageNumber
        // are left as they were.
        rootView.refresh_rcy.onRefreshComplete()
    }

}
