/*
 * Exercises TestDBActivity's buttons against HealthDbHelper's problem table. Update stores the id,
 * question and state typed in the three fields, find reports what it finds, and clear deletes by
 * id. Each step reads resultTxt, which shows true on success and null when nothing is found.
 */
package com.fq.android.fangtai.ui.health.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fq.android.fangtai.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The problem table's test screen: stores, finds and deletes a problem by its id. */
@RunWith(RobolectricTestRunner.class)
public class TestDBActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /** A tap; ButterKnife's listener takes the next one only after the main looper has run. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesFindsAndDeletesAProblem() {
        TestDBActivity db = Robolectric.buildActivity(TestDBActivity.class).setup().get();
        db.editText.setText("4242");
        db.editText2.setText("胃口不好怎么办");
        // The third field holds the state value stored with the problem.
        db.editText3.setText("chat_on_chatting");
        click(db.dbUpdate);
        assertEquals("true", db.resultTxt.getText().toString());
        assertEquals("胃口不好怎么办", HealthDbHelper.getQuestionByProblem_id(4242).getAsk_content());

        // With the id field empty, find shows a space-separated listing in which 4242 must appear
        // as a whole word, so 14242 alone would not match.
        db.editText.setText("");
        click(db.dbFind);
        assertTrue(db.resultTxt.getText().toString(), db.resultTxt.getText().toString().matches("(.* )?4242( .*)?"));

        db.editText.setText("4242");
        // Clear deletes by the id typed, after which find for 4242 shows null.
        click(db.dbClear);
        assertEquals("true", db.resultTxt.getText().toString());
        click(db.dbFind);
        assertEquals("null", db.resultTxt.getText().toString());
    }
}
