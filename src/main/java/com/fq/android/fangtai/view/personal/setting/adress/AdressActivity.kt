/*
 * Shows the screen for editing delivery addresses. initActionBar sets the title and manage texts
 * and wires the back and manage views to this activity's onClick. refreshDate requests the current
 * user's addresses through CoreHttpApi.GetAddress with the inherited userId. getDataFromNetWork
 * picks a branch by the result's apiNo.
 */
package com.fq.android.fangtai.view.personal.setting.adress

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.SysStateBarUtil
import com.fq.android.fangtai.view.base.BaseKotlinRefreshManageCommonActivity

class AdressActivity : BaseKotlinRefreshManageCommonActivity(),View.OnClickListener {
    override fun initActionBar() {
        super.initActionBar()
        SysStateBarUtil.changeTranslucentStatusAndShadowTitleBar(this)
        findViewById<TextView>(R.id.tv_manage).text="管理"
        findViewById<TextView>(R.id.tv_title).text="收货地址编辑"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // The back icon and the manage text both call onClick here, which tells them apart by view
        // id.
        findViewById<TextView>(R.id.tv_manage).setOnClickListener(this)
    }

    override fun refreshDate() {
        CoreHttpApi.GetAddress(userId)
    }

    override fun getDataFromNetWork(result: HttpResult?) {
       // The !! makes a null result throw a NullPointerException before apiNo is read.
       when(result!!.apiNo) {
           "get_address" ->
           {
           }
       }
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.iv_back -> {
            }
            R.id.tv_manage ->{
                //管理点击

            }

        }
    }

}
