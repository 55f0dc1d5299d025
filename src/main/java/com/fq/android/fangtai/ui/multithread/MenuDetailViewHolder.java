/*
 * Recycler row holder for one MultiThreadRecipe in a selectable list. The adapter-facing
 * constructor inflates the item layout, binds views through ButterKnife and keeps the adapter's
 * click listener. setData resets the row to an unselected look and installs a click handler that
 * toggles selection and reports it to that listener with the row's data position.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.CustomImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class MenuDetailViewHolder extends BaseViewHolder<MultiThreadRecipe> {
    @Bind(R.id.layoutRecipeDetail)
    RelativeLayout mIvRecipeItem;
    @Bind(R.id.multi_recipe_img)
    CustomImageView mIvMultiRecipeImg;
    @Bind(R.id.multi_recipe_name)
    TextView mTvRecipeName;
    @Bind(R.id.multi_recipe_number)
    TextView mTvStarNum;
    private int mSelectedIndex;
    private MultiMenuDetailAdapter.OnItemClickListener mItemClickListener;

    /**
     * These two constructors skip ButterKnife.bind and set no listener, so setData on such a
     * holder would find null views.
     */
    public MenuDetailViewHolder(View itemView) {
        super(itemView);
    }

    public MenuDetailViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public MenuDetailViewHolder(ViewGroup parent, MultiMenuDetailAdapter.OnItemClickListener onItemClickListener, int selectIndex) {
        super(parent, R.layout.activity_multirecipe_item_detail);
        ButterKnife.bind(this, itemView);
        mItemClickListener = onItemClickListener;
        mSelectedIndex = selectIndex;
    }

    @Override
    public void setData(MultiThreadRecipe data) {
        // Every bind starts from a fixed image, the recipe name, a fixed number text and no
        // selection, so a recycled view does not carry another row's highlight.
        mIvMultiRecipeImg.setImageResource(R.drawable.fotile_delete_image_1);
        mTvRecipeName.setText(data.getRecipeName());
        mTvStarNum.setText(String.valueOf(1024));
        mIvRecipeItem.setSelected(false);
        mIvRecipeItem.setBackgroundResource(0);

        mIvRecipeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Selection lives only in the view's selected state; toggling flips it, and the
                // background follows: rectangle_select_icon when selected, none otherwise.
                mIvRecipeItem.setSelected(!mIvRecipeItem.isSelected());
                if (mIvRecipeItem.isSelected()) {
                    mIvRecipeItem.setBackgroundResource(R.mipmap.rectangle_select_icon);
                }else {
                    mIvRecipeItem.setBackgroundResource(0);
                }

                // The listener is read at click time and must be non-null; it receives the new
                // state and the position within the adapter's data.
                mItemClickListener.selectIndex(mIvRecipeItem.isSelected(), getDataPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
