/*
 * Injects GestureInfoConfigActivity with objects from GestureInfoConfigModule and AppComponent,
 * which must be passed to the component's builder.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.GestureInfoConfigModule
import com.ixvifen.epassplus.mvp.ui.activity.GestureInfoConfigActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [GestureInfoConfigModule::class], dependencies = [AppComponent::class])
interface GestureInfoConfigComponent {

    /**
     * Performs members injection into the given activity.
     */
    fun inject(activity: GestureInfoConfigActivity)

}
