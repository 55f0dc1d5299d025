/*
 * A dialog with a title, one text field, two text buttons and a checkbox that can toggle password
 * visibility. The constructor inflates the layout and binds the views through init. Callers set
 * the labels, hint and button listeners with setMsg, can call setPasswordType, and read the entry
 * with getText. The buttons act only through the listeners passed in, and the dialog never
 * dismisses itself on a click.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class InputDialog extends Dialog{

    private TextView titleView;
    private EditText inputView;
    private TextView leftButton;
    private TextView rightButon;
    private CheckBox checkBox;

    public InputDialog(Context context) {
        super(context, R.style.noTitleDialogStyle);
        init();
    }

    /**
     * Public and also called by the constructor. Calling it again inflates a fresh layout and
     * replaces every view field, which drops earlier text and listeners.
     */
    public void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_input, null);
        titleView = (TextView) mView.findViewById(R.id.view_dialog_input_title);
        inputView = (EditText) mView.findViewById(R.id.view_dialog_input_content);
        checkBox = (CheckBox)mView.findViewById(R.id.login_edit_password_visibility);
        leftButton = (TextView) mView.findViewById(R.id.view_dialog_input_button_left);
        rightButon = (TextView) mView.findViewById(R.id.view_dialog_input_button_right);
        super.setContentView(mView);
    }


    /**
     * Must be called after init, because it uses the bound checkbox and field. It makes the
     * checkbox visible, starts with masked input, and switches between masked and visible on each
     * check change.
     */
    public void setPasswordType(){
        //默认是不可见
        checkBox.setChecked(false);
        checkBox.setVisibility(View.VISIBLE);
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    inputView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                inputView.setSelection(inputView.getText().length());

            }
        });
    }


    public void setMsg(String title, String Content, String leftTxt, View.OnClickListener leftClick,
                       String rightTxt, View.OnClickListener rightClick){
        titleView.setText(title);
        // The Content argument only becomes the hint, not the field's text. Use setText to prefill
        // the field.
        inputView.setHint(Content);
        leftButton.setText(leftTxt);
        rightButon.setText(rightTxt);
        // A null listener leaves that button with no click handling.
        leftButton.setOnClickListener(leftClick);
        rightButon.setOnClickListener(rightClick);
    }

    public EditText getEditText(){
        return inputView;
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence). It changes the
     * layout's title view, not the window title.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }

    public String getText(){
        return inputView.getText().toString();
    }

    public void setText(String text){
        inputView.setText(text);
    }
}
