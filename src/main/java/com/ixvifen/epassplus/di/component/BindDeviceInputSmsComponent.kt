/*
 * Through this Dagger component, BindDeviceInputSmsActivity receives objects from
 * BindDeviceInputSmsModule and from AppComponent's exposed bindings.
 */
package com.ixvifen.epassplus.di.component

import com.ixvifen.epassplus.di.module.BindDeviceInputSmsModule
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceInputSmsActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [BindDeviceInputSmsModule::class], dependencies = [AppComponent::class])
interface BindDeviceInputSmsComponent {

    /**
     * Must run before the activity uses its injected fields.
     */
    fun inject(activity: BindDeviceInputSmsActivity)

}
