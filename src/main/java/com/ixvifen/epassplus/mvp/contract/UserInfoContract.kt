/*
 * Empty MVP contract; View and Model declare nothing beyond IView and IModel.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface UserInfoContract {

    interface View : IView {



    }


    interface Model : IModel {


    }
}
