/*
 * Dagger component that injects UnlockConfigActivity using UnlockConfigActivityModule plus
 * AppComponent, whose instance the builder requires.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.UnlockConfigActivityModule
import com.ixvifen.epassplus.mvp.ui.activity.UnlockConfigActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [UnlockConfigActivityModule::class], dependencies = [AppComponent::class])
interface UnlockConfigActivityComponent {

    fun inject(activity: UnlockConfigActivity)

}
