/*
 * Shows the outcome screen of the add-device flow hosted by AddDeviceActivity: success, success
 * with partial failure, or one of several failure texts. The texts are chosen from the activity's
 * isConfigure flag and its partial failure list. showIsSuccess draws a result on the already bound
 * views, while setPartFail, if called before initView runs, makes the view open straight in the
 * failure layout. After a result is shown, the label of finishButton decides what clickFinish and
 * onBackPressed do. The i_get_it label opens partialFailureFrag, the back label steps the host's
 * pages back, and any other label finishes the activity on click.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.BaseFragment;

public class AddFinishFrag extends BaseFragment<AddDeviceActivity> {

    @Bind(R.id.fgt_add_finish_title)
    TextView titleText;
    @Bind(R.id.add_finish_success_tips)
    TextView successTips;
    @Bind(R.id.fgt_add_finish_success)
    View successView;
    @Bind(R.id.fgt_add_finish_fail)
    View failView;
    @Bind(R.id.add_patial_failure)
    View partialFailureView;
    @Bind(R.id.add_finish_fail)
    TextView failTips;
    @Bind(R.id.add_finish_fail_1)
    TextView failTips1;
    @Bind(R.id.add_finish_fail_2)
    TextView failTips2;
    @Bind(R.id.add_finish_fail_3)
    TextView failTips3;
    @Bind(R.id.add_finish_fail_image)
    ImageView failImageView;
    @Bind(R.id.fgt_add_finish_button)
    TextView finishButton;
    @Bind(R.id.fgt_add_finish_success_title)
    TextView successTitle;
    @Bind(R.id.add_patial_failure_details2)
    View partialFailureView2;

    /**
     * Created once with this fragment and reused, so every details click and the i_get_it path
     * replace the frame with the same PartialFailureFrag instance.
     */
    PartialFailureFrag partialFailureFrag = new PartialFailureFrag();

    /**
     * -1 means no code has been set; any other value, including 4001191, makes initView switch to
     * the failure layout.
     */
    private int partFail = -1;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_add_finish;
    }

    @Override
    protected void initView(View rootview) {
        // The label is set after showPartFailUI so the button reads i_get_it, which makes the next
        // click or back press open the details fragment instead of paging back.
        if (partFail != -1) {
            showPartFailUI();
            finishButton.setText(getString(R.string.i_get_it));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        // Mirrors clickFinish for the two recognised labels and returns true to mark the press as
        // consumed; for any other label it returns false and leaves the back press to the caller,
        // whereas a click with that label would finish the activity.
        if (finishButton.getText().toString().equals(getString(R.string.i_get_it))) {
            getCreatorActivity().replaceViewFragment(partialFailureFrag,
                    "", R.id.add_device_frame);
            return true;
        } else if (finishButton.getText().toString().equals(getString(R.string.back))) {
            // Both branches jump to a page with setCurrentItemNoScroll and then move one page
            // lower with setCurrentItem: configure mode goes to page 3 then 2, the other mode to
            // page 1 then 0.
            if (getCreatorActivity().isConfigure()) {
                getCreatorActivity().setCurrentItemNoScroll(3);
                getCreatorActivity().setCurrentItem(2);
            } else {
                getCreatorActivity().setCurrentItemNoScroll(1);
                getCreatorActivity().setCurrentItem(0);
            }
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.fgt_add_finish_button)
    void clickFinish() {
        if (finishButton.getText().toString().equals(getString(R.string.i_get_it))) {
            getCreatorActivity().replaceViewFragment(partialFailureFrag,
                    "", R.id.add_device_frame);
        } else if (finishButton.getText().toString().equals(getString(R.string.back))) {
            if (getCreatorActivity().isConfigure()) {
                getCreatorActivity().setCurrentItemNoScroll(3);
                getCreatorActivity().setCurrentItem(2);
            } else {
                getCreatorActivity().setCurrentItemNoScroll(1);
                getCreatorActivity().setCurrentItem(0);
            }
        } else {
            // Reached when the label is finish, which a success result sets, or whatever label the
            // button had before any result was shown.
            getActivity().finish();
        }
    }

    @OnClick({R.id.add_patial_failure_details})
    void clickDetails() {
        getCreatorActivity().replaceViewFragment(partialFailureFrag,
                "", R.id.add_device_frame);
    }

    @OnClick({R.id.add_patial_failure_details2})
    void clickDetails2() {
        getCreatorActivity().replaceViewFragment(partialFailureFrag,
                "", R.id.add_device_frame);
    }

    /**
     * 显示添加结果，isNotFound 为 true 时表示设备没找到
     */
    public void showIsSuccess(boolean isNotFound) {
        // Hidden first, and only the two all-fail branches below show it again, so a result drawn
        // earlier cannot leave it visible.
        partialFailureView2.setVisibility(View.GONE);
        if (isNotFound) {
            successView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            failImageView.setImageResource(R.mipmap.add_euip_icon_warn);
            titleText.setText(getString(R.string.device_not_found));
            failTips.setText(getString(R.string.add_device_fail_tips));
            // isConfigure is set true by ConnectTipsFrag.clickNext and false by that fragment's
            // dialog confirm button, so it tells which flow reached this screen.
            if (getCreatorActivity().isConfigure()) {
                failTips1.setText(getString(R.string.add_device_config_fail_tips_1));
                failTips3.setText(getString(R.string.add_device_config_fail_tips_3));
            } else {
                failTips1.setText(getString(R.string.add_device_fail_tips_1));
                failTips3.setText(getString(R.string.add_device_fail_tips_3));
            }
            failTips2.setText(getString(R.string.add_device_fail_tips_2));
            finishButton.setText(getString(R.string.back));
        } else {
            successView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
            boolean allSuccess = true;
            boolean hadSuccess = false;
            // Each bean whose message equals the success string sets hadSuccess, and any other
            // message clears allSuccess. For messages [success, other], hadSuccess ends true and
            // allSuccess false, so the success view shows together with the partial failure strip.
            // An empty list leaves hadSuccess false and falls into the failure branch.
            for (ImageTextBean textBean : getCreatorActivity().getPartialFailureList()) {
                if (!textBean.getMsg().equals(getString(R.string.success))) {
                    allSuccess = false;
                } else {
                    hadSuccess = true;
                }
            }
            // Hidden before deciding, so it appears only for a mix of successes and failures.
            partialFailureView.setVisibility(View.GONE);
            if (hadSuccess) {
                successView.setVisibility(View.VISIBLE);
                if (getCreatorActivity().isConfigure()) {
                    successTitle.setText(getString(R.string.configure_success));
                    successTips.setText(getString(R.string.add_configure_tips));
                    if (!allSuccess) {
                        partialFailureView.setVisibility(View.VISIBLE);
                    }
                } else {
                    successTitle.setText(getString(R.string.add_success));
                    successTips.setText(getString(R.string.add_success_tips));
                    if (!allSuccess) {
                        partialFailureView.setVisibility(View.VISIBLE);
                    }
                }
                finishButton.setText(getString(R.string.finish));
            } else {
                failView.setVisibility(View.VISIBLE);
                if (getCreatorActivity().isConfigure()) {
                    failImageView.setImageResource(R.mipmap.add_euip_icon_warn);
                    // A single failed item gets its own texts, picked by its message code: 4001191
                    // uses the had_homeid strings with the last tip blank, and any other code uses
                    // the generic configure failure strings. Two or more failures, or an empty
                    // list, use the all_fail texts and show partialFailureView2 so the details can
                    // be opened.
                    if (getCreatorActivity().getPartialFailureList().size() == 1) {
                        if (getCreatorActivity().getPartialFailureList().get(0).getMsgInt() == 4001191) {
                            titleText.setText(getString(R.string.configure_had_homeid));
                            failTips.setText(getString(R.string.configure_had_homeid_tips));
                            failTips1.setText(getString(R.string.configure_had_homeid_tips_1));
                            failTips2.setText(getString(R.string.configure_had_homeid_tips_2));
                            failTips3.setText("");
                        } else {
                            titleText.setText(getString(R.string.configure_fail));
                            failTips.setText(getString(R.string.configure_fail_tips));
                            failTips1.setText(getString(R.string.configure_fail_tips_1));
                            failTips2.setText(getString(R.string.configure_fail_tips_2));
                            failTips3.setText(getString(R.string.configure_fail_tips_3));
                        }
                    } else {
                        titleText.setText(getString(R.string.configure_all_fail));
                        partialFailureView2.setVisibility(View.VISIBLE);
                        failTips.setText(getString(R.string.configure_all_fail_tips));
                        failTips1.setText(getString(R.string.configure_all_fail_tips_1));
                        failTips2.setText(getString(R.string.configure_all_fail_tips_2));
                        failTips3.setText(getString(R.string.configure_all_fail_tips_3));
                    }
                } else {
                    // Same choice as the configure branch above, with the add_ strings in place of
                    // the configure_ strings.
                    if (getCreatorActivity().getPartialFailureList().size() == 1) {
                        if (getCreatorActivity().getPartialFailureList().get(0).getMsgInt() == 4001191) {
                            titleText.setText(getString(R.string.add_had_homeid));
                            failTips.setText(getString(R.string.add_had_homeid_tips));
                            failTips1.setText(getString(R.string.add_had_homeid_tips_1));
                            failTips2.setText(getString(R.string.add_had_homeid_tips_2));
                            failTips3.setText("");
                        } else {
                            titleText.setText(getString(R.string.add_fail));
                            failTips.setText(getString(R.string.add_fail_tips));
                            failTips1.setText(getString(R.string.add_fail_tips_1));
                            failTips2.setText(getString(R.string.add_fail_tips_2));
                            failTips3.setText(getString(R.string.add_fail_tips_3));
                        }
                    } else {
                        titleText.setText(getString(R.string.add_all_fail));
                        partialFailureView2.setVisibility(View.VISIBLE);
                        failTips.setText(getString(R.string.add_all_fail_tips));
                        failTips1.setText(getString(R.string.add_all_fail_tips_1));
                        failTips2.setText(getString(R.string.add_all_fail_tips_2));
                        failTips3.setText(getString(R.string.add_all_fail_tips_3));
                    }
                }
                // The back label makes the next click or back press return to an earlier page
                // rather than finish the activity.
                finishButton.setText(getString(R.string.back));
            }
        }
    }

    /**
     * Only changes the screen if called before initView runs; after that, showPartFailUI has to be
     * called directly to redraw.
     */
    public void setPartFail(int partFail) {
        this.partFail = partFail;
    }

    /**
     * Uses partFail in place of a list entry's message code and shows the same texts as the
     * single-failure case of showIsSuccess; finishButton's label is left to the caller.
     */
    public void showPartFailUI() {
        successView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        failImageView.setImageResource(R.mipmap.add_euip_icon_warn);
        if (getCreatorActivity().isConfigure()) {
            failImageView.setImageResource(R.mipmap.add_euip_icon_warn);
            if (partFail == 4001191) {
                titleText.setText(getString(R.string.configure_had_homeid));
                failTips.setText(getString(R.string.configure_had_homeid_tips));
                failTips1.setText(getString(R.string.configure_had_homeid_tips_1));
                failTips2.setText(getString(R.string.configure_had_homeid_tips_2));
                failTips3.setText("");
            } else {
                titleText.setText(getString(R.string.configure_fail));
                failTips.setText(getString(R.string.configure_fail_tips));
                failTips1.setText(getString(R.string.configure_fail_tips_1));
                failTips2.setText(getString(R.string.configure_fail_tips_2));
                failTips3.setText(getString(R.string.configure_fail_tips_3));
            }
        } else {
            if (partFail == 4001191) {
                titleText.setText(getString(R.string.add_had_homeid));
                failTips.setText(getString(R.string.add_had_homeid_tips));
                failTips1.setText(getString(R.string.add_had_homeid_tips_1));
                failTips2.setText(getString(R.string.add_had_homeid_tips_2));
                failTips3.setText("");
            } else {
                titleText.setText(getString(R.string.add_fail));
                failTips.setText(getString(R.string.add_fail_tips));
                failTips1.setText(getString(R.string.add_fail_tips_1));
                failTips2.setText(getString(R.string.add_fail_tips_2));
                failTips3.setText(getString(R.string.add_fail_tips_3));
            }
        }
    }
}
