/*
 * Feeds a Dagger graph at activity scope with the constructor's view, the model contract bound to
 * the concrete model, and RxPermissions built from the view's activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract
import com.ixvifen.epassplus.mvp.model.UnlockConfigActivityModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class UnlockConfigActivityModule(private val view: UnlockConfigActivityContract.View) {

    @ActivityScope
    @Provides
    fun provideUnlockConfigActivityView(): UnlockConfigActivityContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideUnlockConfigActivityModel(model: UnlockConfigActivityModel): UnlockConfigActivityContract.Model {
        return model
    }

    /**
     * Depends on this module's view binding; getActivity must return a non-null FragmentActivity
     * or the cast throws.
     */
    @Provides
    @ActivityScope
    internal fun provideRxPermissions(view: UnlockConfigActivityContract.View): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }
}
