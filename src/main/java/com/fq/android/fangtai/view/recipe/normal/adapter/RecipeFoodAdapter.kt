/*
 * Shows recipe ingredients as editable rows, each with a name field, a unit field and a delete
 * icon. The adapter registers one view model that accepts every item, so all rows share one layout
 * and holder. On each bind the holder removes the watchers it stored in each field's tag and fills
 * the fields from the item. It then attaches fresh watchers that write edits back into that item
 * while the field has focus. Delete clicks are passed to setClickListener together with the row
 * position and item.
 */
package com.fq.android.fangtai.view.recipe.normal.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.recipes.MajorIngredients
import com.fq.android.fangtai.utils.KeyboardUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import kotlinx.android.synthetic.main.item_recipe_food.view.*

class RecipeFoodAdapter(context: Context) : MultipleRecyclerViewAdapter<MajorIngredients>(context) {
    init {
        addViewModel(FoodViewModle())
    }

    private inner class FoodViewModle : ItemViewModel<MajorIngredients>() {
        override fun getLayoutId(): Int {
            return R.layout.item_recipe_food
        }

        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return FoodViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: MajorIngredients?, position: Int): Boolean {
            // Accepting every item and position makes this model the view type for all rows.
            return true
        }
    }

    inner class FoodViewHolder(context: Context, itemView: View) : BaseViewHolder<MajorIngredients>(context, itemView) {

        override fun bindData(item: MajorIngredients, position: Int) {
            // Drop the watchers attached when this holder was last bound
            if (itemView.et_name.tag is TextWatcher) {
                // A recycled holder still carries the watchers from its previous item; keeping
                // them would stack listeners and could write edits into that older item.
                itemView.et_name.removeTextChangedListener((itemView.et_name.tag as TextWatcher))
            }
            if (itemView.et_unit.tag is TextWatcher) {
                itemView.et_unit.removeTextChangedListener((itemView.et_unit.tag as TextWatcher))
            }

            // A null value becomes an empty string, so a recycled row never shows the previous
            // item's text. setText runs before the new watchers are added, so filling the field
            // does not write back into the item.
            if (item.name != null) {
                itemView.et_name.setText(item.name)
            } else {
                itemView.et_name.setText("")
            }
            if (item.unit != null) {
                itemView.et_unit.setText(item.unit)
            } else {
                itemView.et_unit.setText("")
            }
            val nameWatcher = object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The focus check limits write-back to user typing.
                    if (itemView.et_name.hasFocus()) {
                        item.name = p0.toString()
                    }
                }
            }
            val unitWatcher = object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (itemView.et_unit.hasFocus()) {
                        item.unit = p0.toString()
                    }
                }
            }
            itemView.et_name.addTextChangedListener(nameWatcher)
            itemView.et_unit.addTextChangedListener(unitWatcher)
            // The tag is how the next bind finds this watcher to remove it.
            itemView.et_name.tag = nameWatcher
            itemView.et_unit.tag = unitWatcher

            itemView.et_name.setOnEditorActionListener { _, _, p2 ->
                itemView.et_name.clearFocus()
                KeyboardUtils.hideInput(context,itemView.et_name)
                // Focus is cleared and the keyboard hidden on any editor action. The listener
                // returns true only for an Enter key event; a null event, as from a soft-keyboard
                // action button, returns false.
                p2?.keyCode == KeyEvent.KEYCODE_ENTER
            }

            itemView.et_unit.setOnEditorActionListener { _, _, p2 ->
                itemView.et_unit.clearFocus()
                KeyboardUtils.hideInput(context,itemView.et_unit)
                p2?.keyCode == KeyEvent.KEYCODE_ENTER
            }

            // The captured position is the one at bind time.
            setClickListener(itemView.iv_delete, this, position, item)
        }
    }

}
