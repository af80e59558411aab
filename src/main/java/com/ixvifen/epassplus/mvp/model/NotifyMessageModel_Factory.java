/*
 * Builds NotifyMessageModel objects for Dagger. The repository manager goes to the constructor,
 * and NotifyMessageModel_MembersInjector's static setters then write the Gson and Application
 * fields. Each get() call asks every provider once and returns a new model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyMessageModel_Factory implements Factory<NotifyMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NotifyMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NotifyMessageModel get() {
    // Construction comes first because the setters below need an object to write into. For the
    // same reason, the constructor runs before mGson and mApplication are set.
    NotifyMessageModel instance = new NotifyMessageModel(repositoryManagerProvider.get());
    NotifyMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NotifyMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NotifyMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NotifyMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This method runs only the constructor, so the Gson and Application fields are not filled. The
   * caller must set them, for example with NotifyMessageModel_MembersInjector.injectMembers.
   */
  public static NotifyMessageModel newInstance(IRepositoryManager repositoryManager) {
    return new NotifyMessageModel(repositoryManager);
  }
}
