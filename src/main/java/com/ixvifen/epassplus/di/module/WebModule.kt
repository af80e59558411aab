/*
 * Feeds a Dagger graph at activity scope, returning the constructor's view and binding the model
 * contract to the concrete model Dagger builds.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.WebContract
import com.ixvifen.epassplus.mvp.model.WebModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class WebModule(private val view: WebContract.View) {

    @ActivityScope
    @Provides
    fun provideWebView(): WebContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideWebModel(model: WebModel): WebContract.Model {
        return model
    }

}
