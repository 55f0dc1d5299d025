/*
 * Collects user feedback: a description, a contact and up to six optional pictures, which it then
 * submits to the server. Pictures are picked through ImagePicker, resolved to file paths and kept
 * in list, which the grid adapter displays. On submit, an empty list sends the form at once.
 * Otherwise a worker thread issues one upload per path, and each successful response adds a
 * PhotoMsgBean and bumps Num. When Num equals list.size(), the form is sent with the picture ids.
 * Num, list and imgBeanList are shared by the submit handler, the upload callbacks and the
 * feedBack event handler.
 */
package com.fq.android.fangtai.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.PhotoMsgBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.adapter.GvAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.linchaolong.android.imagepicker.ImagePicker;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity{

    @Bind(R.id.title_bar_feedback)
    TitleBar title_bar_feedback;
    @Bind(R.id.grid_view)
    GridView gridView;
    ////列表
    private List<String> list;
    /**
     * Wraps the same list object that holds the picked paths, so any change to list must be
     * followed by notifyDataSetChanged before it shows in the grid.
     */
    private GvAdapter adapter;
    private List<String> Img_Ids;

    @Bind(R.id.desc_edittext)
    EditText desc_edittext;
    @Bind(R.id.phone_edt)
    EditText phone_edt;
    Context mContext;


    private String picFileFullName;

    /**
     * Number of successful uploads. It is reset when a round of uploads starts, and it is compared with
     * list.size() to tell when every picked image has been uploaded.
     */
    private int Num = 0;

    /**
     * Created in initView2 with cropping off; picks come back through onActivityResult, which
     * hands the result to it.
     */
    ImagePicker imagePicker;
    String path;

    /**
     * Holds the upload results of the current round in arrival order, which need not match list
     * order. It is cleared when a round starts and again after the form is sent.
     */
    private List<PhotoMsgBean> imgBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration can throw when the activity is already registered, so the exception is
            // only logged.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // initView2 must run before the submit handler is used, because that click reads list and
        // Img_Ids, which are created there.
        init();
        initView2();
        initListener();
    }

    /**
     * 获取控件并初始化
     */
    private void init(){
        title_bar_feedback.getCenterText().setText(getResources().getString(R.string.set_text_yijian));

        DisplayMetrics dm = getResources().getDisplayMetrics();

        float scaledDensity = dm.scaledDensity;

        title_bar_feedback.getRightText().setText("提交");

        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time.
        title_bar_feedback.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize_25));

        title_bar_feedback.getRightText().setTextColor(getResources().getColor(R.color.white));
    }

    private void initListener() {
        title_bar_feedback.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAccountsTable().getId();
                String desc = desc_edittext.getText().toString().trim();
                String phone = phone_edt.getText().toString().trim();
                // The description is checked before the contact, so only the first empty field is
                // reported; both values are trimmed, so whitespace alone counts as empty.
                if(desc.equals("")) {
                    ToolsHelper.showInfo(FeedBackActivity.this, "请输入意见或者建议");
                }else if(phone.equals("")){
                    ToolsHelper.showInfo(FeedBackActivity.this, "请输入手机号，QQ或者邮箱等");
                }else{
                    // These parameters are sent only in the no-picture branch; the upload path
                    // rebuilds the same three values from the inputs once every upload has
                    // succeeded.
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
                    parms.put("phone",phone_edt.getText().toString().trim());
                    parms.put("descpt",desc_edittext.getText().toString().trim());
                    //有图片选择上传图片
                    if (list.size() > 0) {
                        // Resetting the counter and the result list before the round keeps results
                        // from an earlier submit out of the count. With three paths, Num reaches 3
                        // after the third success and the form is sent.
                        Num = 0;
                        imgBeanList.clear();
                        UploadImgThread uploadImgThread = new UploadImgThread();
                        // The thread only issues the upload calls, and each call returns before
                        // its response arrives, so the click handler finishes without waiting for
                        // any upload.
                        uploadImgThread.start();
                    //无图片则直接提交参数
                    } else {
                        setFeedBack(parms);

                    }
                    Log.d("FT","图片ids:"+Img_Ids.size());

                }

            }

        });
        title_bar_feedback.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView2(){
        imagePicker = new ImagePicker();
        imagePicker.setTitle("设置头像");
        imagePicker.setCropImage(false);//裁剪

        list = new ArrayList<String>();
        Img_Ids = new ArrayList<String>();
        adapter = new GvAdapter(FeedBackActivity.this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getChildCount counts the grid's attached child views, so only the last shown
                // cell opens the picker, and never when that cell sits at position 6.
                if (position == parent.getChildCount() - 1&&position!=6) {
                    opnePhoto();
                }
            }
        });
    }

    /**
     * 点了添加图片进行跳转选择图片界面
     */
    public void opnePhoto() {
        imagePicker.startChooser(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                //返回数据
                if(list.size()>=6){
                    Toast.makeText(FeedBackActivity.this,"最多选择六张图片",Toast.LENGTH_LONG).show();
                }else {
                    // getRealFilePath can return null, and such a path is not added.
                    String realPath = getRealFilePath(FeedBackActivity.this, imageUri);
                    if (realPath != null) {
                        list.add(realPath);
                    }
                }
                adapter.notifyDataSetChanged();
                // Resolves the path a second time only for logging, which repeats the content
                // query for content URIs.
                Log.d("FT", "选择图片路径:" + getRealFilePath(FeedBackActivity.this, imageUri));
            }

            @Override
            public void onCropImage(Uri imageUri) {
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions,
                                           int[] grantResults) {
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the picker deliver the picked image to the callback set in
        // opnePhoto.
        imagePicker.onActivityResult(FeedBackActivity.this, requestCode, resultCode, data);
    }


    /**
    * 得到图片本地路径
    * */
    public static String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                   if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // The cursor is closed on both the found and the not-found paths.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 上传图片
     */
    public void upload_Img(String type, String addFilePath){
        // Sends one multipart POST with the type field and the file; the upload thread passes type
        // "3" for every picture, and xUtils delivers the response to the callback later.
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("addFile", new File(addFilePath));

        httpUtils.send(HttpRequest.HttpMethod.POST, Constants.getCoreUrls().Upload_Photo(), params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String ret = responseInfo.result;
                Log.d("FT:", "图片上传:" + ret);
                try {
                    JSONObject obj = new JSONObject(ret);
                    // Calling get and then toString matches both a numeric 200 and the string
                    // "200"; a missing status throws JSONException and leads to the failure tip.
                    String status_code = obj.get("status").toString();
                    if (status_code.equals("200")) {
                        PhotoMsgBean photoMsgBean= GsonImplHelp.get().toObject(ret,PhotoMsgBean.class);
                        imgBeanList.add(photoMsgBean);
                        // Num only grows on a 200 response, so one failed or non-200 upload keeps
                        // it below list.size() and the form is not sent for that round.
                        Num ++;
                        if(Num == list.size()) {
                            List<PhotoBean> photoBeanList = new ArrayList<PhotoBean>();
                            for(int i=0 ; i < imgBeanList.size();i++) {
                                PhotoBean photoBean=new PhotoBean();
                                // Each picture's description is built from its id, so an id of 15
                                // gives picture_15.
                                photoBean.setPictureId(imgBeanList.get(i).getData().getId());
                                photoBean.setPicDesc("picture_"+imgBeanList.get(i).getData().getId());
                                photoBeanList.add(photoBean);
                            }
                            Map<String, Object> parms = new HashMap<>();
                            parms.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
                            parms.put("phone", phone_edt.getText().toString().trim());
                            parms.put("descpt", desc_edittext.getText().toString().trim());
                            parms.put("feedbackPictureList",photoBeanList);
                            setFeedBack(parms);
                            imgBeanList.clear();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showOnlyTipsDialog(getString(R.string.feedback_fail), true, false);
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("FT:","图片上传错误"+e.getMessage());
                showOnlyTipsDialog(getString(R.string.feedback_fail), true, false);
            }
        });
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String methodName = httpResult.getApiNo();
        String jsonResult = httpResult.getResult();

        switch (methodName) {
            case "feedBack":
                // Acts only when Num equals list.size(). With no pictures both are 0, and after
                // uploads this holds once every upload has succeeded; the waiting dialog is then
                // hidden and the success tip shown.
                if(Num == list.size()) {
                    hideWaitingDialog();
                    showOnlyTipsDialog(getString(R.string.feedback_success), false, true);
                }
                break;
        }
    }

    /**
     * 提交意见与建议
     */
    public void setFeedBack(Map<String, Object> params) {
        // Success is a JSON answer whose status is 200, as HttpHelper reads it. The server's error
        // answer carries another status, and goes with an unreadable body to the failure tip.
        CoreHttpApi.setFeekback(params, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseBody) {
                super.onResponse(responseCode, responseBody);

                try {
                    // getInt also accepts a numeric string status such as "200".
                    if (new JSONObject(responseBody).getInt("status") != 200) {
                        throw new JSONException(responseBody);
                    }

                    showOnlyTipsDialog(getString(R.string.feedback_success), true, false);
                    // The handler is tied to the Looper of the thread running this callback, and
                    // it finishes the activity 1000 ms later, so the success tip is shown for a
                    // second before the screen closes.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if(msg.what == 0) {
                                finish();
                            }
                            // Returning true marks the message as handled, so the Handler's own
                            // handleMessage is not called.
                            return true;
                        }
                    }).sendEmptyMessageDelayed(0, 1000);
                } catch (JSONException e) {
                    showOnlyTipsDialog(getString(R.string.feedback_fail), true, false);
                    hideWaitingDialog();
                }
            }

            @Override
            public void onError(int responseCode, String responseMessage) {
                super.onError(responseCode, responseMessage);
                // A transport error shows the same failure tip as a bad answer.
                showOnlyTipsDialog(getString(R.string.feedback_fail), true, false);
            }
        });
    }

    /**
     * 封装图片名和描述
     */
    private class PhotoBean{
        /**
         * Holds one uploaded picture's id and the description built from it; a list of these is
         * passed as feedbackPictureList.
         */
        private String pictureId;
        private String picDesc;

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPicDesc() {
            return picDesc;
        }

        public void setPicDesc(String picDesc) {
            this.picDesc = picDesc;
        }
    }

    /**
     * 上传图片保存到服务器
     */
    private class UploadImgThread extends Thread{
        @Override
        public void run() {
            try{
                // The loop reads list on this worker thread. An exception thrown while issuing one
                // upload ends the loop, so later paths are not uploaded and Num cannot reach
                // list.size().
                for (int i = 0; i < list.size(); i++) {
                    upload_Img("3", list.get(i));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
