/*
 * Builds OnlineDeviceModel objects for Dagger. get() gives the repository manager to the
 * constructor, then sets the Gson and Application fields through
 * OnlineDeviceModel_MembersInjector's static setters. Every call reads each of the three stored
 * providers once and returns a new model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineDeviceModel_Factory implements Factory<OnlineDeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OnlineDeviceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OnlineDeviceModel get() {
    // The two setters below write into this object, so it is constructed first. As a result, the
    // constructor cannot see mGson or mApplication.
    OnlineDeviceModel instance = new OnlineDeviceModel(repositoryManagerProvider.get());
    OnlineDeviceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OnlineDeviceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OnlineDeviceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OnlineDeviceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor is called, so the Gson and Application fields are not set here. Something
   * like OnlineDeviceModel_MembersInjector has to fill them.
   */
  public static OnlineDeviceModel newInstance(IRepositoryManager repositoryManager) {
    return new OnlineDeviceModel(repositoryManager);
  }
}
