/*
 * Returns the FaceAuthContract.View produced by the module's no-argument provideFaceAuthView
 * whenever get() is called.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.FaceAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceAuthModule_ProvideFaceAuthViewFactory implements Factory<FaceAuthContract.View> {
  private final FaceAuthModule module;

  public FaceAuthModule_ProvideFaceAuthViewFactory(FaceAuthModule module) {
    this.module = module;
  }

  @Override
  public FaceAuthContract.View get() {
    return provideFaceAuthView(module);
  }

  /**
   * Same as the constructor.
   */
  public static FaceAuthModule_ProvideFaceAuthViewFactory create(FaceAuthModule module) {
    return new FaceAuthModule_ProvideFaceAuthViewFactory(module);
  }

  public static FaceAuthContract.View provideFaceAuthView(FaceAuthModule instance) {
    // Static so callers without a factory instance get the same check; a null from the module
    // throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideFaceAuthView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
