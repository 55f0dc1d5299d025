/*
 * Drives the older app's start screens under Robolectric against the servers StandIns starts once
 * per class. The helpers build the state that tests need. register posts an account to the old
 * layer, and signIn adds the saved phone and password, then runs LoadingActivity until
 * HomeActivity starts. next waits for the next started screen and pops it, and dialogText reads
 * the message of the dialog that is showing. The tests cover the login screen's saved values and
 * its refusal, the first-start guide, and a saved login that either works or fails. LegacyTabsTest
 * reuses register, signIn and next.
 */
package com.fq.android.fangtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.EncryptUtils;
import com.fq.fangtai.util.Constants;
import com.fq.android.fangtai.configure.SystemVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The older app's start: LoadingActivity, the guide pages, and the saved login through the old layer. */
@RunWith(RobolectricTestRunner.class)
public class LegacyStartTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs before any test, so the app's requests and register's posts have a server to answer
        // them.
        StandIns.start();
    }

    /** The next screen started, waiting up to ms for LoadingActivity's timer. */
    static Intent next(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The wait only peeks, so the intent stays queued for the next line. idleUntil's result is
        // ignored here: when nothing starts within ms, the method returns null and the caller's
        // getComponent() call throws.
        StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, ms);
        // Popping the intent empties the queue. Later peekNextStartedActivity checks, such as the
        // one after the refused login, rely on this to see only starts that come after it.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Registers an account on the old layer of the stand-in server (test set-up). */
    static void register(String phone, String password) throws Exception {
        // A form-encoded POST to the old layer's register path on the SystemVariable server base.
        HttpURLConnection c = (HttpURLConnection) new URL(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/clientRegister").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code completes the request. Any status other than 200 fails the
        // test at set-up, so a later login failure cannot come from a missing account.
        assertEquals(200, c.getResponseCode());
    }

    /** Registers an account on the old layer and signs it in as a saved login does (LoadingActivity). */
    static void signIn(String phone, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The account is registered first, and the preferences are saved before the activity is
        // built, because LoadingActivity reads the saved phone and password as it starts.
        register(phone, password);
        PrefsUtil.savePreference(app, "phone", phone);
        PrefsUtil.savePreference(app, "password", password);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // next pops this HomeActivity intent, so callers begin with an empty started-activity
        // queue.
        assertEquals(HomeActivity.class.getName(), next(10000).getComponent().getClassName());
        // The shared User singleton now holds this phone, and the tab tests read it back through
        // their screens.
        assertEquals(phone, User.getInstance().getMobile());
    }

    /** The text of the latest dialog's first text view (LittleTextDialog's message), or "". */
    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // No dialog, or one already dismissed, gives "". Polling callers then keep waiting instead
        // of failing on null.
        return dialog == null || !dialog.isShowing() ? "" : firstText(dialog.getWindow().getDecorView());
    }

    private static String firstText(View view) {
        // A TextView whose text is empty yields "", and the search moves on to its siblings.
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        // The search is depth-first in child order. A view that is neither a TextView nor a
        // ViewGroup skips the loop and gives "".
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((android.view.ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    @Test
    public void theLoginScreenSendsTheEncodedPasswordAndOnlyTheRightOneSignsInWithItsIdAndPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        register("13900000061", "pass61");
        register("13900000062", "word62");
        // Both accounts run the same steps, so passing on the second proves that the saved values
        // and the user were replaced, not left over from the first.
        for (String[] account : new String[][]{{"13900000061", "pass61"}, {"13900000062", "word62"}}) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_login_phone)).setText(account[0]);
            ((EditText) login.findViewById(R.id.et_login_password)).setText(account[1]);
            // The click sends the login, and next waits up to 10 s for the answer to start
            // HomeActivity.
            login.findViewById(R.id.btn_login).performClick();
            assertEquals(HomeActivity.class.getName(), next(10000).getComponent().getClassName());
            // Reads the "user_info" preferences file directly in private mode (0) rather than
            // through PrefsUtil.
            android.content.SharedPreferences saved = app.getSharedPreferences("user_info", 0);
            assertEquals(account[0], saved.getString("phone", ""));
            // The login screen stores the password in EncryptUtils.encode form, not as typed.
            // signIn, by contrast, saves the plain text.
            assertEquals(EncryptUtils.encode(account[1]), saved.getString("password", ""));
            // The user holds the account's id and phone from the answer's clientInfo.
            assertEquals(account[0], User.getInstance().getMobile());
            assertTrue(User.getInstance().getId() > 0);
        }
        // Another account's password is refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000061");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("word62");
        // Uses the first account's phone with the second account's password.
        login.findViewById(R.id.btn_login).performClick();
        // Polls for up to 10 s until the showing dialog's message equals the expected failure
        // text.
        assertTrue("not refused", StandIns.idleUntil(() -> "登录失败".equals(dialogText()), 10000));
        // next has already popped the earlier HomeActivity intents, so null here means the refusal
        // started no screen.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aFirstStartShowsTheGuideWhoseLastPageOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marking a first start is what sends LoadingActivity to the guide instead of home.
        PrefsUtil.savePreference(app, "isFirstLogin", true);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Checked straight after setup, before the looper has idled through LoadingActivity's
        // delay.
        assertEquals("went on before the 1 s delay", null, shadowOf(app).peekNextStartedActivity());
        Intent guide = next(3000);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity pages = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) pages.findViewById(R.id.my_guide_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Page index 4 is the last of the five pages counted above.
        pager.setCurrentItem(4);
        View last = pager.findViewById(R.id.tv_page_welcome_arrow5);
        last.performClick();
        assertEquals(HomeActivity.class.getName(), next(1000).getComponent().getClassName());
        // The default is true, so this passes only when the guide has written false, not when the
        // key is missing.
        assertFalse(PrefsUtil.getBooleanPreference(app, "isFirstLogin", true));
    }

    @Test
    public void aSavedLoginSignsInThroughTheOldLayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        register("13900000031", "pass31");
        PrefsUtil.savePreference(app, "phone", "13900000031");
        // Saved as plain text, unlike what the login screen writes.
        PrefsUtil.savePreference(app, "password", "pass31");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent home = next(10000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("13900000031", User.getInstance().getMobile());
        // The default is false, so only a written true passes.
        assertTrue(PrefsUtil.getBooleanPreference(app, "islogin", false));
        // Constants.mToken is shared static state that the login answer fills.
        assertFalse("the old layer's token was not taken", Constants.mToken.isEmpty());
    }

    @Test
    public void aWrongSavedPasswordOpensHomeSignedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        register("13900000032", "pass32");
        PrefsUtil.savePreference(app, "phone", "13900000032");
        PrefsUtil.savePreference(app, "password", "wrong");
        // Set to true first, so the test shows the failed login clearing it.
        PrefsUtil.savePreference(app, "islogin", true);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent home = next(10000);
        // A refused saved login still opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default is true, so the key must have been written as false.
        assertFalse(PrefsUtil.getBooleanPreference(app, "islogin", true));
    }
}
