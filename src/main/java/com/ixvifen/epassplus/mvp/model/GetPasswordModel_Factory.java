/*
 * Builds GetPasswordModel objects for Dagger. get() calls the constructor with a repository
 * manager from its provider, then sets the Gson and Application fields through the static setters
 * of GetPasswordModel_MembersInjector. Each get() call reads every provider once and returns a new
 * model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPasswordModel_Factory implements Factory<GetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GetPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GetPasswordModel get() {
    // Construction has to come first, because the two field writes below need an existing object.
    // The constructor therefore runs before mGson and mApplication are set and cannot use them.
    GetPasswordModel instance = new GetPasswordModel(repositoryManagerProvider.get());
    GetPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GetPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GetPasswordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so this method leaves the Gson and Application fields unset.
   * The caller must fill them, for example with GetPasswordModel_MembersInjector.injectMembers.
   */
  public static GetPasswordModel newInstance(IRepositoryManager repositoryManager) {
    return new GetPasswordModel(repositoryManager);
  }
}
