/*
 * Builds OnlineDeviceContract.Model for injection: get() pulls an OnlineDeviceModel from
 * modelProvider and hands it to the module's provideOnlineDeviceModel. That method's return must
 * be non-null, or a NullPointerException is thrown.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract;
import com.ixvifen.epassplus.mvp.model.OnlineDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineDeviceModule_ProvideOnlineDeviceModelFactory
    implements Factory<OnlineDeviceContract.Model> {
  private final OnlineDeviceModule module;

  private final Provider<OnlineDeviceModel> modelProvider;

  public OnlineDeviceModule_ProvideOnlineDeviceModelFactory(
      OnlineDeviceModule module, Provider<OnlineDeviceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OnlineDeviceContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideOnlineDeviceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; neither checks its arguments, so a null module or provider
   * surfaces only when get() runs.
   */
  public static OnlineDeviceModule_ProvideOnlineDeviceModelFactory create(
      OnlineDeviceModule module, Provider<OnlineDeviceModel> modelProvider) {
    return new OnlineDeviceModule_ProvideOnlineDeviceModelFactory(module, modelProvider);
  }

  /**
   * Takes a model that is already built and skips modelProvider entirely.
   */
  public static OnlineDeviceContract.Model provideOnlineDeviceModel(
      OnlineDeviceModule instance, OnlineDeviceModel model) {
    return Preconditions.checkNotNull(
        instance.provideOnlineDeviceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
