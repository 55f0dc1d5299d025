/*
 * A full-screen dialog where the user types a name and taps create. The input is trimmed and
 * passed to the callback's finishClick; empty input shows a toast instead. A tap on the empty area
 * calls clickEmpty, the delete icon clears the field, and the top-left button dismisses the
 * dialog. An optional label replaces that button's text. The dialog does not dismiss itself after
 * create or empty-area taps, so that is left to the callback.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class MenuInfoCollectionCreateDialog extends Dialog {

    private EditText mInputEt ;
    /**
     * May be null. The create tap then only logs, and the empty-area tap does nothing.
     */
    private CollectionCreateCallBack mEditCallBack;

    public interface CollectionCreateCallBack {
        void finishClick(String data);
        void clickEmpty();
    }

    public MenuInfoCollectionCreateDialog(@NonNull Context context,  CollectionCreateCallBack callBack,String leftTopName) {
        super(context, R.style.FullScreenNoTitleDialogStyle);
        mEditCallBack =  callBack;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_menu_info_collection_create, null);
        setContentView(view);
        iniView(view,leftTopName);

    }

    /**
     * Only calls super. All setup runs in the constructor, so the views exist before show is
     * called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void iniView(View rootView, String leftTopName){

        rootView.findViewById(R.id.menu_info_collection_create_finish_bt).setOnClickListener(mClickFinish );// 创建按钮
        mInputEt = (EditText)rootView.findViewById(R.id.menu_info_collection_create_input);
        rootView.findViewById(R.id.menu_info_collection_del_input).setOnClickListener(mDelInputClick );// 删除
        rootView.findViewById(R.id.menu_info_collection_create_empty_view).setOnClickListener(mEmptyClick );

        //拦截内容点击冒泡
        rootView.findViewById(R.id.dialog_menu_info_collection_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The handler only enters and exits tracing. Attaching any listener makes the root
                // clickable, so it consumes taps that land on the content.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        TextView leftTop = (TextView)rootView.findViewById(R.id.menu_info_collection_create_back_bt);

        // A null or empty name keeps the label text from the layout.
        if (!TextUtils.isEmpty(leftTopName)){
            leftTop.setText(leftTopName);
        }
        leftTop.setOnClickListener(new View.OnClickListener() {//我不创建了按钮
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Dismisses without notifying the callback.
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Instance field initializers run before the constructor body, so this listener and the two
     * below are already set when iniView attaches them.
     */
    private View.OnClickListener mClickFinish = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            if (mEditCallBack != null){
                String inputData = mInputEt.getText().toString();
                // Whitespace-only input trims to empty and gets the toast. For example, "  soup "
                // is delivered as "soup".
                inputData = inputData.trim();
                if (TextUtils.isEmpty(inputData)){
                    ToastUtils.getInstance().showShortToast(getContext(),"请输入内容");
                    // Exits tracing before the early return, so every enter stays paired with an
                    // exit.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The dialog stays open afterwards; the callback decides whether to dismiss it.
                mEditCallBack.finishClick( inputData );

            }else {
                Log.e("MenuInfoCollection","Create CollectionCreateCallBack !!!!!" );

            }
            NBSEventTraceEngine.onClickEventExit();

        }
    };// 创建按钮点击事件

    private View.OnClickListener mEmptyClick = new View.OnClickListener() {// 空白区域
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // Without a callback the tap is ignored, and the dialog is not dismissed.
            if (mEditCallBack != null){
                mEditCallBack.clickEmpty();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    private View.OnClickListener mDelInputClick = new View.OnClickListener() {// 删除图标
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // Clears only the field. No callback is told.
            mInputEt.setText("");
            NBSEventTraceEngine.onClickEventExit();
        }
    };
}
