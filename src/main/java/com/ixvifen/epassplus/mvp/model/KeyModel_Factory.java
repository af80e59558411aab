/*
 * Builds KeyModel objects for Dagger. The repository manager goes into the constructor, then
 * KeyModel_MembersInjector's static setters write the Gson and Application fields. Each get() call
 * asks every provider once and returns a new KeyModel.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyModel_Factory implements Factory<KeyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public KeyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public KeyModel get() {
    // The object must exist before its fields can be written, so the constructor runs without
    // mGson or mApplication in place.
    KeyModel instance = new KeyModel(repositoryManagerProvider.get());
    KeyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    KeyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static KeyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new KeyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model through its constructor alone, so the Gson and Application fields stay
   * as the constructor leaves them until something such as KeyModel_MembersInjector sets them.
   */
  public static KeyModel newInstance(IRepositoryManager repositoryManager) {
    return new KeyModel(repositoryManager);
  }
}
