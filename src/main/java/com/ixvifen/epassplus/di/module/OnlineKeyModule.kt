/*
 * Feeds a Dagger graph at fragment scope with the constructor's view, the model contract bound to
 * the concrete model, and an RxPermissions object built from that same view.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract
import com.ixvifen.epassplus.mvp.model.OnlineKeyModel
import com.jess.arms.di.scope.FragmentScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class OnlineKeyModule(private val view: OnlineKeyContract.View) {

    @FragmentScope
    @Provides
    fun provideOnlineKeyView(): OnlineKeyContract.View {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideOnlineKeyModel(model: OnlineKeyModel): OnlineKeyContract.Model {
        return model
    }

    /**
     * Uses the view bound above; getPermissitonActivity must yield a non-null FragmentActivity or
     * the cast throws.
     */
    @Provides
    @FragmentScope
    internal fun provideRxPermissions(view: OnlineKeyContract.View): RxPermissions {
        return RxPermissions(view.getPermissitonActivity() as FragmentActivity)
    }

}
