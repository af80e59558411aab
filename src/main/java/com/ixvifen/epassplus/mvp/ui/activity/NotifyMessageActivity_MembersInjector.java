/*
 * Sets the presenter of a NotifyMessageActivity. Each time injectMembers runs, it fetches one
 * presenter from the stored provider and hands it to the base-activity setter.
 */
package com.ixvifen.epassplus.mvp.ui.activity;

import com.ixvifen.epassplus.mvp.presenter.NotifyMessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyMessageActivity_MembersInjector
    implements MembersInjector<NotifyMessageActivity> {
  private final Provider<NotifyMessagePresenter> mPresenterProvider;

  public NotifyMessageActivity_MembersInjector(
      Provider<NotifyMessagePresenter> mPresenterProvider) {
    // Only stores the provider, and nothing is fetched until injection. The create method just
    // wraps this constructor.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotifyMessageActivity> create(
      Provider<NotifyMessagePresenter> mPresenterProvider) {
    return new NotifyMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotifyMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
