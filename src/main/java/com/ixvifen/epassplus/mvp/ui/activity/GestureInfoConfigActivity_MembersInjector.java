/*
 * Fills the presenter of a GestureInfoConfigActivity from one stored provider. The provider is
 * read once per injectMembers call, and the assignment is delegated to the base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.GestureInfoConfigPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureInfoConfigActivity_MembersInjector
    implements MembersInjector<GestureInfoConfigActivity> {
  private final Provider<GestureInfoConfigPresenter> mPresenterProvider;

  public GestureInfoConfigActivity_MembersInjector(
      Provider<GestureInfoConfigPresenter> mPresenterProvider) {
    // The constructor only stores the provider and performs no checks, so a null provider goes
    // unnoticed until injectMembers calls get.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GestureInfoConfigActivity> create(
      Provider<GestureInfoConfigPresenter> mPresenterProvider) {
    return new GestureInfoConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GestureInfoConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
