/*
 * Injects LoginByPasswordActivity from LoginByPasswordModule and AppComponent; an AppComponent
 * instance is needed to build it.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.LoginByPasswordModule
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [LoginByPasswordModule::class], dependencies = [AppComponent::class])
interface LoginByPasswordComponent {

    fun inject(activity: LoginByPasswordActivity)

}
