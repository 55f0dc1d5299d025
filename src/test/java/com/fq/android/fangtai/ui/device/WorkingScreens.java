package com.fq.android.fangtai.ui.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Drives the cooking appliances' device screens, whose work ring turns endlessly. With frames paused,
 * a frame runs only when the clock moves, so these helpers move it a frame at a time: the ring turns
 * a little, and the screen's layout passes (which hold back the main looper's messages until they
 * run) go on.
 */
final class WorkingScreens {

    private WorkingScreens() {
    }

    /** Call before a test starts its screens. */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper a frame at a time until the condition holds or the time is up. */
    static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Taps a view after a frame: the frame attaches the screen's views, so the reset of the tap's
     * debounce (ButterKnife lets one click through until the reset runs on the main looper) runs.
     */
    static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Starts the screen that the given screen started last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * The appliance's own panel changes one byte of its state (it does not count down or finish by
     * itself); the device screen, shown again, asks for the state.
     */
    static void applianceReports(ApplianceStandIn.Device appliance, int offset, int value, ActivityController<?> screen) {
        appliance.press(offset, value);
        screen.pause().resume();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
