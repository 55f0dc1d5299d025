/*
 * Base fragment that supplies an empty initView, so subclasses need not override it.
 */
package com.fq.android.fangtai.view.base

import android.view.View

abstract class BaseKotlinFragment : BaseFragment() {

    override fun initView(view: View?) {
    }
}
