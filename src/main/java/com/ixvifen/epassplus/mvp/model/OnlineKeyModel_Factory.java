/*
 * Builds ready-to-use OnlineKeyModel objects under Dagger's Factory contract. get() takes an
 * IRepositoryManager from its provider and passes it to the constructor. It then takes Gson and
 * Application values and writes them into the new object through OnlineKeyModel_MembersInjector.
 * The three providers are kept as given and queried again on every get() call, so whether models
 * or their dependencies are shared depends on the providers passed to create().
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineKeyModel_Factory implements Factory<OnlineKeyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OnlineKeyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OnlineKeyModel get() {
    OnlineKeyModel instance = new OnlineKeyModel(repositoryManagerProvider.get());
    OnlineKeyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OnlineKeyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OnlineKeyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OnlineKeyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay unset until a caller applies
   * OnlineKeyModel_MembersInjector to the result.
   */
  public static OnlineKeyModel newInstance(IRepositoryManager repositoryManager) {
    return new OnlineKeyModel(repositoryManager);
  }
}
