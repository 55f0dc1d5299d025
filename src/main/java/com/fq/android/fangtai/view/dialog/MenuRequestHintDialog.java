/*
 * Builds a fragment dialog with no title bar from a fixed layout that has one button, which
 * dismisses it. It reads no arguments and has no callback.
 */
package com.fq.android.fangtai.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fq.android.fangtai.R;

/**
 * Hint shown while a recipe is requested (DialogUtils.showMenuRequestHintDialog): a text and a button that closes it.
 */
public class MenuRequestHintDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment runs without a dialog, getDialog() returns null and this request is
        // skipped.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_menu_request_hint, container, false);
        // This is an anonymous inner listener, so it keeps a reference to the fragment for as long
        // as the view holds it.
        view.findViewById(R.id.dialog_menu_request_hint_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
