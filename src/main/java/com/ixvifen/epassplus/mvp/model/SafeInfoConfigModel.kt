/*
 * Activity-scoped model for SafeInfoConfigContract.Model. It holds injected Gson and Application
 * but declares no requests, so onDestroy only defers to BaseModel.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class SafeInfoConfigModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SafeInfoConfigContract.Model {
    // Injected after construction; not available inside the constructor.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
