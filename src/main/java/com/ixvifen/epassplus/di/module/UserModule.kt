/*
 * Feeds a Dagger graph at fragment scope, returning the constructor's view and binding the model
 * contract to the concrete model Dagger builds.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.UserContract
import com.ixvifen.epassplus.mvp.model.UserModel
import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class UserModule(private val view: UserContract.View) {

    @FragmentScope
    @Provides
    fun provideUserView(): UserContract.View {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideUserModel(model: UserModel): UserContract.Model {
        return model
    }

}
