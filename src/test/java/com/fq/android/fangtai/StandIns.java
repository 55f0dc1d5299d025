package com.fq.android.fangtai;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.standin.server.StandInServer;

import io.xlink.wifi.sdk.config.SdkConfig;
import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server and appliance that the tests run the app against. Each Robolectric sandbox
 * loads its own copy of these classes, so each starts its own pair, on free ports.
 */
public final class StandIns {

    private static ApplianceStandIn appliance;

    private StandIns() {
    }

    /**
     * Starts both, once. The server takes the address that configure.SystemVariable holds, which an
     * earlier test of the same sandbox may have read already.
     */
    public static synchronized ApplianceStandIn start() throws Exception {
        try {
            StandInServer.start(URI.create(SystemVariable.SERVER).getPort());
        } catch (IllegalStateException inUse) {
            // The server of another Robolectric sandbox answers on that port.
        }
        if (appliance == null) {
            System.setProperty(SdkConfig.APPLIANCE, SdkConfig.applianceAddress().getHostString() + ":0");
            appliance = ApplianceStandIn.start();
        }
        return appliance;
    }

    /** Runs the main looper until the condition holds or the time is up; answers the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        // Asked once per round, so a condition that takes something (a started intent) holds.
        boolean holds = condition.getAsBoolean();
        while (!holds && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            holds = condition.getAsBoolean();
        }
        return holds;
    }

    /** A finger's tap on the middle of the view (scrolled into sight), given to its window, which passes it to what it hits there. */
    public static void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
