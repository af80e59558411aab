/*
 * Supplies an OfflineKeyFragment with a KeyPresenter and an RxPermissions helper. The constructor
 * or create() keeps one provider for each, and injectMembers draws from both. The presenter goes
 * through the base-fragment injector and the helper through the static setter below.
 */
package com.ixvifen.epassplus.mvp.ui.fragment;

import com.ixvifen.epassplus.mvp.presenter.KeyPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineKeyFragment_MembersInjector
        implements MembersInjector<OfflineKeyFragment> {
    private final Provider<KeyPresenter> mPresenterProvider;

    private final Provider<RxPermissions> mRxPermissionsProvider;

    public OfflineKeyFragment_MembersInjector(
            Provider<KeyPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    public static MembersInjector<OfflineKeyFragment> create(
            Provider<KeyPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        return new OfflineKeyFragment_MembersInjector(
                mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(OfflineKeyFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    /**
     * Being static, it sets the fragment field without an injector instance, and it stores the
     * argument as given, even null.
     */
    public static void injectMRxPermissions(
            OfflineKeyFragment instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
