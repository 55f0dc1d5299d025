/*
 * Binds course search results into cards through the shared CommonAdapter, whose convert is called
 * with each holder and item. A card shows a rounded course image, an optional circular cook head
 * with a "more" marker, the cook name, title, price, formatted time and address. Tapping the cook
 * head opens that cook's user page, which requires the constructor's context to be an Activity.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCourseFgtModel;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.utils.UIUtils;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

//课程
public class SearchCourseFgtAdapter<T extends SearchCourseFgtModel> extends CommonAdapter<T> {
    /**
     * Used for image loading and dp conversion, and cast to Activity when the head is tapped.
     */
    private Context mcontext;

    public SearchCourseFgtAdapter(Context mcontext, List<T> mDatas) {
        super(R.layout.item_search_course, mDatas);
        this.mcontext = mcontext;
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, T item, int position) {
        ImageView image = viewHolder.getView(R.id.image);
        ImageView cook_imageview = viewHolder.getView(R.id.cook_imageview);
        ImageView cook_more_imageview = viewHolder.getView(R.id.cook_more_imageview);
        TextView name_textview = viewHolder.getView(R.id.name_textview);
        TextView title_textview = viewHolder.getView(R.id.title_textview);
        TextView price_textview = viewHolder.getView(R.id.price_textview);
        TextView time_textview = viewHolder.getView(R.id.time_textview);
        TextView address_textview = viewHolder.getView(R.id.address_textview);

        // Passes two 8 dp radii and two zero radii in the helper's argument order, with the same
        // drawable for placeholder and error.
        GlideUtils.loadRoundedPic(mcontext, item.getImage_path(), image, R.drawable.placeholder_menu_middle_bg_icon, R.drawable.placeholder_menu_middle_bg_icon, UIUtils.dip2px(mcontext, 8), UIUtils.dip2px(mcontext, 8), 0, 0);

        // With no cook image URL, both the head and the "more" marker are hidden. Otherwise the
        // marker follows isCook_more.
        if (item.getCook_imgurl() == null || item.getCook_imgurl().equals("")) {
            cook_imageview.setVisibility(View.GONE);
            cook_more_imageview.setVisibility(View.GONE);
        } else {
            cook_imageview.setVisibility(View.VISIBLE);
            GlideUtils.loadCircularPic(mcontext, item.getCook_imgurl(), cook_imageview, R.drawable.personal_head_img);
            cook_more_imageview.setVisibility(item.isCook_more() ? View.VISIBLE : View.GONE);
        }
        if (TextUtils.isEmpty(item.getCook_name())) {
            name_textview.setVisibility(View.GONE);
        } else {
            name_textview.setVisibility(View.VISIBLE);
            name_textview.setText(item.getCook_name());
        }
        title_textview.setText(item.getTitle());
        price_textview.setText(item.getPrice());
        time_textview.setText(TimeUtil.stampToDate5(item.getTime()));
        address_textview.setText(item.getAddress());

        // The listener is attached on every bind, even when the head is hidden, and captures this
        // item's cook user id.
        cook_imageview.setOnClickListener(createPersonHeadIconClick(item.getCookUserId()));
    }


    /**
     * The user id is copied into a final parameter, so each listener keeps the id from its own
     * bind.
     */
    private View.OnClickListener createPersonHeadIconClick(final String userId) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                MIntentUtil.openMenuUserActivity((Activity) mcontext, userId, 1);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

}
