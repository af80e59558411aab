/*
 * Activity-scoped Dagger module supplying the GetPassword view from its constructor and
 * GetPasswordModel as the contract Model.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.GetPasswordContract
import com.ixvifen.epassplus.mvp.model.GetPasswordModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
* 用于 GetPassword Module
*/
@Module
class GetPasswordModule(private val view: GetPasswordContract.View) {

    @ActivityScope
    @Provides
    fun provideGetPasswordView(): GetPasswordContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideGetPasswordModel(model: GetPasswordModel): GetPasswordContract.Model {
        return model
    }

}
