// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_recipe_food (the
// compiler plugin's output): each id of the layout as a property of View that finds that view (a
// missing view throws NullPointerException, where the plugin's null would throw at the first use).
package kotlinx.android.synthetic.main.item_recipe_food.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.fq.android.fangtai.R

val View.et_name: EditText get() = findViewById<EditText>(R.id.et_name)!!
val View.et_unit: EditText get() = findViewById<EditText>(R.id.et_unit)!!
val View.iv_delete: ImageView get() = findViewById<ImageView>(R.id.iv_delete)!!
