/*
 * Provides FaceConfigContract.Model by taking a FaceConfigModel from modelProvider and passing it
 * to the module's provideFaceConfigModel. get() calls the static provideFaceConfigModel, so the
 * factory path and direct static calls share one null check, which throws a NullPointerException
 * with the shown message.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.FaceConfigContract;
import com.ixvifen.epassplus.mvp.model.FaceConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceConfigModule_ProvideFaceConfigModelFactory implements Factory<FaceConfigContract.Model> {
  private final FaceConfigModule module;

  private final Provider<FaceConfigModel> modelProvider;

  public FaceConfigModule_ProvideFaceConfigModelFactory(FaceConfigModule module,
      Provider<FaceConfigModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FaceConfigContract.Model get() {
    // Each call asks the provider afresh, and this class stores no model between calls.
    return provideFaceConfigModel(module, modelProvider.get());
  }

  public static FaceConfigModule_ProvideFaceConfigModelFactory create(FaceConfigModule module,
      Provider<FaceConfigModel> modelProvider) {
    return new FaceConfigModule_ProvideFaceConfigModelFactory(module, modelProvider);
  }

  public static FaceConfigContract.Model provideFaceConfigModel(FaceConfigModule instance,
      FaceConfigModel model) {
    return Preconditions.checkNotNull(instance.provideFaceConfigModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
