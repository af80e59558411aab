/*
 * Gives TrustDeviceActivity the objects from TrustDeviceModule and AppComponent.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.TrustDeviceModule
import com.ixvifen.epassplus.mvp.ui.activity.TrustDeviceActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [TrustDeviceModule::class], dependencies = [AppComponent::class])
interface TrustDeviceComponent {

    fun inject(activity: TrustDeviceActivity)

}
