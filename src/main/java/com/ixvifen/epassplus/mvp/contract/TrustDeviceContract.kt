/*
 * View is told when a trusted device was deleted or its remarks changed; the Model is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface TrustDeviceContract {

    interface View : IView {

        fun deleteTrustDevice()
        fun modifyRemarksSuccess()

    }


    interface Model : IModel {


    }
}
