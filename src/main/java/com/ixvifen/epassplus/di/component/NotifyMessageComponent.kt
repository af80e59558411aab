/*
 * Injects NotifyMessageActivity with objects from NotifyMessageModule and AppComponent, which the
 * component's builder requires.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.NotifyMessageModule
import com.ixvifen.epassplus.mvp.ui.activity.NotifyMessageActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [NotifyMessageModule::class], dependencies = [AppComponent::class])
interface NotifyMessageComponent {

    fun inject(activity: NotifyMessageActivity)

}
