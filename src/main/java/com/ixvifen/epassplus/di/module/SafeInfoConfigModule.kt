/*
 * Feeds a Dagger graph at activity scope: the constructor's view, the model contract bound to the
 * concrete model, and an RxPermissions object tied to the view's activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract
import com.ixvifen.epassplus.mvp.model.SafeInfoConfigModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class SafeInfoConfigModule(private val view: SafeInfoConfigContract.View) {

    @ActivityScope
    @Provides
    fun provideSafeInfoConfigView(): SafeInfoConfigContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideSafeInfoConfigModel(model: SafeInfoConfigModel): SafeInfoConfigContract.Model {
        return model
    }

    /**
     * Built once per scoped component from the view bound above; getActivity must return a
     * non-null FragmentActivity, otherwise the cast throws.
     */
    @Provides
    @ActivityScope
    internal fun provideRxPermissions(view: SafeInfoConfigContract.View): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }
}
