/*
 * Writes the Gson and Application fields into an OnlineDeviceModel built elsewhere. injectMembers
 * pulls one value from each provider and passes it to the matching static setter.
 * OnlineDeviceModel_Factory calls those setters directly after construction.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineDeviceModel_MembersInjector implements MembersInjector<OnlineDeviceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OnlineDeviceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OnlineDeviceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OnlineDeviceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OnlineDeviceModel instance) {
    // With a null instance, the Gson provider is read, then this write throws NullPointerException
    // before the Application field is reached.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OnlineDeviceModel instance, Gson mGson) {
    // The field is assigned from outside OnlineDeviceModel, so it must be at least
    // package-visible.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OnlineDeviceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
