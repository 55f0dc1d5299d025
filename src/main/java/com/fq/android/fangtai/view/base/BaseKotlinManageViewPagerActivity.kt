/*
 * Base for screens built on a shared view-pager layout. It sets that layout, applies the
 * translucent status bar with a shadowed title bar, and finishes the activity from the back
 * button. Subclasses implement initTabLayoutAndViewPager and may use pageNumber, which starts at
 * 1.
 */
package com.fq.android.fangtai.view.base

import android.widget.ImageView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.SysStateBarUtil

abstract class BaseKotlinManageViewPagerActivity : BaseKotlinActivity() {

    var pageNumber = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_base_common_manager_viewpager
    }

    override fun initIntentData() {
    }

    override fun initActionBar() {
        SysStateBarUtil.changeTranslucentStatusAndShadowTitleBar(this)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }


    abstract fun initTabLayoutAndViewPager()


    override fun getErrorFormNetWork(result: HttpResult?) {
        TODO("not implemented")
    }

}
