/*
 * Supplies UnlockConfigActivityContract.Model by adapting the concrete UnlockConfigActivityModel.
 * get() asks modelProvider for a model, then lets the module's provideUnlockConfigActivityModel
 * decide what to return for it. Every path ends in Preconditions.checkNotNull, so the binding is
 * never satisfied with null.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract;
import com.ixvifen.epassplus.mvp.model.UnlockConfigActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockConfigActivityModule_ProvideUnlockConfigActivityModelFactory
    implements Factory<UnlockConfigActivityContract.Model> {
  private final UnlockConfigActivityModule module;

  /**
   * Kept as a Provider, so obtaining the model is deferred until get() and repeated on each call.
   */
  private final Provider<UnlockConfigActivityModel> modelProvider;

  public UnlockConfigActivityModule_ProvideUnlockConfigActivityModelFactory(
      UnlockConfigActivityModule module, Provider<UnlockConfigActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UnlockConfigActivityContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideUnlockConfigActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor; no argument is validated here.
   */
  public static UnlockConfigActivityModule_ProvideUnlockConfigActivityModelFactory create(
      UnlockConfigActivityModule module, Provider<UnlockConfigActivityModel> modelProvider) {
    return new UnlockConfigActivityModule_ProvideUnlockConfigActivityModelFactory(
        module, modelProvider);
  }

  /**
   * Use when the model already exists; only the provider lookup is skipped.
   */
  public static UnlockConfigActivityContract.Model provideUnlockConfigActivityModel(
      UnlockConfigActivityModule instance, UnlockConfigActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideUnlockConfigActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
