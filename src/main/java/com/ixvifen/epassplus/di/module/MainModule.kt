/*
 * Activity-scoped Dagger module for the main screen that provides the view given at construction,
 * MainModel as the contract Model, and one RxPermissions per component derived from the view's
 * activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.MainContract
import com.ixvifen.epassplus.mvp.model.MainModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: MainContract.View) {

    @ActivityScope
    @Provides
    fun provideMainView(): MainContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideMainModel(model: MainModel): MainContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    internal fun provideRxPermissions(view: MainContract.View): RxPermissions {
        // Needs the view's activity to be a FragmentActivity, or the cast fails.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

}
