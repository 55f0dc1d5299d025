/*
 * Checks starting smart recipes from the detail page on older devices reached through
 * `DevCleanTestAccess` and `ApplianceStandIn`. Each device double keeps a `received` list of
 * commands to inspect. `idleOven` logs in if needed, sets the oven's type and status object,
 * reports it idle and returns it connected; `busyOven` switches it to baking and waits until the
 * app's status reads so. `detailOffering` opens the detail page and returns the row for the
 * device's product, whose tap sends, refuses or shows a tip. `sentSince` and `shows` inspect sent
 * commands and dialog text.
 */
package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesOvenActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.google.gson.Gson;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A smart recipe of the recipe module (loaded by its id) started from its detail
 * page on an older oven, which then plays it on SmartRecipesOvenActivity with the recipe's name and step point,
 * and another on an older steamer; an oven busy with another program is not sent the recipe, and a program
 * the oven cannot run is refused. The older products' status classes are given to the
 * stand-in's devices as in OlderCookingDevicesTest (nothing in the program builds them).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRecipesOnOlderDevicesTest {

    /**
     * Identifier that `DevCleanTestAccess` uses for the oven, both the app's entry and its device
     * double.
     */
    private static final String OVEN = "1607d6b18eb804381607d6b18eb81801";
    private static final String STEAMER = "1607d4b18ec304381607d4b18ec34c01";
    /** Smart recipes of the recipe module (ids as the device frames carry them) that link these products. */
    private static final String RECIPE_WINGS = "5b0e9c0f1a2b3c4d5e6f7a04";
    private static final String RECIPE_EGG = "5b0e9c0f1a2b3c4d5e6f7a05";

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /** The older oven, known to the app with its status class, idle, and signed in. */
    private static FotileDevice<OvenMsg> idleOven(ApplianceStandIn.Device oven) throws Exception {
        // Checks for a signed-in account so tests in any order reuse one login.
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null || account.getUser_id() == null) {
            SignedIn.login(); // once: a new login would switch homes and drop the oven from the device list
        }
        // The type and `OvenMsg` status object are set on the app's entry before connecting, so
        // status frames are parsed into it.
        DevCleanTestAccess.known(OVEN).fDevice.setDeviceType(2);
        DevCleanTestAccess.known(OVEN).deviceMsg = new OvenMsg(OVEN);
        // The oven reports `NOT_WORK`, so the detail page sees it free to start a recipe.
        oven.press(1, OvenCode.WorkState.NOT_WORK);
        return DevCleanTestAccess.connected(OVEN);
    }

    /** The same oven, busy with a program of its own. */
    private static FotileDevice<OvenMsg> busyOven(ApplianceStandIn.Device oven) throws Exception {
        FotileDevice<OvenMsg> device = idleOven(oven);
        // The oven now reports `BAKING`; `getDeviceState` asks for status, and the wait makes the
        // app's copy agree before any page opens.
        oven.press(1, OvenCode.WorkState.BAKING);
        CmdManage.getDeviceState(device);
        assertTrue(StandIns.idleUntil(() -> device.deviceMsg.workState == OvenCode.WorkState.BAKING, 5000));
        return device;
    }

    /** The recipe's detail page (by its id, as the recipe lists open it) and its row for the device, offered to cook it. */
    private static View detailOffering(FotileDevice device, String recipeId) throws Exception {
        // The device intent from `DevCleanTestAccess.open` gets the recipe id, as a recipe list
        // would add it.
        return detailOffering(device, DevCleanTestAccess.open(RecipesDetailsActivity.class, device).putExtra("RECIPES_ID", recipeId));
    }

    /** The detail page of that intent, and its row for the device. */
    private static View detailOffering(FotileDevice device, Intent intent) throws Exception {
        RecipesDetailsActivity detail = Robolectric.buildActivity(RecipesDetailsActivity.class, intent).setup().visible().get();
        RecyclerView devices = (RecyclerView) detail.findViewById(R.id.recipes_details_cooker);
        // One-slot array; -1 means the device's product is not offered yet.
        int[] at = {-1};
        assertTrue("the device is not offered", StandIns.idleUntil(() -> {
            for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
                // Compares each adapter item with the device's product id; the last match wins.
                at[0] = device.xDevice.getProductId().equals(((CommonAdapter<?>) devices.getAdapter()).getItem(i)) ? i : at[0];
            }
            return at[0] >= 0;
        }, 5000));
        // Zero specs measure with no limit and a 1000 by 1000 layout creates the row children, so
        // the child at the found index can be returned.
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        return devices.getChildAt(at[0]);
    }

    @Test
    public void detailStartsTheSmartRecipeOnTheOvenAndOpensItsPlayingScreen() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(OVEN);
        FotileDevice<OvenMsg> device = idleOven(oven);
        View row = detailOffering(device, RECIPE_WINGS);
        // Commands before the tap are skipped, so only what the tap sends is checked.
        int before = oven.received.size();
        row.performClick();
        assertTrue("the recipe did not reach the oven", StandIns.idleUntil(() -> sentSince(oven, before, CmdCode.START_SMART_COOK_RECORD), 5000));
        oven.press(1, OvenCode.WorkState.SMART_PREHEAT); // the oven accepts and starts the recipe
        // Waits for the app's status to carry the recipe id; the result is not asserted.
        StandIns.idleUntil(() -> RECIPE_WINGS.equals(device.deviceMsg.recipeId), 5000);
        // Moves the main looper's clock on one second so delayed posts, such as opening the
        // playing screen, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent[] next = new Intent[1];
        // Assigned inside the lambda, so the started intent is kept once one appears.
        StandIns.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("the playing screen did not open", next[0]);
        assertEquals(SmartRecipesOvenActivity.class.getName(), next[0].getComponent().getClassName());
        // The playing screen must receive the same recipe id that started the oven.
        assertEquals(RECIPE_WINGS, next[0].getStringExtra("RECIPES_ID"));

        oven.press(30, 120); // heating up: 120 degrees now
        // Asks for status again so the app takes in the new temperature before the playing screen
        // opens.
        CmdManage.getDeviceState(device);
        assertTrue(StandIns.idleUntil(() -> device.deviceMsg.workState == OvenCode.WorkState.SMART_PREHEAT, 5000));
        SmartRecipesOvenActivity playing = DevCleanTestAccess.setupStill(SmartRecipesOvenActivity.class, next[0], R.id.working_complex_circular_bg);
        // `cur_temp` is formatted with "120", the temperature the oven reported.
        assertEquals(playing.getString(R.string.cur_temp, "120"), ((TextView) playing.findViewById(R.id.working_complex_center_text)).getText().toString());
        assertEquals(View.GONE, playing.findViewById(R.id.working_complex_function).getVisibility()); // a playing recipe offers no settings
        assertEquals("烤鸡翅", ((TitleBar) playing.findViewById(R.id.working_complex_title)).getCenterText().getText().toString());
        assertEquals("翻面刷酱", ((TextView) playing.findViewById(R.id.step_detail_textView)).getText().toString());
    }

    @Test
    public void anOvenBusyWithAnotherProgramIsNotSentTheRecipe() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(OVEN);
        FotileDevice<OvenMsg> device = busyOven(oven);
        View row = detailOffering(device, RECIPE_WINGS);

        int before = oven.received.size();
        row.performClick();
        // Half a second for any command to go out, then none must have been sent.
        StandIns.idleUntil(() -> false, 500);
        assertFalse(sentSince(oven, before, CmdCode.START_SMART_COOK_RECORD));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue("no tip shown", tip != null && tip.isShowing());
        // Searches the whole dialog view tree for a text view showing the `other_mode_had_start`
        // tip.
        assertTrue(shows(tip.getWindow().getDecorView(), row.getContext().getString(R.string.other_mode_had_start)));
    }

    @Test
    public void aBusyOvensNextStateOpensNoPlayingScreenFromTheParameterPage() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(OVEN);
        FotileDevice<OvenMsg> device = busyOven(oven);
        // A type 3 recipe with two parameter choices, built from JSON and passed whole to the
        // parameter page.
        RecipesBean recipe = new Gson().fromJson("{\"_id\": \"" + RECIPE_WINGS + "\", \"name\": \"烤鸡翅\", \"type\": 3,"
                + " \"param\": [{\"param_id\": \"1\", \"name\": \"小份\"}, {\"param_id\": \"2\", \"name\": \"大份\"}]}", RecipesBean.class);
        ParameterSelectActivity page = Robolectric.buildActivity(ParameterSelectActivity.class,
                DevCleanTestAccess.open(ParameterSelectActivity.class, device).putExtra("RECIPES_BEAN", recipe)).setup().get();
        // Cleared, so the null check below sees only starts caused by this page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.more_mode_enter).performClick(); // the oven is busy: the tip, no start
        oven.press(30, 120); // the program it runs goes on
        // A status update while the oven is still busy must not open a playing screen either.
        CmdManage.getDeviceState(device);
        StandIns.idleUntil(() -> false, 1000);
        assertNull("a playing screen opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The page stays open after the busy tip and the status update.
        assertFalse(page.isFinishing());
    }

    @Test
    public void anotherRecipeStartsOnTheOlderSteamer() throws Exception {
        ApplianceStandIn.Device steamer = DevCleanTestAccess.standIn(STEAMER);
        // Same login guard as `idleOven`, so a new login does not drop the known device.
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null || account.getUser_id() == null) {
            SignedIn.login();
        }
        // `DevCleanTestAccess.older` gives the steamer its status object, as `idleOven` does for
        // the oven.
        FotileDevice<SteamerMsg> device = DevCleanTestAccess.older(STEAMER, 1, new SteamerMsg(STEAMER));
        View row = detailOffering(device, RECIPE_EGG);
        int before = steamer.received.size();
        row.performClick();
        assertTrue("the recipe did not reach the steamer", StandIns.idleUntil(() -> sentSince(steamer, before, CmdCode.START_SMART_COOK_RECORD), 5000));
    }

    @Test
    public void theOvenRefusesAProgramItCannotRun() throws Exception {
        FotileDevice<OvenMsg> device = idleOven(DevCleanTestAccess.standIn(OVEN));
        RecipesBean recipe = new Gson().fromJson("{\"_id\": \"5b0e9c0f1a2b3c4d5e6f7a8c\", \"name\": \"烤鸡翅\", \"type\": 2,"
                + " \"devices\": [{\"id\": \"" + OVEN + "\", \"products\": [{\"id\": \"" + OVEN + "\"}],"
                + " \"autoExec\": {\"type\": \"HEX\", \"value\": \"06b400\"}}]}", RecipesBean.class); // a step cut short
        // The whole bean and an `ACTIVITY_TYPE` extra are passed instead of an id, so no recipe is
        // loaded from the module.
        View row = detailOffering(device, DevCleanTestAccess.open(RecipesDetailsActivity.class, device)
                .putExtra("ACTIVITY_TYPE", "RECIPES_DETAILS").putExtra("RECIPES_BEAN", recipe));
        row.performClick();
        // The expected refusal is the error text with "(2)" appended.
        String refused = row.getContext().getString(R.string.start_smart_recipe_error) + "(2)";
        assertTrue("the refusal is not shown", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused), 5000));
        // The refusal leaves the oven not working, so nothing was started.
        assertEquals(OvenCode.WorkState.NOT_WORK, device.deviceMsg.workState);
    }

    private static boolean sentSince(ApplianceStandIn.Device appliance, int from, int command) {
        // Skips the first `from` entries, then is true if any later command equals `command`.
        return appliance.received.stream().skip(from).anyMatch(c -> c == command);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search; it returns true at the first `TextView` whose text equals `text`
        // exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
