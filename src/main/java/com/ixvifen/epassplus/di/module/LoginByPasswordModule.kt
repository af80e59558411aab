/*
 * Activity-scoped Dagger module for password login: the view passed at construction,
 * LoginByPasswordModel bound as the contract Model, and an RxPermissions tied to that view's
 * activity, each created once per component.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.LoginByPasswordContract
import com.ixvifen.epassplus.mvp.model.LoginByPasswordModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class LoginByPasswordModule(private val view: LoginByPasswordContract.View) {

    @ActivityScope
    @Provides
    fun provideLoginByPasswordView(): LoginByPasswordContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideLoginByPasswordModel(model: LoginByPasswordModel): LoginByPasswordContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    internal fun provideRxPermissions(view: LoginByPasswordContract.View): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

}
