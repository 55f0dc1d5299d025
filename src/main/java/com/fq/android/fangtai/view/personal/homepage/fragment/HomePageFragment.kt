/*
 * Shows one of four lists on a user's home page (recipes, works, courses or cooking-classroom
 * items), chosen by `type` and loaded for `requestId`. initRecyclerView picks the adapter and
 * layout for that type. refreshDate sends the matching CoreHttpApi request for the current
 * pageNumber. getDataFromNetWork then matches the reply by apiNo and type, replaces or extends
 * dataList and hands it to the adapter. Item clicks open web pages, recipe or works screens, play
 * a video or send a like, and scroll gestures ask the host HomePageActivity to show or hide its
 * panel.
 */
package com.fq.android.fangtai.view.personal.homepage.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.fq.android.fangtai.R
import com.fq.android.fangtai.data.MenuDryingWorkListBean
import com.fq.android.fangtai.helper.WebViewActivityHelper
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.http.data.HttpResult
import com.fq.android.fangtai.utils.DialogUtils
import com.fq.android.fangtai.utils.MIntentUtil
import com.fq.android.fangtai.utils.UIUtils
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter
import com.fq.android.fangtai.view.base.BaseKotlinRefreshCommonFragment
import com.fq.android.fangtai.view.personal.homepage.activity.HomePageActivity
import com.fq.android.fangtai.view.personal.homepage.adapter.HomePageCookroomAdapter
import com.fq.android.fangtai.view.personal.homepage.adapter.HomePageCourseAdapter
import com.fq.android.fangtai.view.personal.homepage.adapter.HomePageRecipeAdapter
import com.fq.android.fangtai.view.personal.homepage.adapter.HomePageWorksAdapter
import com.fq.android.fangtai.view.personal.homepage.bean.CookerCourseBean
import com.fq.android.fangtai.view.personal.homepage.bean.DataItem
import com.fq.android.fangtai.view.personal.homepage.bean.HomeScrollowBean
import com.fq.android.fangtai.view.personal.homepage.bean.cookroom.CookRoomBean
import com.fq.android.fangtai.view.personal.homepage.inf.ObservableScrollViewCallbacks
import com.fq.android.fangtai.view.personal.homepage.inf.ScrollState
import com.fq.android.fangtai.view.pullToRefreshView.ObservablePullToRefreshScrollView
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase
import com.fq.android.fangtai.view.recipe.doyen.bean.DoyenBean
import com.fq.android.fangtai.view.recipe.doyen.bean.ListItem
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation

/**
 * Acts as the click listener for every adapter it creates and as the scroll callback of its
 * pull-to-refresh scroll view, so both item taps and gestures end up in this class.
 */
@NBSInstrumented
class HomePageFragment : BaseKotlinRefreshCommonFragment(),
        MultipleRecyclerViewAdapter.OnItemClickListener,
        ObservableScrollViewCallbacks {
    var scroll: ObservableScrollViewCallbacks? = null
    /**
     * Must equal one of the companion constants; the default 0 matches none, so neither
     * initRecyclerView nor refreshDate would do anything until it is set.
     */
    var type: Int = 0
    /**
     * Passed unchanged to every list request and to the like request.
     */
    var requestId = ""
    /**
     * Items currently handed to the adapter; page 1 replaces it and later pages concatenate onto
     * it, and its size also gates the panel toggling in onUpOrCancleMotionEvent.
     */
    var dataList: List<Any> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type and requestId are plain fields with defaults, so after the system recreates the
        // fragment they would fall back to 0 and an empty string without this restore.
        if (savedInstanceState != null) {
            this.type = savedInstanceState.getInt("type")
            this.requestId = savedInstanceState.getString("requestId")
        }
    }

    /**
     * Keys must stay identical to the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", this.type)
        outState.putString("requestId", this.requestId)
    }

    /**
     * Runs before any data arrives, so the adapter chosen here is the one getDataFromNetWork later
     * casts and fills.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        when (type) {
            recipe -> {
                val adapter = HomePageRecipeAdapter(context)
                adapter.setOnItemClickListener(this)
                rootView.findViewById<RecyclerView>(R.id.rcy_content).adapter = adapter
            }
            works -> {
                // Works and cooking-classroom items use a two-column grid with a 20dp left and 6dp
                // right margin; the cast requires the RecyclerView's layout params to be
                // FrameLayout.LayoutParams, otherwise it throws ClassCastException.
                rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutManager = GridLayoutManager(context, 2)
                val layoutParams = rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(UIUtils.dip2px(this.context, 20f), 0, UIUtils.dip2px(this.context, 6f), 0)
                rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutParams = layoutParams
                val adapter = HomePageWorksAdapter(context)
                adapter.setOnItemClickListener(this)
                rootView.findViewById<RecyclerView>(R.id.rcy_content).adapter = adapter
            }
            course -> {
                val adapter = HomePageCourseAdapter(context)
                adapter.setOnItemClickListener(this)
                rootView.findViewById<RecyclerView>(R.id.rcy_content).adapter = adapter
            }
            cookRoom -> {
                val adapter = HomePageCookroomAdapter(context)
                adapter.setOnItemClickListener(this)
                // Same two-column grid and margins as the works branch, applied after the listener
                // is set but before the adapter is attached.
                rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutManager = GridLayoutManager(context, 2)
                val layoutParams = rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(UIUtils.dip2px(this.context, 20f), 0, UIUtils.dip2px(this.context, 6f), 0)
                rootView.findViewById<RecyclerView>(R.id.rcy_content).layoutParams = layoutParams
                rootView.findViewById<RecyclerView>(R.id.rcy_content).adapter = adapter
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Without this registration onUpOrCancleMotionEvent would never fire and the host panel
        // would not react to scrolling.
        rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).refreshableView.setScrollViewCallbacks(this)
    }

    /**
     * Every resume reloads from the first page, so the list also refreshes after returning from
     * screens opened by item clicks.
     */
    override fun onResume() {
        super.onResume()
        refreshDate()
    }

    /**
     * Each branch only starts a request; the reply arrives later in getDataFromNetWork keyed by
     * apiNo, and pageNumber (from the base class) decides whether it replaces or extends the list.
     */
    override fun refreshDate() {
        when (type) {
            recipe -> {
                CoreHttpApi.getUserMenu2(requestId, pageNumber.toLong())
            }
            works -> {
                // The works request is the only one that passes an explicit page size, 10 items
                // per page.
                CoreHttpApi.requestMyDyingWorkList(pageNumber, 10, requestId)
            }
            course -> {
                CoreHttpApi.getCookCurriculumn(requestId, pageNumber.toLong())
            }
            cookRoom -> {
                CoreHttpApi.getCookRoom(requestId, pageNumber.toLong())
            }
        }
    }

    /**
     * Shared reply handler: stops the refresh indicator, then parses only the reply whose apiNo
     * matches a branch and whose type matches this fragment.
     */
    override fun getDataFromNetWork(httpResult: HttpResult?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = view!!.findViewById<RecyclerView>(R.id.rcy_content).adapter as MultipleRecyclerViewAdapter<Any?>
        // Completed before parsing so the pull indicator stops whatever the reply contains.
        view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).onRefreshComplete()
        when (httpResult!!.apiNo) {
            "my_dying_work_list_key" -> {
                // A reply for a list type other than this fragment's is ignored.
                if (type == works) {
                    val jsonObject = NBSJSONObjectInstrumentation.init(httpResult.result)
                    // The works payload sits under the "data" field as a string and is parsed a
                    // second time into MenuDryingWorkListBean.DataBean.
                    val data = jsonObject.getString("data")
                    val bean = NBSGsonInstrumentation.fromJson(Gson(), data, MenuDryingWorkListBean.DataBean::class.java)
                    // On page 1 an empty or missing list swaps the scroll view for the empty-state
                    // view; a non-empty list shows the list and replaces dataList.
                    if (pageNumber == 1) {
                        if (bean.workList == null || bean.workList.isEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tv_empty).text = "该用户什么都没有留下"
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.VISIBLE
                            dataList = bean.workList
                        }
                    } else {
                        // Later pages append, so 10 items on page 1 plus 10 on page 2 give the
                        // adapter 20.
                        dataList = dataList!! + bean.workList
                    }

                    adapter.setData(dataList)
                }
            }
            "menu_work_like_key" -> {
                // A like response reloads the works list from the first page so the shown
                // data follows the change.
                pageNumber = 1
                refreshDate()
            }
            "get_cook_curriculumn" -> {
                if (type == course) {
                    // Course replies are parsed whole into CookerCourseBean rather than from a
                    // nested "data" string.
                    val bean = Gson().fromJson(httpResult.result, CookerCourseBean::class.java)
                    if (pageNumber == 1) {
                        if (bean.data == null || bean.data.isEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tv_empty).text = "该用户什么都没有留下"
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.VISIBLE
                            dataList = bean.data
                        }
                    } else {
                        dataList = dataList!! + bean.data!!
                    }

                    adapter.setData(dataList)
                }
            }
            "get_user_menu_2" -> {
                if (type == recipe) {
                    val jsonObject = NBSJSONObjectInstrumentation.init(httpResult.result)
                    val js = jsonObject.getString("data")
                    // Recipe replies, like works, unwrap the "data" field first and parse it into
                    // DoyenBean.
                    val bean = NBSGsonInstrumentation.fromJson(Gson(), js, DoyenBean::class.java)
                    if (pageNumber == 1) {
                        if (bean.list == null || bean.list.isEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tv_empty).text = "该用户什么都没有留下"
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.VISIBLE
                            dataList = bean.list
                        }
                    } else {
                        dataList = dataList!! + (bean.list as MutableList<ListItem>)
                    }

                    adapter.setData(dataList)
                }

            }
            "get_cook_room" -> {
                if (type == cookRoom) {
                    // Cooking-classroom replies are parsed whole into CookRoomBean.
                    val bean = Gson().fromJson(httpResult.result, CookRoomBean::class.java)
                    if (pageNumber == 1) {
                        if (bean.data == null || bean.data.isEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tv_empty).text = "该用户什么都没有留下"
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                            view!!.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).visibility = View.VISIBLE
                            dataList = bean.data
                        }
                    } else {
                        // This DataItem is the cookroom bean, a different class from the homepage
                        // DataItem used for image clicks.
                        dataList = dataList!! + (bean.data as ArrayList<com.fq.android.fangtai.view.personal.homepage.bean.cookroom.DataItem>)
                    }

                    adapter.setData(dataList)
                }
            }
        }

    }

    /**
     * Routes on the tapped child view's id; each branch casts item to the bean its adapter
     * supplies for that view.
     */
    override fun onViewClick(view: View, holder: BaseViewHolder<*>?, position: Int, item: Any?) {
        when (view.id) {
            R.id.tv_digg_works -> {// 点赞
                val bean = item as MenuDryingWorkListBean.DataBean.WorkListBean
                // The like reply comes back as "menu_work_like_key", which resets to page 1 and
                // reloads the list.
                CoreHttpApi.requestWorkLike(bean.id.toString(), "9", requestId);

            }
            R.id.image ->
            {
                val bean = item as DataItem
                // Opens a web page built from the item's url, name, cookNames and picture.
                WebViewActivityHelper.startWebViewActivity(activity, bean.url, bean.name, bean.cookNames, bean.picture)
            }
            R.id.item_video_course ->{
                val  bean =  item as    com.fq.android.fangtai.view.personal.homepage.bean.cookroom.DataItem

                // Opens the classroom item's pageUrl in a shareable web view, using its title,
                // remark and picture path.
                MIntentUtil.openWebViewWithShare(context, bean.pageUrl, bean.title, bean.remark, bean.picture.path)
            }
            R.id.rl_root -> //食谱
            {
                val bean = item as ListItem
                // Only the recipe id is passed; the other four arguments are empty strings.
                MIntentUtil.openMenuActivity(activity,
                        "" + bean.Id, "", "", "", "")
            }
            R.id.item_video_course_paly ->{
                // Any failure here, a wrong item type included, is printed and the tap is ignored;
                // an empty video URL plays nothing.
                try {
                    val bean =  item as  com.fq.android.fangtai.view.personal.homepage.bean.cookroom.DataItem
                    val videoURL = bean.url
                    if (!TextUtils.isEmpty(videoURL))
                        // Requires the fragment's context to be an Activity for the dialog to be
                        // shown.
                        DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog(context as Activity, videoURL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opens the details screen of the tapped work by its id.
            R.id.tv_take_share -> //作品
            {
                val bean = item as MenuDryingWorkListBean.DataBean.WorkListBean
                MIntentUtil.openDryingInfoActivity(activity, bean.id.toString())
            }
        }

    }

    /**
     * Values that `type` must hold to select an adapter, request and reply branch.
     */
    companion object {

        const val recipe = 1//菜谱
        const val works = 2//作品
        const val course = 3//课程
        const val cookRoom = 4//烹饪教室
    }

    /**
     * A true scroll flag allows pulling in both directions; false allows only pull-up, leaving
     * pull-down to whatever scrolls the host page.
     */
    fun onEventMainThread(scrollowBean: HomeScrollowBean) {
        if (scrollowBean.scroll) {
            rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).mode = PullToRefreshBase.Mode.BOTH
        } else {
            rootView.findViewById<ObservablePullToRefreshScrollView>(R.id.refresh_rcy).mode = PullToRefreshBase.Mode.PULL_UP_TO_REFRESH
        }
    }

    /**
     * Only the finished gesture matters here, so continuous scroll updates are ignored.
     */
    override fun onScrollChanged(scrollY: Int, firstScoll: Boolean, dragging: Boolean) {
    }

    /**
     * Only the finished gesture matters here, so touch-down needs no handling.
     */
    override fun onDownMotionEvent() {

    }

    /**
     * With more than one item, an upward gesture hides the host panel and a downward one shows it;
     * the visibility checks avoid repeating a call. The cast requires this fragment to be hosted
     * by HomePageActivity.
     */
    override fun onUpOrCancleMotionEvent(scrollState: ScrollState?) {
        if (dataList!!.size > 1) {
            val mPerssonHomePageActivity = activity as HomePageActivity
            if (scrollState == ScrollState.UP) {
                if (mPerssonHomePageActivity.rlIsShowing()) {
                    mPerssonHomePageActivity.rlHide()
                }
            } else if (scrollState == ScrollState.DOWN) {
                if (!mPerssonHomePageActivity.rlIsShowing()) {
                    mPerssonHomePageActivity.rlShow()
                }
            }
        }
    }

}
