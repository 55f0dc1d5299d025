// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_user_base_refresh_common (the
// compiler plugin's output): each id of the layout as a property of View that finds that view (a
// missing view throws NullPointerException, where the plugin's null would throw at the first use).
package kotlinx.android.synthetic.main.fragment_user_base_refresh_common.view

import android.view.View
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.fq.android.fangtai.view.pullToRefreshView.ObservableUserPullToRefreshScrollView
import com.fq.android.fangtai.R

val View.refresh_rcy: ObservableUserPullToRefreshScrollView get() = findViewById<ObservableUserPullToRefreshScrollView>(R.id.refresh_rcy)!!
val View.rcy_content: RecyclerView get() = findViewById<RecyclerView>(R.id.rcy_content)!!
val View.ll_empty: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_empty)!!
val View.tv_empty: TextView get() = findViewById<TextView>(R.id.tv_empty)!!
