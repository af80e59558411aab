/*
 * Dagger module that feeds the ActiveByCode view it was built with into the graph, binds
 * ActiveByCodeModel to the contract Model and derives RxPermissions from that view; every binding
 * is activity-scoped, so each yields one instance per component.
 */
package com.ixvifen.epassplus.di.module

import androidx.fragment.app.FragmentActivity

import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract
import com.ixvifen.epassplus.mvp.model.ActiveByCodeModel
import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

/**
 * 用于 ActiveByCode Module
 */
@Module
class ActiveByCodeModule(private val view: ActiveByCodeContract.View) {

    @ActivityScope
    @Provides
    fun provideActiveByCodeView(): ActiveByCodeContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideActiveByCodeModel(model: ActiveByCodeModel): ActiveByCodeContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    internal fun provideRxPermissions(view: ActiveByCodeContract.View): RxPermissions {
        // The cast throws if the activity is not a FragmentActivity.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

}
