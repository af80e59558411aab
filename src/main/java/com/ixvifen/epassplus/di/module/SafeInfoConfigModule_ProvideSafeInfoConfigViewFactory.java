/*
 * Returns whatever SafeInfoConfigModule.provideSafeInfoConfigView gives as the
 * SafeInfoConfigContract.View binding, refusing null via Preconditions.checkNotNull.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeInfoConfigModule_ProvideSafeInfoConfigViewFactory
    implements Factory<SafeInfoConfigContract.View> {
  /**
   * Only dependency; there is no Provider field because the module method takes no arguments.
   */
  private final SafeInfoConfigModule module;

  public SafeInfoConfigModule_ProvideSafeInfoConfigViewFactory(SafeInfoConfigModule module) {
    this.module = module;
  }

  @Override
  public SafeInfoConfigContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSafeInfoConfigView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeInfoConfigModule_ProvideSafeInfoConfigViewFactory create(
      SafeInfoConfigModule module) {
    return new SafeInfoConfigModule_ProvideSafeInfoConfigViewFactory(module);
  }

  /**
   * Static route for a caller with a module instance in hand; it behaves like get(), including the
   * thrown NullPointerException.
   */
  public static SafeInfoConfigContract.View provideSafeInfoConfigView(SafeInfoConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSafeInfoConfigView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
