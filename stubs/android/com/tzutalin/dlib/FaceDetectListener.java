// Stands in for the face detector's listener (dlib build).
package com.tzutalin.dlib;

import android.graphics.Bitmap;

public interface FaceDetectListener {

    /** the camera runs and a face is in view */
    void onReady();

    /** the user is asked for this motion (1 mouth, 2 eyes, 3 head) */
    void onMotionCheckStart(int motion);

    /** the motion was seen */
    void onActionMotion(int motion);

    /** every asked motion was seen */
    void onComplete();

    /** a camera frame with the face */
    void onBitMap(Bitmap bitmap);
}
