/*
 * Result page shown after sub-devices are added through SubscribeActivity. showIsSuccess reads the
 * activity's result list and shows the success or failure view with matching strings. When
 * setPartFail has stored a failure code, initView calls showPartFailUI to show failure texts
 * instead. The finish button label written by these methods also decides what clickFinish does.
 * The partial-failure fragment is opened from clickFinish and from both details links.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.BaseFragment;

public class SubFinishFrag extends BaseFragment<SubscribeActivity> {

    @Bind(R.id.fgt_add_finish_success_title)
    TextView successTitle;

    @Bind(R.id.fgt_add_finish_title)
    TextView titleText;

    @Bind(R.id.add_finish_success_tips)
    TextView successTips;

    @Bind(R.id.fgt_add_finish_success)
    View successView;

    @Bind(R.id.fgt_add_finish_fail)
    View failView;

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

    @Bind(R.id.add_patial_failure)
    View partialFailureView;

    @Bind(R.id.add_patial_failure_details2)
    View partialFailureView2;

    @Bind(R.id.fgt_add_finish_button)
    TextView finishButton;


    //部分失败页面
    SubPartialFailureFrag partialFailureFrag = new SubPartialFailureFrag();

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_add_finish;
    }

    @Override
    protected void initData() {
        showIsSuccess();
    }

    @Override
    protected void initView(View top_view) {
        // partFail keeps its -1 default unless setPartFail is called before initView runs.
        if(partFail != -1){
            showPartFailUI();

            // Setting the i_get_it label makes clickFinish open the partial-failure page instead
            // of finishing the activity.
            finishButton.setText(getString(R.string.i_get_it));

        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    @OnClick(R.id.fgt_add_finish_button)
    void clickFinish() {
        // Branches on the label text rather than on a flag: the i_get_it label opens the details
        // page, and any other label such as finish or back closes the activity.
        if(finishButton.getText().equals(getString(R.string.i_get_it))){
            getCreatorActivity().replaceViewFragment(partialFailureFrag, "", R.id.add_device_frame);
        }else{
            getActivity().finish();
        }

    }

    @OnClick(R.id.add_patial_failure_details)
    void clickDetails() {
        getCreatorActivity().replaceViewFragment(partialFailureFrag, "", R.id.add_device_frame);
    }

    @OnClick(R.id.add_patial_failure_details2)
    void clickDetails2() {
        getCreatorActivity().replaceViewFragment(partialFailureFrag, "", R.id.add_device_frame);
    }

    
    //判断设备添加结果
    public void showIsSuccess(){

        successView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);

        // With no entries, isAllSuccess stays true and isHadSuccess stays false, so an empty list
        // takes the all-failed branch and, because its size is not 1, the multi-device texts.
        boolean isAllSuccess=true; //是否全成功
        boolean isHadSuccess = false; //是否有成功
        //判断结果 全部成功 部分失败 全部失败
        for(ImageTextBean i : getCreatorActivity().getPartialFailureList()){
            // An entry counts as successful only when its message equals the localized success
            // string exactly.
            if(!i.getMsg().equals(getString(R.string.success))){
                isAllSuccess = false;//非全部成功
            }else{
                isHadSuccess = true;//有成功
            }
        }

        partialFailureView.setVisibility(View.GONE);

        // Example: messages [success, fail, success] set isHadSuccess true and isAllSuccess false,
        // so the success view is shown together with the partial-failure link and the button reads
        // finish.
        if(isHadSuccess){//至少一个成功
            successView.setVisibility(View.VISIBLE);
            successTitle.setText(getString(R.string.add_success));
            successTips.setText(getString(R.string.add_success_tips));
            if(!isAllSuccess){
                partialFailureView.setVisibility(View.VISIBLE);
            }

            finishButton.setText(getString(R.string.finish));
        }else{//全部失败
            failView.setVisibility(View.VISIBLE);

            // A single failed device gets device-specific texts, where code 4001191 selects the
            // had_homeid strings; more than one failed device gets the all-fail texts plus the
            // details link.
            if(getCreatorActivity().getPartialFailureList().size() == 1){
                if(getCreatorActivity().getPartialFailureList().get(0).getMsgInt() == 4001191){ //设备已被其它家庭添加
                    titleText.setText(getString(R.string.add_had_homeid));
                    failTips.setText(getString(R.string.add_had_homeid_tips));
                    failTips1.setText(getString(R.string.add_had_homeid_tips_1));
                    failTips2.setText(getString(R.string.add_had_homeid_tips_2));
                    // This case uses only three tip lines, so the fourth is cleared rather than
                    // left with text from an earlier call.
                    failTips3.setText("");
                }else {
                    titleText.setText(getString(R.string.add_fail));
                    failTips.setText(getString(R.string.add_fail_tips));
                    failTips1.setText(getString(R.string.add_fail_tips_1));
                    failTips2.setText(getString(R.string.add_fail_tips_2));
                    failTips3.setText(getString(R.string.add_fail_tips_3));
                }
            }else{ //多个设备全部失败

                titleText.setText(getString(R.string.add_all_fail));
                partialFailureView2.setVisibility(View.VISIBLE);

                failTips.setText(getString(R.string.add_all_fail_tips));
                failTips1.setText(getString(R.string.add_all_fail_tips_1));
                failTips2.setText(getString(R.string.add_all_fail_tips_2));
                failTips3.setText(getString(R.string.add_all_fail_tips_3));

            }



            // The back label makes clickFinish close the activity.
            finishButton.setText(getString(R.string.back));
        }
    }

    private int partFail = -1;
    public  void setPartFail(int partFail){
        this.partFail = partFail;
    }


    /**
     * Hides the success view, shows the failure view with the warning icon and hides the details
     * link, then chooses the strings. isConfigure() on the creator activity selects the
     * configure_* set or the add_* set, and within either set a partFail of 4001191 selects the
     * had_homeid texts with the fourth tip cleared.
     */
    public void showPartFailUI(){
        successView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        failImageView.setImageResource(R.mipmap.add_euip_icon_warn );

        partialFailureView2.setVisibility(View.GONE);

        if(getCreatorActivity().isConfigure()) { // 联网失败

            failImageView.setImageResource(R.mipmap.add_euip_icon_warn );

            if(partFail == 4001191){

                titleText.setText(getString(R.string.configure_had_homeid));
                failTips.setText(getString(R.string.configure_had_homeid_tips));
                failTips1.setText(getString(R.string.configure_had_homeid_tips_1));
                failTips2.setText(getString(R.string.configure_had_homeid_tips_2));
                failTips3.setText("");
            }else {

                titleText.setText(getString(R.string.configure_fail));
                failTips.setText(getString(R.string.configure_fail_tips));
                failTips1.setText(getString(R.string.configure_fail_tips_1));
                failTips2.setText(getString(R.string.configure_fail_tips_2));
                failTips3.setText(getString(R.string.configure_fail_tips_3));
            }
        }else {//配网失败

            if(partFail == 4001191){

                titleText.setText(getString(R.string.add_had_homeid));
                failTips.setText(getString(R.string.add_had_homeid_tips));
                failTips1.setText(getString(R.string.add_had_homeid_tips_1));
                failTips2.setText(getString(R.string.add_had_homeid_tips_2));
                failTips3.setText("");
            }else {

                titleText.setText(getString(R.string.add_fail));
                failTips.setText(getString(R.string.add_fail_tips));
                failTips1.setText(getString(R.string.add_fail_tips_1));
                failTips2.setText(getString(R.string.add_fail_tips_2));
                failTips3.setText(getString(R.string.add_fail_tips_3));
            }
        }
    }

}
