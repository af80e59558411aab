/*
 * Activity-scoped Dagger component whose graph joins VoiceConfigModule with the bindings
 * AppComponent exposes; inject fills a VoiceConfigActivity, and scoped bindings live as long as
 * this component.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.VoiceConfigModule
import com.ixvifen.epassplus.mvp.ui.activity.VoiceConfigActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
* 用于 VoiceConfigComponent
*/
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(VoiceConfigModule::class))
interface VoiceConfigComponent {
    fun inject(activity: VoiceConfigActivity)
}
