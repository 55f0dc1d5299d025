/*
 * Handles the reply to a recipe upload request. On success it re-enables tv_manage, stores up to
 * ten labels as JSON under the RecipeTab preference, and deletes the draft when draftId is
 * nonzero. It then shows a success dialog whose confirm button opens the my-recipe screen and
 * finishes this activity. On failure it re-enables tv_manage, shows a short failure toast and
 * hides the pb_load progress bar.
 */
package com.fq.android.fangtai.view.recipe.normal.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.listener.FotileRequestCallBack
import com.fq.android.fangtai.utils.MIntentUtil
import com.fq.android.fangtai.utils.SPUtils
import com.fq.android.fangtai.utils.ToastUtils
import com.fq.android.fangtai.utils.UpLoadSuccessDialog
import com.fq.android.fangtai.view.recipe.normal.bean.TabBean
import com.google.gson.Gson

internal class UploadRecipeCallback(private val activity: RecipeUpLoadActivity) : FotileRequestCallBack() {

    override fun onResponse(code: Int, responseInfo: String?) {
        super.onResponse(code, responseInfo)

        activity.findViewById<TextView>(R.id.tv_manage).isEnabled = true
        val tabList = ArrayList<String>()
        tabList.addAll(activity.recipesBean!!.getProperties().getlabel())
        // The saved list starts with the recipe's own labels, and entries from activity.tab are
        // added, skipping duplicates, only when there are fewer than ten labels. Example: 3 labels
        // plus 12 new tab entries give 15, and the first 10 are saved.
        if (activity.recipesBean!!.getProperties().getlabel().size < 10) {
            for (tables in activity.tab!!.tab!!) {
                if (!tabList.contains(tables)) {
                    tabList.add(tables)
                }
            }
        }
        SPUtils.getInstance().put("RecipeTab", Gson().toJson(TabBean(if (tabList.size > 10) tabList.subList(0, 10) else tabList)))
        if (activity.draftId != 0) {
            CoreHttpApi.deleteMyRecipeDraft(listOf(activity.draftId))
        }
        // Building and showing the dialog inside a post to the list view keeps it on the UI
        // thread. On confirm, finish() is called before the dialog is dismissed.
        activity.findViewById<RecyclerView>(R.id.rcy_recipe).post {
            activity.successDialog = UpLoadSuccessDialog(activity.context, object : UpLoadSuccessDialog.DialogListener {
                override fun onClick(view: View) {
                    when (view.id) {
                        R.id.tv_confirm -> {
                            MIntentUtil.openMyRecipeActivity(activity.context)
                            activity.finish()
                            activity.successDialog!!.dismiss()
                        }
                    }
                }
            })
            activity.successDialog!!.show()
        }
    }

    override fun onError(code: Int, responseInfo: String) {
        super.onError(code, responseInfo)
        activity.findViewById<TextView>(R.id.tv_manage).isEnabled = true
        ToastUtils.getInstance().showShortToast(activity.context, "菜谱上传失败")
        activity.findViewById<ProgressBar>(R.id.pb_load).visibility = View.GONE
    }
}
