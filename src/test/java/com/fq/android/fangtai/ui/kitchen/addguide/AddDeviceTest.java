/*
 * Walks the add-device guide under Robolectric, building each activity from the intent the
 * previous one started on the application. SignedIn provides a signed-in account, product ids and
 * helpers that add a device or advance until a condition holds. StandIns.start returns the server
 * object that tests seed with devices and inspect. One test serves the device's setup page from a
 * local HttpServer named by a system property to see what the Wi-Fi step posts. Several tests idle
 * the main looper after their last tap so the next test's first tap gets through.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.db.FDevice;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The add guide, from choosing the product to the device bound to the current home. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void chosenProductIsFoundAndBoundToTheCurrentHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        ChooseDeviceAct choose = Robolectric.buildActivity(ChooseDeviceAct.class).setup().get();
        RecyclerView products = (RecyclerView) choose.findViewById(R.id.choose_device_recyclerview);
        // Laid out so the product rows exist; tapping row 0 starts the next guide step with that
        // product's id.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 3000);
        products.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("choosing opened nothing", next);
        assertEquals(SignedIn.C2I_STEAMER, next.getStringExtra(ChooseDeviceAct.PRODUCT_ID));

        // addDevice carries the guide through for that product, leaves its last intent in end[0]
        // and returns the new device's MAC.
        Intent[] end = new Intent[1];
        String mac = SignedIn.addDevice(next.getStringExtra(ChooseDeviceAct.PRODUCT_ID), end);
        assertEquals(SubOneDeviceResAct.class.getName(), end[0].getComponent().getClassName());
        // The server's record for that MAC must hold an access key above zero, which only the app
        // sets.
        assertTrue("the app set no access key", StandIns.start().getDevice(mac).accessKey > 0);
        FotileDevice device = SignedIn.device(mac);
        boolean stored = false;
        // Stored when any device kept for the current home has the MAC in its JSON; |= keeps the
        // flag true once found.
        for (FDevice kept : FotileDeviceDaoUtil.getInstance().getCurHomeDeviceList()) {
            stored |= kept.getXDeviceJson().contains(mac);
        }
        assertTrue("not stored for the current home", stored);

        SubOneDeviceResAct result = Robolectric.buildActivity(SubOneDeviceResAct.class, end[0]).setup().get();
        // The result screen names the device by the default name derived from its xDevice.
        assertEquals(FotileDevice.getDefaultName(device.xDevice), ((TextView) result.findViewById(R.id.device_name)).getText().toString());
    }

    @Test
    public void theWifiNameAndPasswordGoToTheDevicesOwnSetUpPage() throws Exception {
        AtomicReference<String> got = new AtomicReference<>();
        // Port 0 lets the system choose a free port, read back through getAddress below.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // the device's page, here
        page.createContext("/result.htm", ex -> {
            // Reads the whole body: the delimiter \A matches only at the start of input, so next
            // returns everything.
            got.set(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // A length of -1 sends a response with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        page.start();
        // Points the app's requests for the device's page at this server for the length of the
        // test.
        System.setProperty("fangtai.device.page", "http://127.0.0.1:" + page.getAddress().getPort());
        try {
            // The callback overrides nothing; the test checks what the page received, not the
            // callback.
            HttpManage.getInstance().sendPwdAndSsid("home-2.4G", "wifi-pass", "1234", new FotileRequestCallBack() {
            });
            assertTrue("the device's page got nothing", SignedIn.advanceUntil(() -> got.get() != null, 5000));
            assertTrue(got.get(), got.get().contains("\"fiks_ssid\":\"home-2.4G\"") && got.get().contains("\"fiks_pwd\":\"wifi-pass\""));
        } finally {
            System.clearProperty("fangtai.device.page");
            page.stop(0);
        }
    }

    @Test
    public void aSecondRowOfFoundDevicesShowsAndIsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Adds four more steamers to the server. Masking nanoTime with 0xFFFFFFFFFF keeps its low
        // 40 bits, and %010X prints them as ten hex digits, giving FB plus ten digits such as
        // FB00A1B2C3D4.
        for (int i = 0; i < 4; i++) {
            StandIns.start().addDevice(String.format("FB%010X", System.nanoTime() & 0xFFFFFFFFFFL), SignedIn.C2I_STEAMER, -1);
        }
        Robolectric.buildActivity(SearchDeviceAct.class, new Intent(app, SearchDeviceAct.class).putExtra(ChooseDeviceAct.PRODUCT_ID, SignedIn.C2I_STEAMER)).setup();
        shadowOf(app).clearNextStartedActivities();
        // The search screen starts the result screen once it finds devices, so this waits for any
        // intent.
        assertTrue("the search found nothing", SignedIn.advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        SearchResAct res = Robolectric.buildActivity(SearchResAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays out its grid, three devices a row
        RecyclerView list = (RecyclerView) res.findViewById(R.id.device_listview);
        // Position 3 is the first item of the second row; tapping its picture must show its select
        // icon.
        assertNotNull("the first row fills the list", list.getLayoutManager().findViewByPosition(3));
        list.getLayoutManager().findViewByPosition(3).findViewById(R.id.device_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(3).findViewById(R.id.select_icon).getVisibility());
    }

    @Test
    public void anEmptyWifiNameIsRefusedAndANamedOneSearches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent sure = new Intent(app, SureConnectNetAct.class).putExtra(ChooseDeviceAct.PRODUCT_ID, SignedIn.C2I_STEAMER);
        // Tapping text3 on the confirm-network screen starts the Wi-Fi screen with the product id.
        Robolectric.buildActivity(SureConnectNetAct.class, sure).setup().get().findViewById(R.id.text3).performClick();
        ConnectWlanAct wlan = DevCleanTestAccess.setupStill(ConnectWlanAct.class, shadowOf(app).getNextStartedActivity(), R.id.rotation_img);
        // The empty name is tried first and must start nothing; the named one must start the
        // search.
        for (String name : new String[]{"", "home-2.4G"}) {
            ((EditText) wlan.findViewById(R.id.fgt_wlan_name)).setText(name);
            shadowOf(Looper.getMainLooper()).idle();
            wlan.findViewById(R.id.next_step_layout).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle(); // lets the next test's first tap through
        // Exactly one intent was started, the search carrying the SSID; the empty name produced
        // only the tips dialog's message.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals("home-2.4G", search.getStringExtra(ChooseDeviceAct.WIFI_SSID));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Wi-Fi名称不能为空", ((TextView) wlan.getTipsDialog().findViewById(R.id.view_dialog_text_content)).getText().toString());
    }

    @Test
    public void theOlderGuidesWifiRowSaysItIsConnectingWhileWifiIsNotConnected() throws Exception {
        AddDeviceActivity guide = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Taps next, yes and the Wi-Fi name row in that order, idling after each so the following
        // tap is taken.
        for (int tap : new int[]{R.id.fgt_connect_next, R.id.fgt_connect_yes, R.id.fgt_wlan_name_item}) {
            guide.findViewById(tap).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("正在连接Wi-Fi", ((TextView) guide.getTipsDialog().findViewById(R.id.view_dialog_img_content)).getText().toString());
    }

    @Test
    public void withoutWifiTheGuideSaysSoAndGoesOnOnceConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NoInternetAct none = Robolectric.buildActivity(NoInternetAct.class, new Intent(app, NoInternetAct.class).putExtra(ChooseDeviceAct.PRODUCT_ID, SignedIn.C2I_STEAMER)).setup().get();
        // Without Wi-Fi, continue starts nothing and shows the tips dialog instead.
        none.findViewById(R.id.continue_add).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("手机未连接Wi-Fi，请先连接Wi-Fi", ((TextView) none.getTipsDialog().findViewById(R.id.view_dialog_text_content)).getText().toString());
        // Marks Wi-Fi connected on the shadow ConnectivityManager, then idles so the screen sees
        // the change before continue is tapped again.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        none.findViewById(R.id.continue_add).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the next test's first tap through
        assertEquals(SureConnectNetAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
