/*
 * Feeds a Dagger graph at activity scope with the constructor's view, the model contract bound to
 * its concrete model, and RxPermissions tied to the view's activity.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract
import com.ixvifen.epassplus.mvp.model.VoiceAuthModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class VoiceAuthModule(private val view: VoiceAuthContract.View) {

    @ActivityScope
    @Provides
    fun provideVoiceAuthView(): VoiceAuthContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideVoiceAuthModel(model: VoiceAuthModel): VoiceAuthContract.Model {
        return model
    }

    /**
     * Uses the view bound above; getActivity must return a non-null FragmentActivity or the cast
     * throws.
     */
    @Provides
    @ActivityScope
    internal fun provideRxPermissions(view: VoiceAuthContract.View): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }
}
