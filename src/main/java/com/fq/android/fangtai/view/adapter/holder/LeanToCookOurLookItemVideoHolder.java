/*
 * Binds one show-product entry from the lean-to-cook data into a banner page, showing a cover
 * picture, a video length label and a tappable video area. initView looks up the child views once,
 * and updateUI then fills them for each entry it is given. A tap on the video area passes the
 * entry's URL to a dialog helper that shows a mobile network traffic hint. The context given to
 * the constructor is shared by picture loading and by that click listener, which casts it to
 * Activity.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.view.widget.video.ZPLVideoTextureView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class LeanToCookOurLookItemVideoHolder extends Holder<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    private ImageView mPicView;
    private TextView mVideoTv;
    private View mPlayView,videoView;
    private ZPLVideoTextureView mVideoView;
    /**
     * The context is kept because updateUI needs it later, both for loading the rounded cover
     * picture and for building the video click listener.
     */
    public LeanToCookOurLookItemVideoHolder(Context c,View itemView) {
        super(itemView);
        mContext = c;
    }

    /**
     * Fills the view fields that updateUI reads, so it must run before any updateUI call or those
     * fields are still null.
     */
    @Override
    protected void initView(View itemView) {
        mVideoView = (ZPLVideoTextureView) itemView.findViewById(R.id.video_texture_view);
        mPicView = (ImageView) itemView.findViewById(R.id.lean_to_cook_our_look_iv);
        mVideoTv = (TextView) itemView.findViewById(R.id.video_show_video_length_tv);
        mPlayView = itemView.findViewById(R.id.lean_to_cook_our_look_play_icon);
        videoView = itemView.findViewById(R.id.lean_to_cook_video_iv);
    }

    @Override
    public void updateUI(LeanToCookUIModelBean.DataBean.ShowProductListBean data) {
        String videoUrl = data.getUrl();
        // An entry without a URL hides the video area entirely, so no listener is attached and
        // nothing can be tapped.
        if(TextUtils.isEmpty(videoUrl)){
            videoView.setVisibility(View.GONE);
        }else{
            videoView.setVisibility(View.VISIBLE);
            videoView.setOnClickListener(onItemVideoClick(mContext,videoUrl));
        }
        // Sets the label from the video object's time first, or clears it, so a reused page never
        // keeps the previous entry's text.
        LeanToCookUIModelBean.DataBean.ShowProductListBean.VideoObj videoObj = data.getVideoObj();
        if(videoObj!=null)
            mVideoTv.setText(videoObj.getTime());
        else
            mVideoTv.setText("");
        // The cover is loaded only when the entry has a picture; otherwise the placeholder is shown.
        if(data.getPicture()!=null)
            GlideUtils.loadRoundedPic(mContext,data.getPicture().getPath(),mPicView, R.drawable.placeholder_menu_middle_bg_icon,6);
        else
            mPicView.setImageResource(R.drawable.placeholder_menu_middle_bg_icon);
        // When a video object exists, its length text replaces the time set above. A null video
        // object throws here, and the catch leaves the earlier text as it was.
        try{
            String videoLong = data.getVideoObj().getVideoLong();
            mVideoTv.setText(videoLong);
        }catch (Exception e){}

        // The play icon's listener only reports the click to the two tracing agents and starts
        // nothing itself.
        mPlayView.setOnClickListener(new View.OnClickListener() {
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
     * Builds a new listener for each bind, capturing this entry's URL. The context must be an
     * Activity, or the cast at click time throws ClassCastException.
     */
    private View.OnClickListener onItemVideoClick(Context mcontext,String url){
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity)mcontext,url);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }
}
