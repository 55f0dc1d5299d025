/*
 * Binds each of the user's recipes into a list row: title, smart-recipe mark, time line, cover
 * image, delete mark, and a review-state label with a drawable and an optional action text. The
 * draft flag (otstatus 4) decides both the time line and the label; otherwise status decides the
 * label. Taps on the action text are reported through RefuseClick with the row position and its
 * bean.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.MyRecipesViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 我的菜谱列表
 */

public class MyRecipesAdapter extends BaseRecycleAdapter<RecipesBean> {


    private Context mContext;

    /**
     * Value of RecipesBean.getType() that shows the smart icon; NORMALRECIPE hides it.
     */
    private final int SMARTRECIPE = 2;

    private final int NORMALRECIPE = 1;

    public MyRecipesAdapter(Context context, int layoutId, List<RecipesBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps a weakly held MyRecipesViewHolder in the inherited holder field before delegating
        // to super. initData casts whatever holder it receives to MyRecipesViewHolder, so the
        // holders it gets must be of that type.
        holder = new WeakReference(new MyRecipesViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        // An empty or missing list binds nothing and leaves the row as it was.
        if (holder == null || mDatas == null || mDatas.size() <= 0) return;
        final RecipesBean recipesBean = mDatas.get(position);
        // Types other than 1 and 2 leave the smart icon as an earlier binding set it.
        switch (recipesBean.getType()) {
            case NORMALRECIPE:
                ((MyRecipesViewHolder) holder).my_recipe_smart_icon.setVisibility(View.GONE);
                break;
            case SMARTRECIPE:
                ((MyRecipesViewHolder) holder).my_recipe_smart_icon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        if (mDatas.get(position).getName() != null)
            ((MyRecipesViewHolder) holder).title.setText(mDatas.get(position).getName());
        else
            ((MyRecipesViewHolder) holder).title.setText("");


        // Drafts show the modify time and other recipes the create time. A null time gives an
        // empty line instead of calling TimeHelper.
        if (mDatas.get(position).getOtstatus() == 4){
            ((MyRecipesViewHolder) holder).recipes_update_time.setText(mDatas.get(position).getMoodify_time() != null ? TimeHelper.TimeToStrings(mDatas.get(position).getMoodify_time()) + " 编辑" : "");
        }else {
            ((MyRecipesViewHolder) holder).recipes_update_time.setText(mDatas.get(position).getCreate_time() != null ? TimeHelper.TimeToStrings(mDatas.get(position).getCreate_time()) + " 上传" : "");
        }

        // Only the first image is shown. With no images, an empty string is passed so the loader
        // is still called for this view and does not keep the earlier request.
        if (mDatas.get(position).getImages() != null && mDatas.get(position).getImages().size() > 0)
            ImageLoaderManager.getInstance().displayImage(mDatas.get(position).getImages().get(0), ((MyRecipesViewHolder) holder).imageView);
        else {
            ImageLoaderManager.getInstance().displayImage("", ((MyRecipesViewHolder) holder).imageView);
        }


        ((MyRecipesViewHolder) holder).refuseText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // setRefuseClick must be called before the action text can be tapped, because it
                // is called without a null check, using the position captured at bind time.
                refuseClick.onCall(position, mDatas.get(position));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // isSelect 1 shows the delete mark; any other value hides it.
        if (recipesBean.getIsSelect() == 1) {
            ((MyRecipesViewHolder) holder).delImgIcon.setVisibility(View.VISIBLE);
        } else
            ((MyRecipesViewHolder) holder).delImgIcon.setVisibility(View.GONE);


        try {
            TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getInstructions()), "yyyy年MM月dd日 HH: mm");
        } catch (Exception e) {
            mDatas.get(position).getInstructions();
        }


        // Every branch below assigns drawable, so it is non-null when its bounds are set.
        Drawable drawable = null;

        /**
         * 0:审核中 1:审核成功 2:失败
         */
        int status = mDatas.get(position).getStatus();
        // The draft check comes before status, so a draft shows as draft whatever its review
        // status. Pending (0) and failed (2) show the refuse text; drafts, passed and other
        // statuses hide it.
        if (mDatas.get(position).getOtstatus() == 4) {
            ((MyRecipesViewHolder) holder).state_of_recipes.setTextColor(Color.parseColor("#C8AF70"));

            ((MyRecipesViewHolder) holder).state_of_recipes.setText("草稿");

            ((MyRecipesViewHolder) holder).refuseText.setText("撤回");
            ((MyRecipesViewHolder) holder).refuseText.setVisibility(View.GONE);

            drawable = mContext.getResources().getDrawable(R.drawable.bg_radius_nopass_recipes);
        } else if (status == 1) {
            ((MyRecipesViewHolder) holder).state_of_recipes.setText("已通过");
            ((MyRecipesViewHolder) holder).refuseText.setVisibility(View.GONE);
            ((MyRecipesViewHolder) holder).state_of_recipes.setTextColor(Color.parseColor("#2ecc71"));
            drawable = mContext.getResources().getDrawable(R.drawable.bg_radius_pass_green);
        } else if (status == 0) {
            ((MyRecipesViewHolder) holder).state_of_recipes.setTextColor(Color.parseColor("#F5D423"));
            ((MyRecipesViewHolder) holder).state_of_recipes.setText("审核中");
            ((MyRecipesViewHolder) holder).refuseText.setText("撤回");
            ((MyRecipesViewHolder) holder).refuseText.setVisibility(View.VISIBLE);
            ((MyRecipesViewHolder) holder).state_of_recipes.setTextColor(Color.parseColor("#f5d423"));
            drawable = mContext.getResources().getDrawable(R.drawable.bg_radius_passing_yellow);
        } else if (status == 2) {

            ((MyRecipesViewHolder) holder).state_of_recipes.setTextColor(Color.parseColor("#D64247"));

            ((MyRecipesViewHolder) holder).state_of_recipes.setText("审核失败");

            ((MyRecipesViewHolder) holder).refuseText.setText("查看原因");
            ((MyRecipesViewHolder) holder).refuseText.setVisibility(View.VISIBLE);
            drawable = mContext.getResources().getDrawable(R.drawable.bg_radius_failure_red);
        }else {
            ((MyRecipesViewHolder) holder).state_of_recipes.setText("");
            ((MyRecipesViewHolder) holder).refuseText.setVisibility(View.GONE);
            // Any non-draft status other than 0, 1 or 2 shows an empty label, no action text and
            // the grey drawable. setCompoundDrawables draws with the drawable's own bounds, which
            // is why they are set to its minimum size below.
            drawable = mContext.getResources().getDrawable(R.drawable.bg_radius_darf_gary);
        }

        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        ((MyRecipesViewHolder) holder).state_of_recipes.setCompoundDrawables(drawable, null, null,
                null);
    }


    /**
     * Set by the host screen; receives taps on the action text.
     */
    private RefuseClick refuseClick;

    public void setRefuseClick(RefuseClick refuseClick) {
        this.refuseClick = refuseClick;
    }

    public interface RefuseClick {

        void onCall(int index, RecipesBean recipesBean);

    }


}
