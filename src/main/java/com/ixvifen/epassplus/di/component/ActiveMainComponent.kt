/*
 * Injects ActiveMainActivity through Dagger, using ActiveMainModule and AppComponent's exposed
 * bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.ActiveMainModule
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [ActiveMainModule::class], dependencies = [AppComponent::class])
interface ActiveMainComponent {

    fun inject(activity: ActiveMainActivity)

}
