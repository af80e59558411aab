/*
 * Activity-scoped Dagger module for face authentication: it exposes the view passed to the
 * constructor, binds FaceAuthModel as the contract Model, and makes one RxPermissions per
 * component from the view's activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.FaceAuthContract
import com.ixvifen.epassplus.mvp.model.FaceAuthModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

/**
* 用于 FaceAuth Module
*/
@Module
class FaceAuthModule(private val view: FaceAuthContract.View) {

    @ActivityScope
    @Provides
    fun provideFaceAuthView(): FaceAuthContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideFaceAuthModel(model: FaceAuthModel): FaceAuthContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    internal fun provideRxPermissions(view: FaceAuthContract.View): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

}
