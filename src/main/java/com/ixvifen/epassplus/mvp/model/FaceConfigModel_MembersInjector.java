/*
 * Injects the Gson and Application fields of a FaceConfigModel built elsewhere. injectMembers gets
 * one value from each provider and passes it to a static setter; the factory calls the same
 * setters after construction.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceConfigModel_MembersInjector implements MembersInjector<FaceConfigModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceConfigModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceConfigModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceConfigModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceConfigModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FaceConfigModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores the value directly, with no null check; mApplication must be visible within the
   * package.
   */
  public static void injectMApplication(FaceConfigModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
