/*
 * Sets the Gson and Application fields on a SafeInfoConfigModel after it has been constructed.
 * injectMembers obtains both values from the stored providers and passes them to the two static
 * setters. SafeInfoConfigModel_Factory calls the same setters when it builds a new model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeInfoConfigModel_MembersInjector implements MembersInjector<SafeInfoConfigModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SafeInfoConfigModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SafeInfoConfigModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SafeInfoConfigModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SafeInfoConfigModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment means mGson in SafeInfoConfigModel must not become private. Calling this
   * again overwrites the previous value.
   */
  public static void injectMGson(SafeInfoConfigModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SafeInfoConfigModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
