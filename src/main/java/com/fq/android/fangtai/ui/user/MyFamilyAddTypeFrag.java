/*
 * Lets the user pick how a family member is added: permanent (type 0) or temporary (type 1). Each
 * choice marks its view as selected, clears the other, shows matching text and stores the type on
 * the host activity. nextStep() branches on that stored type: 0 moves the host to its next
 * fragment and 1 opens the QR screen with type "4". initView selects permanent, so that is the
 * default.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.annotation.BindTypeface;
import com.fq.android.fangtai.annotation.ExtraTypeface;
import com.fq.android.fangtai.view.BaseFragment;

public class MyFamilyAddTypeFrag extends BaseFragment<MyFamilyAddForeverActivity> {

    @Bind(R.id.add_type_text)
    TextView addTypeText;
    @BindTypeface(path = ExtraTypeface.FZLTH__GB1_4, value = R.id.add_type_marks_start)
    TextView addTypeMarksStart;
    @Bind(R.id.add_type_forever)
    TextView addTypeForever;
    @Bind(R.id.add_type_temporary)
    TextView addTypeTemporary;
    @BindTypeface(path = ExtraTypeface.FZLTH__GB1_4, value = R.id.add_type_marks_end)
    TextView addTypeMarksEnd;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_famili_add_type;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // Sets the default choice and writes type 0 to the host when the view is built.
        typeForever();

    }

    @OnClick(R.id.add_next_step)
    public void nextStep() {
       // Any stored type other than 0 or 1 makes this click do nothing.
       switch (getCreatorActivity().getAdd_type()){
           case 0:
               getCreatorActivity().changedFragment();
               break;
           case 1:
               startActivityType(AddByQRActivity.class,String.valueOf(4));
               break;
       }

    }

    @OnClick(R.id.add_type_forever)
    public void typeForever() {
        // Only one of the two type views is marked as selected at a time.
        addTypeForever.setSelected(true);
        addTypeTemporary.setSelected(false);
        addTypeText.setText(R.string.member_forever_text);
        getCreatorActivity().setAddType(0);
    }

    @OnClick(R.id.add_type_temporary)
    void typeTemporary() {
        addTypeForever.setSelected(false);
        addTypeTemporary.setSelected(true);
        addTypeText.setText(R.string.member_temporary_text);
        getCreatorActivity().setAddType(1);
    }

}
