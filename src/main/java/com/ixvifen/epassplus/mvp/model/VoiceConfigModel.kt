/*
 * Data layer for the voice configuration screen, scoped to its activity; it defines no requests of
 * its own, only holding the injected Gson and Application and passing onDestroy to the base model.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class VoiceConfigModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), VoiceConfigContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }


}
