/*
 * Feeds a Dagger graph at activity scope: the view given to the constructor is returned unchanged
 * and the model contract is bound to the concrete model Dagger builds.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.UserInfoContract
import com.ixvifen.epassplus.mvp.model.UserInfoModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class UserInfoModule(private val view: UserInfoContract.View) {

    @ActivityScope
    @Provides
    fun provideUserInfoView(): UserInfoContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideUserInfoModel(model: UserInfoModel): UserInfoContract.Model {
        return model
    }

}
