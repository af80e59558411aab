// Stands in for the face detector (dlib build).
package com.tzutalin.dlibtest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.tzutalin.dlib.AutoFitTextureView;
import com.tzutalin.dlib.FaceDetectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no camera on the JVM: once init is called the stand-in camera sees a face that makes
 * each asked motion. On the main thread it reports onReady and the first motion at once, then a
 * frame every FRAME_INTERVAL_MS (FRAME_COUNT frames); after COMPLETE_AFTER_FRAMES frames every
 * motion is seen (onActionMotion each, then onComplete). onPause and onDestroy stop it.
 */
public final class FaceDetectSDK {

    static final long FRAME_INTERVAL_MS = 200;
    static final int FRAME_COUNT = 8;
    static final int COMPLETE_AFTER_FRAMES = 3;
    private static final int FRAME_WIDTH = 480;
    private static final int FRAME_HEIGHT = 640;

    private static final FaceDetectSDK INSTANCE = new FaceDetectSDK();

    private FaceDetectListener mListener;
    private final List<Integer> mMotions = new ArrayList<>();
    private Handler mHandler;

    private FaceDetectSDK() {
    }

    public static FaceDetectSDK with() {
        return INSTANCE;
    }

    public FaceDetectSDK setFaceDetectListener(FaceDetectListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * @param random whether the motions are asked in random order; the stand-in asks them in order
     */
    public FaceDetectSDK setMotionList(List<Integer> motions, boolean random) {
        mMotions.clear();
        mMotions.addAll(motions);
        return this;
    }

    public void init(Activity activity, AutoFitTextureView textureView) {
        stop();
        mHandler = new Handler(Looper.getMainLooper());
        final FaceDetectListener listener = mListener;
        if (listener == null) {
            return;
        }
        final List<Integer> motions = new ArrayList<>(mMotions);
        listener.onReady();
        if (!motions.isEmpty()) {
            listener.onMotionCheckStart(motions.get(0));
        }
        for (int i = 1; i <= FRAME_COUNT; i++) {
            final int frame = i;
            mHandler.postDelayed(() -> {
                listener.onBitMap(frame());
                if (frame == COMPLETE_AFTER_FRAMES) {
                    for (int m = 0; m < motions.size(); m++) {
                        listener.onActionMotion(motions.get(m));
                        if (m + 1 < motions.size()) {
                            listener.onMotionCheckStart(motions.get(m + 1));
                        }
                    }
                    listener.onComplete();
                }
            }, FRAME_INTERVAL_MS * (i - 1));
        }
    }

    private static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        return bitmap;
    }

    public void onStart() {
    }

    public void onPause() {
        stop();
    }

    public void onDestroy() {
        stop();
        mListener = null;
    }

    private void stop() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
