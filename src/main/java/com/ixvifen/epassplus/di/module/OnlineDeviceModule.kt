/*
 * Feeds a Dagger graph at activity scope: the view handed to the constructor is returned as-is,
 * and the model contract is bound to whatever concrete model Dagger builds.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract
import com.ixvifen.epassplus.mvp.model.OnlineDeviceModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class OnlineDeviceModule(private val view: OnlineDeviceContract.View) {

    @ActivityScope
    @Provides
    fun provideOnlineDeviceView(): OnlineDeviceContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideOnlineDeviceModel(model: OnlineDeviceModel): OnlineDeviceContract.Model {
        return model
    }

}
