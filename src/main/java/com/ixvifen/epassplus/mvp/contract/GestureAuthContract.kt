/*
 * Declares the MVP contract for gesture authentication. The Model has a single authExecute request
 * taking a type and a data string. The View gets paired success and failure callbacks for adding,
 * modifying and deleting a gesture, plus login, single-check, work-auth and back-to-login results.
 */
package com.ixvifen.epassplus.mvp.contract

import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface GestureAuthContract {

    interface View : IView {



        fun loginSuccess()

        fun loginError(msg:String?)
        fun loginNeedBind(mobile:String)

        fun gestureSingalResult(result:Boolean, useage:String)

        fun gestureWorkAuth(isSuccess:Boolean)

        fun gotoLoginPage()

        fun addGestureSuccess()

        fun addGestureFaild()

        fun modifyGestureSuccess()

        fun modifyGestureFaild()

        fun deleteGestureSuccess()

        fun deleteGestureFaild()
    }


    interface Model : IModel {

        fun authExecute(type:String,data:String): Observable<AuthExecuteRsp>

    }
}
