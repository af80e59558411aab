/*
 * Produces OnlineKeyContract.Model by feeding an OnlineKeyModel from modelProvider into the
 * module's provideOnlineKeyModel. Both get() and the static provideOnlineKeyModel wrap that call
 * in Preconditions.checkNotNull. A module that returns null therefore fails fast with the fixed
 * message instead of injecting null.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract;
import com.ixvifen.epassplus.mvp.model.OnlineKeyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineKeyModule_ProvideOnlineKeyModelFactory
    implements Factory<OnlineKeyContract.Model> {
  private final OnlineKeyModule module;

  private final Provider<OnlineKeyModel> modelProvider;

  public OnlineKeyModule_ProvideOnlineKeyModelFactory(
      OnlineKeyModule module, Provider<OnlineKeyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OnlineKeyContract.Model get() {
    // modelProvider.get() runs first, so a failure while obtaining the model happens before the
    // module method is reached.
    return Preconditions.checkNotNull(
        module.provideOnlineKeyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnlineKeyModule_ProvideOnlineKeyModelFactory create(
      OnlineKeyModule module, Provider<OnlineKeyModel> modelProvider) {
    return new OnlineKeyModule_ProvideOnlineKeyModelFactory(module, modelProvider);
  }

  public static OnlineKeyContract.Model provideOnlineKeyModel(
      OnlineKeyModule instance, OnlineKeyModel model) {
    return Preconditions.checkNotNull(
        instance.provideOnlineKeyModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
