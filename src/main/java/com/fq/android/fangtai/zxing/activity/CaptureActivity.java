/*
 * Scans a QR code with the camera and uses the text it decodes to join a home. initView asks for
 * the CAMERA permission with request code 100, and PermissionGen routes the answer to
 * requestCameraSuccess or requestCameraFail. startScan opens the camera right away if the preview
 * surface exists; otherwise it waits for surfaceCreated. initCamera then creates a
 * CaptureActivityHandler. handleDecode stops scanning and passes the text to joinHome, which
 * parses it as JSON and sends the invitation to the server. An error dialog's button restores the
 * scan UI and calls startScan again.
 */
package com.fq.android.fangtai.zxing.activity;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.InviteQRBean;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.user.MyFamilyManageActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.zxing.camera.CameraManager;
import com.fq.android.fangtai.zxing.decoding.CaptureActivityHandler;
import com.fq.android.fangtai.zxing.decoding.InactivityTimer;
import com.fq.android.fangtai.zxing.view.QRcodeView;
import com.fq.android.fangtai.zxing.view.ViewfinderView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

@SuppressWarnings("ALL")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {


    private TitleBar titleBar;
    private View camera_bg;
    /**
     * Non-null only while the camera is open and a decode handler is running. onPause quits it and
     * sets it back to null.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private QRcodeView qRcodeView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. It decides whether startScan can open
     * the camera at once or must wait for the surface.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Only ever assigned null here, so the handler is always built with null formats and a null
     * charset.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks for the camera permission again each time the activity comes back from the stopped
        // state. On success, startScan reopens the camera that onPause closed.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        // CameraManager.get() here depends on CameraManager.init in initDeviceData having run
        // first.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // inactivityTimer and qRcodeView are created in initView, so that method must have run
        // before destroy.
        inactivityTimer.shutdown();
        qRcodeView.doDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.camera;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Sets up the shared CameraManager that initCamera and onPause later reach through get().
        CameraManager.init(getApplication());

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.camera_titlebar);
        camera_bg= findViewById(R.id.camera_bg);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        qRcodeView = (QRcodeView) findViewById(R.id.camera_qrcodeview);
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        titleBar.getCenterText().setText(getString(R.string.qrcore_scan));

        // The result comes back through onRequestPermissionsResult below and is matched by request
        // code 100.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.CAMERA
                )
                .request();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to PermissionGen, which calls whichever annotated method below has the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = 100)
    public void requestCameraSuccess() {
        startScan();
    }

    @PermissionFail(requestCode = 100)
    public void requestCameraFail() {
        // Camera access was refused. The dialog only closes, so no scan starts until the activity
        // is restarted and asks again.
        showDialogWithImg(R.mipmap.search_euip_icon_warn,getString(R.string.camera_jurisdiction_open_tips),getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        });
    }


    /**
     * 二维码结果回调
     *
     * @param result 返回值
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // An empty decode only shows a toast, and scanning goes on. Any other text first stops the
        // handler and closes the camera through onPause, then switches the title and hides the
        // camera background, then tries to join.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (resultString.equals("")) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            onPause();
            changeToResultUI();
            joinHome(resultString);
        }

    }

    /**
     * If the driver fails to open, the method returns early and handler stays null, so no decoding
     * starts. A handler that already exists is reused, not replaced.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Prevents a second surfaceCreated from opening the camera again while the surface flag is
        // still set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    /**
     * Runs only once, while mediaPlayer is null, and only if the ringer is in normal mode. If
     * loading the raw resource fails, mediaPlayer is reset to null, so playBeepSoundAndVibrate
     * plays nothing.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // BEEP_VOLUME is 0.10, so each channel plays at 10% of the music stream's volume.
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Rewinds the player after each beep so the next start() plays the sound from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * If the surface is not there yet, this activity registers as the holder callback, and
     * surfaceCreated then opens the camera. The beep is muted whenever the ringer is silent or set
     * to vibrate. Vibration is always on once scanning starts.
     */
    public void startScan(){
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    public void changeToResultUI(){
        titleBar.getCenterText().setText(getString(R.string.join_family));
        camera_bg.setVisibility(View.GONE);
    }

    public void changeToScanUI(){
        titleBar.getCenterText().setText(getString(R.string.qrcore_scan));
        camera_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Steps: parse the JSON, then reject the code if it has no home id or names a home the user
     * already belongs to, then ask the server to accept the invitation. Each local failure opens
     * showErrorTips, which hides the loading dialog and offers a rescan.
     */
    public void joinHome(String result){
        getWaitingDialog().setCancelable(false);
        showLoading(null);
        InviteQRBean inviteQRBean =null;
        try{
            inviteQRBean =new Gson().fromJson(result, InviteQRBean.class);
        }catch (JsonSyntaxException e){
            showErrorTips(R.string.add_forever_qcode_fail);
            return;
        }
        if (inviteQRBean == null || inviteQRBean.getHome_id() == null) {
            showErrorTips(R.string.add_forever_qcode_fail);
            return;
        }
        // Compares against the cached home list. A match shows the already-joined message without
        // any network call.
        for (HomeBean homeBean:Homes.getInstance().get()) {
            if (inviteQRBean.getHome_id().equals(homeBean.getId())){
                showErrorTips(R.string.add_forever_qcode_jion);
                return;
            }
        }
        // Copied so the callbacks below can use it. They run after joinHome has returned.
        InviteQRBean finalInviteQRBean = inviteQRBean;
        showLoading(null);
        HomeManage.getInstance().acceptUserInvitation(inviteQRBean.getHome_id(), inviteQRBean.getInvite_id(), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                // On success, the home list is refreshed. Two seconds after that response, and
                // only if the refresh returned 200, the invited home becomes the current one, the
                // family screen opens and this activity finishes. If the refresh fails, the
                // success dialog simply stays open.
                if (code == 200) {
                    hideWaitingDialog();
                    TipsDialog tipsDialog =new TipsDialog(CaptureActivity.this);
                    tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn,getString(R.string.add_forever_qcode_success),getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.hide();
                        }
                    });
                    HomeManage.getInstance().getHomeList(false, new FotileRequestCallBack() {
                        @Override
                        public void onResponse(int code, String response) {
                            super.onResponse(code, response);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This code is the home-list response, not the invitation
                                    // response, because the inner parameter hides the outer one.
                                    if (code == 200) {
                                        HomeManage.getInstance().changeHome(finalInviteQRBean.getHome_id());
                                        tipsDialog.dismiss();
                                        openActivity(MyFamilyManageActivity.class);
                                        finish();
                                    }
                                }
                            }, 2000);

                        }
                    });
                } else if (code == 4001131) {
                    // For response code 4001131, the home list is refreshed. Joining counts as a
                    // success only if the invited home id now shows up in that list; otherwise the
                    // failure tip is shown.
                    HomeManage.getInstance().getHomeList(false, new FotileRequestCallBack() {
                        @Override
                        public void onResponse(int code, final String response) {
                            super.onResponse(code, response);
                            hideWaitingDialog();
                            for (HomeBean homeBean : Homes.getInstance().get()) {
                                if (finalInviteQRBean.getHome_id().equals(homeBean.getId())) {
                                    showOnlyTipsDialog(getString(R.string.add_forever_qcode_success), false, false);
                                    return;
                                }
                            }
                            showErrorTips(R.string.add_forever_qcode_fail);
                        }
                    });
                } else {
                    hideWaitingDialog();
                    showErrorTips(R.string.add_forever_qcode_fail);
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. That button returns to
     * the scan UI and calls startScan, which reopens the camera closed in handleDecode.
     */
    public void showErrorTips(@StringRes int text){
        hideWaitingDialog();
        showDialogWithImg(R.mipmap.search_euip_icon_warn,getString(text),getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToScanUI();
                hideTipsDialog();
                startScan();
            }
        });
        getTipsDialog().setCancelable(false);
    }

}
