/*
 * Declares callbacks for manage-mode toggling, deletion and select-all events.
 */
package com.fq.android.fangtai.view.personal.message.interface_

interface ManageCallBack {
    fun manage(manage:Boolean)//接收回调方法函数
    fun delete()//删除回调
    fun allSelect(select:Boolean)//全选回调
}
