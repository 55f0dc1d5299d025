/*
 * Sends broadcasts into the app and checks what the receivers declared in the manifest do with
 * them. The network test puts networks on the shadowed connectivity manager, broadcasts the
 * connectivity change and collects, in order, the kinds of the NetChangeEvents posted on the
 * default EventBus. The push test broadcasts a custom message and looks for its type in the log.
 * Each broadcast is handled only when the main looper is idled.
 */
package com.fq.android.fangtai.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.utils.NetChangeEvent;

import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The handlers the manifest declares: the JPush custom message and the network change receivers. */
@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /** Collects the kinds (1 none, 2 Wi-Fi, 3 mobile) of the NetChangeEvents posted. */
    public static class NetKinds {
        /**
         * Kinds in the order the events arrive; the test clears this list between broadcasts.
         */
        final List<Integer> kinds = new ArrayList<>();

        /**
         * The default EventBus calls this method for each NetChangeEvent posted while the
         * collector is registered.
         */
        public void onEvent(NetChangeEvent event) throws Exception {
            // The kind is read by reflection from the event's field named type, and only an int
            // value can be read this way.
            java.lang.reflect.Field type = NetChangeEvent.class.getDeclaredField("type");
            type.setAccessible(true);
            kinds.add(type.getInt(event));
        }
    }

    @Test
    public void aNetworkChangePostsOneEventPerNetworkAndNoNetworkPostsAnError() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow decides which networks the app's connectivity manager reports when the
        // receiver asks.
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetKinds seen = new NetKinds();
        EventBus.getDefault().register(seen);
        try {
            // With all networks cleared first, the one Wi-Fi network added next is the only
            // network, so exactly one event is expected.
            networks.clearAllNetworks();
            // Robolectric's NetworkInfo has no type name; the receiver goes by it.
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            // Sets the type name the receiver reads to tell Wi-Fi from mobile.
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            networks.addNetwork(ShadowNetwork.newInstance(7), wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // One network gives one event, of kind 2 (Wi-Fi).
            assertEquals(Collections.singletonList(2), seen.kinds);

            seen.kinds.clear();
            // With no network at all, the receiver must post a single event of kind 1 (none).
            networks.clearAllNetworks();
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(1), seen.kinds);
        } finally {
            // Unregistering in finally keeps the collector off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(seen);
        }
    }

    @Test
    public void aPushedCustomMessageIsReadWithItsType() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the log so that only lines written for this broadcast are searched.
        ShadowLog.clear();
        // The extras are a JSON text whose type field is order, and the receiver is expected to
        // read that field from it.
        app.sendBroadcast(new Intent(MessageReceiver.MESSAGE_RECEIVED_ACTION)
                .putExtra(MessageReceiver.KEY_TITLE, "新订单")
                .putExtra(MessageReceiver.KEY_MESSAGE, "您的订单已发货")
                .putExtra(MessageReceiver.KEY_EXTRAS, "{\"type\":\"order\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        boolean read = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any log line containing the receiver's "type =" output followed by order is enough.
            read |= item.msg.contains("type =order");
        }
        assertTrue("the message's type was not read", read);
    }
}
