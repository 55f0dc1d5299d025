/*
 * Displays one MultiThreadRecipe row. The three-argument constructor inflates
 * activity_multithread_recipe_item and binds its views. setData fills in the image, name and
 * count, then wires up the row click. A click passes the row's data position to the
 * OnItemClickListener that the adapter supplied, wrapped in NBSEventTraceEngine and VdsAgent
 * calls.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class MultiThreadRecipeHolder extends BaseViewHolder<MultiThreadRecipe> {

    @Bind(R.id.multi_recipe_img)
    ImageView mIvRecipeImg;
    @Bind(R.id.multi_recipe_name)
    TextView mTvRecipeName;
    @Bind(R.id.multi_recipe_number)
    TextView mTvRecipeNum;
    @Bind(R.id.layoutRecipeItem)
    RelativeLayout mLayoutRecipeItem;

    private int mSelectedIndex;
    private MultiThreadRecipeAdapter.OnItemClickListener mItemClickListener;

    public MultiThreadRecipeHolder(View itemView) {
        super(itemView);
    }

    public MultiThreadRecipeHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public MultiThreadRecipeHolder(ViewGroup parent, MultiThreadRecipeAdapter.OnItemClickListener onItemClickListener, int selectIndex) {
        super(parent, R.layout.activity_multithread_recipe_item);
        // This must come after super, which inflates itemView; the @Bind fields stay null until
        // this call.
        ButterKnife.bind(this, itemView);
        mItemClickListener = onItemClickListener;
        mSelectedIndex = selectIndex;
    }

    @Override
    public void setData(final MultiThreadRecipe data) {
        // Every row shows the same drawable, whatever its data.
        mIvRecipeImg.setImageResource(R.drawable.fst_test_1);
        mTvRecipeName.setText(data.getRecipeName());
        // recipe_num is a format string that receives getRecipeNum as its argument.
        mTvRecipeNum.setText(String.format(getContext().getString(R.string.recipe_num),data.getRecipeNum()));
        // A new listener is set on each bind, so a recycled row reports its current position.
        mLayoutRecipeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // getDataPosition gives the item's index in the adapter's data; a null listener
                // makes this click throw.
                mItemClickListener.onContentClick(getDataPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
