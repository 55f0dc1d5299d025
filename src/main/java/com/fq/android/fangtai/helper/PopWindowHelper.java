/*
 * Builds and shows a full-screen advertisement popup through one shared instance. showAdvLeader
 * must run first: it inflates the layout, creates the PopupWindow sized to the display, wires the
 * close button and fills the banner. setBackKey and show then act on that window, and dismiss
 * closes it and clears every view field, so a later show needs a fresh showAdvLeader call. The
 * popup, content view and banner live in fields of the singleton, so each showAdvLeader call
 * replaces the references held for the window before it.
 */
package com.fq.android.fangtai.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AdvModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PopWindowHelper {
    /**
     * Eagerly created singleton; getInstance and the chaining methods all return this same object,
     * so every caller shares one popup state.
     */
    public static PopWindowHelper instance = new PopWindowHelper();
    protected PopupWindow popupWindow = null;
    protected View contentView = null;
    private Banner view_dialog_banner;
    private ImageView view_dialog_close_btn;//关闭按钮

    public static PopWindowHelper getInstance() {
        return instance;
    }

    /**
     * mDatas may be null or empty; the banner then receives empty image and title lists.
     */
    public PopWindowHelper showAdvLeader(final Activity mContext, final List<AdvModel.DataBean> mDatas) {
        popupWindow = null;
        //加载PopupWindow布局View
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindowhelper_examination,
                null);
        // Width and height are taken from the default display, so the popup covers the whole
        // screen.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //生成PopupWindow对象
        popupWindow = new PopupWindow(contentView,
                wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());

        //设置背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pop_black_bg));
        //设置内容View
        popupWindow.setContentView(contentView);
        //设置可获取焦点
        popupWindow.setFocusable(true);

        view_dialog_banner = (Banner) contentView.findViewById(R.id.view_dialog_banner);
        view_dialog_close_btn = (ImageView) contentView.findViewById(R.id.view_dialog_close_btn);
        view_dialog_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Stores false under "isShowAdv" in the application cache before dismiss clears
                // the popup and its views.
                MyApplication.getInstance().getCache().put("isShowAdv", false);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Must run after the banner field is looked up above, because updateBannerView uses it
        // directly.
        updateBannerView(mDatas, mContext);

        return instance;
    }

    private void updateBannerView(final List<AdvModel.DataBean> mDatas, final Activity mContext) {
        //设置Banner样式
        view_dialog_banner.setBannerStyle(4);
        //设置指示器位置（小点点，左中右）
        view_dialog_banner.setIndicatorGravity(6);
        //设置图片加载器
        view_dialog_banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        List<String> imgUrls = new ArrayList<>();
        //设置轮播的标题集合
        List<String> titles = new ArrayList<>();
        //与图片集合一一对应的广告
        final List<AdvModel.DataBean> shownDatas = new ArrayList<>();
        if (mDatas != null && mDatas.size() > 0) {

            // Only ads with a picture are kept, and the three lists grow together so index i
            // matches across imgUrls, titles and shownDatas; e.g. three ads where the second has
            // no picture give two images, and shownDatas holds the first and third.
            for (AdvModel.DataBean dataBean : mDatas) {
                if (dataBean.getPicture() != null) {
                    imgUrls.add(dataBean.getPicture().getPath());
                    titles.add(dataBean.getAdDesc());
                    shownDatas.add(dataBean);
                }
            }
        }
        view_dialog_banner.setImages(imgUrls);
        view_dialog_banner.setBannerTitles(titles);

        view_dialog_banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is treated as 1-based: position 1 maps to shownDatas index 0.
                // A null or empty URL opens nothing.
                if (!TextUtils.isEmpty(shownDatas.get(position - 1).getUrl())) {
                    WebViewActivityHelper.startWebViewActivity(mContext,
                            shownDatas.get(position - 1).getUrl(), shownDatas.get(position - 1).getAdDesc());
                }
            }
        });
        view_dialog_banner.start();
        view_dialog_banner.isAutoPlay(false);

    }

    /**
     * Needs a popup created by showAdvLeader; overrides the focusable flag set there and returns
     * the singleton for chaining.
     */
    public PopWindowHelper setBackKey(boolean flag) {
        popupWindow.setFocusable(flag);
        return instance;
    }

    /**
     * Requires a popup from showAdvLeader; does nothing while it is already showing, otherwise
     * anchors it below the given view.
     */
    public void show(View top__iv) {


        if (!popupWindow.isShowing()) {
            // A non-null popupWindow always passes this instanceof test, so the call goes through
            // VdsAgent.showAsDropDown.
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAsDropDown(top__iv);
            } else {
                VdsAgent.showAsDropDown(((PopupWindow) popupWindow), top__iv);
            }

        }
    }

    /**
     * 关闭弹框
     */
    public void dismiss() {
        // A second call, or one made before showAdvLeader, does nothing because popupWindow is
        // already null.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            contentView = null;
            view_dialog_banner = null;
            view_dialog_close_btn = null;
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
