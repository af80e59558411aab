/*
 * Fills the Gson and Application fields of an already built LoginBySmsModel. injectMembers draws
 * one value from each provider and routes it to the static setter for that field.
 * LoginBySmsModel_Factory reuses those setters.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBySmsModel_MembersInjector implements MembersInjector<LoginBySmsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginBySmsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginBySmsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginBySmsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginBySmsModel instance) {
    // A null instance throws NullPointerException here, after the Gson provider has been read and
    // before the Application provider is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginBySmsModel instance, Gson mGson) {
    // Because this class assigns the field itself, mGson must not be private in LoginBySmsModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoginBySmsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
