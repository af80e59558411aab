/*
 * A model with no requests of its own. It passes the repository manager to BaseModel and receives
 * the Application and Gson through field injection after construction.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class BindDeviceActivityModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        BindDeviceActivityContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    // Only runs BaseModel's teardown, since this class holds nothing else to release.
    override fun onDestroy() {
        super.onDestroy()

    }
}
