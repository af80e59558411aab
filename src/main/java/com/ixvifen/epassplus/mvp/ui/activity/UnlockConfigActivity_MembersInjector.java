/*
 * Supplies an UnlockConfigActivity with a presenter and an RxPermissions helper. The constructor
 * or create() stores one provider for each, and injectMembers pulls a value from each in turn. The
 * presenter goes through the base-activity injector and the permissions helper through the static
 * setter below.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.UnlockConfigActivityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockConfigActivity_MembersInjector
        implements MembersInjector<UnlockConfigActivity> {
    private final Provider<UnlockConfigActivityPresenter> mPresenterProvider;

    private final Provider<RxPermissions> mRxPermissionsProvider;

    public UnlockConfigActivity_MembersInjector(
            Provider<UnlockConfigActivityPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    public static MembersInjector<UnlockConfigActivity> create(
            Provider<UnlockConfigActivityPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        return new UnlockConfigActivity_MembersInjector(
                mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(UnlockConfigActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    /**
     * Because it is static, it sets the field without an injector instance, and it stores the
     * value as given, null included.
     */
    public static void injectMRxPermissions(
            UnlockConfigActivity instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
