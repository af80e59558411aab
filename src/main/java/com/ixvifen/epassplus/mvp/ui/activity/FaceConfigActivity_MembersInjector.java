/*
 * Injects a FaceConfigActivity's presenter. Each injectMembers call takes one value from the
 * stored provider and hands it to the shared base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.FaceConfigPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceConfigActivity_MembersInjector implements MembersInjector<FaceConfigActivity> {
  private final Provider<FaceConfigPresenter> mPresenterProvider;

  public FaceConfigActivity_MembersInjector(Provider<FaceConfigPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceConfigActivity> create(
      Provider<FaceConfigPresenter> mPresenterProvider) {
    return new FaceConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceConfigActivity instance) {
    // The provider's result is passed on unchecked. A null provider throws here rather than in the
    // constructor.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
