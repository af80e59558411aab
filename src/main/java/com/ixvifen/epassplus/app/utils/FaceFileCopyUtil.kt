/*
 * Copies the face landmark model from raw resources to the path given by dlib's Constants, only
 * when no file exists there, doing the copy on a background thread.
 */
package com.ixvifen.epassplus.app.utils

import android.content.Context
import com.ixvifen.epassplus.R
import com.tzutalin.dlib.Constants
import com.tzutalin.dlib.FileUtils
import java.io.File
import java.util.concurrent.Executors

class FaceFileCopyUtil {


    companion object {

        private val instance = FaceFileCopyUtil()
        fun with(): FaceFileCopyUtil {
            return instance
        }
    }

    fun  copyFaceData(context:Context) {
        val modelFile = Constants.getFaceShapeModelPath()
        if (!File(modelFile).exists()) {
            // The copy runs off the caller's thread, so the model file may still be missing right
            // after this method returns.
            Executors.newSingleThreadExecutor().execute {
                FileUtils.copyFileFromRawToOthers(context, R.raw.shape_predictor_68_face_landmarks, modelFile)
            }
        }

    }
}
