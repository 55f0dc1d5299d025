package com.fq.android.fangtai.ui.recipes.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.utils.RecipesUtil;
import com.google.gson.Gson;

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

/**
 * Job 4 of the recipes part: a smart recipe from a web page started on a burner of the C2 cooker (which asks to
 * confirm, takes the programme and plays it), and one playing on a C2 steamer, paused from its screen.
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
        String cookerId = "1607d4b3bbb004381607d4b3bbb06c01";
        ApplianceStandIn.Device cooker = DevCleanTestAccess.standIn(cookerId);
        cooker.press(2, 3); // the left burner lit at the cooker, power 3
        FotileDevice<GeneralDeviceMsg> device = DevCleanTestAccess.connected(cookerId);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = null;
        // Recipes as the recipe module sends them, linked to the cooker with its program (level 3 for 1 minute; a
        // program one and a smart one), handed by a page's "cook it" to RecipesUtil; the selector gets each.
        for (String[] nameAndType : new String[][]{{"宫保鸡丁", "3"}, {"小炒肉", "2"}}) {
            String name = nameAndType[0];
            RecipesBean recipe = new Gson().fromJson("{\"_id\": \"5b0e9c0f1a2b3c4d5e6f7a8b\", \"name\": \"" + name + "\","
                    + " \"type\": " + nameAndType[1] + ", \"param\": [],"
                    + " \"devices\": [{\"id\": \"" + cookerId + "\", \"autoExec\": {\"type\": \"HEX\", \"value\": \"00030100\"}}]}", RecipesBean.class);
            RecipesUtil.getInstance().openDeviceActivity(device, recipe, page);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SmartStovesSelectorActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(name, ((RecipesBean) intent.getParcelableExtra("RECIPES_BEAN")).getName());
        }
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
