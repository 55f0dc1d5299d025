/*
 * Hands video URIs to whatever installed app handles ACTION_VIEW, wires a list item's video icon
 * and length label from its data bean, and reads a video's duration through
 * MediaMetadataRetriever. The duration reader returns milliseconds, with 0 for any failure, and
 * the minutes helper builds on it. Clicking the icon plays the first URL of the bean's menu video
 * list through a mobile-traffic warning dialog.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

/**
 * 视频、音频帮助类(暂时只支持视频)
 */

public class MediaUtil {

    private static final String MEDIA_TAG = "media_tag";

    private MediaUtil() {

    }

    /**
     * 用系统播放器播放视频
     *
     * @param context
     * @param videoUriStr
     */
    public static void openSysPlayVideo(Context context, String videoUriStr) {
        // Exceptions from parsing or starting the intent, such as no app handling video, are
        // printed and dropped; openWebVideoSysPlay itself lets them propagate.
        try {
            openWebVideoSysPlay(context, videoUriStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放网络视频
     *
     * @param context
     * @param videoUriStr
     */
    public static void openWebVideoSysPlay(Context context, String videoUriStr) {
        Uri uri = Uri.parse(videoUriStr);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }

    /**
     * 播放本地文件
     *
     * @param context
     * @param absolutePath
     */
    public static void openLocationFileVideoSysPlay(Context context, String absolutePath) {
        Uri uri = Uri.parse("file://" + absolutePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        context.startActivity(intent);
    }

    /**
     * 检查是否显示视频icon
     *
     * @param videoIcon
     */
    public static void checkShowVideoIcon(final Context context, final LeanToCookUIModelBean.DataBean.ShowProductListBean bean, View videoIcon, TextView videoTv) {
        /**
         * 视频长度
         */
        try {
            // Any failure along this chain, including a null video object, clears the label rather
            // than propagating.
            String videoLong = bean.getVideoObj().getVideoLong();
            videoTv.setText(videoLong);

        } catch (Exception e) {
            videoTv.setText("");
            Log.e(MEDIA_TAG, "video length unavailable " + e);
        }

        /**
         * menu播放视频list
         */
        if (bean.getMenuVideoList() != null && bean.getMenuVideoList().size() > 0) {
            // The icon is shown only when the menu video list has at least one entry; otherwise it
            // is hidden and no listener is set.
            videoIcon.setVisibility(View.VISIBLE);
            videoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The tracing enter and exit calls bracket the handler body; the catch keeps
                    // the exit call reachable when playback setup fails.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    try {
                        String mp4Url = bean.getMenuVideoList().get(0);
                        if (!TextUtils.isEmpty(mp4Url)) {
                            // The context is cast to Activity here, so callers must pass an
                            // Activity; a wrong type is caught below and only printed.
                            DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) context, mp4Url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            videoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 获取视频播放时长(毫秒)
     *
     * @param uri
     * @return long
     */
    public static long getVideoDuration(String uri) {
        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // With an empty uri no data source is set but extraction is still attempted; whatever
            // it returns or throws, the empty-or-failed path below yields 0.
            if (!TextUtils.isEmpty(uri)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Remote sources are fetched with a fixed browser User-Agent header.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(uri, headers);

            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception ex) {
            Log.e(MEDIA_TAG, "MediaMetadataRetriever exception " + ex);
        } finally {
            // Released in finally so the native retriever is freed on both success and failure.
            // release() throws IOException from API 29 on (the SDK built against here).
            try {
                mmr.release();
            } catch (java.io.IOException e) {
                Log.e(MEDIA_TAG, "MediaMetadataRetriever release " + e);
            }
        }
        long time = 0;
        // extractMetadata may return null, which TextUtils.isEmpty treats as empty; a non-numeric
        // value is swallowed, so every failure returns 0.
        if (!TextUtils.isEmpty(duration)) {
            try {
                time = Long.parseLong(duration);
            } catch (Exception e) {

            }
        }
        return time;
    }

    /**
     * 获取视频时长(分钟)
     *
     * @param uri
     * @return
     */
    public static String getVideoDurationTime(String uri) {
        String time = "";
        long videoDur = getVideoDuration(uri);
        if (videoDur > 0) {
            // Integer division truncates: 125000 ms gives "2", and anything from 1 to 59999 ms
            // gives "0"; a duration of 0 leaves the empty string.
            long minTe = videoDur / 1000 / 60;
            time = minTe + "";
        }
        return time;
    }
}
