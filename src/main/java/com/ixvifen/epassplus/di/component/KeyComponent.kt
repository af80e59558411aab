/*
 * Fragment-scoped Dagger component that injects OfflineKeyFragment using KeyModule plus
 * AppComponent's exposed bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.KeyModule
import com.ixvifen.epassplus.mvp.ui.fragment.OfflineKeyFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(modules = [KeyModule::class], dependencies = [AppComponent::class])
interface KeyComponent {

    fun inject(fragmentOffline: OfflineKeyFragment)

}
