/*
 * Drives the home screens with Robolectric against the servers that StandIns.start brings up once
 * for the class. Each test signs in with SignedIn.login, works real activities and dialogs, then
 * waits with SignedIn.advanceUntil or StandIns.idleUntil until the server's answer reaches the
 * screen or the Homes singleton. The private helpers wrap repeated paths: invite sends an
 * invitation from MyFamilyAddForeverActivity and returns the tip it shows, logIn signs a known
 * phone back in through LoginActivity, invitations opens the invitation page from the message
 * centre, and clear deletes through that page. The shared singletons Homes and AccountManager
 * carry the signed-in state from step to step.
 */
package com.fq.android.fangtai.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.UserInviteeListBean;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.messages.MemBerInviteDetailActivity;
import com.fq.android.fangtai.ui.messages.MessageListActivity;
import com.fq.android.fangtai.ui.messages.MessagesTest;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.dialog.TipsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Homes. Creating a home makes it the current one; names it refuses make none; inviting a
 * phone answers whether it is registered or already in the home; cleared invitations stay gone.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyTest {

    /**
     * Runs once before any test in the class, so every login and request below has a server to
     * reach.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void createdHomeBecomesTheCurrentHome() throws Exception {
        // After this login the account is expected to hold exactly one home; the later count of 2
        // is measured against it.
        SignedIn.login();
        assertEquals(1, Homes.getInstance().size());
        MyFamilyCreateActivity create = Robolectric.buildActivity(MyFamilyCreateActivity.class).setup().get();
        // The dialog is taken before any click, so the same instance can be checked first in its
        // refusal form and later in its success form.
        TipsDialog tips = create.getTipsDialog();
        ((EditText) create.findViewById(R.id.create_name)).setText(Homes.getInstance().getCurHome().getName());
        // The name typed just before is the current home's own, so the server refuses it and the
        // dialog shows its text form with the content view visible.
        create.findViewById(R.id.create_finish).performClick();
        assertTrue(tips.findViewById(R.id.view_dialog_text_content).isShown());
        // The right button closes the refusal; the advance below runs the clock for its full 200
        // ms, because its condition is never true, so the close settles before the second try.
        tips.findViewById(R.id.view_dialog_tips_button_right).performClick();
        SignedIn.advanceUntil(() -> false, 200);
        ((EditText) create.findViewById(R.id.create_name)).setText("海边的家");
        create.findViewById(R.id.create_finish).performClick();
        // Waits up to 10 s for the create request to finish and for Homes to switch its current
        // home to the new one.
        assertTrue("the new home is not current", SignedIn.advanceUntil(() -> Homes.getInstance().getCurHome() != null
                && "海边的家".equals(Homes.getInstance().getCurHome().getName()), 10000));
        // One home from the login plus the one just made.
        assertEquals(2, Homes.getInstance().size());
        // The success tip shows in the picture form only: the refusal's title and words are gone.
        assertTrue(tips.isShowing() && tips.findViewById(R.id.view_dialog_img_content).isShown());
        assertEquals("创建成功", ((TextView) tips.findViewById(R.id.view_dialog_img_content)).getText().toString());
        assertFalse(tips.findViewById(R.id.view_dialog_text_title).isShown());
        assertFalse(tips.findViewById(R.id.view_dialog_text_content).isShown());
    }

    @Test
    public void theHomeSwitcherOffersToCreateOrJoinAHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.login();
        // The extra currentPage 4 opens MainActivity on the page whose fragment the adapter
        // returns as item 4, the one holding the home switcher.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("currentPage", 4)).setup().get();
        Fragment kitchen = ((MainActivity.MyAdapter) ((ViewPager) main.findViewById(R.id.main_ViewPager)).getAdapter()).getItem(4);
        kitchen.getView().findViewById(R.id.frg_change_family).performClick();
        // Runs the click's posted work so the popup is shown before getLatestPopupWindow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView create = (TextView) menu.findViewById(R.id.list_pop_add);
        TextView join = (TextView) menu.findViewById(R.id.list_pop_join);
        assertTrue("the items show no words", create.isShown() && "创建新家庭".equals(create.getText().toString())
                && join.isShown() && "加入家庭".equals(join.getText().toString()));
        // Only the create item is tapped; it must start MyFamilyCreateActivity, read from the
        // recorded started intents.
        create.performClick();
        assertEquals(MyFamilyCreateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTooLongAndTakenNamesMakeNoHome() throws Exception {
        SignedIn.login();
        // Kept so the end of the test can check the current home was neither replaced nor renamed
        // by any of the refused tries.
        String taken = Homes.getInstance().getCurHome().getName();
        MyFamilyCreateActivity create = Robolectric.buildActivity(MyFamilyCreateActivity.class).setup().get();
        // Three names in one loop: an empty one, one of eleven characters, and the current home's
        // own name; each is typed over the last before its click.
        for (String name : new String[]{"", "一二三四五六七八九十一", taken}) {
            ((EditText) create.findViewById(R.id.create_name)).setText(name);
            create.findViewById(R.id.create_finish).performClick();
        }
        // The condition is never true, so this runs 1.5 s of clock, giving any request the clicks
        // sent time to answer before the counts are read.
        SignedIn.advanceUntil(() -> false, 1500);
        assertEquals(1, Homes.getInstance().size());
        assertEquals(taken, Homes.getInstance().getCurHome().getName());
    }

    @Test
    public void invitingAPhoneAnswersByWhoseItIs() throws Exception {
        // Each login returns the phone it signed in with; the first account will be invited.
        String member = SignedIn.login();
        // The second account is the owner and stays signed in, so the invitations below are sent
        // from it.
        String owner = SignedIn.login();
        Application app = RuntimeEnvironment.getApplication();
        // The phone is 13700000 plus the last three digits of System.nanoTime modulo 1000,
        // zero-padded: a remainder of 42 gives 13700000042. The test expects such a phone to be
        // unregistered, so the tip is add_forever_phone_not_reg.
        assertEquals(app.getString(R.string.add_forever_phone_not_reg), invite("13700000" + String.format("%03d", System.nanoTime() % 1000)));
        assertEquals("邀请已发送", invite(member));

        // The invited account accepts; inviting it again finds it in the home.
        String home = Homes.getInstance().getCurHome().getId();
        logIn(member);
        int[] accepted = {0};
        // Lists the invitations the member received and accepts each whose home id matches the
        // owner's home; accepted holds the last response code, so 200 marks an accepted one.
        HomeManage.getInstance().getUserShareList((code, list) -> {
            for (UserInviteeListBean.InviteeListBean i : list.getList()) {
                if (home.equals(i.getHome_id())) {
                    HomeManage.getInstance().acceptUserInvitation(home, i.getId(), new FotileRequestCallBack() {
                        @Override
                        public void onResponse(int responseCode, String response) {
                            accepted[0] = responseCode;
                        }
                    });
                }
            }
        });
        assertTrue("not accepted", SignedIn.advanceUntil(() -> accepted[0] == 200, 10000));
        // Back as the owner, inviting the same phone again must answer that it is already in the
        // home.
        logIn(owner);
        assertEquals(app.getString(R.string.add_forever_is_home_member), invite(member));
    }

    @Test
    public void clearedInvitationsStayGoneAndAStaleClearIsRefused() throws Exception {
        // The first account is invited; the second login, left signed in, sends the invitation and
        // so gets the sent-invitation row titled my_invite_join_family.
        String member = SignedIn.login();
        SignedIn.login();
        assertEquals("邀请已发送", invite(member));
        String sent = RuntimeEnvironment.getApplication().getString(R.string.my_invite_join_family);
        MemBerInviteDetailActivity stale = invitations(sent); // a second page, opened meanwhile
        // A freshly opened page clears the invitation; clear answers true once that page shows its
        // empty view.
        assertTrue(clear(invitations(sent)));
        // The other page still names the cleared invitation, which the server no longer holds: refused, it keeps its row.
        assertFalse(clear(stale));
        // The check waits for the row to come back, so it is expected to time out and answer false
        // after 2 s.
        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertFalse("the cleared invitation came back", StandIns.idleUntil(() -> MessagesTest.row(again, sent) != null, 2000));
    }

    /** The invitation page, opened from the message centre's row that says the words. */
    private static MemBerInviteDetailActivity invitations(String words) throws Exception {
        // A new message centre loads its rows from the server; MessagesTest.row finds the row
        // whose text is the words.
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertTrue("the invitation is not shown", StandIns.idleUntil(() -> MessagesTest.row(centre, words) != null, 10000));
        MessagesTest.row(centre, words).performClick();
        // The row's click records a started intent; building the detail activity from that intent
        // runs it with the same extras the app would pass.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MemBerInviteDetailActivity.class, open).setup().get();
    }

    /** Clears the invitation page by its title bar's delete and confirms; answers whether it then shows it has none. */
    private static boolean clear(MemBerInviteDetailActivity page) throws Exception {
        // The delete icon sits in the title bar included under mbdTitle; the right button of the
        // dialog it opens confirms.
        page.findViewById(R.id.mbdTitle).findViewById(R.id.title_right_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        // After confirming, the latest dialog is the one the page shows while the request runs;
        // its closing marks that the server answered, whether it accepted or refused.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue("no answer", StandIns.idleUntil(() -> !waiting.isShowing(), 10000));
        // The empty view shows only when the page holds no invitation, so a refused clear that
        // keeps its row answers false.
        return page.findViewById(R.id.member_invite_detail_emptyview).isShown();
    }

    /** Invites the phone on the member screen's permanent page; answers the tip that then shows. */
    private static String invite(String phone) throws Exception {
        MyFamilyAddForeverActivity add = Robolectric.buildActivity(MyFamilyAddForeverActivity.class).setup().get();
        // changedFragment switches to the permanent page; the 200 ms of clock lets that switch
        // finish before its phone field is looked up.
        add.changedFragment();
        SignedIn.advanceUntil(() -> false, 200);
        ((EditText) add.findViewById(R.id.add_forever_phone)).setText(phone);
        add.findViewById(R.id.add_forever_invitation).performClick();
        assertTrue("no answer shown", SignedIn.advanceUntil(() -> add.getTipsDialog().isShowing(), 10000));
        // Both the success words and each refusal show in the tips dialog's picture-form text
        // view, so one read covers every answer.
        return ((TextView) add.getTipsDialog().findViewById(R.id.view_dialog_img_content)).getText().toString();
    }

    /** Logs the registered phone in again on LoginActivity. */
    private static void logIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_username)).setText(phone);
        ((EditText) login.findViewById(R.id.account_password)).setText("secret66");
        login.findViewById(R.id.next).performClick();
        // Waits up to 30 s until the account table holds this phone and a current home is loaded,
        // since the callers go on to use that home.
        assertTrue("not logged in", SignedIn.advanceUntil(() -> AccountManager.getInstance().getAccountsTable() != null
                && phone.equals(AccountManager.getInstance().getAccountsTable().getTel()) && Homes.getInstance().getCurHome() != null, 30000));
    }
}
