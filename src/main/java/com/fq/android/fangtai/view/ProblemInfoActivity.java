/*
 * Loads a question's answer list into mList and shows it in a RecyclerView through
 * ProblemInfoAdapter. The detail request is sent on every onStart, so coming back from
 * PostReplyActivity reloads the list with the new answer. The adapter reports which row a like was
 * posted for through getEditPosition. When the like reply arrives, the activity flips that row's
 * state and count locally instead of reloading.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuProblemInfoBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.ProblemInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * One question of a recipe with its answers (MIntentUtil.openProblemInfoActivity: the question's
 * id in "ask_id_key", the recipe's in "refid_key"), loaded through CoreHttpApi.requestAnswerDetail
 * ("menu_answer_detail_key"). The first row is the question itself. The bottom button answers it
 * (PostReplyActivity); the rows' like boxes post through ProblemInfoAdapter
 * ("menu_answer_like_key"), after which the row's count is updated here.
 */
public class ProblemInfoActivity extends BaseActivity {

    private String mAskId;
    private String mRefId;
    /**
     * Final and refilled in place, so the instance given to the adapter's constructor is the one
     * being changed before each notify.
     */
    private final List<MenuProblemInfoBean.DataBean.AnswerListBean> mList = new ArrayList<>();
    private ProblemInfoAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_problem_info;
    }

    @Override
    protected void initView() {
        mAskId = getIntent().getStringExtra("ask_id_key");
        mRefId = getIntent().getStringExtra("refid_key");
        findViewById(R.id.problem_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcy = (RecyclerView) findViewById(R.id.problem_info_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProblemInfoAdapter(this, mList);
        // Uses the recipe id read from the intent just above, so it must follow that assignment.
        mAdapter.init(mRefId, MIntentUtil.getUserId());
        rcy.setAdapter(mAdapter);
        findViewById(R.id.problem_info_reply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id means the reply screen is not opened.
                if (!android.text.TextUtils.isEmpty(MIntentUtil.getUserIdOrOnLogin(ProblemInfoActivity.this))) {
                    MIntentUtil.openPostReplyActivity(ProblemInfoActivity.this, mRefId, mAskId);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every return to this screen, and greenrobot EventBus rejects a
        // second registration of the same subscriber. The check allows repeated starts, while
        // unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Asks for page 1 with up to 50 answers; any answers beyond that are not fetched.
        CoreHttpApi.requestAnswerDetail(mAskId, MIntentUtil.getUserId(), 1, 50);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        if (result == null) {
            return;
        }
        if ("menu_answer_detail_key".equals(result.getApiNo())) {
            MenuProblemInfoBean bean = GsonImplHelp.get().toObject(result.getResult(), MenuProblemInfoBean.class);
            // The list is cleared even when parsing yields nothing, so a failed or empty reply
            // shows an empty list rather than stale rows.
            mList.clear();
            if (bean != null && bean.getData() != null && bean.getData().getAnswerList() != null) {
                mList.addAll(bean.getData().getAnswerList());
            }
            mAdapter.notifyDataSetChanged();
        } else if ("menu_answer_like_key".equals(result.getApiNo())) {
            LoadingDialog.dismissDialog();
            // The bounds check covers a negative position and a list that a reload has shortened
            // since the like was posted.
            int position = mAdapter.getEditPosition();
            if (position >= 0 && position < mList.size()) {
                MenuProblemInfoBean.DataBean.AnswerListBean row = mList.get(position);
                // Toggles locally: isLike 1 with 3 likes becomes 0 with 2, and isLike 0 with 0
                // likes becomes 1 with 1. Math.max keeps the count at 0 if it was already 0 while
                // liked.
                boolean liked = row.getIsLike() == 1;
                row.setIsLike(liked ? 0 : 1);
                row.setLikeCount(Math.max(0, row.getLikeCount() + (liked ? -1 : 1)));
                mAdapter.notifyItemChanged(position);
            }
        }
    }
}
