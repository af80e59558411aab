/*
 * Gives an OnlineDeviceActivity its presenter, read from the stored provider on each injectMembers
 * call and assigned through the shared base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.OnlineDevicePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineDeviceActivity_MembersInjector
    implements MembersInjector<OnlineDeviceActivity> {
  private final Provider<OnlineDevicePresenter> mPresenterProvider;

  public OnlineDeviceActivity_MembersInjector(Provider<OnlineDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineDeviceActivity> create(
      Provider<OnlineDevicePresenter> mPresenterProvider) {
    return new OnlineDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineDeviceActivity instance) {
    // Calling this twice on the same activity calls the provider's get twice and passes the second
    // value to the setter as well.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
