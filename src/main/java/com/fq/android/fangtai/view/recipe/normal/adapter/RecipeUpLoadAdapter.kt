/*
 * Drives a multi-section recipe upload form in one RecyclerView, where every list entry is a
 * BaseDateForAdapter wrapping the same kind of RecipesBean and its type picks the section. Each
 * private view model matches one type constant and builds its holder; the holder reads fields from
 * the bean and writes user edits straight back into it through TextWatchers, so the bean stays the
 * single source of the form's state. Row clicks are reported through setClickListener with the
 * holder, position and item. The ingredient, step and tab sections host their own nested adapters.
 * The portrait-picture section needs a RecipeUploadCallBack to be set before its choose area is
 * tapped.
 */
package com.fq.android.fangtai.view.recipe.normal.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.recipes.Properties
import com.fq.android.fangtai.data.recipes.RecipesBean
import com.fq.android.fangtai.utils.GlideUtils
import com.fq.android.fangtai.utils.KeyboardUtils
import com.fq.android.fangtai.utils.MIntentUtil
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.ItemViewModel
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.recipe.normal.bean.TabListBean
import com.fq.android.fangtai.view.recyclerview.FlowLayoutManager2
import com.fq.android.fangtai.view.recyclerview.NestedRecyclerView
import java.util.Collections

class RecipeUpLoadAdapter(context: Context) : MultipleRecyclerViewAdapter<BaseDateForAdapter<RecipesBean>>(context) {

    /**
     * Section codes compared against item.type by each view model's checkItemViewType; each value
     * is used by exactly one model.
     */
    companion object {
        const val TYPE_TOP = 1
        const val TYPE_STORE = 2
        const val TYPE_FOOD = 3
        const val TYPE_STEP = 4
        const val TYPE_TAB = 5
        const val TYPE_ATTENTION = 6
        const val TYPE_PREVIEW = 7
        //上传竖屏图
        const val TYPE_PORTRAIT_TOP_PIC = 8
    }

    /**
     * Stays null until setRecipeUploadCallBack is called; portraitPicHint's click listener
     * dereferences it with !!, so it must be set before the user taps the choose area.
     */
    private var recipeUploadCallBack: RecipeUploadCallBack?=null

    /**
     * Registers one view model per section. Each checkItemViewType tests a different type
     * constant, so an entry can match at most one model.
     */
    init {
        addViewModel(TopViewModel())
        addViewModel(PortraitPicViewModle())
        addViewModel(StroeViewModle())
        addViewModel(FoodViewModle())
        addViewModel(StepViewModle())
        addViewModel(TabViewModle())
        addViewModel(AttenionViewModle())
        addViewModel(PreviewViewModle())
        // 输入框先禁用再启用，刷新其输入状态
        addWindowListener(object : MultipleRecyclerViewAdapter.WindowListener {
            // Runs the same disable-then-enable toggle on detach as on attach. It covers only the
            // holders that own EditTexts: the title, the cook-time and people-count fields, and
            // the instructions field.
            override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>?) {
                if (holder is RecipeUpLoadAdapter.TopViewHolder) {
                    holder.itemView.findViewById<EditText>(R.id.et_repice_title).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_repice_title).isEnabled = true
                } else if (holder is RecipeUpLoadAdapter.AttenionViewHolder) {
                    holder.itemView.findViewById<EditText>(R.id.et_cook_time).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_cook_time).isEnabled = true
                    holder.itemView.findViewById<EditText>(R.id.et_personal_count).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_personal_count).isEnabled = true
                } else if (holder is RecipeUpLoadAdapter.StoreViewHolder) {
                    holder.itemView.findViewById<EditText>(R.id.et_repice_store).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_repice_store).isEnabled = true

                }
            }

            override fun onViewAttachedToWindow(holder: BaseViewHolder<*>?) {
                if (holder is TopViewHolder) {
                    holder.itemView.findViewById<EditText>(R.id.et_repice_title).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_repice_title).isEnabled = true
                } else if (holder is AttenionViewHolder) {
                    holder.itemView.findViewById<EditText>(R.id.et_cook_time).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_cook_time).isEnabled = true
                    holder.itemView.findViewById<EditText>(R.id.et_personal_count).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_personal_count).isEnabled = true
                } else if (holder is StoreViewHolder) {
                    holder.itemView.findViewById<EditText>(R.id.et_repice_store).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_repice_store).isEnabled = true

                }
            }

        })


    }

    private inner class TopViewModel : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_top
        }

        override fun getViewHolder(context: Context, itemView: View): BaseViewHolder<*> {
            return TopViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>, position: Int): Boolean {
            return item.type == TYPE_TOP
        }
    }


    /**
     * Binds the title field and the cover image. It also shows the cover upload state and reports
     * taps on the cover area and on the reload icon.
     */
    inner class TopViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        /**
         * Kept so the next bind can detach it. Without this, a recycled holder would keep writing
         * keystrokes into the previously bound bean.
         */
        private var titleWatcher: android.text.TextWatcher? = null

        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            val element = item.data
            // The old watcher is removed before setText. Otherwise setText would fire it and copy
            // the new item's title into the old item's bean.
            titleWatcher?.let { itemView.findViewById<EditText>(R.id.et_repice_title).removeTextChangedListener(it) }
            // Only a non-null name is written to the field.
            if (element.name != null) {
                itemView.findViewById<EditText>(R.id.et_repice_title).setText(element.name)
            }
            titleWatcher = object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                           count: Int) {
                    // Writes on every change, so element.name always mirrors the field without a
                    // separate save step.
                    element.name = s.toString()
                }

            }
            itemView.findViewById<EditText>(R.id.et_repice_title).addTextChangedListener(titleWatcher)

            // Any editor action clears focus and hides the keyboard. It reports the action as
            // handled only for a hardware Enter key event; an IME action arrives with a null
            // keyEvent and returns false.
            itemView.findViewById<EditText>(R.id.et_repice_title).setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {

                    itemView.findViewById<EditText>(R.id.et_repice_title).clearFocus()
                    KeyboardUtils.hideInput(context, itemView.findViewById<EditText>(R.id.et_repice_title))
                    return keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                }

            })
            // images[0] holds the cover. When it is present, the add icon and hint title are
            // hidden so the picture shows through.
            if (element.images != null && element.images.isNotEmpty()) {
                val str = element.images[0] as String
                if(str.startsWith("http")){
                    GlideUtils.loadPic(context, str
                            , itemView.findViewById<ImageView>(R.id.iv_background))

                }else {
                    GlideUtils.loadLoaclPic(context, str
                            , itemView.findViewById<ImageView>(R.id.iv_background))
                }
                itemView.findViewById<ImageView>(R.id.iv_add_background).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_top_title).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_add_background).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_top_title).visibility = View.VISIBLE
            }
            // imageType drives the overlay: 0 hides it, 1 shows the spinner, and 2 shows the
            // reload icon. Any other value leaves the overlay's visibility as it was.
            when (element.imageType) {
                0 -> //无图
                    itemView.findViewById<RelativeLayout>(R.id.rl_background_top).visibility = View.GONE
                1 -> //上传中
                {
                    itemView.findViewById<RelativeLayout>(R.id.rl_background_top).visibility = View.VISIBLE
                    itemView.findViewById<ProgressBar>(R.id.pb_loading_top).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_reload_top).visibility = View.GONE
                }
                2 -> //上传失败
                {
                    itemView.findViewById<RelativeLayout>(R.id.rl_background_top).visibility = View.VISIBLE
                    itemView.findViewById<ProgressBar>(R.id.pb_loading_top).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_reload_top).visibility = View.VISIBLE
                }
            }

            // Both the cover area and the reload icon report this holder, its position and its
            // item through setClickListener.
            setClickListener(itemView.findViewById<RelativeLayout>(R.id.rl_top),this,position,item)
            setClickListener(itemView.findViewById<ImageView>(R.id.iv_reload_top),this,position,item)


        }


    }

    /**
     * 竖屏展示图片
     */
    private inner class PortraitPicViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_portrait_pic
        }

        /**
         * The base signature has nullable parameters here, so they are forced non-null with !!.
         */
        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return PortraitPicViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>?, position: Int): Boolean {
            return item!!.type == TYPE_PORTRAIT_TOP_PIC
        }
    }

    /**
     * Shows either the uploaded state or the upload hint for the optional portrait picture.
     */
    inner class PortraitPicViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            val element = item.data
            // The portrait picture lives at images[1], so it needs at least two entries. For
            // example, images = [cover] gives size 1 and falls through to the hint state, and so
            // does an empty string at index 1.
            if (element.images != null && element.images.size > 1) {
                val path = element.images[1] as String
                if (!TextUtils.isEmpty(path)) {
                    itemView.findViewById<TextView>(R.id.portrait_pic_hint_tv).text = "已上传详情页全屏竖图"
                    itemView.findViewById<LinearLayout>(R.id.portrait_pic_manager_ll).visibility = View.VISIBLE
                    // Opens the photo viewer for the current path. This casts the holder's context
                    // to Activity, so the adapter must be built with an Activity context.
                    itemView.findViewById<TextView>(R.id.recipe_upload_pre_bt).setOnClickListener {
                        MIntentUtil.openPhotoLookActivity(context as Activity, path, false,-1)
                    }
                    // Deleting removes index 1 from the bean and redraws this row directly through
                    // portraitPicHint instead of notifying the adapter. Any exception from
                    // removeAt is caught and printed, so the row is left unchanged in that case.
                    itemView.findViewById<TextView>(R.id.recipe_upload_de).setOnClickListener {
                        try {
                            element.images.removeAt(1)
                            portraitPicHint(itemView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    portraitPicHint(itemView)
                }
            } else {
                portraitPicHint(itemView)
            }
        }
    }
     /**
      * Resets a portrait row to its empty state: it sets the hint text, hides the preview/delete
      * controls and routes taps on the choose area to the callback. PortraitPicViewHolder calls it
      * both on bind and right after a delete.
      */
     fun portraitPicHint(itemView: View) {
        itemView.findViewById<TextView>(R.id.portrait_pic_hint_tv).text = "上传详情页全屏竖图（可选）"
        val portraitPicManagerLl = itemView.findViewById<LinearLayout>(R.id.portrait_pic_manager_ll)
        portraitPicManagerLl.visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.portrait_pic_choose_ll).setOnClickListener {
            recipeUploadCallBack!!.chooseBigPic()
        }
    }
    /**
     * Must be called before any portrait row's choose area can be tapped; see
     * recipeUploadCallBack.
     */
    fun  setRecipeUploadCallBack(callBack: RecipeUploadCallBack){
        this.recipeUploadCallBack=callBack
    }
    /**
     * Implemented by the screen to start picking the portrait picture when the user taps the
     * choose area.
     */
    interface RecipeUploadCallBack{
        fun chooseBigPic()
    }
    private inner class StroeViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_store
        }

        /**
         * Nullable parameters are forced non-null, as in PortraitPicViewModle.
         */
        override fun getViewHolder(context: Context?, itemView: View?): BaseViewHolder<*> {
            return StoreViewHolder(context!!, itemView!!)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>?, position: Int): Boolean {
            return item!!.type == TYPE_STORE
        }
    }

    /**
     * Binds the instructions field using the same remove-watcher, setText, add-watcher order as
     * TopViewHolder, for the same reason.
     */
    inner class StoreViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        private var storeWatcher: android.text.TextWatcher? = null

        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            val element = item.data
            storeWatcher?.let { itemView.findViewById<EditText>(R.id.et_repice_store).removeTextChangedListener(it) }
            // A null instructions value skips setText.
            if (element.instructions != null) {
                itemView.findViewById<EditText>(R.id.et_repice_store).setText(element.instructions)
            }
            storeWatcher = object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                           count: Int) {
                    element.instructions = s.toString()
                }

            }
            itemView.findViewById<EditText>(R.id.et_repice_store).addTextChangedListener(storeWatcher)

        }


    }

    /**
     * Matches TYPE_FOOD entries to the ingredient section.
     */
    private inner class FoodViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_food
        }

        override fun getViewHolder(context: Context, itemView: View): BaseViewHolder<*> {
            return FoodViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>, position: Int): Boolean {
            return item.type == TYPE_FOOD
        }
    }

    /**
     * Hosts a nested ingredient list whose adapter is created once per holder. A rebind therefore
     * only swaps the data list.
     */
    private inner class FoodViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        var adapter: RecipeFoodAdapter? = null

        init {
            itemView.findViewById<RecyclerView>(R.id.rcy_food).layoutManager = LinearLayoutManager(context)
            adapter = RecipeFoodAdapter(context)
            itemView.findViewById<RecyclerView>(R.id.rcy_food).adapter = adapter
            // Item clicks inside the nested list are forwarded to mInnerAdapterViewClickListener.
            adapter!!.setOnItemClickListener(mInnerAdapterViewClickListener)
        }

        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            // Passes the bean's major_ingredients to the nested adapter on each bind.
            adapter!!.setData(item.data.major_ingredients)
            // Reports taps on the add-material row with this holder's position and item.
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_add_material),this,position,item)
        }


    }


    private inner class StepViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_step
        }

        override fun getViewHolder(context: Context, itemView: View): BaseViewHolder<*> {
            return StepViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>, position: Int): Boolean {
            return item.type == TYPE_STEP
        }
    }

    /**
     * Hosts the nested step list, built once per holder like the ingredient list. Steps can be
     * reordered by dragging.
     */
    inner class StepViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        var adapter: RecipeStepAdapter? = null

        init {
            itemView.findViewById<RecyclerView>(R.id.rcy_step).layoutManager = LinearLayoutManager(context)
            adapter = RecipeStepAdapter(context)
            itemView.findViewById<RecyclerView>(R.id.rcy_step).adapter = adapter
            adapter!!.setOnItemClickListener(mInnerAdapterViewClickListener)
            // Must run after the adapter is created, because the helper is handed to that adapter
            // and attached to rcy_step.
            setItemTouchHelp()

        }

        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            // Passes the bean's cooking_steps to the nested adapter on each bind.
            adapter!!.setData(item.data.cooking_steps)
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_add_repice_step),this,position,item)

        }

        private fun setItemTouchHelp() {


            //创建回调
            val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    // Only vertical dragging is allowed. Swipe flags of 0 mean onSwiped is never
                    // triggered.
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    val swipeFlags = 0//不允许右划和左划
                    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
                }

                // Moves the dragged entry one slot at a time with adjacent swaps. For example,
                // dragging index 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B].
                // Dragging 3 to 1 swaps (3,2) and then (2,1), giving [A,D,B,C].
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    //得到当拖拽的viewHolder的Position
                    val fromPosition = viewHolder.adapterPosition
                    //拿到当前拖拽到的item的Position
                    val toPosition = target.adapterPosition
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(adapter!!.getData(), i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(adapter!!.getData(), i, i - 1)
                        }
                    }
                    // The list and the notification are already updated here. Returning false only
                    // stops ItemTouchHelper from calling onMoved.
                    adapter!!.notifyItemMoved(fromPosition, toPosition)
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                //关闭长按拖拽
                override fun isLongPressDragEnabled(): Boolean {
                    return false
                }

                // Runs when a drag ends. It sets every step back to unfolded and refreshes each
                // row at the index indexOf finds for it.
                override fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    for (bean in adapter!!.getData()) {
                        bean.setFold(false)
                        adapter!!.notifyItemChanged(adapter!!.getData().indexOf(bean))
                    }
                }
            })
            adapter!!.setItemTouchHelper(itemTouchHelper)
            // Attaching binds the helper's touch handling to the nested step list only, not to the
            // outer form.
            itemTouchHelper.attachToRecyclerView(itemView.findViewById<RecyclerView>(R.id.rcy_step))

        }


    }


    private inner class TabViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_tab
        }

        override fun getViewHolder(context: Context, itemView: View): BaseViewHolder<*> {
            return TabViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>, position: Int): Boolean {
            return item.type == TYPE_TAB
        }
    }

    /**
     * Shows the recipe's selectable tags in a nested list laid out by FlowLayoutManager2. Each tag
     * is marked checked when it is already among the bean's labels.
     */
    private inner class TabViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        var adapter: RecipeTabAdapter? = null

        init {
            itemView.findViewById<NestedRecyclerView>(R.id.rcy_tab).layoutManager = FlowLayoutManager2()
            adapter = RecipeTabAdapter(context)
            itemView.findViewById<NestedRecyclerView>(R.id.rcy_tab).adapter = adapter
            adapter!!.setOnItemClickListener(mInnerAdapterViewClickListener)
        }

        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            val bean = item.data
            // A new list is built on every bind, so the check flags always reflect the bean's
            // current labels.
            val data = ArrayList<TabListBean>()
            for (tab in bean.tabList) {
                val tabBean=TabListBean();
                tabBean.tab=tab
                // The comparison with true treats missing properties or a missing label list as
                // unchecked. For example, tabList [A, B] with label [B] yields A unchecked and B
                // checked.
                if(bean.properties?.getlabel()?.contains(tab) == true){
                    tabBean.check=true
                }else{
                    tabBean.check=false
                }
                data.add(tabBean)
            }
            adapter!!.setData(data)
            // Reports taps on the add-tab row with this holder's position and item.
            setClickListener(itemView.findViewById<LinearLayout>(R.id.ll_add_repice_tab),this,position,item)

        }
    }
    private inner class AttenionViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_attenion
        }

        override fun getViewHolder(context: Context, itemView: View): BaseViewHolder<*> {
            return AttenionViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>, position: Int): Boolean {
            return item.type == TYPE_ATTENTION
        }
    }

    /**
     * Binds cooking time, the number of people and the difficulty text. It writes field edits back
     * into the bean.
     */
    inner class AttenionViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        private var cookTimeWatcher: android.text.TextWatcher? = null
        private var countWatcher: android.text.TextWatcher? = null
        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            val bean = item.data
            // Both old watchers are detached before any setText, for the same reason as in
            // TopViewHolder.
            cookTimeWatcher?.let { itemView.findViewById<EditText>(R.id.et_cook_time).removeTextChangedListener(it) }
            countWatcher?.let { itemView.findViewById<EditText>(R.id.et_personal_count).removeTextChangedListener(it) }
            val properties = bean.properties
            if (properties?.cooking_time != null) {
                itemView.findViewById<EditText>(R.id.et_cook_time).setText(properties.cooking_time)
            }
            var fitNumber = bean.fit_number
            // A fit_number of 0 is treated as unset, so setText is skipped for it.
            if (bean.fit_number != 0) {
                itemView.findViewById<EditText>(R.id.et_personal_count).setText(bean.fit_number.toString())
            }
            // Difficulty is shown only when it is neither null nor empty.
            if (properties?.difficulty != null) {
                if (properties.difficulty != "") {
                    itemView.findViewById<TextView>(R.id.tv_choose).setText(properties.difficulty)
                }
            }

            cookTimeWatcher = object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                           count: Int) {
                    // Properties is created on the first keystroke when the bean has none, so
                    // cooking_time always has an object to land in.
                    if (bean.properties == null) {
                        bean.properties = Properties()
                    }
                    bean.properties.cooking_time = s.toString()
                }

            }
            itemView.findViewById<EditText>(R.id.et_cook_time).addTextChangedListener(cookTimeWatcher)
            countWatcher = object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                           count: Int) {
                    // Clearing the field stores 0, the same value the bind step treats as unset.
                    // Any other text is parsed with toInt, so it must form a valid Int.
                    if(s.toString().isNotEmpty()) {
                        bean.fit_number = s.toString().toInt()
                    }else{
                        bean.fit_number = 0
                    }


                }

            }
            itemView.findViewById<EditText>(R.id.et_personal_count).addTextChangedListener(countWatcher)
            // Reports taps on the choose row through setClickListener, like the other rows.
            setClickListener(itemView.findViewById<RelativeLayout>(R.id.rl_choose),this,position,item)
        }
    }

    private inner class PreviewViewModle : ItemViewModel<BaseDateForAdapter<RecipesBean>>() {

        override fun getLayoutId(): Int {
            return R.layout.item_recipe_upload_preview
        }

        override fun getViewHolder(context: Context, itemView: View): BaseViewHolder<*> {
            return PreviewViewHolder(context, itemView)
        }

        override fun checkItemViewType(item: BaseDateForAdapter<RecipesBean>, position: Int): Boolean {
            return item.type == TYPE_PREVIEW
        }
    }

    /**
     * Binds no data. It only reports taps on the preview button with this holder's position and
     * item.
     */
    private inner class PreviewViewHolder(context: Context, itemView: View) : BaseViewHolder<BaseDateForAdapter<RecipesBean>>(context, itemView) {
        override fun bindData(item: BaseDateForAdapter<RecipesBean>, position: Int) {
            setClickListener(itemView.findViewById<TextView>(R.id.tv_perview),this,position,item)

        }
    }


}
