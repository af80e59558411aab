/*
 * Binds, at activity scope, the GestureAuth view held from the constructor and the injected
 * GestureAuthModel as the contract Model.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.GestureAuthContract
import com.ixvifen.epassplus.mvp.model.GestureAuthModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
* 用于 GestureAuth Module
*/
@Module
class GestureAuthModule(private val view: GestureAuthContract.View) {

    @ActivityScope
    @Provides
    fun provideGestureAuthView(): GestureAuthContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideGestureAuthModel(model: GestureAuthModel): GestureAuthContract.Model {
        return model
    }

}
