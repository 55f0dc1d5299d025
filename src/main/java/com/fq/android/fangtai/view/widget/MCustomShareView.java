/*
 * Share panel that inflates a fixed layout into itself and turns taps into calls on a
 * ShareClickCallBack. Three rows map to Umeng SHARE_MEDIA targets: WEIXIN, WEIXIN_CIRCLE and SINA.
 * The copy-link and cancel buttons each get their own callback method. Either button can be hidden
 * or shown at any time: the toggle stores a flag and also updates the button once it has been
 * found.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

@NBSInstrumented
public class MCustomShareView extends FrameLayout implements View.OnClickListener {
    private View mCopyUrlBt;
    private ShareClickCallBack mShareClickCallBack;
    private View mCancelBt;
    private boolean isHideCopyBt = false;
    private boolean isHideCancelBt = false;

    public MCustomShareView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MCustomShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MCustomShareView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout to this FrameLayout, so rootView is this
     * view and the lookups search its new children. Every constructor runs this.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.include_share_custom, this, true);
        rootView.findViewById(R.id.menu_smart_share_weixin_rl).setOnClickListener(this);
        rootView.findViewById(R.id.menu_smart_share_friends_group_rl).setOnClickListener(this);
        rootView.findViewById(R.id.menu_smart_share_sina_rl).setOnClickListener(this);
        rootView.findViewById(R.id.share_cancel_bt).setOnClickListener(this);

        // The copy and cancel buttons are kept in fields so the hide and show methods can change
        // them later.
        mCopyUrlBt = rootView.findViewById(R.id.menu_smart_share_copy_url_bt);
        mCopyUrlBt.setOnClickListener(this);
        // Applies any stored hide flag to the button just found.
        if (isHideCopyBt) {
            mCopyUrlBt.setVisibility(GONE);
        }

        mCancelBt = rootView.findViewById(R.id.share_cancel_bt);
        mCancelBt.setOnClickListener(this);
        if (isHideCancelBt) {
            mCancelBt.setVisibility(GONE);
        }
    }

    /**
     * 隐藏复制按钮
     */
    public void hideCopyUrlButton() {
        // Records the choice in the flag and hides the button if it has already been looked up;
        // the other three toggles follow the same pattern.
        isHideCopyBt = true;
        if (mCopyUrlBt != null) {
            mCopyUrlBt.setVisibility(GONE);
        }
    }

    /**
     * 显示复制按钮
     */
    public void showCopyUrlButton() {
        isHideCopyBt = false;
        if (mCopyUrlBt != null) {
            mCopyUrlBt.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏取消按钮
     */
    public void hideCancelButton() {
        isHideCancelBt = true;
        if (mCancelBt != null) {
            mCancelBt.setVisibility(GONE);
        }
    }

    /**
     * 显示取消按钮
     */
    public void showCancelButton() {
        isHideCancelBt = false;
        if (mCancelBt != null) {
            mCancelBt.setVisibility(VISIBLE);
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole handler. No branch returns early, so
        // the exit call runs after the switch in every case.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Dispatch is by view id; any id not listed falls to default and does nothing. Each branch
        // checks the callback, so with none set a tap only runs the trace calls.
        switch (v.getId()) {
            case R.id.menu_smart_share_weixin_rl:
                if (mShareClickCallBack != null) {
                    mShareClickCallBack.onClick(SHARE_MEDIA.WEIXIN);
                }
                break;

            case R.id.menu_smart_share_friends_group_rl:
                if (mShareClickCallBack != null) {
                    mShareClickCallBack.onClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;

            case R.id.menu_smart_share_sina_rl:
                if (mShareClickCallBack != null) {
                    mShareClickCallBack.onClick(SHARE_MEDIA.SINA);
                }
                break;
            case R.id.menu_smart_share_copy_url_bt:
                if (mShareClickCallBack != null) {
                    mShareClickCallBack.onCopyClick();
                }
                break;

            case R.id.share_cancel_bt:
                if (mShareClickCallBack != null) {
                    mShareClickCallBack.onCancelClick();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * onClick receives the chosen share target; the other two methods receive copy-link and cancel
     * taps.
     */
    public interface ShareClickCallBack {
        void onClick(SHARE_MEDIA share_media);

        void onCancelClick();

        void onCopyClick();
    }

    /**
     * Replaces any earlier callback; passing null turns all callbacks off.
     */
    public void setShareClickCallBack(ShareClickCallBack clickCallBack) {
        mShareClickCallBack = clickCallBack;
    }
}
