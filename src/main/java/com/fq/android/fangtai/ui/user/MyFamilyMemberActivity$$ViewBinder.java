/*
 * Binds the views of MyFamilyMemberActivity by id and clears them again. bind looks up each
 * required view in the given source and casts it into the matching field of the activity. The
 * nickname view also gets a click listener that calls clickRemarks. unbind sets every bound field
 * back to null so that the activity no longer holds its views.
 */
package com.fq.android.fangtai.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MyFamilyMemberActivity$$ViewBinder<T extends MyFamilyMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every one of these seven views must exist.
        View view = finder.findRequiredView(source, R.id.mfm_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.mfm_title, "field 'titleBar'");

        view = finder.findRequiredView(source, R.id.mfm_header, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.mfm_header, "field 'ivHeader'");

        view = finder.findRequiredView(source, R.id.myfamilymember_item_text, "field 'textView'");
        target.textView = finder.castView(view, R.id.myfamilymember_item_text, "field 'textView'");

        view = finder.findRequiredView(source, R.id.mfm_nickname, "field 'tvNickName' and method 'clickRemarks'");
        target.tvNickName = finder.castView(view, R.id.mfm_nickname, "field 'tvNickName'");
        // The debouncing listener drops further taps that arrive while an earlier tap is still
        // being handled, so a double tap opens RenameActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRemarks();
            }
        });

        view = finder.findRequiredView(source, R.id.mfm_recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.mfm_recycler, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.mfm_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.mfm_phone, "field 'tvPhone'");

        view = finder.findRequiredView(source, R.id.mfm_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.mfm_type, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.ivHeader = null;
        target.textView = null;
        target.tvNickName = null;
        target.recyclerView = null;
        target.tvPhone = null;
        target.tvType = null;
    }
}
