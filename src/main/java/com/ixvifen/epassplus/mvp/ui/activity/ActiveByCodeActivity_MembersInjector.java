/*
 * Supplies an ActiveByCodeActivity with its presenter and an RxPermissions object. Both providers
 * are stored at construction and read once each whenever injectMembers runs.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.ActiveByCodePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveByCodeActivity_MembersInjector
    implements MembersInjector<ActiveByCodeActivity> {
  private final Provider<ActiveByCodePresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public ActiveByCodeActivity_MembersInjector(
      Provider<ActiveByCodePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<ActiveByCodeActivity> create(
      Provider<ActiveByCodePresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new ActiveByCodeActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(ActiveByCodeActivity instance) {
    // The presenter goes in first, through the shared base-activity setter, which keeps it in line
    // with the other activities. The permissions field is then set by this class's own setter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Static, so the permissions field can be assigned on its own without any providers.
   */
  public static void injectMRxPermissions(
      ActiveByCodeActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
