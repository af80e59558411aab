/*
 * Injects Gson and Application into the fields of an existing BindDeviceActivityModel.
 * injectMembers reads each provider and forwards the value to a static setter; the factory calls
 * these setters itself once the model is constructed.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDeviceActivityModel_MembersInjector implements MembersInjector<BindDeviceActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindDeviceActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Wraps the constructor with no caching, so every call returns a separate injector holding the
   * given providers.
   */
  public static MembersInjector<BindDeviceActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindDeviceActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BindDeviceActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BindDeviceActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct field assignment, so mApplication must be visible within the package; no null check is
   * made.
   */
  public static void injectMApplication(BindDeviceActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
