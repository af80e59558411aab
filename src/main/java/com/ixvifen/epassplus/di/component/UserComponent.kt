/*
 * Dagger component in fragment scope that layers UserModule bindings on top of what AppComponent
 * exposes and injects them into a UserFragment.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.UserModule
import com.ixvifen.epassplus.mvp.ui.fragment.UserFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

/**
* 用于 UserComponent
*/
@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UserModule::class))
interface UserComponent {
    fun inject(fragment: UserFragment)
}
