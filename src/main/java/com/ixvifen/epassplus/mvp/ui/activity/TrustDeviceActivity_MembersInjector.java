/*
 * Fills the presenter field of a TrustDeviceActivity: the constructor or create() stores a
 * presenter provider, and injectMembers asks that provider for a presenter and hands it to the
 * shared base-activity injector.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.TrustDevicePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrustDeviceActivity_MembersInjector implements MembersInjector<TrustDeviceActivity> {
    private final Provider<TrustDevicePresenter> mPresenterProvider;

    public TrustDeviceActivity_MembersInjector(Provider<TrustDevicePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TrustDeviceActivity> create(
            Provider<TrustDevicePresenter> mPresenterProvider) {
        return new TrustDeviceActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrustDeviceActivity instance) {
        // Calls get() on every injection, so each instance gets whatever the provider yields at
        // that moment.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
