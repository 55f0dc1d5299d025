/*
 * Tests the health chat against the server that StandIns starts. A test signs in a new phone
 * number, opens the chat as a new consultation, and checks both the screen and what HealthDbHelper
 * stored. signIn posts a registration form straight to the server, then signs in through
 * CoreHttpApi.reLogin and waits until AccountManager holds that account. ask opens and asks in one
 * step and returns the chat once its question is stored. ConsultationFlowTest reuses signIn and
 * QUESTION.
 */
package com.fq.android.fangtai.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.configure.SystemVariable;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Doctor consultation: the chat screen asks a question, and a pushed doctor reply shows in it. */
@RunWith(RobolectricTestRunner.class)
public class HealthChatTest {

    /**
     * Long enough to be sent as a first question, unlike the two-character question that
     * aShortFirstQuestionIsNotSent expects to be refused.
     */
    static final String QUESTION = "最近三天一直头痛，还有点咳嗽";
    /**
     * Text of the pushed reply, matched exactly against the chat rows.
     */
    static final String REPLY = "您好，我是王敏医生，已经看到您的问题。请再说说症状持续多久了，有没有发热？";

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /** Registers an account on the stand-in server and signs in through the app's own login call. */
    public static void signIn(String phone) throws Exception {
        // Posts mobile and password as a form body, and the registration must answer 200 before
        // the login is tried.
        HttpURLConnection c = (HttpURLConnection) new URL(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/clientRegister").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // try-with-resources closes the body stream, completing the request before getResponseCode
        // reads the reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=" + phone + "&password=secret1").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // Robolectric ends each test's application with onTerminate, which unregisters the managers
        // the process keeps; a device never does, so the next test's login would go unheard.
        if (!EventBus.getDefault().isRegistered(AccountManager.getInstance())) {
            EventBus.getDefault().register(AccountManager.getInstance());
        }
        LoginRequestModel login = new LoginRequestModel();
        login.setPhone(phone);
        login.setPassword("secret1");
        // The login answers asynchronously; the wait below passes once a login user id exists and
        // the account table names this phone.
        CoreHttpApi.reLogin(login);
        assertTrue("not signed in", StandIns.idleUntil(() -> AccountsUtil.hasLoginFromUserId()
                && phone.equals(AccountManager.getInstance().getAccountsTable().getAccountName()), 10000));
    }

    /**
     * Only the chat built through open; screens built directly in a test are not tracked and not
     * destroyed by close.
     */
    private ActivityController<BaseChatActivity> opened;

    /** The chat as the consultation screens open a new consultation: with no problem_id. */
    private BaseChatActivity open() {
        opened = Robolectric.buildActivity(BaseChatActivity.class, new Intent()).setup();
        return opened.get();
    }

    /** Closes the chat, so it no longer takes the events of the next test's chat. */
    @After
    public void close() {
        // Null when the test opened no chat through open.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    /** Opens the chat as a new consultation, asks a question and waits until it is stored. */
    BaseChatActivity ask() throws Exception {
        BaseChatActivity chat = open();
        assertEquals("a new consultation lists only the entry tip", 1, chat.chatAdapter.getCount());
        chat.editText.setText(QUESTION);
        chat.emotionSend.performClick();
        assertTrue("the question was not stored", StandIns.idleUntil(() -> chat.questionDetail.getProblem_id() != 0
                && HealthDbHelper.getQuestionByProblem_id(chat.questionDetail.getProblem_id()) != null, 10000));
        return chat;
    }

    @Test
    public void askingStoresTheQuestion() throws Exception {
        signIn("13900000017");
        BaseChatActivity chat = ask();
        QuestionDetail stored = HealthDbHelper.getQuestionByProblem_id(chat.questionDetail.getProblem_id());
        assertEquals(QUESTION, stored.getAsk_content());
        // Row 0 is the entry tip, so the question is row 1.
        assertEquals(6, chat.chatAdapter.getItem(1).getSendState());
        assertEquals(QUESTION, chat.chatAdapter.getItem(1).getContent());
    }

    @Test
    public void aShortFirstQuestionIsNotSent() throws Exception {
        signIn("13900000018");
        BaseChatActivity chat = open();
        // A two-character question is refused: after 500 ms the list still holds only the tip and
        // no problem id was assigned.
        chat.editText.setText("头痛");
        chat.emotionSend.performClick();
        StandIns.idleUntil(() -> false, 500);
        assertEquals(1, chat.chatAdapter.getCount());
        assertEquals(0, chat.questionDetail.getProblem_id());
    }

    @Test
    public void aPushedDoctorReplyShowsInTheChat() throws Exception {
        signIn("13900000019");
        BaseChatActivity chat = ask();
        int problem = chat.questionDetail.getProblem_id();
        // Broadcast on the application with the action the chat is expected to receive; extras
        // names the push type and message carries JSON with this chat's problem id and the reply
        // text.
        Intent push = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION_OF_MAINACTIVITY");
        push.putExtra("extras", "{\"type\":\"doctor_reply\"}");
        // REPLY is placed in the JSON unescaped, which holds because it contains no quote or
        // backslash.
        push.putExtra("message", "{\"problem_id\":" + problem + ",\"doctor_id\":\"d2001\",\"type\":\"text\",\"text\":\"" + REPLY + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        assertTrue("the doctor's reply is not listed", StandIns.idleUntil(() -> {
            for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
                ChatMessageInfo m = chat.chatAdapter.getItem(i);
                if (m.getType() == 1 && REPLY.equals(m.getContent())) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }

    @Test
    public void theHistoryListsTheQuestionAndReopensItsChat() throws Exception {
        signIn("13900000020");
        int problem = ask().questionDetail.getProblem_id();
        // Built directly, not through open, so close does not destroy it.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue("the question is not listed", StandIns.idleUntil(() -> ((RecyclerView) history.HealthHistoryList.getChildAt(0)).getAdapter().getItemCount() == 1, 10000));
        // Tapping the first history row must start the chat for the same problem id.
        history.onHistoryClick(0);
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(BaseChatActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(problem, again.getIntExtra("problem_id", 0));
    }

    @Test
    public void theDoctorPageShowsTheDoctor() throws Exception {
        signIn("13900000016");
        // The doctor page loads by doctor_id; the test waits for the name to arrive from the
        // server, then checks the hospital that came with it.
        Intent intent = new Intent().putExtra("doctor_id", "d2001");
        DoctorInformationActivity doctor = Robolectric.buildActivity(DoctorInformationActivity.class, intent).setup().get();
        assertTrue("the doctor is not shown", StandIns.idleUntil(() -> "王敏".equals(doctor.doctorName.getText().toString()), 10000));
        assertEquals("市第一人民医院", doctor.doctorHospitalt.getText().toString());
    }
}
