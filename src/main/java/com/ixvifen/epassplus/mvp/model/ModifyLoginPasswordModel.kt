/*
 * Model for the login-password change screen. It only holds an injected Gson and Application and
 * passes onDestroy to BaseModel, and it declares no request methods of its own.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import com.ixvifen.epassplus.mvp.contract.ModifyLoginPasswordContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class ModifyLoginPasswordModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ModifyLoginPasswordContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
