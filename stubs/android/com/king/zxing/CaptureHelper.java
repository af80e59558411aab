// Stands in for ZXingLite's CaptureHelper.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * There is no camera on the JVM: the camera is opened between onResume and onPause, and a picture
 * handed to it with scanPicture is decoded with zxing; a code found goes to the OnCaptureCallback
 * (with continuousScan off, only the first).
 */
public class CaptureHelper {

    private static final long VIBRATE_DURATION = 200L;

    /** the helper whose camera is open, if any */
    private static CaptureHelper sOpenCamera;

    private final Activity mActivity;
    private OnCaptureCallback mOnCaptureCallback;
    private boolean mVibrate;
    private boolean mContinuousScan;
    private boolean mDone;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.mActivity = activity;
    }

    /**
     * Hands the open camera a picture.
     *
     * @return true if a code was found and reported
     */
    public static boolean scanPicture(Bitmap picture) {
        CaptureHelper helper = sOpenCamera;
        return helper != null && helper.onPreviewFrame(picture);
    }

    public void onCreate() {
        mDone = false;
    }

    public void onResume() {
        sOpenCamera = this;
    }

    public void onPause() {
        if (sOpenCamera == this) {
            sOpenCamera = null;
        }
    }

    public void onDestroy() {
        onPause();
    }

    /**
     * Pinch to zoom on a real camera; nothing to zoom here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.mOnCaptureCallback = callback;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.mVibrate = vibrate;
        return this;
    }

    /**
     * Whether the whole picture is searched rather than the scan frame; the picture handed over is
     * always searched whole.
     */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    /**
     * Whether 1D codes are also read turned by 90 degrees; QR codes are read in any orientation.
     */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.mContinuousScan = continuousScan;
        return this;
    }

    private boolean onPreviewFrame(Bitmap picture) {
        if (mDone) {
            return false;
        }
        Result result = decode(picture);
        if (result == null) {
            return false;
        }
        mDone = !mContinuousScan;
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
        if (mOnCaptureCallback != null) {
            mOnCaptureCallback.onResultCallback(result.getText());
        }
        return true;
    }

    private static Result decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(bitmap, hints);
        } catch (NotFoundException e) {
            // zxing's QR detector stops scanning at three confirmed finder-like patterns, and about one QR code
            // in a hundred has one in its data that comes before its real third finder; the multi reader takes all.
            try {
                return new QRCodeMultiReader().decodeMultiple(bitmap, hints)[0];
            } catch (NotFoundException notFound) {
                return null;
            }
        }
    }
}
