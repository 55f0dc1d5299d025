/*
 * Drives the app's account screens under Robolectric against a local StandInServer, following each
 * flow from typed fields and clicks through to toasts, started activities and the account that
 * AccountManager keeps. Most tests begin with signUp, which registers a fresh phone and leaves a
 * logged-in account for the later steps to use. Class setup chooses the server's port before it
 * starts, and before each test the EventBus state that survives Robolectric's reset is put right.
 * The shared next field caches the first started Intent, so it is set to null wherever the
 * shadow's started activities are cleared. Two tests run TokenInterceptor directly through OkHttp
 * to check how 403 answers pass through it.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.interceptor.TokenInterceptor;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.UpdateVersionDialog;
import com.fq.standin.server.StandInServer;

import de.greenrobot.event.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The account part against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Must come before StandIns.start so that the server and the app's settings both see the
        // chosen port.
        AccountTest.ownPort();
        StandIns.start();
    }

    /**
     * Gives this sandbox's stand-in server a free port of its own before the app's settings are read,
     * so that test runs going on beside this one (each on the default port) do not answer it.
     */
    static void ownPort() throws Exception {
        // Picks a port only while StandInServer.url() gives null, so a setting made beforehand, or
        // by an earlier call, is kept.
        if (StandInServer.url() == null) {
            // Port 0 makes the OS pick a free port; the socket closes on leaving the try, which
            // leaves the port open for the server to bind.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                System.setProperty(StandInServer.SETTING, "http://127.0.0.1:" + free.getLocalPort());
            }
        }
    }

    /**
     * The app's statics outlive Robolectric's reset between tests: onTerminate unregisters the
     * managers from the EventBus while their singletons live on, and the EventBus's main-thread
     * poster stays "active" when the reset dropped its pending message, so it would never post again.
     */
    @Before
    public void managersListen() throws Exception {
        relisten();
    }

    /**
     * Static so that other test classes can call it; it repairs the poster first and then puts the
     * AccountManager singleton back on the bus.
     */
    static void relisten() throws Exception {
        // Reads private EventBus fields by name, so a renamed field in the library makes this
        // throw NoSuchFieldException.
        java.lang.reflect.Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        // Takes the poster's own monitor for the write, so the cleared flag is seen by the
        // poster's synchronized code and its next post schedules a handler message again.
        synchronized (poster) {
            active.setBoolean(poster, false);
        }
        // EventBus throws when a subscriber that is already registered is registered again, so
        // this only registers when the singleton is off the bus.
        if (!EventBus.getDefault().isRegistered(AccountManager.getInstance())) {
            EventBus.getDefault().register(AccountManager.getInstance());
        }
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Registers a new phone on RegistActivity with the SMS code; answers the phone once the account is kept. */
    static String signUp(String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Eleven digits: "138" plus the last eight digits of nanoTime, zero-padded; for example
        // nanoTime 123456789012 gives 56789012 and so "13856789012". This gives each sign-up a new
        // number in practice.
        String phone = "138" + String.format("%08d", System.nanoTime() % 100000000L);
        org.robolectric.android.controller.ActivityController<RegistActivity> screen = Robolectric.buildActivity(RegistActivity.class).setup();
        RegistActivity regist = screen.get();
        type(regist, R.id.account_username, phone);
        regist.findViewById(R.id.send_sms_code).performClick();
        // Waits up to 10000 ms until the server has recorded a code for this phone; the boolean
        // says whether it came.
        assertTrue("no SMS code sent", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) != null, 10000));

        type(regist, R.id.account_sms_code, StandInServer.verifyCode(phone));
        type(regist, R.id.account_password_new, password);
        // The confirmation differs by one trailing "x", so this click must be refused with the
        // mismatch toast before the matching pair is typed.
        type(regist, R.id.config_new_password, password + "x");
        regist.findViewById(R.id.next).performClick();
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());

        type(regist, R.id.config_new_password, password);
        regist.findViewById(R.id.next).performClick();
        // started keeps the first started Intent, so the wait here and the class check below look
        // at the same activity.
        assertTrue("registering opened nothing", StandIns.idleUntil(() -> started(app) != null, 10000));
        assertEquals(PersonalActivity2.class.getName(), started(app).getComponent().getClassName());
        // The account is stored asynchronously, so both the phone and a non-null token are waited
        // for; later tests read this token.
        assertTrue("the account is not kept", StandIns.idleUntil(() -> phone.equals(AccountManager.getInstance().getAccountsTable().getTel())
                && AccountManager.getInstance().getAccountsTable().getToken() != null, 10000));
        // Tears the screen down and empties the started-activity queue and the cache, so a
        // caller's started() sees only activities opened after this.
        screen.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
        next = null;
        return phone;
    }

    /**
     * Holds the first Intent taken from the shadow until it is set back to null; it is static
     * state shared by signUp, started and assertNewPasswordLogsIn.
     */
    private static Intent next;

    /** The first activity started since the last clear (kept, as the shadow hands each out once). */
    static Intent started(Application app) {
        // getNextStartedActivity hands each Intent out only once, so without this cache the
        // repeated polls in idleUntil would use it up before the class-name assertion reads it.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void registeringWithTheSmsCodeLogsInAndOpensThePersonalPage() throws Exception {
        // The whole check lies in signUp's own assertions.
        signUp("secret66");
    }

    @Test
    public void findBackPasswordSetsANewPasswordThatLogsIn() throws Exception {
        String phone = signUp("secret66");

        FindBackPwdActivity find = Robolectric.buildActivity(FindBackPwdActivity.class).setup().get();
        // "12345" is refused as a phone number: the page shows its message in msg_textview and
        // stays on step 1.
        type(find, R.id.account_username, "12345");
        find.findViewById(R.id.next).performClick();
        assertEquals("请输入正确的手机号", ((android.widget.TextView) find.findViewById(R.id.msg_textview)).getText().toString());
        type(find, R.id.account_username, phone);
        find.findViewById(R.id.next).performClick();
        // Runs the main looper so that the page can move on to step 2 before the step-2 views are
        // used.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Step 2: the SMS code and the new password twice.
        find.findViewById(R.id.send_sms_code).performClick();
        assertTrue("no SMS code sent", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) != null, 10000));
        // On step 2 the SMS code goes into the view with the account_username id.
        type(find, R.id.account_username, StandInServer.verifyCode(phone));
        type(find, R.id.account_password_new, "newpass77");
        type(find, R.id.account_password, "newpass77");
        find.findViewById(R.id.next).performClick();
        // The reset counts as done once the activity finishes.
        assertTrue("the reset did not end", StandIns.idleUntil(find::isFinishing, 10000));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        assertNewPasswordLogsIn(phone, "newpass77");
    }

    @Test
    public void aSecondLoginKeepsItsNewToken() throws Exception {
        String phone = signUp("secret66");
        // signUp waited for this token to be non-null, so first.equals below is always callable.
        String first = AccountManager.getInstance().getAccountsTable().getToken();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_username, phone);
        type(login, R.id.account_password, "secret66");
        login.findViewById(R.id.next).performClick();
        // The wait passes only once the stored token differs from the one that sign-up kept.
        assertTrue("the first login's token is kept", StandIns.idleUntil(() ->
                !first.equals(AccountManager.getInstance().getAccountsTable().getToken()), 10000));
    }

    @Test
    public void aForbiddenAnswerThatTheTokenInterceptorLeavesKeepsItsBody() throws Exception {
        // A bare client with only TokenInterceptor, so its handling of the answer is checked
        // without the app's other request code.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
        // An unknown token makes the server answer 403.
        Response answer = client.newCall(new Request.Builder().url(SystemVariable.host + "/v2/user/1/property")
                .header("Access-Token", "no-such-token").build()).execute();
        assertEquals(403, answer.code());
        // The body must still be readable after the interceptor has seen it, and must carry the
        // server's error code.
        assertTrue(answer.body().string().contains("4031021"));
    }

    @Test
    public void aForbiddenAnswerWithAnEmptyBodyIsHandedOn() throws Exception {
        // In the server's place: a 403 that carries no body.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(403).message("Forbidden").body(ResponseBody.create(null, "")).build()).build();
        Response answer = client.newCall(new Request.Builder().url(SystemVariable.host + "/v2/user/1/property")
                .header("Access-Token", "some-token").build()).execute();
        assertEquals(403, answer.code());
        // An empty 403 body passes through as an empty string without any exception.
        assertEquals("", answer.body().string());
    }

    /** The old password (secret66) no longer logs in; the new one does. */
    private static void assertNewPasswordLogsIn(String phone, String password) throws Exception {
        // Clears the queue and the cache first, so started() reports only the activity opened by
        // this login.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        next = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_username, phone);
        type(login, R.id.account_password, "secret66");
        login.findViewById(R.id.next).performClick();
        // The old password must be refused with a toast before the new one is tried.
        assertTrue(StandIns.idleUntil(() -> "账号密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(login, R.id.account_password, password);
        login.findViewById(R.id.next).performClick();
        assertTrue("the new password did not log in", StandIns.idleUntil(() -> started(app) != null, 10000));
        // A successful login opens MainActivity.
        assertEquals(MainActivity.class.getName(), started(app).getComponent().getClassName());
        // Leaves the cache empty for whatever runs next.
        next = null;
    }

    @Test
    public void aFastRegisteredAccountSetsItsPasswordWithTheSmsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = signUp("secret66");
        // Asks the server for a fresh code for the registered phone; the code is then read from
        // the server below.
        CoreHttpApi.verifycode(phone, "", false);
        assertTrue("no SMS code sent", StandIns.idleUntil(() -> StandInServer.verifyCode(phone) != null, 10000));
        String code = StandInServer.verifyCode(phone);
        Intent open = new Intent(app, FastLoginRegisterSuccessActivity.class).putExtra("account_phone_num_key", phone);
        FastLoginRegisterSuccessActivity wrong = Robolectric.buildActivity(FastLoginRegisterSuccessActivity.class,
                new Intent(open).putExtra("verification_code_key", code.equals("000000") ? "111111" : "000000")).setup().get();
        type(wrong, R.id.fast_register_password, "fastpass88");
        wrong.findViewById(R.id.fast_register_confirm).performClick();
        assertTrue("a wrong code was not refused", StandIns.idleUntil(() -> "验证码错误，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the refusal the screen stays open for a new try.
        assertFalse(wrong.isFinishing());

        // A copy of open is made, so the extra given to the first screen does not carry over to
        // this one.
        FastLoginRegisterSuccessActivity set = Robolectric.buildActivity(FastLoginRegisterSuccessActivity.class,
                new Intent(open).putExtra("verification_code_key", code)).setup().get();
        type(set, R.id.fast_register_password, "fastpass88");
        set.findViewById(R.id.fast_register_confirm).performClick();
        assertTrue("the password was not set", StandIns.idleUntil(set::isFinishing, 10000));
        assertNewPasswordLogsIn(phone, "fastpass88");
    }

    @Test
    public void aPickedHeadPictureIsUploadedAndShownOnTheAccountPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signUp("secret66");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ImageView head = (ImageView) account.findViewById(R.id.imageview);
        // Collects the events posted on the bus while the pictures upload; its got map is read
        // after the loop.
        ShopTest.Answers answers = new ShopTest.Answers();
        EventBus.getDefault().register(answers);
        // Two sizes of different shape, 40x30 then 24x36, so the second pass only passes if the
        // newly picked picture has replaced the first.
        for (int[] size : new int[][]{{40, 30}, {24, 36}}) {
            File picture = File.createTempFile("head", ".png");
            // A blank RGB PNG of the given size is written to a temp file to act as the picked
            // picture.
            ImageIO.write(new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB), "png", picture);
            account.findViewById(R.id.head_layout).performClick();
            // Tapping the head opens a popup whose photo item starts a pick for result, which is
            // read on the next line.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
            Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
            // Answers that pick with the temp file's Uri, as a gallery would.
            shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            assertTrue("the picture is not shown", StandIns.idleUntil(() -> head.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == size[0]
                    && ((BitmapDrawable) head.getDrawable()).getBitmap().getHeight() == size[1], 10000));
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        // The profile that the page reads back keeps the picture, not the rest of the upload (its token).
        EventBus.getDefault().unregister(answers);
        // The userHome entry must not contain the account's token.
        assertFalse(answers.got.get("userHome").contains(AccountManager.getInstance().getAccountsTable().getToken()));
    }
    @Test
    public void aNewNicknameIsSavedAndTheScreenCloses() throws Exception {
        signUp("secret66");
        NickNameAlterActivity alter = Robolectric.buildActivity(NickNameAlterActivity.class).setup().get();
        // This 13-character nickname is refused, with the message shown in msg_textview.
        type(alter, R.id.nickname_edt, "一二三四五六七八九十一二三");
        alter.findViewById(R.id.alter_textview).performClick();
        assertEquals("昵称输入不合法，请重新输入", ((TextView) alter.findViewById(R.id.msg_textview)).getText().toString());

        type(alter, R.id.nickname_edt, "小方");
        alter.findViewById(R.id.alter_textview).performClick();
        assertTrue("no confirmation", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Moves the clock on 1500 ms so that the screen can close after its confirmation is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(alter.isFinishing());
    }

    @Test
    public void anOlderAppIsOfferedTheLatestVersionOnTheHomePage() throws Exception {
        // Numbers compare part by part, so 4.10.0 is above 4.6.6 (10 > 6), although as text
        // "4.10.0" sorts lower because '1' < '6'.
        assertTrue("no update offered", updateOffered("4.6.0"));
        assertFalse("the latest was offered an update", updateOffered("4.6.6"));
        // Versions compare by number, not as text.
        assertFalse("a newer one was offered an update", updateOffered("4.10.0"));
    }

    /** Starts the app's main screen as that version: whether the update dialog comes. */
    private static boolean updateOffered(String version) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the versionName that the package manager reports before MainActivity reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        // Drops the dialogs of any earlier call, so that only this start's dialogs are checked.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls for up to 3000 ms; a false result therefore always takes the full wait.
        return StandIns.idleUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof UpdateVersionDialog && d.isShowing()) {
                    return true;
                }
            }
            return false;
        }, 3000);
    }

    @Test
    public void clearingTheCacheEmptiesItAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 200 KB file of zeros, so the settings page has a size to show in KB.
        Files.write(new File(app.getCacheDir(), "pictures.tmp").toPath(), new byte[200 * 1024]);
        SettinglActivity settings = Robolectric.buildActivity(SettinglActivity.class).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.size_textview);
        assertTrue("no cache size shown: " + size.getText(), size.getText().toString().endsWith("KB"));

        settings.findViewById(R.id.clear_layout).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        // The whole cache directory is emptied, not only the file written above.
        assertEquals(0, app.getCacheDir().list().length);
        // With nothing left to clear, a second click gives the other toast.
        settings.findViewById(R.id.clear_layout).performClick();
        assertEquals("暂无可清理的数据", ShadowToast.getTextOfLatestToast());
    }
}
