/*
 * Dagger component that fills ActiveByCodeActivity's @Inject members from ActiveByCodeModule and
 * from the bindings AppComponent exposes.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.ActiveByCodeModule
import com.ixvifen.epassplus.mvp.ui.activity.ActiveByCodeActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [ActiveByCodeModule::class], dependencies = [AppComponent::class])
interface ActiveByCodeComponent {

    /**
     * Building this component requires an AppComponent instance.
     */
    fun inject(activity: ActiveByCodeActivity)

}
