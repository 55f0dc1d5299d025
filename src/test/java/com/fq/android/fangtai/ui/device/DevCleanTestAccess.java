package com.fq.android.fangtai.ui.device;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewCompat;

import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Puts a stand-in appliance into the app's device list the way the home list does, and opens its screens. */
public final class DevCleanTestAccess {

    private DevCleanTestAccess() {
    }

    public static ApplianceStandIn.Device standIn(String productId) throws Exception {
        for (ApplianceStandIn.Device d : StandIns.start().getDevices()) {
            if (d.productId.equals(productId)) {
                return d;
            }
        }
        throw new AssertionError("no stand-in device " + productId);
    }

    /** The device known to the app (not yet connected). */
    public static FotileDevice known(String productId) throws Exception {
        ApplianceStandIn.Device d = standIn(productId);
        FotileDevice known = FotileDevices.getInstance().getByMac(d.mac);
        if (known != null) {
            return known;
        }
        XDevice x = new XDevice(d.mac, productId);
        x.setDeviceId(d.deviceId);
        x.setAccessKey(d.accessKey);
        FotileDevice device = new FotileDevice(x);
        FotileDevices.getInstance().add(device);
        XlinkAgent.getInstance().initDevice(x);
        return device;
    }

    /**
     * The device, connected over the SDK to the stand-in appliance; a connect that failed (a lost packet) is
     * tried again, as DeviceConnectService does. It waits a frame at a time: a layout pass that an open screen
     * has pending holds back the main looper's messages, the connect's answer among them, until a frame runs.
     */
    public static FotileDevice connected(String productId) throws Exception {
        final FotileDevice device = known(productId);
        for (int i = 0; i < 4 && device.state != -3; i++) {
            DeviceManage.connectDevice(device.xDevice);
            WorkingScreens.until(() -> device.state == -3, 5000);
        }
        assertTrue("the appliance did not connect (state " + device.state + ")", device.state == -3);
        return device;
    }

    /**
     * A device of an older product, which FotileDevice does not route (no type, a general message): it gets
     * the device type and the message class that its screen's protocol reads, then is connected.
     */
    public static FotileDevice older(String productId, int type, GeneralDeviceMsg msg) throws Exception {
        FotileDevice device = known(productId);
        device.fDevice.setDeviceType(type);
        device.deviceMsg = msg;
        return connected(productId);
    }

    /**
     * Starts the screen as setup() does, but first stops the endless spin of its ring views (a
     * RotationImageView restarts its turn when it ends, and the test clock never lets it end).
     */
    public static <T extends Activity> T setupStill(Class<T> screen, Intent intent, int... spinning) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        for (int id : spinning) {
            ViewCompat.animate(controller.get().findViewById(id)).cancel();
        }
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** The intent the kitchen tab starts a device screen with. */
    public static Intent open(Class<?> screen, FotileDevice device) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("DEVICE_MAC", device.xDevice.getMacAddress());
    }
}
