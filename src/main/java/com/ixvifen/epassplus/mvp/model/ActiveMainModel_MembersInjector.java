/*
 * Sets the Gson and Application fields of an ActiveMainModel built elsewhere. injectMembers reads
 * each provider once and delegates to the static setters, which the factory also uses after it
 * calls the constructor.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveMainModel_MembersInjector implements MembersInjector<ActiveMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ActiveMainModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ActiveMainModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ActiveMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ActiveMainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes into the model's field with no checks, so a null from the provider is stored as null.
   */
  public static void injectMGson(ActiveMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ActiveMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
