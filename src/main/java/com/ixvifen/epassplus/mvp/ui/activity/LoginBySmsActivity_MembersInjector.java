/*
 * Injects a LoginBySmsActivity with a presenter and RxPermissions. The constructor stores two
 * providers, and injectMembers reads each once and writes the results into the activity.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.LoginBySmsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBySmsActivity_MembersInjector implements MembersInjector<LoginBySmsActivity> {
  private final Provider<LoginBySmsPresenter> mPresenterProvider;

  /**
   * Not read until the presenter has been set.
   */
  private final Provider<RxPermissions> mRxPermissionsProvider;

  public LoginBySmsActivity_MembersInjector(
      Provider<LoginBySmsPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<LoginBySmsActivity> create(
      Provider<LoginBySmsPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new LoginBySmsActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginBySmsActivity instance) {
    // If this first get throws, the permissions field is left as it was, since its setter runs
    // second.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Static, so callers can set just this field without creating the injector.
   */
  public static void injectMRxPermissions(
      LoginBySmsActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
