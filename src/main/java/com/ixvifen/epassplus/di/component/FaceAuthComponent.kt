/*
 * Injects FaceAuthActivity from FaceAuthModule and AppComponent; building it requires an
 * AppComponent instance.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.FaceAuthModule
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [FaceAuthModule::class], dependencies = [AppComponent::class])
interface FaceAuthComponent {

    fun inject(activity: FaceAuthActivity)

}
