/*
 * Supplies an OnlineKeyFragment with its presenter and an RxPermissions helper. Two providers are
 * held from construction, and injectMembers fetches one value from each. The presenter goes to the
 * base-fragment injector and the helper to the static setter below.
 */
package com.ixvifen.epassplus.mvp.ui.fragment;

import com.ixvifen.epassplus.mvp.presenter.OnlineKeyPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineKeyFragment_MembersInjector
        implements MembersInjector<OnlineKeyFragment> {
    private final Provider<OnlineKeyPresenter> mPresenterProvider;

    private final Provider<RxPermissions> mRxPermissionsProvider;

    public OnlineKeyFragment_MembersInjector(
            Provider<OnlineKeyPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    public static MembersInjector<OnlineKeyFragment> create(
            Provider<OnlineKeyPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        return new OnlineKeyFragment_MembersInjector(
                mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(OnlineKeyFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    /**
     * Being static, it writes the field directly with no injector instance, and it stores the
     * argument as given, null included.
     */
    public static void injectMRxPermissions(
            OnlineKeyFragment instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
