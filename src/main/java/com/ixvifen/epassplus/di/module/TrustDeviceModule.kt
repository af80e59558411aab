/*
 * Feeds a Dagger graph at activity scope, returning the view given to the constructor and binding
 * the model contract to the concrete model Dagger constructs.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract
import com.ixvifen.epassplus.mvp.model.TrustDeviceModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class TrustDeviceModule(private val view: TrustDeviceContract.View) {

    @ActivityScope
    @Provides
    fun provideTrustDeviceView(): TrustDeviceContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideTrustDeviceModel(model: TrustDeviceModel): TrustDeviceContract.Model {
        return model
    }
}
