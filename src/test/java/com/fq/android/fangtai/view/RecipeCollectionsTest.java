/*
 * Drives the recipe page's collect flow under Robolectric and checks the folders it fills. collect
 * opens a recipe page by id, waits for its name, ingredients and steps, taps collect and returns
 * the folder dialog that appears. create adds a folder through that dialog; keepIn ticks a row,
 * finishes the choice and requires the dialog to close. folder opens MemberCollectionInfoActivity
 * with a folder id and name and reads the recipe names it lists. The test runs collect, create and
 * keepIn twice, so the second dialog already holds the first folder with one recipe in it.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.MenuInfoCollectionAdapter;
import com.fq.android.fangtai.view.dialog.MenuInfoCollectionDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collecting recipes from their pages into new collection folders; each folder
 * then counts and lists the recipes collected into it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeCollectionsTest {

    /**
     * Runs once for the class, so StandIns is started before any screen in the test sends a
     * request.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void eachFolderListsWhatWasCollectedIntoIt() throws Exception {
        // Signing in comes first; every dialog and folder screen below is opened after it.
        SignedIn.login();
        MenuInfoCollectionDialog dialog = collect("r1", "清蒸鲈鱼");
        RecyclerView folders = (RecyclerView) dialog.findViewById(R.id.menu_info_collection_rc);
        // The account has no folders yet, which is why create below expects exactly one row
        // afterwards.
        assertEquals(0, folders.getAdapter().getItemCount());
        create(dialog, "早餐", 1);
        assertEquals("早餐", row(folders, 0, R.id.menu_collection_title_tv));
        // Row 0 is the only folder at this point, so the first recipe goes into it.
        keepIn(dialog, 0);

        dialog = collect("5b0e9c0f1a2b3c4d5e6f7a05", "蒸蛋羹");
        RecyclerView again = (RecyclerView) dialog.findViewById(R.id.menu_info_collection_rc);
        // This dialog fills its list after it opens, so the test waits for the folder made above
        // instead of reading the list at once.
        assertTrue(StandIns.idleUntil(() -> again.getAdapter().getItemCount() == 1, 10000));
        assertEquals("1个菜谱", row(again, 0, R.id.menu_collection_count_tv));
        // A second folder makes two rows. keepIn(0) then ticks row 0, and the checks below take
        // row 0 as this new folder and row 1 as the first one, so the newest folder is listed
        // first.
        create(dialog, "晚餐", 2);
        keepIn(dialog, 0);
        // The adapter's data list is in row order and gives the folder ids that
        // MemberCollectionInfoActivity is opened with.
        List<MenuCollectionBean.DataBean> kept = ((MenuInfoCollectionAdapter) again.getAdapter()).getDataList();

        assertEquals(Arrays.asList("清蒸鲈鱼"), folder(kept.get(1).getId(), "早餐"));
        assertEquals(Arrays.asList("蒸蛋羹"), folder(kept.get(0).getId(), "晚餐"));
        // An id of 0 with an unknown name must list nothing; folder waits only 3000 for rows and
        // then reads whatever is there.
        assertEquals(Arrays.asList(), folder(0, "无此收藏夹"));
    }

    /** The recipe's page, and its folder choice opened with the collect button. */
    private static MenuInfoCollectionDialog collect(String id, String name) throws Exception {
        // A bare activity serves only as the context MIntentUtil needs to build the recipe page's
        // intent; the other four arguments are left empty.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = MIntentUtil.makeMenuActivityIntent(from, id, "", "", "", "");
        MenuActivity page = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        TextView shown = (TextView) page.findViewById(R.id.menu_info_name);
        assertTrue("the recipe is not shown", StandIns.idleUntil(() -> name.equals(shown.getText().toString()), 10000));
        RecyclerView materials = (RecyclerView) page.findViewById(R.id.menu_info_materials_rcv);
        // Robolectric does not lay the list out by itself, so it has no child rows until it is
        // measured and laid out in a 1000 by 1000 frame.
        materials.measure(0, 0);
        materials.layout(0, 0, 1000, 1000);
        assertTrue("no ingredients shown", materials.getChildCount() > 0);
        assertTrue("no steps shown", ((RecyclerView) page.findViewById(R.id.menu_info_steps_rcv)).getAdapter().getItemCount() > 0);
        // The latest dialog before the click is kept, so the wait below accepts only a newer
        // dialog and not one left by an earlier call.
        Object before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.menu_info_collect).performClick();
        assertTrue("no folder choice", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MenuInfoCollectionDialog, 10000));
        return (MenuInfoCollectionDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types the name into the create form and waits until the list holds exactly folders rows.
     * Callers pass the count expected after this creation: 1 for the first folder, 2 for the
     * second.
     */
    private static void create(MenuInfoCollectionDialog dialog, String name, int folders) throws Exception {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.menu_info_collection_rc);
        dialog.findViewById(R.id.menu_info_collection_create_bt).performClick();
        ((EditText) dialog.findViewById(R.id.menu_info_collection_create_input)).setText(name);
        dialog.findViewById(R.id.menu_info_collection_create_finish_bt).performClick();
        assertTrue("the new folder is not offered", StandIns.idleUntil(() -> list.getAdapter().getItemCount() == folders, 10000));
    }

    /** Ticks the folder at that row and finishes the choice. */
    private static void keepIn(MenuInfoCollectionDialog dialog, int folder) throws Exception {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.menu_info_collection_rc);
        // The list is laid out again because its rows may have changed since the dialog opened;
        // folder must index a row that fits in the 1000 px frame.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(folder).performClick();
        dialog.findViewById(R.id.menu_info_collection_finish_bt).performClick();
        // The dialog closing is taken as the sign that the ticked folder was accepted.
        assertTrue("the choice was not kept", StandIns.idleUntil(() -> !dialog.isShowing(), 10000));
    }

    /**
     * Lays the list out and reads the text view of that id inside the given child row; row must be
     * one of the laid-out children.
     */
    private static String row(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The recipe names that MemberCollectionInfoActivity shows for a folder. */
    private static List<String> folder(int id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCollectionInfoActivity.class)
                .putExtra("collection_id_key", id).putExtra("collection_name_key", name).putExtra("collection_sys_key", false);
        MemberCollectionInfoActivity screen = Robolectric.buildActivity(MemberCollectionInfoActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.member_collection_info_rcv);
        // The wait's result is not checked, so an empty folder simply yields an empty list after
        // 3000.
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() > 0, 3000);
        list.measure(0, 0);
        // The frame is 3000 high so that more of the folder's rows become child views than in the
        // 1000 px layouts above.
        list.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.lean_to_cook_cp_name_tv)).getText().toString());
        }
        return names;
    }
}
