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
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.dialog.MenuInfoCollectionDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10 of the recipes part: collecting a recipe into a new collection folder from its page. */
@RunWith(RobolectricTestRunner.class)
public class RecipeCollectionsTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void newFolderIsKeptAndOffered() throws Exception {
        SignedIn.login();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = MIntentUtil.makeMenuActivityIntent(from, "r1", "", "", "", "");
        MenuActivity page = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        TextView name = (TextView) page.findViewById(R.id.menu_info_name);
        assertTrue("the recipe is not shown", StandIns.idleUntil(() -> "清蒸鲈鱼".equals(name.getText().toString()), 10000));
        RecyclerView materials = (RecyclerView) page.findViewById(R.id.menu_info_materials_rcv);
        materials.measure(0, 0);
        materials.layout(0, 0, 1000, 1000);
        assertEquals("辅料", ((TextView) materials.getChildAt(1).findViewById(R.id.item_menu_info_bill_of_materials_tv)).getText().toString());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.menu_info_steps_rcv)).getAdapter().getItemCount());

        page.findViewById(R.id.menu_info_collect).performClick();
        assertTrue("no folder choice", StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MenuInfoCollectionDialog, 10000));
        MenuInfoCollectionDialog dialog = (MenuInfoCollectionDialog) ShadowDialog.getLatestDialog();
        RecyclerView folders = (RecyclerView) dialog.findViewById(R.id.menu_info_collection_rc);
        assertEquals(0, folders.getAdapter().getItemCount());

        dialog.findViewById(R.id.menu_info_collection_create_bt).performClick();
        ((EditText) dialog.findViewById(R.id.menu_info_collection_create_input)).setText("早餐");
        dialog.findViewById(R.id.menu_info_collection_create_finish_bt).performClick();
        assertTrue("the new folder is not offered", StandIns.idleUntil(() -> folders.getAdapter().getItemCount() == 1, 10000));
        folders.measure(0, 0);
        folders.layout(0, 0, 1000, 1000);
        assertEquals("早餐", ((TextView) folders.getChildAt(0).findViewById(R.id.menu_collection_title_tv)).getText().toString());
    }
}
