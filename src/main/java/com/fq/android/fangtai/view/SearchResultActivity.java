/*
 * Shows search results for one keyword in separate recipe, course and life sections, each made of
 * a title, a divider line, a RecyclerView and a "more" link. The keyword arrives as the "NAME"
 * intent extra and starts the first set of requests. After that, each edit of the search box is
 * debounced for 800 ms before a new set of CoreHttpApi requests is sent. Results come back as
 * HttpRequestEvent objects through EventBus, and only while the activity is registered between
 * onStart and onStop. The handler picks the section by the result's api number, maps the
 * Gson-parsed rows into SearchCurriculumModel items, refreshes that section's adapter, and shows
 * or hides the section.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCurriculumModel;
import com.fq.android.fangtai.data.SearchResultModel;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.DividerItemDecoration;
import com.fq.android.fangtai.view.adapter.SearchCurriculumAdapter;
import com.fq.android.fangtai.view.adapter.SearchLifeAdapter;
import com.fq.android.fangtai.view.adapter.SearchMenuAdapter;
import com.fq.android.fangtai.view.adapter.SearchTeacherAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseFragmentActivity implements View.OnClickListener {


    /**
     * The four "more" links open the full list for their section. Each one is shown or hidden
     * together with its section's title, line and list when a response arrives.
     */
    @ViewInject(R.id.more_textview1)
    private TextView more_textview1;
    @ViewInject(R.id.more_textview2)
    private TextView more_textview2;
    @ViewInject(R.id.more_textview3)
    private TextView more_textview3;
    @ViewInject(R.id.more_textview4)
    private TextView more_textview4;
    @ViewInject(R.id.empty_textview)
    private TextView empty_textview;
    private ImageButton back_img;
    private String Name = " ";

    @ViewInject(R.id.search_top_input_txt)
    private EditText search_top_input_txt;


    /***
     * 相关菜谱
     */
    @ViewInject(R.id.cookbook_recyclew)
    private RecyclerView cookbook_recyclew;

    /**
     * Backing list for the recipe section. Every non-empty menu response clears and refills it,
     * and the row click listener reads positions from it at click time, so a click always uses the
     * latest result.
     */
    private SearchMenuAdapter adapter1;
    private List<SearchCurriculumModel> datas1 = new ArrayList<SearchCurriculumModel>();

    /***
     * 相关课程
     */
    @ViewInject(R.id.course_recyclerview)
    private RecyclerView course_recyclerview;

    /**
     * Backing list for the course section. It is refilled the same way by each non-empty
     * curriculum response and is indexed by position when a course row is clicked.
     */
    private SearchCurriculumAdapter adapter2;
    private List<SearchCurriculumModel> datas2 = new ArrayList<SearchCurriculumModel>();
    /***
     * 相关讲师
     */
    @ViewInject(R.id.teacher_recyclerview)
    private RecyclerView teacher_recyclerview;

    private SearchTeacherAdapter adapter3;
    private List<SearchCurriculumModel> datas3 = new ArrayList<SearchCurriculumModel>();

    /***
     * 生活
     */
    @ViewInject(R.id.life_recyclerview)
    private RecyclerView life_recyclerview;

    /**
     * Backing list for the life section. It is refilled by each non-empty want-feel response and
     * is read by position when a life row is clicked.
     */
    private SearchLifeAdapter adapter4;
    private List<SearchCurriculumModel> datas4 = new ArrayList<SearchCurriculumModel>();
    /**
     * 当前搜索关键字
     **/
    private String editString = "";
    /**
     * The handler is built while the activity is constructed on the main thread, so delayRun is
     * posted to and runs on the main thread's queue.
     */
    private Handler handler = new Handler();

    /**
     * Debounced search task. It reads editString when it runs, not when it is posted, so it always
     * searches the newest text in the box.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Sends four requests with the same keyword and the same trailing "1" and "5"
            // arguments. Each response is matched back to its section by the api number string
            // handled in onEventMainThread.
            CoreHttpApi.searchList_curriculumlist(editString, "1", "1", "5");
            CoreHttpApi.searchList_menulist(editString, "2", "1", "5");
            CoreHttpApi.searchList_cooklist(editString, "3", "1", "5");
            CoreHttpApi.searchList_wantfeellist(editString, "4", "1", "5");

        }
    };


    /**
     * Visible only while the search box holds text, as set by initData and the TextWatcher.
     * Tapping it empties the box.
     */
    @ViewInject(R.id.search_clear_img)
    ImageButton searchClearImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject, because injection finds each @ViewInject
        // field's view in the content view.
        setContentView(R.layout.activity_search_result);
        ViewUtils.inject(this);
        MyApplication.getInstance().addActivity(this);
        back_img = (ImageButton) findViewById(R.id.back_img);
        // Order matters here. init creates the adapters that response handling later fills.
        // initData sets the box text before initListener attaches the TextWatcher, so that first
        // setText does not post a debounced search on top of the direct requests in initData.
        init();
        initData();
        initListener();
    }

    /**
     * Its id is also used as the view-tag key that the initial course click listener in init
     * reads.
     */
    @ViewInject(R.id.msg_textview)
    private TextView msg_textview;


    /***相关菜谱**/
    @ViewInject(R.id.title_textview1)
    private TextView title_textview1;
    /**
     * Each divider line is shown and hidden together with its section's title, list and "more"
     * link.
     */
    @ViewInject(R.id.line1)
    private View line1;
    /***相关课程**/
    @ViewInject(R.id.title_textview2)
    private TextView title_textview2;
    @ViewInject(R.id.line2)
    private View line2;
    /***相关讲师**/
    @ViewInject(R.id.title_textview3)
    private TextView title_textview3;
    @ViewInject(R.id.line3)
    private View line3;
    /***生活**/
    @ViewInject(R.id.title_textview4)
    private TextView title_textview4;
    @ViewInject(R.id.line4)
    private View line4;
    @ViewInject(R.id.scrollview_layout)
    private ScrollView scrollview_layout;

    @ViewInject(R.id.search_layout)
    private LinearLayout search_layout;


    @Override
    protected void onStart() {
        // Registering here, and unregistering in onStop, limits event delivery to the visible
        // span. Results posted while the activity is stopped are not delivered to it.
        super.onStart();
        // EventBus throws if this object is already registered. The catch keeps onStart from
        // failing and just prints the stack trace.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Wires the back, clear and four "more" views to onClick, and adds the TextWatcher that drives
     * the debounced search.
     */
    private void initListener() {

        back_img.setOnClickListener(this);
        searchClearImg.setOnClickListener(this);
        more_textview1.setOnClickListener(this);
        more_textview2.setOnClickListener(this);
        more_textview3.setOnClickListener(this);
        more_textview4.setOnClickListener(this);
        search_top_input_txt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // TextUtils.isEmpty treats both null and zero-length text as empty, so the clear
                // button hides as soon as the last character is deleted.
                if (TextUtils.isEmpty(s)) {
                    searchClearImg.setVisibility(View.GONE);
                } else {
                    searchClearImg.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending callback first makes sure that only the last edit in a
                // burst reaches the server. For example, typing "a", "b" and "c" within 800 ms of
                // each other sends one set of requests, for "abc".
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Stores the text for delayRun to read. Clearing the box through the clear button
                // also passes through here, so an empty keyword is searched 800 ms later.
                editString = s.toString();
                //延迟800ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 800);


            }
        });
    }

    private void init() {


        // Each adapter starts with its own empty list. The section lists datas1, datas2 and datas4
        // are handed over later through setData when a response arrives.
        adapter1 = new SearchMenuAdapter(SearchResultActivity.this, new ArrayList<SearchCurriculumModel>());
        adapter2 = new SearchCurriculumAdapter(SearchResultActivity.this, new ArrayList<SearchCurriculumModel>());
        adapter3 = new SearchTeacherAdapter(SearchResultActivity.this, new ArrayList<SearchCurriculumModel>());
        adapter4 = new SearchLifeAdapter(SearchResultActivity.this, new ArrayList<SearchCurriculumModel>());

        // Each list gets a vertical LinearLayoutManager and a divider drawn in the search_devider
        // color.
        cookbook_recyclew.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
        cookbook_recyclew.setItemAnimator(null);//取消默认动画
        cookbook_recyclew.setAdapter(adapter1);
        cookbook_recyclew.addItemDecoration(new DividerItemDecoration(SearchResultActivity.this,
                2, 1, getResources().getColor(R.color.search_devider)));

        course_recyclerview.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
        course_recyclerview.setItemAnimator(null);//取消默认动画
        course_recyclerview.setAdapter(adapter2);
        course_recyclerview.addItemDecoration(new DividerItemDecoration(SearchResultActivity.this,
                2, 1, getResources().getColor(R.color.search_devider)));

        teacher_recyclerview.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
        teacher_recyclerview.setItemAnimator(null);//取消默认动画
        teacher_recyclerview.setAdapter(adapter3);
        teacher_recyclerview.addItemDecoration(new DividerItemDecoration(SearchResultActivity.this,
                2, 1, getResources().getColor(R.color.search_devider)));

        life_recyclerview.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
        life_recyclerview.setItemAnimator(null);//取消默认动画
        life_recyclerview.setAdapter(adapter4);
        life_recyclerview.addItemDecoration(new DividerItemDecoration(SearchResultActivity.this,
                2, 1, getResources().getColor(R.color.search_devider)));


        // Initial course click behavior: it shows a toast with the row view's tag stored under
        // R.id.msg_textview. String.valueOf turns a missing tag into the text "null". This
        // listener is replaced once a course response with rows arrives.
        adapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Analytics hook from the GrowingIO SDK, called before the app's own click
                // handling.
                VdsAgent.onItemClick(this, parent, view, position, id);

                String tag = String.valueOf(view.getTag(R.id.msg_textview));


                Toast toast = Toast.makeText(SearchResultActivity.this, tag, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }


            }
        });
    }

    private void initData() {
        // The keyword comes from the "NAME" extra. If the extra is absent, Name becomes null and
        // isEmpty below hides the clear button.
        Name = getIntent().getStringExtra("NAME");
        search_top_input_txt.setText(Name);
        if (TextUtils.isEmpty(Name)) {
            searchClearImg.setVisibility(View.GONE);
        } else {
            searchClearImg.setVisibility(View.VISIBLE);
        }

        // The first search is sent directly with Name, not with editString. It covers three of the
        // api numbers, so the cook-list request is only sent by the debounced task.
        CoreHttpApi.searchList_curriculumlist(Name, "1", "1", "5");
        CoreHttpApi.searchList_menulist(Name, "2", "1", "5");
        CoreHttpApi.searchList_wantfeellist(Name, "4", "1", "5");

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        // Dispatches by view id. Each "more" case starts a different activity with the same
        // payload.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.more_textview1://相关菜单
                intent = new Intent(SearchResultActivity.this, SearchMenuMoreActivity.class);
                // The box text is trimmed and passed under the key "Name". Note that this activity
                // itself reads its keyword from "NAME", in upper case.
                intent.putExtra("Name", VdsAgent.trackEditTextSilent(search_top_input_txt).toString().trim());
                startActivity(intent);
                break;
            case R.id.more_textview2://相关课程
                intent = new Intent(SearchResultActivity.this, SearchCurriculumMoreActivity.class);
                intent.putExtra("Name", VdsAgent.trackEditTextSilent(search_top_input_txt).toString().trim());
                startActivity(intent);
                break;
            case R.id.more_textview3://相关讲师
                intent = new Intent(SearchResultActivity.this, SearchTeacherMoreActivity.class);
                intent.putExtra("Name", VdsAgent.trackEditTextSilent(search_top_input_txt).toString().trim());
                startActivity(intent);
                break;
            case R.id.more_textview4://生活
                intent = new Intent(SearchResultActivity.this, SearchLifeMoreActivity.class);
                intent.putExtra("Name", VdsAgent.trackEditTextSilent(search_top_input_txt).toString().trim());
                startActivity(intent);
                break;
            case R.id.search_clear_img:
                // Emptying the box fires the TextWatcher, which hides the clear button and
                // schedules a search for the empty string.
                search_top_input_txt.setText("");
                break;
            default:
                break;
        }
    }

    private static final String genTag = "FT";


    /**
     * Writes a long string to logcat under tag "FT" in pieces of at most max characters. Worked
     * example with max 1000 and 2500 characters: it logs characters 0 to 1000, then 1500 remain,
     * which is more than 1000, so it recurses on them; that call logs 1000 more and then the last
     * 500 directly.
     */
    public static void showLogCompletion(String string, int max) {
        if (string.length() > max) {
            String head;
            String rest;
            head = string.substring(0, max);
            // 第一次显示
            Log.d(genTag, "" + head);
            // The test is strictly greater than, so exactly 2000 characters with max 1000 logs the
            // head and then a 1000-character rest in one call, with no recursion.
            if (string.length() - max > max) {  // 剩余字符串大于max,进行递归
                rest = string.substring(max, string.length());
                showLogCompletion(rest, max);
            } else {    // 剩余字符串小于max,直接显示
                rest = string.substring(max, string.length());
                Log.d(genTag, "" + rest);
            }
        } else {
            Log.d(genTag, "" + string);
        }
    }


    //------------------------------以下是数据网络请求部分-------------------------------------
    public void onEventMainThread(HttpRequestEvent event) {

        // Called on the main thread for each successful request event. The api number selects the
        // section, and the raw response text is the JSON that is parsed below.
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String response = result.getResult();

        switch (apiNo) {

            case "searchList_curriculumlist"://查询课程列表
                // This branch catches failures. A malformed response or a missing data or
                // picture field is logged, and the course section keeps its previous state.
                try {
                    Gson gson = new Gson();
                    // A fresh Gson parses the whole response into SearchResultModel. The course
                    // rows are read from data.curriculumList.
                    final SearchResultModel model = gson.fromJson(response, SearchResultModel.class);
                    // A non-empty list replaces the section's content and shows it. An empty list
                    // hides the title, line, list and "more" link. For example, three courses give
                    // three rows in datas2.
                    if (model.getData().getCurriculumList().size() > 0) {
                        // Rows are built in a temporary list first, so any exception thrown while
                        // mapping leaves datas2 unchanged.
                        List<SearchCurriculumModel> rows2 = new ArrayList<SearchCurriculumModel>();
                        for (int i = 0; i < model.getData().getCurriculumList().size(); i++) {
                            SearchCurriculumModel searchCurriculumModel = new SearchCurriculumModel();
                            searchCurriculumModel.setName(model.getData().getCurriculumList().get(i).getCurriculumName());
                            // The start time goes into content, the end time into endtime, the
                            // picture path into url, the link into link_url and the description
                            // into remark.
                            searchCurriculumModel.setContent(model.getData().getCurriculumList().get(i).getStartTime());
                            searchCurriculumModel.setEndtime(model.getData().getCurriculumList().get(i).getEndTime());
                            searchCurriculumModel.setUrl(model.getData().getCurriculumList().get(i).getPicture().getPath());
                            searchCurriculumModel.setLink_url(model.getData().getCurriculumList().get(i).getUrl());
                            searchCurriculumModel.setRemark(model.getData().getCurriculumList().get(i).getCurriculumDesc());
                            rows2.add(searchCurriculumModel);
                        }
                        // The list is cleared and refilled in place, so it is the same list object
                        // that is handed to adapter2.
                        datas2.clear();
                        datas2.addAll(rows2);
                        title_textview2.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        course_recyclerview.setVisibility(View.VISIBLE);
                        more_textview2.setVisibility(View.VISIBLE);
                        adapter2.setData(datas2);
                        adapter2.notifyDataSetChanged();
                        // This replaces the toast listener set in init. A row opens its link in
                        // the web view activity with the name, remark and picture, or shows an
                        // info message when the link is empty.
                        adapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            @Instrumented
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                VdsAgent.onItemClick(this, parent, view, position, id);
                                // Guards against a null entry and an empty link before opening the
                                // web view.
                                if (null != datas2 && null != datas2.get(position) && !TextUtils.isEmpty(datas2.get(position).getLink_url())) {
                                    WebViewActivityHelper.startWebViewActivity(SearchResultActivity.this, datas2.get(position).getLink_url(), datas2.get(position).getName(), datas2.get(position).getRemark(), datas2.get(position).getUrl());
                                } else {
                                    ToolsHelper.showInfo(SearchResultActivity.this, "地址为空，无法跳转");
                                }
                            }
                        });

                    } else if (model.getData().getCurriculumList().size() == 0) {
                        // Hides every part of the course section when the search finds no courses.
                        title_textview2.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        course_recyclerview.setVisibility(View.GONE);
                        more_textview2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogHelper.e("搜索课程A", e);
                }
                break;
            // Same pattern as the course branch, but for menuList, and the rows also keep the
            // recipe _id.
            case "searchList_menulist"://查询菜谱列表
                try {
                Gson gson1 = new Gson();
                // Like the curriculum branch, failures here are caught. A null data or
                // menuList, or a row without a picture, is logged and the section keeps its previous state.
                final SearchResultModel model1 = gson1.fromJson(response, SearchResultModel.class);
                // Menu rows take their name, picture path, link, _id (as recipeId) and remark from
                // each menuList entry.
                if (model1.getData().getMenuList().size() > 0) {
                    List<SearchCurriculumModel> rows1 = new ArrayList<SearchCurriculumModel>();
                    for (int i = 0; i < model1.getData().getMenuList().size(); i++) {
                        SearchCurriculumModel searchCurriculumModel = new SearchCurriculumModel();
                        searchCurriculumModel.setName(model1.getData().getMenuList().get(i).getName());
                        searchCurriculumModel.setUrl(model1.getData().getMenuList().get(i).getPicture().getPath());
                        searchCurriculumModel.setLink_url(model1.getData().getMenuList().get(i).getUrl());
                        searchCurriculumModel.setRecipeId(model1.getData().getMenuList().get(i).get_id());
                        searchCurriculumModel.setRemark(model1.getData().getMenuList().get(i).getRemark());
                        rows1.add(searchCurriculumModel);
                    }
                    // Replaces the recipe rows in place only after all rows have been mapped
                    // without error.
                    datas1.clear();
                    datas1.addAll(rows1);
                    title_textview1.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    cookbook_recyclew.setVisibility(View.VISIBLE);
                    more_textview1.setVisibility(View.VISIBLE);
                    adapter1.setData(datas1);
                    adapter1.notifyDataSetChanged();
                    // Recipe rows call the web view helper overload that also takes recipeId,
                    // passed between the name and the remark.
                    adapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @Instrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            VdsAgent.onItemClick(this, parent, view, position, id);
                            if (null != datas1 && null != datas1.get(position) && !TextUtils.isEmpty(datas1.get(position).getLink_url())) {
                                WebViewActivityHelper.startWebViewActivity(SearchResultActivity.this, datas1.get(position).getLink_url(), datas1.get(position).getName(), datas1.get(position).getRecipeId(), datas1.get(position).getRemark(), datas1.get(position).getUrl());
                            } else {
                                ToolsHelper.showInfo(SearchResultActivity.this, "地址为空，无法跳转");
                            }
                        }
                    });

                } else if (model1.getData().getMenuList().size() == 0) {
                    // Hides every part of the recipe section when the search finds no recipes.
                    title_textview1.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    cookbook_recyclew.setVisibility(View.GONE);
                    more_textview1.setVisibility(View.GONE);
                }
                } catch (Exception e) {
                    LogHelper.e("搜索菜谱", e);
                }
                break;
            case "searchList_cooklist"://查询做菜列表
                break;
            case "searchList_wantfeellist"://查询生活列表
                // Logs the full raw life response in 1000-character pieces before parsing it, so
                // even long bodies show up in logcat.
                showLogCompletion(response, 1000);
                try {
                Gson gson4 = new Gson();
                final SearchResultModel model4 = gson4.fromJson(response, SearchResultModel.class);
                // Life rows come from wantFeelList: title as name, creation time as content, tags,
                // picture path, link, and content as remark.
                if (model4.getData().getWantFeelList().size() > 0) {
                    List<SearchCurriculumModel> rows4 = new ArrayList<SearchCurriculumModel>();
                    for (int i = 0; i < model4.getData().getWantFeelList().size(); i++) {
                        SearchCurriculumModel searchCurriculumModel = new SearchCurriculumModel();
                        searchCurriculumModel.setName(model4.getData().getWantFeelList().get(i).getTitle());
                        searchCurriculumModel.setContent(model4.getData().getWantFeelList().get(i).getCreateat());
                        searchCurriculumModel.setTags(model4.getData().getWantFeelList().get(i).getTags());
                        searchCurriculumModel.setUrl(model4.getData().getWantFeelList().get(i).getPicture().getPath());
                        searchCurriculumModel.setLink_url(model4.getData().getWantFeelList().get(i).getUrl());
                        searchCurriculumModel.setRemark(model4.getData().getWantFeelList().get(i).getContent());
                        rows4.add(searchCurriculumModel);
                    }
                    // The life list is refilled in place, the life section is made visible, and
                    // the adapter is notified.
                    datas4.clear();
                    datas4.addAll(rows4);
                    title_textview4.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    life_recyclerview.setVisibility(View.VISIBLE);
                    more_textview4.setVisibility(View.VISIBLE);
                    adapter4.setData(datas4);
                    adapter4.notifyDataSetChanged();
                    // A life row opens its link with its name, remark and picture, or shows the
                    // same empty-link message.
                    adapter4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @Instrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            VdsAgent.onItemClick(this, parent, view, position, id);
                            if (null != datas4 && null != datas4.get(position) && !TextUtils.isEmpty(datas4.get(position).getLink_url())) {
                                WebViewActivityHelper.startWebViewActivity(SearchResultActivity.this, datas4.get(position).getLink_url(), datas4.get(position).getName(), datas4.get(position).getRemark(), datas4.get(position).getUrl());
                            } else {
                                ToolsHelper.showInfo(SearchResultActivity.this, "地址为空，无法跳转");
                            }
                        }
                    });

                } else if (model4.getData().getWantFeelList().size() == 0) {
                    // Hides every part of the life section when the search finds no life entries.
                    title_textview4.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                    life_recyclerview.setVisibility(View.GONE);
                    more_textview4.setVisibility(View.GONE);
                }
                } catch (Exception e) {
                    LogHelper.e("搜索生活", e);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Receives request-error events while registered. It reads the api number and body of the
     * failed result but changes no view, so each section stays as it was after a failed search.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {

        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String response = result.getResult();
    }
}
