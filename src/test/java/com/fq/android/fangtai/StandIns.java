package com.fq.android.fangtai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fq.standin.server.StandInServer;

import io.xlink.wifi.sdk.config.SdkConfig;
import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.util.function.BooleanSupplier;

/**
 * The stand-in server and appliance that the tests run the app against. Each Robolectric sandbox
 * loads its own copy of these classes, so each starts its own pair, on free ports.
 */
public final class StandIns {

    private static ApplianceStandIn appliance;

    private StandIns() {
    }

    /** Starts both, once; call it before the app's classes read the settings. */
    public static synchronized ApplianceStandIn start() throws Exception {
        StandInServer.start();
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
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
