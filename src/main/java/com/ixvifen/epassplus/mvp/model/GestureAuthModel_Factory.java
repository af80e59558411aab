/*
 * Supplies GestureAuthModel objects. The repository manager goes to the constructor, then
 * GestureAuthModel_MembersInjector's static setters assign mGson and mApplication, so get()
 * returns a model with all three inputs in place.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureAuthModel_Factory implements Factory<GestureAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GestureAuthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GestureAuthModel get() {
    // A new model on every call. The fields are written after the constructor returns, so the
    // constructor cannot depend on either of them.
    GestureAuthModel instance = new GestureAuthModel(repositoryManagerProvider.get());
    GestureAuthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GestureAuthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GestureAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GestureAuthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication must be set by the caller
   * if they are needed.
   */
  public static GestureAuthModel newInstance(IRepositoryManager repositoryManager) {
    return new GestureAuthModel(repositoryManager);
  }
}
