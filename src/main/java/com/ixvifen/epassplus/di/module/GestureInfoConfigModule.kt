/*
 * Activity-scoped Dagger module that puts into the graph the GestureInfoConfig view given at
 * construction and GestureInfoConfigModel, typed as the contract Model.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.GestureInfoConfigContract
import com.ixvifen.epassplus.mvp.model.GestureInfoConfigModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
* 用于 GestureInfoConfig Module
*/
@Module
class GestureInfoConfigModule(private val view: GestureInfoConfigContract.View) {

    @ActivityScope
    @Provides
    fun provideGestureInfoConfigView(): GestureInfoConfigContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideGestureInfoConfigModel(model: GestureInfoConfigModel): GestureInfoConfigContract.Model {
        return model
    }

}
