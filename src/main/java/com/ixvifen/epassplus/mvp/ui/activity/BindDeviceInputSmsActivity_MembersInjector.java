/*
 * Holds one presenter provider. On each injectMembers call it gets a presenter from that provider
 * and passes it, with the BindDeviceInputSmsActivity, to the base-activity presenter setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.BindDeviceInputSmsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDeviceInputSmsActivity_MembersInjector implements MembersInjector<BindDeviceInputSmsActivity> {
  private final Provider<BindDeviceInputSmsPresenter> mPresenterProvider;

  public BindDeviceInputSmsActivity_MembersInjector(
      Provider<BindDeviceInputSmsPresenter> mPresenterProvider) {
    // Stored as a provider, not a presenter, so nothing is resolved until injection. The create
    // method is a static shortcut to this constructor.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindDeviceInputSmsActivity> create(
      Provider<BindDeviceInputSmsPresenter> mPresenterProvider) {
    return new BindDeviceInputSmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindDeviceInputSmsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
