/*
 * Checks the My recipes screen under Robolectric, against the servers that `StandIns.start` brings
 * up once for the class. It covers the tab titles, deleting pending recipes from two screens open
 * at once, deleting an approved recipe while leaving the screen, and a filter reply that reaches a
 * tab whose view is gone. Each test uploads through `CoreHttpApi.saveRecipes`, then polls
 * `StandInServer.kept` or a callback flag before opening screens, so the list loads what the
 * server already holds. The helpers `approving`, `names`, `row` and `delete` drive an open screen.
 * They select the approving tab, wait for its rows, force a layout so rows exist, and run the
 * long-press menu and confirm dialog.
 */
package com.fq.android.fangtai.ui.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.view.frgmt.MyRecAuditing;
import com.fq.standin.server.StandInServer;
import com.fq.android.fangtai.view.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My recipes, one tab per review state, and deleting one of them. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {

    /**
     * Runs once before any test in the class, so every login and upload finds the servers up.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void showsTheFourReviewStates() {
        // `setup()` takes the activity through create, start and resume, which inflates the tab
        // layout.
        MyRecipesActivity screen = Robolectric.buildActivity(MyRecipesActivity.class).setup().get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.act_tablayout_tab);
        // Expected tab order. Index 0 is approved, 1 approving, 2 failed and 3 drafts; the helpers
        // below rely on 1 being approving and 0 being approved.
        int[] titles = {R.string.approved, R.string.approving, R.string.approved_fail, R.string.drafts};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            // `getText` gives a `CharSequence`, so `String.valueOf` turns it into a `String` that
            // `assertEquals` can compare with the resource text.
            assertEquals(screen.getString(titles[i]), String.valueOf(tabs.getTabAt(i).getText()));
        }
    }

    @Test
    public void deleteTakesJustThatRecipeOutOfMyRecipes() throws Exception {
        // The returned phone keys the account's data on the server, which `kept` reads below.
        String phone = SignedIn.login();
        // Two recipes the account uploaded; they wait for review.
        for (String name : new String[]{"葱油拌面", "手撕包菜"}) {
            // Counts the recipes already kept for this account, with no entry meaning 0. The wait
            // then expects exactly one more: with none kept, the first upload waits for 1 and the
            // second for 2.
            int before = StandInServer.kept(phone, "recipes") == null ? 0 : StandInServer.kept(phone, "recipes").getAsJsonArray().size();
            // The JSON gives the bean a name and type 1; the empty callback ignores the reply
            // because the server store is polled instead.
            CoreHttpApi.saveRecipes(new Gson().fromJson("{\"name\": \"" + name + "\", \"type\": 1}", RecipesBean.class), new FotileRequestCallBack() { });
            assertTrue("not uploaded", StandIns.idleUntil(() -> StandInServer.kept(phone, "recipes") != null
                    && StandInServer.kept(phone, "recipes").getAsJsonArray().size() == before + 1, 10000));
        }
        // Each call builds its own activity, so the two screens load their lists independently and
        // keep them after the other deletes.
        MyRecAuditing screen = approving();
        MyRecAuditing other = approving(); // a second My recipes, opened meanwhile
        // The last upload comes first: the second name is row 0 on both screens.
        assertEquals(Arrays.asList("手撕包菜", "葱油拌面"), names(screen, 2));
        assertEquals(Arrays.asList("手撕包菜", "葱油拌面"), names(other, 2));
        // Row 0 must be laid out by `row` before its views can be read.
        String uploaded = ((TextView) row((RecyclerView) screen.getView().findViewById(R.id.menu_topic_rcy), 0).findViewById(R.id.create_time)).getText().toString();
        // The upload time must be four digits, a dot, two digits, a dot and two digits.
        assertTrue(uploaded, uploaded.matches("\\d{4}\\.\\d\\d\\.\\d\\d"));

        // Deletes row 0, the recipe uploaded last, through the first screen.
        assertEquals(screen.getString(R.string.delete_success), delete(screen, 0));
        // The other still lists the deleted recipe: the server refuses it, as one the account does not have.
        assertEquals(screen.getString(R.string.delete_fail), delete(other, 0));
        // A fresh screen reloads from the server, so it lists only the recipe that remains.
        MyRecAuditing again = approving();
        assertEquals(Arrays.asList("葱油拌面"), names(again, 1));
        assertEquals(screen.getString(R.string.delete_success), delete(again, 0));
        // With the last recipe gone, `names(..., 0)` waits for the list to hide itself rather than
        // for zero rows.
        assertEquals(new ArrayList<String>(), names(approving(), 0));
    }

    @Test
    public void anApprovedRecipeDeletedJustBeforeLeavingMyRecipesIsDeletedWithoutACrash() throws Exception {
        String phone = SignedIn.login();
        RecipesBean recipe = new RecipesBean();
        recipe.setName("红烧茄子");
        recipe.setType(1);
        // This status puts the recipe on the first tab, the one `approved` reads below.
        recipe.setStatus(1);
        CoreHttpApi.saveRecipes(recipe, new FotileRequestCallBack() { });
        // Waits until the account keeps exactly one recipe before any screen opens.
        assertTrue("not saved", StandIns.idleUntil(() -> StandInServer.kept(phone, "recipes") != null
                && StandInServer.kept(phone, "recipes").getAsJsonArray().size() == 1, 10000));
        // `visible()` attaches the window, which the popup menu and dialog need; the controller is
        // kept so the lifecycle can be ended later.
        ActivityController<MyRecipesActivity> host = Robolectric.buildActivity(MyRecipesActivity.class).setup().visible();
        // Fragment 0 is taken as the approved tab.
        Fragment tab = host.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue("not listed", StandIns.idleUntil(() -> approved(tab).equals(Collections.singletonList("红烧茄子")), 10000));
        row((RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy), 0).performLongClick();
        // The long press opens a popup, and Robolectric's shadow of the application returns the
        // latest one shown.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.view_popwindow_list);
        // The menu's last entry is the delete action; its row view is built from the adapter and
        // clicked directly.
        menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
        // The right button of the tips dialog confirms the delete, which sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_tips_button_right).performClick();
        // Back out of My recipes before the server's answer comes.
        host.pause().stop().destroy();
        // The request still completes on the server after the activity is destroyed.
        assertTrue("not deleted", StandIns.idleUntil(() -> StandInServer.kept(phone, "recipes").getAsJsonArray().size() == 0, 10000));
        // The condition is never true, so this spends its whole 1500 ms. Replies that land after
        // destroy are handled in that time, and a crash there fails the test.
        StandIns.idleUntil(() -> false, 1500);
    }

    /** My recipes opened on its "approving" tab. */
    public static MyRecAuditing approving() throws Exception {
        // A visible activity so long presses and popups work, switched to tab 1, the approving
        // tab.
        MyRecipesActivity screen = Robolectric.buildActivity(MyRecipesActivity.class).setup().visible().get();
        ((TabLayout) screen.findViewById(R.id.act_tablayout_tab)).getTabAt(1).select();
        // One-slot array, because the lambda cannot assign a local variable.
        MyRecAuditing[] tab = new MyRecAuditing[1];
        assertTrue("no approving tab", StandIns.idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Keeps the latest fragment that is a `MyRecAuditing` and already has its view.
                // Fragments whose view is not created yet leave the slot as it was.
                tab[0] = f instanceof MyRecAuditing && f.getView() != null ? (MyRecAuditing) f : tab[0];
            }
            return tab[0] != null;
        }, 5000));
        return tab[0];
    }

    /** The names the tab lists once its count of recipes has come (an empty list hides itself). */
    public static List<String> names(MyRecAuditing tab, int count) throws Exception {
        // The list comes from the tab's own view, so each screen is checked separately.
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy);
        // For zero it waits for the list to turn `INVISIBLE`, since an empty list hides itself
        // rather than showing no rows. Otherwise it waits for the adapter to hold exactly `count`
        // items.
        assertTrue("the list did not load", StandIns.idleUntil(() -> count == 0 ? list.getVisibility() == View.INVISIBLE
                : list.getAdapter().getItemCount() == count, 10000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each `row` call lays the list out again before reading the title.
            names.add(((TextView) row(list, i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    public static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass by itself. Measuring and laying out at an exact 1080 by
        // 1920 frame makes the layout manager bind rows, so `findViewByPosition` can return one.
        // It gives null for a position outside that frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Long-presses the row, picks the menu's last entry (delete) and confirms; answers the tip the tab then shows. */
    private static String delete(MyRecAuditing tab, int position) throws Exception {
        // The same long-press, last-entry and confirm steps as the approved-tab test, for any row
        // of an approving tab.
        row((RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy), position).performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.view_popwindow_list);
        menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
        // The latest dialog is the confirm tip; the same dialog later shows the server's answer.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.view_dialog_tips_button_right).performClick();
        // Waits until that dialog shows its image layout, the answer state. It returns the content
        // text, such as `delete_success` or `delete_fail`.
        assertTrue("no answer shown", StandIns.idleUntil(() -> tip.isShowing()
                && tip.findViewById(R.id.view_dialog_img_layout).getVisibility() == View.VISIBLE, 10000));
        return ((TextView) tip.findViewById(R.id.view_dialog_img_content)).getText().toString();
    }

    @Test
    public void theFilterReachesTheTabOutsideThePagerAndItShowsItWhenSwitchedBack() throws Exception {
        SignedIn.login();
        // Array counter, so the callbacks can increment it from the anonymous class.
        int[] saved = {0};
        for (int type = 1; type <= 2; type++) {
            RecipesBean recipe = new RecipesBean();
            // Saves one recipe of type 1 and one of type 2, both with status 1, so the approved
            // tab lists two.
            recipe.setName(type == 1 ? "清蒸鲈鱼" : "番茄炒蛋");
            recipe.setType(type);
            recipe.setStatus(1);
            CoreHttpApi.saveRecipes(recipe, new FotileRequestCallBack() {
                @Override
                public void onResponse(int code, String response) {
                    // Counts replies, so the wait below knows both saves were answered.
                    saved[0]++;
                }
            });
        }
        assertTrue("not saved", StandIns.idleUntil(() -> saved[0] == 2, 10000));
        MyRecipesActivity screen = Robolectric.buildActivity(MyRecipesActivity.class).setup().get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.act_tablayout_tab);
        // Fragment 0 is the approved tab; the reference stays valid after its view is destroyed.
        Fragment tab = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue("my recipes not listed", StandIns.idleUntil(() -> approved(tab).size() == 2, 10000));

        int[] filters = {R.id.recipes_smart, R.id.recipes_ordinary};
        // Paired with the filters: the smart filter leaves only the type 2 recipe and the ordinary
        // filter only the type 1 recipe.
        String[] shown = {"番茄炒蛋", "清蒸鲈鱼"};
        for (int i = 0; i < filters.length; i++) {
            // Taken while the view exists. The reply check below reads this detached list after
            // the tab's view is gone.
            RecyclerView left = (RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy);
            // On the drafts tab the approved tab is outside the pager's range: its view is gone when the filter's reply
            // lands. (Tab by tab: a longer jump keeps the pages until its scroll ends, which Robolectric never draws.)
            tabs.getTabAt(1).select();
            tabs.getTabAt(3).select();
            // Confirms the approved tab has lost its view before the filter is applied.
            assertEquals(null, tab.getView());
            // The title bar's right item opens the filter popup, held in `screen.popupWindow`.
            screen.titleBar.getRightItem().performClick();
            screen.popupWindow.getContentView().findViewById(filters[i]).performClick();
            // The filter's reply must still reach the detached list's adapter, leaving one item.
            assertTrue("no reply on the approved tab", StandIns.idleUntil(() -> left.getAdapter().getItemCount() == 1, 10000));
            tabs.getTabAt(0).select();
            String name = shown[i];
            // Back on tab 0, the recreated view must list only the filtered recipe; the failure
            // message prints what it does list.
            assertTrue(approved(tab).toString(), StandIns.idleUntil(() -> approved(tab).equals(Collections.singletonList(name)), 10000));
        }

        // Signed out, a filter sends no query: the login screen opens.
        MyApplication.getInstance().logout();
        // Clears earlier starts, so the next started activity can only come from this filter tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.titleBar.getRightItem().performClick();
        screen.popupWindow.getContentView().findViewById(R.id.recipes_all).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The names that the approved tab lists. */
    private static List<String> approved(Fragment tab) {
        List<String> names = new ArrayList<>();
        // With no view, for example while the tab is outside the pager, the result is an empty
        // list.
        RecyclerView list = tab.getView() == null ? null : (RecyclerView) tab.getView().findViewById(R.id.menu_topic_rcy);
        if (list == null) {
            return names;
        }
        // Zero specs measure with no size limit; a 1000 by 5000 layout lets the rows become
        // children, and each child's title is read in child order.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }
}
