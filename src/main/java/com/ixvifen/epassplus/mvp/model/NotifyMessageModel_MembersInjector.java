/*
 * Fills the Gson and Application fields of a NotifyMessageModel that already exists. injectMembers
 * reads one value from each provider and passes it to the static setter for that field.
 * NotifyMessageModel_Factory uses the same setters.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyMessageModel_MembersInjector implements MembersInjector<NotifyMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NotifyMessageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NotifyMessageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NotifyMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NotifyMessageModel instance) {
    // A null instance throws NullPointerException at this field write, after the Gson provider has
    // been read and before the Application one is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NotifyMessageModel instance, Gson mGson) {
    // The assignment comes from another class, so mGson cannot be private in NotifyMessageModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NotifyMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
