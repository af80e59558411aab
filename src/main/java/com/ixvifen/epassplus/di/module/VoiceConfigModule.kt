/*
 * Feeds a Dagger graph at activity scope, handing back the view passed to the constructor and
 * binding the model contract to the concrete model Dagger constructs.
 */
package com.ixvifen.epassplus.di.module

import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract
import com.ixvifen.epassplus.mvp.model.VoiceConfigModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class VoiceConfigModule(private val view: VoiceConfigContract.View) {

    @ActivityScope
    @Provides
    fun provideVoiceConfigView(): VoiceConfigContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideVoiceConfigModel(model: VoiceConfigModel): VoiceConfigContract.Model {
        return model
    }

}
