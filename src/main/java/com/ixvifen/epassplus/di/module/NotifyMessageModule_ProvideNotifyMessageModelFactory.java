/*
 * Supplies NotifyMessageContract.Model to Dagger by passing a NotifyMessageModel from
 * modelProvider into the module's provideNotifyMessageModel and rejecting a null result. The
 * instance get() and the static provideNotifyMessageModel share one null check, so both paths fail
 * the same way.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract;
import com.ixvifen.epassplus.mvp.model.NotifyMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotifyMessageModule_ProvideNotifyMessageModelFactory
    implements Factory<NotifyMessageContract.Model> {
  private final NotifyMessageModule module;

  /**
   * Read lazily inside get(), so the concrete model is requested once per get() call and never at
   * construction.
   */
  private final Provider<NotifyMessageModel> modelProvider;

  public NotifyMessageModule_ProvideNotifyMessageModelFactory(
      NotifyMessageModule module, Provider<NotifyMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotifyMessageContract.Model get() {
    // Each call invokes the module method again, because this class keeps no cached result.
    return Preconditions.checkNotNull(
        module.provideNotifyMessageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotifyMessageModule_ProvideNotifyMessageModelFactory create(
      NotifyMessageModule module, Provider<NotifyMessageModel> modelProvider) {
    return new NotifyMessageModule_ProvideNotifyMessageModelFactory(module, modelProvider);
  }

  public static NotifyMessageContract.Model provideNotifyMessageModel(
      NotifyMessageModule instance, NotifyMessageModel model) {
    return Preconditions.checkNotNull(
        instance.provideNotifyMessageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
