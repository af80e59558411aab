/*
 * Activity-scoped model for OnlineDeviceContract.Model. It keeps injected Gson and Application
 * fields but makes no requests, and its onDestroy only runs BaseModel's teardown.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class OnlineDeviceModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OnlineDeviceContract.Model {
    // Field injection fills these after the constructor runs; reading one earlier throws.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
