/*
 * Produces GestureInfoConfigModel objects in two stages. The constructor takes the repository
 * manager, and GestureInfoConfigModel_MembersInjector's static setters then set mGson and
 * mApplication. The factory keeps only its three providers and no model between calls.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureInfoConfigModel_Factory implements Factory<GestureInfoConfigModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GestureInfoConfigModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GestureInfoConfigModel get() {
    // A new model per get(), with one read from each provider. Field values are applied after
    // construction, so the constructor cannot read mGson or mApplication.
    GestureInfoConfigModel instance = new GestureInfoConfigModel(repositoryManagerProvider.get());
    GestureInfoConfigModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GestureInfoConfigModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GestureInfoConfigModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GestureInfoConfigModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication are left for the caller to assign.
   */
  public static GestureInfoConfigModel newInstance(IRepositoryManager repositoryManager) {
    return new GestureInfoConfigModel(repositoryManager);
  }
}
