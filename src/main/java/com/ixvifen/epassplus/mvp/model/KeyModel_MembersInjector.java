/*
 * Writes the Gson and Application fields into a KeyModel that was built elsewhere. injectMembers
 * takes one value from each provider and hands it to the static setter for that field, and
 * KeyModel_Factory uses the same setters.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyModel_MembersInjector implements MembersInjector<KeyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public KeyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<KeyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new KeyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(KeyModel instance) {
    // A null instance fails with NullPointerException at this first field write, after the Gson
    // provider has already been asked.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(KeyModel instance, Gson mGson) {
    // The field is assigned from outside KeyModel, so it cannot be private; package visibility is
    // enough.
    instance.mGson = mGson;
  }

  public static void injectMApplication(KeyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
