/*
 * Builds a fragment dialog with no title bar from a fixed layout. Its only wired control is a
 * button that dismisses it, and it takes no arguments and reports nothing back.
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
 * Hint that more than five recipes were collected (DialogUtils.showCollectMenuFiveMoreHintDialog): a text and a button that closes it.
 */
public class CollectMenuFiveMoreHintDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is not shown as a dialog, getDialog() returns null and the no-title
        // request is skipped.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_collect_menu_five_more_hint, container, false);
        view.findViewById(R.id.dialog_collect_menu_five_more_hint_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
