/*
 * Checks the shared dialogs by showing each from a freshly set-up LoginActivity the way
 * DialogUtils, UpdateVersionUtil and the activity's own show methods do, then reading texts by
 * view id, clicking buttons and recording what the callbacks receive in lists. A dialog shown as a
 * DialogFragment is found by its tag in the support fragment manager once the main looper has
 * idled; plain Dialogs are taken from ShadowDialog.getLatestDialog, so each test reads a dialog
 * right after showing it, before another replaces it as the latest.
 */
package com.fq.android.fangtai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.dialog.DoubleStyleDialog;
import com.fq.android.fangtai.view.dialog.EditChooseDialog;
import com.fq.android.fangtai.view.dialog.SmartRecipeTipsDialog;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.dialog.ZShareDialog;
import com.fq.android.fangtai.view.widget.MCustomShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The common dialogs, shown the way the screens show them (DialogUtils and BaseActivity), on a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Starts the StandIns servers once for the class before any host screen is built.
        StandIns.start();
    }

    private static LoginActivity host() {
        // Each test gets a new LoginActivity taken through create, start and resume, so dialogs
        // have a live window to attach to.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        // Casts the dialog's view of that id to TextView; an id missing from the dialog fails with
        // a NullPointerException rather than an assertion.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void doubleStyleDialogShowsItsTextsAndAnswersTheButtonPressed() {
        LoginActivity host = host();
        List<String> pressed = new ArrayList<>();
        DialogUtils.showDoubleStyleDialog(host, "取消订单", "是否取消该订单？", "暂不取消", "取消订单", new DoubleStyleDialog.CallBack() {
            @Override
            public void leftClick() {
                pressed.add("left");
            }

            @Override
            public void rightClick() {
                pressed.add("right");
            }
        });
        // The DialogFragment is added by a transaction that commits on the main looper; before
        // this idle, findFragmentByTag would still return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DoubleStyleDialog");
        assertEquals("是否取消该订单？", text(shown.getDialog(), R.id.dialog_double_style_info));
        assertEquals("暂不取消", text(shown.getDialog(), R.id.dialog_double_style_left));
        // Clicking the right button must call rightClick alone, so pressed ends up holding just
        // "right".
        shown.getDialog().findViewById(R.id.dialog_double_style_right).performClick();
        // Removing the fragment is also a posted transaction, so the looper is idled again before
        // the tag lookup expects null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("right"), pressed);
        assertNull("the dialog stays", host.getSupportFragmentManager().findFragmentByTag("DoubleStyleDialog"));
    }

    @Test
    public void updateDialogShowsItsMessageAndButtonsAndOpensTheDownload() {
        LoginActivity host = host();
        // With 1 as the third argument the dialog offers both update and cancel; the call below
        // with 2 is checked to offer only a close button.
        UpdateVersionUtil.showDialog(host, "有新版本，是否更新?", 1, "http://127.0.0.1/app.apk");
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("有新版本，是否更新?", text(update, R.id.tv_message));
        assertEquals("立即更新", text(update, R.id.tv_update));
        assertEquals("暂不更新", text(update, R.id.tv_cancel));
        // Update starts an activity whose data is the download link, read back from the host's
        // recorded intents.
        update.findViewById(R.id.tv_update).performClick();
        assertEquals("http://127.0.0.1/app.apk", shadowOf(host).getNextStartedActivity().getDataString());
        update.findViewById(R.id.tv_cancel).performClick();
        assertFalse(update.isShowing());
        // A version too old to use can only be closed.
        UpdateVersionUtil.showDialog(host, "当前版本过低，请更新", 2, "http://127.0.0.1/app.apk");
        assertEquals("关闭", text(ShadowDialog.getLatestDialog(), R.id.tv_cancel));
    }

    @Test
    public void editChooseDialogAnswersTheChosenLineAndCancel() {
        List<String> chosen = new ArrayList<>();
        // chosen::add receives each tapped line; the final assertion shows the cancel button
        // passes "取消" to the same listener.
        EditChooseDialog dialog = DialogUtils.showMemberMenuCollectionEditChooseDialog(host(), "编辑收藏夹",
                Arrays.asList("重命名", "删除"), chosen::add, false);
        assertTrue(dialog.isShowing());
        assertEquals("编辑收藏夹", text(dialog, R.id.dialog_edit_title_tv));
        RecyclerView lines = (RecyclerView) dialog.findViewById(R.id.dialog_edit_content_rc);
        assertEquals(2, lines.getAdapter().getItemCount());
        // The RecyclerView has no size in the test, so it is scrolled, measured and laid out at
        // 1000 by 1000 to bind row 1 before findViewHolderForAdapterPosition can return its
        // holder.
        lines.scrollToPosition(1);
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 1000);
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.dialog_edit_cancel_bt).performClick();
        assertEquals(Arrays.asList("删除", "取消"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareDialogCopiesTheLinkAndCancelingSharesNothing() {
        LoginActivity host = host();
        List<SHARE_MEDIA> shared = new ArrayList<>();
        // Only share records anything; the other callbacks are left empty, so the list shows
        // whether any share ran.
        ZShareDialog.CallBack callBack = new ZShareDialog.CallBack() {
            public void init(MCustomShareView shareView) {
            }

            public UMImage makeUMImage() {
                return null;
            }

            public UMWeb makeUMWeb() {
                return new UMWeb("http://example.invalid/menu/1");
            }

            public void share(SHARE_MEDIA media) {
                shared.add(media);
            }

            public void shareStart(SHARE_MEDIA media) {
            }

            public void shareSuccess(SHARE_MEDIA media) {
            }

            public void shareErr(SHARE_MEDIA media, Throwable error) {
            }

            public void shareCancel(SHARE_MEDIA media) {
            }
        };
        // This form passes the link that the copy button puts on the clipboard, and the same text
        // is checked there.
        DialogUtils.showZCustomShareDialog(host, callBack, "http://example.invalid/menu/1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ZShareDialog && dialog.isShowing());
        dialog.findViewById(R.id.menu_smart_share_copy_url_bt).performClick();
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://example.invalid/menu/1", clip.getText().toString());
        assertEquals("复制链接成功。", ShadowToast.getTextOfLatestToast());
        // Copying also closes the dialog.
        assertFalse(dialog.isShowing());

        // This form passes no link, so the copy button is expected to be GONE.
        DialogUtils.showZCustomShareDialog(host, callBack);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("no link, no copy button", View.GONE, dialog.findViewById(R.id.menu_smart_share_copy_url_bt).getVisibility());
        dialog.findViewById(R.id.share_cancel_bt).performClick();
        assertEquals("分享已取消。", ShadowToast.getTextOfLatestToast());
        // Cancelling shows its toast but calls share for no platform.
        assertTrue(shared.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipsDialogAndSmartRecipeTipsDialogShowTheirTextAndRunTheButton() {
        LoginActivity host = host();
        List<String> pressed = new ArrayList<>();
        // Each button's listener records its side; only the right one is clicked, so "left" never
        // appears.
        host.showDialogWithTips("设备已被解绑", "取消", v -> pressed.add("left"), "确定", v -> pressed.add("right"));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog && tips.isShowing());
        assertEquals("设备已被解绑", text(tips, R.id.view_dialog_text_content));
        tips.findViewById(R.id.view_dialog_tips_button_right).performClick();

        // The first listener records "img" and the second "go"; only the right button is clicked,
        // which must run the second.
        host.showTitleContentWithImg(R.mipmap.search_euip_icon_warn, "请放入食材后开始", v -> pressed.add("img"), v -> pressed.add("go"));
        Dialog smart = ShadowDialog.getLatestDialog();
        assertTrue(smart instanceof SmartRecipeTipsDialog && smart.isShowing());
        assertEquals("请放入食材后开始", text(smart, R.id.smart_recipe_tips));
        smart.findViewById(R.id.view_dialog_tips_button_right).performClick();
        // The order proves each dialog ran just its right-button listener, tips first.
        assertEquals(Arrays.asList("right", "go"), pressed);
    }
}
