/*
 * Lets the user pick a photo, upload it as homework for a recipe, and share it. onCreate builds an
 * HTTP client that carries the token header, then immediately launches ChoosePictureActivity for a
 * result. onActivityResult shows the chosen bitmap and records its path in imagePath, or closes
 * the screen if no picture came back. The top-right button posts the photo with the user id and
 * recipe id, and the upload callbacks move uploadState among 1, 2 and 3 while updating mDialog.
 * The dialog's button comes back through onClick and acts on that state.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.configure.SystemVariable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.widgets.UploadHomeworkDialog;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.Constants;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

/**
 * 作业上传界面
 */
public class SubmitWorkActivity extends AnimateActity implements View.OnClickListener {
	private ImageView mImgTopLeft;
	private Button mBtnTopRight;
	private LinearLayout mSubmitLayout;
	
	private UploadHomeworkDialog mDialog;
	// 0: 未上传, 1: 上传中, 2: 上传失败, 3: 上传成功
	private int uploadState = 0;
	
	/**
	 * Handle of the running upload, kept so the dialog button can cancel it while uploadState is
	 * 1; it is set to null after cancelling.
	 */
	private RequestHandle mRequestHandle;
	
	/**
	 * One client per activity; its timeout and token header are set once in onCreate, so the
	 * upload post carries them.
	 */
	private AsyncHttpClient mClient;
	
    /**
     * Passed unchanged to ChoosePictureActivity as its "type" extra; it is 1 when the launching
     * intent has none.
     */
    private int mType;
    /**
     * Sent as the recipeId upload field; it is 0 when the intent carries no value.
     */
    private int recipeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClient = new AsyncHttpClient();
        // Sixty seconds, given in milliseconds.
        mClient.setTimeout(60000);
        uploadState = 0;
        // The token is read once here, so a token that Constants holds later is not picked up by
        // this client.
        mClient.addHeader("token", Constants.mToken);
        setContentView(R.layout.activity_submit_work);
        
        initWidgets();
        initListener();
        mType = getIntent().getIntExtra("type", 1);
        recipeId = getIntent().getIntExtra("recipeId", 0);
        // Picture selection starts at once, before any user action; its result arrives in
        // onActivityResult with request code 0.
        Intent intent = new Intent(this, ChoosePictureActivity.class);
        intent.putExtra("filter", true);
        intent.putExtra("type", mType);
        startActivityForResult(intent, 0);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 409 counts as a picked image, and any other code, cancel included,
        // closes this screen. The bitmap and path come from static accessors on
        // ChoosePictureActivity, not from the data intent.
        if(resultCode==409){
            try{
                Bitmap bitmap = ChoosePictureActivity.getBitmap();
                ImageView mImageView = (ImageView)findViewById(R.id.checkedImage);
                mImageView.setImageBitmap(bitmap);
                // If a lookup above throws, the empty catch leaves imagePath at its previous
                // value, which is empty at start.
                imagePath = ChoosePictureActivity.getBitmapPath();
            }catch(Exception e){
                
            }
        }else{
            finish();
        }
        
    }
	
	private void initWidgets()
	{
	    mImgTopLeft = (ImageView)findViewById(R.id.img_share_topbar_left);
	    mBtnTopRight = (Button)findViewById(R.id.btn_share_topbar_right);
	    mSubmitLayout = (LinearLayout)findViewById(R.id.ll_submit_work);
	}
	
	private void initListener()
	{
	    mImgTopLeft.setOnClickListener(this);
	    mBtnTopRight.setOnClickListener(this);
	    mSubmitLayout.setOnClickListener(this);
	}
	
	/**
	 * Local path of the chosen photo, read by both the upload and sharing; it stays empty until a
	 * picture is returned.
	 */
	private String imagePath = "";

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            // Tapping the form area hides the soft keyboard; the catch also covers getCurrentFocus
            // returning null when no view has focus.
            case R.id.ll_submit_work:
                try{
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus()
                        .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }catch(Exception e){}
                break;
            case R.id.img_share_topbar_left:
                this.finish();
                break;
            case R.id.btn_share_topbar_right:
                // 上传
                
                mDialog = new UploadHomeworkDialog(this);
                // The dialog's button reports to this same onClick under R.id.bt, and that branch
                // checks uploadState.
                mDialog.setButtonOnClickListener(this);
                
                // Marks the upload as in progress, so the R.id.bt branch cancels the request
                // instead of only dismissing.
                uploadState = 1;
                
                final RequestParams params = new RequestParams();
                String url = SystemVariable.SERVER__REAL_IP + "/fotileApp/client/commit_homework.do";
                try {
                    // If the file at imagePath does not exist, put throws FileNotFoundException:
                    // the dialog gets the failure text, the state becomes 2, and nothing is sent.
                    params.put("homeworkPhoto",
                            new File(imagePath));
                    params.put("clientId", User.getInstance().getId());
                    params.put("recipeId", recipeId);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mDialog.setText("上传失败！");
                    mDialog.setButtonText("确定");
                    uploadState = 2;
                    break;
                }
                mRequestHandle = mClient.post(url, params,new AsyncHttpResponseHandler(){
                    
                    @Override
                    public void onProgress(int bytesWritten, int totalSize) {
                        // Fraction sent so far; for example, 250000 of 1000000 bytes gives 0.25.
                        mDialog.setProcess(((float)bytesWritten)/totalSize);
                    }
                
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            byte[] responseBody) {
                        // State is set to 3 before parsing; a missing "results" object or bad JSON
                        // then goes to onFailure, which sets it to 2.
                        uploadState = 3;
                        try {
                            final JSONObject resultJson = new JSONObject(new String(responseBody));
                            final JSONObject results = resultJson.optJSONObject("results");
                            if (results == null) {
                                onFailure(statusCode, headers, responseBody, null);
                                return;
                            }
                            // The server's point value replaces the stored score, and the dialog
                            // is told of a gain only when the new value is higher. Old 10 and new
                            // 15 gives true; new 10 gives false; a missing "point" reads as 0.
                            int score = results.optInt("point");
                            int originScore = User.getInstance().getScore();
                            mDialog.setUploadSuccess(score>originScore);
                            User.getInstance().setScore(score);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFailure(statusCode, headers, responseBody, null);
                        }
                    }
                
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            byte[] responseBody, Throwable error) {
                        mDialog.setText("上传失败！");
                        mDialog.setButtonText("确定");
                        uploadState = 2;
                    }
                });
                
                break;
            // Behaviour follows uploadState, and state 0 does nothing.
            case R.id.bt:
                if(uploadState == 1)
                {
                    if(mRequestHandle!=null){
                        // Passing true allows the running request to be interrupted; the handle is
                        // nulled so a second press does not cancel again.
                        mRequestHandle.cancel(true);
                        mRequestHandle = null;
                    }
                    mDialog.dismiss();
                }else if(uploadState == 2){
                    mDialog.dismiss();
                }else if(uploadState == 3){
                    Intent intent = new Intent(this, ShopActivity.class);
                    startActivity(intent);
                    // After a successful upload the user goes to ShopActivity and this screen
                    // closes.
                    finishNoAnimation();
                }
                break;
        }
    }
	
	/**
	 * Share handler for views whose tag is a numeric string that indexes ShareSDK's platform list;
	 * a missing, non-numeric or out-of-range tag makes it return silently.
	 */
	public void onShareClick(View view)
	{
	    Platform[] platforms = null;
	    // The SDK is initialised before the platform list is read.
	    ShareSDK.initSDK(this);
	    platforms = ShareSDK.getPlatformList();
	    Platform mPlatform = null;
	    
	    try
	    {
	        final int id = Integer.valueOf((String)view.getTag());
	        mPlatform = platforms[id];
	    }
	    catch(Exception e)
	    {
	        return;
	    }
	    OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.icon, getString(R.string.app_name));
        // title标题
        oks.setTitle(getString(R.string.share));
        // text是分享文本
        oks.setText("方太~~~~~");
        // imagePath是本地的图片路径
        oks.setImagePath(imagePath);
        // This second call replaces the previous one, so the shared image is
        // ChoosePictureActivity's stored path.
        oks.setImagePath(ChoosePictureActivity.getBitmapPath());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
 
        // 启动分享GUI
        oks.setPlatform(mPlatform.getName());
        oks.show(this);
	}
}
