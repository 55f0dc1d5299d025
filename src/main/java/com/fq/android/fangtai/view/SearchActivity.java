/*
 * Shows a search screen with the user's stored search history in history_listview and a row of
 * hot-search labels built from the hotSearchList response. onCreate injects the views, fills the
 * history list, requests the hot list and wires the listeners. onStart reloads the history and
 * registers with EventBus, and onStop unregisters, so responses that arrive while stopped are not
 * handled here. The search button, the keyboard search key, a label tap and a message with what 1
 * on the static handler each start SearchResultActivity with the term in the NAME extra. The
 * keyboard search key and label taps also store the term with a timestamp through
 * SearchHistoryDao.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.dao.SearchHistoryDao;
import com.fq.android.fangtai.data.HotSearchListModel;
import com.fq.android.fangtai.data.SearchHisModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.SortClass;
import com.fq.android.fangtai.view.adapter.SearchHistoryAdapter;
import com.fq.android.fangtai.view.widget.ZFlowLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener {
    //查询历史查询记录
    @ViewInject(R.id.history_listview)
    private ListView history_listview;
    private ZFlowLayout mFlowLayout;

    //布局
    @ViewInject(R.id.search_imageview)
    private ImageButton search_imageview;
    @ViewInject(R.id.delete_textview)
    private TextView delete_textview;
    private ImageView back_img;
    private EditText search_edt;

    //数据
    @ViewInject(R.id.search_clear_img)
    ImageButton searchClearImg;
    @ViewInject(R.id.search_layout)
    private LinearLayout search_layout;
    /**
     * Mirrors the input box and is updated in afterTextChanged. The keyboard search uses it
     * untrimmed, while the search button reads and trims the box itself.
     */
    private String editString = "";

    private SearchHistoryAdapter adapter;
    /**
     * Static, so code outside this activity can post a message with what 1 and a String obj to
     * open results. It holds the handler of the most recently created instance.
     */
    public static Handler mhandler;

    private Handler handler = new Handler();
    /**
     * Records which Handler this instance put into mhandler, so onDestroy can tell whether the
     * static still belongs to this instance.
     */
    private Handler ownHandler;
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {

            // 在Runnable中执行搜索

            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdFormat.format(new Date());
            SearchHistoryDao dao = new SearchHistoryDao(SearchActivity.this);
            dao.insert(editString, time);

            //跳转到搜索结果页面
            Intent intent = new Intent();
            intent.putExtra("NAME", editString);
            intent.setClass(SearchActivity.this, SearchResultActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ViewUtils.inject(this);
        MyApplication.getInstance().addActivity(this);

        back_img = (ImageButton) findViewById(R.id.back_img);
        search_edt = (EditText) findViewById(R.id.search_top_input_txt);
        mFlowLayout = (ZFlowLayout) findViewById(R.id.flowLayout);

        // init must run before onStart, because refresh_history calls setData on the adapter that
        // init creates.
        init();
        initData();
        initListener();

        mhandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:


                        // The cast requires a message with what 1 to carry the search term as a
                        // String in obj.
                        String name = (String) msg.obj;

                        Intent intent = new Intent();
                        intent.putExtra("NAME", name);
                        intent.setClass(SearchActivity.this, SearchResultActivity.class);
                        startActivity(intent);

                        break;

                    default:
                        break;
                }
            }

        };
        ownHandler = mhandler;

    }

    @Override
    protected void onStart() {
        super.onStart();

        refresh_history();

        // EventBus throws if an object that is already registered registers again; the catch logs
        // the exception and the activity keeps running.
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

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            // Drops pending messages so none are delivered after this activity is destroyed.
            ownHandler.removeCallbacksAndMessages(null);
            // A SearchActivity created later may own mhandler by now. Clearing the static only
            // when it is still ours leaves that newer handler in place.
            if (mhandler == ownHandler) {
                mhandler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Adds one TextView per label to mFlowLayout and removes none of the earlier ones, so each
     * hotSearchList response appends another set. Margins, width and padding are in pixels, and
     * text size 10 is in sp.
     */
    private void initLabel(List<String> mLabels) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(30, 30, 10, 10);

        for (int i = 0; i < mLabels.size(); i++) {

            final TextView textView = new TextView(this);
            // The tag holds index i so the click handler can look the label up in mLabels. That
            // list is captured, so it must not change after this call.
            textView.setTag(i);
            textView.setTextSize(10);
            textView.setWidth(200);

            textView.setText(mLabels.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(24, 11, 24, 11);
            textView.setTextColor(getResources().getColor(R.color.textcolor2));
            textView.setBackgroundResource(R.drawable.flowlayout_item_bg_normal);
            mFlowLayout.addView(textView, layoutParams);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = (int) textView.getTag();
                    String tag = mLabels.get(num);
                    Intent intent = new Intent();
                    intent.putExtra("NAME", tag);
                    intent.setClass(SearchActivity.this, SearchResultActivity.class);
                    startActivity(intent);


                    // A label tap records the term in history after starting the result screen.
                    // The history list shows the entry on the next onStart.
                    SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = sdFormat.format(new Date());
                    SearchHistoryDao dao = new SearchHistoryDao(SearchActivity.this);
                    dao.insert(tag, time);
                }
            });

        }


    }


    private void initListener() {
        back_img.setOnClickListener(this);
        delete_textview.setOnClickListener(this);
        searchClearImg.setOnClickListener(this);

        search_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims the box text, so "  tea " is sent as "tea". This path starts the results
                // without writing history.
                String search_name = search_edt.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("NAME", search_name);
                intent.setClass(SearchActivity.this, SearchResultActivity.class);
                startActivity(intent);
            }
        });


        search_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear button is visible only while the box holds text.
                if (!TextUtils.isEmpty(s)) {
                    searchClearImg.setVisibility(View.VISIBLE);
                } else {
                    searchClearImg.setVisibility(View.GONE);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editString = s.toString();
            }
        });

        /**
         * 设置搜索键
         */
        search_edt
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the IME search action is handled. Returning false for any other
                        // action leaves it to the editor's default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String time = sdFormat.format(new Date());
                            SearchHistoryDao dao = new SearchHistoryDao(SearchActivity.this);
                            // Stores the untrimmed editString with a yyyy-MM-dd HH:mm:ss timestamp
                            // before the result screen opens.
                            dao.insert(editString, time);

                            SearchHistoryDao selectDao = new SearchHistoryDao(SearchActivity.this);
                            selectDao.select_data();

                            //跳转搜索结果页面
                            Intent intent = new Intent();
                            intent.putExtra("NAME", editString);
                            intent.setClass(SearchActivity.this, SearchResultActivity.class);
                            startActivity(intent);
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void init() {
        SearchHistoryDao dao = new SearchHistoryDao(this);
        List<SearchHisModel> mDatas = new ArrayList<>();
        mDatas.addAll(dao.select_data());
        //按时间排序
        SortClass sortClass = new SortClass();
        // The history is sorted with SortClass and then reduced to names, because the adapter
        // takes a list of strings.
        Collections.sort(mDatas, sortClass);

        List<String> new_mDatas = new ArrayList<>();

        for (int i = 0; i < mDatas.size(); i++) {
            SearchHisModel temp = mDatas.get(i);
            new_mDatas.add(temp.getName());
        }


        adapter = new SearchHistoryAdapter(this, new_mDatas);
        history_listview.setAdapter(adapter);
    }

    private void initData() {
        // Only sends the request. The labels are built later in onEventMainThread when the
        // hotSearchList response arrives.
        CoreHttpApi.hostSearchList();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_textview:
                SearchHistoryDao dao = new SearchHistoryDao(this);
                // deleteAll returns a count. A count of 0, for example when the history is already
                // empty, shows the failure message and leaves the list unchanged.
                int delete = dao.deleteAll();
                if (delete > 0) {
                    ToolsHelper.showInfo(getApplicationContext(), "删除成功");
                    refresh_history();
                } else {
                    ToolsHelper.showInfo(getApplicationContext(), "删除失败");
                }
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.search_clear_img:
                // Emptying the box fires onTextChanged, which hides this clear button.
                search_edt.setText("");
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void refresh_history() {
        SearchHistoryDao dao = new SearchHistoryDao(this);
        List<SearchHisModel> mDatas = new ArrayList<>();
        mDatas.addAll(dao.select_data());
        //按时间排序
        SortClass sortClass = new SortClass();
        Collections.sort(mDatas, sortClass);

        List<String> new_mDatas = new ArrayList<>();

        for (int i = 0; i < mDatas.size(); i++) {
            SearchHisModel temp = mDatas.get(i);
            new_mDatas.add(temp.getName());
        }
        // Reuses the adapter built in init and swaps its data instead of creating a new adapter.
        adapter.setData(new_mDatas);
        adapter.notifyDataSetChanged();
    }


    /*
     * http请求成功返回数据处理
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Only hotSearchList is handled here. Results for any other apiNo are ignored.
        switch (apiNo) {

            case "hotSearchList":  //搜索列表接口
                HotSearchListModel searchResultModel = GsonImplHelp.get().toObject(result, HotSearchListModel.class);
                List<String> data = new ArrayList<String>();
                // Each entry's getKeyworld value becomes one label, in response order.
                for (int i = 0; i < searchResultModel.getData().size(); i++) {

                    data.add(searchResultModel.getData().get(i).getKeyworld());
                }
                initLabel(data);
                break;


        }

    }


    /*
     * http请求错误返回错误信息
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

    }


}
