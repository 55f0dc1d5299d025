/*
 * Sends JPush broadcasts to the app while it looks backgrounded and checks what the manifest's
 * receivers do with them. A tapped notification must start MainActivity exactly once, flagged
 * FROM_JPUSH and carrying the push's extra unchanged; MainActivity must then start the screen for
 * the push's type. A received doctor_reply message must be posted on the default EventBus as a
 * DoctorReply and raise one notification.
 */
package com.fq.android.fangtai.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.configure.IntentConstants;
import com.fq.android.fangtai.ui.health.bean.DoctorReply;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.MemberPointsActivity;
import com.fq.android.fangtai.view.recipe.normal.activity.MyRecipeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

/** The JPush receivers the manifest declares, given a tapped notification. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void oneTapOnANotificationOpensOneScreenWhichRoutesByThePushsType() {
        Application app = RuntimeEnvironment.getApplication();
        // The app is in the background: no process of it in the foreground.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        // The points screen, my recipes, and a type the app does not route (MainActivity alone).
        String[][] pushes = {{"100001", MemberPointsActivity.class.getName()}, {"100002", MyRecipeActivity.class.getName()}, {"400000", null}};
        // Each row holds a push type and the class name MainActivity should start for it. A null
        // name means no routed screen is expected.
        for (String[] push : pushes) {
            // The same string must arrive in MainActivity's intent untouched, as the check further
            // down compares it whole.
            String extra = "{\"messageId\":\"101\",\"messageType\":\"system\",\"type\":\"" + push[0] + "\"}";
            // setPackage limits the broadcast to this app's own receivers.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                    .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
            // Runs the receivers' onReceive and whatever they post to the main looper before
            // anything is checked.
            shadowOf(Looper.getMainLooper()).idle();
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // A null here proves the receiver started MainActivity alone and left the routing to
            // it.
            assertEquals("a second screen opened", null, shadowOf(app).getNextStartedActivity());
            assertTrue(main.getBooleanExtra(IntentConstants.FROM_JPUSH, false));
            assertEquals(extra, main.getStringExtra(JPushInterface.EXTRA_EXTRA));

            // MainActivity hands the push to RouterUtils.
            Robolectric.buildActivity(MainActivity.class, main).setup();
            String routed = null;
            // Drains every activity MainActivity started during setup. routed takes the expected
            // name only if one of them matches. For the row with no expected screen it stays null,
            // so that row passes whatever else started.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                routed = push[1] != null && push[1].equals(i.getComponent().getClassName()) ? push[1] : routed;
            }
            // The push type is the failure message, so a failure names the row.
            assertEquals(push[0], push[1], routed);
        }
    }

    /** Collects the doctor replies posted. */
    public static class Replies {
        final List<DoctorReply> got = new ArrayList<>();

        /**
         * EventBus 2 finds subscriber methods by the onEvent name and parameter type, so this must
         * stay public and keep that name.
         */
        public void onEvent(DoctorReply reply) {
            got.add(reply);
        }
    }

    @Test
    public void aPushedDoctorReplyIsPostedAndNotifiedInTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        Replies replies = new Replies();
        // Registered before the broadcast so the post made while the looper idles is caught.
        EventBus.getDefault().register(replies);
        try {
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                    .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"doctor_reply\"}")
                    .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"problem_id\":31,\"type\":\"text\",\"text\":\"多喝温水\"}"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistering in finally keeps a failed broadcast from leaving this subscriber on
            // the default bus that later tests share.
            EventBus.getDefault().unregister(replies);
        }
        assertEquals(1, replies.got.size());
        assertEquals("多喝温水", replies.got.get(0).getText());
        assertEquals(Integer.valueOf(31), replies.got.get(0).getProblem_id());
        // Since the app looks backgrounded, the reply must also show as exactly one notification.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
