/*
 * Fragment counterpart of the pull-to-refresh list base, working on views looked up in rootView.
 * loadData configures the RecyclerView and triggers an automatic refresh, and onResume triggers
 * another each time the fragment resumes. The refresh listener sets pageNumber, resetting it to 1
 * on pull-down and incrementing it on pull-up, and then calls the subclass's refreshDate.
 * showEmityView swaps the refresh view for an empty-state panel, and a network error only stops
 * the refresh indicator.
 */
package com.fq.android.fangtai.view.base

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.view.personal.homepage.weiget.ObservableScrollView
import com.fq.android.fangtai.view.pullToRefreshView.ObservablePullToRefreshScrollView
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase

abstract class BaseKotlinRefreshCommonFragment : BaseKotlinFragment() {

    /**
     * Page for refreshDate to load. For example, a pull-down followed by one pull-up gives 2.
     */
    var pageNumber = 1


    override fun getLayoutId(): Int {
        return R.layout.fragment_base_refresh_common
    }

    override fun loadData() {
        initRecyclerView()

        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).autoRefresh()

    }

    open fun initRecyclerView() {
        rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.rcy_content).setHasFixedSize(true)
        rootView.findViewById<RecyclerView>(R.id.rcy_content).isNestedScrollingEnabled = false

    }

    override fun initListener() {
        // BOTH enables both pull directions handled by the listener below.
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).mode = PullToRefreshBase.Mode.BOTH
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ObservableScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ObservableScrollView>?) {
                pageNumber = 1
                refreshDate()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ObservableScrollView>?) {
                pageNumber++
                refreshDate()
            }
        })
    }

    abstract fun refreshDate()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the fragment triggers another
        // automatic refresh.
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).autoRefresh()
    }

    /**
     * Open so subclasses can change the empty message. Nothing in this class makes the refresh
     * view visible again, so pulling is unavailable after this call until a subclass restores it.
     */
    open fun showEmityView() {
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
        rootView.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        // Sets a fixed empty-state message on the panel.
        rootView.findViewById<TextView>(R.id.tv_empty).text = "暂无评论消息"
    }

    override fun getErrorFormNetWork(result: HttpResult?) {
        // Only ends the refresh indicator; pageNumber keeps its current value.
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).onRefreshComplete()

    }

    /**
     * Argument handling and lazy loading are left empty; loading in this class is driven by
     * loadData and onResume.
     */
    override fun getArgumentData() {
    }

    override fun lazyLoad() {
    }

}
