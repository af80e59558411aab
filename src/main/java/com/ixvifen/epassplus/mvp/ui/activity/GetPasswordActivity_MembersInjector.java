/*
 * Supplies a GetPasswordActivity with its presenter. Each injectMembers call gets one from the
 * stored provider and passes it to the shared base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.GetPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPasswordActivity_MembersInjector
    implements MembersInjector<GetPasswordActivity> {
  private final Provider<GetPasswordPresenter> mPresenterProvider;

  public GetPasswordActivity_MembersInjector(Provider<GetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetPasswordActivity> create(
      Provider<GetPasswordPresenter> mPresenterProvider) {
    // Static factory that returns the injector through its interface type; it does nothing beyond
    // calling the constructor.
    return new GetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetPasswordActivity instance) {
    // The presenter is the only field this class sets.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
