/*
 * Shows a recipe's cooking steps as editable rows in a list, all built from one view model and one
 * view holder. The view model gives every step the same layout. The view holder fills a row from
 * its CookingStep: a numbered title, an image overlay chosen by the step's type, and an image
 * loaded from a URL or a local file. The two text fields write edits back into the same
 * CookingStep object. A touch on the move handle first folds every step, and a touch on a folded
 * step starts a drag through itemTouchHelper.
 */
package com.fq.android.fangtai.view.recipe.normal.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.recipes.CookingStep
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.utils.KeyboardUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter

import java.io.File

class RecipeStepAdapter(context: Context): MultipleRecyclerViewAdapter<CookingStep>(context) {

    /**
     * 步骤
     */
    private inner class StepViewModle: ItemViewModel<CookingStep>(){
        override fun getLayoutId(): Int {
            return R.layout.item_recipe_step
        }

        /**
         * Both arguments are force-unwrapped, so a null context or view throws here.
         */
        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return StepViewHolder(context!!,itemView!!)
        }

        /**
         * Returns true for every item and position, so this one view model (the only one added in
         * init) handles every row.
         */
        override fun checkItemViewType(item: CookingStep?, position: Int): Boolean {
            return true
        }
    }

    inner class StepViewHolder: BaseViewHolder<CookingStep> {

        /**
         * Set to true when a touch folds the list and to false when a touch starts a drag.
         */
        var fold: Boolean = false

        constructor(context: Context, itemView: View) : super(context, itemView)

        override fun bindData(item: CookingStep, position: Int) {
            // Turns the 0-based adapter position into the 1-based step number, which becomes both
            // the title and item.index. For example, position 2 gives "步骤3" and index 3.
            val realPoition = position + 1
            itemView.findViewById<TextView>(R.id.tv_title).text = "步骤$realPoition"
            item.index = realPoition
            // Only the first image is used, and it must exist: an empty images list throws before
            // anything is bound.
            val path = item.images[0]
            // Type 0 hides the overlay, 1 shows it with the progress bar, and 2 shows it with the
            // reload icon. Any other type leaves these three views as they were.
            when(item.type){
                0 ->{
                    itemView.findViewById<RelativeLayout>(R.id.rl_background).visibility = View.GONE
                }
                1 ->{
                    itemView.findViewById<RelativeLayout>(R.id.rl_background).visibility = View.VISIBLE
                    itemView.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_reload).visibility = View.GONE
                }
                2 ->{
                    itemView.findViewById<RelativeLayout>(R.id.rl_background).visibility = View.VISIBLE
                    itemView.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_reload).visibility = View.VISIBLE
                }
            }
            // Paths starting with "http" go through GlideUtils, and anything else is read as a
            // local file.
            if (path.startsWith("http")){
                GlideUtils.loadPic(context,path,itemView.findViewById<ImageView>(R.id.iv_background))
            }else{
                Glide.with(context).load(File(path)).into(itemView.findViewById<ImageView>(R.id.iv_background))
            }
            // Rows are reused, so the watcher from the previous bind, kept in the view's tag, is
            // removed before setText below. Otherwise setText could push this item's text into the
            // old item.
            if (itemView.findViewById<EditText>(R.id.et_repice_step).tag is TextWatcher){
                itemView.findViewById<EditText>(R.id.et_repice_step).removeTextChangedListener(itemView.findViewById<EditText>(R.id.et_repice_step).tag as TextWatcher)
            }
            if (itemView.findViewById<EditText>(R.id.et_repice_reminder).tag is TextWatcher){
                itemView.findViewById<EditText>(R.id.et_repice_reminder).removeTextChangedListener(itemView.findViewById<EditText>(R.id.et_repice_reminder).tag as TextWatcher)
            }
            if (item.description.isNullOrEmpty()){
                itemView.findViewById<EditText>(R.id.et_repice_step).setText("")
            }else{
                itemView.findViewById<EditText>(R.id.et_repice_step).setText(item.description)
            }
            if (item.reminder.isNullOrEmpty()){
                itemView.findViewById<EditText>(R.id.et_repice_reminder).setText("")
            }else{
                itemView.findViewById<EditText>(R.id.et_repice_reminder).setText(item.reminder)
            }
            // Copies the step text into item.description only while that field has focus. Text
            // changes made by setText on an unfocused field are not written back.
            val dexWatcher = object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (itemView.findViewById<EditText>(R.id.et_repice_step).hasFocus()){
                        item.description = s.toString()
                    }
                }
            }
            // Works like the step watcher, but writes the focused field's text to both reminder
            // and reminderText.
            val remiderWatcher = object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (itemView.findViewById<EditText>(R.id.et_repice_reminder).hasFocus()){
                        item.reminder = s.toString()
                        item.reminderText = s.toString()
                    }
                }
            }
            itemView.findViewById<EditText>(R.id.et_repice_step).addTextChangedListener(dexWatcher)
            itemView.findViewById<EditText>(R.id.et_repice_reminder).addTextChangedListener(remiderWatcher)
            // Keeps each watcher in the view's tag so the next bind of this row can find and
            // remove it.
            itemView.findViewById<EditText>(R.id.et_repice_step).tag = dexWatcher
            itemView.findViewById<EditText>(R.id.et_repice_reminder).tag = remiderWatcher
            // On any editor action, drops focus and hides the keyboard. It returns true, consuming
            // the event, only for a key event whose code is ENTER.
            itemView.findViewById<EditText>(R.id.et_repice_step).setOnEditorActionListener(object : TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    itemView.findViewById<EditText>(R.id.et_repice_step).clearFocus()
                    KeyboardUtils.hideInput(context,itemView.findViewById<EditText>(R.id.et_repice_step))
                    // event is null when the soft keyboard's action button is used
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                        return true
                    }
                    return false
                }

            })
            // Behaves the same as the step field's listener, but for the reminder field.
            itemView.findViewById<EditText>(R.id.et_repice_reminder).setOnEditorActionListener(object : TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    itemView.findViewById<EditText>(R.id.et_repice_reminder).clearFocus()
                    KeyboardUtils.hideInput(context,itemView.findViewById<EditText>(R.id.et_repice_reminder))
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                        return true
                    }
                    return false
                }

            })
            // Only ACTION_DOWN is handled. The listener returns false, so the handle's other
            // listeners, such as the long-click set below, still get the touch.
            itemView.findViewById<RelativeLayout>(R.id.rl_move).setOnTouchListener(object : View.OnTouchListener{
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when(event.action){
                        MotionEvent.ACTION_DOWN ->{
                            // Folding sets isFold on every item in dataList and rebinds all rows,
                            // so each row hides its content in the block below.
                            if (!item.isFold){
                                // first touch folds every step, a touch on a folded step starts dragging
                                for (cookingStep in dataList){
                                    cookingStep.isFold = true
                                }
                                notifyDataSetChanged()
                                fold = true
                            }else{
                                // The step is already folded, so this touch starts a drag of this
                                // row.
                                itemTouchHelper.startDrag(this@StepViewHolder)
                                fold = false
                            }
                        }
                    }
                    return false
                }

            })
            // A folded step shows only its row frame; rl_content, which holds the editable parts,
            // is hidden.
            if (item.isFold){
                itemView.findViewById<RelativeLayout>(R.id.rl_content).visibility = View.GONE
            }else{
                itemView.findViewById<RelativeLayout>(R.id.rl_content).visibility = View.VISIBLE
            }
            // The delete text, the reload icon and the long press on the handle are given to the
            // base adapter's listeners with this holder, the position and the item.
            setClickListener(itemView.findViewById<TextView>(R.id.tv_delete),this,position,item)
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_reload),this,position,item)
            setLongClickListener(itemView.findViewById<RelativeLayout>(R.id.rl_move),this,position,item)
        }
    }

    /**
     * Registers the single view model that every row uses.
     */
    init {
        addViewModel(StepViewModle())
    }
}
