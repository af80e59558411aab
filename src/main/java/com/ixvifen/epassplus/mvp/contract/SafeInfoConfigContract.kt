/*
 * MVP contract for security settings. Its View supplies the Activity and RxPermissions for camera,
 * voice and file requests and receives each outcome. Its Model is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

interface SafeInfoConfigContract {

    interface View : IView {


        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun cameraPermissionSuccess()
        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

        fun voicePermissionSuccess()
        fun voicePermissionFaild()
        fun voicePermissionNeverAsk()

        fun filePermissionSuccess()
        fun filePermissionFaild()
        fun filePermissionNeverAsk()


        /**
         * Reports all three flags, voice, face and gesture, in a single call.
         */
        fun safeInfoStatus(isSetVoice:Boolean,isSetFace:Boolean,isSetGesture:Boolean)

    }


    interface Model : IModel {


    }
}
