package com.fq.android.fangtai.view.recipe.normal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9 of the recipes part: a recipe begun in the upload editor and left unfinished is kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class RecipeUploadTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /** The row at that position, scrolled to and laid out (each row of these lists fills the list's height). */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void leavingTheEditorKeepsTheRecipeAsADraft() throws Exception {
        SignedIn.login();
        Application app = RuntimeEnvironment.getApplication();
        ChooseRecipeActivity choose = Robolectric.buildActivity(ChooseRecipeActivity.class).setup().get();
        choose.findViewById(R.id.ll_normal_recipe).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the choice opened nothing", next);
        assertEquals(RecipeUpLoadActivity.class.getName(), next.getComponent().getClassName());

        RecipeUpLoadActivity editor = Robolectric.buildActivity(RecipeUpLoadActivity.class, next).setup().get();
        RecyclerView rows = (RecyclerView) editor.findViewById(R.id.rcy_recipe);
        ((EditText) row(rows, 0).findViewById(R.id.et_repice_title)).setText("葱油拌面");
        row(rows, 3).findViewById(R.id.ll_add_material).performClick();
        editor.onBackPressed();
        assertTrue("the draft was not kept", StandIns.idleUntil(editor::isFinishing, 10000));

        RecipeDraftActivity drafts = Robolectric.buildActivity(RecipeDraftActivity.class).setup().get();
        RecyclerView list = (RecyclerView) drafts.findViewById(R.id.rcy_content);
        assertTrue("no draft listed", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertEquals("葱油拌面", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
