package com.fq.android.fangtai.ui.recipes.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.recipes.PlayRecipeWebViewSelectDeviceDialog;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.StoreAssortListActivity;
import com.fq.standin.server.StandInServer;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * A smart recipe from a web page's link started on a burner of the C2 cooker (which asks
 * to confirm, takes the programme and plays it), and one playing on a C2 steamer, paused from its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCookingTest {

    /** Where the C2i steamer's status payload carries the work state and the remote-control flag. */
    private static final int WORK_STATE = 1;
    private static final int TELE_CONTROL = 52;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void aWebPagesRecipeOpensTheStoveSelectorWhichPlaysItOnTheLitBurner() throws Exception {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null || account.getUser_id() == null) {
            SignedIn.login(); // once: a new login switches homes, which drops the device from the device list
        }
        String cookerId = "1607d4b3bbb004381607d4b3bbb06c01";
        ApplianceStandIn.Device cooker = DevCleanTestAccess.standIn(cookerId);
        cooker.press(2, 3); // the left burner lit at the cooker, power 3
        DevCleanTestAccess.connected(cookerId);
        // A recipe page's "cook on my appliance" link: a plain recipe leads to the store's appliances, the smart
        // recipe of the cooker (level 3 for 1 minute) to its burner selector; a page of no recipe says so.
        assertEquals(StoreAssortListActivity.class.getName(), cookFromPage("r2").getComponent().getClassName());
        Intent intent = cookFromPage("5b0e9c0f1a2b3c4d5e6f7a07");
        assertEquals(SmartStovesSelectorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("小炒黄牛肉", ((RecipesBean) intent.getParcelableExtra("RECIPES_BEAN")).getName());
        assertNull(cookFromPage(""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recipe_id_error), ShadowToast.getTextOfLatestToast());

        SmartStovesSelectorActivity screen = Robolectric.buildActivity(SmartStovesSelectorActivity.class, intent).setup().get();
        TextView left = (TextView) screen.findViewById(R.id.left_stove_textview);
        assertTrue("the lit burner is not shown", StandIns.idleUntil(() -> screen.getString(R.string.fireOn).equals(left.getText().toString()), 10000));
        assertEquals(screen.getString(R.string.close), ((TextView) screen.findViewById(R.id.right_stove_textview)).getText().toString());

        screen.findViewById(R.id.left_stoves_button).performClick();
        assertTrue("the steps screen did not open", StandIns.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        Intent steps = shadowOf(screen).getNextStartedActivity();
        assertEquals(SmartRecipesStovesActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals(0, steps.getIntExtra("EXTRA_SELECTED_STOVE", -1));
        assertTrue(cooker.received.containsAll(Arrays.asList(CmdCode.START_STOVE_COOK_RECORD, CmdCode.USER_CONFIRM_PLAY_RECIPES, CmdCode.START_SMART_COOK_RECORD)));
        assertEquals(0x02, cooker.getState()[27]); // playing, on the left burner
    }

    @Test
    public void theStepsScreenShowsTheStepsOfTheRecipeItFetches() throws Exception {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null || account.getUser_id() == null) {
            SignedIn.login();
        }
        String cookerId = "1607d4b3bbb004381607d4b3bbb06c01";
        DevCleanTestAccess.standIn(cookerId).press(2, 3); // the left burner lit
        FotileDevice cooker = DevCleanTestAccess.connected(cookerId);
        DataManage.getInstance().setRecipesBean(null); // no recipe in memory: the screen fetches it by its id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartRecipesStovesActivity.class)
                .putExtra("DEVICE_MAC", cooker.xDevice.getMacAddress()).putExtra("EXTRA_SELECTED_STOVE", 0)
                .putExtra("RECIPES_ID", "5b0e9c0f1a2b3c4d5e6f7a05");
        ShadowChoreographer.setPaused(true); // the screen's ring turns without end: frames run as the clock moves
        try {
            SmartRecipesStovesActivity screen = Robolectric.buildActivity(SmartRecipesStovesActivity.class, intent).setup().get();
            TextView detail = (TextView) screen.findViewById(R.id.step_detail_textView);
            assertTrue("the fetched recipe's step is not shown", SignedIn.advanceUntil(() -> "把蛋液放进蒸箱".equals(detail.getText().toString()), 10000));
            assertEquals("1/1", ((TextView) screen.findViewById(R.id.step_page_textView)).getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void theWebPagesDeviceChooserTellsItsListenerThatItClosed() {
        boolean[] dismissed = {false};
        PlayRecipeWebViewSelectDeviceDialog chooser = new PlayRecipeWebViewSelectDeviceDialog(
                Robolectric.buildActivity(Activity.class).setup().get(), null).setDialogListener(new PlayRecipeWebViewSelectDeviceDialog.DialogListener() {
            @Override
            public boolean onConfirm(PlayRecipeWebViewSelectDeviceDialog dialog, FotileDevice device) {
                return true;
            }

            @Override
            public boolean onCancel(PlayRecipeWebViewSelectDeviceDialog dialog) {
                return true;
            }

            @Override
            public void onDismiss(PlayRecipeWebViewSelectDeviceDialog dialog) {
                dismissed[0] = true;
            }
        });
        chooser.show();
        chooser.findViewById(R.id.view_dialog_tips_button_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the listener did not hear the chooser close", dismissed[0]);
    }

    /** Opens a recipe's page as the recipe lists do, follows its ft://callKitchenware link; answers what opened, if anything. */
    private static Intent cookFromPage(String recipeId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivityHelper.startWebViewActivity(list, StandInServer.url() + "/h5/recipe/" + recipeId + ".html", "", recipeId, "", "");
        Intent page = shadowOf(app).getNextStartedActivity();
        WebView web = (WebView) Robolectric.buildActivity(WebViewHelpActivity.class, page).setup().get().findViewById(R.id.cordovaWebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ft://callKitchenware?callbackId=cb1");
        StandIns.idleUntil(() -> recipeId.isEmpty() || shadowOf(app).peekNextStartedActivity() != null, 10000);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pauseOnTheRecipeScreenReachesTheAppliance() throws Exception {
        SignedIn.login();
        String mac = SignedIn.addDevice(SignedIn.C2I_STEAMER, new Intent[1]);
        ApplianceStandIn.Device appliance = StandIns.start().getDevice(mac);
        appliance.press(TELE_CONTROL, 1);
        appliance.press(WORK_STATE, 4);
        FotileDevice<GeneralDeviceMsg> device = SignedIn.device(mac);
        assertTrue("the device is not connected", StandIns.idleUntil(() -> device.state == -3, 20000));

        // The cooking ring spins endlessly, so frames run only as the clock moves; the waits below move it,
        // or a layout pass waiting for its frame would hold back the appliance's answers on the main looper.
        ShadowChoreographer.setPaused(true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), C2SmartRecipesActivity.class)
                    .putExtra("DEVICE_MAC", mac).putExtra("RECIPES_ID", "5b0e9c0f1a2b3c4d5e6f7a05");
            C2SmartRecipesActivity screen = Robolectric.buildActivity(C2SmartRecipesActivity.class, intent).setup().get();
            assertTrue("the screen got no cooking state", SignedIn.advanceUntil(() -> device.deviceMsg.workState == 4, 5000));
            TextView pause = (TextView) screen.findViewById(R.id.c2steamer_btn_pause);
            assertEquals(screen.getString(R.string.pause), pause.getText().toString());

            pause.performClick();
            assertTrue("the appliance was not paused", SignedIn.advanceUntil(() -> appliance.getState()[WORK_STATE] == 1, 10000));
            // The tap's debounce (ButterKnife) ends on the main looper; until then no bound view takes a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
