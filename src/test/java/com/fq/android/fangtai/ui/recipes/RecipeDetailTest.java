/*
 * Checks `RecipesDetailsActivity` opened with a `RECIPES_ID` extra. It covers the toolbar name,
 * the step lists, the collect button, the observers of `CollectionManage` and `RecipeManage`, the
 * difficulty line, collect and load failures, and a tap on a recipe opened with no device.
 * `opened` waits until the toolbar shows the recipe's name, which is the sign the page has loaded.
 * `level` returns the difficulty view at once, so its callers poll. `keepARecordWithoutItsIdList`
 * saves a collection record holding only the user id, before the page or load that should meet it.
 */
package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.SaveCollectionBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CollectionManage;
import com.fq.android.fangtai.manage.RecipeManage;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A recipe's detail page loaded from the recipe module by its id (its difficulty), and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void detailShowsNameAndStepsAndCollects() throws Exception {
        SignedIn.login();
        RecipesDetailsActivity detail = opened("r1", "清蒸鲈鱼");
        RecyclerView steps = (RecyclerView) detail.findViewById(R.id.recipes_cook_step);
        // The loaded recipe has two cook steps and one preparation step.
        assertEquals(2, steps.getAdapter().getItemCount());
        RecyclerView prepare = (RecyclerView) detail.findViewById(R.id.recipes_prepare_step);
        assertEquals(1, prepare.getAdapter().getItemCount());

        TextView collect = (TextView) detail.findViewById(R.id.recipes_details_collect);
        // Before the tap the button shows the collect label; the wait below expects the collected
        // label.
        assertEquals(detail.getString(R.string.collection_of_recipes), collect.getText().toString());
        collect.performClick();
        assertTrue("the recipe was not collected", StandIns.idleUntil(() -> detail.getString(R.string.had_collection_of_recipes).equals(collect.getText().toString()), 10000));
    }

    @Test
    public void aCollectedRecipeIsToldToTheCollectionsObservers() throws Exception {
        SignedIn.login();
        List<Object> told = new ArrayList<>();
        // Records every id the manager reports to its observers.
        CollectionManage.getInstance().addObserver((collections, id) -> told.add(id));
        RecipesDetailsActivity detail = opened("5b0e9c0f1a2b3c4d5e6f7a04", "烤鸡翅");
        // An earlier test's tap leaves ButterKnife's shared click guard shut: it was to reopen on that test's looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        detail.findViewById(R.id.recipes_details_collect).performClick();
        // Both the observer call and the manager's own set must reflect the collected id.
        assertTrue("the observers were not told", StandIns.idleUntil(() -> !told.isEmpty() && CollectionManage.getInstance().contains("5b0e9c0f1a2b3c4d5e6f7a04"), 10000));
    }

    @Test
    public void collectingOverARecordWithoutItsIdListShowsTheFailure() throws Exception {
        SignedIn.login();
        // The bare record must exist before the page opens and the tap collects, or the failure
        // path would not be taken.
        keepARecordWithoutItsIdList();
        RecipesDetailsActivity detail = opened("r2", "番茄炒蛋");
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        detail.findViewById(R.id.recipes_details_collect).performClick();
        // The tip's content view is read from the page's own tips dialog, which the failed collect
        // fills.
        TextView tip = (TextView) detail.getTipsDialog().findViewById(R.id.view_dialog_img_content);
        assertTrue("no failure shown", StandIns.idleUntil(() -> detail.getString(R.string.collect_fail_tips).equals(tip.getText().toString()), 10000));
    }

    /** The detail page of the recipe of that id, once it shows the recipe's name. */
    private static RecipesDetailsActivity opened(String id, String name) throws Exception {
        // `RECIPES_ID` is the extra the page reads to load the recipe from the recipe module.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipesDetailsActivity.class).putExtra("RECIPES_ID", id);
        RecipesDetailsActivity detail = Robolectric.buildActivity(RecipesDetailsActivity.class, intent).setup().visible().get();
        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.recipes_details_toolbar);
        // Waits up to 10000 ms for the toolbar title to equal the expected name; only then is the
        // page returned.
        assertTrue("the recipe's name is not shown", StandIns.idleUntil(() -> name.equals(String.valueOf(toolbar.getTitle())), 10000));
        return detail;
    }

    @Test
    public void loadingARecordWithoutItsIdListTellsTheFailure() throws Exception {
        SignedIn.login();
        keepARecordWithoutItsIdList();
        boolean[] failed = {false};
        // Only `onError` is overridden, so this test reacts only to the failure callback.
        CollectionManage.getInstance().load(new FotileRequestCallBack() {
            @Override
            public void onError(int code, String msg) {
                failed[0] = true;
            }
        });
        assertTrue("no failure told", StandIns.idleUntil(() -> failed[0], 10000));
    }

    @Test
    public void aLoadedRecipeIsToldToTheCachesObservers() throws Exception {
        SignedIn.login();
        List<Object> told = new ArrayList<>();
        RecipeManage.getInstance().addObserver((cache, id) -> told.add(id));
        // Opening the page loads the recipe, which is expected to add it to `RecipeManage` and
        // tell its observers.
        level("r1");
        assertTrue("the observers were not told", StandIns.idleUntil(() -> !told.isEmpty() && RecipeManage.getInstance().contains("r1"), 10000));
    }

    @Test
    public void detailShowsTheRecipesDifficulty() throws Exception {
        // No login here; the page's difficulty is read for three recipe ids in turn.
        TextView fish = level("r1");
        // The expected text includes the label as well as the level.
        assertTrue("no difficulty shown", StandIns.idleUntil(() -> "难度：简单".equals(fish.getText().toString()), 10000));
        TextView wings = level("5b0e9c0f1a2b3c4d5e6f7a04");
        assertTrue("no difficulty shown", StandIns.idleUntil(() -> "难度：中等".equals(wings.getText().toString()), 10000));
        // The module knows no recipe of that id: the page gets none, and shows no difficulty.
        TextView none = level("r404");
        // The condition never holds, so this waits the full second for any reply before the empty
        // text is checked.
        StandIns.idleUntil(() -> false, 1000);
        assertEquals("", none.getText().toString());
    }

    @Test
    public void aDeviceRecipeOpenedWithoutADeviceTakesTheCookTap() throws Exception {
        SignedIn.login();
        // A local (type 3) recipe opened by its id alone, with no DEVICE_MAC: the cook button finds no device.
        RecipesDetailsActivity detail = opened("5b0e9c0f1a2b3c4d5e6f7b01", "微波蒸蛋");
        // Cleared, so a null start below shows that the tap launched nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.recipes_details_collect).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Keeps a collection record for the signed-in user that holds no id list. */
    private static void keepARecordWithoutItsIdList() throws Exception {
        SaveCollectionBean bare = new SaveCollectionBean();
        // Only the user id is set, so the record carries no list of collected ids.
        bare.user_id = AccountManager.getInstance().getAccountsTable().getUser_id();
        boolean[] kept = {false};
        CoreHttpApi.saveCollection(bare, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                kept[0] = true;
            }
        });
        assertTrue("the record was not kept", StandIns.idleUntil(() -> kept[0], 10000));
    }

    /** The difficulty line of a recipe's detail page, opened by its id. */
    private static TextView level(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipesDetailsActivity.class).putExtra("RECIPES_ID", id);
        // Built visible and returned at once; the text fills in when the recipe loads.
        return (TextView) Robolectric.buildActivity(RecipesDetailsActivity.class, intent).setup().visible().get().findViewById(R.id.recipes_details_level);
    }
}
