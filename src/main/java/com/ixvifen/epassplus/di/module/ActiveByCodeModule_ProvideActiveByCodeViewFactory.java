/*
 * Hands Dagger the ActiveByCodeContract.View returned by the module's no-argument
 * provideActiveByCodeView, with no input beyond the module held from construction.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveByCodeModule_ProvideActiveByCodeViewFactory implements Factory<ActiveByCodeContract.View> {
  private final ActiveByCodeModule module;

  public ActiveByCodeModule_ProvideActiveByCodeViewFactory(ActiveByCodeModule module) {
    this.module = module;
  }

  @Override
  public ActiveByCodeContract.View get() {
    return provideActiveByCodeView(module);
  }

  public static ActiveByCodeModule_ProvideActiveByCodeViewFactory create(
      ActiveByCodeModule module) {
    return new ActiveByCodeModule_ProvideActiveByCodeViewFactory(module);
  }

  public static ActiveByCodeContract.View provideActiveByCodeView(ActiveByCodeModule instance) {
    // Static so callers without a factory instance get the same check; a null from the module
    // fails here with a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.provideActiveByCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
