/*
 * Supplies GestureAuthActivity's dependencies from GestureAuthModule and from AppComponent.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.GestureAuthModule
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [GestureAuthModule::class], dependencies = [AppComponent::class])
interface GestureAuthComponent {

    fun inject(activity: GestureAuthActivity)

}
