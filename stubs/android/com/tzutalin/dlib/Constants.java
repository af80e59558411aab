// Stands in for dlib's Constants: where the face landmark model is kept.
package com.tzutalin.dlib;

import android.os.Environment;

import java.io.File;

public final class Constants {

    private Constants() {
    }

    public static String getFaceShapeModelPath() {
        return new File(Environment.getExternalStorageDirectory(), "shape_predictor_68_face_landmarks.dat").getAbsolutePath();
    }
}
