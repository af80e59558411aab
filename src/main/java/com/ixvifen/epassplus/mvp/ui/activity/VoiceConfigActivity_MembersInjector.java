/*
 * Fills the presenter field of a VoiceConfigActivity: create() wraps a presenter provider, and
 * injectMembers fetches one presenter from it and passes it to the shared base-activity injector.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.VoiceConfigPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceConfigActivity_MembersInjector
        implements MembersInjector<VoiceConfigActivity> {
    private final Provider<VoiceConfigPresenter> mPresenterProvider;

    public VoiceConfigActivity_MembersInjector(Provider<VoiceConfigPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VoiceConfigActivity> create(
            Provider<VoiceConfigPresenter> mPresenterProvider) {
        return new VoiceConfigActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VoiceConfigActivity instance) {
        // The provider is queried on every injection rather than once at construction.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
