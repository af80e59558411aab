/*
 * Dagger component that injects BindDeviceActivityActivity, combining BindDeviceActivityModule
 * with dependencies taken from AppComponent.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.BindDeviceActivityModule
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceActivityActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [BindDeviceActivityModule::class], dependencies = [AppComponent::class])
interface BindDeviceActivityComponent {

    fun inject(activity: BindDeviceActivityActivity)

}
