package com.fq.android.fangtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.kitchen.addguide.ChooseDeviceAct;
import com.fq.android.fangtai.ui.kitchen.addguide.SearchDeviceAct;
import com.fq.android.fangtai.ui.kitchen.addguide.SearchResAct;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.standin.server.StandInServer;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the Kitchen tests start from: an account registered and logged in through the stand-in
 * server (with its first home, which the server makes), and a device added to that home through
 * the add guide's search and result screens.
 */
public final class SignedIn {

    public static final String C2I_STEAMER = "1607d4b3e0a204381607d4b3e0a24801";

    private SignedIn() {
    }

    /** Registers a new phone with the SMS code, logs in on LoginActivity and waits for the current home. */
    public static String login() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        String password = "secret66";
        register(phone, password);

        // A new process makes the manager at start (MainActivity), and it then hears the login. Robolectric
        // ends each test's application with onTerminate, which unregisters the managers kept in statics.
        if (!EventBus.getDefault().isRegistered(AccountManager.getInstance())) {
            EventBus.getDefault().register(AccountManager.getInstance());
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_username)).setText(phone);
        ((EditText) login.findViewById(R.id.account_password)).setText(password);
        login.findViewById(R.id.next).performClick();
        assertTrue("no current home after login", advanceUntil(() -> ownHomes(phone), 30000));
        return phone;
    }

    /** Registers the phone on the stand-in server with the SMS code it sends. */
    public static void register(String phone, String password) throws Exception {
        CoreHttpApi.verifycode(phone, "", true);
        assertTrue("no verify code", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) != null, 30000));
        CoreHttpApi.register(phone, password, StandInServer.verifyCode(phone));
        assertTrue("not registered", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) == null, 30000));
    }

    /**
     * Puts a new appliance of the product on the stand-in (others of the product may stand there,
     * bound by earlier tests), searches as the add guide does (SearchDeviceAct with its PRODUCT_ID),
     * picks the new one on SearchResAct and binds it; answers the MAC and the screen it ends on.
     */
    public static String addDevice(String productId, Intent[] end) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String mac = String.format("FB%010X", System.nanoTime() & 0xFFFFFFFFFFL);
        StandIns.start().addDevice(mac, productId, -1);
        Intent search = new Intent(app, SearchDeviceAct.class).putExtra(ChooseDeviceAct.PRODUCT_ID, productId);
        Robolectric.buildActivity(SearchDeviceAct.class, search).setup();
        shadowOf(app).clearNextStartedActivities();
        Intent[] next = new Intent[1];
        assertTrue("the search found nothing", advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        next[0] = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResAct.class.getName(), next[0].getComponent().getClassName());

        SearchResAct res = Robolectric.buildActivity(SearchResAct.class, next[0]).setup().get();
        RecyclerView list = (RecyclerView) res.findViewById(R.id.device_listview);
        if (list.getAdapter() != null) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = (TextView) list.getChildAt(i).findViewById(R.id.device_name);
                if (name.getText().toString().endsWith(mac.substring(mac.length() - 4))) {
                    list.getChildAt(i).findViewById(R.id.device_img).performClick();
                }
            }
        }
        res.findViewById(R.id.text3).performClick();
        assertTrue("binding did not end", advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 30000));
        next[0] = shadowOf(app).getNextStartedActivity();
        end[0] = next[0];
        return mac;
    }

    /** True when the app holds the account of that phone and only its own homes, one of them current. */
    private static boolean ownHomes(String phone) {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null || !phone.equals(account.getTel()) || account.getUser_id() == null
                || Homes.getInstance().size() == 0 || Homes.getInstance().getCurHome() == null) {
            return false;
        }
        for (HomeBean home : Homes.getInstance().get()) {
            if (!account.getUser_id().equals(home.getCreator())) {
                return false;
            }
        }
        return account.getUser_id().equals(Homes.getInstance().getCurHome().getCreator());
    }

    /** Like StandIns.idleUntil, but lets the main looper's clock run too (for the screens' timers). */
    public static boolean advanceUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** The kept device of that MAC in the current home. */
    public static FotileDevice device(String mac) {
        FotileDevice device = FotileDevices.getInstance().getByMac(mac);
        assertNotNull("the device is not kept", device);
        return device;
    }
}
