/*
 * Binds the share screen's views to the activity's fields and wires its buttons. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. It then
 * attaches click listeners that call clickSend, clickAdd, clickcreate and onShareButtonClick.
 * unbind clears the nine view fields again.
 */
package com.fq.android.fangtai.ui.recipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class RecipesShareActivity$$ViewBinder<T extends RecipesShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout. The quoted
        // description names the field or method in that error, so each lookup must match an id
        // present in act_recipes_share.
        view = finder.findRequiredView(source, R.id.recipes_share_title, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.recipes_share_title, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.recipes_share_friend, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recipes_share_friend, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recipes_send, "field 'mTvSend' and method 'clickSend'");
        target.mTvSend = finder.castView(view, R.id.recipes_send, "field 'mTvSend'");
        // DebouncingOnClickListener drops a second click that arrives while the first is still
        // being handled, so a quick double tap on send does not start two batches of messages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSend();
            }
        });
        view = finder.findRequiredView(source, R.id.add_new_member, "field 'addNewMember' and method 'clickAdd'");
        target.addNewMember = finder.castView(view, R.id.add_new_member, "field 'addNewMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAdd();
            }
        });
        view = finder.findRequiredView(source, R.id.have_member, "field 'haveMember'");
        target.haveMember = finder.castView(view, R.id.have_member, "field 'haveMember'");
        view = finder.findRequiredView(source, R.id.no_member, "field 'noMember'");
        target.noMember = finder.castView(view, R.id.no_member, "field 'noMember'");
        view = finder.findRequiredView(source, R.id.no_family, "field 'noFamily'");
        target.noFamily = finder.castView(view, R.id.no_family, "field 'noFamily'");
        view = finder.findRequiredView(source, R.id.create_family, "field 'createFamily' and method 'clickcreate'");
        target.createFamily = finder.castView(view, R.id.create_family, "field 'createFamily'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcreate();
            }
        });
        view = finder.findRequiredView(source, R.id.no_member_show, "field 'noMemberShow'");
        target.noMemberShow = finder.castView(view, R.id.no_member_show, "field 'noMemberShow'");
        // The three third-party share buttons all forward to onShareButtonClick with the clicked
        // view. That method reads the view's id to pick the platform, so each of these ids needs a
        // matching case in shareThird.
        view = finder.findRequiredView(source, R.id.recipes_share_quan, "method 'onShareButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButtonClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recipes_share_weixin, "method 'onShareButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButtonClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recipes_share_qq, "method 'onShareButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners set in bind stay attached to their
        // views.
        target.mTitleBar = null;
        target.recyclerView = null;
        target.mTvSend = null;
        target.addNewMember = null;
        target.haveMember = null;
        target.noMember = null;
        target.noFamily = null;
        target.createFamily = null;
        target.noMemberShow = null;
    }
}
