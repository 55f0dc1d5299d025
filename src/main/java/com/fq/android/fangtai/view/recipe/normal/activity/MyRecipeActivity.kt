package com.fq.android.fangtai.view.recipe.normal.activity

//选择窗口
private fun makeChoosePopWindow() {
}
