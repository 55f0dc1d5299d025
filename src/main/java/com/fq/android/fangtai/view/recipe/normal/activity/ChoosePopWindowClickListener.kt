/*
 * Closes the PopupWindow given at construction when a click arrives, wrapping that step in
 * click-tracing calls from two analytics SDKs.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.view.View
import android.widget.PopupWindow

import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 作用：菜谱选择时弹出的PopupWindow点击消隐
 */
@NBSInstrumented
class ChoosePopWindowClickListener(private val popWindow: PopupWindow) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        NBSEventTraceEngine.onClickEventEnter(v, this)
        VdsAgent.onClick(this, v)
        // If the window is already hidden, the click only passes through the tracing calls.
        if (popWindow.isShowing) {
            popWindow.dismiss()
        }
        // Pairs with onClickEventEnter above and runs whether or not the window was dismissed.
        NBSEventTraceEngine.onClickEventExit()
    }

}
