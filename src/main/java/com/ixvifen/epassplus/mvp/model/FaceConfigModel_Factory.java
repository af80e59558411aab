/*
 * Makes FaceConfigModel objects. get() constructs the model with the repository manager, then
 * assigns mGson and mApplication through FaceConfigModel_MembersInjector's static setters and
 * returns the completed object.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceConfigModel_Factory implements Factory<FaceConfigModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceConfigModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceConfigModel get() {
    // One new model per call. Each provider is asked once, and the two fields are set only after
    // construction, so the constructor must not use them.
    FaceConfigModel instance = new FaceConfigModel(repositoryManagerProvider.get());
    FaceConfigModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceConfigModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceConfigModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceConfigModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor is the only step, so mGson and mApplication are not assigned by this method.
   */
  public static FaceConfigModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceConfigModel(repositoryManager);
  }
}
