/*
 * Empty MVP contract; View and Model add nothing to IView or IModel.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface NotifyMessageContract {

    interface View : IView {


    }


    interface Model : IModel {


    }
}
