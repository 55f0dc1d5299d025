package com.fq.android.fangtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fq.android.fangtai.data.ADDetailBean;
import com.fq.android.fangtai.view.ADActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.frgmt.CookCollegeFragment2;
import com.fq.android.fangtai.view.frgmt.CookMenuFragment;
import com.fq.android.fangtai.view.frgmt.HomeFragment;
import com.fq.android.fangtai.view.frgmt.KitchenToolFragment;
import com.fq.android.fangtai.view.frgmt.LifeLogFragment;
import com.fq.android.fangtai.view.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.fq.standin.server.StandInServer;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The start command: starts the stand-in server and appliance, launches the manifest's launcher
 * (the splash) under Robolectric, follows it to MainActivity and prints what the screen shows:
 * the five tab labels and the Home tab's texts, which come from the stand-in server.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final Path DATA = Paths.get("stubs/com/fq/standin/server/standin-data.json");

    /** How long the Home tab may take to show the server's content. */
    private static final long CONTENT_WAIT_MS = 10000;

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void startReachesMainActivityWithFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("application class", app instanceof MyApplication);

        // The manifest's launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("[start] " + launch.getComponent().getShortClassName() + " shows: " + texts(splash.getWindow().getDecorView()));

        // The first start shows the guide pages; their skip button goes on. Later starts go on by
        // themselves after the splash delay.
        View skip = splash.findViewById(R.id.welcome_jump);
        if (skip != null && skip.isShown()) {
            System.out.println("[start] first start: the guide pages show; skipping them");
            skip.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash stays open", splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_ViewPager);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_RadioGroup);
        assertEquals(5, pager.getAdapter().getCount());
        Class<?>[] expected = {CookMenuFragment.class, CookCollegeFragment2.class, HomeFragment.class,
                LifeLogFragment.class, KitchenToolFragment.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((MainActivity.MyAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.radio_main, R.id.radio_second, R.id.radio_third, R.id.radio_fouth, R.id.radio_fifth}) {
            RadioButton tab = (RadioButton) tabs.findViewById(id);
            assertNotNull("a tab button is missing", tab);
            labels.add(tab.getText().toString());
        }
        assertEquals(5, labels.size());
        assertEquals("Home is the first tab shown", 2, pager.getCurrentItem());

        // The tabs ask the stand-in server; their answers come back on the main looper. The Home
        // tab is done when it shows a name or title of the server's content.
        List<String> served = servedTitles();
        Fragment home = ((MainActivity.MyAdapter) pager.getAdapter()).getItem(2);
        List<String> homeTexts = texts(home.getView());
        long end = System.currentTimeMillis() + CONTENT_WAIT_MS;
        while (!containsAny(homeTexts, served) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            homeTexts = texts(home.getView());
        }
        System.out.println("[start] " + main.getClass().getSimpleName() + " tabs: " + labels);
        System.out.println("[start] Home tab shows: " + homeTexts);
        assertTrue("the Home tab shows none of the server's content", containsAny(homeTexts, served));
    }

    @Test
    public void laterStartsOpenTheServedStartAdOrGoOnAfterTheSplashDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The first start leaves the guide pages.
        Robolectric.buildActivity(SplashActivity.class, launch).setup().get().startMainActivity();
        shadowOf(app).clearNextStartedActivities();

        // The data's start ad (ADSTA001) is served: it opens before the splash delay ends.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals("the guide pages show again", View.GONE, splash.findViewById(R.id.splash_guide_viewpager).getVisibility());
        assertTrue("the start ad did not open", StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("新品蒸烤一体机上市", ((ADDetailBean.DataBean) ad.getSerializableExtra("ad_data_key")).getAdDesc());
        assertTrue(splash.isFinishing());
        // The ad's picture opens its page over MainActivity, its countdown MainActivity alone; a picture without a page stays.
        assertEquals(Arrays.asList(MainActivity.class.getName(), WebViewHelpActivity.class.getName()), tapAd(ad, R.id.ad_imageview));
        assertEquals(Arrays.asList(MainActivity.class.getName()), tapAd(ad, R.id.ad_countdown_textview));
        ADDetailBean.DataBean noPage = new Gson().fromJson("{\"adDesc\":\"新品\",\"picture\":{\"path\":\"" + StandInServer.url() + "/img/ad-start.png\"}}",
                ADDetailBean.DataBean.class);
        assertEquals(Arrays.asList(), tapAd(new Intent(ad).putExtra("ad_data_key", noPage), R.id.ad_imageview));
        // A tapped push opens the splash with its extras: they go on to MainActivity, not to the ad.
        Robolectric.buildActivity(SplashActivity.class, new Intent(launch).putExtra("push", "1")).setup();
        assertFalse("the start ad opened", StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 2000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("push"));

        // Data without a start ad: the splash goes on to MainActivity after its delay.
        String served = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
        Path noStartAd = Files.createTempFile("standin-data", ".json");
        Files.write(noStartAd, served.replace("\"ADSTA001\"", "\"ADSTA000\"").getBytes(StandardCharsets.UTF_8));
        int port = URI.create(StandInServer.url()).getPort();
        StandInServer.stop();
        System.setProperty("fangtai.server.data", noStartAd.toString());
        try {
            StandInServer.start(port);
            splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            assertFalse("the splash went on before its delay", StandIns.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 2000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("the splash did not go on", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            StandInServer.stop();
            System.clearProperty("fangtai.server.data");
            StandInServer.start(port);
        }
    }

    /** Opens the start ad, taps the view and answers the screens started, in the order started (the shadow gives the latest first). */
    private static List<String> tapAd(Intent ad, int view) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ADActivity.class, ad).setup().get().findViewById(view).performClick();
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, i.getComponent().getClassName());
        }
        return started;
    }

    /** The names and titles of the content in the stand-in server's data file. */
    private static List<String> servedTitles() throws Exception {
        String json = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> kind : new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("content").entrySet()) {
            if (!kind.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement item : kind.getValue().getAsJsonArray()) {
                for (String key : new String[]{"name", "title"}) {
                    if (item.isJsonObject() && item.getAsJsonObject().has(key) && item.getAsJsonObject().get(key).isJsonPrimitive()) {
                        out.add(item.getAsJsonObject().get(key).getAsString());
                    }
                }
            }
        }
        return out;
    }

    private static boolean containsAny(List<String> texts, List<String> served) {
        for (String text : texts) {
            for (String title : served) {
                if (text.contains(title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The non-empty texts of the shown TextViews under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
