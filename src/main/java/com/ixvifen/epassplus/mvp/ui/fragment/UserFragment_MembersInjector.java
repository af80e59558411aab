/*
 * Dagger members injector that fills the presenter of a UserFragment from a provider, using the
 * base fragment's static injector method.
 */
package com.ixvifen.epassplus.mvp.ui.fragment;

import com.ixvifen.epassplus.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter into UserFragment.
 */
public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserPresenter> mPresenterProvider;

  public UserFragment_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new UserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Fetches a presenter from the provider on every call and passes it to the base fragment's
    // injector, which sets the field declared in the base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
