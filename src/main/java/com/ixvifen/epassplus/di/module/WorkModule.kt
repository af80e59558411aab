/*
 * Feeds a Dagger graph at fragment scope, returning the constructor's view and binding the model
 * contract to the concrete model Dagger builds.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.WorkContract
import com.ixvifen.epassplus.mvp.model.WorkModel
import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class WorkModule(private val view: WorkContract.View) {

    @FragmentScope
    @Provides
    fun provideWorkView(): WorkContract.View {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideWorkModel(model: WorkModel): WorkContract.Model {
        return model
    }

}
