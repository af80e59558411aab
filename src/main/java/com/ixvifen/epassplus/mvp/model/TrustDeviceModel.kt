/*
 * Activity-scoped model for TrustDeviceContract.Model. It carries only injected Gson and
 * Application fields with no requests, and onDestroy just calls BaseModel's cleanup.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class TrustDeviceModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TrustDeviceContract.Model {
    // Filled by field injection once the object is built; reading it earlier throws.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
