/*
 * Activity-scoped model for NotifyMessageContract.Model. It only holds the injected Gson and
 * Application and defines no data calls, so onDestroy simply runs BaseModel's cleanup.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class NotifyMessageModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), NotifyMessageContract.Model {
    // Set by field injection after construction, so it is unusable inside the constructor.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
