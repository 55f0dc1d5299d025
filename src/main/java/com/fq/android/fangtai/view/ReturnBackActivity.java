/*
 * Collects a refund or after-sales request for an order item (name, phone, problem text and up to
 * six picked photos), posts it to the backend, and closes the screen a second after a status 200
 * reply. The submit tap validates the three text fields; with no photos it calls setFeedBack at
 * once, otherwise UploadImgThread starts one upload_Img per path in list. Each successful upload
 * callback appends to imgBeanList and increments Num. The callback that brings Num up to
 * list.size() builds the request with the uploaded image paths and calls setFeedBack. The order
 * and SKU ids come from the launching Intent and go into every request.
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
import com.fq.android.fangtai.data.IndentServiceModel;
import com.fq.android.fangtai.data.PhotoModel;
import com.fq.android.fangtai.data.PhotoMsgBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.adapter.GvAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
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

/**
 * 售后页面
 */
public class ReturnBackActivity extends BaseActivity {

    /**
     * These five fields are filled by the generated ViewBinder, so each must stay package-visible
     * and keep its id in activity_return_back.
     */
    @Bind(R.id.title_bar_feedback)
    TitleBar title_bar_feedback;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.name_edittext)
    EditText name_edittext;
    @Bind(R.id.tel_edittext)
    EditText tel_edittext;
    @Bind(R.id.quest_edittext)
    EditText quest_edittext;

    ImagePicker imagePicker;
    private String picFileFullName;
    private GvAdapter adapter;
    /**
     * Absolute paths of the chosen photos; the grid adapter shares this list, and its size decides
     * both the six-photo cap and when the upload round counts as complete.
     */
    private List<String> list;
    String path;
    /**
     * Count of uploads answered with status 200 in the current round, compared against list.size()
     * to detect the last one.
     */
    private int Num = 0;
    /**
     * Upload responses in arrival order, which can differ from the order of paths in list.
     */
    private List<PhotoMsgBean> imgBeanList = new ArrayList<>();

    private List<String> Img_Ids;

    /**
     * Replaced in init by the Intent extras, which are null when the launcher did not supply them.
     */
    private String SkuUid = "";
    private String IndentUuid = "";

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * EventBus注册
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Any exception from registration is printed and ignored, so the screen still opens
            // without event delivery.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * EventBus注销
     */
    @Override
    protected void onStop() {
        // Paired with the registration in onStart, so events are delivered only while the activity
        // is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_return_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // initView2 must run before any tap reaches initListener's handlers, because the submit
        // handler dereferences list and Img_Ids, which initView2 creates.
        init();
        initView2();
        initListener();
    }

    private void init() {
        title_bar_feedback.getCenterText().setText("退款/售后申请");
        title_bar_feedback.setBackgroundColor(getResources().getColor(R.color.black));
        //获取屏幕分辨率
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scaledDensity = dm.scaledDensity;
        title_bar_feedback.getRightText().setText("提交");
        title_bar_feedback.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize_25));
        title_bar_feedback.getRightText().setTextColor(getResources().getColor(R.color.white));

        // Both ids are read once here and reused unchanged by the direct submit path and by the
        // post-upload path.
        IndentUuid = getIntent().getStringExtra("IndentUuid");
        SkuUid = getIntent().getStringExtra("SkuUid");
        LogHelper.i("申请售后IndentUuid:" + IndentUuid + "  SkuUid:" + SkuUid);
    }

    private void initListener() {
        title_bar_feedback.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAccountsTable().getId();
                String name = name_edittext.getText().toString().trim();
                String tel = tel_edittext.getText().toString().trim();
                String quest = quest_edittext.getText().toString().trim();
                // Fields are checked in order name, phone, problem, and only the first empty one
                // is reported; trimming means input made only of spaces counts as empty.
                if (name.equals("")) {
                    ToolsHelper.showInfo(ReturnBackActivity.this, "请输入姓名");
                } else if (tel.equals("")) {
                    ToolsHelper.showInfo(ReturnBackActivity.this, "请输入联系方式");
                } else if (quest.equals("")) {
                    ToolsHelper.showInfo(ReturnBackActivity.this, "请输入问题反馈");
                } else {
                    //实例化售后信息
                    IndentServiceModel serverModel = new IndentServiceModel();
                    serverModel.setSkuUuid(SkuUid);
                    serverModel.setName(name_edittext.getText().toString().trim());
                    serverModel.setPhone(tel_edittext.getText().toString().trim());
                    serverModel.setDescription(quest_edittext.getText().toString().trim());

                    // The request body is a map of userId, indentUuid, applyType fixed at "4", and
                    // the service model; the upload path rebuilds the same map with images added.
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
                    parms.put("indentUuid", IndentUuid);
                    parms.put("applyType", "4");
                    parms.put("indentService", serverModel);
                    // With photos, this map is not sent: the final upload callback builds a fresh
                    // one from the text fields as they are at that moment.
                    if (list.size() > 0) {
                        // Resetting the counter and results first keeps a second submit tap from
                        // mixing with the counts of an earlier round.
                        Num = 0;
                        imgBeanList.clear();
                        UploadImgThread uploadImgThread = new UploadImgThread();
                        uploadImgThread.start();
                    } else {
                        setFeedBack(parms);
                    }
                    LogHelper.i("图片ids:" + Img_Ids.size());
                }
            }
        });
        //返回
        title_bar_feedback.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView2() {
        //选择图片的类
        imagePicker = new ImagePicker();
        // Cropping is off, so only onPickImage receives results and onCropImage stays empty.
        imagePicker.setTitle("设置头像");
        imagePicker.setCropImage(false);
        //初始化集合
        list = new ArrayList<String>();
        Img_Ids = new ArrayList<String>();
        //实例化适配器
        adapter = new GvAdapter(this, list);
        gridView.setAdapter(adapter);
        //点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the grid's last child opens the picker, and not when that child
                // sits at position 6; for example, with three children a tap at position 2 opens
                // it and a tap at position 0 does nothing.
                if (position == parent.getChildCount() - 1 && position != 6) {
                    opnePhoto();
                }

            }
        });
    }

    public void opnePhoto() {
        imagePicker.startChooser(this, new ImagePicker.Callback() {
            //imagePicker选择完图片会在此处理
            @Override
            public void onPickImage(Uri imageUri) {
                // At six stored paths a further pick is refused with a toast; a pick whose Uri
                // cannot be resolved to a path is dropped silently.
                if (list.size() >= 6) {
                    Toast.makeText(ReturnBackActivity.this, "最多选择六张图片", Toast.LENGTH_LONG).show();
                } else {
                    //获取图片的绝对路径
                    String Path = getRealFilePath(ReturnBackActivity.this, imageUri);
                    if (Path != null) {
                        list.add(Path);
                    }
                }
                // The grid is refreshed on every pick, including refused ones, so it always
                // mirrors list.
                adapter.notifyDataSetChanged();
                Log.d("FT", "选择图片路径:" + getRealFilePath(ReturnBackActivity.this, imageUri));
            }

            @Override
            public void onCropImage(Uri uri) {

            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker delivers its Callback only from here, so without this forwarding onPickImage
        // would never run.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 根据Uri返回给文件绝对路径<br>
     * 兼容了file:///开头的 和 content://开头的情况
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的照片在存在，那么返回该照片的绝对路径，否则返回null
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A null cursor, an empty result or a missing DATA column all leave data null, and the
            // cursor is closed whenever it was opened.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 图片上传
     */
    public void upload_Img(String type, String path) {
        // Posts one file as multipart with the given type through xUtils, which runs the request
        // asynchronously and calls back on success or failure.
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("addFile", new File(path));
        httpUtils.send(HttpRequest.HttpMethod.POST, Constants.getCoreUrls().Upload_Photo(),
                params, new RequestCallBack<String>() {
                    //成功
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        LogHelper.i("售后图片上传:" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // Only a reply whose status is 200 is counted; any other status is
                            // dropped without a message, so Num cannot reach list.size() and no
                            // request is sent for that round.
                            String status = object.get("status").toString();
                            if (status.equals("200")) {
                                PhotoMsgBean photoMsgBean = GsonImplHelp.get().toObject(result, PhotoMsgBean.class);
                                imgBeanList.add(photoMsgBean);
                                // Submission happens on the callback whose increment makes Num
                                // equal list.size(); with three photos the third success triggers
                                // it, whichever file it was.
                                Num++;
                                //所有图片上传成功
                                if (Num == list.size()) {
                                    //调接口
                                    List<PhotoModel> photoBeanList = new ArrayList<>();
                                    for (int i = 0; i < imgBeanList.size(); i++) {
                                        PhotoModel photoBean = new PhotoModel();
                                        // Each PhotoModel takes the server path as its URL and
                                        // "picture_" plus the server id as its description, so
                                        // picture_12 for id 12.
                                        photoBean.setImgUrl(imgBeanList.get(i).getData().getPath());
                                        photoBean.setDescription("picture_" + imgBeanList.get(i).getData().getId());
                                        photoBeanList.add(photoBean);
                                    }
                                    //实例化售后
                                    IndentServiceModel serverModel = new IndentServiceModel();
                                    serverModel.setSkuUuid(SkuUid);
                                    serverModel.setName(name_edittext.getText().toString().trim());
                                    serverModel.setPhone(tel_edittext.getText().toString().trim());
                                    serverModel.setDescription(quest_edittext.getText().toString().trim());
                                    serverModel.setImgs(photoBeanList);

                                    Map<String, Object> parms = new HashMap<>();
                                    parms.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
                                    parms.put("indentUuid", IndentUuid);
                                    parms.put("applyType", "4");
                                    parms.put("indentService", serverModel);
                                    Gson gson = new Gson();
                                    String json_str = gson.toJson(parms);
                                    LogHelper.i("售后上传json_str:" + json_str);
                                    setFeedBack(parms);
                                    // Clearing after sending lets a later submit start a new round
                                    // from zero.
                                    imgBeanList.clear();
                                    Num = 0;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // A failed upload shows the failure message, but Num stays short of
                        // list.size(), so the request is not sent until the user submits again.
                        Log.d("FT:", "图片上传错误" + e.getMessage());
                        ToolsHelper.showInfo(ReturnBackActivity.this, getString(R.string.feedback_fail));
                    }
                });
    }


    /**
     * 售后申请
     */
    public void setFeedBack(Map<String, Object> parms) {
        // The reply is treated as a JSON object; text that Gson cannot parse as a string map lands
        // in the JsonSyntaxException branch and shows the failure dialog.
        CoreHttpApi.Return_back(parms, new FotileRequestCallBack() {
            @Override
            public void onResponse(int status, String response) {
                super.onResponse(status, response);
                try {
                    Gson gson = new Gson();
                    Map<String, String> map = gson.fromJson(response, new TypeToken<Map<String, String>>() {
                    }.getType());

                    String json_str = gson.toJson(parms);
                    LogHelper.i("退款提交信息--上传json_str:" + json_str);


                    LogHelper.i("退款提交信息:" + response);
                    // These defaults apply when a key is missing: with no status, status2 stays 0
                    // and errorMessage is shown, which is empty unless parsing got that far; a
                    // status present with no errorMessage keeps that status.
                    int status2 = 0;
                    String errorMessage = "";

                    try {
                        JSONObject jb = new JSONObject(response);
                        status2 = jb.getInt("status");
                        errorMessage = jb.getString("errorMessage");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status2 == 200) {
                        showOnlyTipsDialog("提交成功", true, false);
                        // This Handler attaches to the looper of the thread running onResponse,
                        // and message 0 finishes the activity, so the success dialog stays visible
                        // for about 1000 ms first.
                        Handler handler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg.what == 0) {
                                    finish();
                                }

                                return true;
                            }
                        });
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        ToolsHelper.showInfo(ReturnBackActivity.this, errorMessage);
                    }
                } catch (JsonSyntaxException e) {
                    showOnlyTipsDialog("提交失败", true, false);
                    hideWaitingDialog();
                }
            }

            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                // Transport-level errors reported by the callback show the same failure text as an
                // upload failure.
                showOnlyTipsDialog(getString(R.string.feedback_fail), true, false);
            }
        });
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Dispatches on the result's api number; the only case listed is returnBack, which takes
        // no action here.
        HttpResult httpResult = event.getResult();
        String str = httpResult.getApiNo();
        httpResult.getResult();
        switch (str) {
            case "returnBack":

                break;
        }
    }


    private class UploadImgThread extends Thread {
        @Override
        public void run() {
            try {
                // Each iteration only queues an asynchronous upload, so the thread ends quickly
                // and completion is tracked by Num in the callbacks, not by this loop.
                for (int i = 0; i < list.size(); i++) {
                    upload_Img("3", list.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plain holder of a picture id and description string, with getters and setters and no other
     * logic.
     */
    private class PhotoBean {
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

}
