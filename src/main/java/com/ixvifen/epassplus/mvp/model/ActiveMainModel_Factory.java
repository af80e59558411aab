/*
 * Builds ActiveMainModel objects. The repository manager goes into the constructor, and the Gson
 * and Application values are then written into the model's fields through
 * ActiveMainModel_MembersInjector's static setters before get() returns.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveMainModel_Factory implements Factory<ActiveMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ActiveMainModel get() {
    // A new model is made on every call. The two fields are filled in a second step after
    // construction, so the constructor must not depend on them.
    ActiveMainModel instance = new ActiveMainModel(repositoryManagerProvider.get());
    ActiveMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ActiveMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ActiveMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ActiveMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication are not set by this method; any caller that
   * needs them must supply them separately.
   */
  public static ActiveMainModel newInstance(IRepositoryManager repositoryManager) {
    return new ActiveMainModel(repositoryManager);
  }
}
