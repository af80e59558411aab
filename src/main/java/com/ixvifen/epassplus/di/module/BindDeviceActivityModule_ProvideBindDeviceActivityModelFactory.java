/*
 * Supplies BindDeviceActivityContract.Model by taking a BindDeviceActivityModel from modelProvider
 * and handing it to the module's provideBindDeviceActivityModel. get() and outside callers both
 * pass through the static provideBindDeviceActivityModel. The null check therefore applies on
 * either path, and a null result throws a NullPointerException instead of being injected.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract;
import com.ixvifen.epassplus.mvp.model.BindDeviceActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindDeviceActivityModule_ProvideBindDeviceActivityModelFactory implements Factory<BindDeviceActivityContract.Model> {
  private final BindDeviceActivityModule module;

  private final Provider<BindDeviceActivityModel> modelProvider;

  public BindDeviceActivityModule_ProvideBindDeviceActivityModelFactory(
      BindDeviceActivityModule module, Provider<BindDeviceActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindDeviceActivityContract.Model get() {
    // modelProvider is asked for a model on each call; whether that yields a shared or fresh
    // instance is decided by the provider, not here.
    return provideBindDeviceActivityModel(module, modelProvider.get());
  }

  public static BindDeviceActivityModule_ProvideBindDeviceActivityModelFactory create(
      BindDeviceActivityModule module, Provider<BindDeviceActivityModel> modelProvider) {
    return new BindDeviceActivityModule_ProvideBindDeviceActivityModelFactory(module, modelProvider);
  }

  public static BindDeviceActivityContract.Model provideBindDeviceActivityModel(
      BindDeviceActivityModule instance, BindDeviceActivityModel model) {
    return Preconditions.checkNotNull(instance.provideBindDeviceActivityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
