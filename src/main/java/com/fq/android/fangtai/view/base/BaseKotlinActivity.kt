/*
 * Base activity that supplies an empty initView, so subclasses need not override it.
 */
package com.fq.android.fangtai.view.base

abstract class BaseKotlinActivity : BaseActivity(){

    override fun initView() {

    }

}
