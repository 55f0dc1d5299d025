/*
 * Opens device recipe libraries under Robolectric and checks the kinds each one lists, the recipes
 * under each kind, and the cooking flow started from a recipe page. row scrolls to, lays out and
 * returns one list row. recipes builds DeviceRecipesListActivity for a kind code and waits for it
 * to load, and recipesOf and cooks build on it. kinds opens a device screen, taps its library
 * entry, and reads the kind names from the DeviceRecipesSortsActivity that opens. Devices come
 * from DevCleanTestAccess, and the playing tests sign in first because the recipe page reads the
 * account.
 */
package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.cooker.CookerActivity;
import com.fq.android.fangtai.ui.device.microsteam.MicroSteamActivity;
import com.fq.android.fangtai.ui.device.steamer.SteamerActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesSteamerActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A device's recipe library, its kinds from the recipe module, one kind opened;
 * each kind lists the device recipes (type 3) of that kind; one of the older oven's and steamer's libraries,
 * cooked with 用此菜谱烹饪, opens its playing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecipesTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the class, before the first test.
        StandIns.start();
    }

    /** The row at that position, scrolled to and laid out (a row fills the list's height). */
    private static android.view.View row(RecyclerView list, int position) {
        // Scrolling first and then laying out binds the row at that position. Without it,
        // findViewHolderForAdapterPosition could return null for a row that is off screen.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void libraryListsTheKindsOfItsDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the device that DevCleanTestAccess.known returns for this id.
        // DevCleanTestAccess.open turns that device into the intent extras.
        FotileDevice oven = DevCleanTestAccess.known("1607d6b3e2b004381607d6b3e2b04601");
        // The extras MicOvenActivity opens its local recipes with (any known device serves the screen).
        Intent intent = DevCleanTestAccess.open(DeviceRecipesSortsActivity.class, oven)
                .putExtra("ACTIVITY_TAG", "傻瓜菜谱").putExtra("ACTIVITY_TYPE", "微波炉-本地菜谱");
        DeviceRecipesSortsActivity sorts = Robolectric.buildActivity(DeviceRecipesSortsActivity.class, intent).setup().get();
        RecyclerView list = ((RefreshRecyclerview) sorts.findViewById(R.id.search_recyclerview)).getRecyclerView();
        // The adapter may still be null before loading ends, so it is checked before its count.
        assertTrue("no kinds shown", StandIns.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("微波蒸菜", ((TextView) row(list, 0).findViewById(R.id.recipe_main_classify_tv)).getText().toString());

        row(list, 1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the kind opened nothing", next);
        assertEquals(DeviceRecipesListActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the second kind must open its list with that kind's code in ACTIVITY_TYPE and
        // with the device's MAC address.
        assertEquals("rc32", next.getStringExtra("ACTIVITY_TYPE"));
        assertEquals(oven.xDevice.getMacAddress(), next.getStringExtra("DEVICE_MAC"));
    }

    @Test
    public void eachKindListsItsOwnRecipes() throws Exception {
        FotileDevice oven = DevCleanTestAccess.known("1607d6b3e2b004381607d6b3e2b04601");
        assertEquals(Arrays.asList("微波蒸蛋", "微波蒸鱼"), recipesOf(oven, "rc31"));
        assertEquals(Arrays.asList("微波烤鸡腿"), recipesOf(oven, "rc32"));
        // Empty kinds pass the load wait in recipes because its empty view shows, and they return
        // an empty list.
        assertEquals(Arrays.asList(), recipesOf(oven, "rc1")); // a kind that holds no device recipe
    }

    @Test
    public void steamerAndHobLibrariesListTheirKinds() throws Exception {
        FotileDevice steamer = DevCleanTestAccess.older("1607d4b18ec304381607d4b18ec34c01", 1, new SteamerMsg("1607d4b18ec304381607d4b18ec34c01"));
        assertEquals(Arrays.asList("清蒸海鲜", "蒸面点"), kinds(SteamerActivity.class, steamer, R.id.steamer_smartcookbook));
        // Kind codes are passed as strings, without going through the kinds screen.
        assertEquals(Arrays.asList("清蒸虾"), recipesOf(steamer, "rc41"));

        FotileDevice hob = DevCleanTestAccess.older("1607d4b18f2104381607d4b18f212e01", 5, new CookerMsg("1607d4b18f2104381607d4b18f212e01"));
        assertEquals(Arrays.asList("快炒", "炖汤"), kinds(CookerActivity.class, hob, R.id.cooker_smartcookbook));
    }

    @Test
    public void microSteamerLibraryListsItsKindsAndARecipeShowsItsDifficulty() throws Exception {
        SignedIn.login(); // the recipe's page reads the account
        String pid = "1607d6b1450004381607d6b14500be01";
        FotileDevice steamer = DevCleanTestAccess.older(pid, 10, new MicrowaveSteamerMsg(pid));
        assertEquals(Arrays.asList("微蒸海鲜", "微蒸面点"), kinds(MicroSteamActivity.class, steamer, R.id.microsteam_smart));
        // Takes the first row of kind rc72.
        View recipe = row(recipes(steamer, "rc72"), 0);
        assertEquals("奶黄包", ((TextView) recipe.findViewById(R.id.view_recipes_name)).getText().toString());
        recipe.performClick();
        // Reads the next started intent without clearing first, so it relies on the click just
        // above having started the recipe page.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecipesDetailsActivity detail = Robolectric.buildActivity(RecipesDetailsActivity.class, open).setup().get();
        assertEquals("难度：中等", ((TextView) detail.findViewById(R.id.recipes_details_level)).getText().toString());
    }

    @Test
    public void aLibraryRecipeStartsOnTheOlderOvenAndSteamerAndPlays() throws Exception {
        if (AccountManager.getInstance().getAccountsTable() == null) {
            SignedIn.login(); // the recipe's page cooks for a signed-in account; once, as a new one drops the devices
        }
        String oven = "1607d6b18eb804381607d6b18eb81801", steamer = "1607d4b18ec304381607d4b18ec34c01";
        FotileDevice ovenDevice = DevCleanTestAccess.older(oven, 2, new OvenMsg(oven));
        // cooks opens the first recipe of kind rc51 and taps its cook button, then returns the
        // playing screen it opens.
        Activity playing = cooks(ovenDevice, "rc51", SmartRecipesOvenActivity.class);
        assertEquals("烤羊排", title(playing));
        assertEquals("清蒸虾", title(cooks(DevCleanTestAccess.older(steamer, 1, new SteamerMsg(steamer)), "rc41", SmartRecipesSteamerActivity.class)));
        // Cancelled, the oven plays the recipe again when asked.
        playing.findViewById(R.id.working_complex_button).performClick();
        // The cancel button raises a tips dialog, and its right button confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the cancel did not close the playing screen", StandIns.idleUntil(playing::isFinishing, 5000));
        Activity again = cooks(ovenDevice, "rc51", SmartRecipesOvenActivity.class);
        // Half a second of main-looper time runs before the check, so a screen that ended itself
        // at once would already be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the recipe does not play again", !again.isFinishing());
    }

    private static String title(Activity playing) {
        return ((TitleBar) playing.findViewById(R.id.working_complex_title)).getCenterText().getText().toString();
    }

    /** The playing screen that 用此菜谱烹饪 opens on the first recipe of a kind in the device's library. */
    private static Activity cooks(FotileDevice device, String kind, Class<? extends BaseWorkActivity> playing) throws Exception {
        // Clicks the kind's first row, then builds the recipe page from the intent that click
        // started.
        row(recipes(device, kind), 0).performClick();
        Application app = RuntimeEnvironment.getApplication();
        RecipesDetailsActivity detail = Robolectric.buildActivity(RecipesDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView cook = (TextView) detail.findViewById(R.id.recipes_details_collect);
        assertEquals("用此菜谱烹饪", cook.getText().toString());
        cook.performClick();
        Intent[] next = new Intent[1];
        // Each poll advances the main looper by 100 ms before checking for a started activity. The
        // intent is saved in a one-slot array because the lambda cannot assign a local variable.
        assertTrue("the playing screen did not open", StandIns.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its wait after the device reports
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        }, 5000));
        assertEquals(playing.getName(), next[0].getComponent().getClassName());
        return DevCleanTestAccess.setupStill(playing, next[0], R.id.working_complex_circular_bg);
    }

    /** The kinds that the device screen's library entry lists. */
    private static List<String> kinds(Class<? extends Activity> screen, FotileDevice device, int entry) throws Exception {
        // Opens the device screen built for this device and taps its library entry, given by the
        // entry id.
        Robolectric.buildActivity(screen, DevCleanTestAccess.open(screen, device)).setup().get().findViewById(entry).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceRecipesSortsActivity.class.getName(), next.getComponent().getClassName());
        DeviceRecipesSortsActivity sorts = Robolectric.buildActivity(DeviceRecipesSortsActivity.class, next).setup().get();
        RecyclerView list = ((RefreshRecyclerview) sorts.findViewById(R.id.search_recyclerview)).getRecyclerView();
        // The wait's result is not asserted. A library that never loads gives an empty list, and
        // the comparison that follows fails instead of this line.
        StandIns.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        List<String> names = new ArrayList<>();
        // Also checks for a null adapter on every pass, so an unloaded list ends the loop instead
        // of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.recipe_main_classify_tv)).getText().toString());
        }
        return names;
    }

    /** The recipe names DeviceRecipesListActivity shows for a kind (as DeviceRecipesSortsActivity opens it). */
    private static List<String> recipesOf(FotileDevice device, String kind) throws Exception {
        RecyclerView list = recipes(device, kind);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = (TextView) row(list, i).findViewById(R.id.view_recipes_name);
            // Rows without a view_recipes_name view are skipped, so the returned names can be
            // fewer than the adapter's items.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The list of DeviceRecipesListActivity for a kind, loaded. */
    private static RecyclerView recipes(FotileDevice device, String kind) throws Exception {
        Intent intent = DevCleanTestAccess.open(DeviceRecipesListActivity.class, device)
                .putExtra("ACTIVITY_TYPE", kind).putExtra("ACTIVITY_TAG", kind);
        DeviceRecipesListActivity screen = Robolectric.buildActivity(DeviceRecipesListActivity.class, intent).setup().get();
        RefreshRecyclerview refresh = (RefreshRecyclerview) screen.findViewById(R.id.recipeslist_recyclerview);
        View empty = refresh.findViewById(R.id.refresh_recylerview_emptyview);
        RecyclerView list = refresh.getRecyclerView();
        // Loading counts as done when the empty view shows or the adapter holds more than one
        // item. A kind that yields one name, such as rc32, passes only because its adapter has
        // more items than the names collected.
        assertTrue("the kind's list did not load", StandIns.idleUntil(() -> empty.getVisibility() == View.VISIBLE
                || list.getAdapter().getItemCount() > 1, 10000));
        return list;
    }
}
