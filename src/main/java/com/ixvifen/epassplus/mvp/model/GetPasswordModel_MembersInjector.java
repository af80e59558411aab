/*
 * Fills the Gson and Application fields of a GetPasswordModel that already exists. injectMembers
 * reads one value from each stored provider and passes it to the matching static setter.
 * GetPasswordModel_Factory calls those setters directly.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPasswordModel_MembersInjector implements MembersInjector<GetPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GetPasswordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GetPasswordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GetPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GetPasswordModel instance) {
    // With a null instance, mGsonProvider.get() still runs, and then the field write throws
    // NullPointerException before the Application field is touched.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GetPasswordModel instance, Gson mGson) {
    // This class assigns the field directly, so mGson must be visible within the package and not
    // private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(GetPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
