/*
 * Shows a non-cancelable dialog with an image banner built from a list of ad entries, plus a close
 * button. The constructor stores the context and list and then builds the view once.
 * updateBannerView keeps only the entries that have a picture, in three parallel lists (URLs,
 * titles, entries). A banner click opens the matching entry's URL in a web view when that URL is
 * non-empty. Closing with the button or the Back key dismisses the dialog and writes false under
 * "isShowAdv" in the application cache.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AdvModel;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageDialog extends Dialog {

    /**
     * Kept for the banner click handler, which shows the info toast and starts the web view
     * activity with it.
     */
    private Context mContext;
    /**
     * May be null. It is read only while the constructor builds the view, so later changes to this
     * list do not reach the banner.
     */
    private List<AdvModel.DataBean> mDatas;
    private Banner view_dialog_banner;
    private ImageView view_dialog_close_btn;

    public ImageDialog(Context context, List<AdvModel.DataBean> datas) {
        super(context, R.style.noTitleDialogStyle);
        mContext = context;
        mDatas = datas;
        setCustomDialog();
        // Stops Back and outside touches from cancelling the dialog by default. Back is handled in
        // onKeyDown instead, so it can also write the cache flag.
        setCancelable(false);
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_image, null);
        view_dialog_banner = (Banner) mView.findViewById(R.id.view_dialog_banner);
        view_dialog_close_btn = (ImageView) mView.findViewById(R.id.view_dialog_close_btn);
        updateBannerView();
        view_dialog_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                // Same cache write as the Back-key path, so both ways of closing leave the same
                // state.
                MyApplication.getInstance().getCache().put("isShowAdv",false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        super.setContentView(mView);
    }

    private void updateBannerView() {
        view_dialog_banner.setBannerStyle(4);
        view_dialog_banner.setIndicatorGravity(6);
        view_dialog_banner.setImageLoader(new GlideImageLoader());
        List<String> imgUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Final so the anonymous click listener can capture it. Clicks index this filtered list,
        // not mDatas.
        final List<AdvModel.DataBean> shownDatas = new ArrayList<>();
        // Entries with a null picture are skipped for all three lists, so image, title and ad stay
        // index-aligned. A null or empty list leaves the banner with no images.
        if (mDatas != null && mDatas.size() > 0) {
            for (AdvModel.DataBean item : mDatas) {
                if (item.getPicture() != null) {
                    imgUrls.add(item.getPicture().getPath());
                    titles.add(item.getAdDesc());
                    shownDatas.add(item);
                }
            }
        }
        //设置图片集合
        view_dialog_banner.setImages(imgUrls);
        //设置标题字符串数组
        view_dialog_banner.setBannerTitles(titles);
        // Example: mDatas has three entries and the second has no picture. Then shownDatas holds
        // entries 0 and 2, and position 2 reads original entry 2.
        view_dialog_banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is treated as 1-based: position 1 reads shownDatas.get(0). A
                // web page opens only when the URL is non-empty.
                ToolsHelper.showInfo(mContext, shownDatas.get(position - 1).getUrl());
                if (!TextUtils.isEmpty(shownDatas.get(position - 1).getUrl())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, shownDatas.get(position - 1).getUrl(),shownDatas.get(position - 1).getAdDesc());
                }
            }
        });
        view_dialog_banner.start();
        view_dialog_banner.isAutoPlay(false);
    }

    /**
     * The instanceof test holds for any instance, so display goes through VdsAgent.showDialog,
     * which receives this dialog.
     */
    public void showDialog() {
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    public boolean  isShow(){
        return isShowing();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the key event after dismissing. Other keys keep the default Dialog
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            MyApplication.getInstance().getCache().put("isShowAdv",false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
