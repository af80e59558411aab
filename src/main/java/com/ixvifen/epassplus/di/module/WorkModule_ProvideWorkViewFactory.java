/*
 * Dagger Factory for the WorkContract.View that WorkModule returns, rejecting null with a
 * NullPointerException. DaggerWorkComponent wraps it in DoubleCheck, so within that component the
 * module is asked once.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.WorkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WorkContract.View from the module alone. The module is called again on every get().
 */
public final class WorkModule_ProvideWorkViewFactory implements Factory<WorkContract.View> {
  private final WorkModule module;

  public WorkModule_ProvideWorkViewFactory(WorkModule module) {
    this.module = module;
  }

  @Override
  public WorkContract.View get() {
    return provideWorkView(module);
  }

  public static WorkModule_ProvideWorkViewFactory create(WorkModule module) {
    return new WorkModule_ProvideWorkViewFactory(module);
  }

  /**
   * Static helper shared by get() and direct callers, so the null check lives in one place.
   */
  public static WorkContract.View provideWorkView(WorkModule instance) {
    return Preconditions.checkNotNull(instance.provideWorkView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
