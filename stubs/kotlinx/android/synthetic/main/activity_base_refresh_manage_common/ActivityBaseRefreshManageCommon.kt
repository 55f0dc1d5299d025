// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_base_refresh_manage_common (the
// compiler plugin's output): each id of the layout as a property of Activity that finds that view (a
// missing view throws NullPointerException, where the plugin's null would throw at the first use).
package kotlinx.android.synthetic.main.activity_base_refresh_manage_common

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView
import com.fq.android.fangtai.R

val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.refresh_rcy: PullToRefreshScrollView get() = findViewById<PullToRefreshScrollView>(R.id.refresh_rcy)!!
val Activity.rcy_content: RecyclerView get() = findViewById<RecyclerView>(R.id.rcy_content)!!
val Activity.ll_empty: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_empty)!!
val Activity.tv_empty: TextView get() = findViewById<TextView>(R.id.tv_empty)!!
