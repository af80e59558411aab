/*
 * Creates BindDeviceInputSmsModel objects. get() hands the repository manager to the constructor,
 * then fills mGson and mApplication through BindDeviceInputSmsModel_MembersInjector's static
 * setters, so the model is fully set before it is returned.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDeviceInputSmsModel_Factory implements Factory<BindDeviceInputSmsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindDeviceInputSmsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindDeviceInputSmsModel get() {
    // A new instance on every call, with one read from each provider. The fields are set after
    // construction, so code in the constructor cannot rely on them.
    BindDeviceInputSmsModel instance = new BindDeviceInputSmsModel(repositoryManagerProvider.get());
    BindDeviceInputSmsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindDeviceInputSmsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindDeviceInputSmsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindDeviceInputSmsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor only; mGson and mApplication remain unset unless the caller assigns
   * them, for example via injectMGson and injectMApplication.
   */
  public static BindDeviceInputSmsModel newInstance(IRepositoryManager repositoryManager) {
    return new BindDeviceInputSmsModel(repositoryManager);
  }
}
