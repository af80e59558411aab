/*
 * Through this Dagger component, ModifyLoginPasswordActivity receives objects from
 * ModifyLoginPasswordModule and from AppComponent's exposed bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.ModifyLoginPasswordModule
import com.ixvifen.epassplus.mvp.ui.activity.ModifyLoginPasswordActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [ModifyLoginPasswordModule::class], dependencies = [AppComponent::class])
interface ModifyLoginPasswordComponent {

    fun inject(activity: ModifyLoginPasswordActivity)

}
