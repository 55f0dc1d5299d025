/*
 * Shows recipe cards handed over in the intent without loading anything. initView copies the
 * parcelable list into mCards, builds one display row per card into mRows in the same order, and
 * gives mRows to the adapter. Because the two lists share indices, a tap position picks the
 * original card from mCards, and that card's link decides whether a recipe opens. After the list
 * is set up, the screen scrolls to the start index.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.data.RecommendedTodayBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.RecommendedTodayRcAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Today's recommended recipes from the Home tab (MIntentUtil.openRecommendedTodayActivity: the
 * cards in "data_list_key" as Parcelables, the tapped one's index in "data_index_key"). No
 * request: the cards are shown as they came, scrolled to the tapped one. A card whose address
 * carries a recipe id ("...?id=...") opens that recipe (MenuActivity).
 */
public class RecommendedTodayActivity extends BaseActivity {

    /**
     * Cards exactly as received. Index i here matches row i in mRows, and the click handler relies
     * on that to find the tapped card.
     */
    private final List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mCards = new ArrayList<>();
    /**
     * Display rows built from mCards, one per card and in the same order, and shared with the
     * adapter.
     */
    private final List<RecommendedTodayBean.DataBean> mRows = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_recommended_today;
    }

    @Override
    protected void initView() {
        findViewById(R.id.recommended_today_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<LeanToCookUIModelBean.DataBean.ShowProductListBean> cards =
                getIntent().getParcelableArrayListExtra("data_list_key");
        // If the extra is missing, both lists stay empty and the screen shows an empty list rather
        // than failing.
        if (cards != null) {
            mCards.addAll(cards);
        }
        for (LeanToCookUIModelBean.DataBean.ShowProductListBean card : mCards) {
            RecommendedTodayBean.DataBean row = new RecommendedTodayBean.DataBean();
            // When the title is null or empty, selectoneval is shown in its place.
            row.setName(TextUtils.isEmpty(card.getTitle()) ? card.getSelectoneval() : card.getTitle());
            row.setCollect_count((int) card.getFavoriteCount());
            row.setPageviews((int) card.getViewCount());
            // A card without a picture gets an empty path, so every row still carries exactly one
            // image entry.
            String path = card.getPicture() == null ? "" : card.getPicture().getPath();
            // Collections.singletonList is fixed-size, so its one entry is copied into a resizable
            // ArrayList.
            row.setImages(new ArrayList<>(Collections.singletonList(path)));
            mRows.add(row);
        }
        RecyclerView rcy = (RecyclerView) findViewById(R.id.recommended_today_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        RecommendedTodayRcAdapter adapter = new RecommendedTodayRcAdapter(this, mRows);
        rcy.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LeanToCookUIModelBean.DataBean.ShowProductListBean card = mCards.get(position);
                // A tap opens a recipe only when the card has a url and a non-empty menu id can be
                // read from it. Otherwise the tap does nothing.
                String menuId = TextUtils.isEmpty(card.getUrl()) ? "" : MIntentUtil.getMenuIdFromUrl(card.getUrl());
                if (!TextUtils.isEmpty(menuId)) {
                    MIntentUtil.openMenuActivity(RecommendedTodayActivity.this, menuId, card.getUrl(),
                            card.getShareTitle(), card.getShareDesc(),
                            card.getPicture() == null ? "" : card.getPicture().getPath());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        int index = getIntent().getIntExtra("data_index_key", 0);
        // Index 0, the default, is already the top, so no scroll is needed. Negative or too-large
        // values are ignored, e.g. index 5 with 3 rows stays at the top.
        if (index > 0 && index < mRows.size()) {
            rcy.scrollToPosition(index);
        }
    }

    @Override
    protected void initData() {
    }
}
