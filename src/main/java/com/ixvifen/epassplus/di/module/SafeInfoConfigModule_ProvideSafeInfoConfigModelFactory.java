/*
 * Maps the concrete SafeInfoConfigModel onto the SafeInfoConfigContract.Model binding. get() takes
 * a model from modelProvider and returns whatever the module's provideSafeInfoConfigModel returns
 * for it, provided that value is non-null.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract;
import com.ixvifen.epassplus.mvp.model.SafeInfoConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SafeInfoConfigModule_ProvideSafeInfoConfigModelFactory
    implements Factory<SafeInfoConfigContract.Model> {
  private final SafeInfoConfigModule module;

  /**
   * Held as a Provider rather than a value, so the model is obtained only when get() is called.
   */
  private final Provider<SafeInfoConfigModel> modelProvider;

  public SafeInfoConfigModule_ProvideSafeInfoConfigModelFactory(
      SafeInfoConfigModule module, Provider<SafeInfoConfigModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SafeInfoConfigContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSafeInfoConfigModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeInfoConfigModule_ProvideSafeInfoConfigModelFactory create(
      SafeInfoConfigModule module, Provider<SafeInfoConfigModel> modelProvider) {
    return new SafeInfoConfigModule_ProvideSafeInfoConfigModelFactory(module, modelProvider);
  }

  /**
   * Static twin of get() for a model built elsewhere; it keeps the same non-null rule.
   */
  public static SafeInfoConfigContract.Model provideSafeInfoConfigModel(
      SafeInfoConfigModule instance, SafeInfoConfigModel model) {
    return Preconditions.checkNotNull(
        instance.provideSafeInfoConfigModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
