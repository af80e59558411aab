/*
 * Builds LoginByPasswordModel objects for Dagger. get() passes the repository manager to the
 * constructor, then fills the Gson and Application fields with the static setters of
 * LoginByPasswordModel_MembersInjector. The three providers are kept from construction, and each
 * is read once per get() call, so every call gives a new model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByPasswordModel_Factory implements Factory<LoginByPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginByPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoginByPasswordModel get() {
    // The field writes below need an object to write into, so construction comes first, and the
    // constructor cannot see mGson or mApplication.
    LoginByPasswordModel instance = new LoginByPasswordModel(repositoryManagerProvider.get());
    LoginByPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoginByPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginByPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginByPasswordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the Gson and Application fields are left for the caller to set,
   * for example through LoginByPasswordModel_MembersInjector.injectMembers.
   */
  public static LoginByPasswordModel newInstance(IRepositoryManager repositoryManager) {
    return new LoginByPasswordModel(repositoryManager);
  }
}
