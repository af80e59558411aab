/*
 * Turns an ActiveByCodeModel from a Provider into an ActiveByCodeContract.Model by handing it to
 * the module's provideActiveByCodeModel. Both get() and outside callers go through the static
 * provideActiveByCodeModel. That method rejects a null result with a NullPointerException carrying
 * the message shown.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract;
import com.ixvifen.epassplus.mvp.model.ActiveByCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveByCodeModule_ProvideActiveByCodeModelFactory implements Factory<ActiveByCodeContract.Model> {
  private final ActiveByCodeModule module;

  private final Provider<ActiveByCodeModel> modelProvider;

  public ActiveByCodeModule_ProvideActiveByCodeModelFactory(ActiveByCodeModule module,
      Provider<ActiveByCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActiveByCodeContract.Model get() {
    // The provider is asked again on each call, and this factory caches nothing, so any sharing of
    // instances comes from the provider or the module.
    return provideActiveByCodeModel(module, modelProvider.get());
  }

  public static ActiveByCodeModule_ProvideActiveByCodeModelFactory create(ActiveByCodeModule module,
      Provider<ActiveByCodeModel> modelProvider) {
    return new ActiveByCodeModule_ProvideActiveByCodeModelFactory(module, modelProvider);
  }

  public static ActiveByCodeContract.Model provideActiveByCodeModel(ActiveByCodeModule instance,
      ActiveByCodeModel model) {
    return Preconditions.checkNotNull(instance.provideActiveByCodeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
