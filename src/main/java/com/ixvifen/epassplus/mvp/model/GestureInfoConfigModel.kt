/*
 * Model for the gesture information configuration screen. It holds an injected Gson and
 * Application, declares no requests of its own, and its onDestroy only calls BaseModel.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.GestureInfoConfigContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class GestureInfoConfigModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GestureInfoConfigContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
