/*
 * Activity-scoped Dagger component: the bindings from VoiceAuthModule, plus the provision methods
 * AppComponent exposes, are injected into a VoiceAuthActivity through inject.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.VoiceAuthModule
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
* 用于 VoiceAuthComponent
*/
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(VoiceAuthModule::class))
interface VoiceAuthComponent {
    fun inject(activity: VoiceAuthActivity)
}
