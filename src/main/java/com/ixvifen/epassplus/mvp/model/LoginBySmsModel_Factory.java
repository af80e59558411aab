/*
 * Builds LoginBySmsModel objects for Dagger. The constructor gets the repository manager, then
 * LoginBySmsModel_MembersInjector's static setters write the Gson and Application fields. Every
 * get() call reads each provider once and hands back a new model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginBySmsModel_Factory implements Factory<LoginBySmsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginBySmsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoginBySmsModel get() {
    // Construction runs first so the two setters have an object to write to. Because of that
    // order, the constructor cannot rely on mGson or mApplication.
    LoginBySmsModel instance = new LoginBySmsModel(repositoryManagerProvider.get());
    LoginBySmsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoginBySmsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginBySmsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginBySmsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path calls only the constructor, so the Gson and Application fields are not set by it. A
   * caller needs LoginBySmsModel_MembersInjector to fill them.
   */
  public static LoginBySmsModel newInstance(IRepositoryManager repositoryManager) {
    return new LoginBySmsModel(repositoryManager);
  }
}
