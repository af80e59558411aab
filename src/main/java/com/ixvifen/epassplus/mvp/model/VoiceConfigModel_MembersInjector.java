/*
 * Sets the Gson and Application fields on a VoiceConfigModel after construction. injectMembers
 * takes a value from each stored provider and delegates to the static setters.
 * VoiceConfigModel_Factory also calls these setters when it builds a model.
 */
package com.ixvifen.epassplus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceConfigModel_MembersInjector implements MembersInjector<VoiceConfigModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VoiceConfigModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VoiceConfigModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VoiceConfigModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VoiceConfigModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Because this class writes the field directly, mGson in VoiceConfigModel must stay non-private.
   * A second call replaces the earlier value.
   */
  public static void injectMGson(VoiceConfigModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VoiceConfigModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
