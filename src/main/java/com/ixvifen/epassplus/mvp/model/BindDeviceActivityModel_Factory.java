/*
 * Produces BindDeviceActivityModel objects in two steps. The repository manager is passed to the
 * constructor, then mGson and mApplication are assigned with
 * BindDeviceActivityModel_MembersInjector's static setters. The factory keeps only the three
 * providers and holds no model between calls.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDeviceActivityModel_Factory implements Factory<BindDeviceActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindDeviceActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindDeviceActivityModel get() {
    // Constructs a new model per get() and queries each provider once; field values arrive only
    // after the constructor has finished, so the constructor cannot read them.
    BindDeviceActivityModel instance = new BindDeviceActivityModel(repositoryManagerProvider.get());
    BindDeviceActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindDeviceActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindDeviceActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindDeviceActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model that has only its constructor argument; mGson and mApplication are left for
   * the caller to set.
   */
  public static BindDeviceActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new BindDeviceActivityModel(repositoryManager);
  }
}
