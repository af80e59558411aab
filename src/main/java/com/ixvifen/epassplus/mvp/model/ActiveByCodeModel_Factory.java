/*
 * Supplies ActiveByCodeModel objects. get() passes the repository manager to the model's
 * constructor, then sets mGson and mApplication through the static setters of
 * ActiveByCodeModel_MembersInjector and returns the filled model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveByCodeModel_Factory implements Factory<ActiveByCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveByCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ActiveByCodeModel get() {
    // Each get() constructs a new model and asks each provider once. The fields are set only after
    // the constructor returns, so the constructor never sees mGson or mApplication.
    ActiveByCodeModel instance = new ActiveByCodeModel(repositoryManagerProvider.get());
    ActiveByCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ActiveByCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ActiveByCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ActiveByCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor, so mGson and mApplication stay unset here; a caller taking this
   * path must assign them, for example with the members injector.
   */
  public static ActiveByCodeModel newInstance(IRepositoryManager repositoryManager) {
    return new ActiveByCodeModel(repositoryManager);
  }
}
