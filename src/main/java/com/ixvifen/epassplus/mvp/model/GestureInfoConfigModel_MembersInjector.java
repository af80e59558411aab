/*
 * Completes a GestureInfoConfigModel by writing its Gson and Application fields. injectMembers
 * takes one value from each provider and hands it to a static setter; the factory calls these same
 * setters once the model is constructed.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureInfoConfigModel_MembersInjector implements MembersInjector<GestureInfoConfigModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GestureInfoConfigModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static wrapper for the constructor that does no caching, so each call returns a new injector
   * bound to the given providers.
   */
  public static MembersInjector<GestureInfoConfigModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GestureInfoConfigModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GestureInfoConfigModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GestureInfoConfigModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct write with no null check, so mApplication must be visible within the package.
   */
  public static void injectMApplication(GestureInfoConfigModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
