/*
 * Produces GestureAuthContract.Model by passing a GestureAuthModel from modelProvider to the
 * module's provideGestureAuthModel. get() delegates to the static provideGestureAuthModel, so both
 * the factory and direct static callers go through the same check. That check throws a
 * NullPointerException when the module returns null.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.GestureAuthContract;
import com.ixvifen.epassplus.mvp.model.GestureAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GestureAuthModule_ProvideGestureAuthModelFactory implements Factory<GestureAuthContract.Model> {
  private final GestureAuthModule module;

  private final Provider<GestureAuthModel> modelProvider;

  public GestureAuthModule_ProvideGestureAuthModelFactory(GestureAuthModule module,
      Provider<GestureAuthModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GestureAuthContract.Model get() {
    // The provider and the module method run again on each get(); any sharing of instances is up
    // to them, not this factory.
    return provideGestureAuthModel(module, modelProvider.get());
  }

  public static GestureAuthModule_ProvideGestureAuthModelFactory create(GestureAuthModule module,
      Provider<GestureAuthModel> modelProvider) {
    return new GestureAuthModule_ProvideGestureAuthModelFactory(module, modelProvider);
  }

  public static GestureAuthContract.Model provideGestureAuthModel(GestureAuthModule instance,
      GestureAuthModel model) {
    return Preconditions.checkNotNull(instance.provideGestureAuthModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
