/*
 * Drives the older product line's device screens end to end against ApplianceStandIn appliances:
 * each test registers the product's device with its status class, opens the product's home screen
 * by intent, clicks through to its mode screen and start button, then checks the bytes the
 * appliance received and what the work screen shows once the appliance reports back. The static
 * helpers share the Robolectric application's queue of started activities and the appliances
 * StandIns starts once for the class. Most tests follow the same order: older() before any screen,
 * started() after each click that opens a screen, works() before the work screen is built so it
 * reads a working state.
 */
package com.fq.android.fangtai.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.HWMicrowaveOvenCode;
import com.fq.android.fangtai.manage.devicecode.HWOvenCode;
import com.fq.android.fangtai.manage.devicecode.HWSteamerCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.model.devicemsg.HWMicrowaveOvenMsg;
import com.fq.android.fangtai.model.devicemsg.HWOvenMsg;
import com.fq.android.fangtai.model.devicemsg.HWSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.MicrowaveOvenMsg;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.ui.device.cooker.CookerActivity;
import com.fq.android.fangtai.ui.device.cooker.CookerModeActivity;
import com.fq.android.fangtai.ui.device.cooker.CookerWorkActivity;
import com.fq.android.fangtai.ui.device.hwmicrowave.HWMicWaveModeActivity;
import com.fq.android.fangtai.ui.device.hwmicrowave.HWMicWaveWorkActivity;
import com.fq.android.fangtai.ui.device.hwmicrowave.HWMicroWaveActivity;
import com.fq.android.fangtai.ui.device.hwoven.HWOvenActivity;
import com.fq.android.fangtai.ui.device.hwoven.HWOvenModeActivity;
import com.fq.android.fangtai.ui.device.hwoven.HWOvenWorkActivity;
import com.fq.android.fangtai.ui.device.hwsteamer.HWSteamerActivity;
import com.fq.android.fangtai.ui.device.hwsteamer.HWSteamerConfigActivity;
import com.fq.android.fangtai.ui.device.hwsteamer.HWSteamerWorkActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.ui.device.micoven.MicOvenActivity;
import com.fq.android.fangtai.ui.device.micoven.MicOvenModeActivity;
import com.fq.android.fangtai.ui.device.micoven.MicOvenWorkActivity;
import com.fq.android.fangtai.ui.device.microsteam.MicroSteamActivity;
import com.fq.android.fangtai.ui.device.microsteam.MicroSteamModeActivity;
import com.fq.android.fangtai.ui.device.microsteam.MicroSteamWorkActivity;
import com.fq.android.fangtai.ui.device.oven.OvenActivity;
import com.fq.android.fangtai.ui.device.oven.OvenModeActivity;
import com.fq.android.fangtai.ui.device.oven.OvenWorkActivity;
import com.fq.android.fangtai.ui.device.steamer.SteamerActivity;
import com.fq.android.fangtai.ui.device.steamer.SteamerTraditionActivity;
import com.fq.android.fangtai.ui.device.steamer.SteamerWorkActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.bigkoo.pickerview.lib.WheelView;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.time.Duration;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older generation's device screens (oven, steamer, microwave, microwave-steamer, HW series, hob).
 * Nothing in the program builds their status classes for a device (FotileDevice.initDeviceMsg and
 * getDeviceType know only the newer products), so each test gives the stand-in appliance's device the
 * status class and type that CmdManage.analysisData dispatches on, and starts the screen by its intent
 * with the DEVICE_MAC extra its callers put.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderCookingDevicesTest {

    /**
     * Product ids passed to DevCleanTestAccess.standIn, known and connected; each picks the
     * appliance and device a test works with.
     */
    static final String OVEN = "1607d6b18eb804381607d6b18eb81801";
    static final String STEAMER = "1607d4b18ec304381607d4b18ec34c01";
    static final String MIC_OVEN = "1607d6b1450104381607d6b14501ec01";
    static final String MICRO_STEAM = "1607d6b1450004381607d6b14500be01";
    static final String COOKER = "1607d4b18f2104381607d4b18f212e01";
    static final String HW_OVEN = "1607d6b08ff092001607d6b08ff09201";
    static final String HW_STEAMER = "1607d4b0902400001607d4b090240001";
    static final String HW_MICROWAVE = "1607d4b08ff544001607d4b08ff54401";

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Runs once per class, so every test talks to the same appliances and any state a test
        // leaves on them stays for later tests.
        StandIns.start();
    }

    /** The stand-in's device of that product, known to the app as the older generation, connected. */
    static <M extends GeneralDeviceMsg> FotileDevice<M> older(String pid, int type, M msg) throws Exception {
        // Raw FotileDevice so a status object of any GeneralDeviceMsg subtype can be assigned to
        // deviceMsg; type and status class are set on the known device before connected() is
        // called, and the typed device it returns is what the tests read.
        FotileDevice device = DevCleanTestAccess.known(pid);
        device.fDevice.setDeviceType(type);
        device.deviceMsg = msg;
        return DevCleanTestAccess.connected(pid);
    }

    /** The screen the activity started last, checked and taken. */
    static Intent started(Class<? extends Activity> screen) throws Exception {
        // A one-slot array because the lambda can only capture an effectively final local, yet
        // must hand the found intent out.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // started screen; a stale intent left by an earlier click would make the class check below
        // fail.
        StandIns.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("nothing was started", next[0]);
        // Only the component's class name is compared, so the extras are left for the caller to
        // check.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until the appliance has moved on by itself (pre-heated and started working) and reported it. */
    static void works(FotileDevice<?> device, int workState) throws Exception {
        // Polls the parsed status, not the appliance bytes, so it passes only once the report has
        // come back and been analysed into deviceMsg.
        assertTrue("the appliance did not start working", StandIns.idleUntil(() -> device.deviceMsg.workState == workState, 5000));
    }

    /** Someone at the appliance's panel sets its work state, and the app asks for its state, as its screens do. */
    static void reports(ApplianceStandIn.Device appliance, FotileDevice<?> device, int workState) throws Exception {
        // Byte 1 of the appliance state holds the work state, the same byte the booking test reads
        // as BOOKING.
        appliance.press(1, workState);
        // The appliance does not push the pressed change here; the app must request it, as its
        // screens do, before deviceMsg can change.
        CmdManage.getDeviceState(device);
        assertTrue("the state did not come back", StandIns.idleUntil(() -> device.deviceMsg.workState == workState, 5000));
    }

    static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // screen lacks the view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ovenStartsAModeShowsItsBakingAndIsCancelled() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(OVEN);
        FotileDevice<OvenMsg> device = older(OVEN, 2, new OvenMsg(OVEN));
        // Index 36 holds the time left the work screen shows; 25 pressed here is why the work
        // screen later shows TimeUtil.timeToText(25).
        oven.press(36, 25); // what it will count down from (the stand-in does not count down)
        OvenActivity screen = Robolectric.buildActivity(OvenActivity.class, DevCleanTestAccess.open(OvenActivity.class, device)).setup().get();
        screen.findViewById(R.id.oven_tradition).performClick();
        Intent mode = started(OvenModeActivity.class);
        // The mode screen finds the device by this MAC, so a missing extra would leave it without
        // a device.
        assertEquals(device.xDevice.getMacAddress(), mode.getStringExtra("DEVICE_MAC"));

        Robolectric.buildActivity(OvenModeActivity.class, mode).setup().get().findViewById(R.id.more_mode_enter).performClick();
        // Masked with 0xFF because getState() yields signed bytes; the same holds for the
        // temperature below, where 180 unmasked would read as 180 - 256 = -76.
        assertTrue("the start did not reach the oven", StandIns.idleUntil(() -> (oven.getState()[3] & 0xFF) == OvenCode.WorkMode.ROUTINE_BAKING, 5000));
        // 180 at byte 20 and 30 at byte 17 are what the mode screen sends when started with
        // nothing changed: the temperature and the minutes.
        assertEquals(180, oven.getState()[20] & 0xFF);
        assertEquals(30, oven.getState()[17]);

        Intent work = started(OvenWorkActivity.class);
        // Waited for before the work screen is built, so the screen reads a baking state from its
        // first frame.
        works(device, OvenCode.WorkState.BAKING);
        OvenWorkActivity working = DevCleanTestAccess.setupStill(OvenWorkActivity.class, work, R.id.working_complex_circular_bg);
        assertEquals(TimeUtil.timeToText(25), ((TextView) working.findViewById(R.id.working_complex_center_text)).getText().toString());
        // The set temperature has gone out to the oven and come back in its report, as 180.
        assertEquals(180, device.deviceMsg.settingTemp);

        working.findViewById(R.id.working_complex_button).performClick();
        // Confirms the cancel dialog the cancel button raises; its right button is the one that
        // sends the stop.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the cancelled oven is not shown idle", StandIns.idleUntil(working::isFinishing, 5000));
        // Byte 1 back at NOT_WORK shows the stop reached the oven, not just that the screen
        // closed.
        assertEquals(OvenCode.WorkState.NOT_WORK, oven.getState()[1]);
    }

    @Test
    public void steamerStartsOrdinarySteamAndCountsItDownToItsEnd() throws Exception {
        ApplianceStandIn.Device steamer = DevCleanTestAccess.standIn(STEAMER);
        FotileDevice<SteamerMsg> device = older(STEAMER, 1, new SteamerMsg(STEAMER));
        SteamerActivity screen = Robolectric.buildActivity(SteamerActivity.class, DevCleanTestAccess.open(SteamerActivity.class, device)).setup().get();
        screen.findViewById(R.id.steamer_tradition).performClick();
        Intent mode = started(SteamerTraditionActivity.class);

        Robolectric.buildActivity(SteamerTraditionActivity.class, mode).setup().get().findViewById(R.id.more_mode_enter).performClick();
        // Byte 3 is the mode, byte 20 the temperature and byte 17 the minutes, the same layout as
        // the oven's.
        assertTrue("the start did not reach the steamer", StandIns.idleUntil(() -> steamer.getState()[3] == SteamerCode.WorkMode.ORDINARY_STEAM, 5000));
        assertEquals(100, steamer.getState()[20]);
        assertEquals(30, steamer.getState()[17]);

        Intent work = started(SteamerWorkActivity.class);
        works(device, SteamerCode.WorkState.STEAMING);
        SteamerWorkActivity working = DevCleanTestAccess.setupStill(SteamerWorkActivity.class, work, R.id.working_complex_circular_bg);
        // While steaming, the pause/start button offers pausing.
        assertEquals(working.getString(R.string.steamer_pause), text(working, R.id.working_complex_pause_start));
        assertTrue("the time left does not count down from the 30 minutes set", StandIns.idleUntil(
                () -> TimeUtil.timeToText(29).equals(text(working, R.id.working_complex_center_text)), 5000));
        // A minute on, the steamer reports the minute by itself; when its time runs out, its programme ends.
        steamer.pass(60 * 1000);
        // The steamer's own report of one minute gone moves the screen from 29 to 28 minutes
        // shown.
        assertTrue("the minute gone is not shown", StandIns.idleUntil(
                () -> TimeUtil.timeToText(28).equals(text(working, R.id.working_complex_center_text)), 5000));
        // Adding the remaining 29 minutes brings the passed time to the 30 set, so the programme
        // ends and the completion text appears.
        steamer.pass(29 * 60 * 1000);
        String done = working.getString(R.string.steamer_complete_tips);
        assertTrue("the end is not shown", StandIns.idleUntil(() -> done.equals(text(working, R.id.working_complex_bottom_text)), 5000));
    }

    @Test
    public void steamerWorkScreenSendsAChangedSetting() throws Exception {
        ApplianceStandIn.Device steamer = DevCleanTestAccess.standIn(STEAMER);
        FotileDevice<SteamerMsg> device = older(STEAMER, 1, new SteamerMsg(STEAMER));
        // Mode is put on the appliance first so the report requested by reports() carries a
        // steaming programme.
        steamer.press(3, SteamerCode.WorkMode.ORDINARY_STEAM);
        reports(steamer, device, SteamerCode.WorkState.STEAMING);
        SteamerWorkActivity working = DevCleanTestAccess.setupStill(SteamerWorkActivity.class,
                DevCleanTestAccess.open(SteamerWorkActivity.class, device), R.id.working_complex_circular_bg);
        working.findViewById(R.id.working_complex_setting).performClick();
        // The setting screen is started for a result, so the test must fetch it from this
        // activity's own shadow, not the application's queue.
        ShadowActivity.IntentForResult asked = shadowOf(working).getNextStartedActivityForResult();
        assertEquals(ChangeSettingActivity.class.getName(), asked.intent.getComponent().getClassName());

        // The wheels are then set to 85 degrees and 90 minutes, the values the following checks
        // expect.
        ChangeSettingActivity setting = Robolectric.buildActivity(ChangeSettingActivity.class, asked.intent).setup().get();
        ((WheelView) setting.findViewById(R.id.work_setting_select_data1)).setItemByDate(85);
        ((WheelView) setting.findViewById(R.id.work_setting_select_data2)).setItemByDate(90);
        // The title bar's right item confirms, sets the result and finishes the setting screen.
        setting.findViewById(R.id.work_setting_title).findViewById(R.id.title_right).performClick();
        assertTrue(setting.isFinishing());
        // Robolectric does not route a finished activity's result back by itself; receiveResult
        // delivers it to onActivityResult, which sends the change.
        shadowOf(working).receiveResult(asked.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertTrue("the setting did not reach the steamer", StandIns.idleUntil(() -> steamer.getState()[20] == 85, 5000));
        // Time is split into hours at byte 16 and minutes at byte 17: 90 = 1 * 60 + 30.
        assertEquals(1, steamer.getState()[16]); // 90 minutes as 1 h 30 min
        assertEquals(30, steamer.getState()[17]);
        // As 30 minutes set showed 29, 90 set shows 89 once the screen counts down from the new
        // time.
        assertTrue("the time left does not count down from the 90 minutes set", StandIns.idleUntil(
                () -> TimeUtil.timeToText(89).equals(text(working, R.id.working_complex_center_text)), 5000));
    }

    @Test
    public void microwaveOvenStartsMicrowavingAndShowsItsTime() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(MIC_OVEN);
        FotileDevice<MicrowaveOvenMsg> device = older(MIC_OVEN, 3, new MicrowaveOvenMsg(MIC_OVEN));
        // Time left is pressed as minutes at index 22 and seconds at 23: 2 * 60 + 30 = 150, the
        // value the work screen shows.
        oven.press(22, 2); // 2:30 left once it runs
        oven.press(23, 30);
        MicOvenActivity screen = Robolectric.buildActivity(MicOvenActivity.class, DevCleanTestAccess.open(MicOvenActivity.class, device)).setup().get();
        screen.findViewById(R.id.micoven_cooking).performClick();
        Intent mode = started(MicOvenModeActivity.class);
        // The extra picks which cooking mode the shared mode screen offers.
        assertEquals("MICOVEN_COOKING", mode.getStringExtra("ACTIVITY_TYPE"));

        Robolectric.buildActivity(MicOvenModeActivity.class, mode).setup().get().findViewById(R.id.more_mode_enter).performClick();
        Intent work = started(MicOvenWorkActivity.class);
        // The work screen is started before these checks, by which point the start command has
        // been written; the sent fire level and minutes differ from the time left pressed above,
        // since the screen reads time left from the report.
        assertEquals(MicrowaveOvenCode.WorkMode.MICROWAVE_FIREPOWER, oven.getState()[3]);
        assertEquals(1, oven.getState()[18]); // the first fire level
        assertEquals(3, oven.getState()[16]); // 3 minutes

        works(device, MicrowaveOvenCode.WorkState.MICRO);
        MicOvenWorkActivity working = DevCleanTestAccess.setupStill(MicOvenWorkActivity.class, work, R.id.working_complex_circular_bg);
        assertEquals(TimeUtil.timeToText(150), text(working, R.id.working_complex_center_text));
    }

    @Test
    public void microwaveSteamerStartsSteamingAndShowsIt() throws Exception {
        ApplianceStandIn.Device steamer = DevCleanTestAccess.standIn(MICRO_STEAM);
        FotileDevice<MicrowaveSteamerMsg> device = older(MICRO_STEAM, 10, new MicrowaveSteamerMsg(MICRO_STEAM));
        MicroSteamActivity screen = Robolectric.buildActivity(MicroSteamActivity.class, DevCleanTestAccess.open(MicroSteamActivity.class, device)).setup().get();
        screen.findViewById(R.id.microsteam_menu1).performClick();
        Intent mode = started(MicroSteamModeActivity.class);
        assertEquals("TYPE_MODE_STEAM", mode.getStringExtra("ACTIVITY_TYPE"));

        Robolectric.buildActivity(MicroSteamModeActivity.class, mode).setup().get().findViewById(R.id.more_mode_enter).performClick();
        assertTrue("the start did not reach the steamer", StandIns.idleUntil(() -> steamer.getState()[3] == MicroSteamCode.WorkMode.ORDINARY_STEAM, 5000));
        // This product keeps its temperature at byte 18, not 20 as the oven and steamer do.
        assertEquals(100, steamer.getState()[18] & 0xFF);
        // Time goes as seconds in two big-endian bytes: 30 * 60 = 1800 = 0x0708, so byte 16 holds
        // 7 and byte 17 holds 8; masking each byte stops a value over 127 turning negative.
        assertEquals(30 * 60, (steamer.getState()[16] & 0xFF) << 8 | steamer.getState()[17] & 0xFF);

        Intent work = started(MicroSteamWorkActivity.class);
        works(device, MicroSteamCode.WorkState.STEAMING);
        MicroSteamWorkActivity working = DevCleanTestAccess.setupStill(MicroSteamWorkActivity.class, work, R.id.working_complex_circular_bg);
        // The top text names the steaming programme once the work state is STEAMING.
        assertEquals(working.getString(R.string.microsteam_steam_cooking), text(working, R.id.working_complex_top_text));
    }

    @Test
    public void microwaveSteamerWorkingAnHourReportsNoFault() throws Exception {
        FotileDevice<MicrowaveSteamerMsg> device = older(MICRO_STEAM, 10, new MicrowaveSteamerMsg(MICRO_STEAM));
        // Built and sent straight through MicroSteamCode, with no screen; the work time is given
        // in seconds.
        MicroSteamCode.getInstance(device).setMode(MicroSteamCode.WorkMode.ORDINARY_STEAM).setWorkState(MicroSteamCode.SettingState.START)
                .setTemp(100).setWorkTime(60 * 60).send();
        works(device, MicroSteamCode.WorkState.STEAMING);
        // The 3600 seconds sent come back as 60 in workTime.
        assertEquals(60, device.deviceMsg.workTime);
        // After the hour of work, errorCode is still 0, the value this test takes as no fault.
        assertEquals(0, device.deviceMsg.errorCode);
    }

    @Test
    public void hwOvenStartsRoutineBakingAndShowsItsTime() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(HW_OVEN);
        FotileDevice<HWOvenMsg> device = older(HW_OVEN, 2, new HWOvenMsg(HW_OVEN));
        // Time left at index 36 for this oven, shown as TimeUtil.timeToText(12) below.
        oven.press(36, 12);
        HWOvenActivity screen = Robolectric.buildActivity(HWOvenActivity.class, DevCleanTestAccess.open(HWOvenActivity.class, device)).setup().get();
        screen.findViewById(R.id.oven_tradition).performClick();

        // The mode screen is built straight from the intent started() takes, with no check of its
        // extras.
        Robolectric.buildActivity(HWOvenModeActivity.class, started(HWOvenModeActivity.class)).setup().get().findViewById(R.id.more_mode_enter).performClick();
        // Byte 3 of 1 is the routine baking mode on this product; byte 20 again holds the
        // temperature and byte 17 the minutes.
        assertTrue("the start did not reach the oven", StandIns.idleUntil(() -> oven.getState()[3] == 1, 5000));
        assertEquals(180, oven.getState()[20] & 0xFF);
        assertEquals(30, oven.getState()[17]);

        Intent work = started(HWOvenWorkActivity.class);
        works(device, HWOvenCode.WorkState.BAKING);
        HWOvenWorkActivity working = DevCleanTestAccess.setupStill(HWOvenWorkActivity.class, work, R.id.working_complex_circular_bg);
        assertEquals(TimeUtil.timeToText(12), text(working, R.id.working_complex_center_text));
    }

    @Test
    public void hwSteamerConfigSwitchesOnAndSteams() throws Exception {
        ApplianceStandIn.Device steamer = DevCleanTestAccess.standIn(HW_STEAMER);
        FotileDevice<HWSteamerMsg> device = older(HW_STEAMER, 1, new HWSteamerMsg(HW_STEAMER));
        HWSteamerActivity screen = Robolectric.buildActivity(HWSteamerActivity.class, DevCleanTestAccess.open(HWSteamerActivity.class, device)).setup().get();
        screen.findViewById(R.id.steamer_mode).performClick();

        Robolectric.buildActivity(HWSteamerConfigActivity.class, started(HWSteamerConfigActivity.class)).setup().get().findViewById(R.id.more_mode_enter).performClick();
        // The work screen is started only after the command is written, so the bytes can be
        // checked without polling.
        Intent work = started(HWSteamerWorkActivity.class);
        assertEquals(2, steamer.getState()[0]); // switched on
        assertEquals(1, steamer.getState()[3]);
        // This steamer's default steaming temperature is 90, not the 100 of the older steamer.
        assertEquals(90, steamer.getState()[20]);
        assertEquals(30, steamer.getState()[17]);

        works(device, HWSteamerCode.WorkState.STEAMING);
        HWSteamerWorkActivity working = DevCleanTestAccess.setupStill(HWSteamerWorkActivity.class, work, R.id.working_complex_circular_bg);
        // Polled rather than read once, since the screen reaches 29 of the 30 minutes only after a
        // tick.
        assertTrue(StandIns.idleUntil(() -> TimeUtil.timeToText(29).equals(text(working, R.id.working_complex_center_text)), 5000));
    }

    @Test
    public void hwSteamerBookedOnTheBookingScreenSwitchesOnAndWaits() throws Exception {
        ApplianceStandIn.Device steamer = DevCleanTestAccess.standIn(HW_STEAMER);
        FotileDevice<HWSteamerMsg> device = older(HW_STEAMER, 1, new HWSteamerMsg(HW_STEAMER));
        HWSteamerConfigActivity config = Robolectric.buildActivity(HWSteamerConfigActivity.class,
                DevCleanTestAccess.open(HWSteamerConfigActivity.class, device)).setup().get();
        // The booking screen is started for a result from the config screen, so it is fetched from
        // that screen's shadow.
        config.findViewById(R.id.more_mode_booking).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(config).getNextStartedActivityForResult();
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, ask.intent).setup().get();
        // Booking is switched on before the day and hour wheels are set and the title bar's right
        // item confirms.
        booking.findViewById(R.id.booking_switch).performClick();
        ((WheelView) booking.findViewById(R.id.booking_select_day)).setCurrentItem(1);
        ((WheelView) booking.findViewById(R.id.booking_select_hour)).setCurrentItem(8);
        ((TitleBar) booking.findViewById(R.id.booking_title)).getRightItem().performClick();
        // Hands the booking back to the config screen, which must have it before start is pressed
        // so the command carries it.
        shadowOf(config).receiveResult(ask.intent, shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());

        config.findViewById(R.id.more_mode_enter).performClick();
        // Byte 1 at BOOKING shows the appliance took a booked start rather than starting to steam.
        assertTrue("the booking did not reach the steamer", StandIns.idleUntil(() -> steamer.getState()[1] == HWSteamerCode.WorkState.BOOKING, 5000));
        assertEquals(2, steamer.getState()[0]); // switched on
        // Zeroes the state bytes this start set, so the steamer is left switched off and not
        // booked for any later test using it.
        for (int at : new int[]{0, 1, 3, 16, 17, 18, 19, 20}) {
            steamer.press(at, 0); // switched off at the steamer, booking and all
        }
        // Always false, so this only runs the looper for 500 ms, letting the app take in the
        // switched-off steamer.
        StandIns.idleUntil(() -> false, 500);
        // Drops the work screen or any other intent this test's clicks queued, so a later
        // started() cannot take it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void hwMicrowaveStartsAtItsThirdFireLevel() throws Exception {
        ApplianceStandIn.Device oven = DevCleanTestAccess.standIn(HW_MICROWAVE);
        FotileDevice<HWMicrowaveOvenMsg> device = older(HW_MICROWAVE, 3, new HWMicrowaveOvenMsg(HW_MICROWAVE));
        // One minute left at index 22, shown as TimeUtil.timeToText(60).
        oven.press(22, 1);
        HWMicroWaveActivity screen = Robolectric.buildActivity(HWMicroWaveActivity.class, DevCleanTestAccess.open(HWMicroWaveActivity.class, device)).setup().get();
        screen.findViewById(R.id.micoven_cooking).performClick();
        Intent mode = started(HWMicWaveModeActivity.class);
        // -1 is the default when the extra is absent, so 0 proves the extra was put.
        assertEquals(0, mode.getIntExtra("MODE_TYPE", -1));

        Robolectric.buildActivity(HWMicWaveModeActivity.class, mode).setup().get().findViewById(R.id.more_mode_enter).performClick();
        assertTrue("the start did not reach the microwave", StandIns.idleUntil(() -> oven.getState()[3] == 1, 5000));
        // Byte 18 of 3 is the third fire level and byte 16 the 3 minutes this microwave sends by
        // default.
        assertEquals(3, oven.getState()[18]);
        assertEquals(3, oven.getState()[16]);

        Intent work = started(HWMicWaveWorkActivity.class);
        works(device, HWMicrowaveOvenCode.WorkState.MICRO);
        HWMicWaveWorkActivity working = DevCleanTestAccess.setupStill(HWMicWaveWorkActivity.class, work, R.id.working_complex_circular_bg);
        assertEquals(TimeUtil.timeToText(60), text(working, R.id.working_complex_center_text));
    }

    /**
     * A virtual HW oven and microwave that have gone idle with time left: their working screens' tick finds
     * them idle and closes the screen, which leaves the device idle; the tick stops there.
     */
    @Test
    public void hwWorkScreensOfIdleVirtualDevicesCloseAndLeaveThemIdle() throws Exception {
        // Both devices are built by virtual() and never connected, so only their screens' tick can
        // change them.
        FotileDevice<HWOvenMsg> oven = virtual("VIRTUAL_HW_OVEN", HW_OVEN, new HWOvenMsg(HW_OVEN));
        HWOvenWorkActivity ovenScreen = DevCleanTestAccess.setupStill(HWOvenWorkActivity.class,
                DevCleanTestAccess.open(HWOvenWorkActivity.class, oven), R.id.working_complex_circular_bg);
        FotileDevice<HWMicrowaveOvenMsg> microwave = virtual("VIRTUAL_HW_MICROWAVE", HW_MICROWAVE, new HWMicrowaveOvenMsg(HW_MICROWAVE));
        HWMicWaveWorkActivity microwaveScreen = DevCleanTestAccess.setupStill(HWMicWaveWorkActivity.class,
                DevCleanTestAccess.open(HWMicWaveWorkActivity.class, microwave), R.id.working_complex_circular_bg);

        // Three seconds of the main looper are run so the tick fires and finds the devices idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ovenScreen.isFinishing() && microwaveScreen.isFinishing());
        // Each status object was given no work state of its own, so these show the state the
        // closing screens left.
        assertEquals(HWOvenCode.WorkState.NOT_WORK, oven.deviceMsg.workState);
        assertEquals(HWMicrowaveOvenCode.WorkState.MICRO_NOT_RUNNING, microwave.deviceMsg.workState);
    }

    /** A virtual device (its MAC says VIRTUAL) with the status class its screen reads, idle with time left. */
    static <M extends GeneralDeviceMsg> FotileDevice<M> virtual(String mac, String pid, M msg) {
        // The MAC given to getVirtualXDevice, not a connection, makes the device virtual; the pid
        // picks its product.
        FotileDevice<M> device = new FotileDevice<>(XlinkUtils.getVirtualXDevice(mac, pid));
        device.deviceMsg = msg;
        device.state = -3;
        // A non-zero time left, so the screens are not closed merely for running out of time.
        msg.residualTime = 5;
        // Registered in FotileDevices so a screen opened by MAC finds this device.
        FotileDevices.getInstance().add(device);
        return device;
    }

    @Test
    public void hobShowsItsBurnersAndStartsARecipeOnTheIdleOne() throws Exception {
        ApplianceStandIn.Device hob = DevCleanTestAccess.standIn(COOKER);
        FotileDevice<CookerMsg> device = older(COOKER, 5, new CookerMsg(COOKER));
        hob.press(0, 0x10); // the left burner heats, making soup
        // Together with index 0 and index 14 these bytes make up the left burner's report the home
        // screen reads.
        hob.press(2, 4);
        hob.press(14, 1);
        CookerActivity screen = Robolectric.buildActivity(CookerActivity.class, DevCleanTestAccess.open(CookerActivity.class, device)).setup().get();
        // isLeftHeating is parsed from the report the home screen requests on opening, so it is
        // polled.
        assertTrue("the hob's state did not come back", StandIns.idleUntil(() -> device.deviceMsg.isLeftHeating, 5000));
        assertEquals(screen.getString(R.string.left_stove_msg) + screen.getString(R.string.cooker_mode_soup), text(screen, R.id.cooker_left_msg));

        RecipesBean recipe = new RecipesBean();
        // The recipe carries both ids before it goes into the intent as the RECIPES_BEAN extra.
        recipe.set_id("5b0e9c0f1a2b3c4d5e6f7a8d");
        recipe.setLocal_id("5");
        Intent pick = DevCleanTestAccess.open(CookerModeActivity.class, device).putExtra("RECIPES_BEAN", recipe);
        // Unlike the other screens this one is also made visible before its burner choice is
        // clicked.
        CookerModeActivity mode = Robolectric.buildActivity(CookerModeActivity.class, pick).setup().visible().get();
        // Choosing the right burner, the idle one, starts the work screen for that burner.
        mode.findViewById(R.id.cooker_select_right).performClick();
        Intent work = started(CookerWorkActivity.class);
        assertEquals(CookerWorkActivity.RIGHT_COOKER, work.getStringExtra("ACTIVITY_TYPE"));

        // Index 1 is the right burner's counterpart of index 0 above, and index 3 its power.
        hob.press(1, 0x10); // the right burner starts the recipe at power 3
        hob.press(3, 3);
        // The hob does not push the change, so the state is requested before rightPower can read
        // 3.
        CmdManage.getDeviceState(device);
        assertTrue(StandIns.idleUntil(() -> device.deviceMsg.rightPower == 3, 5000));
        CookerWorkActivity working = DevCleanTestAccess.setupStill(CookerWorkActivity.class, work, R.id.working_circular_bg);
        // The big text formats the reported power 3 into the cooker_stall string.
        assertEquals(working.getString(R.string.cooker_stall, 3), text(working, R.id.working_big_text));
    }
}
