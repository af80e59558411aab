/*
 * Gives a LoginByPasswordActivity its presenter and an RxPermissions instance. Whenever
 * injectMembers runs, it takes one value from each stored provider and assigns them in a fixed
 * order.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.LoginByPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByPasswordActivity_MembersInjector
    implements MembersInjector<LoginByPasswordActivity> {
  /**
   * Kept as providers so values are fetched at injection time, not when this injector is built.
   */
  private final Provider<LoginByPasswordPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public LoginByPasswordActivity_MembersInjector(
      Provider<LoginByPasswordPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<LoginByPasswordActivity> create(
      Provider<LoginByPasswordPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new LoginByPasswordActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginByPasswordActivity instance) {
    // The presenter is set first, through the base-activity setter, then the permissions, through
    // this class's setter. Both providers are read on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * A direct field write, which requires the activity's field to be non-private.
   */
  public static void injectMRxPermissions(
      LoginByPasswordActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
