// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_comment_manage (the
// compiler plugin's output): each id of the layout as a property of View that finds that view (a
// missing view throws NullPointerException, where the plugin's null would throw at the first use).
package kotlinx.android.synthetic.main.item_comment_manage.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fq.android.fangtai.R

val View.iv_head: ImageView get() = findViewById<ImageView>(R.id.iv_head)!!
val View.tv_nickname: TextView get() = findViewById<TextView>(R.id.tv_nickname)!!
val View.tv_time: TextView get() = findViewById<TextView>(R.id.tv_time)!!
val View.ll_parent: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_parent)!!
val View.iv_praise: ImageView get() = findViewById<ImageView>(R.id.iv_praise)!!
val View.tv_praise_count: TextView get() = findViewById<TextView>(R.id.tv_praise_count)!!
val View.iv_fill: ImageView get() = findViewById<ImageView>(R.id.iv_fill)!!
val View.tv_fill_count: TextView get() = findViewById<TextView>(R.id.tv_fill_count)!!
val View.cb_manage_item: CheckBox get() = findViewById<CheckBox>(R.id.cb_manage_item)!!
val View.ll_content: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_content)!!
val View.tv_content: TextView get() = findViewById<TextView>(R.id.tv_content)!!
val View.tv_parent_title: TextView get() = findViewById<TextView>(R.id.tv_parent_title)!!
val View.tv_parent_content: TextView get() = findViewById<TextView>(R.id.tv_parent_content)!!
val View.ll_head: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_head)!!
