/*
 * Lists the recipes in one collection folder. initView reads the extras, sets up the title bar and
 * the list, registers with EventBus and sends the favorites request. The reply refills
 * mAllDataList, which the adapter gets at construction. Tapping the title's right text toggles
 * edit mode through changeShowModel. The adapter holds the edit mode and the row selection. The
 * delete listener removes the selected rows from mAllDataList on a background task, then leaves
 * edit mode.
 */
package com.fq.android.fangtai.view;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MemberCollectionInfoBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.MemberCollectionInfoAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The recipes of one collection folder (MIntentUtil.openMemberCollectionInfoActivity: extras
 * "collection_id_key", "collection_name_key", "collection_sys_key"). A recipe opens its page; in
 * edit mode (not for a system folder) recipes are chosen and removed with the delete button
 * (DeleteSelectedClickListener).
 */
public class MemberCollectionInfoActivity extends BaseActivity {

    /**
     * Package-private so that the static DeleteSelectedClickListener can reach it through its
     * activity reference; the item click handler indexes it by position.
     */
    final List<MemberCollectionInfoBean.DataBean> mAllDataList = new ArrayList<>();
    /**
     * Holds the edit mode (getEditModel) and gives the selected rows (getSelDataList); the title
     * toggle and the delete listener both read it.
     */
    MemberCollectionInfoAdapter mOnLineActAdapter;

    private TitleBar mTitleBar;
    private View mDeleteLayout;
    private int mCollectId;

    @Override
    protected int initContentView() {
        return R.layout.activity_member_collection_info;
    }

    @Override
    protected void initView() {
        // Folder id for the request; it is 0 when the extra is missing.
        mCollectId = getIntent().getIntExtra("collection_id_key", 0);
        boolean isSys = getIntent().getBooleanExtra("collection_sys_key", false);
        mTitleBar = (TitleBar) findViewById(R.id.member_collection_info_titlebar);
        mTitleBar.getCenterText().setText(getIntent().getStringExtra("collection_name_key"));
        mTitleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For a system folder the right text and its listener are never set, so edit mode cannot
        // be entered and rows only open their recipe.
        if (!isSys) {
            mTitleBar.getRightText().setText(R.string.edit);
            mTitleBar.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles from the adapter's current mode, so each tap switches between edit
                    // and view.
                    changeShowModel(!mOnLineActAdapter.getEditModel());
                }
            });
        }
        mDeleteLayout = findViewById(R.id.member_collection_info_delete);
        mDeleteLayout.setOnClickListener(new DeleteSelectedClickListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.member_collection_info_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOnLineActAdapter = new MemberCollectionInfoAdapter(this, mAllDataList);
        mOnLineActAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MemberCollectionInfoBean.DataBean bean = mAllDataList.get(position);
                // In edit mode a tap flips the row's chooseSel and redraws only that row;
                // getSelDataList later reads these flags.
                if (mOnLineActAdapter.getEditModel()) {
                    bean.setChooseSel(!bean.isChooseSel());
                    mOnLineActAdapter.notifyItemChanged(position);
                } else {
                    MIntentUtil.openMenuActivity(MemberCollectionInfoActivity.this, bean.getMenuId(),
                            bean.getUrl(), bean.getMenuName(), "", bean.getPictureUrl());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setAdapter(mOnLineActAdapter);
        // Registers before the request below so its reply reaches onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        CoreHttpApi.requestUserFavoriteInfo(1, mCollectId, 1, 100);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Enters or leaves the edit mode: the title's right text and the delete button follow it.
     */
    void changeShowModel(boolean edit) {
        // Tells the adapter first, then redraws every row, because each row's look depends on the
        // mode.
        mOnLineActAdapter.changeShowModel(edit);
        mTitleBar.getRightText().setText(edit ? R.string.complete : R.string.edit);
        mDeleteLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        mOnLineActAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Only replies with this apiNo are handled; every other HttpRequestEvent is ignored.
        if ("user_favorite_info_key".equals(result.getApiNo())) {
            MemberCollectionInfoBean bean = GsonImplHelp.get().toObject(result.getResult(), MemberCollectionInfoBean.class);
            // Clears before filling, so a null bean or null data leaves the list empty.
            mAllDataList.clear();
            if (bean != null && bean.getData() != null) {
                mAllDataList.addAll(bean.getData());
            }
            mOnLineActAdapter.notifyDataSetChanged();
        }
    }

    //处理已选中的收藏条目
    @NBSInstrumented
    private static final class DeleteSelectedClickListener implements View.OnClickListener {
        final  MemberCollectionInfoActivity  activity;

        DeleteSelectedClickListener(MemberCollectionInfoActivity activity) {
            this.activity = activity;
        }
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            VdsAgent.onClick(this, v);
            // The dialog is shown before the selection is checked, so both branches below dismiss
            // it.
            LoadingDialog.showDialog( activity, "正在处理，请稍后" );
            final  List<MemberCollectionInfoBean.DataBean>  dataBeanList =   activity.mOnLineActAdapter.getSelDataList();
            // With nothing selected, the listener leaves edit mode and dismisses the dialog at
            // once, without starting a task.
            if(dataBeanList.size()==0){
                activity.changeShowModel( false );
                LoadingDialog.dismissDialog();
            } else {
                AsyncTask<List<MemberCollectionInfoBean.DataBean>,Integer, Integer> task = new AsyncTask<List<MemberCollectionInfoBean.DataBean>,Integer, Integer>(){
                    @Override
                    protected Integer doInBackground(List<MemberCollectionInfoBean.DataBean>[] params) {
                        // The selection arrives as the single varargs element.
                        List<MemberCollectionInfoBean.DataBean>  aDeleteList =  params[0];
                        for(MemberCollectionInfoBean.DataBean dataBean: aDeleteList){
                            // Removes each selected bean from the list the adapter shows.
                            activity.mAllDataList.remove( dataBean );
                        }
                        return  1;
                    }
                    @Override
                    protected void onPostExecute (Integer result){
                        // Runs after the removals. changeShowModel's full redraw shows the
                        // shortened list and hides the delete button, and the dialog closes last.
                        activity.changeShowModel( false );
                        LoadingDialog.dismissDialog();
                    }
                };
                // Wraps the selection as the one-element array that doInBackground reads as
                // params[0].
                List[] lists = {dataBeanList};
                if (!(task instanceof AsyncTask)) {
                    task.execute( lists );
                } else {
                    NBSAsyncTaskInstrumentation.execute( task, lists );
                }
            }
            // Runs right after the task is started, so the trace ends before the removals finish.
            NBSEventTraceEngine.onClickEventExit();

        }
    }
}
