/*
 * Returns the GestureAuthContract.View produced by the module's no-argument provideGestureAuthView
 * whenever get() is called.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.GestureAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GestureAuthModule_ProvideGestureAuthViewFactory implements Factory<GestureAuthContract.View> {
  private final GestureAuthModule module;

  public GestureAuthModule_ProvideGestureAuthViewFactory(GestureAuthModule module) {
    this.module = module;
  }

  @Override
  public GestureAuthContract.View get() {
    return provideGestureAuthView(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static GestureAuthModule_ProvideGestureAuthViewFactory create(GestureAuthModule module) {
    return new GestureAuthModule_ProvideGestureAuthViewFactory(module);
  }

  /**
   * Usable without a factory instance; a null view from the module throws a NullPointerException
   * with the message shown rather than being injected.
   */
  public static GestureAuthContract.View provideGestureAuthView(GestureAuthModule instance) {
    return Preconditions.checkNotNull(instance.provideGestureAuthView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
