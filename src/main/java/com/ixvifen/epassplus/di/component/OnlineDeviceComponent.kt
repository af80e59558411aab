/*
 * Dagger component that injects OnlineDeviceActivity from OnlineDeviceModule and AppComponent's
 * bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.OnlineDeviceModule
import com.ixvifen.epassplus.mvp.ui.activity.OnlineDeviceActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * Scoped bindings live as long as this component instance.
 */
@ActivityScope
@Component(modules = [OnlineDeviceModule::class], dependencies = [AppComponent::class])
interface OnlineDeviceComponent {

    fun inject(activity: OnlineDeviceActivity)

}
