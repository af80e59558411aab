/*
 * Fragment-scoped Dagger component that injects WorkModule bindings and the bindings AppComponent
 * exposes into a WorkFragment.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.WorkModule
import com.ixvifen.epassplus.mvp.ui.fragment.WorkFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.Component

/**
* 用于 WorkComponent
*/
@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WorkModule::class))
interface WorkComponent {
    /**
     * Scoped bindings are shared per component instance, not per inject call.
     */
    fun inject(fragment: WorkFragment)
}
