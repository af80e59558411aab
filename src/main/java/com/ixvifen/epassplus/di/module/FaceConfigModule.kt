/*
 * Activity-scoped Dagger module exposing the FaceConfig view passed in at construction and
 * FaceConfigModel as the contract Model.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.FaceConfigContract
import com.ixvifen.epassplus.mvp.model.FaceConfigModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
* 用于 FaceConfig Module
*/
@Module
class FaceConfigModule(private val view: FaceConfigContract.View) {

    @ActivityScope
    @Provides
    fun provideFaceConfigView(): FaceConfigContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideFaceConfigModel(model: FaceConfigModel): FaceConfigContract.Model {
        return model
    }

}
