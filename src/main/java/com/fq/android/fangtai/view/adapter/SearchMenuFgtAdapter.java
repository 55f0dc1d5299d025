/*
 * Binds menu search results into rows that show a rounded cover image, a title, view and like
 * counts and, when the item has a video length, a tappable video strip. convert fills each row
 * from the item directly. A click on the strip reads the item's video URL and opens the dialog
 * built by DialogUtils, using the constructor's context as the Activity.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchMenuFgtModel;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SearchMenuFgtAdapter<T extends SearchMenuFgtModel> extends CommonAdapter<T> {

    /**
     * Used for Glide requests and unit conversion, and cast to Activity when the video dialog is
     * opened, so it must be an Activity for playback to start.
     */
    private Context mcontext;

    public SearchMenuFgtAdapter(Context context, List<T> dataList) {
        super(R.layout.item_search_menu, dataList);
        this.mcontext=context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        ImageView image = holder.getView(R.id.image);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView video_long = holder.getView(R.id.video_show_video_length_tv);
        LinearLayout ll_wrap = holder.getView(R.id.video_filter_ll);

        TextView look_textview=holder.getView(R.id.look_textview);
        TextView love_textview=holder.getView(R.id.love_textview);
        love_textview.setText(item.getLove_num());

        // Crops to fill, then rounds the corners by 6dp, with the same drawable shown while
        // loading and on failure.
        Glide.with(mcontext).load(item.getImage_path()).transform(new CenterCrop(mcontext),
                new CornersTransform(mcontext,StoreUtil.dip2px(mcontext,6))).
                placeholder(R.drawable.placeholder_cook_menu_pic).
                error(R.drawable.placeholder_cook_menu_pic).into(image);

        name_textview.setText(item.getTitle());

        look_textview.setText(item.getLook_num());

        String videoLong = item.getVideoLong();
        // The video strip is visible only when the item has a non-empty video length; otherwise it
        // is GONE.
        if (!TextUtils.isEmpty(videoLong)) {
            ll_wrap.setVisibility(View.VISIBLE);
            video_long.setText(videoLong);
        } else {
            ll_wrap.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, whether or not the strip is visible, and it
        // captures the current item. A recycled row therefore always plays the video of the item
        // it now shows.
        ll_wrap.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                try {
                    // The URL is read at click time and checked for emptiness. Any exception, a
                    // failed Activity cast included, is printed and the click ends without a
                    // dialog.
                    String videoUrl = item.getVideo();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) mcontext, videoUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
