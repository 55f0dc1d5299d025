/*
 * Drives the message centre screens under Robolectric and checks where each row leads and what
 * stays gone after clearing. The row and has helpers search the window's view tree for the first
 * laid-out list row whose text contains given words. Tests poll with StandIns.idleUntil until such
 * a row appears or disappears. Most tests sign in, build MessageListActivity, click a row, take
 * the next started Intent from the application shadow, and build the opened activity from that
 * Intent. Two tests call HttpManage directly and collect each asynchronous answer in a one-slot
 * array that the polling condition watches.
 */
package com.fq.android.fangtai.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.msginfo.AlarmMsgBean;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.standin.server.StandInServer;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** The home and device message centre, signed in on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Runs once, before the first test of the class. Every request the tests make relies on
     * StandIns.start() having run.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /** The row of a list (laid out first) whose texts contain the words, or null. */
    public static View row(Activity screen, String words) {
        // Starts at the decor view, so a row in any list of the window can match. The search is
        // depth-first in child order, and the first match wins.
        return row(screen.getWindow().getDecorView(), words);
    }

    /**
     * A RecyclerView is checked only through its laid-out direct children using has. If none of
     * them match, this branch returns null and the parent loop moves on to the next sibling.
     */
    private static View row(View view, String words) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The exact 1080 by 20000 measure and layout make the list bind a child for every item
            // that fits in that height, not only those that fit on a real screen. Doing it on each
            // call also picks up adapter changes made since the last poll.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), words)) {
                    // Returns the list's direct child, not the matching TextView, so callers can
                    // click the whole row or look up other ids inside it.
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            // Plain containers are recursed into in child order. The first non-null result stops
            // the loop.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached by any leaf view, and by any list or container with no matching row.
        return null;
    }

    /**
     * True when any TextView in the subtree contains the words as a substring. A search for part
     * of a row's text still matches, and an empty string matches any TextView. EditText and
     * buttons count here because they are TextViews.
     */
    private static boolean has(View view, String words) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(words);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theLatestBroadcastLeadsToItsListAndItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        // setup() takes the screen through create, start and resume, which starts its loading.
        // Rows arrive later, which is why the next line polls.
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertTrue("the broadcast is not shown", StandIns.idleUntil(() -> row(centre, "五一厨电焕新季") != null, 10000));
        // Drops started intents recorded earlier, so the next getNextStartedActivity returns the
        // one this click starts.
        shadowOf(app).clearNextStartedActivities();
        row(centre, "五一厨电焕新季").performClick();
        // getNextStartedActivity consumes the recorded intent, so the call after the next click
        // returns the detail page's intent. The same open intent is reused later to rebuild this
        // list screen.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgBroadcastActivity.class.getName(), open.getComponent().getClassName());

        MsgBroadcastActivity broadcasts = Robolectric.buildActivity(MsgBroadcastActivity.class, open).setup().get();
        assertTrue("the broadcast list is empty", StandIns.idleUntil(() -> row(broadcasts, "五一厨电焕新季") != null, 10000));
        row(broadcasts, "五一厨电焕新季").performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BroadcastDetailActivity.class.getName(), detail.getComponent().getClassName());
        BroadcastDetailActivity page = Robolectric.buildActivity(BroadcastDetailActivity.class, detail).setup().get();
        // The detail page must have loaded the server's base URL plus the broadcast's page path
        // into its WebView. getLastLoadedUrl reports the most recent loadUrl.
        assertEquals(StandInServer.url() + "/h5/broadcast/bm1.html", shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        // The title bar's right image raises a tips dialog, and its right button confirms the
        // clearing.
        broadcasts.titleBar.getRightImage().performClick();
        broadcasts.getTipsDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the broadcasts are not cleared", StandIns.idleUntil(() -> row(broadcasts, "五一厨电焕新季") == null, 10000));
        // Fresh screens are built so they load from the server again instead of reusing the
        // cleared adapter.
        MsgBroadcastActivity reopened = Robolectric.buildActivity(MsgBroadcastActivity.class, open).setup().get();
        MessageListActivity after = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // assertFalse over a 3000 bound means the condition must stay false for the whole wait.
        // That covers the reopened list, the centre's rows, and the unread badge on the centre's
        // broadcast category row.
        assertFalse("a cleared broadcast came back", StandIns.idleUntil(() -> row(reopened, "五一厨电焕新季") != null
                || row(after, "五一厨电焕新季") != null || unread(after, after.getString(R.string.broadcast_message)), 3000));
    }

    private static boolean unread(Activity centre, String words) {
        // A row counts as unread only if it exists and its message_news_number view is VISIBLE.
        // Each call to row lays the lists out again.
        return row(centre, words) != null && row(centre, words).findViewById(R.id.message_news_number).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theHomeBoardKeepsAPostAndTheWarningsListTheDeviceAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        MessageListActivity none = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertTrue("the broadcast is not shown", StandIns.idleUntil(() -> row(none, "五一厨电焕新季") != null, 10000));
        // Checked before any device is added, so a false result over the 2000 bound shows the
        // account starts with no alarm.
        assertFalse("an account without devices has an alarm", StandIns.idleUntil(() -> row(none, "蒸箱水箱缺水") != null, 2000));
        // The returned string identifies the device to SignedIn.device in the check below that
        // names the alarm's device.
        String steamer = SignedIn.addDevice(SignedIn.C2I_STEAMER, new Intent[1]);
        SignedIn.addDevice("1607d6b3e2b004381607d6b3e2b04601", new Intent[1]);
        // A new centre is built after the devices are added so that its first load includes their
        // messages.
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertTrue("the devices' alarm and notice are not shown unread", StandIns.idleUntil(() -> unread(centre, "蒸箱水箱缺水")
                && unread(centre, "烤箱预热完成"), 10000));
        shadowOf(app).clearNextStartedActivities();
        row(centre, "蒸箱水箱缺水").performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgAlarmActivity.class.getName(), open.getComponent().getClassName());
        MsgAlarmActivity warnings = Robolectric.buildActivity(MsgAlarmActivity.class, open).setup().get();
        assertTrue("the alarm is not listed", StandIns.idleUntil(() -> row(warnings, "蒸箱水箱缺水") != null, 10000));
        // The alarm row must also carry the steamer's own name, matched by has against the row's
        // texts.
        assertTrue("the alarm is not the steamer's", has(row(warnings, "蒸箱水箱缺水"), SignedIn.device(steamer).getName()));
        // Checked once, right after the alarm is listed, without polling.
        assertNull("a device notice is listed among the warnings", row(warnings, "烤箱预热完成"));
        // A condition that is always false turns idleUntil into a fixed wait over the whole bound.
        // This lets the warnings screen's read marking finish before the centre is rebuilt.
        StandIns.idleUntil(() -> false, 1000); // the list marks what it shows read
        MessageListActivity read = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // The alarm row must still be there but without its badge, while the notice stays unread.
        // Only what the warnings list showed was marked read.
        assertTrue("the read alarm still counts", StandIns.idleUntil(() -> row(read, "蒸箱水箱缺水") != null
                && !unread(read, "蒸箱水箱缺水") && unread(read, "烤箱预热完成"), 10000));
        warnings.titleBar.getRightImage().performClick();
        warnings.getTipsDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertTrue("the alarms are not cleared", StandIns.idleUntil(() -> row(warnings, "蒸箱水箱缺水") == null, 10000));
        MsgAlarmActivity reopened = Robolectric.buildActivity(MsgAlarmActivity.class, open).setup().get();
        // The reopened list must stay without the alarm for the whole 2000 bound.
        assertFalse("a cleared alarm came back", StandIns.idleUntil(() -> row(reopened, "蒸箱水箱缺水") != null, 2000));

        // The board row is found by the app's string resource rather than a literal. The first
        // centre, still alive, is searched.
        String boardRow = centre.getString(R.string.family_board);
        assertTrue("the board row is not shown", StandIns.idleUntil(() -> row(centre, boardRow) != null, 10000));
        row(centre, boardRow).performClick();
        open = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgBoardActivity.class.getName(), open.getComponent().getClassName());
        MsgBoardActivity board = Robolectric.buildActivity(MsgBoardActivity.class, open).setup().get();
        ((EditText) board.findViewById(R.id.msg_board_sendmsg)).setText("晚饭蒸鱼");
        board.findViewById(R.id.msg_board_send).performClick();
        // Runs the main-looper work the send tap posted before polling for the post.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the post is not shown", StandIns.idleUntil(() -> row(board, "晚饭蒸鱼") != null, 10000));
        // A second board screen, built from the same intent, loads again. Finding the post there
        // shows it was stored for the home, not only added to the first screen's list.
        MsgBoardActivity again = Robolectric.buildActivity(MsgBoardActivity.class, open).setup().get();
        assertTrue("the post was not kept for the home", StandIns.idleUntil(() -> row(again, "晚饭蒸鱼") != null, 10000));
    }

    @Test
    public void aSentInvitationOpensTheMemberMessagesWithTheInviteesName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The string returned by the first login is kept as the invitee. The second login becomes
        // the current account, so the invitation goes from its current home.
        String invitee = SignedIn.login();
        SignedIn.login();
        // A one-slot array lets the callback write the result code from inside the anonymous
        // class. It stays 0 until the callback runs, and the poll waits for 200.
        int[] answer = new int[1];
        HomeManage.getInstance().inviteFamily(Homes.getInstance().getCurHome().getId(), invitee, "3", "1", new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                answer[0] = code;
            }
        });
        assertTrue("the invitation was not sent", StandIns.idleUntil(() -> answer[0] == 200, 10000));
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        String sent = centre.getString(R.string.my_invite_join_family);
        assertTrue("the invitation is not shown", StandIns.idleUntil(() -> row(centre, sent) != null, 10000));
        shadowOf(app).clearNextStartedActivities();
        row(centre, sent).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MemBerInviteDetailActivity.class.getName(), open.getComponent().getClassName());

        MemBerInviteDetailActivity detail = Robolectric.buildActivity(MemBerInviteDetailActivity.class, open).setup().get();
        // The expected display name is the fixed prefix plus the invitee string's last four
        // characters. An invitee ending in 5678 gives 用户5678.
        String name = "用户" + invitee.substring(invitee.length() - 4);
        assertTrue("the invitee is not named", StandIns.idleUntil(() -> row(detail, name) != null, 10000));
        // The member's status button must read the not-joined string resource.
        assertEquals(detail.getString(R.string.status_not_join), ((TextView) row(detail, name).findViewById(R.id.btnOperated)).getText().toString());
        // Sent today, the invitation shows its time of day on the invitation page (the centre's row hides its time).
        assertTrue(((TextView) row(detail, name).findViewById(R.id.tvInviteMemTime)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void deletingChosenMessagesRemovesThemFromTheAccount() throws Exception {
        SignedIn.login();
        SignedIn.addDevice(SignedIn.C2I_STEAMER, new Intent[1]);
        List<String> ids = new ArrayList<>();
        // Collects the id of every alarm the server lists for the account after the steamer is
        // added.
        for (AlarmMsgBean.ListAlarmBean alarm : alarms()) {
            ids.add(alarm.getId());
        }
        // Calls alarms() again, a second request, and expects the steamer's full low-water alarm
        // text first.
        assertEquals("蒸箱水箱缺水，请及时加水", alarms().get(0).getContent());
        String[] answer = new String[1];
        // All ids go in one delete request. The callback writes either the body or "error", so the
        // poll ends either way and the size check decides the outcome.
        HttpManage.getInstance().deleteUserMsg(AccountsUtil.getUserId(), ids, answered(answer));
        assertTrue("the delete was not answered", StandIns.idleUntil(() -> answer[0] != null, 10000));
        // A third listing must come back empty.
        assertEquals(0, alarms().size());
    }

    /** The account's device messages, as the server lists them. */
    private static List<AlarmMsgBean.ListAlarmBean> alarms() throws Exception {
        String[] answer = new String[1];
        // An empty QueryBean asks for the list with default query values. The answer slot stays
        // null until a callback fills it.
        HttpManage.getInstance().getAlarmMsgList(AccountsUtil.getUserId(), new QueryBean(), answered(answer));
        assertTrue("the messages were not listed", StandIns.idleUntil(() -> answer[0] != null, 10000));
        // Parses the raw response body with Gson and returns the bean's list.
        return new Gson().fromJson(answer[0], AlarmMsgBean.class).getList();
    }

    private static StringCallback answered(String[] answer) {
        // Both callback paths write a non-null value, so a poll on the slot ends on success or
        // failure. onResponse ignores its code, so any body counts as an answer.
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                answer[0] = "error";
            }

            @Override
            public void onResponse(int code, String response, int id) {
                answer[0] = response;
            }
        };
    }

    @Test
    public void aMessageRowShowsItsOwnTime() throws Exception {
        ImageTextBean note = new ImageTextBean();
        note.setText("五一活动");
        note.setTimeMsg("2019-04-28");
        ArrayList<ImageTextBean> notes = new ArrayList<>();
        notes.add(note);
        // The messages travel inside the intent as a parcelable list, so this screen needs no
        // sign-in or server. The title goes in the same intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class)
                .putParcelableArrayListExtra(MessageListActivity.MESSAGE_DETAILS, notes)
                .putExtra(MessageListActivity.MESSAGE_TITLE, "广播消息");
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        // The row's time text must equal the bean's timeMsg exactly as it was set, with no
        // reformatting.
        assertEquals("2019-04-28", ((TextView) row(details, "五一活动").findViewById(R.id.message_details_time)).getText().toString());
    }
}
