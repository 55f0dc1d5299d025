/*
 * Implements OneStyleDialog's button callback around a reference cell whose element is treated as
 * a RecipeFaidHintDialog.
 */
package com.fq.android.fangtai.view.frgmt

import com.fq.android.fangtai.view.dialog.OneStyleDialog
import com.fq.android.fangtai.view.dialog.RecipeFaidHintDialog

import kotlin.jvm.internal.Ref

/**
 * Ref.ObjectRef is a mutable holder, so its element can be set after this callback is built.
 */
internal class RecipeDialogCallback(private val recipeDialog: Ref.ObjectRef<*>) : OneStyleDialog.CallBack {
    override fun clickButton() {
        object : RecipeFaidHintDialog.CallBack {
            override fun clickButton() {
                (recipeDialog.element as RecipeFaidHintDialog).dismiss()
            }
        }
    }
}
