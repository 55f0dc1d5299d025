/*
 * Static helpers that build AlertDialog instances with the platform info icon and return them
 * without showing them, except createListDialog, which shows its dialog before returning. Apart
 * from the list dialog, every builder calls setCancelable(false), so the back key cannot close
 * these dialogs and the user must press a button. Button labels come either from resource ids or
 * from strings passed in.
 */
package com.fq.android.fangtai.widgets;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class DialogFactory {

    private static final String TAG = DialogFactory.class.getSimpleName();

    public static Dialog createExitDialog(Context context, OnClickListener listener) {

        // Confirm runs the listener. Cancel has no listener, so it only closes the dialog through
        // the builder's default button handling.
        String title = context.getString(R.string.exit_dialog_title);
        int iconId = android.R.drawable.ic_dialog_info;
        int positiveId = R.string.dialog_confirm;
        int negativeId = R.string.dialog_cancel;

        Builder builder = new AlertDialog.Builder(context).setTitle(title).setIcon(iconId)
                .setCancelable(false).setPositiveButton(positiveId, listener)
                .setNegativeButton(negativeId, null);

        Dialog alertDialog = builder.create();
        return alertDialog;
    }

    public static Dialog createAlertDialog(Context context, String title, OnClickListener positive,
            OnClickListener negative) {

        int iconId = android.R.drawable.ic_dialog_info;
        int positiveId = R.string.dialog_confirm;
        int negativeId = R.string.dialog_cancel;

        // The title argument is shown as the message body, not as the dialog's title.
        Builder builder = new AlertDialog.Builder(context).setIcon(iconId).setMessage(title)
                .setCancelable(false).setPositiveButton(positiveId, positive)
                .setNegativeButton(negativeId, negative);

        Dialog alertDialog = builder.create();
        return alertDialog;
    }
    
    public static Dialog createTipDialog(Context context, String title, String confirm, OnClickListener positive) {

        int iconId = android.R.drawable.ic_dialog_info;
        
        // The text goes into a centered LinearLayout passed to setView, so it appears as 20sp bold
        // white text rather than in the builder's message area. Only a positive button is added.
        LinearLayout layout = new LinearLayout(context);
        
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextSize(20);
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LayoutParams pm = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 10 on the left and right, 40 above and below the text.
        pm.setMargins(10, 40, 10, 40);
        layout.addView(tv, pm);
        layout.setGravity(Gravity.CENTER);
        
        Builder builder = new AlertDialog.Builder(context).setIcon(iconId)
                .setCancelable(false).setView(layout).setPositiveButton(confirm, positive);

        Dialog alertDialog = builder.create();
        return alertDialog;
    }
    

    public static Dialog createListDialog(Context context, String[] array, OnClickListener onClickListener) {

        // The listener receives the index of the chosen entry in array, and tapping an entry
        // closes the dialog.
        Builder builder = new AlertDialog.Builder(context).setItems(array, onClickListener);
        Dialog alertDialog = builder.create();
        // The returned dialog is already visible.
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog createInfoDialog(Context context, String show, int positiveId, int negativeId,
            OnClickListener positive, OnClickListener negative) {

        int iconId = android.R.drawable.ic_dialog_info;

        // The button labels are string resource ids, passed through to the builder.
        Builder builder = new AlertDialog.Builder(context).setIcon(iconId).setMessage(show).setCancelable(false)
                .setPositiveButton(positiveId, positive).setNegativeButton(negativeId, negative);

        Dialog alertDialog = builder.create();
        return alertDialog;
    }
    
    public static Dialog createCustomDialog(Context context, String title,String show,String positiveStr, String negativeStr,
            OnClickListener positive, OnClickListener negative) {

        int iconId = android.R.drawable.ic_dialog_info;

        // The title, the message and both button labels arrive as plain strings.
        Builder builder = new AlertDialog.Builder(context).setIcon(iconId).setTitle(title).setMessage(show).setCancelable(false)
                .setPositiveButton(positiveStr, positive).setNegativeButton(negativeStr, negative);

        Dialog alertDialog = builder.create();
        return alertDialog;
    }
    
    public static Dialog createLandDialog(Context context, String title,String show,String positiveStr, String negativeStr,
            OnClickListener positive, OnClickListener negative) {

        int iconId = android.R.drawable.ic_dialog_info;

        // Builds the same configuration as createCustomDialog from the same arguments.
        Builder builder = new AlertDialog.Builder(context).setIcon(iconId).setTitle(title).setMessage(show).setCancelable(false)
                .setPositiveButton(positiveStr, positive).setNegativeButton(negativeStr, negative);

        Dialog alertDialog = builder.create();
        return alertDialog;
    }
}
