/*
 * Completes a BindDeviceInputSmsModel by setting its Gson and Application fields. injectMembers
 * pulls one value from each provider and hands it to a static setter, and the factory reuses those
 * setters right after construction.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDeviceInputSmsModel_MembersInjector implements MembersInjector<BindDeviceInputSmsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindDeviceInputSmsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BindDeviceInputSmsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindDeviceInputSmsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The two writes do not depend on each other, so their order here has no effect on the result.
   */
  @Override
  public void injectMembers(BindDeviceInputSmsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field as given, with no null check; this direct write needs mGson to be visible
   * within the package.
   */
  public static void injectMGson(BindDeviceInputSmsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindDeviceInputSmsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
