// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_z_base_refresh_common (the
// compiler plugin's output): each id of the layout as a property of Activity that finds that view (a
// missing view throws NullPointerException, where the plugin's null would throw at the first use).
package kotlinx.android.synthetic.main.activity_z_base_refresh_common

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.fq.android.fangtai.R

val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.refresh_rcy: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refresh_rcy)!!
val Activity.rcy_content: RecyclerView get() = findViewById<RecyclerView>(R.id.rcy_content)!!
