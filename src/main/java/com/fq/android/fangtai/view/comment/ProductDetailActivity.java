/*
 * The request starts in onCreate, and its reply is taken from an HttpRequestErrorEvent. The helper
 * parses the event, and the parsed entry's articles are joined into one HTML string shown in
 * txtContent. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.fq.android.fangtai.view.comment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.activity.MyDishWasherActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncycyContentsBean;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherOperateHelper;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * One product-encyclopedia entry (PRODUCT_ENCYCLOPEDIA: its resource id or link): its articles,
 * loaded by Q8DishwasherOperateHelper.
 */
public class ProductDetailActivity extends BaseDeviceActivity {
    TitleBar startClean;
    TextView txtContent;

    private Q8DishwasherOperateHelper helper;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the request starts, so its reply cannot arrive before this screen is
        // listening.
        EventBus.getDefault().register(this);
        helper = new Q8DishwasherOperateHelper(this, MyDishWasherActivity.PID);
        helper.startProductRecordRequst(getIntent().getStringExtra("PRODUCT_ENCYCLOPEDIA"));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.product_encyclopedia);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        helper.requestQ8DishwaheFailDataParse1(event);
        ProductEncycyContentsBean contents = helper.getProductEncycyContentsBean();
        // If parsing gave no bean or no list, the text view keeps its previous content.
        if (contents != null && contents.getList() != null) {
            StringBuilder html = new StringBuilder();
            for (ProductEncycyContentsBean.ListBean article : contents.getList()) {
                // Example: articles (A, a) and (B, b) give "<h3>A</h3>a<h3>B</h3>b", which
                // Html.fromHtml then renders.
                html.append("<h3>").append(article.getTitle()).append("</h3>").append(article.getContent());
            }
            txtContent.setText(Html.fromHtml(html.toString()));
        }
    }
}
