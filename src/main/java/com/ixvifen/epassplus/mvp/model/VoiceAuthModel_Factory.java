/*
 * Produces VoiceAuthModel objects for Dagger's Factory interface. get() builds the model from the
 * IRepositoryManager provider, then assigns Gson and Application through
 * VoiceAuthModel_MembersInjector's static setters. All three providers are consulted again on each
 * get() call, so sharing of models or dependencies depends on the providers passed to create().
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceAuthModel_Factory implements Factory<VoiceAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VoiceAuthModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VoiceAuthModel get() {
    // Construction precedes field injection, so VoiceAuthModel's constructor cannot use mGson or
    // mApplication.
    VoiceAuthModel instance = new VoiceAuthModel(repositoryManagerProvider.get());
    VoiceAuthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VoiceAuthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VoiceAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VoiceAuthModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs no field injection; the returned model needs VoiceAuthModel_MembersInjector applied
   * before its mGson or mApplication can be used.
   */
  public static VoiceAuthModel newInstance(IRepositoryManager repositoryManager) {
    return new VoiceAuthModel(repositoryManager);
  }
}
