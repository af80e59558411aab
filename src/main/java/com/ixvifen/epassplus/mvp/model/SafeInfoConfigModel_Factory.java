/*
 * Produces SafeInfoConfigModel objects for Dagger's Factory interface. Each get() call constructs
 * the model with a repository manager from the first provider. It then fills the Gson and
 * Application fields using the static setters of SafeInfoConfigModel_MembersInjector. create() and
 * the constructor only store the providers, so nothing is resolved until get() runs.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeInfoConfigModel_Factory implements Factory<SafeInfoConfigModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SafeInfoConfigModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SafeInfoConfigModel get() {
    // The fields are assigned only after this constructor returns, so the model's constructor must
    // not rely on the Gson or Application values supplied below.
    SafeInfoConfigModel instance = new SafeInfoConfigModel(repositoryManagerProvider.get());
    SafeInfoConfigModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SafeInfoConfigModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SafeInfoConfigModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SafeInfoConfigModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection. The returned model has mGson and mApplication unset unless
   * SafeInfoConfigModel_MembersInjector is applied to it afterwards.
   */
  public static SafeInfoConfigModel newInstance(IRepositoryManager repositoryManager) {
    return new SafeInfoConfigModel(repositoryManager);
  }
}
