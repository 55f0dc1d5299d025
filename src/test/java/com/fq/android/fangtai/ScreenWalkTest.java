package com.fq.android.fangtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.LiveShowListActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.SearchActivity;
import com.fq.android.fangtai.view.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The way in from the start on a phone of 360 x 740 dp, drawn natively: each control is touched as a
 * finger does, in the middle of where it lies, and must have a size, lie on the screen and take the touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void theControlsFromTheStartToSignInAreOnThePhoneAndTakeTheirTouch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // touch fails unless the skip button is shown, so the walk relies on the splash showing
        // its guide pages here.
        touch(splash, R.id.welcome_jump);
        // Letting the main clock run through the splash delay fires its pending step, which starts
        // MainActivity; started() then takes that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        // MainActivity is built from the very intent the splash started, so any extras it put
        // there reach the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();

        ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
        int[] tabs = {R.id.radio_main, R.id.radio_second, R.id.radio_third, R.id.radio_fouth, R.id.radio_fifth};
        // Tab i must select page i; for example, touching the third tab must leave the pager on
        // item 2.
        for (int i = 0; i < tabs.length; i++) {
            touch(main, tabs[i]);
            assertEquals("the tab's page", i, pager.getCurrentItem());
        }
        // The college tab's store row drops down the served stores; the one touched becomes the page's.
        touch(main, R.id.radio_second);
        // The store row lives in the college fragment's own view, not in the activity's layout, so
        // it is found through the adapter's item 1.
        View college = ((MainActivity.MyAdapter) pager.getAdapter()).getItem(1).getView();
        touch(college.findViewById(R.id.store_layout));
        PopupWindow stores = shadowOf(app).getLatestPopupWindow();
        assertTrue("the stores did not drop down", stores != null && stores.isShowing());
        // Row 1 is the second store served; with fewer than two rows getChildAt answers null and
        // touch fails with "not on the screen".
        View store = ((ListView) stores.getContentView().findViewById(R.id.listView)).getChildAt(1);
        String name = ((TextView) store.findViewById(R.id.store_name_textview)).getText().toString();
        touch(store.findViewById(R.id.store_layout));
        assertFalse("the stores stay open", stores.isShowing());
        assertEquals(name, ((TextView) college.findViewById(R.id.store_info_textview)).getText().toString());

        touch(main, R.id.radio_third);
        touch(main, R.id.search_top_edit_btn);
        started(SearchActivity.class);
        // The Home tab fills its apps grid from the server's answer, which comes back on the main
        // looper; idleUntil keeps running it for up to 10 s.
        RecyclerView apps = (RecyclerView) main.findViewById(R.id.home_page_apps_grid);
        assertTrue("the Home tab's apps did not come", StandIns.idleUntil(() -> apps.getChildCount() > 0, 10000));
        touch(apps.getChildAt(0));
        started(LiveShowListActivity.class);

        // Signed out, the avatar opens the sign-in screen, whose fields and button take their touches.
        String phone = "13900000071";
        SignedIn.register(phone, "secret71");
        touch(main, R.id.search_top_avatar_btn);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        // Each touched field must take the focus, or typing would not reach it.
        for (int field : new int[]{R.id.account_username, R.id.account_password}) {
            touch(login, field);
            assertTrue("the touched field takes no typing", login.findViewById(field).isFocused());
        }
        ((EditText) login.findViewById(R.id.account_username)).setText(phone);
        ((EditText) login.findViewById(R.id.account_password)).setText("secret71");
        touch(login, R.id.next);
        // advanceUntil also moves the main clock, for the screens' timers, for up to 30 s until
        // the account manager holds this phone.
        assertTrue("not signed in", SignedIn.advanceUntil(() -> AccountManager.getInstance().getAccountsTable() != null
                && phone.equals(AccountManager.getInstance().getAccountsTable().getTel()), 30000));
    }

    private static void touch(Activity screen, int id) {
        touch(screen.findViewById(id));
    }

    /** Touches the view where it lies, failing when it is 0 px or off the screen (its window). */
    private static void touch(View view) {
        assertNotNull("not on the screen", view);
        // Uses the id's resource name in failure messages when the view has an id (above 0), and
        // the view's own text form otherwise.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // Scrolls the view into sight first and lets the looper settle, so the position read next
        // is where a finger would find it.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // The whole view must lie inside its window; for example, a 100 px wide view at x 1050
        // fails because 1150 is more than the 1080 px width.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // The tap goes to the root view at the view's middle, so it only reaches the view if
        // nothing else lies over that point.
        StandIns.touch(view);
    }

    /** The screen the last touch started, which must be of that class. */
    private static Intent started(Class<?> screen) {
        // Takes the started intent off the shadow's list, so each screen is checked once; fails if
        // nothing started or another class did.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the touch started no screen", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
