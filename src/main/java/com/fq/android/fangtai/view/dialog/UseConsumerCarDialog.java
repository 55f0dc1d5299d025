/*
 * Fills a fixed layout from two string arguments: the card number goes straight into a text view,
 * and BitmapUtil encodes the QR address into a bitmap with size argument 400. If building the QR
 * image fails, the error is logged and the image view is left unset, while the rest of the dialog
 * still shows.
 */
package com.fq.android.fangtai.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.utils.BitmapUtil;

/**
 * Shows a consumer card to the shop: its number (consumer_card_num_key) and a QR code of its check
 * address (consumer_card_qr_url_key). Tapping the close button dismisses it.
 */
public class UseConsumerCarDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_use_consumer_card, container, false);
        // When there are no arguments, an empty bundle is used, so the number text comes out null
        // and the QR lookup falls back to its given default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.consumer_card_num_tv)).setText(args.getString("consumer_card_num_key"));
        try {
            ((ImageView) view.findViewById(R.id.consumer_card_qr_iv))
                    .setImageBitmap(BitmapUtil.createQRCode(args.getString("consumer_card_qr_url_key", ""), 400));
        } catch (Exception e) {
            LogHelper.e("消费卡二维码", e);
        }
        view.findViewById(R.id.consumer_card_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
