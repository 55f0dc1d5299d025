/*
 * Probes microphone access by opening a real AudioRecord with the static parameters and starting
 * it. If recording does not start, it releases the recorder, shows a dialog whose positive button
 * opens the system application management settings, and returns false. Otherwise it stops and
 * releases the recorder and returns true. The static fields are public and mutable, and each call
 * reads them afresh.
 */
package com.fq.android.fangtai.ui.health.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.v7.app.AlertDialog;

/**
 * 判断是否拥有某个权限的方法
 */

public class CheckPermissionUtils {
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    public static int sampleRateInHz = 44100;

    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    public static int bufferSizeInBytes = 0;

    public static boolean isHasPermission(final Context context) {
        bufferSizeInBytes = 0;
        // getMinBufferSize returns a negative error code when this rate, channel and format
        // combination is unsupported.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
        //开始录制音频
        try {
            // startRecording throws IllegalStateException on a recorder that failed to initialize;
            // catching it lets the state check below decide the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    /*
     * 根据开始录音判断是否有录音权限
	 */
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // This frees the recorder on the false path. show() does not block, so false is
            // returned while the dialog is still on screen.
            audioRecord.release();

            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton("去设置",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    context.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                                }
                            }).show();
            return false;
        }
        // Stopping and releasing frees the microphone on the success path.
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        return true;
    }
}
