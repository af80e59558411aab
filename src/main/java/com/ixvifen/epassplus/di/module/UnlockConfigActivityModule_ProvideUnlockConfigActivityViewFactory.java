/*
 * Exposes UnlockConfigActivityModule's view as the UnlockConfigActivityContract.View binding.
 * get() and the static provideUnlockConfigActivityView both delegate to
 * provideUnlockConfigActivityView and throw NullPointerException on a null result.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnlockConfigActivityModule_ProvideUnlockConfigActivityViewFactory
    implements Factory<UnlockConfigActivityContract.View> {
  /**
   * The module is the only input; the view method takes no parameters, so there is no Provider
   * field.
   */
  private final UnlockConfigActivityModule module;

  public UnlockConfigActivityModule_ProvideUnlockConfigActivityViewFactory(
      UnlockConfigActivityModule module) {
    this.module = module;
  }

  @Override
  public UnlockConfigActivityContract.View get() {
    // No caching: each get() calls the module again.
    return Preconditions.checkNotNull(
        module.provideUnlockConfigActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnlockConfigActivityModule_ProvideUnlockConfigActivityViewFactory create(
      UnlockConfigActivityModule module) {
    return new UnlockConfigActivityModule_ProvideUnlockConfigActivityViewFactory(module);
  }

  public static UnlockConfigActivityContract.View provideUnlockConfigActivityView(
      UnlockConfigActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUnlockConfigActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
