/*
 * Gives LoginBySmsActivity the objects bound in LoginBySmsModule and exposed by AppComponent.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.LoginBySmsModule
import com.ixvifen.epassplus.mvp.ui.activity.LoginBySmsActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * Scoped bindings are shared within one component instance.
 */
@ActivityScope
@Component(modules = [LoginBySmsModule::class], dependencies = [AppComponent::class])
interface LoginBySmsComponent {

    fun inject(activity: LoginBySmsActivity)

}
