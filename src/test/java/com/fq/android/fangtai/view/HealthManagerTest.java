/*
 * Drives HealthManagerActivity in Robolectric against the servers that StandIns starts. A
 * signed-in user opens the screen, and the tests wait for datas to fill and for my_textview to
 * change. Two helpers walk the basic and detailed questionnaires through their own activities.
 * Each helper clicks an entry layout, reads the recorded Intent from the shadow, builds the test
 * activity from it and answers each question through fields named after its number. It then
 * submits and returns the result with receiveResult. Text checks rely on question and on
 * RecipeBrowseTest.texts.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.BaseTestUserinfo;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.ui.health.HealthChatTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Health management: recommended recipes, and the questionnaires whose answers give the type and its recipes. */
@RunWith(RobolectricTestRunner.class)
public class HealthManagerTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once for the class, before any test signs in or opens a screen.
        StandIns.start();
    }

    @Test
    public void showsRecommendedRecipesAndTheUntestedLabel() throws Exception {
        // Each test signs in with its own number. This one expects the untested label 体质测试 in
        // my_textview.
        HealthChatTest.signIn("13900000021");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        // The recipes arrive later than setup, so the test idles until datas is not empty, waiting
        // at most 10000.
        assertTrue("no recipes", StandIns.idleUntil(() -> health.datas.size() > 0, 10000));
        assertEquals("清蒸鲈鱼", health.datas.get(0).getShortTitle());
        assertEquals("体质测试", health.my_textview.getText().toString());
        // The adapter must show exactly as many rows as datas holds.
        assertEquals(health.datas.size(), health.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void theBasicTestGivesTheTypeOfTheAnswersWithItsRecipes() throws Exception {
        HealthChatTest.signIn("13900000022");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        // An empty list answers no to all twenty questions, which gives 平和质.
        assertEquals("平和质", basicTest(health, Arrays.asList()));
        assertEquals("已完成", health.basic_test_status.getText().toString());

        // Yes to the questions of 阳虚质 (5 to 8): that type, its recipes, and the same under "more".
        assertEquals("阳虚质", basicTest(health, Arrays.asList(5, 6, 7, 8)));
        // The recommended list is replaced by the type's recipes: exactly two, in the order
        // checked next.
        assertTrue("its recipes are not shown", StandIns.idleUntil(() -> health.datas.size() == 2, 10000));
        assertEquals(Arrays.asList("烤鸡翅", "红烧排骨"), Arrays.asList(health.datas.get(0).getShortTitle(), health.datas.get(1).getShortTitle()));
        health.more_textview.performClick();
        // Robolectric only records the started Intent, and getNextStartedActivity takes it off the
        // queue.
        Intent more = shadowOf(health).getNextStartedActivity();
        assertEquals(MoreMenuListActivity.class.getName(), more.getComponent().getClassName());
        // Building from the recorded Intent hands MoreMenuListActivity the extras
        // HealthManagerActivity put in it.
        MoreMenuListActivity list = Robolectric.buildActivity(MoreMenuListActivity.class, more).setup().get();
        assertTrue("the type's recipes are not listed", StandIns.idleUntil(
                () -> RecipeBrowseTest.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("烤鸡翅", "红烧排骨")), 10000));
        // 清蒸鲈鱼 heads the untested user's recommendations, so its absence shows the list follows
        // the type.
        assertFalse(RecipeBrowseTest.texts(list.getWindow().getDecorView()).contains("清蒸鲈鱼"));
    }

    /**
     * Answers the basic test (one option of each of its three groups, yes to the questions given, no to the others,
     * each after first checking the other answer of its question), first trying to send it with the last question
     * unanswered; answers the type the screen then shows.
     */
    private static String basicTest(HealthManagerActivity health, List<Integer> yes) throws Exception {
        // The click starts nothing by itself; the helper builds BaseTestActivity from the Intent
        // it records.
        health.findViewById(R.id.basic_test_layout).performClick();
        Intent open = shadowOf(health).getNextStartedActivity();
        assertEquals(BaseTestActivity.class.getName(), open.getComponent().getClassName());
        BaseTestActivity test = Robolectric.buildActivity(BaseTestActivity.class, open).setup().get();
        assertEquals("清淡", test.togglebutton11.getText().toString());
        assertEquals("您常用的烹饪方式（可多选）", question(test.togglebutton22));
        // One option of each of the three toggle groups (11, 22, 33) is picked before the yes or
        // no questions.
        test.togglebutton11.performClick();
        test.togglebutton22.performClick();
        test.togglebutton33.performClick();
        assertEquals("5. 您手脚发凉吗？", question(test.base_test_5_rb_yes));
        for (int i = 1; i <= 20; i++) {
            // At question 20 only nineteen are answered, so sending must leave the test screen
            // open.
            if (i == 20) {
                test.top_menu_btn.performClick();
                // A condition that never holds just idles for 500, giving a send time to finish
                // the activity if it wrongly would.
                StandIns.idleUntil(() -> false, 500);
                assertTrue("sent with a question unanswered", !test.isFinishing());
            }
            // Field names come from the number and the answer. For example, question 5 with yes =
            // [5, 6, 7, 8] reads base_test_5_rb_no as other and base_test_5_rb_yes as answer. The
            // fields are read without setAccessible, so they must not be private.
            RadioButton other = (RadioButton) BaseTestActivity.class.getDeclaredField("base_test_" + i + "_rb_" + (yes.contains(i) ? "no" : "yes")).get(test);
            RadioButton answer = (RadioButton) BaseTestActivity.class.getDeclaredField("base_test_" + i + "_rb_" + (yes.contains(i) ? "yes" : "no")).get(test);
            assertEquals(yes.contains(i) ? "是" : "否", answer.getText().toString());
            assertTrue(question(answer).startsWith(i + ". "));
            // Clicking the other answer first and then the chosen one shows the pair acts as one
            // group: the second click must uncheck the first.
            other.performClick();
            answer.performClick();
            assertFalse("two answers to question " + i, other.isChecked());
        }
        // The label is read before sending, so the wait below can tell when the screen shows the
        // new type.
        String before = health.my_textview.getText().toString();
        test.top_menu_btn.performClick();
        assertTrue("not submitted", StandIns.idleUntil(test::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(test).getResultCode());
        // Robolectric passes no result back by itself, so the test's result Intent is delivered to
        // HealthManagerActivity against the Intent that opened the test.
        shadowOf(health).receiveResult(open, Activity.RESULT_OK, shadowOf(test).getResultIntent());
        // This wait's answer is not asserted. If the label never changes, the old text is returned
        // after 10000 and the caller's assertEquals decides.
        StandIns.idleUntil(() -> !LoadingDialog.isDlgShow() && !before.equals(health.my_textview.getText().toString()), 10000);
        return health.my_textview.getText().toString();
    }

    @Test
    public void theDetailTestIsSubmittedWhenAllQuestionsAreAnswered() throws Exception {
        HealthChatTest.signIn("13900000023");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        health.findViewById(R.id.detail_test_layout).performClick();
        Intent open = shadowOf(health).getNextStartedActivity();
        assertEquals(DetailTestActivity.class.getName(), open.getComponent().getClassName());

        DetailTestActivity test = Robolectric.buildActivity(DetailTestActivity.class, open).setup().get();
        // levels and words are parallel: index k gives an option's field suffix and its label.
        String[] levels = {"none", "unusual", "sometime", "usual", "alltime"};
        String[] words = {"没有", "很少", "有时", "经常", "总是"};
        for (int i = 1; i <= 62; i++) {
            // The answer is levels[i % 5] and the other is the next level. For example, question 1
            // answers unusual (很少) after sometime, and question 5 answers none (没有) after unusual.
            RadioButton other = (RadioButton) DetailTestActivity.class.getDeclaredField("base_detail_" + i + "_rb_" + levels[(i + 1) % 5]).get(test);
            RadioButton answer = (RadioButton) DetailTestActivity.class.getDeclaredField("base_detail_" + i + "_rb_" + levels[i % 5]).get(test);
            assertEquals(words[i % 5], answer.getText().toString());
            assertTrue(question(answer).startsWith(i + ". "));
            for (int k = 0; k < 5; k++) {
                // Each question's group holds its words at child 0 and its five options at
                // children 1 to 5, in the order of words.
                assertEquals(words[k], ((RadioButton) ((ViewGroup) answer.getParent()).getChildAt(k + 1)).getText().toString());
            }
            other.performClick();
            answer.performClick();
            assertFalse("two answers to question " + i, other.isChecked());
        }
        assertEquals("30. 您感到闷闷不乐、情绪低沉吗？", question(test.base_detail_30_rb_none));
        test.top_menu_btn.performClick();
        assertTrue("not submitted", StandIns.idleUntil(test::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(test).getResultCode());
        // The result carries the answers as a BaseTestUserinfo under USER_INFO.
        assertTrue(shadowOf(test).getResultIntent().getSerializableExtra("USER_INFO") instanceof BaseTestUserinfo);
    }

    @Test
    public void theDetailTestGivesEachTypeWithItsRecipes() throws Exception {
        HealthChatTest.signIn("13900000249");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        // 总是 to the phlegm-damp questions (37 to 44), then to those of 气郁质 (30 to 36).
        assertEquals("痰湿型", detailTest(health, 37, 44));
        assertTrue("its recipes are not shown", StandIns.idleUntil(() -> health.datas.size() == 2, 10000));
        assertEquals(Arrays.asList("冬瓜薏米汤", "山药扁豆粥"), Arrays.asList(health.datas.get(0).getShortTitle(), health.datas.get(1).getShortTitle()));
        // A second run on the same screen replaces both the type and its recipes, now a single
        // one.
        assertEquals("气郁质", detailTest(health, 30, 36));
        assertTrue("its recipes are not shown", StandIns.idleUntil(() -> health.datas.size() == 1, 10000));
        assertEquals("陈皮萝卜丝", health.datas.get(0).getShortTitle());
    }

    /**
     * Answers the detailed test, 总是 to the questions from first to last and 没有 to the others, first trying to send
     * it with the last question unanswered; answers the type the screen then shows.
     */
    private static String detailTest(HealthManagerActivity health, int first, int last) throws Exception {
        health.findViewById(R.id.detail_test_layout).performClick();
        Intent open = shadowOf(health).getNextStartedActivity();
        DetailTestActivity test = Robolectric.buildActivity(DetailTestActivity.class, open).setup().get();
        // Each question gets one click. With first 37 and last 44, question 40 gets
        // base_detail_40_rb_alltime and question 12 gets base_detail_12_rb_none.
        for (int i = 1; i <= 62; i++) {
            if (i == 62) {
                test.top_menu_btn.performClick();
                // Sending with question 62 unanswered shows this toast and keeps the screen open.
                assertEquals("您还有未答完的题目", ShadowToast.getTextOfLatestToast());
                assertFalse("sent with a question unanswered", test.isFinishing());
            }
            ((RadioButton) DetailTestActivity.class.getDeclaredField("base_detail_" + i + "_rb_" + (i >= first && i <= last ? "alltime" : "none")).get(test)).performClick();
        }
        String before = health.my_textview.getText().toString();
        test.top_menu_btn.performClick();
        assertTrue("not submitted", StandIns.idleUntil(test::isFinishing, 10000));
        // The result goes back against the Intent that opened the test, as in basicTest.
        shadowOf(health).receiveResult(open, Activity.RESULT_OK, shadowOf(test).getResultIntent());
        StandIns.idleUntil(() -> !LoadingDialog.isDlgShow() && !before.equals(health.my_textview.getText().toString()), 10000);
        return health.my_textview.getText().toString();
    }

    /** The words of the question that an answer belongs to: the first view of its group. */
    private static String question(View answer) {
        View words = ((ViewGroup) answer.getParent()).getChildAt(0);
        // Buttons are TextViews too, so they are excluded. A group whose first child is a button
        // or not text gives an empty string, which fails the startsWith checks.
        return words instanceof TextView && !(words instanceof Button) ? ((TextView) words).getText().toString() : "";
    }
}
