/*
 * Shows a theme's web page in a WebView and lets a logged-in user share it, earning points. init
 * reads the Theme passed in the intent, loads its page, and starts a background download of its
 * photo to a local file. A share tap either opens the login screen or posts INIT_SDK to mHandler,
 * whose showShare builds the share sheet around the downloaded file. A completed share calls
 * shareGetPoint, whose results return through mHandler as message codes 2 and 3. mHandler turns
 * these into toasts.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.configure.SystemVariable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.Theme;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.ShareGetPointLogic;
import com.fq.lib.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ThemeDetailActivity extends BaseFragmentActivity
{
    private WebView      mWebView;
    private ImageView    mBackBtn;
    private ImageView    mShareBtn;
    private FrameLayout  mFlContainer;
    private Theme        mThemeInfo;
    private String       url_detail;
    private String       url_pic;
    /**
     * Name showShare uses to find the downloaded photo; saveImg writes it as "pic_theme.jpg" under
     * dir.
     */
    private static final String FILE_NAME = "/pic_theme.jpg";
    /**
     * Set by initImagePath to the cache copy of the photo, or to null when that copy fails.
     */
    private String       testImage;
    private int          mThemeId;
    private int          clientId;
    String               url      = SystemVariable.SERVER__REAL_IP + "/demoApp/jsp/demo/recipe.jsp?id=";
    private String       dir      = "fangtai";
    private FileUtils    fileUtils=null;
    /**
     * Message code for mHandler that opens the share sheet; codes 2 and 3 are written as literals.
     */
    private static final int  INIT_SDK = 1;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_menu_detail_webview );
        // init must run first, because initListener attaches listeners to the views it looks up.
        init ();
        initListener ();
    }

    @Override
    protected void init ()
    {
        fileUtils=new FileUtils();
        // The starting intent must carry a Theme under "SIMPLE_THEME_INFO"; every theme field this
        // screen uses is copied from it here.
        mThemeInfo=(Theme) getIntent ().getSerializableExtra ( "SIMPLE_THEME_INFO" );
        url_detail=mThemeInfo.getAddressurl ();
        url_pic=mThemeInfo.getPhotoUrl ();
        mThemeId=mThemeInfo.getId ();
        mBackBtn=(ImageView) findViewById ( R.id.img_menu_detail_left );
        mShareBtn=(ImageView) findViewById ( R.id.img_menu_detail_share_right );
        mWebView=(WebView) findViewById ( R.id.menu_detail_webview );
        mFlContainer=(FrameLayout) findViewById ( R.id.fl_menu_detail_contain );
        initWebSet ( mWebView );
        mWebView.loadUrl ( url_detail );
        // The photo download runs on its own thread, so the blocking HTTP call in saveImg stays
        // off the UI thread while the page loads.
        Thread thread = new Thread ()
        {
            @Override
            public void run ()
            {
                saveImg ( dir, url_pic, "pic_theme.jpg" );
            }
        };
        thread.start ();
    }

    @Override
    protected void initListener ()
    {
        mBackBtn.setOnClickListener ( new View.OnClickListener ()
        {

            @Override
            public void onClick ( View v )
            {
                finishWithAnimation ();
            }
        } );
        mShareBtn.setOnClickListener ( new View.OnClickListener ()
        {
            @Override
            public void onClick ( View v )
            {
                // The login flag is re-read from preferences on each tap. Without it, the user is
                // sent to LandActivity and nothing is shared.
                boolean islogin = PrefsUtil.getBooleanPreference ( ThemeDetailActivity.this, "islogin", false );
                if ( islogin == true )
                {
                    // Sharing is queued on mHandler rather than called directly, so showShare runs
                    // when the handler processes INIT_SDK.
                    Message message = Message.obtain ();
                    message.what = INIT_SDK;
                    mHandler.sendMessage ( message );
                } else
                {
                    startActivity ( new Intent ( ThemeDetailActivity.this, LandActivity.class ) );
                }
            }
        } );
    }

    /**
     * Turns on JavaScript, DOM storage, zoom and wide-viewport overview layout. It also routes
     * page navigation through MyWebViewClient and focus requests through wcc.
     */
    private void initWebSet ( WebView web )
    {
        WebSettings ws = web.getSettings ();
        ws.setJavaScriptEnabled ( true );
        // 支持通过JS打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically ( true );
        // 支持缩放:设置缩放时按钮是否显示
        ws.setBuiltInZoomControls ( true );
        ws.setLayoutAlgorithm ( WebSettings.LayoutAlgorithm.NARROW_COLUMNS );
        // 设置显示比例
        ws.setUseWideViewPort ( true );
        ws.setLoadWithOverviewMode ( true );
        ws.setSavePassword ( true );
        ws.setSaveFormData ( true );
        ws.setDomStorageEnabled ( true );

        web.setWebViewClient ( new MyWebViewClient () );
        web.setWebChromeClient ( wcc );

    }

    /**
     * When the page asks for focus, it is given to the WebView so page inputs can receive keys.
     */
    WebChromeClient wcc = new WebChromeClient ()
    {
        public void onRequestFocus ( WebView view )
        {
            super.onRequestFocus ( view );
            view.requestFocus ();
        }
    };

    @Override
    protected void onPause ()
    {
        // Pauses the WebView's own processing before the activity pauses.
        mWebView.onPause ();

        super.onPause ();
    }

    /**
     * Back first steps back through the WebView's history. Only when there is no page to return to
     * does the key go to the superclass.
     */
    public boolean onKeyDown ( int keyCode, KeyEvent event )
    {
        boolean flag = false;
        if ( keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack () )
        {
            mWebView.goBack ();
            flag = true;
        } else
        {
            flag = super.onKeyDown ( keyCode, event );
        }
        return flag;
    }

    public class MyWebViewClient extends WebViewClient
    {
        /**
         * Loads every followed link inside this same WebView, and returns true so the system does
         * not hand the URL elsewhere.
         */
        public boolean shouldOverrideUrlLoading ( WebView view, String url )
        {
            view.loadUrl ( url );
            return true;
        }

        public boolean shouldOverrideKeyEvent ( WebView view, KeyEvent event )
        {
            return super.shouldOverrideKeyEvent ( view, event );
        }
    }

    /**
     * Fills the one-key share sheet with the theme's title, link, comment text and remote photo
     * URL, plus the local path of the downloaded photo. Only a completed share triggers the points
     * request; errors and cancels do nothing.
     */
    private void showShare ()
    {
        ShareSDK.initSDK ( this );
        OnekeyShare oks = new OnekeyShare ();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize ();

        // title标题
        oks.setTitle ( mThemeInfo.getTitle () );
        oks.setTitleUrl ( mThemeInfo.getAddressurl () );
        // text是分享文本
        oks.setText ( mThemeInfo.getComment () );
        oks.setImageUrl ( mThemeInfo.getPhotoUrl () );
        oks.setUrl ( url_detail );
        // The path comes from the same dir that saveImg writes to. The file is there only once the
        // download thread has finished.
        String path = fileUtils.getFilePath ( dir, FILE_NAME );
        oks.setImagePath ( path );
        oks.setComment ( "我是测试评论文本" );
        // site是分享此内容的网站名称
        oks.setSite ( getString ( R.string.app_name ) );
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl ( mThemeInfo.getAddressurl () );

        oks.setCallback ( new PlatformActionListener ()
        {

            @Override
            public void onError ( Platform platform, int action, Throwable throwable )
            {

            }

            @Override
            public void onComplete ( Platform platform, int action, HashMap<String, Object> result )
            {
                // The user id is read when the share completes, so it reflects whoever is logged
                // in at that moment.
                clientId = User.getInstance ().getId ();
                // 分享获取积分
                shareGetPoint ( clientId, mThemeId );
            }

            @Override
            public void onCancel ( Platform platform, int action )
            {

            }
        } );
        // 启动分享GUI
        oks.show ( this );
    }

    /**
     * Copies the downloaded photo into the share library's cache directory as pic_theme.jpg,
     * re-encoded as JPEG at quality 100. It skips the copy when that file already exists. Any
     * failure prints the stack trace and leaves testImage null.
     */
    private void initImagePath ()
    {
        try
        {
            String cachePath = com.mob.tools.utils.R.getCachePath ( this, null );
            testImage = cachePath + "/pic_theme.jpg";
            String path = fileUtils.getFilePath ( dir, FILE_NAME );
            File file = new File ( testImage );

            if ( !file.exists () )
            {
                file.createNewFile ();
                Bitmap pic = fileUtils.readbitmap ( path );
                FileOutputStream fos = new FileOutputStream ( file );
                pic.compress ( android.graphics.Bitmap.CompressFormat.JPEG, 100, fos );
                fos.flush ();
                fos.close ();

            }
        } catch ( Throwable t )
        {
            t.printStackTrace ();
            testImage = null;
        }
    }

    // 保存切图到SD卡
    private void saveImg ( String dir, String url, String fileName )
    {
        // Called from the thread started in init. It issues a blocking GET and hands the response
        // stream to FileUtils for writing. Errors are only printed.
        HttpClient client = new DefaultHttpClient ();
        HttpGet httpget = new HttpGet ( url );
        try
        {
            HttpResponse response = client.execute ( httpget );
            HttpEntity entity = response.getEntity ();
            InputStream input = entity.getContent ();
            try
            {
                fileUtils.write2SDFromInput ( dir, fileName, input );
            } finally
            {
                // Closes the stream even when writing throws.
                input.close ();
            }
        } catch ( ClientProtocolException e )
        {
            e.printStackTrace ();
        } catch ( IOException e )
        {
            e.printStackTrace ();
        } finally
        {
            // Runs on every path, so the client's connections are released after success or
            // failure.
            client.getConnectionManager ().shutdown ();
        }
    }

    /**
     * Created with the activity, so messages run on the UI thread. Code 1 opens the share sheet,
     * and 2 toasts an error string. Code 3 toasts success when the JSON field "isTrue" equals "0"
     * and failure otherwise.
     */
    Handler mHandler = new Handler ()
    {
        public void handleMessage ( android.os.Message msg )
        {
            if ( msg.what == INIT_SDK )
            {
                showShare ();
            } else if ( msg.what == 2 )
            {
                String errMsg = ( String ) msg.obj;
                new ToastUtils ( ThemeDetailActivity.this, errMsg );
            } else if ( msg.what == 3 )
            {
                JSONObject json = ( JSONObject ) msg.obj;
                String isTrue = json.optString ( "isTrue" );
                if ( isTrue.equals ( "0" ) )
                {
                    new ToastUtils ( ThemeDetailActivity.this, "已送你积分" );
                } else
                {
                    new ToastUtils ( ThemeDetailActivity.this, "获取积分失败" );
                }
            }
        };
    };

    // 分享送积分
    private void shareGetPoint ( int clientId, int thirdId )
    {
        // Both outcomes of the points request are posted to mHandler. Errors go as code 2 with the
        // error code in arg1, results as code 3 carrying the JSON.
        new ShareGetPointLogic ( new ShareGetPointLogic.ShareGetPointInterface ()
        {

            @Override
            public void onError ( int errCode, String errorMsg )
            {
                Message message = Message.obtain ();
                message.what = 2;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage ( message );
            }

            @Override
            public void onShareGetPoint ( JSONObject json )
            {
                Message message = Message.obtain ();
                message.what = 3;
                message.obj = json;
                mHandler.sendMessage ( message );
            }
        }, clientId, thirdId );
    }
}
