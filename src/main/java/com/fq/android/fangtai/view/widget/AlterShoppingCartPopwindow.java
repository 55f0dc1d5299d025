/*
 * Holds the edits of one cart row until confirm: the count lives in num_textview, and remark and
 * coupon start from the model and are replaced by messages from the remark and coupon screens.
 * Because mhandler is static, those screens reach whichever popup was made last. Confirm packs the
 * count, the row's ids and the current remark and coupon into one message for the host screen.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.AlterRemarkActivity;
import com.fq.android.fangtai.view.CouponSelectActivity;
import com.fq.android.fangtai.view.ShoppingCartActivity;
import com.fq.android.fangtai.view.frgmt.ShoppingCourseFragment;

/**
 * Bottom popup for changing a course cart row: its count, its remark (AlterRemarkActivity answers
 * through mhandler message 1, obj the remark) and its coupon (CouponSelectActivity answers with
 * message 2, data NAME, voucherNo and TYPE). It shows itself from the constructor. Confirming sends
 * message 3 (obj the count, data checked, Id, Type, classId, refId, Remark, VoucherNo, VoucherType,
 * VoucherName) to the host's mhandler: ShoppingCartActivity's, else ShoppingCourseFragment's.
 * delete_img goes to the listener.
 */
public class AlterShoppingCartPopwindow extends PopupWindow implements View.OnClickListener {
    /**
     * Static and replaced by each new popup, so replies always go to the popup made most recently.
     */
    public static Handler mhandler;
    private final Context context;
    private final ShoppingCartModel model;
    private final PopListener popListener;
    private final TextView num_textview;
    private final TextView remark_textview;
    private final TextView coupon_textview;
    /**
     * Seeded from the model, so confirming without edits sends back the row's current remark and
     * coupon.
     */
    private String remark;
    private String voucherNo;
    private String voucherType;
    private String voucherName;

    public AlterShoppingCartPopwindow(Context mContext, final ShoppingCartModel model, View parent, PopListener listener) {
        this.context = mContext;
        this.model = model;
        this.popListener = listener;
        remark = model.getRemarks();
        voucherNo = model.getCoupons_no();
        voucherType = model.getCoupons_type();
        voucherName = model.getCoupons();
        View view = View.inflate(mContext, R.layout.pop_shoppingcart_alter, null);
        ImageLoaderManager.getInstance().displayFotileImg(model.getImg_url(), (ImageView) view.findViewById(R.id.product_img));
        ((TextView) view.findViewById(R.id.name_textview)).setText(model.getName());
        num_textview = (TextView) view.findViewById(R.id.num_edittext);
        num_textview.setText(model.getNum());
        remark_textview = (TextView) view.findViewById(R.id.remark_textview);
        remark_textview.setText(remark);
        coupon_textview = (TextView) view.findViewById(R.id.coupon_textview);
        coupon_textview.setText(voucherName);
        view.findViewById(R.id.add_imageview).setOnClickListener(this);
        view.findViewById(R.id.reduce_imageview).setOnClickListener(this);
        view.findViewById(R.id.remark_layout).setOnClickListener(this);
        view.findViewById(R.id.coupon_layout).setOnClickListener(this);
        view.findViewById(R.id.sure_textview).setOnClickListener(this);
        view.findViewById(R.id.delete_img).setOnClickListener(this);
        // Remark replies (what 1) and coupon replies (what 2) update both the field and its text
        // view; other message codes are ignored.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // String.valueOf turns a null obj into the text "null".
                    remark = String.valueOf(msg.obj);
                    remark_textview.setText(remark);
                } else if (msg.what == 2) {
                    voucherName = msg.getData().getString("NAME");
                    voucherNo = msg.getData().getString("voucherNo");
                    voucherType = msg.getData().getString("TYPE");
                    coupon_textview.setText(voucherName);
                }
            }
        };
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        // The popup shows as soon as it is built; callers need not call show themselves.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_imageview || id == R.id.reduce_imageview) {
            // The shown text must parse as an integer; one step up or down is applied, for example
            // reduce on 1 gives 0.
            int num = Integer.parseInt(num_textview.getText().toString().trim()) + (id == R.id.add_imageview ? 1 : -1);
            // The count never drops below 1: 0 is shown as 1.
            num_textview.setText(String.valueOf(Math.max(1, num)));
        } else if (id == R.id.remark_layout) {
            context.startActivity(new Intent(context, AlterRemarkActivity.class));
        } else if (id == R.id.coupon_layout) {
            context.startActivity(new Intent(context, CouponSelectActivity.class));
        } else if (id == R.id.sure_textview) {
            // A context that is not ShoppingCartActivity sends to ShoppingCourseFragment's
            // handler.
            Handler host = context instanceof ShoppingCartActivity ? ShoppingCartActivity.mhandler : ShoppingCourseFragment.mhandler;
            // The count goes as the message object, as a string; everything else goes in the
            // bundle.
            Message msg = host.obtainMessage(3, num_textview.getText().toString().trim());
            Bundle data = new Bundle();
            data.putBoolean("checked", model.getChecked());
            data.putString("Id", model.getId());
            data.putString("Type", model.getType());
            data.putString("classId", model.getClassId());
            data.putString("refId", model.getRefId());
            data.putString("Remark", remark);
            data.putString("VoucherNo", voucherNo);
            data.putString("VoucherType", voucherType);
            data.putString("VoucherName", voucherName);
            msg.setData(data);
            host.sendMessage(msg);
        } else if (popListener != null) {
            popListener.onClick(v);
        }
    }

    public interface PopListener {
        void onClick(View v);
    }
}
