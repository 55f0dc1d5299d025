/*
 * Robolectric tests drive the recipe-creation screens end to end. Each test seeds the
 * CreateRecipesManage singleton with a RecipesBean that recipe() parses from JSON, launches a
 * screen with the extras it reads, taps its views, and then checks one of three things: the next
 * activity the application started, the fields of that same bean, or the record StandInServer kept
 * for the signed-in phone. The singleton's current recipe, the application's queue of started
 * activities and the main looper are shared by all tests, so tests that inspect the queue clear it
 * first. Tests that pause ShadowChoreographer unpause it in a finally block, so later tests get
 * their frames again.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.ui.device.DevCleanTestAccess;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamCode;
import com.fq.android.fangtai.ui.device.steamer.SteamerTraditionActivity;
import com.fq.android.fangtai.ui.device.steamer.SteamerWorkActivity;
import com.fq.android.fangtai.ui.photo.CropperActivity;
import com.fq.android.fangtai.ui.photo.PhotoActivity;
import com.fq.android.fangtai.ui.recipes.MyRecipesTest;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecCookerActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecInformationActivity2;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2iMicroSteamRecipeConfigActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2iSteamerRecipeConfigActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.frgmt.MyRecAuditing;
import com.fq.standin.server.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A recorded smart recipe finished on its cover screen, and one recorded
 * on a C2 device published from its information pages, whose cover menu takes or picks a photo; each
 * saved to the stand-in recipe server. The recording screens (older and C2) go on by themselves once the
 * device has recorded what it cooked.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRecipeTest {

    /**
     * Runs once, before any test in the class, so the StandIns are up before the logins and before
     * saved() reads StandInServer.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void coverScreenUploadsTheCoverAndSavesTheRecipe() throws Exception {
        // The returned phone is the account key that saved() later uses to look up what the server
        // kept.
        String phone = SignedIn.login();
        // As the recording and prompt screens leave it: the id sent to the stove, the name, the ingredients,
        // the stove's prompt points; the cover screen's crop (create mode) put the local photo first.
        RecipesBean recipe = recipe("番茄炒蛋", "番茄", "\"ready_steps\": [{\"index\": 1, \"description\": \"切块\"}],"
                + " \"devices\": [{\"id\": \"1607d4b3bbb004381607d4b3bbb06c01\","
                + " \"cooking_prompts_info\": [{\"index\": 0, \"prompt_text\": \"翻面\", \"time\": \"60\"}]}]");
        // A fixed _id lets saved() pick this recipe out of everything the server keeps for the
        // account.
        recipe.set_id("a1b2c3d4e5f6a1b2c3d4e5f6");
        // The cover screen reads the recipe from the singleton, not from its intent, so it must be
        // set before the activity is built.
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe);
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the queue makes getNextStartedActivity below return what this test starts, not
        // an intent left over from an earlier test.
        shadowOf(app).clearNextStartedActivities();

        // While paused, frame callbacks run only when the test advances the main looper. The
        // finally block restores normal frames for the tests that follow.
        ShadowChoreographer.setPaused(true);
        try {
            // ACTIVITY_TYPE goes as the int 0 here but as the String "0" to the C2 page below. An
            // int extra is not found by a String getter and the reverse also holds, so each keeps
            // the type its screen was given.
            Intent intent = new Intent(app, CreateRecCoverActivity.class).putExtra("ACTIVITY_TYPE", 0);
            CreateRecCoverActivity screen = Robolectric.buildActivity(CreateRecCoverActivity.class, intent).setup().get();
            // The preview tap only records an intent; Robolectric does not start the activity. The
            // test therefore builds PreviewRecipesActivity itself from that same intent.
            screen.findViewById(R.id.fgt_recstep_preview).performClick();
            Intent preview = shadowOf(app).getNextStartedActivity();
            assertEquals(PreviewRecipesActivity.class.getName(), preview.getComponent().getClassName());
            // Letting 100 ms pass runs posted work and ends the preview tap's debounce before the
            // save tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PreviewRecipesActivity shown = Robolectric.buildActivity(PreviewRecipesActivity.class, preview).setup().get();
            assertEquals("番茄炒蛋", ((TextView) shown.findViewById(R.id.preview_name)).getText().toString());

            // The right title item starts the cover upload and the save. These finish later rather
            // than inside the click, so the next line waits, up to 20000 ms, until some activity
            // has been started.
            screen.titleBar.getRightItem().performClick();
            // peekNextStartedActivity leaves the intent in the queue, so the next line can still
            // take it and check its class.
            assertTrue("the completion screen did not open", SignedIn.advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20000));
            assertEquals(CreateRecComlpeteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // Once the completion screen has opened, the server must hold a record with the _id set
        // above.
        JsonObject saved = saved(phone, "a1b2c3d4e5f6a1b2c3d4e5f6");
        assertEquals("番茄炒蛋", saved.get("name").getAsString());
        // images[0] began as the local path that cover() wrote. A saved value under
        // StandInServer's /img/upload- prefix shows the file was uploaded and its URL stored in
        // its place.
        assertTrue("the cover was not uploaded", saved.getAsJsonArray("images").get(0).getAsString().startsWith(StandInServer.url() + "/img/upload-"));
        // The prompt text seeded in the JSON must come through the save unchanged.
        assertEquals("翻面", saved.getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonArray("cooking_prompts_info")
                .get(0).getAsJsonObject().get("prompt_text").getAsString());
        // Under 审核中 in My recipes its row shows the day it was published, today in the cloud's time, UTC (after a frame runs the pending layout).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The My recipes list is read only after the idle above has let the pending layout run.
        MyRecAuditing approving = MyRecipesTest.approving();
        assertEquals(Collections.singletonList("番茄炒蛋"), MyRecipesTest.names(approving, 1));
        String day = ((TextView) MyRecipesTest.row((RecyclerView) approving.getView().findViewById(R.id.menu_topic_rcy), 0)
                .findViewById(R.id.create_time)).getText().toString();
        // The expected day is formatted in UTC rather than the JVM's zone, so it matches the
        // cloud's day even when the local date differs.
        assertEquals(DateTimeFormatter.ofPattern("yyyy.MM.dd").format(LocalDate.now(ZoneOffset.UTC)), day);
    }

    @Test
    public void c2InformationPagesPublishTheRecipe() throws Exception {
        // This login gives the account whose kept recipes saved() searches at the end.
        String phone = SignedIn.login();
        // As C2CreateRecActivity leaves it when the device stops recording (after C2CreateRecNameActivity
        // named it and gave it an id): the uploaded program (5 and 2 minutes) with a prompt point per step.
        RecipesBean recipe = recipe("清蒸鲈鱼", "鲈鱼", "\"devices\": [{\"id\": \"" + SignedIn.C2I_STEAMER + "\","
                + " \"autoExec\": {\"type\": \"HEX\", \"value\": \"0164050001640200\"}, \"cooking_prompts_info\": ["
                + "{\"type\": 1, \"index\": 1, \"button_type\": 1}, {\"type\": 1, \"index\": 2, \"button_type\": 1}]}]");
        // This id differs from the first test's, so the two saved records are never confused.
        recipe.set_id("c2c2c2c2c2c2c2c2c2c2c2c2");
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        ShadowChoreographer.setPaused(true);
        try {
            // The C2 page is given ACTIVITY_TYPE as a String, unlike the int the cover screen
            // gets.
            Intent intent = new Intent(app, C2CreateRecInformationActivity2.class).putExtra("ACTIVITY_TYPE", "0");
            C2CreateRecInformationActivity2 screen = Robolectric.buildActivity(C2CreateRecInformationActivity2.class, intent).setup().get();
            // A frame lays out the pager, which adds its three pages.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The cover's menu: taking a photo opens the camera; a photo picked from the album goes to the crop.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            // With both permissions granted beforehand, each menu item starts an activity;
            // pickCover fails if none was started. Item 0 starts the camera's capture intent.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pickCover(screen, 0).getAction());
            // Item 1 opens the album screen; its intent is kept so the result below can be
            // delivered for it.
            Intent album = pickCover(screen, 1);
            assertEquals(PhotoActivity.class.getName(), album.getComponent().getClassName());
            // Mounted external storage plus a StatFs with 100000 total, free and available blocks
            // lets the screen's storage checks pass before it starts the crop.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
            // cover() writes a real JPEG, so the picked Uri points to a file that can be decoded.
            Uri picked = Uri.fromFile(new File(cover()));
            // Delivers the album's result with request code 1, as if PhotoActivity had returned
            // the picked photo. The screen answers by starting the cropper.
            shadowOf(screen).receiveResult(album, 1, new Intent().setData(picked));
            Intent crop = shadowOf(app).getNextStartedActivity();
            assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());
            // The crop must receive exactly the picked Uri as UCrop's input.
            assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Publishing uploads and saves, so the completion screen is awaited with the same
            // 20000 ms bound as the first test.
            screen.findViewById(R.id.publish_rec).performClick();
            assertTrue("the completion screen did not open", SignedIn.advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20000));
            assertEquals(CreateRecComlpeteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // The information page is still live after publishing, and the checks below keep using
            // it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // With every main ingredient cleared, the first add button says so and adds a row.
            screen.findViewById(R.id.info_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.findViewById(R.id.clear_material).performClick();
            // The dialog's right button confirms the clear.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
            View first = screen.findViewById(R.id.first_add);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Once every main ingredient has been cleared, the first child of the first_add group
            // shows the add-main-ingredient label.
            assertEquals("添加主料", ((TextView) ((ViewGroup) first).getChildAt(0)).getText().toString());
            first.performClick();
            // Tapping it adds a row and hides the button itself.
            assertEquals(View.GONE, first.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the tap's debounce ends before the next test
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // The save happened before the ingredients were cleared, so the kept record still lists
        // 鲈鱼.
        JsonObject saved = saved(phone, "c2c2c2c2c2c2c2c2c2c2c2c2");
        assertEquals("清蒸鲈鱼", saved.get("name").getAsString());
        assertEquals("鲈鱼", saved.getAsJsonArray("major_ingredients").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue("the cover was not uploaded", saved.getAsJsonArray("images").get(0).getAsString().startsWith(StandInServer.url() + "/img/upload-"));
        // The prompt points named by the page from the program: each starts when the steps before it end.
        JsonArray prompts = saved.getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonArray("cooking_prompts_info");
        // Index 1 is the second prompt. It starts after step 1's 5 minutes, so its text reads 步骤2
        // 05:00.
        assertEquals("步骤2 05:00", prompts.get(1).getAsJsonObject().get("prompt_text").getAsString());
    }

    @Test
    public void ingredientAndStepPagesListTheirRowsAndAddOne() throws Exception {
        // This test seeds no recipe before the ingredient page, which gets its rows from the
        // intent.
        Application app = RuntimeEnvironment.getApplication();
        // The information page hands its main ingredients to the ingredient page.
        ArrayList<MajorIngredients> given = new ArrayList<>();
        // The quantity comes first and the name second: row 0 below shows 鲈鱼 as its entity.
        given.add(new MajorIngredients("1条", "鲈鱼"));
        // The rows arrive under "data" as a parcelable list. The auxiliary test further down
        // passes 3003 and no data, and gets an empty page.
        Intent intent = new Intent(app, CreateRecMaterialActivity.class).putExtra("ACTIVITY_TYPE", 3002)
                .putParcelableArrayListExtra("data", given);
        CreateRecMaterialActivity materials = Robolectric.buildActivity(CreateRecMaterialActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) materials.findViewById(R.id.recyclerview);
        assertEquals("鲈鱼", ((EditText) row(rows, 0).findViewById(R.id.view_material_entity)).getText().toString());
        // The add row sits after the given rows, so with one ingredient it is at position 1.
        assertEquals("添加主料", ((TextView) row(rows, 1).findViewById(R.id.view_foot_add)).getText().toString());
        row(rows, 1).performClick();
        // Each field is focused before its text is set, as a user typing would, so the new row's
        // entity becomes 姜 and its quantity 3片.
        for (int id : new int[]{R.id.view_material_entity, R.id.view_material_quantity}) {
            EditText field = (EditText) row(rows, 1).findViewById(id);
            field.requestFocus();
            field.setText(id == R.id.view_material_entity ? "姜" : "3片");
        }
        assertEquals("添加主料", ((TextView) row(rows, 2).findViewById(R.id.view_foot_add)).getText().toString());
        // The right title item finishes the page with a result intent carrying the rows as
        // MaterialBean objects.
        materials.titleBar.getRightItem().performClick();
        // The extra is read as Serializable, so it is cast to a wildcard list before each element
        // is cast.
        List<?> kept = (List<?>) shadowOf(materials).getResultIntent().getSerializableExtra("data");
        assertEquals(2, kept.size());
        assertEquals("姜", ((MaterialBean) kept.get(1)).getEntity());
        assertEquals("3片", ((MaterialBean) kept.get(1)).getQuantity());

        // The cooking steps of the recipe being made, each a row with its number and text, then the add row.
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe("清蒸鲈鱼", "鲈鱼", "\"devices\": []"));
        CreateRecSetupActivity steps = Robolectric.buildActivity(CreateRecSetupActivity.class,
                new Intent(app, CreateRecSetupActivity.class).putExtra("ACTIVITY_TAG", CreateRecSetupActivity.TYPE_COOKING)).setup().get();
        RecyclerView stepRows = (RecyclerView) steps.findViewById(R.id.recyclerview);
        assertEquals("步骤1", ((TextView) row(stepRows, 0).findViewById(R.id.step_num)).getText().toString());
        assertEquals("大火", ((EditText) row(stepRows, 0).findViewById(R.id.setup_explain)).getText().toString());
        // Two items: the single seeded step plus the add row.
        assertEquals(2, stepRows.getAdapter().getItemCount());
    }

    @Test
    public void previewOfARecipeWithoutDevicesListsThoseTheDeviceEditorGivesIt() throws Exception {
        // The JSON has no devices member, so the preview starts with an empty device list.
        RecipesBean recipe = recipe("清蒸鲈鱼", "鲈鱼", "\"ready_steps\": []");
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe);
        // Built without an intent, so the preview reads everything from the singleton.
        ActivityController<PreviewRecipesActivity> preview = Robolectric.buildActivity(PreviewRecipesActivity.class).setup();
        RecyclerView cookers = (RecyclerView) preview.get().findViewById(R.id.preview_cooker);
        // With no devices, the device list's adapter is empty.
        assertEquals(0, cookers.getAdapter().getItemCount());
        // Back from the device editor, which chose a steamer.
        Device steamer = new Device();
        steamer.setId("1607d4b18ec304381607d4b18ec34c01");
        steamer.setName("蒸箱");
        // The devices are set on the same bean the singleton holds, as the device editor would
        // leave it.
        recipe.setDevices(new ArrayList<>(Collections.singletonList(steamer)));
        // The activity is not recreated, so cookers is still the live view. Its adapter must pick
        // up the new device as the screen restarts and resumes.
        preview.pause().stop().restart().start().resume();
        assertEquals(1, cookers.getAdapter().getItemCount());
    }

    @Test
    public void choosingServingsKeepsTheirNumberAndTheNextStepNeedsAName() throws Exception {
        RecipesBean recipe = recipe("清蒸鲈鱼", "鲈鱼", "\"devices\": []");
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe);
        Application app = RuntimeEnvironment.getApplication();
        // Built without an intent; the information page reads its recipe from the singleton.
        CreateRecInformationActivity screen = Robolectric.buildActivity(CreateRecInformationActivity.class).setup().get();
        TextView people = (TextView) screen.findViewById(R.id.fgt_people_text);
        // Menu positions are zero-based and the servings count is position plus one. Position 1
        // shows "2" and sets fit_number 2; position 4 shows "5" and sets 5.
        for (int item : new int[]{1, 4}) {
            people.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce (ButterKnife) ends
            // The servings menu is the ListView content of the popup that the tap just opened.
            ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            // performItemClick takes the row view, the position and the id. No row view is needed
            // here, so null is passed.
            menu.performItemClick(null, item, item);
            assertEquals(String.valueOf(item + 1), people.getText().toString());
            assertEquals(item + 1, recipe.getFit_number());
        }
        // Cleared so that the next-step tap's intent is the only one in the queue.
        shadowOf(app).clearNextStartedActivities();
        screen.titleBar.getRightItem().performClick();
        assertEquals(CreateRecSetupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Moving to the steps page keeps the last choice of 5.
        assertEquals(5, recipe.getFit_number());

        // Without a name the next step is off.
        ((EditText) screen.findViewById(R.id.fgt_editroughly_name)).setText("");
        // An empty name makes the next-step item unclickable.
        assertFalse(screen.titleBar.getRightItem().isClickable());
    }

    @Test
    public void aNewRecipeWithoutServingsShowsThree() throws Exception {
        // The JSON has no fit_number, so the page's default is what gets shown.
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe("清蒸鲈鱼", "鲈鱼", "\"devices\": []"));
        CreateRecInformationActivity screen = Robolectric.buildActivity(CreateRecInformationActivity.class).setup().get();
        assertEquals("3", ((TextView) screen.findViewById(R.id.fgt_people_text)).getText().toString());
    }

    @Test
    public void theAuxiliaryIngredientPageWithNoRowsCannotSave() throws Exception {
        // 3003 with no data extra opens the page with no rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateRecMaterialActivity.class).putExtra("ACTIVITY_TYPE", 3003);
        CreateRecMaterialActivity materials = Robolectric.buildActivity(CreateRecMaterialActivity.class, intent).setup().get();
        // With no rows, the save item is disabled.
        assertFalse(materials.titleBar.getRightItem().isEnabled());
    }

    /** The row at position of a list laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Idling first runs any posted adapter updates, so the layout below sees the current
        // items.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 1920 measure and layout make the LayoutManager create views for the
        // rows that fit. findViewByPosition returns null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the information page's cover and the item of its menu (0: take a photo, 1: from the album); answers what opened. */
    private static Intent pickCover(C2CreateRecInformationActivity2 screen, int item) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the last tap's debounce (ButterKnife) ends
        // Tapping the cover opens a popup whose list holds the two menu items.
        screen.findViewById(R.id.recipe_main_cover_layout).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.view_popwindow_list);
        // getView builds a fresh item view from the adapter, and clicking it fires only the
        // listener that getView attached to that view; the ListView's item-click path is not used.
        menu.getAdapter().getView(item, null, menu).performClick();
        // Taking the intent removes it from the queue, so the next pickCover call or album check
        // sees only its own intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the cover's menu opened nothing", opened);
        return opened;
    }

    @Test
    public void recordingOnAnOlderSteamerGoesOnToItsPrompts() throws Exception {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        // Logs in only when no account with a user id exists yet, as the existing comment
        // explains.
        if (account == null || account.getUser_id() == null) {
            SignedIn.login(); // once: a new login switches homes, which drops the device from the device list
        }
        // The product id of the older steamer.
        String pid = "1607d4b18ec304381607d4b18ec34c01";
        FotileDevice device = DevCleanTestAccess.older(pid, 1, new SteamerMsg(pid));
        // Seeds a recipe whose single device has this product id, with its _id set and the
        // started-activity queue cleared.
        RecipesBean recipe = recording("5b0e9c0f1a2b3c4d5e6f7a9e", pid);
        // The recipe cache gets the device's MAC address, the field that ties the recording to
        // this steamer.
        CreateRecipesManage.getInstance().getCurRecipesCache().setSmartDeviceMac(device.xDevice.getMacAddress());
        Application app = RuntimeEnvironment.getApplication();

        CreateRecSetupActivity setup = Robolectric.buildActivity(CreateRecSetupActivity.class,
                new Intent(app, CreateRecSetupActivity.class).putExtra("ACTIVITY_TAG", CreateRecSetupActivity.TYPE_COOKING)).setup().get();
        // The right title item first asks for confirmation; the dialog's right button confirms,
        // and the recording screen then opens.
        setup.titleBar.getRightItem().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        // next() waits for the recording screen, checks its class and returns its intent, from
        // which the activity is built.
        CreateRecRecordingActivity recording = Robolectric.buildActivity(CreateRecRecordingActivity.class, next(app, CreateRecRecordingActivity.class)).setup().get();
        // The steamer cooks while it records: ordinary steam at 100 degrees for 30 minutes.
        Robolectric.buildActivity(SteamerTraditionActivity.class, DevCleanTestAccess.open(SteamerTraditionActivity.class, device))
                .setup().get().findViewById(R.id.more_mode_enter).performClick();
        // Taking the steamer's work screen out of the queue lets the following next() see the
        // prompts screen.
        next(app, SteamerWorkActivity.class);
        // Finishing the recording stores the program and prompt points on the recipe, then opens
        // the prompt editor.
        recording.findViewById(R.id.act_createrec_recording_compete).performClick();
        next(app, CreateRecEditPromptsActivity.class); // the recipe's prompt points, one per recorded step
        // The stored program must equal the one the C2 steamer test expects for the same
        // ordinary-steam settings.
        assertEquals("01641e00", recipe.getDevices().get(0).getAutoExec().getValue());
        assertEquals(1, recipe.getDevices().get(0).getCooking_prompts_info().size());
    }

    @Test
    public void recordingOnAC2SteamerGoesOnToTheInformationPage() throws Exception {
        // The connected C2i steamer, opened below through its recipe config screen.
        FotileDevice device = DevCleanTestAccess.connected(SignedIn.C2I_STEAMER);
        RecipesBean recipe = recording("c2c2c2c2c2c2c2c2c2c2c2c3", SignedIn.C2I_STEAMER);
        Application app = RuntimeEnvironment.getApplication();
        // Frames are paused here, as in the tests above, and unpaused in the finally block.
        ShadowChoreographer.setPaused(true);
        try {
            C2iSteamerRecipeConfigActivity config = Robolectric.buildActivity(C2iSteamerRecipeConfigActivity.class,
                    DevCleanTestAccess.open(C2iSteamerRecipeConfigActivity.class, device)).setup().get();
            // A frame attaches the views, so the reset of the tap's debounce (ButterKnife) runs before the screen closes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            config.findViewById(R.id.more_mode_enter).performClick();
            // The config screen's tap opens C2CreateRecActivity; its intent builds the recording
            // screen.
            C2CreateRecActivity recording = Robolectric.buildActivity(C2CreateRecActivity.class, next(app, C2CreateRecActivity.class)).setup().get();
            // Advancing 20 ms lets the recording screen's frame attach its views before save is
            // tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            recording.findViewById(R.id.save).performClick();
            // Saving goes on to the information page and not to a prompt editor.
            next(app, C2CreateRecInformationActivity2.class);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // Ordinary steam at 100 degrees for the 30 minutes the settings start with.
        assertEquals("01641e00", recipe.getDevices().get(0).getAutoExec().getValue());
        // One prompt point for the one recorded step.
        assertEquals(1, recipe.getDevices().get(0).getCooking_prompts_info().size());
    }

    @Test
    public void aPromptPointTheHobLeavesUnansweredCanBeMarkedAgain() throws Exception {
        // The product id of the C2 hob.
        String pid = "1607d4b3bbb004381607d4b3bbb06c01"; // the C2 hob, whose stand-in answers no prompt point
        // Keeps the hob's standIn so that the bytes it received can be counted.
        ApplianceStandIn.Device hob = DevCleanTestAccess.standIn(pid);
        FotileDevice device = DevCleanTestAccess.connected(pid);
        // An empty cooking_prompts_info starts the hob screen with no prompt points.
        RecipesBean recipe = recipe("回锅肉", "五花肉", "\"devices\": [{\"id\": \"" + pid + "\", \"cooking_prompts_info\": []}]");
        recipe.set_id("c2c2c2c2c2c2c2c2c2c2c2c5");
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe);
        ActivityController<C2CreateRecCookerActivity> controller = Robolectric.buildActivity(C2CreateRecCookerActivity.class,
                DevCleanTestAccess.open(C2CreateRecCookerActivity.class, device)).setup();
        // Two taps on the prompt-point button. After tap n the hob must have received exactly n
        // bytes equal to 0x57, so the second tap asks again after the first went unanswered.
        for (int tap = 1; tap <= 2; tap++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the last tap's debounce (ButterKnife) ends
            controller.get().findViewById(R.id.node_step_text).performClick();
            // A copy of tap, since the lambda can capture only an effectively final variable.
            long asked = tap;
            assertTrue("prompt point " + tap + " was not asked of the hob",
                    SignedIn.advanceUntil(() -> hob.received.stream().filter(c -> c == 0x57).count() == asked, 5000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); // the loading dialog times out
        }
        // Ending the activity's lifecycle stops its work before the next test runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void theHobRecordingOfARecipeJustNamedOpensWithNoPromptPoints() throws Exception {
        String pid = "1607d4b3bbb004381607d4b3bbb06c01"; // the C2 hob
        FotileDevice device = DevCleanTestAccess.connected(pid);
        recording("c2c2c2c2c2c2c2c2c2c2c2c7", pid); // as the name screen leaves it: a device without prompt points
        ActivityController<C2CreateRecCookerActivity> controller = Robolectric.buildActivity(C2CreateRecCookerActivity.class,
                DevCleanTestAccess.open(C2CreateRecCookerActivity.class, device)).setup();
        // The tips layout shows when the hob screen opens for a recipe with no prompt points.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.tips_layout).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void theMicroSteamerSettingsNameMicrowaveThawApartFromSteamThaw() throws Exception {
        // The product id of the C2i micro-steamer.
        String pid = "1607d4b3e2b004381607d4b3e2b0f401"; // the C2i micro-steamer
        recording("c2c2c2c2c2c2c2c2c2c2c2c6", pid);
        // This config screen gets a device from known(pid) rather than from connected().
        ActivityController<C2iMicroSteamRecipeConfigActivity> controller = Robolectric.buildActivity(C2iMicroSteamRecipeConfigActivity.class,
                DevCleanTestAccess.open(C2iMicroSteamRecipeConfigActivity.class, DevCleanTestAccess.known(pid))).setup();
        RecyclerView modes = (RecyclerView) controller.get().findViewById(R.id.c2devcie_mode_recyclerview);
        // Goes through every mode the adapter lists and checks the text only of the mode whose
        // code is MICRO_THAW.
        for (ImageTextBean mode : ((CommonAdapter<ImageTextBean>) modes.getAdapter()).getData()) {
            if (mode.getMsgInt() == C2iMicroSteamCode.WorkMode.MICRO_THAW) {
                assertEquals("微波解冻", mode.getText());
            }
        }
        controller.pause().stop().destroy();
    }

    /** The recipe being made, with that id, for a device of that product, as the recording screens find it. */
    private static RecipesBean recording(String id, String pid) throws Exception {
        RecipesBean recipe = recipe("蒸蛋", "鸡蛋", "\"devices\": [{\"id\": \"" + pid + "\"}]");
        recipe.set_id(id);
        CreateRecipesManage.getInstance().setCurRecipesBean(recipe);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return recipe;
    }

    /** The screen started next (waiting for the device's answers), checked. */
    private static Intent next(Application app, Class<?> screen) throws Exception {
        assertTrue(screen.getSimpleName() + " did not open", SignedIn.advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A recipe as the creation screens fill the one CreateRecipesManage.createNewRecipes starts. */
    private static RecipesBean recipe(String name, String ingredient, String more) throws Exception {
        return new Gson().fromJson("{\"name\": \"" + name + "\", \"type\": 2, \"images\": [\"" + cover() + "\"],"
                + " \"major_ingredients\": [{\"name\": \"" + ingredient + "\", \"unit\": \"1条\"}],"
                + " \"cooking_steps\": [{\"index\": 1, \"description\": \"大火\"}], \"properties\": {\"label\": []},"
                + " \"minor_ingredients\": [], \"pid\": [], \"instructions\": \"\","
                + more + "}", RecipesBean.class);
    }

    /** The cropped photo the cover screen leaves in the app's files. */
    private static String cover() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Finds, among the recipes StandInServer kept for the phone, the one whose _id matches. It
     * fails if nothing was kept, and otherwise throws an AssertionError listing everything kept
     * when no record matches.
     */
    private static JsonObject saved(String phone, String id) {
        JsonElement kept = StandInServer.kept(phone, "recipes");
        assertNotNull("the server kept no recipe", kept);
        for (JsonElement e : (JsonArray) kept) {
            if (id.equals(e.getAsJsonObject().get("_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("recipe " + id + " not saved: " + kept);
    }
}
