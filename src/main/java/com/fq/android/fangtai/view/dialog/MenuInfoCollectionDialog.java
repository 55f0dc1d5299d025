/*
 * Shows a full-screen dialog for marking collection folders as selected or not. It has two panels
 * inside one inflated root: a choose panel that lists folders in a RecyclerView, and a create
 * panel with a text input for a new folder name. The constructors inflate the layout and call
 * iniView, which wires both panels and picks the one shown first; switchEditModel flips between
 * them later. setData builds a fresh adapter on each call and carries over selected folder IDs,
 * either from the previous adapter or from IDs that addSelList cached before any adapter existed.
 * Button presses go to the host through EditCallBack, and nothing is saved here.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.data.MenuInfoCollectionSelData;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.MenuInfoCollectionAdapter;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.fangtai.view.widget.SpaceItemDecoration;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜谱收藏
 */

public class MenuInfoCollectionDialog extends Dialog {

    /**
     * 新建布局、选择布局
     */
    private View mCreateLayout,mChooseLayout;

    /**
     * List in the choose panel; setData replaces both its adapter and its layout manager on every
     * call.
     */
    private RecyclerView mRCView;
    private MenuInfoCollectionAdapter mAdapter;
    private String mRefId = "0";
    private int mOnlySelId=0;
    /**
     * Created on the first setData call; later calls remove it and add it back, so the list only
     * ever carries this single decoration.
     */
    private SpaceItemDecoration mDecoration;
    /**
     * Stays -1 unless the int constructor sets it; only the value 0 changes which panel iniView
     * shows first.
     */
    private int mInterceptType = -1;
    private EditText mInputEt;
    /**
     * Set only by the boolean constructor; when true and mInterceptType is not 0, the dialog opens
     * on the create panel.
     */
    private boolean isFromOnlyEdit=false;
    /**
     * Folder IDs passed to addSelList before setData has built an adapter; the first setData seeds
     * the selection from them.
     */
    private List<Integer> mCacheAddFolderID = new ArrayList<>();

    /**
     * clickFinish receives every folder's id and status from the finish button, clickCreate fires
     * from the choose panel's create button, clickEmpty fires from the empty-area view, and
     * createFinish receives the trimmed, non-empty name typed into the create panel.
     */
    public interface EditCallBack{
        void clickFinish(MenuInfoCollectionSelData data);

        void clickCreate();
        void clickEmpty();
        void createFinish(String folderName);
    }

    private EditCallBack mEditCallBack;

    /**
     * Without a callback, the finish, create and empty clicks do nothing, and the create-panel
     * confirm only logs an error.
     */
    public void setEditCallBack(EditCallBack callBack){
        this.mEditCallBack=callBack;
    }

    /**
     * Opens on the create panel when interceptType is 0 and on the choose panel otherwise;
     * isFromOnlyEdit stays false. The click-listener fields are already assigned when iniView
     * runs, because field initializers execute after super() and before the rest of the
     * constructor body.
     */
    public MenuInfoCollectionDialog(@NonNull Context context,int interceptType) {
        super(context, R.style.FullScreenNoTitleDialogStyle);

        mInterceptType=interceptType;

        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_menu_info_collection_layout, null);

        setContentView(mRootView);
        iniView(mRootView);
    }

    /**
     * Leaves mInterceptType at -1, so isFromOnlyEdit alone picks the panel: true opens the create
     * panel and false opens the choose panel.
     */
    public MenuInfoCollectionDialog(@NonNull Context context,boolean isFromOnlyEdit) {
        super(context, R.style.FullScreenNoTitleDialogStyle);
        this.isFromOnlyEdit=isFromOnlyEdit;
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_menu_info_collection_layout, null);

        setContentView(mRootView);
        iniView(mRootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both panels are wired before either is shown, so mInputEt and every button listener exist
     * before any later switchEditModel call.
     */
    private void iniView(View view){
        mChooseLayout=view.findViewById(R.id.dialog_menu_info_collection_root_r_view);
        mCreateLayout=view.findViewById(R.id.dialog_menu_info_collection_root_view);

        initChooseView(view);
        initCreateView(view);

        // When the dialog opens directly on the create panel, the back button reads 取消 and closes
        // the whole dialog.
        if(mInterceptType==0){
            mCreateLayout.setVisibility(View.VISIBLE);
            mChooseLayout.setVisibility(View.GONE);

            TextView leftTop=view.findViewById(R.id.menu_info_collection_create_back_bt);
            leftTop.setText("取消");
            leftTop.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }else if(isFromOnlyEdit){
            mCreateLayout.setVisibility(View.VISIBLE);
            mChooseLayout.setVisibility(View.GONE);

            TextView leftTop=view.findViewById(R.id.menu_info_collection_create_back_bt);
            leftTop.setText("取消");
            leftTop.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }else {
            // Here the back button sits in the create panel, which is hidden until
            // switchEditModel(1) runs; from then on the button returns to the choose panel instead
            // of closing the dialog.
            mChooseLayout.setVisibility(View.VISIBLE);
            mCreateLayout.setVisibility(View.GONE);

            TextView leftTop=view.findViewById(R.id.menu_info_collection_create_back_bt);
            leftTop.setText("返回");
            leftTop.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    switchEditModel(0);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

    }

    /**
     * @param modelType 0选择模式 1编辑模式
     */
    public void switchEditModel(int modelType){
        // Any value other than 1 selects the choose panel, so switchEditModel(2) behaves like
        // switchEditModel(0). Going back to the choose panel clears the input, so a half-typed
        // name does not reappear.
        if(modelType==1){
            mCreateLayout.setVisibility(View.VISIBLE);
            mChooseLayout.setVisibility(View.GONE);
        }else {
            if(mInputEt!=null){
                mInputEt.setText("");
            }
            mChooseLayout.setVisibility(View.VISIBLE);
            mCreateLayout.setVisibility(View.GONE);
        }

    }

    /**
     * menu_info_collection_empty_view is given mEmptyClick here and again in initCreateView; both
     * calls assign the same listener.
     */
    private void initChooseView(View view){
        view.findViewById(R.id.menu_info_collection_empty_view).setOnClickListener(mEmptyClick);
        view.findViewById(R.id.menu_info_collection_finish_bt).setOnClickListener(mClickFinish);
        mRCView=view.findViewById(R.id.menu_info_collection_rc);
        view.findViewById(R.id.menu_info_collection_create_bt).setOnClickListener(mCreateClick);
        // 拦截点击，避免穿透到空白区域
        view.findViewById(R.id.dialog_menu_info_collection_root_r_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private View.OnClickListener mEmptyClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            if(mEditCallBack!=null){
                mEditCallBack.clickEmpty();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Clears the name field only; the host is not notified.
     */
    private View.OnClickListener mDelInputClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            mInputEt.setText("");
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Reads mAdapter, which only setData assigns, so setData must have run before finish is
     * tapped. Every folder is reported whether selected or not: folders 3 (status 1) and 7 (status
     * 0) become [{3,1},{7,0}]. The dialog stays open.
     */
    private View.OnClickListener mClickFinish = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            if(mEditCallBack!=null){
                MenuInfoCollectionSelData selData=new MenuInfoCollectionSelData();
                List<MenuCollectionBean.DataBean> beanList =mAdapter.getDataList();
                List<MenuInfoCollectionSelData.SelModelBean> selModelBeanList=new ArrayList<>();
                for(MenuCollectionBean.DataBean dataBean:beanList){
                        MenuInfoCollectionSelData.SelModelBean selModelBean=new MenuInfoCollectionSelData.SelModelBean();
                        selModelBean.favoriteListId=dataBean.getId();
                        selModelBean.status=dataBean.getStatus();
                        selModelBeanList.add(selModelBean);
                }
                   selData.list=selModelBeanList;
                    mEditCallBack.clickFinish(selData);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Only notifies the host; showing the create panel is left to switchEditModel(1).
     */
    private View.OnClickListener mCreateClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            if(mEditCallBack!=null){
                mEditCallBack.clickCreate();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Surrounding whitespace is trimmed first, so "  Soup " is sent as "Soup", while "   " raises
     * the 请输入内容 toast and makes no callback.
     */
    private View.OnClickListener mCreateClickFinish = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            if(mEditCallBack!=null){
                String inputData=mInputEt.getText().toString();
                inputData=inputData.trim();
                if(TextUtils.isEmpty(inputData)){
                    ToastUtils.getInstance().showShortToast(getContext(),"请输入内容");
                }else {
                    mEditCallBack.createFinish(inputData);

                    // The keyboard is hidden after the callback has run, and any exception from
                    // the input method service is swallowed.
                    try {
                        InputMethodManager inputManager=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(mInputEt.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }catch (Exception e){

                    }


                }
            }else {
                // Without a callback the typed name is dropped and only logged.
                Log.e("MenuInfoCollection","Create CollectionCreateCallBack !!!!!");
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * 初始化新建界面
     */
    private void initCreateView(View view){
        view.findViewById(R.id.menu_info_collection_create_finish_bt).setOnClickListener(mCreateClickFinish);
        mInputEt=view.findViewById(R.id.menu_info_collection_create_input);
        view.findViewById(R.id.menu_info_collection_del_input).setOnClickListener(mDelInputClick);
        view.findViewById(R.id.menu_info_collection_empty_view).setOnClickListener(mEmptyClick);
        // 拦截点击，避免穿透到空白区域
        view.findViewById(R.id.dialog_menu_info_collection_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Example: with no previous adapter, an ID of 5 cached by addSelList and onlySelId 9, the new
     * adapter is seeded with [5, 9]. An onlySelId of 0 or less adds nothing.
     */
    public void setData(List<MenuCollectionBean.DataBean> dataList,String refId,boolean isSelCollection,int onlySelId){

        mRefId=refId;
        List<Integer> selDList=new ArrayList<>();
        // A later call reuses the selected-ID list held by the previous adapter, so refreshing the
        // folders keeps earlier choices.
        if(mAdapter!=null){
            selDList=mAdapter.getBeforeSelIDList();
        }else {
            if(mCacheAddFolderID.size()>0){
                selDList.addAll(mCacheAddFolderID);
            }
        }
        // A new adapter is built on every call; the old one is consulted only for its selected IDs
        // above.
        mAdapter=new MenuInfoCollectionAdapter(getContext(),dataList);

        if(onlySelId>0){
            selDList.add(onlySelId);
        }
        if(mDecoration==null){
            mDecoration = new SpaceItemDecoration(getContext());
            mDecoration.setSpace(17);
            // Fully transparent, so the 17-unit gap shows whatever lies behind the list.
            mDecoration.setSpaceColor(Color.parseColor("#00000000"));
            mDecoration.setLinerFirstTopGapShow(false);
            mRCView.addItemDecoration(mDecoration);
        }else {
            mRCView.removeItemDecoration(mDecoration);
            mRCView.addItemDecoration(mDecoration);
        }

        mAdapter.setSelListData(selDList);

        mRCView.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRCView.setAdapter(mAdapter);

        // Reads the mAdapter field at click time, so the handler always acts on the newest
        // adapter. A status of 1 becomes 0 and that folder's ID is dropped from the
        // before-selected list; a status of 0 becomes 1 without adding to that list.
        mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MenuCollectionBean.DataBean dataBean=mAdapter.getDataList().get(position);
                if(dataBean.getStatus()==1){
                    // Looking up the index first and then removing by position takes out the ID
                    // value itself, rather than treating the ID as a list position.
                    if(mAdapter.getBeforeSelIDList().contains(dataBean.getId())){
                        int index=mAdapter.getBeforeSelIDList().indexOf(dataBean.getId());
                        mAdapter.getBeforeSelIDList().remove(index);
                    }
                    dataBean.setStatus(0);
                }else {
                    dataBean.setStatus(1);
                }

                // A full refresh redraws every row after a single toggle.
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Before the first setData the ID is cached and applied when the adapter is built; after that,
     * the adapter takes it directly.
     */
    public void addSelList(int collectionId){
        if(mAdapter==null){
            mCacheAddFolderID.add(collectionId);
        }else {
            mAdapter.addSelList(collectionId);
        }
    }

    /**
     * Root view inflated once by whichever constructor runs; both panels are looked up inside it.
     */
    private View mRootView;
}
