/*
 * Supplies UnlockConfigActivityModel objects under Dagger's Factory contract. get() constructs the
 * model with an IRepositoryManager taken from the first provider. It then completes the object by
 * assigning Gson and Application through the static setters of
 * UnlockConfigActivityModel_MembersInjector. Providers are stored by create() and only resolved
 * inside get(), once per call, so repeated calls yield separately built models.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockConfigActivityModel_Factory implements Factory<UnlockConfigActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UnlockConfigActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UnlockConfigActivityModel get() {
    // Constructor injection covers only the repository manager; the other two dependencies arrive
    // as fields on the following lines, after the constructor has finished.
    UnlockConfigActivityModel instance =
        new UnlockConfigActivityModel(repositoryManagerProvider.get());
    UnlockConfigActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UnlockConfigActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UnlockConfigActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UnlockConfigActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset; apply UnlockConfigActivityModel_MembersInjector to the
   * result before using anything that reads them.
   */
  public static UnlockConfigActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new UnlockConfigActivityModel(repositoryManager);
  }
}
