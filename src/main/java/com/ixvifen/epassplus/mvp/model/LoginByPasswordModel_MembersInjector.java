/*
 * Sets the Gson and Application fields of an existing LoginByPasswordModel. injectMembers pulls
 * one value from each provider and passes it to the matching static setter.
 * LoginByPasswordModel_Factory calls those setters directly after the constructor.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByPasswordModel_MembersInjector implements MembersInjector<LoginByPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginByPasswordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginByPasswordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginByPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginByPasswordModel instance) {
    // If instance is null, the Gson provider is still read, and then this field write throws
    // NullPointerException, so the Application field is never reached.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginByPasswordModel instance, Gson mGson) {
    // This direct assignment from another class requires mGson to be at least package-visible.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoginByPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
