/*
 * Activity-scoped Dagger module that exposes the BindDeviceActivity view passed to its constructor
 * and binds BindDeviceActivityModel to the contract Model interface.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract
import com.ixvifen.epassplus.mvp.model.BindDeviceActivityModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
* 用于 BindDeviceActivity Module
*/
@Module
class BindDeviceActivityModule(private val view: BindDeviceActivityContract.View) {

    @ActivityScope
    @Provides
    fun provideBindDeviceActivityView(): BindDeviceActivityContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideBindDeviceActivityModel(model: BindDeviceActivityModel): BindDeviceActivityContract.Model {
        return model
    }

}
