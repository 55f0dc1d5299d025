/*
 * Turns QR bitmaps into camera preview frames and feeds them to the scan screen through the shadow
 * camera's preview callback. The first test signs in, takes the invitation code AddByQRActivity
 * shows, signs in again as another account, opens the scanner from the Kitchen tab's join button
 * and expects the home joined and MyFamilyManageActivity started. The other two feed codes that
 * are not invitations and expect the failure tip; one also checks that the camera is released
 * while the tip shows and previews again after its right button. scanning() builds the screen and
 * raises the surface callbacks, and camera() reads CameraManager's private camera field.
 */
package com.fq.android.fangtai.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.user.AddByQRActivity;
import com.fq.android.fangtai.ui.user.MyFamilyManageActivity;
import com.fq.android.fangtai.utils.BitmapUtil;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.zxing.camera.CameraManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The camera sees a home's invitation code; the scan screen joins that home. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void scannedInvitationJoinsTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The home's creator shows its invitation code (as MyFamilyAddForeverFrag opens it).
        SignedIn.login();
        // The home is recorded before the second login replaces the current account.
        HomeBean home = Homes.getInstance().getCurHome();
        AddByQRActivity show = Robolectric.buildActivity(AddByQRActivity.class,
                new Intent(app, AddByQRActivity.class).putExtra("ACTIVITY_TYPE", "3")).setup().get();
        ImageView qr = (ImageView) show.findViewById(R.id.ivQR);
        assertTrue("no code shown", SignedIn.advanceUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 10000));
        // The code is converted into a 640x480 preview frame now, while the creator's screen still
        // shows it.
        byte[] frame = previewFrame(((BitmapDrawable) qr.getDrawable()).getBitmap(), 640, 480);

        // Another account, with no device yet, taps "join a home" on its Kitchen tab and scans it.
        SignedIn.login();
        // The second account must not already belong to that home, so a later match on its id can
        // only come from the scan.
        assertTrue(Homes.getInstance().getById(home.getId()) == null);
        // Camera and storage are granted before MainActivity builds, so the Kitchen tab can start
        // the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("currentPage", 4)).setup().get();
        Fragment kitchen = ((MainActivity.MyAdapter) ((ViewPager) main.findViewById(R.id.main_ViewPager)).getAdapter()).getItem(4);
        shadowOf(app).clearNextStartedActivities();
        kitchen.getView().findViewById(R.id.nodevice_joinhome).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        CaptureActivity scan = scanning(started);
        // The frame is delivered as if the camera had captured it; decoding and the join then run
        // through the main looper.
        shadowOf(camera()).invokePreviewCallback(frame);

        shadowOf(app).clearNextStartedActivities();
        // The queue is cleared after the frame and then watched with peek, which leaves the intent
        // for the next line to read.
        assertTrue("the home was not joined", SignedIn.advanceUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        assertEquals(MyFamilyManageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(home.getId(), Homes.getInstance().getCurHome().getId());
        // After the join the account has two homes, and the scanned one is current.
        assertEquals(2, Homes.getInstance().size());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void codeThatIsNoInvitationShowsTheFailureAndScanningGoesOn() throws Exception {
        CaptureActivity scan = scanning(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        // The plain-text code decodes as a QR code but is not an invitation.
        shadowOf(camera()).invokePreviewCallback(previewFrame(BitmapUtil.createQRCode("fangtai", 0), 640, 480));
        TipsDialog tips = scan.getTipsDialog();
        assertTrue("no failure tip", SignedIn.advanceUntil(tips::isShowing, 5000));
        assertEquals(scan.getString(R.string.add_forever_qcode_fail),
                ((TextView) tips.findViewById(R.id.view_dialog_img_content)).getText().toString());
        // CameraManager's camera field is null while the tip shows, so the scanner has let go of
        // the camera.
        assertNull("the camera stays open", ReflectionHelpers.getField(CameraManager.get(), "camera"));

        tips.findViewById(R.id.view_dialog_tips_button_right).performClick();
        // The right button brings scanning back: a handler exists again and the reopened camera is
        // previewing.
        assertNotNull(scan.getHandler());
        assertTrue("the camera is not scanning again", shadowOf(camera()).isPreviewing());
    }

    @Test
    public void jsonCodeWithoutAHomeShowsTheFailure() throws Exception {
        CaptureActivity scan = scanning(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        // The code is JSON yet lacks a home, and the same failure text as for plain text is
        // expected.
        shadowOf(camera()).invokePreviewCallback(previewFrame(BitmapUtil.createQRCode("{\"name\":\"fangtai\"}", 0), 640, 480));
        TipsDialog tips = scan.getTipsDialog();
        assertTrue("no failure tip", SignedIn.advanceUntil(tips::isShowing, 5000));
        assertEquals(scan.getString(R.string.add_forever_qcode_fail),
                ((TextView) tips.findViewById(R.id.view_dialog_img_content)).getText().toString());
    }

    /**
     * The scan screen started as the Kitchen tab starts it, with the camera granted, after the
     * system has made its preview surface. The phone is on silent, so the scan vibrates without the beep
     * (Robolectric cannot close the beep's file descriptor on this JVM without --add-opens java.base/java.io).
     */
    private static CaptureActivity scanning(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the camera is granted here, which is enough for the scanner to open it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
        // Robolectric's fake surface holder never reports a surface by itself, so every registered
        // callback is given surfaceCreated by hand; only after this does camera() find an open
        // camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return scan;
    }

    private static Camera camera() {
        // Read by reflection from a private field; null means the scanner has not opened the
        // camera or has released it.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        assertNotNull("the camera is not open", camera);
        return camera;
    }

    /** The code as the camera sees it: NV21, the code's modules enlarged in the middle of a white frame. */
    private static byte[] previewFrame(Bitmap code, int width, int height) {
        // NV21 is a full-size Y plane followed by a half-size interleaved chroma plane, hence
        // width*height*3/2 bytes; 0x80 sets all chroma to neutral.
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0x80);
        // A whole scale factor makes the code at most three quarters of the height wide; for 480
        // rows and a 29-pixel code, scale = 360/29 = 12, and a code wider than 360 gives 0 and a
        // division by zero below.
        int scale = (height * 3 / 4) / code.getWidth();
        // With 29*12 = 348, left = (640-348)/2 = 146 and top = (480-348)/2 = 66, centring the
        // code.
        int left = (width - code.getWidth() * scale) / 2;
        int top = (height - code.getHeight() * scale) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = (x - left) / scale;
                int cy = (y - top) / scale;
                // The x >= left and y >= top checks are needed because integer division truncates
                // toward zero: x = left-1 gives -1/12 = 0, which alone would look like column 0.
                boolean inside = x >= left && y >= top && cx < code.getWidth() && cy < code.getHeight();
                // Only the Y plane is written: dark modules (red below 128) become 0 and light
                // modules and the margin become 255, so the chroma filled above stays neutral.
                nv21[y * width + x] = (byte) (inside && Color.red(code.getPixel(cx, cy)) < 128 ? 0 : 255);
            }
        }
        return nv21;
    }
}
