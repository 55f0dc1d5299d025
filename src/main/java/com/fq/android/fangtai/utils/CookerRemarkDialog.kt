/*
 * Dialog that shows a text remark in tv_content. Set content before the dialog is first shown,
 * because onCreate copies it into the view only once. Touching outside does not dismiss it.
 */
package com.fq.android.fangtai.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fq.android.fangtai.R

class CookerRemarkDialog(context: Context) : Dialog(context), View.OnClickListener {

    var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cooker_remark)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        //设置点击外部不消失
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(view: View?) {
    }
}
