package com.fq.android.fangtai.view;

import android.os.AsyncTask;
import android.view.View;

import com.fq.android.fangtai.data.MemberCollectionInfoBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

//处理已选中的收藏条目
@NBSInstrumented
class MemberCollectionInfoActivity$5 implements View.OnClickListener {
    final  MemberCollectionInfoActivity  activity;

    MemberCollectionInfoActivity$5(MemberCollectionInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        VdsAgent.onClick(this, v);
        // The dialog is shown before the branch, so each path must dismiss it: an empty selection
        // dismisses it at once, otherwise onPostExecute does.
        LoadingDialog.showDialog( activity, "正在处理，请稍后" );
        final  List<MemberCollectionInfoBean.DataBean>  dataBeanList =   activity.mOnLineActAdapter.getSelDataList();
        // With nothing selected there is nothing to remove, so the only effect is leaving the
        // selection mode.
        if(dataBeanList.size()==0){
            activity.changeShowModel( false );
            LoadingDialog.dismissDialog();
        } else {
            AsyncTask<List<MemberCollectionInfoBean.DataBean>,Integer, Integer> task = new AsyncTask<List<MemberCollectionInfoBean.DataBean>,Integer, Integer>(){
                @Override
                protected Integer doInBackground(List<MemberCollectionInfoBean.DataBean>[] params) {
                    // This runs off the main thread. List.remove drops only the first equal entry,
                    // so a bean present twice in mAllDataList keeps one copy.
                    List<MemberCollectionInfoBean.DataBean>  aDeleteList =  params[0];
                    for(MemberCollectionInfoBean.DataBean dataBean: aDeleteList){
                        activity.mAllDataList.remove( dataBean );
                    }
                    return  1;
                }
                @Override
                protected void onPostExecute (Integer i){
                    // Runs on the main thread after every selected bean is removed, so the mode
                    // change sees the final list.
                    activity.changeShowModel( false );
                    LoadingDialog.dismissDialog();
                }
            };
            List[] lists = {dataBeanList};
            if (!(task instanceof AsyncTask)) {
                task.execute( lists );
            } else {
                NBSAsyncTaskInstrumentation.execute( task, lists );
            }
        }
        // Reached on both branches, so it always pairs with the enter call at the top.
        NBSEventTraceEngine.onClickEventExit();

    }
}
