/*
 * Supplies the BindDeviceInputSms view and model to an activity-scoped Dagger graph; the view
 * comes from the constructor, and the model is the injected BindDeviceInputSmsModel upcast to the
 * contract.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract
import com.ixvifen.epassplus.mvp.model.BindDeviceInputSmsModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
* 用于 BindDeviceInputSms Module
*/
@Module
class BindDeviceInputSmsModule(private val view: BindDeviceInputSmsContract.View) {

    @ActivityScope
    @Provides
    fun provideBindDeviceInputSmsView(): BindDeviceInputSmsContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideBindDeviceInputSmsModel(model: BindDeviceInputSmsModel): BindDeviceInputSmsContract.Model {
        return model
    }

}
