/*
 * Binds each cooking step of a recipe into one list row. A row shows the step number out of the
 * total, an optional time in minutes and the description with HTML tags removed. It can also show
 * a reminder box, a video link that opens a playback dialog, and the step's first picture.
 * onCreateViewHolder builds the row holder, and initData fills it from the step at that position
 * in mDataList, which setDataList can replace. Each optional part is shown or hidden on every
 * bind, because rows are reused for other steps.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.HTMLUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜谱详情-制作步骤
 */

public class MenuInfoCookingStepsAdapter extends BaseRecycleAdapter<MenuInfoBean.DataBean.MenuStepsBean> {
    private List<MenuInfoBean.DataBean.MenuStepsBean> mDataList = new ArrayList<>();
    private Context mContext;

    public MenuInfoCookingStepsAdapter(Context context, List<MenuInfoBean.DataBean.MenuStepsBean> data) {
        super(context, data, R.layout.item_menu_info_cooking_steps);
        mContext = context;
        // Points the field at the list the base class stored, so initData reads the list the
        // constructor received until setDataList swaps it.
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores a new holder for this layout in the inherited weak reference before delegating.
        // initData casts whatever holder it gets to MenuInfoCookingStepsHolder, so the base call
        // must hand back a holder of this type.
        holder = new WeakReference<>(new MenuInfoCookingStepsHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderItem, int position) {
        MenuInfoCookingStepsHolder itemHolder = (MenuInfoCookingStepsHolder) holderItem;
        MenuInfoBean.DataBean.MenuStepsBean menuStepsBean = mDataList.get(position);
        // The total is the size of the whole list, but the step number comes from the bean's own
        // index, not from position. Index 3 in a list of 5 steps reads "步骤 3/5".
        int countNum = mDataList.size();

        String stepsName = "步骤 " + menuStepsBean.getIndex() + "/" + countNum;
        itemHolder.cookingStepsNameTv.setText(stepsName);

        // An empty or null time writes blank text instead of leaving the view alone, so a reused
        // row does not keep the previous step's time. A time of "12" becomes "耗时：12 分钟".
        if (TextUtils.isEmpty(menuStepsBean.getStep_time())) {
            itemHolder.cookingStepsTimeConsumingTv.setText("");
        } else {
            itemHolder.cookingStepsTimeConsumingTv.setText("耗时：" + menuStepsBean.getStep_time() + " 分钟");
        }
        itemHolder.cookingStepsInfoTv.setText(HTMLUtils.delHTMLTag(menuStepsBean.getDescription()));

        // The reminder box is shown only when the step has reminder text, and that text is
        // stripped of HTML like the description.
        if (!TextUtils.isEmpty(menuStepsBean.getReminder())) {
            itemHolder.proportionOfIngredientsLl.setVisibility(View.VISIBLE);
            itemHolder.proportionOfIngredientsTv.setText(HTMLUtils.delHTMLTag(menuStepsBean.getReminder()));
        } else {
            itemHolder.proportionOfIngredientsLl.setVisibility(View.GONE);
        }

        // Whether the step has a video URL decides if the video row appears. The row's label is
        // the separate video_link text, while the click opens the URL from getVideo.
        if (!TextUtils.isEmpty(menuStepsBean.getVideo())) {
            itemHolder.cookingStepsUserSkillsLl.setVisibility(View.VISIBLE);
            itemHolder.cookingStepsUserSkillsNameTv.setText(menuStepsBean.getVideo_link());
            itemHolder.cookingStepsUserSkillsLl.setOnClickListener(createOpenVideo(menuStepsBean.getVideo()));
        } else {
            itemHolder.cookingStepsUserSkillsLl.setVisibility(View.GONE);
        }

        // A null or empty image list throws here and the exception is swallowed, so that step
        // loads no picture and its image is cleared. Any exception from the Glide call is
        // handled the same way.
        try {
            // Only the first image of the step is shown.
            String imageUrl = menuStepsBean.getImages().get(0);
            GlideUtils.loadRoundedPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(imageUrl), itemHolder.cookingStepsCpIv, R.drawable.placeholder_menu_big_bg_icon, 8);
        } catch (Exception e) {
            // step without image
            Glide.clear(itemHolder.cookingStepsCpIv);
            itemHolder.cookingStepsCpIv.setImageDrawable(null);
        }

    }
    /**
     * Wraps the video URL in a click handler. The handler casts mContext to Activity, so the
     * adapter must be built with an Activity context. The two trace engine calls bracket the
     * dialog call.
     */
    private View.OnClickListener createOpenVideo(final String urlVide) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) mContext, urlVide);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Swaps the list that initData reads and redraws every row.
     */
    public void setDataList(List<MenuInfoBean.DataBean.MenuStepsBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    private static class MenuInfoCookingStepsHolder extends RecycleHolder {
        private TextView cookingStepsNameTv;
        private TextView cookingStepsTimeConsumingTv;
        private ImageView cookingStepsCpIv;
        private LinearLayout cookingStepsUserSkillsLl;
        private TextView cookingStepsUserSkillsNameTv;
        private TextView cookingStepsInfoTv;
        private TextView proportionOfIngredientsTv;
        private RecyclerView stepsVideoRc;
        private View proportionOfIngredientsLl;

        private MenuInfoCookingStepsHolder(View view) {
            super(view);

            cookingStepsNameTv = (TextView) view.findViewById(R.id.cooking_steps_name_tv);
            cookingStepsTimeConsumingTv = (TextView) view.findViewById(R.id.cooking_steps_time_consuming_tv);
            cookingStepsCpIv = (ImageView) view.findViewById(R.id.cooking_steps_cp_iv);
            cookingStepsUserSkillsLl = (LinearLayout) view.findViewById(R.id.cooking_steps_user_skills_ll);
            cookingStepsUserSkillsNameTv = (TextView) view.findViewById(R.id.cooking_steps_user_skills_name_tv);
            cookingStepsInfoTv = (TextView) view.findViewById(R.id.cooking_steps_info_tv);
            proportionOfIngredientsLl = view.findViewById(R.id.menu_info_proportion_of_ingredients_ll);
            proportionOfIngredientsTv = (TextView) view.findViewById(R.id.menu_info_proportion_of_ingredients_tv);
            stepsVideoRc = (RecyclerView) view.findViewById(R.id.menu_info_steps_video_rc);
        }
    }

}
