/*
 * Base for pull-to-refresh list screens. loadData configures the RecyclerView and then triggers an
 * automatic refresh. The refresh listener updates pageNumber before calling the subclass's
 * refreshDate: pulling down resets it to page 1, and pulling up advances it by one page.
 * Subclasses fetch and show that page in refreshDate, and on a network error only the refresh
 * indicator is stopped.
 */
package com.fq.android.fangtai.view.base

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.ScrollView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.SysStateBarUtil
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView

abstract class BaseKotlinRefreshCommonActivity : BaseKotlinActivity() {

    /**
     * Page for refreshDate to load. It starts at 1, is reset to 1 on pull-down and is increased by
     * one on each pull-up.
     */
    var pageNumber = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_base_refresh_common
    }

    override fun initIntentData() {
    }

    override fun initActionBar() {
        SysStateBarUtil.changeTranslucentStatusAndShadowTitleBar(this)
    }

    override fun loadData() {
        // The list is configured before the automatic refresh is triggered.
        initRecyclerView()
        findViewById<PullToRefreshScrollView>(R.id.refresh_rcy).autoRefresh()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // BOTH enables pull-down and pull-up, which the listener below maps to resetting the page
        // and advancing it.
        findViewById<PullToRefreshScrollView>(R.id.refresh_rcy).mode = PullToRefreshBase.Mode.BOTH
        findViewById<PullToRefreshScrollView>(R.id.refresh_rcy).setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                pageNumber = 1
                refreshDate()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>) {
                // For example, after one pull-down and then two pull-ups, pageNumber is 3 when
                // refreshDate runs.
                pageNumber++
                refreshDate()
            }
        })
    }

    /**
     * Open so subclasses can use a different layout manager or list setup; it also turns off
     * nested scrolling for the list.
     */
    open fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rcy_content).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rcy_content).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcy_content).isNestedScrollingEnabled = false

    }

    abstract fun refreshDate()

    override fun getErrorFormNetWork(result: HttpResult?) {
        // Only ends the refresh indicator; no message is shown here.
        findViewById<PullToRefreshScrollView>(R.id.refresh_rcy).onRefreshComplete()
    }

}
