/*
 * Fragment-scoped Dagger module for the Key screen: it exposes the view passed to the constructor,
 * binds KeyModel as the contract Model, and builds RxPermissions from the activity the view
 * returns; it must be installed in a FragmentScope component.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.KeyContract
import com.ixvifen.epassplus.mvp.model.KeyModel
import com.jess.arms.di.scope.FragmentScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class KeyModule(private val view: KeyContract.View) {
    @FragmentScope
    @Provides
    fun provideKeyView(): KeyContract.View {
        return view
    }

    @FragmentScope
    @Provides
    fun provideKeyModel(model: KeyModel): KeyContract.Model {
        return model
    }

    @FragmentScope
    @Provides
    internal fun provideRxPermissions(view: KeyContract.View): RxPermissions {
        // The cast throws unless getPermissitonActivity returns a FragmentActivity.
        return RxPermissions(view.getPermissitonActivity() as FragmentActivity)
    }
}
