/*
 * Declares a fragment type that plugs into BaseKotlinFragment by overriding its abstract hooks for
 * layout, listeners, argument reading, loading and network result handling.
 */
package com.fq.android.fangtai.view.search.excess

import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.view.base.BaseKotlinFragment

class SearchExcessFragment : BaseKotlinFragment() {
    override fun initListener() {
        TODO("not implemented")
    }

    override fun getLayoutId(): Int {
        TODO("not implemented")
    }

    override fun getArgumentData() {
        TODO("not implemented")
    }



    override fun lazyLoad() {
        TODO("not implemented")
    }

    override fun loadData() {
        TODO("not implemented")
    }

    /**
     * The HttpResult parameter is nullable, so a body here must handle a null result.
     */
    override fun getDataFromNetWork(httpResult: HttpResult?) {
        TODO("not implemented")
    }

    /**
     * The HttpResult is nullable here as well.
     */
    override fun getErrorFormNetWork(httpResult: HttpResult?) {
        TODO("not implemented")
    }


}
