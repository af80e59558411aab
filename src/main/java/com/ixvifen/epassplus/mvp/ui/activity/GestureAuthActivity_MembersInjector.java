/*
 * Provides the presenter of a GestureAuthActivity. The constructor keeps the provider, and
 * injectMembers obtains a presenter from it and passes it to the base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.GestureAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureAuthActivity_MembersInjector
    implements MembersInjector<GestureAuthActivity> {
  private final Provider<GestureAuthPresenter> mPresenterProvider;

  public GestureAuthActivity_MembersInjector(Provider<GestureAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GestureAuthActivity> create(
      Provider<GestureAuthPresenter> mPresenterProvider) {
    return new GestureAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GestureAuthActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice calls its
    // get method twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
