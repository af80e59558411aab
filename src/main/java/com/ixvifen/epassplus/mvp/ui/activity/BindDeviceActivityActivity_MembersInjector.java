/*
 * Injects only the presenter into a BindDeviceActivityActivity. The single stored provider is
 * queried on each injectMembers call, and its value is passed to the shared base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.BindDeviceActivityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDeviceActivityActivity_MembersInjector
    implements MembersInjector<BindDeviceActivityActivity> {
  private final Provider<BindDeviceActivityPresenter> mPresenterProvider;

  public BindDeviceActivityActivity_MembersInjector(
      Provider<BindDeviceActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindDeviceActivityActivity> create(
      Provider<BindDeviceActivityPresenter> mPresenterProvider) {
    return new BindDeviceActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindDeviceActivityActivity instance) {
    // No permissions object is set here, unlike the activities that also take RxPermissions. A
    // null provider fails at this get call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
