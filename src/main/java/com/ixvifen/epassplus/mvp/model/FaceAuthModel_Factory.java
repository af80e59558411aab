/*
 * Provides FaceAuthModel objects. The constructor receives the repository manager, and the Gson
 * and Application values are then written into its fields through FaceAuthModel_MembersInjector's
 * static setters before get() returns the model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceAuthModel_Factory implements Factory<FaceAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceAuthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceAuthModel get() {
    // Builds a new model per call, so no instance is shared between get() calls. Field injection
    // follows construction, so the constructor never sees mGson or mApplication.
    FaceAuthModel instance = new FaceAuthModel(repositoryManagerProvider.get());
    FaceAuthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceAuthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceAuthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset because it uses the constructor alone; callers must fill
   * them.
   */
  public static FaceAuthModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceAuthModel(repositoryManager);
  }
}
