/*
 * Registers a fresh phone through CoreHttpApi against StandInServer, then drives LoginActivity.
 * With a wrong password the screen must stay and show the server's message. With the right one it
 * must start MainActivity, finish itself and leave AccountManager holding the account. A second
 * test checks that an account of the wrong length is refused. Before each test, AccountManager is
 * put back on the default EventBus.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.standin.server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The login through the stand-in server: a wrong password once, then the right one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /**
     * Robolectric ends every test with Application.onTerminate, which takes the managers off the
     * EventBus while their singletons live on in the sandbox; put AccountManager back.
     */
    @Before
    public void accountManagerListens() {
        // This EventBus throws when a subscriber that is already registered is registered again,
        // so registration happens only when needed.
        if (!EventBus.getDefault().isRegistered(AccountManager.getInstance())) {
            EventBus.getDefault().register(AccountManager.getInstance());
        }
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndTheRightOneLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pads the last eight digits of nanoTime to an 11-digit number. For example, a time ending
        // in 00123456 gives 13700123456.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        // The code is requested here, and the test then polls StandInServer until it holds one for
        // this phone.
        CoreHttpApi.verifycode(phone, "", true);
        assertTrue("no verify code", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) != null, 10000));
        CoreHttpApi.register(phone, "secret66", StandInServer.verifyCode(phone));
        // The server drops the code once the phone is registered.
        assertTrue("not registered", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) == null, 10000));
        // Clears activities started earlier, so the null check below sees only what the login
        // starts.
        shadowOf(app).clearNextStartedActivities();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_username, phone);
        type(login, R.id.account_password, "wrong777");
        login.findViewById(R.id.next).performClick();
        assertTrue("the server's answer is not shown",
                StandIns.idleUntil(() -> "账号密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The wrong password must start nothing and leave the login screen open.
        assertNull("a wrong password opened a screen", shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());

        type(login, R.id.account_password, "secret66");
        login.findViewById(R.id.next).performClick();
        assertTrue("the right password opened nothing",
                StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // AccountManager may learn of the login after MainActivity starts, so this is waited for
        // too.
        assertTrue("AccountManager does not hold the account", StandIns.idleUntil(() -> AccountManager.getInstance().isLogin()
                && phone.equals(AccountManager.getInstance().getAccountsTable().getTel()), 10000));
    }

    @Test
    public void anAccountOfTheWrongLengthIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A four-digit account must be refused with plase_enter_right_phone.
        type(login, R.id.account_username, "1390");
        type(login, R.id.account_password, "secret66");
        login.findViewById(R.id.next).performClick();
        assertEquals(login.getString(R.string.plase_enter_right_phone), ShadowToast.getTextOfLatestToast());
    }
}
