/*
 * Activity-scoped Dagger component that injects WebModule bindings, together with what
 * AppComponent exposes, into a WebActivity.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.WebModule
import com.ixvifen.epassplus.mvp.ui.activity.WebActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

/**
* 用于 WebComponent
*/
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WebModule::class))
interface WebComponent {
    /**
     * Each call writes into the injected members of the given activity.
     */
    fun inject(activity: WebActivity)
}
