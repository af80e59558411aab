/*
 * Sets the presenter and RxPermissions of a FaceAuthActivity. Either create or the constructor
 * stores a provider for each, and injectMembers fetches both and assigns them.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.FaceAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceAuthActivity_MembersInjector implements MembersInjector<FaceAuthActivity> {
  private final Provider<FaceAuthPresenter> mPresenterProvider;

  /**
   * Read only inside injectMembers, after the presenter provider.
   */
  private final Provider<RxPermissions> mRxPermissionsProvider;

  public FaceAuthActivity_MembersInjector(
      Provider<FaceAuthPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<FaceAuthActivity> create(
      Provider<FaceAuthPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new FaceAuthActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(FaceAuthActivity instance) {
    // Each call reads both providers once: the presenter first, through the base-activity setter,
    // then RxPermissions, through injectMRxPermissions.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Usable without an injector instance. It only assigns the activity's field and does nothing
   * else with the value.
   */
  public static void injectMRxPermissions(
      FaceAuthActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
