/*
 * Static helpers for the store screens. They show an add-to-cart dialog, start the online-pay,
 * pay-success and order-detail activities with their intent extras, and show a plain alert. They
 * also convert dp and sp values to pixels, toggle keep-screen-on, and format prices held in cents
 * as yuan strings.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.OrderDetailActivity2;
import com.fq.android.fangtai.view.ShoppingCartActivity2;
import com.fq.android.fangtai.view.StoreOnLinePayActivity;
import com.fq.android.fangtai.view.StorePaySuccessActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;

public class StoreUtil {
    /**
     * The private constructor stops instances being made; all members are static.
     */
    private StoreUtil() {
    }
    /**
     * Builds and shows a dialog with two texts. Back and outside taps cannot close it, so only the
     * close button dismisses it. The cart button starts the cart screen but leaves the dialog
     * open.
     */
    public static Dialog getCPAddShopDialog(final Activity activity, final String inputStr, final String outPutStr){
        final Dialog dialog= new Dialog(activity, R.style.TransparentNoTitleDialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is handed to VdsAgent.showDialog before its content view is set; the content
        // is attached to the already-created window afterwards.
        VdsAgent.showDialog(dialog);
        View  view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_store_add_shop, null);
        dialog.setContentView(view);

        TextView inTextView=(TextView) view.findViewById(R.id.in_shopping_thing);
        TextView needPayTextView=(TextView) view.findViewById(R.id.out_shopping_thing);
        inTextView.setText(inputStr);
        needPayTextView.setText(outPutStr);

        View openShoppingBt=view.findViewById(R.id.store_shopping_open_shopping_car);
        View store_shopping_dialog_close_bt=view.findViewById(R.id.store_shopping_dialog_close_bt);
        store_shopping_dialog_close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        openShoppingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent=new Intent();
                intent.setClass(activity, ShoppingCartActivity2.class);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        return dialog;
    }
    /**
     * The three extra keys must match what StoreOnLinePayActivity reads.
     */
    public static void openPayOnlineListActivity(Activity activity, String orderId,String orderName,String shopId) {
        Intent intent = new Intent();
        intent.setClass(activity, StoreOnLinePayActivity.class);
        intent.putExtra("store_pay_order_id_key", orderId);
        intent.putExtra("store_pay_shop_name_key",orderName);
        intent.putExtra("store_pay_shop_id_key",shopId);
        activity.startActivity(intent);
    }
    /**
     * Same as the overload above, plus a "pay_from_key" extra carrying fromValue.
     */
    public static void openPayOnlineListActivity(Activity activity,String fromValue, String orderId,String orderName,String shopId) {
        Intent intent = new Intent();
        intent.setClass(activity, StoreOnLinePayActivity.class);
        intent.putExtra("store_pay_order_id_key", orderId);
        intent.putExtra("store_pay_shop_name_key",orderName);
        intent.putExtra("store_pay_shop_id_key",shopId);
        intent.putExtra("pay_from_key",fromValue);
        activity.startActivity(intent);
    }
    /**
     * Passes the order number under "indent_data_key" along with the same "pay_from_key" extra.
     */
    public static void openPaySuccessActivity(Activity activity,String fromValue,String indentNumber) {
        Intent intent = new Intent();
        intent.setClass(activity, StorePaySuccessActivity.class);
        intent.putExtra("pay_from_key",fromValue);
        intent.putExtra("indent_data_key",indentNumber);
        activity.startActivity(intent);
    }

    /**
     * Order detail reads the number under "indentNumber" rather than the pay-success key.
     */
    public static void openOrderInfoActivity(Activity activity,String fromValue,String indentNumber,String status) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderDetailActivity2.class);
        intent.putExtra("pay_from_key",fromValue);
        intent.putExtra("indentNumber",indentNumber);
        intent.putExtra("status",status);
        activity.startActivity(intent);
    }


    /**
     * The OK button has no listener, so tapping it only dismisses the alert.
     */
    public static void showPayDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        AlertDialog dialog =  builder.create();
        VdsAgent.showDialog(dialog);
    }
    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3dp at
     * density 1.5 gives 4.5 + 0.5 = 5. Negative results are truncated toward zero instead.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * scaledDensity includes the user's font-size setting, so the same sp value grows with larger
     * system text.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    public static void openKeepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void closeKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Treats price as cents and uses Double's default string form, so 1999 gives "19.99" but 100
     * gives "1.0", with no fixed decimal count.
     */
    public static String makePrice2Str(int price){
        double priceValue=(double)price/100;
        return priceValue+"";
    }

    /**
     * Always formats to two decimals, e.g. "1999" gives "19.99" and "100" gives "1.00". Input that
     * is not a whole number, such as "12.5" or null, makes parseLong throw; the exception is
     * caught and the input is returned unchanged.
     */
    public static String makePrice2Str(String priceValue){
        DecimalFormat df=new DecimalFormat("######0.00");
        String result=priceValue;
        try{
            long getPrice=Long.parseLong(priceValue);
            double myPrice=(double)getPrice/100;
            result=df.format(myPrice);
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
