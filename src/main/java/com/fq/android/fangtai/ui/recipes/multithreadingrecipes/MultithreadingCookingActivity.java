/*
 * Merges the steps of several dishes into one list of turns and walks through it one turn at a
 * time. initView loads the dishes, either with a position from saved progress or as handed over in
 * MultiThreadRecipeManage, then builds the turns and shows the current one. Each showTurn saves
 * the dish list, menu name and position back to the manager. move changes the position and warns
 * when the new turn belongs to another dish. Moving past the last turn marks every dish finished,
 * deletes the saved progress and opens the cooked page.
 */
package com.fq.android.fangtai.ui.recipes.multithreadingrecipes;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.db.MultiRecipesBean;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.ui.multithread.IngredientsListContent;
import com.fq.android.fangtai.ui.multithread.MultithreadCookedActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.adapter.MultithreadingCookingAdapter;
import com.fq.android.fangtai.view.dialog.MultithreadingFinishDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Cooks several dishes at once (after RecipeCookflowActivity, or with ACTIVITY_TYPE "continue"
 * from the kitchen tab to go on with a saved one): the steps of the dishes take turns, one step
 * of each dish in a round, each shown with its dish, text and picture; previous and next move
 * through them, the ingredients open in a pop-up, and closing asks whether to end. The progress
 * is kept (MultiThreadRecipeManage) so it can go on later; after the last step the cooked page
 * (MultithreadCookedActivity) opens.
 */
public class MultithreadingCookingActivity extends BaseActivity {

    TextView timeOfCountDown;
    RecyclerView listOfCooking;
    ImageView picPageBanner;
    TextView nameOfRecipes;
    View closeCooking;
    TextView workStep;
    View lastCookingStep;
    ProgressBar countdownTimeProgressbar;
    TextView countdownTime;
    View nextCookingStep;
    ProgressBar progressBar;
    TextView nameOfRecipesList;
    ImageView imageOfParpareFinishItem;
    View mListOfCookingMaterial;
    LinearLayout mMultiThreadCookingLl;

    /** One step of the cooking: the dish (its place in the list) and the step. */
    private static class Turn {
        /**
         * Index into recipes, also passed to the adapter as the selected item.
         */
        final int recipe;
        final CookingStep step;

        Turn(int recipe, CookingStep step) {
            this.recipe = recipe;
            this.step = step;
        }
    }

    /**
     * Built once in initView from recipes; position indexes this list, and each Turn's recipe
     * indexes recipes.
     */
    private final List<Turn> turns = new ArrayList<>();
    private List<GreatRecipes> recipes;
    private MultithreadingCookingAdapter adapter;
    private MultithreadingFinishDialog finishDialog;
    private String menuName;
    /**
     * Index into turns of the shown step: 0 unless restored from saved progress, and cut down to
     * the last turn when it is too large.
     */
    private int position;

    @Override
    protected int initContentView() {
        return R.layout.activity_multithreading_cooking;
    }

    @Override
    protected void initView() {
        // Read from the intent even when continuing; a missing extra leaves it null, shown as
        // empty text and saved as null.
        menuName = getIntent().getStringExtra("multiRecipeName");
        if ("continue".equals(getStringType(getIntent()))) {
            // Continuing restores the dishes and the position and stores the dishes in the manager
            // as the current ones.
            MultiRecipesBean saved = MultiThreadRecipeManage.getInstance().getMultiRecipes();
            recipes = saved.getMultiRecipesMenu();
            // A saved position of null starts at the first turn.
            position = saved.getPosition() != null ? saved.getPosition() : 0;
            MultiThreadRecipeManage.getInstance().setMultiGreateRecipes(recipes);
        } else {
            recipes = MultiThreadRecipeManage.getInstance().getMultiGreateRecipes();
        }
        // No dishes give no turns, and the screen then closes below.
        if (recipes == null) {
            recipes = new ArrayList<>();
        }
        buildTurns();
        adapter = new MultithreadingCookingAdapter(this, recipes);
        listOfCooking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listOfCooking.setAdapter(adapter);
        nameOfRecipesList.setText(TextUtils.isEmpty(menuName) ? "" : menuName);
        // With no steps at all, showTurn would fail on turns.get, so the screen closes instead.
        if (turns.isEmpty()) {
            finish();
            return;
        }
        // A saved position past the end is cut to the last turn; for example, 12 with 10 turns
        // becomes 9.
        position = Math.min(position, turns.size() - 1);
        showTurn();
    }

    @Override
    protected void initData() {
    }

    /** Preparation and cooking steps of every dish, one step of each dish per round. */
    private void buildTurns() {
        // One list per dish, in the order of recipes, so list i matches the dish index stored in
        // each Turn.
        List<List<CookingStep>> steps = new ArrayList<>();
        int rounds = 0;
        for (GreatRecipes great : recipes) {
            RecipesBean bean = great.getThisrecipes();
            List<CookingStep> list = new ArrayList<>();
            // Each dish's preparation steps come before its cooking steps, and a missing list is
            // treated as empty.
            if (bean.getReady_steps() != null) {
                list.addAll(bean.getReady_steps());
            }
            if (bean.getCooking_steps() != null) {
                list.addAll(bean.getCooking_steps());
            }
            steps.add(list);
            // The number of rounds is the step count of the longest dish.
            rounds = Math.max(rounds, list.size());
        }
        // Each round takes the step of that round from every dish that still has one. Dishes A
        // with 3 steps and B with 1 give A1, B1, A2, A3, so once the shorter dish runs out the
        // longer one's steps follow in a row.
        for (int round = 0; round < rounds; round++) {
            for (int i = 0; i < steps.size(); i++) {
                if (round < steps.get(i).size()) {
                    turns.add(new Turn(i, steps.get(i).get(round)));
                }
            }
        }
    }

    private void showTurn() {
        Turn turn = turns.get(position);
        RecipesBean bean = recipes.get(turn.recipe).getThisrecipes();
        nameOfRecipes.setText(bean.getName());
        workStep.setText(turn.step.getDescription());
        // Uses the step's first image, else the dish's first image, else an empty string.
        String picture = turn.step.getImages() != null && !turn.step.getImages().isEmpty()
                ? turn.step.getImages().get(0)
                : bean.getImages() != null && !bean.getImages().isEmpty() ? bean.getImages().get(0) : "";
        Glide.with(this).load(picture).placeholder(R.drawable.placeholder_menu_big_bg_icon).into(picPageBanner);
        // Progress counts from 1, so the first of 8 turns shows 1 of 8.
        progressBar.setMax(turns.size());
        progressBar.setProgress(position + 1);
        // No countdown is run; the countdown text shows the turn count instead.
        countdownTimeProgressbar.setVisibility(View.GONE);
        countdownTime.setText((position + 1) + "/" + turns.size());
        timeOfCountDown.setText(getString(R.string.recipes_details_step, position + 1, turns.size()));
        // Previous is disabled on the first turn, and move also ignores targets below zero.
        lastCookingStep.setEnabled(position > 0);
        // Highlights this turn's dish in the horizontal list.
        adapter.setSelectedid(turn.recipe);
        adapter.notifyDataSetChanged();
        // Every shown turn is saved, so leaving by any route keeps the latest position unless the
        // progress is deleted.
        save();
    }

    /** Keeps where the cooking is, so the kitchen tab can go on with it. */
    private void save() {
        // Fills the manager's current record with this screen's state and saves it.
        MultiRecipesBean bean = MultiThreadRecipeManage.getInstance().getMultiRecipes();
        bean.setMultiRecipeName(menuName);
        bean.setPosition(position);
        bean.setMultiRecipesMenu(recipes);
        MultiThreadRecipeManage.getInstance().saveMultiRecipes(bean);
    }

    private void move(int to) {
        // Moving before the first turn does nothing.
        if (to < 0) {
            return;
        }
        // Moving past the last turn ends the cooking: every dish is flagged finished, the saved
        // progress is deleted and the cooked page opens.
        if (to >= turns.size()) {
            for (GreatRecipes great : recipes) {
                great.setCooking_finish(true);
            }
            MultiThreadRecipeManage.getInstance().delMultiRecipes();
            startActivity(new Intent(this, MultithreadCookedActivity.class));
            finish();
            return;
        }
        // Read before position changes, so this is the dish being left.
        int dish = turns.get(position).recipe;
        position = to;
        showTurn();
        // The tip appears after showTurn, over the new turn, and names the dish now up. It shows
        // for a move back across dishes as well as forward.
        if (turns.get(to).recipe != dish) {
            showDialogWithTips(getString(R.string.next_recipe_tips,
                    recipes.get(turns.get(to).recipe).getThisrecipes().getName()),
                    getString(R.string.i_get_it), new NextRecipeTipsClickListener(this));
        }
    }

    /**
     * Called from the tip's button listener to close the next-dish tip.
     */
    void hidenextRecipesDialog() {
        hideTipsDialog();
    }

    /**
     * Dispatches a click on the close, previous, next or ingredients view by its id.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_cooking) {
            askFinish();
        } else if (id == R.id.last_cooking_step) {
            move(position - 1);
        } else if (id == R.id.next_cooking_step) {
            move(position + 1);
        } else if (id == R.id.list_of_cooking_material) {
            // A new ingredients pop-up is made on each tap and shown at the bottom over the root
            // layout.
            new IngredientsListContent(this, IngredientsListContent.TYPE_PORTRAIT)
                    .showAtLocationWithShadow(mMultiThreadCookingLl, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks first, as the close button does.
        askFinish();
    }

    private void askFinish() {
        // The dialog is made once and then reused.
        if (finishDialog == null) {
            finishDialog = new MultithreadingFinishDialog(this);
        }
        finishDialog.showTips(getString(R.string.multi_thread_finish_tips),
                getString(R.string.multi_thread_go_on), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Going on only closes the dialog.
                        finishDialog.dismiss();
                    }
                }, getString(R.string.multi_thread_later), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Later leaves with the progress kept as showTurn last saved it.
                        finishDialog.dismiss();
                        finish();
                    }
                }, getString(R.string.multi_thread_end), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ending deletes the saved progress before leaving, so it cannot be
                        // continued.
                        finishDialog.dismiss();
                        MultiThreadRecipeManage.getInstance().delMultiRecipes();
                        finish();
                    }
                });
    }

    @NBSInstrumented
    private static final class NextRecipeTipsClickListener implements View.OnClickListener {
        final MultithreadingCookingActivity activity;

        NextRecipeTipsClickListener(MultithreadingCookingActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Enter must come before and exit after the handler work so the trace brackets the dialog
            // call. Add new click work between them.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Reports the click to the analytics agent inside the trace's enter and exit.
            VdsAgent.onClick(this, v);
            this.activity.hidenextRecipesDialog();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
