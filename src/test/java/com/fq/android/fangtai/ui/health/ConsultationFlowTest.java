/*
 * Drives the consultation screens end to end under Robolectric. Each test signs in a new phone
 * number through HealthChatTest.signIn and opens one screen. It taps a control, reads the intent
 * that tap started with next, and opens that intent as the following screen. Every controller
 * built by open is kept in opened, and close winds them all down after each test.
 * StandIns.idleUntil takes a condition and a limit in milliseconds, and its boolean result is
 * asserted; called with () -> false it only waits out the limit. The Album provider answers media
 * queries with one picture path for the photo test.
 */
package com.fq.android.fangtai.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The consultation screens as the health home and the chat chain them, against the stand-in doctor service. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationFlowTest {

    /**
     * Controllers of every screen the current test opened, in order; a new list per test instance,
     * emptied by nothing but read by close.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs once for the class, before any test signs in or opens a screen.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /** Closes the screens, so a chat no longer takes the events of the next test's chat. */
    @After
    public void close() {
        // Each controller goes through pause, stop and destroy, the reverse of the create, start
        // and resume that setup ran.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity from the given intent, usually one returned by next, runs setup and
     * records the controller so close tears it down.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the tap opened, checked by class. */
    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so a second call for one tap gets
        // the one after it; if the tap started nothing it returns null and getComponent throws,
        // failing the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * True when any row of the chat adapter holds exactly the given text; an empty adapter gives
     * false.
     */
    private static boolean lists(BaseChatActivity chat, String text) {
        for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
            if (text.equals(chat.chatAdapter.getItem(i).getContent())) {
                return true;
            }
        }
        return false;
    }

    /** The device's photo album: one picture. */
    public static class Album extends ContentProvider {
        /**
         * Path of the single picture, set by the test before the provider is registered and read
         * on every query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asked for while the row has one value,
            // so the path lands in the only column; a projection of two or more columns would make
            // addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * The album is read-only: inserts give no Uri, and deletes and updates report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aQuickConsultationOpensTheDepartmentsDoctorInTheChat() throws Exception {
        // A number no other test uses, so each test signs in as its own account.
        HealthChatTest.signIn("13900000024");
        HealthMainActivity home = open(HealthMainActivity.class, new Intent());
        home.findViewById(R.id.consult_quick).performClick();
        ChooseOfficeActivity office = open(ChooseOfficeActivity.class, next(home, ChooseOfficeActivity.class));
        // The office screen loads its service hours from the server; a start time of 08:00 shows
        // they arrived.
        assertTrue("no service hours", StandIns.idleUntil(() -> "08:00".equals(office.supportStartTime.getText().toString()), 10000));

        // With no department chosen, the tap is given 300 ms and must start nothing;
        // peekNextStartedActivity reads the queue without taking from it.
        office.next.performClick();
        StandIns.idleUntil(() -> false, 300);
        assertEquals("sent with no department chosen", null, shadowOf(office).peekNextStartedActivity());
        office.selectChoosePart.check(1);  // 小儿科
        office.next.performClick();
        // Once a department is chosen, the tap starts the chat only after the server replies, so
        // this waits for an intent to appear.
        assertTrue("no chat opened", StandIns.idleUntil(() -> shadowOf(office).peekNextStartedActivity() != null, 10000));
        Intent chatIntent = next(office, BaseChatActivity.class);
        // The chat intent carries the new question's problem_id, and the record stored under that
        // id must be at quick level.
        int problem = chatIntent.getIntExtra("problem_id", 0);
        assertEquals(ChatConstants.QUICK, HealthDbHelper.getQuestionByProblem_id(problem).getLevel());

        BaseChatActivity chat = open(BaseChatActivity.class, chatIntent);
        chat.editText.setText(HealthChatTest.QUESTION);
        chat.emotionSend.performClick();
        // The question counts as sent when it is listed and the last row has reached send state 6.
        assertTrue("not sent", StandIns.idleUntil(() -> lists(chat, HealthChatTest.QUESTION)
                && chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1).getSendState() == 6, 10000));
        // Reopened, the chat takes the conversation from the server: the department's doctor answered.
        BaseChatActivity again = open(BaseChatActivity.class, chatIntent);
        // The second chat is a new screen on the same intent, so the doctor's answer can only come
        // from the conversation the server returns.
        assertTrue("the pediatrician's answer is not shown", StandIns.idleUntil(() ->
                lists(again, "您好，我是李静医生。请告诉我孩子的年龄、体重和目前的症状。"), 10000));
    }

    @Test
    public void aPhoneConsultationWaitsForTheDoctorsCall() throws Exception {
        HealthChatTest.signIn("13900000025");
        HealthMainActivity home = open(HealthMainActivity.class, new Intent());
        home.findViewById(R.id.consult_phone).performClick();
        ChooseOfficePhoneActivity office = open(ChooseOfficePhoneActivity.class, next(home, ChooseOfficePhoneActivity.class));
        // An end time of 21:00 shows the phone office's service hours arrived.
        assertTrue("no service hours", StandIns.idleUntil(() -> "21:00".equals(office.supportEndTime.getText().toString()), 10000));
        office.phoneCallEdit.setText("13700001111");
        office.selectChoosePart.check(2);
        office.next.performClick();
        // Typing a number and choosing a department lets the tap place an order, which starts the
        // waiting screen.
        assertTrue("no order", StandIns.idleUntil(() -> shadowOf(office).peekNextStartedActivity() != null, 10000));
        WaitPhoneActivity wait = open(WaitPhoneActivity.class, next(office, WaitPhoneActivity.class));
        // The waiting screen echoes the number typed and shows a question number that is a
        // positive integer with no leading zero, such as 問題编号 followed by 57.
        assertEquals("13700001111", wait.userPhone.getText().toString());
        assertTrue(wait.doctorId.getText().toString().matches("问题编号：[1-9][0-9]*"));
    }

    @Test
    public void aClosedConsultationShowsTheDoctorsAdvice() throws Exception {
        HealthChatTest.signIn("13900000026");
        BaseChatActivity first = open(BaseChatActivity.class, new Intent());
        first.editText.setText(HealthChatTest.QUESTION);
        first.emotionSend.performClick();
        // The problem id stays 0 until the server has created the question; after that it is read
        // once and reused below.
        assertTrue("not asked", StandIns.idleUntil(() -> first.questionDetail.getProblem_id() != 0, 10000));
        int problem = first.questionDetail.getProblem_id();

        // The appointment screen's "see a doctor" goes through the picture consultation back to the open question.
        MakingAppointmentActivity appointment = open(MakingAppointmentActivity.class, new Intent());
        appointment.seeDoctor.performClick();
        HealthConsultationActivity consultation = open(HealthConsultationActivity.class, next(appointment, HealthConsultationActivity.class));
        consultation.chatRoomBtn.performClick();
        Intent reopen = next(consultation, BaseChatActivity.class);
        // The consultation screen reopens the same question rather than starting a new one.
        assertEquals(problem, reopen.getIntExtra("problem_id", 0));
        BaseChatActivity chat = open(BaseChatActivity.class, reopen);
        // Gives the reopened chat 300 ms to load before its title bar is used.
        StandIns.idleUntil(() -> false, 300);

        // The title bar's right text asks to close the question, and the right button of the tips
        // dialog confirms it.
        chat.chatTitleBar.getRightText().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        // Confirming finishes the chat and marks the stored question closed.
        assertTrue("the chat stays open", StandIns.idleUntil(chat::isFinishing, 10000));
        assertEquals(ChatConstants.CHAT_CLOSE_PROBLEM, HealthDbHelper.getQuestionByProblem_id(problem).getState());

        HistoryActivity history = open(HistoryActivity.class, new Intent());
        // The history list's first child is itself a RecyclerView, and its single item is the
        // closed question.
        assertTrue("not listed", StandIns.idleUntil(() -> ((RecyclerView) history.HealthHistoryList.getChildAt(0)).getAdapter().getItemCount() == 1, 10000));
        history.onHistoryClick(0);
        ChatHistoryDetailsActivity details = open(ChatHistoryDetailsActivity.class, next(history, ChatHistoryDetailsActivity.class));
        // The bottom bar with the advice entry is shown only once the details have loaded.
        assertTrue("no advice offered", StandIns.idleUntil(() -> details.layoutOfChatBottom.getVisibility() == View.VISIBLE, 10000));
        details.madvices.performClick();
        HealthAdviceActivity advice = open(HealthAdviceActivity.class, next(details, HealthAdviceActivity.class));
        assertEquals("普通感冒", advice.possibleProblem.getText().toString());
        assertEquals("清淡饮食，多吃蔬菜水果，少吃辛辣油腻。", advice.foodAdvices.getText().toString());
    }

    @Test
    public void albumPhotosAreSentInTheChat() throws Exception {
        HealthChatTest.signIn("13900000027");
        BaseChatActivity chat = open(BaseChatActivity.class, new Intent());
        chat.editText.setText(HealthChatTest.QUESTION);
        chat.emotionSend.performClick();
        assertTrue("not asked", StandIns.idleUntil(() -> chat.questionDetail.getProblem_id() != 0, 10000));

        // A 4 by 4 JPEG written to the chat's cache directory is the album's only picture;
        // registering Album under the authority media routes the picker's query to it.
        File photo = new File(chat.getCacheDir(), "album.jpg");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        Album.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Album.class, "media");

        chat.findViewById(R.id.chat_function_photo).performClick();
        PickPhotoActivity pick = open(PickPhotoActivity.class, next(chat, PickPhotoActivity.class));
        assertEquals(1, pick.recyclerView.getAdapter().getItemCount());
        // The RecyclerView creates no children until measured and laid out, after which child 0 is
        // the picture.
        pick.recyclerView.measure(0, 0);
        pick.recyclerView.layout(0, 0, 400, 400);
        pick.recyclerView.getChildAt(0).performClick();
        pick.sendPhoto.performClick();
        // Sending finishes the picker at once; the upload is checked in the chat afterwards.
        assertTrue(pick.isFinishing());
        assertTrue("the photo was not sent", StandIns.idleUntil(() -> {
            for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
                ChatMessageInfo m = chat.chatAdapter.getItem(i);
                // An image row counts only when it is no longer local and has reached send state
                // 6.
                if ("image".equals(m.getSendType()) && !m.isLocal() && m.getSendState() == 6) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }
}
