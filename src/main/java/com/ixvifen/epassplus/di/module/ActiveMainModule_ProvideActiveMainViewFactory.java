/*
 * Returns the ActiveMainContract.View produced by the module's no-argument provideActiveMainView
 * each time get() runs.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.ActiveMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveMainModule_ProvideActiveMainViewFactory implements Factory<ActiveMainContract.View> {
  private final ActiveMainModule module;

  public ActiveMainModule_ProvideActiveMainViewFactory(ActiveMainModule module) {
    this.module = module;
  }

  @Override
  public ActiveMainContract.View get() {
    return provideActiveMainView(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ActiveMainModule_ProvideActiveMainViewFactory create(ActiveMainModule module) {
    return new ActiveMainModule_ProvideActiveMainViewFactory(module);
  }

  public static ActiveMainContract.View provideActiveMainView(ActiveMainModule instance) {
    // A null view from the module throws a NullPointerException here, so injection sites never
    // receive null from this binding.
    return Preconditions.checkNotNull(instance.provideActiveMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
