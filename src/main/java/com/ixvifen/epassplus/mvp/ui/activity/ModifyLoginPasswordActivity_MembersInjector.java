/*
 * Injects the presenter into a ModifyLoginPasswordActivity. Each injectMembers call reads the one
 * stored provider and sends its value to the shared base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.ModifyLoginPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLoginPasswordActivity_MembersInjector
    implements MembersInjector<ModifyLoginPasswordActivity> {
  private final Provider<ModifyLoginPasswordPresenter> mPresenterProvider;

  public ModifyLoginPasswordActivity_MembersInjector(
      Provider<ModifyLoginPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyLoginPasswordActivity> create(
      Provider<ModifyLoginPasswordPresenter> mPresenterProvider) {
    return new ModifyLoginPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyLoginPasswordActivity instance) {
    // No other field is touched. The provider's get runs on every call, and a null provider throws
    // here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
