/*
 * Converts a BindDeviceInputSmsModel from modelProvider into the BindDeviceInputSmsContract.Model
 * binding by passing it to the module's provideBindDeviceInputSmsModel. get() delegates to the
 * static provideBindDeviceInputSmsModel, so callers using either the factory or the static method
 * get the same null check. That check throws a NullPointerException rather than injecting null.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract;
import com.ixvifen.epassplus.mvp.model.BindDeviceInputSmsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindDeviceInputSmsModule_ProvideBindDeviceInputSmsModelFactory implements Factory<BindDeviceInputSmsContract.Model> {
  private final BindDeviceInputSmsModule module;

  private final Provider<BindDeviceInputSmsModel> modelProvider;

  public BindDeviceInputSmsModule_ProvideBindDeviceInputSmsModelFactory(
      BindDeviceInputSmsModule module, Provider<BindDeviceInputSmsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindDeviceInputSmsContract.Model get() {
    // No result is stored between calls: each get() asks the provider again and runs the module
    // method again.
    return provideBindDeviceInputSmsModel(module, modelProvider.get());
  }

  public static BindDeviceInputSmsModule_ProvideBindDeviceInputSmsModelFactory create(
      BindDeviceInputSmsModule module, Provider<BindDeviceInputSmsModel> modelProvider) {
    return new BindDeviceInputSmsModule_ProvideBindDeviceInputSmsModelFactory(module, modelProvider);
  }

  public static BindDeviceInputSmsContract.Model provideBindDeviceInputSmsModel(
      BindDeviceInputSmsModule instance, BindDeviceInputSmsModel model) {
    return Preconditions.checkNotNull(instance.provideBindDeviceInputSmsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
