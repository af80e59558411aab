/*
 * Dagger component that injects GetPasswordActivity using GetPasswordModule and AppComponent's
 * bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.GetPasswordModule
import com.ixvifen.epassplus.mvp.ui.activity.GetPasswordActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [GetPasswordModule::class], dependencies = [AppComponent::class])
interface GetPasswordComponent {

    fun inject(activity: GetPasswordActivity)

}
