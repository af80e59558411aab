/*
 * Fills mGson and mApplication on an existing GestureAuthModel. injectMembers reads each provider
 * once and delegates to the static setters, which the factory also calls directly after
 * construction.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureAuthModel_MembersInjector implements MembersInjector<GestureAuthModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GestureAuthModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GestureAuthModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GestureAuthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GestureAuthModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field without checks, so a null Gson is stored as null; the write needs the field
   * to be visible within the package.
   */
  public static void injectMGson(GestureAuthModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GestureAuthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
