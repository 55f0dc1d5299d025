/*
 * Maps a push payload's type code to a screen through MIntentUtil. Fixed codes open native pages,
 * and a listed set opens the payload url in a shareable web view. 400000 and unknown codes do
 * nothing.
 */
package com.fq.android.fangtai.utils

import android.app.Activity
import android.content.Context

import com.fq.android.fangtai.receiver.JPushMessageBean

object RouterUtils {
    fun openActivity(context: Context, info: JPushMessageBean) {
        // type 为 100000 打开主页，100001 打开积分，100002 打开我的食谱，200010 打开食谱详情，下面列出的其余类型在 webview 中打开，其他类型不处理
        when (info.type) {
            "100000" -> {
                MIntentUtil.openMainActivity(context)
            }
            "100001" -> {
                MIntentUtil.openMemberPointsActivity(context)
            }
            "100002" -> {
                MIntentUtil.openMyRecipeActivity(context)
            }
            "200010" -> {
                // Casts context to Activity, so a non-Activity context throws ClassCastException
                // for type 200010.
                MIntentUtil.openMenuActivity(context as Activity, info.refId, "", "", "", "")
            }
            "100003", "200020", "200040", "200061", "200062", "200063", "200064", "200140", "300000" -> {
                MIntentUtil.openWebViewWithShare(context, info.url, "", "", "")
            }
            "400000" -> {
            }
            else -> {
            }
        }
    }
}
