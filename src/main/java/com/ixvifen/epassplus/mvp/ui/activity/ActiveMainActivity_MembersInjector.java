/*
 * Gives an ActiveMainActivity its presenter and its RxPermissions instance by pulling one value
 * from each stored provider whenever injectMembers is called.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.ActiveMainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveMainActivity_MembersInjector implements MembersInjector<ActiveMainActivity> {
  /**
   * Both providers stay unread until injectMembers, so building this object resolves nothing.
   */
  private final Provider<ActiveMainPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public ActiveMainActivity_MembersInjector(
      Provider<ActiveMainPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<ActiveMainActivity> create(
      Provider<ActiveMainPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new ActiveMainActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(ActiveMainActivity instance) {
    // The presenter is set before the permissions. The shared base setter handles the presenter
    // field, and the local setter below handles the field declared on this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private in ActiveMainActivity.
   */
  public static void injectMRxPermissions(
      ActiveMainActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
