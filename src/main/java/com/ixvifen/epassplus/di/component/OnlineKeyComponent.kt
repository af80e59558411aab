/*
 * Fragment-scoped Dagger component that injects OnlineKeyFragment using OnlineKeyModule and the
 * bindings AppComponent exposes.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.OnlineKeyModule
import com.ixvifen.epassplus.mvp.ui.fragment.OnlineKeyFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(
    modules = [OnlineKeyModule::class],
    dependencies = [AppComponent::class]
)
interface OnlineKeyComponent {
    fun inject(fragment: OnlineKeyFragment)
}
