/*
 * Edits the cooking steps of a new recipe, with FootAddAdapter supplying one content row per step
 * plus an add footer. Each step row shows its number, description, cover image and delete button.
 * Description edits are written back into the data list by one shared TextWatcher, attached only
 * to the focused EditText; fousPosition records which step it writes to. Delete taps, cover taps
 * and text changes go out through the three listener interfaces by position.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewRecSetupAdapter extends FootAddAdapter<CookingStep> {
    public NewRecSetupAdapter(List<CookingStep> data, Context context) {
        super(data);
        this.context = context;
        // Cover height is 3/4 of the screen width minus 30 scaled units on each side. For example,
        // a 1080px screen with 1px per unit gives (1080 - 60) * 3 / 4 = 765px.
        coverImageH = (int) ((ScreenUtils.getScreenWidth(context) - 2 * (30 * AutoUtils.getPercentWidth1px())) * 3 / 4f);
    }
    private Context context;
    private int coverImageH;

    @Override
    public int getContentLayoutId() {
        return R.layout.view_step;
    }

    @Override
    public int getAddLayoutId() {
        return R.layout.view_add_material_foot;
    }

    @Override
    public void convertContent(RecyclerViewHolder holder, final CookingStep cookingStep, final int position) {
        final TextView stepNum = (TextView) holder.getView(R.id.step_num);
        final ImageView deleteImage = (ImageView) holder.getView(R.id.step_delete);
        final ImageView coverImage = (ImageView) holder.getView(R.id.step_cover);
        final EditText msgEditText = (EditText) holder.getView(R.id.setup_explain);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        // Every step's cover uses the same precomputed height, so rows with and without images
        // line up.
        layoutParams.height = coverImageH;
        coverImage.setLayoutParams(layoutParams);

        // Step numbers are one-based: position 0 shows step 1.
        stepNum.setText(context.getString(R.string.recipes_details_step_simple, "" + (position + 1)));
        if (!TextUtils.isEmpty(cookingStep.getDescription())) {
            msgEditText.setText(cookingStep.getDescription());
        } else {
            msgEditText.setText("");
        }

        if (cookingStep.getImages() != null && cookingStep.getImages().size() > 0) {
            // Loads only the first image, center-cropped, with DiskCacheStrategy.NONE so it is not
            // kept in Glide's disk cache.
            Glide.with(holder.getContext().getApplicationContext()).load(cookingStep.getImages().get(0)).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(coverImage);
        } else {
            // Clears the cover so a recycled row does not show the previous step's image.
            coverImage.setImageResource(R.color.transparent);
        }

        //输入框获得焦点时记录位置并监听输入
        msgEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Because the watcher is shared, it is added only on gaining focus and removed on
                // losing it, so a single EditText feeds it at a time. -1 means no step is being
                // edited.
                if (hasFocus) {
                    fousPosition = position;
                    msgEditText.addTextChangedListener(textWatcher);
                } else {
                    msgEditText.removeTextChangedListener(textWatcher);
                    fousPosition = -1;
                }
            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Reports the position captured when the row was bound.
                if (onDeleteClickListener != null) onDeleteClickListener.OnDeleteClick(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (onCoverClickListener != null) onCoverClickListener.OnCoverClick(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void convertAdd(RecyclerViewHolder holder, CookingStep cookingStep, int position) {
        // The footer text comes from the footer item's description.
        holder.setText(R.id.view_foot_add, cookingStep.getDescription());
        // The footer hides once its position reaches 30. For example, position 29 still shows it
        // and position 30 hides it.
        if (position >= 30) {
            holder.getView(R.id.view_foot_add_root).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_foot_add_root).setVisibility(View.VISIBLE);
        }
    }

    public OnDeleteClickListener onDeleteClickListener;
    public OnCoverClickListener onCoverClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnCoverClickListener(OnCoverClickListener onCoverClickListener) {
        this.onCoverClickListener = onCoverClickListener;
    }

    /**
     * Index of the step whose EditText has focus, or -1 when none does.
     */
    private int fousPosition = -1;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ignores edits when nothing is focused or the index is past the end of the list.
            // Otherwise it notifies the listener and then stores the text; for example, typing in
            // step 3 sets the description of data item 2.
            if (fousPosition != -1 && fousPosition < getData().size()) {
                if (onNotifyChangeListener != null) onNotifyChangeListener.onNotifyChange(fousPosition);
                getData().get(fousPosition).setDescription(s.toString());
            }
        }
    };

    public interface OnDeleteClickListener {
        void OnDeleteClick(int position);
    }

    public interface OnNotifyChangeListener {
        void onNotifyChange(int position);
    }

    public interface OnCoverClickListener {
        void OnCoverClick(int position);
    }

    private OnNotifyChangeListener onNotifyChangeListener;

    public void setOnNotifyChangeListener(OnNotifyChangeListener onNotifyChangeListener) {
        this.onNotifyChangeListener = onNotifyChangeListener;
    }
}
