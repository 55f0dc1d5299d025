package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.BaseTestUserinfo;
import com.fq.android.fangtai.ui.health.HealthChatTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Health management: recommended recipes, and the basic questionnaire that changes them. */
@RunWith(RobolectricTestRunner.class)
public class HealthManagerTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void showsRecommendedRecipesAndTheUntestedLabel() throws Exception {
        HealthChatTest.signIn("13900000021");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        assertTrue("no recipes", StandIns.idleUntil(() -> health.datas.size() > 0, 10000));
        assertEquals("清蒸鲈鱼", health.datas.get(0).getShortTitle());
        assertEquals("体质测试", health.my_textview.getText().toString());
        assertEquals(health.datas.size(), health.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void theBasicTestIsSubmittedOnlyWhenAnsweredAndThenShowsTheType() throws Exception {
        HealthChatTest.signIn("13900000022");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        health.findViewById(R.id.basic_test_layout).performClick();
        Intent open = shadowOf(health).getNextStartedActivity();
        assertEquals(BaseTestActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<BaseTestActivity> c = Robolectric.buildActivity(BaseTestActivity.class, open).setup();
        BaseTestActivity test = c.get();
        test.togglebutton11.setChecked(true);
        test.togglebutton22.setChecked(true);
        test.togglebutton33.setChecked(true);
        for (int i = 1; i <= 20; i++) {
            if (i == 20) {
                test.top_menu_btn.performClick();
                StandIns.idleUntil(() -> false, 500);
                assertTrue("sent with a question unanswered", !test.isFinishing());
            }
            ((RadioButton) BaseTestActivity.class.getDeclaredField("base_test_" + i + "_rb_" + (i % 2 == 0 ? "yes" : "no")).get(test)).setChecked(true);
        }
        test.top_menu_btn.performClick();
        assertTrue("not submitted", StandIns.idleUntil(test::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(test).getResultCode());

        shadowOf(health).receiveResult(open, Activity.RESULT_OK, shadowOf(test).getResultIntent());
        assertTrue("the tested type is not shown", StandIns.idleUntil(() -> "平和质".equals(health.my_textview.getText().toString()), 10000));
        assertEquals("已完成", health.basic_test_status.getText().toString());
    }

    @Test
    public void theDetailTestIsSubmittedWhenAllQuestionsAreAnswered() throws Exception {
        HealthChatTest.signIn("13900000023");
        HealthManagerActivity health = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        health.findViewById(R.id.detail_test_layout).performClick();
        Intent open = shadowOf(health).getNextStartedActivity();
        assertEquals(DetailTestActivity.class.getName(), open.getComponent().getClassName());

        DetailTestActivity test = Robolectric.buildActivity(DetailTestActivity.class, open).setup().get();
        String[] levels = {"none", "unusual", "sometime", "usual", "alltime"};
        for (int i = 1; i <= 62; i++) {
            ((RadioButton) DetailTestActivity.class.getDeclaredField("base_detail_" + i + "_rb_" + levels[i % 5]).get(test)).setChecked(true);
        }
        test.top_menu_btn.performClick();
        assertTrue("not submitted", StandIns.idleUntil(test::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(test).getResultCode());
        assertTrue(shadowOf(test).getResultIntent().getSerializableExtra("USER_INFO") instanceof BaseTestUserinfo);
    }
}
