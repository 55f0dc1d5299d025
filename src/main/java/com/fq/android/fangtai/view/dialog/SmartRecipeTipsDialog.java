/*
 * Builds one non-cancelable tips dialog with an image area of two sides, each with an outer frame,
 * inner icon and caption, plus a text line and two bottom buttons. The constructor only inflates
 * and binds views. Each show method first hides the parts it does not use, then turns on what its
 * arguments ask for, sets the listeners and shows the dialog, so one instance can be reused for
 * either layout. clickLeftImg and clickRightImg move the selection frame between the sides after
 * the image-choice layout is shown.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class SmartRecipeTipsDialog extends Dialog {

    private View mImgLayout;
    private TextView mImgContent;
    private RelativeLayout mImgLeftLayout;
    private ImageView mImgLeftIconOut;
    private ImageView mImgLeftIconIn;
    private TextView mImgLeftContent;
    private RelativeLayout mImgRightLayout;
    private ImageView mImgRightIconOut;
    private ImageView mImgRightIconIn;
    private TextView mImgRightContent;
    private View mBottomLayout;
    private View buttonLine;
    private TextView mLeftButton;
    private TextView mRightButton;

    public SmartRecipeTipsDialog(Context context) {
        super(context, R.style.noTitleDialogStyle);
        setCustomDialog();
        setCancelable(false);
    }

    /**
     * Only binds views and sets no visibility, so one of the show methods decides which parts
     * appear.
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_smart_recipe_dialog_tips, null);

        mImgLayout = mView.findViewById(R.id.view_dialog_img_layout);
        mImgContent = (TextView)mView.findViewById(R.id.smart_recipe_tips);
        mImgLeftLayout = (RelativeLayout) mView.findViewById(R.id.img_left_layout);
        mImgLeftIconOut = (ImageView) mView.findViewById(R.id.img_left_out);
        mImgLeftIconIn = (ImageView) mView.findViewById(R.id.img_left_in);
        mImgLeftContent = (TextView)mView.findViewById(R.id.img_left_text);
        mImgRightLayout = (RelativeLayout) mView.findViewById(R.id.img_right_layout);
        mImgRightIconOut = (ImageView) mView.findViewById(R.id.img_right_out);
        mImgRightIconIn = (ImageView) mView.findViewById(R.id.img_right_in);
        mImgRightContent = (TextView) mView.findViewById(R.id.img_right_text);

        mBottomLayout = mView.findViewById(R.id.view_dialog_tips_bottom);
        buttonLine = mView.findViewById(R.id.view_dialog_tips_button_line);
        mLeftButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_left);
        mRightButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_right);


        super.setContentView(mView);
    }


    /**
     * Single-image form: the left side is always hidden and the right side hosts the image,
     * showing only its inner icon.
     */
    public void showTitleContentWithImg(@DrawableRes int imgId, String content, android.view.View.OnClickListener leftButtonListener,android.view.View.OnClickListener rightButtonListener) {
        mImgLayout.setVisibility(View.VISIBLE);
        mImgLeftLayout.setVisibility(View.GONE);
        mImgLeftIconOut.setVisibility(View.GONE);
        mImgLeftIconIn.setVisibility(View.GONE);
        mImgLeftContent.setVisibility(View.GONE);

        mImgRightLayout.setVisibility(View.VISIBLE);
        mImgRightIconOut.setVisibility(View.GONE);
        mImgRightIconIn.setVisibility(View.GONE);
        mImgRightContent.setVisibility(View.GONE);


        // A resource id of 0 means no image, so the right side stays visible but empty and only
        // the text and buttons carry content.
        if(imgId!=0){
            mImgRightLayout.setVisibility(View.VISIBLE);
            mImgRightIconIn.setVisibility(View.VISIBLE);
            mImgRightIconIn.setImageResource(imgId);
        }

        // Null or empty content hides the text line instead of leaving a blank row.
        if (TextUtils.isEmpty(content)) {
            mImgContent.setVisibility(View.GONE);
        } else {
            mImgContent.setVisibility(View.VISIBLE);
            mImgContent.setText(content);
        }

        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.VISIBLE);
        buttonLine.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.VISIBLE);
        // The right button always reads 确定 in red, while the left button keeps the text from the
        // layout or whatever a caller set through getmLeftButton.
        mRightButton.setText("确定");
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(rightButtonListener);
        mLeftButton.setOnClickListener(leftButtonListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }


    /**
     * Two-image choice form. checkType picks the starting state: 1 keeps only the left side, 2
     * keeps only the right side, and any other value shows both with the selection frame on the
     * left.
     */
    public void showImageChooseWithTips(String content, int checkType, @DrawableRes int imgLeft, android.view.View.OnClickListener imgLeftListener, @DrawableRes int imgRight, android.view.View.OnClickListener imgRightListener, android.view.View.OnClickListener leftButtonListener,android.view.View.OnClickListener rightButtonListener){
        mImgLayout.setVisibility(View.VISIBLE);
        // The left side is made visible even when imgLeft is 0; it then stays visible with its
        // frame, icon and caption hidden.
        mImgLeftLayout.setVisibility(View.VISIBLE);
        mImgLeftIconOut.setVisibility(View.GONE);
        mImgLeftIconIn.setVisibility(View.GONE);
        mImgLeftContent.setVisibility(View.GONE);

        mImgRightLayout.setVisibility(View.VISIBLE);
        mImgRightIconOut.setVisibility(View.GONE);
        mImgRightIconIn.setVisibility(View.GONE);
        mImgRightContent.setVisibility(View.GONE);


        if(imgLeft!=0){
            mImgLeftLayout.setVisibility(View.VISIBLE);
            mImgLeftIconOut.setVisibility(View.VISIBLE);
            mImgLeftIconIn.setVisibility(View.VISIBLE);
            mImgLeftContent.setVisibility(View.VISIBLE);
            mImgLeftIconIn.setImageResource(imgLeft);
        }

        if(imgRight!=0){
            mImgRightLayout.setVisibility(View.VISIBLE);
            mImgRightIconOut.setVisibility(View.VISIBLE);
            mImgRightIconIn.setVisibility(View.VISIBLE);
            mImgRightContent.setVisibility(View.VISIBLE);
            mImgRightIconIn.setImageResource(imgRight);
        }

        if (TextUtils.isEmpty(content)) {
            mImgContent.setVisibility(View.GONE);
        } else {
            mImgContent.setVisibility(View.VISIBLE);
            mImgContent.setText(content);
        }

        // Each side's whole layout, not just its icon, receives the click listener, so a tap
        // anywhere on a side counts.
        mImgLeftIconIn.setImageResource(imgLeft);
        mImgLeftLayout.setOnClickListener(imgLeftListener);
        mImgRightIconIn.setImageResource(imgRight);
        mImgRightLayout.setOnClickListener(imgRightListener);

        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.VISIBLE);
        buttonLine.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("确定");
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));

        //single choose
        if(checkType==1){//左边选中
            // checkType 1 hides the left frame, shows its caption and removes the whole right
            // side, leaving a single option.
            mImgLeftIconOut.setVisibility(View.GONE);
            mImgLeftContent.setVisibility(View.VISIBLE);

            mImgRightLayout.setVisibility(View.GONE);
            mImgRightIconOut.setVisibility(View.GONE);
            mImgRightIconIn.setVisibility(View.GONE);
            mImgRightContent.setVisibility(View.GONE);

        }else if(checkType == 2){//右边选中
            // checkType 2 mirrors the case above: the right caption shows and the whole left side
            // is removed.
            mImgRightIconOut.setVisibility(View.GONE);
            mImgRightContent.setVisibility(View.VISIBLE);

            mImgLeftLayout.setVisibility(View.GONE);
            mImgLeftIconOut.setVisibility(View.GONE);
            mImgLeftIconIn.setVisibility(View.GONE);
            mImgLeftContent.setVisibility(View.GONE);
        }else{
            // The right frame is INVISIBLE rather than GONE, so it still takes its space and the
            // two sides keep their positions when clickRightImg swaps the frames.
            mImgRightIconOut.setVisibility(View.INVISIBLE);
            mImgLeftIconOut.setVisibility(View.VISIBLE);
        }
        // Both frames use the same select image, so which side looks selected depends only on
        // which frame is visible.
        mImgLeftIconOut.setImageResource(R.mipmap.icon_autoclean_frame_select);
        mImgRightIconOut.setImageResource(R.mipmap.icon_autoclean_frame_select);

        mLeftButton.setOnClickListener(leftButtonListener);
        mRightButton.setOnClickListener(rightButtonListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }

    }

    /**
     * Exposes the text line so callers can change it after a show method has set it.
     */
    public TextView getmImgContent(){
        return mImgContent;
    }

    public TextView getmLeftButton(){
        return mLeftButton;
    }

    /**
     * Changes only the two frames' visibility and leaves icons, captions and listeners as the last
     * show call set them.
     */
    public void  clickLeftImg(){
        mImgRightIconOut.setVisibility(View.INVISIBLE);
        mImgLeftIconOut.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of clickLeftImg: the right frame becomes visible and the left one INVISIBLE, so the
     * layout does not shift.
     */
    public void clickRightImg(){
        mImgRightIconOut.setVisibility(View.VISIBLE);
        mImgLeftIconOut.setVisibility(View.INVISIBLE);
    }

}
