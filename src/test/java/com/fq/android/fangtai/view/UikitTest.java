/*
 * Robolectric tests that drive shared UI widgets inside a FragmentActivity, press their buttons
 * with performClick, and check what the callbacks captured. Lambdas write into one-element arrays,
 * lists or atomic counters that the assertions read afterwards. The refresh-list test sizes its
 * views through layout() and drains the main looper so that posted work runs before each check.
 * The DB page test commits its fragment synchronously so the page's views exist before it fills
 * and clicks them.
 */
package com.fq.android.fangtai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrDefaultHandler;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrFrameLayout;
import com.fq.android.fangtai.view.dialog.DeleteDialog;
import com.fq.android.fangtai.view.dialog.IkccDialog;
import com.fq.android.fangtai.view.dialog.InputDialog;
import com.fq.android.fangtai.view.dialog.MsgDialog;
import com.fq.android.fangtai.view.dialog.TipsDialogDP;
import com.fq.android.fangtai.view.frgmt.DbFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** UIKIT: the shared dialogs hand their input to the caller; a refresh list pages; the DB test page. */
@RunWith(RobolectricTestRunner.class)
public class UikitTest {

    /**
     * JUnit requires this method to be static and runs it once, before any test in the class.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    /**
     * setup() takes the activity through create, start and resume, and each call returns a new
     * activity.
     */
    private static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void inputDialogReturnsTheTypedText() {
        final InputDialog dialog = new InputDialog(host());
        // A one-element array lets the lambda store a result, because captured locals must be
        // effectively final.
        final String[] got = new String[1];
        dialog.setMsg("昵称", "请输入", "取消", null, "确定", v -> {
            // The text is read before dismiss(), so got[0] is already set when the dialog closes.
            got[0] = dialog.getText();
            dialog.dismiss();
        });
        dialog.show();
        dialog.getEditText().setText("新名字");
        dialog.findViewById(R.id.view_dialog_input_button_right).performClick();
        assertEquals("新名字", got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choiceDialogsReportTheButtonPressed() {
        Activity host = host();
        // One list serves both dialogs, so its indexes continue: 0 and 1 come from DeleteDialog
        // and 2 from MsgDialog.
        List<Integer> clicks = new ArrayList<>();
        // The listener gets the clicked view, and its id records which button fired.
        DeleteDialog delete = new DeleteDialog(host, R.style.MyDialog, v -> clicks.add(v.getId()));
        delete.show();
        delete.findViewById(R.id.sure_textview).performClick();
        delete.findViewById(R.id.cancel_textview).performClick();
        assertEquals(2, clicks.size());
        assertEquals(R.id.sure_textview, (int) clicks.get(0));
        assertEquals(R.id.cancel_textview, (int) clicks.get(1));

        MsgDialog msg = new MsgDialog(host, R.style.MyDialog, v -> clicks.add(v.getId()));
        msg.show();
        msg.findViewById(R.id.imageview).performClick();
        assertEquals(R.id.imageview, (int) clicks.get(2));

        // Tips: the given right button runs the caller's action; the left one, given none, closes.
        TipsDialogDP tips = new TipsDialogDP(host);
        // Tips and Ikcc share this counter, so it should read 1 after the tips click and 2 after
        // the Ikcc click.
        AtomicInteger confirmed = new AtomicInteger();
        tips.showDialogWithTips("提示", "确定删除吗", "取消", null, "确定", v -> confirmed.incrementAndGet());
        assertTrue(tips.isShowing());
        assertEquals("确定删除吗", ((TextView) tips.findViewById(R.id.view_dialog_text_content)).getText().toString());
        tips.findViewById(R.id.view_dialog_tips_button_right).performClick();
        assertEquals(1, confirmed.get());
        tips.findViewById(R.id.view_dialog_tips_button_left).performClick();
        assertFalse(tips.isShowing());

        IkccDialog ikcc = new IkccDialog(host);
        // Only a listener is passed here, so the title and button texts checked below come from
        // IkccDialog itself.
        ikcc.showDialogWithTips(v -> confirmed.incrementAndGet());
        assertTrue(ikcc.isShowing());
        assertEquals("温馨提示", ((TextView) ikcc.findViewById(R.id.view_dialog_text_title)).getText().toString());
        assertEquals("我知道了", ((TextView) ikcc.findViewById(R.id.view_dialog_tips_button)).getText().toString());
        ikcc.findViewById(R.id.view_dialog_tips_button).performClick();
        assertEquals(2, confirmed.get());
    }

    /**
     * Each row is 100 px high, so the default 20 rows make 2000 px of content, taller than the
     * 1920 px screen and therefore scrollable. The test raises count and then calls
     * notifyDataSetChanged.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 20;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // The braces make an anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void refreshListRefreshesAndLoadsTheNextPageAtItsEnd() {
        Activity host = host();
        RefreshRecyclerview list = new RefreshRecyclerview(host);
        host.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        AtomicInteger refreshes = new AtomicInteger();
        AtomicInteger pages = new AtomicInteger();
        Rows rows = new Rows();
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setNomorlAdapter(rows);
        list.setOnRefreshListener(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshes.incrementAndGet();
            }
        });
        list.setLoadMoreEnable(true);
        list.setOnLoadMoreListener(pages::incrementAndGet);
        // The refresh callback runs only once the looper is idled after layout, and it is expected
        // exactly once.
        list.showRefreshing();
        layout(list);
        ShadowLooper.idleMainLooper();
        assertEquals(1, refreshes.get());
        // The refresh is ended before scrolling.
        list.refreshComplete();

        RecyclerView inner = list.getRecyclerView();
        // The 100000 px request is far beyond the 80 px of scroll room (2000 minus 1920), so the
        // list simply reaches its end.
        inner.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pages.get());
        // The next page arrives; reaching the new end asks for one more.
        list.loadMoreComplete(true);
        // At 40 rows the content becomes 4000 px, so the old end is no longer the bottom. Relaying
        // out inner measures the new rows before the second scroll reaches the new end.
        rows.count = 40;
        rows.notifyDataSetChanged();
        layout(inner);
        inner.scrollBy(0, 100000);
        assertEquals(2, pages.get());
    }

    @Test
    public void refreshListDropsTheFooterItIsToldToRemove() {
        // The full name is needed because a different class with the simple name
        // RefreshRecyclerview is already imported.
        com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview list =
                new com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview(host());
        list.setAdapter(new Rows());
        View footer = new TextView(list.getContext());
        list.addFooterView(footer);
        // The inner RecyclerView's adapter counts the footer as well: 20 rows plus 1 footer gives
        // 21.
        assertEquals(21, list.getRecyclerView().getAdapter().getItemCount());
        list.removeFooterView(footer);
        assertEquals(20, list.getRecyclerView().getAdapter().getItemCount());
    }

    /**
     * EXACTLY specs force a 1080 by 1920 size, so the view and its children get real bounds for
     * placing rows and scrolling.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void dbTestPageWritesAHomeAndReadsItBack() {
        // The activity is built here instead of through host(), because getSupportFragmentManager
        // needs the FragmentActivity type.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DbFragmentTest page = new DbFragmentTest();
        // commitNow runs the transaction at once, so getView() on the next line already returns
        // the page's view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();
        ((EditText) root.findViewById(R.id.editText)).setText("11");
        ((EditText) root.findViewById(R.id.editText2)).setText("12");
        ((EditText) root.findViewById(R.id.editText3)).setText("77");
        // The page's outcome is read from this text view after each button press.
        TextView result = (TextView) root.findViewById(R.id.result_txt);

        root.findViewById(R.id.db_update).performClick();
        // The result text doubles as the failure message, so a failing run shows what the page
        // printed.
        assertTrue(result.getText().toString(), result.getText().toString().contains("flag = true"));
        root.findViewById(R.id.db_clear).performClick();
        assertTrue(result.getText().toString(), result.getText().toString().contains("flag = false"));
    }
}
