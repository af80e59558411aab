/*
 * Supplies a SafeInfoConfigActivity with its presenter and an RxPermissions instance. Two
 * providers are stored at construction, and injectMembers reads each once and assigns them.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.SafeInfoConfigPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeInfoConfigActivity_MembersInjector implements MembersInjector<SafeInfoConfigActivity> {
  private final Provider<SafeInfoConfigPresenter> mPresenterProvider;

  /**
   * Read only in injectMembers, so construction resolves nothing.
   */
  private final Provider<RxPermissions> mRxPermissionsProvider;

  public SafeInfoConfigActivity_MembersInjector(
      Provider<SafeInfoConfigPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<SafeInfoConfigActivity> create(
      Provider<SafeInfoConfigPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new SafeInfoConfigActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(SafeInfoConfigActivity instance) {
    // The presenter goes first, through the base-activity setter, then the permissions, through
    // the local setter. If the first step fails, the permissions field is left untouched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Static and assignment-only, so the field can be set alone without the providers. It requires
   * the field to be non-private in SafeInfoConfigActivity.
   */
  public static void injectMRxPermissions(
      SafeInfoConfigActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
