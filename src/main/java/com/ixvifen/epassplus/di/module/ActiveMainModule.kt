/*
 * Activity-scoped Dagger bindings for the ActiveMain screen: the view passed to the constructor,
 * ActiveMainModel exposed as the contract Model, and an RxPermissions built from the view's
 * activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.ActiveMainContract
import com.ixvifen.epassplus.mvp.model.ActiveMainModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

/**
* 用于 ActiveMain Module
*/
@Module
class ActiveMainModule(private val view: ActiveMainContract.View) {

    @ActivityScope
    @Provides
    fun provideActiveMainView(): ActiveMainContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideActiveMainModel(model: ActiveMainModel): ActiveMainContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    internal fun provideRxPermissions(view: ActiveMainContract.View): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

}
