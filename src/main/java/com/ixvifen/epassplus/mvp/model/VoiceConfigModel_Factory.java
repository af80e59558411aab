/*
 * Supplies VoiceConfigModel objects under Dagger's Factory contract. get() constructs the model
 * with an IRepositoryManager, then completes it by setting Gson and Application through
 * VoiceConfigModel_MembersInjector. create() and the constructor only keep the providers, and
 * every get() call resolves each of them again.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceConfigModel_Factory implements Factory<VoiceConfigModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VoiceConfigModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VoiceConfigModel get() {
    // The next two lines set fields only after this constructor has returned, so the constructor
    // must not rely on Gson or Application.
    VoiceConfigModel instance = new VoiceConfigModel(repositoryManagerProvider.get());
    VoiceConfigModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VoiceConfigModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VoiceConfigModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VoiceConfigModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here; mGson and mApplication stay unset until
   * VoiceConfigModel_MembersInjector is applied to the model.
   */
  public static VoiceConfigModel newInstance(IRepositoryManager repositoryManager) {
    return new VoiceConfigModel(repositoryManager);
  }
}
