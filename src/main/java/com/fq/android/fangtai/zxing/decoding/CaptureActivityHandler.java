/*
 * Splits the scan loop between the main thread, where this handler runs, and a HandlerThread that
 * decodes. Frames are requested from CameraManager one at a time and delivered to decodeHandler.
 * Each decode posts DECODE_SUCCEEDED or DECODE_FAILED back here, and a failure requests the next
 * frame. Auto-focus runs alongside through AUTO_FOCUS messages, and each one asks for focus again.
 * The running flag, read by both threads, ends the loop after the first result or
 * quitSynchronously.
 */
package com.fq.android.fangtai.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.fq.android.fangtai.zxing.activity.CaptureActivity;
import com.fq.android.fangtai.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan of CaptureActivity, after the ZXing sample: starts the preview, decodes preview
 * frames one by one on a background thread with ZXing's MultiFormatReader (QR codes unless other
 * formats are given) and hands the first result to CaptureActivity.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * DECODE is handled on the decode thread; the other codes are handled here on the main thread.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int AUTO_FOCUS = 4;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("qr-decode");
    private final Handler decodeHandler;
    /**
     * Volatile because it is written on the main thread and read on the decode thread.
     */
    private volatile boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so handleMessage and the calls into the activity run on the UI
        // thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty list falls back to QR codes only.
        Collection<BarcodeFormat> formats = decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // The thread must be started before getLooper is called, since that call waits for the
        // thread's looper.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Frames that arrive after running is cleared are dropped without decoding.
                if (message.what == DECODE && running) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // CameraManager.init and openDriver must already have run. Frame and focus requests are
        // ignored unless the camera is previewing, so the preview has to start before
        // restartPreviewAndDecode.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                if (running) {
                    // Each AUTO_FOCUS arrives after the delay set in CameraManager, so focusing
                    // repeats until running is cleared.
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Cleared before the activity is told, so any late message requests no more frames
                // or focus.
                running = false;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                if (running) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes one frame (NV21, width x height); reports success or failure to this handler.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The luminance source covers the whole frame, from offset 0,0 at full width and
            // height, without mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Resetting in finally clears the reader's state after every frame, whether or not it
            // decoded.
            reader.reset();
        }
        if (result != null) {
            // This runs on the decode thread, but obtainMessage targets this handler, so the
            // outcome is handled on the main thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.drawViewfinder();
    }

    /**
     * Stops the preview and the decode thread; no result arrives after this.
     */
    public void quitSynchronously() {
        // Cleared first, so the decode thread skips queued frames and pending messages here stop
        // the loop.
        running = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits at most half a second for the decode thread to end. An interrupt is restored
            // rather than dropped.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops outcomes posted before the thread stopped, so handleDecode is not called after
        // this method.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }
}
