/*
 * Builds ModifyLoginPasswordModel objects for Dagger. get() calls the constructor with the
 * repository manager, then fills the Gson and Application fields through
 * ModifyLoginPasswordModel_MembersInjector's static setters. The three providers are stored at
 * construction, and each is read once per get() call, so every call returns a new model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyLoginPasswordModel_Factory implements Factory<ModifyLoginPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyLoginPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModifyLoginPasswordModel get() {
    // The object must exist before its fields are written, so construction comes first, and the
    // constructor cannot use mGson or mApplication.
    ModifyLoginPasswordModel instance = new ModifyLoginPasswordModel(repositoryManagerProvider.get());
    ModifyLoginPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ModifyLoginPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ModifyLoginPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyLoginPasswordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, which leaves the Gson and Application fields for the caller to set,
   * for instance through ModifyLoginPasswordModel_MembersInjector.injectMembers.
   */
  public static ModifyLoginPasswordModel newInstance(IRepositoryManager repositoryManager) {
    return new ModifyLoginPasswordModel(repositoryManager);
  }
}
