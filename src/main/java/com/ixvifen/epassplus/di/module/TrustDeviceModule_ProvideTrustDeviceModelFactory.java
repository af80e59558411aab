/*
 * Binds TrustDeviceContract.Model by passing a TrustDeviceModel from modelProvider to the module's
 * provideTrustDeviceModel. get() and the static provideTrustDeviceModel run the same checkNotNull,
 * so a null result throws NullPointerException on both paths.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract;
import com.ixvifen.epassplus.mvp.model.TrustDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrustDeviceModule_ProvideTrustDeviceModelFactory
    implements Factory<TrustDeviceContract.Model> {
  private final TrustDeviceModule module;

  private final Provider<TrustDeviceModel> modelProvider;

  public TrustDeviceModule_ProvideTrustDeviceModelFactory(
      TrustDeviceModule module, Provider<TrustDeviceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TrustDeviceContract.Model get() {
    // Nothing is cached here: two get() calls mean two modelProvider.get() calls and two module
    // calls.
    return Preconditions.checkNotNull(
        module.provideTrustDeviceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments unchecked; a null module or provider fails only inside get().
   */
  public static TrustDeviceModule_ProvideTrustDeviceModelFactory create(
      TrustDeviceModule module, Provider<TrustDeviceModel> modelProvider) {
    return new TrustDeviceModule_ProvideTrustDeviceModelFactory(module, modelProvider);
  }

  public static TrustDeviceContract.Model provideTrustDeviceModel(
      TrustDeviceModule instance, TrustDeviceModel model) {
    return Preconditions.checkNotNull(
        instance.provideTrustDeviceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
