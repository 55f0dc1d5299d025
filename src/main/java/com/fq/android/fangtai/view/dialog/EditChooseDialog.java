/*
 * Full-screen dialog showing a title, a vertical list of text options and a cancel button. Each
 * constructor inflates the layout and stores the title and options. iniView then finds the views
 * and calls setData, whose first call builds the DialogEditChooseAdapter and attaches the
 * item-click handler. An item tap and a cancel both report through one ClickCallBack as a string.
 * The callback is read at click time, so setEditCallBack can be called any time before the user
 * taps.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.DialogEditChooseAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Desc:编辑选择对话框
 */
public class EditChooseDialog extends Dialog {

    private RecyclerView mDialogEditContentRc;
    private TextView mDialogEditTitleTv;
    private TextView mDialogEditCancelBt;
    private DialogEditChooseAdapter mAdapter;
    private List<String> mChooseTitleList;
    private String mTitle;
    private ClickCallBack mClickCallBack;

    public EditChooseDialog(@NonNull Context context, String title, List<String> titleList) {
        super(context, R.style.FullScreenNoTitleDialogStyle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_choose, null);
        setContentView(contentView);
        mTitle = title;
        mChooseTitleList = titleList;
        iniView(contentView);
    }

    /**
     * Same as the three-argument form, except that isUniformColor is passed to the adapter when it
     * is first built.
     */
    public EditChooseDialog(@NonNull Context context, String title, List<String> titleList, boolean isUniformColor) {
        super(context, R.style.FullScreenNoTitleDialogStyle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_choose, null);
        setContentView(contentView);
        mTitle = title;
        mChooseTitleList = titleList;
        iniView(contentView,isUniformColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void iniView(View contentView) {
        mDialogEditTitleTv = (TextView) contentView.findViewById(R.id.dialog_edit_title_tv);
        mDialogEditContentRc = (RecyclerView) contentView.findViewById(R.id.dialog_edit_content_rc);
        mDialogEditCancelBt = (TextView) contentView.findViewById(R.id.dialog_edit_cancel_bt);
        mDialogEditCancelBt.setOnClickListener(mCancelClick);
        //标题
        mDialogEditTitleTv.setText(mTitle);
        setData(mChooseTitleList);
    }

    private void iniView(View contentView, boolean isUniformColor) {
        mDialogEditTitleTv = (TextView) contentView.findViewById(R.id.dialog_edit_title_tv);
        mDialogEditContentRc = (RecyclerView) contentView.findViewById(R.id.dialog_edit_content_rc);
        mDialogEditCancelBt = (TextView) contentView.findViewById(R.id.dialog_edit_cancel_bt);
        mDialogEditCancelBt.setOnClickListener(mCancelClick);
        //标题
        mDialogEditTitleTv.setText(mTitle);
        setData(mChooseTitleList, isUniformColor);
    }

    /**
     * The first call, made from iniView, builds the adapter from the mChooseTitleList field, which
     * the constructor has already set, and does not read the argument. Later calls replace both
     * the field and the adapter's data.
     */
    public void setData(List<String> list) {
        if (mAdapter == null) {
            mAdapter = new DialogEditChooseAdapter(getContext(), mChooseTitleList);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mDialogEditContentRc.setLayoutManager(manager);
            mDialogEditContentRc.setAdapter(mAdapter);
            mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The label is read back from the adapter's current list, so after setData
                    // swaps lists the callback gets the text now shown at that position.
                    if (mClickCallBack != null) {
                        mClickCallBack.click(mAdapter.getDataList().get(position));
                    }
                }
                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        } else {
            mChooseTitleList = list;
            mAdapter.setData(list);
        }
    }

    /**
     * isUniformColor takes effect only when this call creates the adapter. Once the adapter exists
     * it is ignored and only the list is replaced.
     */
    public void setData(List<String> list, boolean isUniformColor) {
        if (mAdapter == null) {
            mAdapter = new DialogEditChooseAdapter(getContext(), mChooseTitleList, isUniformColor);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mDialogEditContentRc.setLayoutManager(manager);
            mDialogEditContentRc.setAdapter(mAdapter);
            mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mClickCallBack != null) {
                        mClickCallBack.click(mAdapter.getDataList().get(position));
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        } else {
            mChooseTitleList = list;
            mAdapter.setData(list);
        }
    }

    public void setEditCallBack(ClickCallBack callBack) {
        mClickCallBack = callBack;
    }

    /**
     * Receives either a tapped option's text or the cancel text. An option whose text equals the
     * cancel text cannot be told apart from a cancel.
     */
    public interface ClickCallBack {
        void click(String sexStr);
    }

    /**
     * Java runs field initializers before the constructor body, so this listener is already set
     * when iniView attaches it to the cancel button.
     */
    private View.OnClickListener mCancelClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // The callback hears of the cancel before the dialog closes. An item tap, by contrast,
            // does not dismiss the dialog here.
            if (mClickCallBack != null) {
                mClickCallBack.click("取消");
            }
            dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    };

}
