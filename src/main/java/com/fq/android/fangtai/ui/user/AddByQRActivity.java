/*
 * Screen that invites a member to the current home with a QR code. It reads the member type from
 * the intent and asks the server for an invite. On a background thread it encodes the returned
 * data plus the home id into a QR image, then switches between a success panel and a failure panel
 * on the UI thread. It registers on EventBus in initDeviceData and unregisters in onDestroy, and
 * it closes itself when a member joins the current home. The retry button repeats the request, and
 * another button opens the app download QR screen.
 */
package com.fq.android.fangtai.ui.user;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.InviteQRBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.setting.QrDownloadActivity;
import com.fq.android.fangtai.utils.BitmapUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class AddByQRActivity extends BaseActivity {

    @Bind(R.id.add_qcode_marks_start)
    TextView         addQcodeMarksStart;
    @Bind(R.id.add_qcode_marks_end)
    TextView         addQcodeMarksEnd;
    @Bind(R.id.ivQR)
    ImageView        ivQR;
    @Bind(R.id.qr_title)
    TitleBar         titleBar;
    @Bind(R.id.add_qcode_text)
    TextView         addQcodeText;
    @Bind(R.id.qcode_success_view)
    View             successView;
    @Bind(R.id.qcode_fail_view)
    View             failView;

    /**
     * The last QR image built. It is written on the worker thread and read on the UI thread; if
     * encoding fails, the previous bitmap, or null, is shown with the success panel.
     */
    private Bitmap   qrBitmap;
    /**
     * Member type from the intent extra "ACTIVITY_TYPE". A value of "4" switches the title and the
     * text to the temporary-member wording, and the value is sent unchanged with each invite
     * request.
     */
    private String   memberType;

    @Override
    protected int initContentView() {
        return R.layout.fgt_my_family_add_by_qcode;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        EventBus.getDefault().register(this);
        memberType = getIntent().getStringExtra("ACTIVITY_TYPE");
    }

    @Override
    protected void initView() {
        initTitleBar();
        initQRBitmap();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.try_again)
    void click() {
        initQRBitmap();
    }

    @OnClick(R.id.my_family_add_by_qcode_app)
    void clickapp() {
        openActivity(QrDownloadActivity.class);
    }

    private void initTitleBar() {
        titleBar.getRightText().setTextSize(0, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getCenterText().setText(R.string.add_type_forever);
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        titleBar.getRightImage().setVisibility(View.INVISIBLE);
        titleBar.getRightText().setVisibility(View.INVISIBLE);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // 如果是添加临时成员的话, 修改标题
        if (TextUtils.equals(memberType, String.valueOf(4))) {
            titleBar.getCenterText().setText(R.string.add_type_temporary);
            addQcodeText.setText(R.string.add_qcode_text_temporary);
        }

    }

    private void initQRBitmap() {
        // Loading stays up until one of the callbacks calls hideWaitingDialog. Both callbacks skip
        // all UI work while the activity is finishing.
        showLoading(null);
        // Sends the current home id, the member type and the fixed value "2". getCurHome() must be
        // non-null here, because its id is read directly.
        CoreHttpApi.inviteFamilyMemberByQR(Homes.getInstance().getCurHome().getId(), memberType, "2",
                new FotileRequestCallBack() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        if (!isFinishing()) {
                            successView.setVisibility(View.GONE);
                            failView.setVisibility(View.VISIBLE);
                            hideWaitingDialog();
                        }
                    }

                    @Override
                    public void onResponse(int code, final String response) {
                        super.onResponse(code, response);
                        if (!isFinishing()) {
                            // JSON parsing and QR encoding run off the main thread. The views are
                            // then updated through runOnUiThread, since they may only be touched
                            // on the UI thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    InviteQRBean inviteQRBean = new Gson().fromJson(response, InviteQRBean.class);
                                    // The home id is filled in before the bean is serialized
                                    // again, so the QR text carries the server's invite fields
                                    // plus home_id for the current home.
                                    inviteQRBean.setHome_id(Homes.getInstance().getCurHome().getId());
                                    try {
                                        // The QR side length is taken from the image view's width,
                                        // so the code fills the view it is shown in.
                                        qrBitmap = BitmapUtil.createQRCode(new Gson().toJson(inviteQRBean),
                                                ivQR.getWidth());
                                    } catch (WriterException e) {
                                        e.printStackTrace();
                                    }
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivQR.setImageBitmap(qrBitmap);
                                            successView.setVisibility(View.VISIBLE);
                                            failView.setVisibility(View.GONE);
                                            hideWaitingDialog();
                                        }
                                    });
                                }
                            }.start();
                        }
                    }
                });
    }

    @Override
    public void onEventMainThread(BaseEvent eventObject) {
        if (eventObject.getType().equals(EventType.UPDATE_ADD_HOME_MEMBER)) { // 加入家庭成员
            // Closes only when the event's parameter equals the current home's id. Events for
            // other homes are ignored, and so is every event when there is no current home.
            if (Homes.getInstance().getCurHome() != null && Homes.getInstance().getCurHome().getId()
                    .equals(eventObject.getParameter())) {
                finish();
            }
        }
    }
}
