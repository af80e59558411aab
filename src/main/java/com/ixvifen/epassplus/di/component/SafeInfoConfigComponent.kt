/*
 * Injects SafeInfoConfigActivity, combining SafeInfoConfigModule with AppComponent's exposed
 * bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.SafeInfoConfigModule
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [SafeInfoConfigModule::class], dependencies = [AppComponent::class])
interface SafeInfoConfigComponent {
    fun inject(activity: SafeInfoConfigActivity)

}
