/*
 * Creates TrustDeviceModel objects for Dagger's Factory interface. get() first builds the model
 * from the IRepositoryManager provider. It then injects Gson and Application into fields via
 * TrustDeviceModel_MembersInjector's static setters. Every get() call repeats all three provider
 * lookups, so any sharing of results comes from the providers handed to create(), not from this
 * class.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustDeviceModel_Factory implements Factory<TrustDeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrustDeviceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TrustDeviceModel get() {
    // Construction comes before field injection, so code in TrustDeviceModel's constructor cannot
    // use the Gson or Application set on the next lines.
    TrustDeviceModel instance = new TrustDeviceModel(repositoryManagerProvider.get());
    TrustDeviceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TrustDeviceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrustDeviceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrustDeviceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor; the caller must run TrustDeviceModel_MembersInjector afterwards to
   * set mGson and mApplication.
   */
  public static TrustDeviceModel newInstance(IRepositoryManager repositoryManager) {
    return new TrustDeviceModel(repositoryManager);
  }
}
