/*
 * Shows a food basket screen: a title bar with a back button above a list of basket entries.
 * initContentView supplies the layout, initView styles the title bar and hooks up the back button,
 * and initData fills the list adapter with sample entries. The bound view fields must already be
 * set before initView or initData touch them. The activity is registered with the default EventBus
 * while started and unregistered when stopped.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.FoodBasketBean;
import com.fq.android.fangtai.view.adapter.FoodBasketAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FoodBasketActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.listview)
    ListView listview;


    private FoodBasketAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Paired with the unregister in onStop; if registration throws, the error is printed
            // and startup continues.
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
    protected int initContentView() {
        return R.layout.activity_food_basket;
    }

    @Override
    protected void initData() {
        // One bean with fixed values is added four times, so all four rows share that single
        // object.
        List<FoodBasketBean> mDatas = new ArrayList<>();
        FoodBasketBean bean = new FoodBasketBean();
        bean.setName("羊肉炖白萝卜");
        bean.setRec_num("200克");
        bean.setChecked_name("已选：澳洲精品羊肉");
        bean.setNum("x1");
        bean.setRemark("500克装");
        bean.setPrice("￥456");

        mDatas.add(bean);
        mDatas.add(bean);
        mDatas.add(bean);
        mDatas.add(bean);


        adapter = new FoodBasketAdapter(this, mDatas);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }


    private void init() {
        top_title_tv.setText(getResources().getString(R.string.food_basket_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // Clearing the background after setting a white colour leaves the button with no
        // background.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the back button is handled; clicks from any other view fall through with no effect.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
