/*
 * Dagger component for FaceConfigActivity, combining FaceConfigModule with the bindings
 * AppComponent exposes.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.FaceConfigModule
import com.ixvifen.epassplus.mvp.ui.activity.FaceConfigActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
 * Scoped bindings live as long as this component instance.
 */
@ActivityScope
@Component(modules = [FaceConfigModule::class], dependencies = [AppComponent::class])
interface FaceConfigComponent {

    fun inject(activity: FaceConfigActivity)

}
