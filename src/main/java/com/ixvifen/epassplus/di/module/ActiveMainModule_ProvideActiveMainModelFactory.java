/*
 * Builds an ActiveMainContract.Model by taking an ActiveMainModel from modelProvider and passing
 * it to the module's provideActiveMainModel. get() delegates to the static provideActiveMainModel,
 * so the factory path and static callers share one null check, which throws a NullPointerException
 * with the shown message.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.ActiveMainContract;
import com.ixvifen.epassplus.mvp.model.ActiveMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveMainModule_ProvideActiveMainModelFactory implements Factory<ActiveMainContract.Model> {
  private final ActiveMainModule module;

  private final Provider<ActiveMainModel> modelProvider;

  public ActiveMainModule_ProvideActiveMainModelFactory(ActiveMainModule module,
      Provider<ActiveMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActiveMainContract.Model get() {
    // The model provider is consulted on every get(), and this class holds no cached result.
    return provideActiveMainModel(module, modelProvider.get());
  }

  public static ActiveMainModule_ProvideActiveMainModelFactory create(ActiveMainModule module,
      Provider<ActiveMainModel> modelProvider) {
    return new ActiveMainModule_ProvideActiveMainModelFactory(module, modelProvider);
  }

  public static ActiveMainContract.Model provideActiveMainModel(ActiveMainModule instance,
      ActiveMainModel model) {
    return Preconditions.checkNotNull(instance.provideActiveMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
