/*
 * Shows one prompt point of a smart recipe from the CookingPromptsInfo passed in the intent: its
 * text, a blurred header image, a main image, and two lists built by splitting the prompt content
 * into ingredients (entries with a name) and directions (entries without one). With button type 1
 * the screen runs a 10-second countdown, hides the back item, and advances when the countdown ends
 * or when tapped; with type 2 it shows a continue button. Each advance goes through
 * handleTimerFinish, which posts a single NextStepEvent carrying the prompt info and finishes the
 * activity. mPromptsInfo must be injected before initView reads it.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.PromptContent;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 提示点Activity
 */
public class SmartRecipesStepNodeActivity extends BaseDeviceActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.header_imageview)
    ImageView mHeaderImageview;
    @Bind(R.id.title_textView)
    TextView mTitleTextView;
    @Bind(R.id.ingredients_recyclerView)
    RecyclerView mIngredientsRecyclerView;
    @Bind(R.id.direction_recyclerView)
    RecyclerView mDirectionsRecyclerView;
    @Bind(R.id.sep_line_view)
    View mSepLineView;
    @Bind(R.id.main_imageView)
    ImageView mMainImageView;
    @Bind(R.id.timer_progressBar)
    ProgressBar mTimerProgressBar;
    @Bind(R.id.timer_textView)
    TextView mTimerTextView;
    @Bind(R.id.next_view)
    ImageView mNextView;
    @Bind(R.id.next_text)
    TextView nextTextView;
    @Bind(R.id.scrollBar)
    ScrollView mScrollBar;
    @Bind(R.id.activity_smart_recipes_step_node)
    RelativeLayout mActivitySmartRecipesStepNode;
    @Bind(R.id.next_button_layout)
    ViewGroup mNextButtonLayout;
    @Bind(R.id.next_progress_layout)
    ViewGroup mNextProgressLayout;
    /**
     * Filled from the "EXTRA_DATA" extra by IntentInjector.inject; initView and the click handler
     * dereference it without a null check.
     */
    @InjectIntent("EXTRA_DATA")
    private CookingPromptsInfo mPromptsInfo;
    /**
     * 成份
     */

    private CommonAdapter<IngredientModel> mIngredientsAdapter;
    /**
     * 步骤
     */
    private CommonAdapter<DirectionModel> mDirectionsAdapter;
    public CountDownTimer mCountDownTimer;
    /**
     * Makes handleTimerFinish act once: the countdown finishing, a tap and onDestroy can each
     * reach it, but only the first call posts the event and finishes.
     */
    private boolean mNextStepPosted;


    @Override
    protected int initContentView() {
        return R.layout.activity_smart_recipes_step_node;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Injection is done here so that mPromptsInfo is set before the view setup reads it.
        IntentInjector.inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty or missing prompt text leaves the title view with the text from the layout.
        if (!TextUtils.isEmpty(mPromptsInfo.getPrompt_text())) {
            mTitleTextView.setText(mPromptsInfo.getPrompt_text());
        }
        mTitleBar.getCenterText().setText(getString(R.string.prompt_point_title));

        List<IngredientModel> ingredientModels = new ArrayList<>();
        List<DirectionModel> directionModels = new ArrayList<>();
        List<PromptContent>  promptContent = mPromptsInfo.getPrompt_content();
        if (promptContent != null) {
            // Entries are split by name: a named entry with its value becomes an ingredient row,
            // and an entry with an empty name becomes a direction row using its description; a
            // null content list leaves both lists empty.
            for (PromptContent content : promptContent) {
                if (!TextUtils.isEmpty(content.getName())) {
                    ingredientModels.add(new IngredientModel(content.getName(), content.getValue()));
                } else {
                    directionModels.add(new DirectionModel(content.getDescribe()));
                }
            }
        }

        mIngredientsAdapter = new CommonAdapter<IngredientModel>(R.layout.part_recipes_details_basket, ingredientModels) {
            @Override
            public void convert(RecyclerViewHolder holder, IngredientModel bean, int position) {
                holder.setText(R.id.part_basket_food, bean.name);
                holder.setText(R.id.part_basket_dosage, bean.amount);
            }
        };
        mIngredientsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIngredientsRecyclerView.setItemAnimator(null);
        mIngredientsRecyclerView.setAdapter(mIngredientsAdapter);
        // Nested scrolling is off so the lists do not scroll on their own and move with the
        // enclosing ScrollView.
        mIngredientsRecyclerView.setNestedScrollingEnabled(false);

        // Directions reuse the ingredient row layout, putting the description in the food slot and
        // setting the dosage slot to an empty string so the row shows only the description.
        mDirectionsAdapter = new CommonAdapter<DirectionModel>(R.layout.part_recipes_details_basket, directionModels) {
            @Override
            public void convert(RecyclerViewHolder holder, DirectionModel bean, int position) {
                holder.setText(R.id.part_basket_food, bean.desc);
                holder.setText(R.id.part_basket_dosage, "");
            }
        };
        mDirectionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDirectionsRecyclerView.setItemAnimator(null);
        mDirectionsRecyclerView.setAdapter(mDirectionsAdapter);
        mDirectionsRecyclerView.setNestedScrollingEnabled(false);

        // Type 1 is the auto-advance prompt; INVISIBLE hides the back item while keeping its
        // space. Types other than 1 and 2 leave both layouts as the layout file sets them and
        // start no timer.
        if (mPromptsInfo.getButton_type() == 1) {
            mNextButtonLayout.setVisibility(View.GONE);
            mNextProgressLayout.setVisibility(View.VISIBLE);
            mTitleBar.getLeftItem().setVisibility(View.INVISIBLE);
            startCountDown(10, TimeUnit.SECONDS);
        } else if (mPromptsInfo.getButton_type() == 2) {
            mNextButtonLayout.setVisibility(View.VISIBLE);
            mNextProgressLayout.setVisibility(View.GONE);
            // A missing button text falls back to the generic continue string.
            if (!TextUtils.isEmpty(mPromptsInfo.getButton_text())) {
                nextTextView.setText(mPromptsInfo.getButton_text());
            } else {
                nextTextView.setText(getString(R.string._continue));
            }

            mTitleBar.getLeftItem().setVisibility(View.VISIBLE);
        }

        // Only the first background image is used, loaded with a blur of radius 10 into the
        // header.
        if (mPromptsInfo.getBackgroup_images() != null && mPromptsInfo.getBackgroup_images().size() > 0) {
            Glide.with(getContext()).load(mPromptsInfo.getBackgroup_images().get(0))
                    .bitmapTransform(new BlurTransformation(getContext(), 10))
                    .into(mHeaderImageview);
        }

        if (mPromptsInfo.getPrompt_images() != null && mPromptsInfo.getPrompt_images().size() > 0) {
            Glide.with(getContext()).load(mPromptsInfo.getPrompt_images().get(0))
                    .placeholder(R.mipmap.ic_load_pic_placeholder)
                    .centerCrop()
                    .into(mMainImageView);
        } else {
            // With no prompt images the main image is set to GONE, so it takes no room in the
            // layout.
            mMainImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();


    }

    /**
     * For type 1 a tap ends the countdown early, because stopCountDown cancels the timer and then
     * advances; for type 2 it advances at once. Other types ignore the tap.
     */
    @OnClick({R.id.next_button_layout, R.id.next_progress_layout})
    public void onNextButtonClick() {
        if (mPromptsInfo.getButton_type() == 1) {
            stopCountDown();
        } else if (mPromptsInfo.getButton_type() == 2) {
            handleTimerFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop updating this screen; because
        // stopCountDown ends in handleTimerFinish, leaving the screen before the event was posted
        // posts it here, and after a normal advance the flag makes this a no-op.
        stopCountDown();
    }

    /**
     * This always ends in handleTimerFinish, even when no timer was running, so every caller also
     * posts NextStepEvent (at most once per screen) and finishes.
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        handleTimerFinish();
    }

    /**
     * Resets the display to the full value and cancels any earlier timer first, so two timers
     * never update the same views.
     */
    private void startCountDown(final int value, TimeUnit unit) {

        mTimerTextView.setText(String.valueOf(value));
        mTimerProgressBar.setProgress(100);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The duration is converted to milliseconds for CountDownTimer; 10 seconds gives 10000.
        final long total = TimeUnit.MILLISECONDS.convert(value, unit);

        mCountDownTimer = new CountDownTimer(total, 1000) {

            @Override public void onTick(long millisUntilFinished) {
                // Progress is the remaining fraction as a percentage: with 7000 ms left of 10000
                // it is 70.
                mTimerProgressBar.setProgress((int) (100 * (millisUntilFinished * 1.0 / total)));
                // The shown seconds round up, so 6500 ms left of 10000 shows ceil(10 * 0.65) = 7
                // and the number reads 0 only at the end.
                mTimerTextView.setText(String.valueOf((int) Math.ceil(value * (millisUntilFinished * 1.0 / total))));
            }

            // The last tick can still show a nonzero value, so onFinish sets both displays to zero
            // before advancing.
            @Override public void onFinish() {
                mTimerProgressBar.setProgress(0);
                mTimerTextView.setText(String.valueOf(0));
                handleTimerFinish();
            }
        };
        mCountDownTimer.start();
    }

    private void handleTimerFinish() {
        if (mNextStepPosted) {
            return;
        }
        mNextStepPosted = true;
        // The event is posted before finish and carries this screen's prompt info to subscribers.
        EventBus.getDefault().post(new NextStepEvent(mPromptsInfo));
        finish();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
        }
    }

    /**
     * Row data for a prompt entry with an empty name; only its description is shown.
     */
    private static class DirectionModel {
        public String desc;

        public DirectionModel(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Row data for a named prompt entry, shown as name and amount.
     */
    private static class IngredientModel {
        public String name;
        public String amount;

        public IngredientModel(String name, String amount) {
            this.name = name;
            this.amount = amount;
        }
    }

    /**
     * Posted on the default EventBus when this prompt point is done, at most once per screen.
     */
    public static class NextStepEvent {
        public CookingPromptsInfo currentInfo;

        public NextStepEvent(CookingPromptsInfo currentInfo) {
            this.currentInfo = currentInfo;
        }
    }

}
