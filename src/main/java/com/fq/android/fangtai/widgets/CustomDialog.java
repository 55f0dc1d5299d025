package com.fq.android.fangtai.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;

/**
 * Dialog of the old screens, in two kinds.
 * <ul>
 * <li>new CustomDialog(activity) shows at once; the caller then fills in the parts it needs: a
 * title with a negative and a positive button, or up to two input fields with one button.</li>
 * <li>new CustomDialog(activity, photoUrl) is an advertisement picture with a skip and a close
 * button that report to the ClickListenerInterface; the caller shows it.</li>
 * </ul>
 */
public class CustomDialog extends Dialog {

    public interface ClickListenerInterface {
        void onDoskip();

        void onDoClose();
    }

    private TextView title;
    private EditText edtFirst;
    private EditText edtSecond;
    private ClickListenerInterface clickListener;

    public CustomDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        title = (TextView) findViewById(R.id.dialog_custom_title);
        edtFirst = (EditText) findViewById(R.id.dialog_custom_edt_first);
        edtSecond = (EditText) findViewById(R.id.dialog_custom_edt_second);
        show();
    }

    public CustomDialog(Activity activity, String photoUrl) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_advertise);
        Glide.with(activity).load(photoUrl).into((android.widget.ImageView) findViewById(R.id.dialog_advertise_image));
        findViewById(R.id.dialog_advertise_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDoskip();
                }
            }
        });
        findViewById(R.id.dialog_advertise_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDoClose();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        showButton(R.id.dialog_custom_negative, textId, listener);
    }

    public void setPositiveListener(int textId, View.OnClickListener listener) {
        showButton(R.id.dialog_custom_positive, textId, listener);
    }

    /**
     * The one button under the input fields.
     */
    public void setSingleListener(int textId, View.OnClickListener listener) {
        showButton(R.id.dialog_custom_single, textId, listener);
    }

    public void setEdtFirstHint(int hintId) {
        edtFirst.setHint(hintId);
        edtFirst.setVisibility(View.VISIBLE);
    }

    public void setEdtSecondHint(int hintId) {
        edtSecond.setHint(hintId);
        edtSecond.setVisibility(View.VISIBLE);
    }

    public void setEdtFirstText(String text) {
        edtFirst.setText(text);
        edtFirst.setVisibility(View.VISIBLE);
    }

    /**
     * inputType is an android.text.InputType value, e.g. 3 (TYPE_CLASS_PHONE) for a phone number.
     */
    public void setEdtSecondText(String text, int inputType) {
        edtSecond.setInputType(inputType);
        edtSecond.setText(text);
        edtSecond.setVisibility(View.VISIBLE);
    }

    public String getEdtFirstText() {
        return edtFirst.getText().toString().trim();
    }

    public String getEdtSecondText() {
        return edtSecond.getText().toString().trim();
    }

    private void showButton(int id, int textId, View.OnClickListener listener) {
        Button button = (Button) findViewById(id);
        button.setText(textId);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
