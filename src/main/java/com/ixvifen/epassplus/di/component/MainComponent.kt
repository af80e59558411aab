/*
 * Dagger component that injects MainActivity using MainModule together with AppComponent's exposed
 * bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.MainModule
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [MainModule::class], dependencies = [AppComponent::class])
interface MainComponent {

    fun inject(activity: MainActivity)

}
