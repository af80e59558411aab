/*
 * Dagger component in activity scope that combines the bindings AppComponent exposes with
 * UserInfoModule and injects the result into a UserInfoActivity.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.UserInfoModule
import com.ixvifen.epassplus.mvp.ui.activity.UserInfoActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * 用于 UserInfoComponent
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UserInfoModule::class))
interface UserInfoComponent {
    fun inject(activity: UserInfoActivity)
}
