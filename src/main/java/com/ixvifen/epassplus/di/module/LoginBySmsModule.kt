/*
 * Activity-scoped Dagger bindings for SMS login: the view passed to the constructor,
 * LoginBySmsModel exposed as the contract Model, and RxPermissions built from the view's activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.LoginBySmsContract
import com.ixvifen.epassplus.mvp.model.LoginBySmsModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class LoginBySmsModule(private val view: LoginBySmsContract.View) {

    @ActivityScope
    @Provides
    fun provideLoginBySmsView(): LoginBySmsContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideLoginBySmsModel(model: LoginBySmsModel): LoginBySmsContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    internal fun provideRxPermissions(view: LoginBySmsContract.View): RxPermissions {
        // Built when first requested; it throws ClassCastException if the activity is not a
        // FragmentActivity.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

}
