/*
 * Sets the Gson and Application fields of an existing ModifyLoginPasswordModel. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter.
 * ModifyLoginPasswordModel_Factory calls those same setters right after the constructor.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLoginPasswordModel_MembersInjector implements MembersInjector<ModifyLoginPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyLoginPasswordModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ModifyLoginPasswordModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyLoginPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ModifyLoginPasswordModel instance) {
    // If instance is null, the Gson provider is still queried, then this field write throws
    // NullPointerException and the Application field is left untouched.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ModifyLoginPasswordModel instance, Gson mGson) {
    // This class writes the field directly, so mGson must be visible within the package rather
    // than private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ModifyLoginPasswordModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
