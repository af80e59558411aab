/*
 * Writes Gson and Application into an existing FaceAuthModel. injectMembers reads each provider
 * once and calls the static setters, which the factory also invokes right after it builds the
 * model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceAuthModel_MembersInjector implements MembersInjector<FaceAuthModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceAuthModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceAuthModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceAuthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceAuthModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment with no null check; the model's mGson must be visible within the
   * package for this write to compile.
   */
  public static void injectMGson(FaceAuthModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FaceAuthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
