/*
 * Variant of the paged list base built on a refresh layout with separate refresh and load-more
 * listeners. It passes refreshDate a flag that tells a reload from an appended page. Each listener
 * closes its own indicator with a delay of 200, so the error callback does nothing. loadData sets
 * up the list and calls refreshDate(false) directly rather than through the refresh layout.
 */
package com.fq.android.fangtai.view.base

import android.support.v7.widget.LinearLayoutManager

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.SysStateBarUtil
import kotlinx.android.synthetic.main.activity_z_base_refresh_common.*

public abstract class ZBaseKotlinRefreshCommonActivity : BaseKotlinActivity (){
    var pageNumber = 1
    // Guards load-more. While it is true, a further load-more gesture only closes the indicator,
    // without changing pageNumber or fetching.
    var isLoadingMore = false
    override fun getLayoutId(): Int {
      return   R.layout.activity_z_base_refresh_common
    }

    override fun initIntentData() {
    }

    override fun initActionBar() {
        SysStateBarUtil.changeTranslucentStatusAndShadowTitleBar(this)
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        refresh_rcy.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(200)
            // A reload always goes back to page 1, with false marking it as a replacement rather
            // than an append.
            pageNumber = 1
            refreshDate(false)
        }
        refresh_rcy.setOnLoadMoreListener { refreshLayout ->
           if (isLoadingMore){
               refreshLayout.finishLoadMore()
           }else{
               isLoadingMore = true
               refreshLayout.finishLoadMore(200)
               // From page 2 this asks for page 3, and true tells refreshDate to append.
               pageNumber++
               pageNumber
               refreshDate(true)
           }

        }
    }

    override fun loadData() {
        initRecyclerView()
        refreshDate(false)
    }

    /**
     * 刷新数据
     */
    abstract fun refreshDate(isLoadMore: Boolean)

    override fun getErrorFormNetWork(result: HttpResult?) {
    }


   open fun initRecyclerView() {
       rcy_content.layoutManager = LinearLayoutManager(context)
       rcy_content.setHasFixedSize(true)
       rcy_content.isNestedScrollingEnabled = false
    }

}
