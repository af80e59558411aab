/*
 * Supplies a VoiceAuthActivity with a presenter and an RxPermissions helper. The constructor or
 * create() keeps one provider per dependency, and injectMembers draws from both. The presenter
 * goes through the base-activity injector and the helper through the static setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.VoiceAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceAuthActivity_MembersInjector implements MembersInjector<VoiceAuthActivity> {
    private final Provider<VoiceAuthPresenter> mPresenterProvider;

    private final Provider<RxPermissions> mRxPermissionsProvider;

    public VoiceAuthActivity_MembersInjector(Provider<VoiceAuthPresenter> mPresenterProvider,
                                             Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    public static MembersInjector<VoiceAuthActivity> create(
            Provider<VoiceAuthPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        return new VoiceAuthActivity_MembersInjector(
                mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(VoiceAuthActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    /**
     * Being static, it assigns the field directly without needing an injector instance, and it
     * stores the argument as given, even null.
     */
    public static void injectMRxPermissions(
            VoiceAuthActivity instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
