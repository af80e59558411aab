/*
 * Activity-scoped Dagger module providing the NotifyMessage view from its constructor and
 * NotifyMessageModel typed as the contract Model.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract
import com.ixvifen.epassplus.mvp.model.NotifyMessageModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class NotifyMessageModule(private val view: NotifyMessageContract.View) {

    @ActivityScope
    @Provides
    fun provideNotifyMessageView(): NotifyMessageContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideNotifyMessageModel(model: NotifyMessageModel): NotifyMessageContract.Model {
        return model
    }

}
