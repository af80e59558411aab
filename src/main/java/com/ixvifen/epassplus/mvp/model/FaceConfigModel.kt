/*
 * Model for the face configuration screen. It holds an injected Gson and Application but defines
 * no requests of its own, and onDestroy only defers to BaseModel.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.FaceConfigContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class FaceConfigModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), FaceConfigContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
