/*
 * Activity-scoped Dagger module that exposes the ModifyLoginPassword view passed to its
 * constructor and ModifyLoginPasswordModel as the contract Model interface.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.ModifyLoginPasswordContract
import com.ixvifen.epassplus.mvp.model.ModifyLoginPasswordModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ModifyLoginPasswordModule(private val view: ModifyLoginPasswordContract.View) {

    @ActivityScope
    @Provides
    fun provideModifyLoginPasswordView(): ModifyLoginPasswordContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModifyLoginPasswordModel(model: ModifyLoginPasswordModel): ModifyLoginPasswordContract.Model {
        return model
    }

}
