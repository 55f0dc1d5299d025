/*
 * Shows a list of teachers in a RefreshRecyclerview under a top bar with a back button. initView
 * styles the bar, creates dataList and the adapter over it, and attaches the adapter with a
 * vertical layout and dividers; initData then fills that same list with fixed sample entries. The
 * activity is registered with EventBus between onStart and onStop, and the back button closes it.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CareTeacherInfo;
import com.fq.android.fangtai.view.adapter.CareTeacherAdapter;
import com.fq.android.fangtai.view.recyclerview.DividerGridItemDecoration;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CareTeacherActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.recycler_view)
    RefreshRecyclerview recyclerView;

    private CareTeacherAdapter adapter;
    private List<CareTeacherInfo> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception from register is printed and onStart carries on.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, matching the register in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_care_teacher;
    }

    @Override
    protected void initData() {

        // dataList is only created in init(), so this needs initView to have run first. The one
        // bean is added five times, so the list shows five rows backed by the same object.
        CareTeacherInfo bean = new CareTeacherInfo();
        bean.setName("李小雨");
        bean.setContent("美食名博，《示例美食 小家盛宴》作者" +
                "美食名博，《示例美食 小家盛宴》作者" +
                "美食名博，《示例美食 小家盛宴》作者");
        bean.setState("已关注");

        dataList.add(bean);
        dataList.add(bean);
        dataList.add(bean);
        dataList.add(bean);
        dataList.add(bean);

    }

    @Override
    protected void initView() {

        init();
        initListener();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Clicks are only passed to VdsAgent; nothing else happens on a click.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
    }

    /**
     * 控件初始化
     */
    private void init() {
        top_title_tv.setText(getResources().getString(R.string.care_teacher_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        dataList = new ArrayList<>();
        // The adapter is created here, before initRecyclerView uses it, which is why init must run
        // first in initView.
        adapter = new CareTeacherAdapter(this, dataList);
    }

    /**
     * 添加监听器
     */
    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

}
