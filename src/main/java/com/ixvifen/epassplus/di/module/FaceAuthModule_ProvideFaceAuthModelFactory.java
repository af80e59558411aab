/*
 * Builds the FaceAuthContract.Model binding: get() takes a FaceAuthModel from modelProvider and
 * passes it through the module's provideFaceAuthModel via the static provideFaceAuthModel. There a
 * null result throws a NullPointerException instead of reaching the injected object.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.FaceAuthContract;
import com.ixvifen.epassplus.mvp.model.FaceAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceAuthModule_ProvideFaceAuthModelFactory implements Factory<FaceAuthContract.Model> {
  private final FaceAuthModule module;

  private final Provider<FaceAuthModel> modelProvider;

  public FaceAuthModule_ProvideFaceAuthModelFactory(FaceAuthModule module,
      Provider<FaceAuthModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FaceAuthContract.Model get() {
    // The provider and the module are called again on each get(), since this factory keeps no
    // instance of its own.
    return provideFaceAuthModel(module, modelProvider.get());
  }

  public static FaceAuthModule_ProvideFaceAuthModelFactory create(FaceAuthModule module,
      Provider<FaceAuthModel> modelProvider) {
    return new FaceAuthModule_ProvideFaceAuthModelFactory(module, modelProvider);
  }

  public static FaceAuthContract.Model provideFaceAuthModel(FaceAuthModule instance,
      FaceAuthModel model) {
    return Preconditions.checkNotNull(instance.provideFaceAuthModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
