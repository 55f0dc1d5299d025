/*
 * Walks the account pages reached from the personal centre as a user would: each test builds
 * PersonalActivity2 or a page it opens, moves on by building the activity from the intent
 * Robolectric recorded, and polls with StandIns.idleUntil until the StandInServer's answer shows.
 * Some tests first seed the server by posting JSON straight to it with the signed-in access token,
 * or through CoreHttpApi. The helpers shows, tap, inRow and wheels walk the view tree depth first,
 * and shows also lays out any RecyclerView it meets so its rows exist to be searched. signIn runs
 * before every test, so each starts from a new login with an empty queue of started activities.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.personal.homepage.activity.HomePageActivity;
import com.fq.android.fangtai.view.personal.message.activity.MessageActivity;
import com.fq.android.fangtai.view.personal.task.TaskActivity;
import com.fq.android.fangtai.view.personal.works.activity.MyWorksActivity;
import com.fq.standin.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The account part's pages reached from the personal centre, signed in on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once for the class; every login and request below goes to these servers.
        StandIns.start();
    }

    @Before
    public void signIn() throws Exception {
        // AccountTest.relisten runs before each login, ahead of any screen the test builds.
        AccountTest.relisten();
        SignedIn.login();
        // Drops the activities the login started, so getNextStartedActivity afterwards returns
        // what the test's own clicks started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** True when a TextView under the view shows text containing the words. */
    static boolean shows(View view, String words) {
        // The match is by contains, so "系统消息" also matches "系统消息(1)"; a match counts only when the
        // view's own visibility is VISIBLE, and a hidden parent is not checked, unlike isShown.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof RecyclerView) {
            // A RecyclerView binds rows only after layout, so it is measured and laid out at 1080
            // by 20000 pixels, tall enough for many rows, before its children are searched; this
            // sets the real layout of the list under test.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 20000);
        }
        // Depth first in child order, stopping at the first visible match; false when the tree has
        // none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity screen, String words) {
        // Searches the whole window from its decor view, so dialogs with their own windows are not
        // covered.
        return shows(screen.getWindow().getDecorView(), words);
    }

    /** Taps the TextView under the view that shows just the words; false when there is none. */
    private static boolean tap(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(words)) {
            // Needs an exact text match, unlike shows; "|| true" answers true even when no
            // listener took the click, so the result means a view was found, not that something
            // handled it.
            return view.performClick() || true;
        }
        // The ViewGroup test in the loop condition makes a leaf end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), words)) {
                return true;
            }
        }
        return false;
    }

    /** The screen the click on the view of that id started. */
    private static Intent clickOpens(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Pops the oldest recorded start; with the queue cleared in signIn it is the one this
        // click made, or null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void feedbackFromTheSettingsIsSentAndTheScreenCloses() throws Exception {
        SettinglActivity settings = Robolectric.buildActivity(SettinglActivity.class).setup().get();
        Intent open = clickOpens(settings, R.id.feedback_layout);
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        TextView submit = ((TitleBar) feedback.findViewById(R.id.title_bar_feedback)).getRightText();
        // An empty submit must be refused with a toast before anything is sent.
        submit.performClick();
        assertEquals("请输入意见或者建议", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.desc_edittext)).setText("蒸箱的预约时间能再长一些吗");
        ((EditText) feedback.findViewById(R.id.phone_edt)).setText("13900001111");
        submit.performClick();
        // Waits for the latest dialog to show the feedback_success words anywhere in its window.
        assertTrue("no answer to the feedback", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), feedback.getString(R.string.feedback_success)), 10000));
        // 1.1 s of main looper time lets the delayed close after the success dialog run; the
        // screen is then expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theMessageCentresShowTheSystemMessagesAndTheUnreadCount() throws Exception {
        MyMSGListActivity list = Robolectric.buildActivity(MyMSGListActivity.class).setup().get();
        // Both system messages must be listed by MyMSGListActivity.
        assertTrue("no system messages", StandIns.idleUntil(() -> shows(list, "新功能上线") && shows(list, "欢迎加入"), 10000));

        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        Intent open = clickOpens(personal, R.id.personal_message);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tab_layout);
        // The first tab's title carries the unread count in brackets; exactly one unread system
        // message is expected.
        assertTrue("no unread count", StandIns.idleUntil(() -> "系统消息(1)".equals(String.valueOf(tabs.getTabAt(0).getText())), 10000));
        assertTrue("no system messages", StandIns.idleUntil(() -> shows(messages, "新功能上线"), 10000));
    }

    /** The view of that id in the list row that shows the words. */
    private static View inRow(View view, String words, int id) {
        // A row is taken to be a direct child of a RecyclerView; only a row that shows the words
        // is searched for the id.
        if (view.getParent() instanceof RecyclerView && shows(view, words)) {
            return view.findViewById(id);
        }
        // Descends only into groups that show the words, so other branches are skipped; because
        // shows lays out any RecyclerView on the way, rows exist when they are reached. Answers
        // the first view found, or null.
        for (int i = 0; view instanceof ViewGroup && shows(view, words) && i < ((ViewGroup) view).getChildCount(); i++) { // lays the lists out
            View found = inRow(((ViewGroup) view).getChildAt(i), words, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the tap on the view started, as its intent's text ("" if none). */
    private static String opens(View view) {
        view.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answers the started intent as a URI string so a test can check the page id it carries
        // with contains; "" when nothing started.
        return started == null ? "" : started.toUri(0);
    }

    @Test
    public void deletedAndReadMessagesStaySoAndTheCountsFollow() throws Exception {
        Intent open = clickOpens(Robolectric.buildActivity(PersonalActivity2.class).setup().get(), R.id.personal_message);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertTrue("no system messages", StandIns.idleUntil(() -> shows(messages, "欢迎加入"), 10000));
        // Turns on manage mode, which gives each row its check box.
        messages.findViewById(R.id.tv_manage).performClick();
        inRow(messages.getWindow().getDecorView(), "欢迎加入", R.id.cb_item).performClick();
        // In the first pass cancel is tapped, so after 1 s the message must still show and the
        // wait answers false; in the second, confirm must remove it within 10 s and the wait
        // answers true, matching words.equals("确定") each time.
        for (String words : new String[] {"取消", "确定"}) { // cancelling first keeps it
            messages.findViewById(R.id.tv_delete).performClick();
            View button = ShadowDialog.getLatestDialog().findViewById(words.equals("确定") ? R.id.tv_ok : R.id.tv_cancel);
            assertTrue("no words on the dialog", shows(button, words));
            button.performClick();
            assertEquals("deleted or kept wrongly", words.equals("确定"), StandIns.idleUntil(() -> !shows(messages, "欢迎加入"), words.equals("确定") ? 10000 : 1000));
        }

        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tab_layout);
        // Tapping the system row's content must start a page whose intent contains "101.html".
        assertTrue("a tapped system message opens nothing", opens(inRow(messages.getWindow().getDecorView(), "新功能上线", R.id.rl_content)).contains("101.html"));
        tabs.getTabAt(1).select(); // the comments shown are read
        assertTrue("no comments", StandIns.idleUntil(() -> shows(messages, "鲜嫩"), 10000));
        // Tapping the comment's content must start a page whose intent contains "r1".
        assertTrue("a tapped comment opens nothing", opens(inRow(messages.getWindow().getDecorView(), "鲜嫩", R.id.ll_content)).contains("r1"));
        // The condition is never true, so this runs a full second for the read marks to reach the
        // server before a new screen loads.
        StandIns.idleUntil(() -> false, 1000);
        // A second screen from the same intent reloads from the server, so its tabs show what the
        // server kept: no deleted message, no count on the comments that were read, one unread
        // like, and no count on system messages.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        TabLayout counts = (TabLayout) again.findViewById(R.id.tab_layout);
        assertTrue("the deleted message is listed or the read ones counted", StandIns.idleUntil(() -> shows(again, "新功能上线") && !shows(again, "欢迎加入")
                && "点赞(1)".equals(String.valueOf(counts.getTabAt(2).getText())) && "评论".equals(String.valueOf(counts.getTabAt(1).getText()))
                && "系统消息".equals(String.valueOf(counts.getTabAt(0).getText())), 10000));
    }

    @Test
    public void manageShowsTheBarWhoseSelectAllAndDeleteEmptyTheTab() throws Exception {
        Intent open = clickOpens(Robolectric.buildActivity(PersonalActivity2.class).setup().get(), R.id.personal_message);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        View screen = messages.getWindow().getDecorView();
        // Taken once; the same bar view is checked before and after manage mode.
        View bar = messages.findViewById(R.id.ll_manage_bottom);
        assertTrue("no system messages", StandIns.idleUntil(() -> shows(messages, "欢迎加入") && shows(messages, "新功能上线"), 10000));
        // Before 管理 is tapped the manage bar must not be shown.
        assertFalse("the manage bar shows before managing", bar.isShown());
        assertTrue("no 管理 to tap", tap(screen, "管理"));
        assertTrue("the manage bar lacks its words", bar.isShown() && shows(bar, "全选") && shows(bar, "删除"));
        tap(bar, "全选");
        // One tap on 全选 must tick the boxes of both system rows.
        assertTrue("not all ticked", ((CheckBox) inRow(screen, "欢迎加入", R.id.cb_item)).isChecked() && ((CheckBox) inRow(screen, "新功能上线", R.id.cb_item)).isChecked());
        tap(bar, "删除");
        // tv_ok on the confirm dialog deletes every ticked message.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue("the tab is not emptied", StandIns.idleUntil(() -> shows(messages, "暂无系统消息") && !shows(messages, "欢迎加入") && !shows(messages, "新功能上线"), 10000));
        // With the tab emptied, the select-all box must no longer be ticked.
        assertFalse("全选 stays ticked after the delete", ((CheckBox) bar.findViewById(R.id.cb_all_select)).isChecked());
        tap(bar, "全选"); // then on the next tab one tap selects all
        ((TabLayout) messages.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue("no comments", StandIns.idleUntil(() -> shows(messages, "鲜嫩"), 10000));
        // On the comments tab a tap on 全选 must tick its row.
        tap(bar, "全选");
        assertTrue("the comments are not ticked", ((CheckBox) inRow(screen, "鲜嫩", R.id.cb_item)).isChecked());
    }

    @Test
    public void aMessageTickedThenUntickedBySelectAllIsNotDeleted() throws Exception {
        Intent open = clickOpens(Robolectric.buildActivity(PersonalActivity2.class).setup().get(), R.id.personal_message);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        View screen = messages.getWindow().getDecorView();
        View bar = messages.findViewById(R.id.ll_manage_bottom);
        assertTrue("no system messages", StandIns.idleUntil(() -> shows(messages, "欢迎加入") && shows(messages, "新功能上线"), 10000));
        tap(screen, "管理");
        // One row is ticked by hand, then 全选 twice ticks all and unticks all, so no row, the
        // hand-ticked one included, stays ticked.
        inRow(screen, "欢迎加入", R.id.cb_item).performClick();
        tap(bar, "全选");
        tap(bar, "全选"); // and none again
        // Only this row is ticked now, so only it may be deleted.
        inRow(screen, "新功能上线", R.id.cb_item).performClick();
        tap(bar, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue("the ticked message is not deleted", StandIns.idleUntil(() -> !shows(messages, "新功能上线"), 10000));
        assertTrue("the unticked message is deleted", shows(messages, "欢迎加入"));
    }

    @Test
    public void myCommentsListTheCommentsIWrote() throws Exception {
        // Comments are written on the content's H5 pages; the test writes one as such a page does.
        HttpURLConnection post = (HttpURLConnection) new URL(StandInServer.url() + "/comment/create").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        try (OutputStream out = post.getOutputStream()) {
            // The body names the content id, title and text that the comments list must show;
            // createat is sent as a string of milliseconds.
            out.write("{\"id\":\"77\",\"title\":\"清蒸鲈鱼\",\"content\":\"鱼很嫩，十分钟正好\",\"createat\":\"1700000000000\"}".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and confirms the server stored the comment
        // before the screens open.
        assertEquals(200, post.getResponseCode());

        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        // The comments page is built from the intent the personal centre's comment row started.
        CommentManageActivity comments = Robolectric.buildActivity(CommentManageActivity.class, clickOpens(personal, R.id.personal_comment)).setup().get();
        assertTrue("my comment is not listed", StandIns.idleUntil(() -> shows(comments, "清蒸鲈鱼") && shows(comments, "鱼很嫩，十分钟正好"), 10000));
    }

    @Test
    public void mySavedItemsShowTheFoldersIMade() throws Exception {
        // Creates the folder through CoreHttpApi for the signed-in account's id before the saved
        // page loads.
        CoreHttpApi.requestInsertUserFavoriteList(AccountManager.getInstance().getAccountsTable().getId(), 1, "周末早餐", "");
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        MySaveActivity saved = Robolectric.buildActivity(MySaveActivity.class, clickOpens(personal, R.id.personal_save)).setup().get();
        assertTrue("the folder is not listed", StandIns.idleUntil(() -> shows(saved, "周末早餐"), 10000));
    }

    @Test
    public void mySavedStoriesLoadTheirNextPageAfterTheScreenStoppedWhileLoadingIt() throws Exception {
        // Eleven saved stories, one more than the first page of ten the list is expected to show,
        // so the next page holds exactly one.
        for (int i = 1; i <= 11; i++) {
            HttpURLConnection post = (HttpURLConnection) new URL(StandInServer.url() + "/favorite/create").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.setRequestProperty("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            try (OutputStream out = post.getOutputStream()) {
                out.write(("{\"refId\":\"w" + i + "\",\"favoriteType\":\"wantFeel\",\"title\":\"收藏故事" + i
                        + "\",\"picture\":{\"path\":\"\"}}").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, post.getResponseCode());
        }
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        ActivityController<MySaveActivity> host = Robolectric.buildActivity(MySaveActivity.class, clickOpens(personal, R.id.personal_save)).setup();
        ((TabLayout) host.get().findViewById(R.id.act_tablayout_tab)).getTabAt(1).select();
        View stories = host.get().getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rows = (RecyclerView) stories.findViewById(R.id.current_college_site_activities_list);
        assertTrue("the first page is not listed", StandIns.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10, 10000));
        // Pulled up for the next page, and left (another screen opens) before it arrives.
        Field pull = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        pull.setAccessible(true);
        SmartRefreshLayout list = (SmartRefreshLayout) stories.findViewById(R.id.current_college_site_activities_scrl);
        ((OnLoadMoreListener) pull.get(list)).onLoadMore(list);
        // The screen is paused and stopped while the first request is in flight, then 1.5 s runs
        // before it is started and resumed again.
        host.pause().stop();
        StandIns.idleUntil(() -> false, 1500);
        host.start().resume();
        ((OnLoadMoreListener) pull.get(list)).onLoadMore(list);
        // After a second pull the list must reach 11 rows, so the stop must not leave the page
        // loading stuck.
        assertTrue("the next page is not loaded", StandIns.idleUntil(() -> rows.getAdapter().getItemCount() == 11, 10000));
    }

    @Test
    public void mySavedStoriesShowTheEmptyViewWhenARefreshFindsTheLastOneRemoved() throws Exception {
        // The account saves one story, so the list starts with a single row.
        assertEquals(200, saveStory("/favorite/create"));
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        MySaveActivity saved = Robolectric.buildActivity(MySaveActivity.class, clickOpens(personal, R.id.personal_save)).setup().get();
        ((TabLayout) saved.findViewById(R.id.act_tablayout_tab)).getTabAt(1).select();
        View stories = saved.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rows = (RecyclerView) stories.findViewById(R.id.current_college_site_activities_list);
        assertTrue("the saved story is not listed", StandIns.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 10000));
        // The story is removed from the saves elsewhere, and the list is pulled down.
        assertEquals(200, saveStory("/favorite/cancel"));
        // The refresh listener is likewise a private field, fetched by reflection to pull the list
        // down without a gesture.
        Field pull = SmartRefreshLayout.class.getDeclaredField("refreshListener");
        pull.setAccessible(true);
        SmartRefreshLayout list = (SmartRefreshLayout) stories.findViewById(R.id.current_college_site_activities_scrl);
        ((OnRefreshListener) pull.get(list)).onRefresh(list);
        // An empty list must hide the refresh layout (GONE) and show msg_textview instead.
        assertTrue("the empty view is not shown", StandIns.idleUntil(() -> list.getVisibility() == View.GONE
                && stories.findViewById(R.id.msg_textview).getVisibility() == View.VISIBLE, 10000));
    }

    /** Saves the signed-in account's story w1, or with /favorite/cancel removes it; the HTTP status. */
    private static int saveStory(String call) throws Exception {
        // The path picks the call, create or cancel, while the body always names story w1 for the
        // signed-in account.
        HttpURLConnection post = (HttpURLConnection) new URL(StandInServer.url() + call).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"refId\":\"w1\",\"favoriteType\":\"wantFeel\",\"title\":\"收藏故事\",\"picture\":{\"path\":\"\"}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; callers expect 200.
        return post.getResponseCode();
    }

    @Test
    public void theAccountRowsShowTheirWordsAndOpenTheirPagesFromATouch() throws Exception {
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        Activity account = Robolectric.buildActivity(com.fq.android.fangtai.view.personal.setting.AccountActivity.class,
                clickOpens(personal, R.id.personal_account)).setup().get();
        // The about and password rows must show their labels before either is touched.
        assertTrue(shows(account.findViewById(R.id.about_layout), "关于我们") && shows(account.findViewById(R.id.pwd_alter_layout), "修改密码"));
        StandIns.touch(account.findViewById(R.id.about_layout));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A touch that started nothing compares null with the class name, so the failure is an
        // assertion, not a NullPointerException.
        assertEquals(AboutlActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
        StandIns.touch(account.findViewById(R.id.pwd_alter_layout));
        open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PassWordAlterActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
        assertTrue(shows(account.findViewById(R.id.out_login_layout), "退出账号") && shows(account.findViewById(R.id.feedback_layout), "意见反馈"));
        // Parallel arrays: rows[i] must show labels[i], so the two must keep the same order and
        // length.
        int[] rows = {R.id.head_layout, R.id.nickname_layout, R.id.sex_layout, R.id.birthday_layout, R.id.tel_phone_layout, R.id.email_layout, R.id.address_layout, R.id.clear_layout};
        String[] labels = {"头像", "昵称", "性别", "生日", "手机号", "邮箱", "收货地址", "清除缓存"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue("no label " + labels[i], shows(account.findViewById(rows[i]), labels[i]));
        }
        View head = account.findViewById(R.id.imageview);
        // A height above zero shows the avatar was laid out with a size, not only attached.
        assertTrue("no avatar", head.isShown() && head.getHeight() > 0);
    }

    @Test
    public void theAvatarRowOffersCameraAndAlbumAndShowsThePickedPictureUploaded() throws Exception {
        Activity account = Robolectric.buildActivity(com.fq.android.fangtai.view.personal.setting.AccountActivity.class,
                clickOpens(Robolectric.buildActivity(PersonalActivity2.class).setup().get(), R.id.personal_account)).setup().get();
        File picture = File.createTempFile("head", ".png");
        // A 40 by 30 PNG written to a temp file is the picture the album returns; its size is what
        // the last check matches.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        StandIns.touch(account.findViewById(R.id.head_layout));
        // The head row's touch opens a popup offering camera and album.
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no camera or album offered", choices != null && choices.isShowing() && shows(choices.getContentView(), "拍照") && shows(choices.getContentView(), "从相册选择"));
        choices.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        // The album item starts an activity for a result; the result sent back carries the file's
        // URI as data.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView head = (ImageView) account.findViewById(R.id.imageview);
        // Waits until the avatar holds a bitmap of exactly 40 by 30, which shows the picked file
        // itself was decoded and set.
        assertTrue("the picture is not shown", StandIns.idleUntil(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 40 && ((BitmapDrawable) head.getDrawable()).getBitmap().getHeight() == 30, 10000));
    }

    @Test
    public void aChosenSexAndBirthdayAreShownAndSavedAndCompleteTheProfileTask() throws Exception {
        String me = AccountManager.getInstance().getAccountsTable().getId();
        CoreHttpApi.Update_User_NickName(me, "小方");
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        Activity account = Robolectric.buildActivity(com.fq.android.fangtai.view.personal.setting.AccountActivity.class,
                clickOpens(personal, R.id.personal_account)).setup().get();
        // A new account's sex is unset until chosen on the sex page.
        TextView sex = (TextView) account.findViewById(R.id.sex_textview);
        String tel = AccountManager.getInstance().getAccountsTable().getTel();
        // The phone number showing marks the profile as loaded, so the empty sex is read only
        // after the server's data arrived.
        assertTrue("no profile", StandIns.idleUntil(() -> shows(account.findViewById(R.id.tel_phone_layout), tel), 10000));
        assertEquals("", sex.getText().toString());
        Activity choose = Robolectric.buildActivity(SexAlterActivity.class, clickOpens(account, R.id.sex_layout)).setup().get();
        // togglebutton2 picks a sex and alter_textview saves it; the account page must then show
        // 女.
        choose.findViewById(R.id.togglebutton2).performClick();
        choose.findViewById(R.id.alter_textview).performClick();
        assertTrue("the sex is not shown", StandIns.idleUntil(() -> "女".equals(sex.getText().toString()), 10000));
        StandIns.touch(account.findViewById(R.id.birthday_layout));
        List<WheelView> wheels = new ArrayList<>();
        // Collects the WheelViews in tree order; the first three are set to year, month and day.
        wheels(account.getWindow().getDecorView(), wheels);
        int[] date = {1990, 5, 20};
        for (int i = 0; i < date.length; i++) {
            // 1990, 5 and 20 are expected to show as 1990-05-20, month and day zero-padded.
            wheels.get(i).setItemByDate(date[i]);
        }
        // Taps the exact "确定" anywhere in the window to confirm the picked date.
        assertTrue(tap(account.getWindow().getDecorView(), "确定"));
        assertTrue("the birthday is not shown", StandIns.idleUntil(() -> shows(account.findViewById(R.id.birthday_layout), "1990-05-20"), 10000));
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, clickOpens(personal, R.id.personal_task)).setup().get();
        // The profile task then counts as one done of three and offers 领取.
        assertTrue("the profile task is not done", StandIns.idleUntil(() -> shows(tasks, "已完成 1/3") && shows(tasks, "领取"), 10000));
    }

    /** Adds the wheels under the view to the list, in their order. */
    private static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void thePersonalCentreOpensMyHomepageTasksAndWorks() throws Exception {
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        // The default nickname expected is "用户" plus the phone from its eighth character:
        // 13700000042 gives 用户0042.
        String nickName = "用户" + AccountManager.getInstance().getAccountsTable().getTel().substring(7);
        assertTrue("no nickname", StandIns.idleUntil(() -> shows(personal, nickName), 10000));

        Intent open = clickOpens(personal, R.id.personal_homepage);
        // The homepage row passes the signed-in account's own id.
        assertEquals(AccountManager.getInstance().getAccountsTable().getId(), open.getStringExtra("homepage_user_id_key"));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
        // A new account's homepage header is expected to count no recipes and no works.
        assertTrue("no homepage header", StandIns.idleUntil(() -> shows(home, nickName) && shows(home, "菜谱 0  作品 0"), 10000));

        assertEquals(TaskActivity.class.getName(), clickOpens(personal, R.id.personal_task).getComponent().getClassName());
        assertEquals(MyWorksActivity.class.getName(), clickOpens(personal, R.id.personal_works).getComponent().getClassName());
    }

    @Test
    public void myTasksFollowTheDaysSignInAndTheirPointsAreTakenOnce() throws Exception {
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        Intent open = clickOpens(personal, R.id.personal_task);
        TaskActivity before = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        // Before the sign-in no task is done, so no 领取 button is offered.
        assertTrue("no tasks", StandIns.idleUntil(() -> shows(before, "每日签到") && shows(before, "已完成 0/3"), 10000));
        assertFalse(shows(before, "领取"));
        personal.findViewById(R.id.personal_sign).performClick();
        // A dialog appearing marks the sign-in as accepted by the server.
        assertTrue("not signed in", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        // A new task page from the same intent reloads the tasks after the sign-in.
        TaskActivity signed = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        assertTrue("the sign-in task is not done", StandIns.idleUntil(() -> shows(signed, "已完成 1/3") && shows(signed, "领取"), 10000));
        // Tapping 领取 takes the points; the button must then go while the count stays at 1/3.
        assertTrue(tap(signed.getWindow().getDecorView(), "领取"));
        assertTrue("the points are not taken", StandIns.idleUntil(() -> !shows(signed, "领取") && shows(signed, "已完成 1/3"), 10000));
        // A second sign-in the same day is refused; the tasks stay as they were.
        personal.findViewById(R.id.personal_sign).performClick();
        // The refusal toast shows the server answered the second sign-in.
        assertTrue(StandIns.idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()), 10000));
        TaskActivity again = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        assertTrue(StandIns.idleUntil(() -> shows(again, "已完成 1/3") && !shows(again, "领取"), 10000));
    }

    @Test
    public void signingInForPointsShowsTheSignDialogOnceADayAndMoreAppsPassOnThePoints() throws Exception {
        PersonalActivity2 personal = Robolectric.buildActivity(PersonalActivity2.class).setup().get();
        personal.findViewById(R.id.personal_sign).performClick();
        // The first sign-in of the day must show the sign dialog.
        assertTrue("no sign dialog", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("完成", ((TextView) sign.findViewById(R.id.finish_textview)).getText().toString());
        sign.findViewById(R.id.finish_textview).performClick();
        assertFalse(sign.isShowing());
        // A second sign-in the same day: the server's refusal shows, and no dialog.
        personal.findViewById(R.id.personal_sign).performClick();
        assertTrue("no refusal shown", StandIns.idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The latest dialog is still the first sign dialog, so the refused sign-in showed none.
        assertEquals(sign, ShadowDialog.getLatestDialog());

        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class, clickOpens(personal, R.id.personal_more_app)).setup().get();
        RecyclerView apps = (RecyclerView) more.findViewById(R.id.home_page_apps_grid);
        assertTrue(StandIns.idleUntil(() -> shows(apps, "积分换购"), 10000));
        // The points arrive after the grid: a tap before them passes none.
        Intent[] points = new Intent[1];
        // Each poll taps the second grid item again and takes the started intent, answering true
        // once it carries a POINT extra; a tap made before the points arrived starts a page
        // without it.
        assertTrue(StandIns.idleUntil(() -> {
            apps.getChildAt(1).performClick();
            points[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return points[0].getStringExtra("POINT") != null;
        }, 10000));
        assertEquals(PointsChangeActivity.class.getName(), points[0].getComponent().getClassName());
        // The signed-in account's points, passed on as the string "5".
        assertEquals("5", points[0].getStringExtra("POINT"));
    }
}
