/*
 * Drives the recipe upload flow: the choice screen opens the editor, and the editor's rows are
 * reached by scrolling the RecyclerView and laying it out. Results are read back from the drafts
 * list and from the account's recipe list. editor() starts the editor through MIntentUtil with a
 * named recipe that already has a cover url, the way a draft is reopened; publish() taps the
 * manage button, waits for UpLoadSuccessDialog, confirms it and reads every title from
 * MyRecipeActivity. The cover test steps the main looper one task at a time so that a step is
 * added while the cover upload is still pending.
 */
package com.fq.android.fangtai.view.recipe.normal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.UpLoadSuccessDialog;
import com.fq.standin.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A recipe begun in the upload editor and left unfinished is kept as a draft; a
 * finished one is uploaded and listed among the account's own recipes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeUploadTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /** The row at that position, scrolled to and laid out (each row of these lists fills the list's height). */
    private static android.view.View row(RecyclerView list, int position) {
        // scrollToPosition only records the target; the measure and layout that follow bind that
        // row, so findViewHolderForAdapterPosition returns its holder, and since each row fills
        // the height only the target row is sure to have one.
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
        // The normal-recipe choice must start RecipeUpLoadActivity, whose intent then builds the
        // editor.
        choose.findViewById(R.id.ll_normal_recipe).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the choice opened nothing", next);
        assertEquals(RecipeUpLoadActivity.class.getName(), next.getComponent().getClassName());

        RecipeUpLoadActivity editor = Robolectric.buildActivity(RecipeUpLoadActivity.class, next).setup().get();
        RecyclerView rows = (RecyclerView) editor.findViewById(R.id.rcy_recipe);
        ((EditText) row(rows, 0).findViewById(R.id.et_repice_title)).setText("葱油拌面");
        // Row 0 holds the title field and row 3 the add-material button, each reached by scrolling
        // to it first.
        row(rows, 3).findViewById(R.id.ll_add_material).performClick();
        editor.onBackPressed();
        // Waiting on isFinishing lets the work queued by the back press run before the drafts
        // screen is built.
        assertTrue("the draft was not kept", StandIns.idleUntil(editor::isFinishing, 10000));

        RecipeDraftActivity drafts = Robolectric.buildActivity(RecipeDraftActivity.class).setup().get();
        RecyclerView list = (RecyclerView) drafts.findViewById(R.id.rcy_content);
        // Exactly one draft is expected, so this test relies on starting with no drafts for the
        // signed-in account.
        assertTrue("no draft listed", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertEquals("葱油拌面", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void publishedRecipesAreListedAsTheAccountsOwn() throws Exception {
        SignedIn.login();
        assertEquals(Arrays.asList("葱油拌面"), publish("葱油拌面"));
        // The second publish lists the newer recipe first and keeps the first, so "my recipes"
        // shows newest first.
        assertEquals(Arrays.asList("酸辣土豆丝", "葱油拌面"), publish("酸辣土豆丝"));

        RecipeUpLoadActivity nameless = editor("");
        nameless.findViewById(R.id.tv_manage).performClick();
        // An empty name is refused with the empty-name toast, and the manage button stays enabled
        // so the user can try again.
        assertEquals(nameless.getString(R.string.recipes_name_empty_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(nameless.findViewById(R.id.tv_manage).isEnabled());
    }

    @Test
    public void aStepAddedWhileTheCoverUploadsLeavesTheCoverItsUpload() throws Exception {
        SignedIn.login();
        RecipeUpLoadActivity editor = editor("葱油拌面");
        RecyclerView rows = (RecyclerView) editor.findViewById(R.id.rcy_recipe);
        // rl_top in row 0 starts the cover picker for a result, which is answered below with a
        // file uri.
        row(rows, 0).findViewById(R.id.rl_top).performClick();
        File picture = new File(editor.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x6 JPEG written to the cache dir is the picked picture.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker intent is taken from the started-for-result queue and answered with RESULT_OK
        // and the file's uri.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // A task at a time, so the step's picture is asked for while the cover's upload is under way.
        long end = System.currentTimeMillis() + 10000;
        // runOneTask runs a single queued main-looper task and the 5 ms sleep gives background
        // work time between tasks; the loop ends when imageType becomes 1, the
        // placed-but-not-uploaded state, or after 10 seconds.
        while (editor.recipesBean.getImageType() != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("the cover was not placed", 1, editor.recipesBean.getImageType());
        // The add-step button in row 4 is tapped while imageType is still 1.
        row(rows, 4).findViewById(R.id.ll_add_repice_step).performClick();
        assertTrue("the cover was not uploaded", StandIns.idleUntil(() -> editor.recipesBean.getImageType() == 0, 10000));
        // imageType back at 0 with an uploaded url in images[0] shows the cover's upload finished
        // and kept its result.
        assertTrue(editor.recipesBean.getImages().get(0).startsWith(StandInServer.url() + "/img/upload-"));
        // The step list stays empty, so the tap must neither add a step nor take over the cover's
        // upload.
        assertEquals(0, editor.recipesBean.getCooking_steps().size());
    }

    /** The editor as a draft with a cover reopens it (MIntentUtil.openRecipeUploadActivity). */
    private static RecipeUpLoadActivity editor(String name) {
        // The recipe gets the name and one cover url; position 0 goes to openRecipeUploadActivity,
        // and the intent it starts from a throwaway activity builds the editor.
        RecipesBean recipe = new RecipesBean();
        recipe.setName(name);
        recipe.setImages(new ArrayList<>(Arrays.asList(StandInServer.url() + "/img/cover.png")));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MIntentUtil.openRecipeUploadActivity(from, recipe, 0);
        return Robolectric.buildActivity(RecipeUpLoadActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Uploads a recipe of that name and answers the names that "my recipes", which the upload then opens, lists. */
    private static List<String> publish(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecipeUpLoadActivity editor = editor(name);
        // The dialog seen before the tap is kept so the wait succeeds only on a new
        // UpLoadSuccessDialog, not one left by an earlier publish.
        Object before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.tv_manage).performClick();
        assertTrue("not uploaded", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof UpLoadSuccessDialog, 10000));
        // Cleared so the next intent is the one the confirm button starts.
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyRecipeActivity.class.getName(), next.getComponent().getClassName());
        MyRecipeActivity mine = Robolectric.buildActivity(MyRecipeActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.rcy_content);
        // The list is polled until it has any rows, then every position is scrolled into view
        // before its title is read.
        assertTrue("nothing listed", StandIns.idleUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }
}
