/*
 * Returns the FaceConfigContract.View produced by the module's no-argument provideFaceConfigView
 * each time get() runs.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.FaceConfigContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceConfigModule_ProvideFaceConfigViewFactory implements Factory<FaceConfigContract.View> {
  private final FaceConfigModule module;

  public FaceConfigModule_ProvideFaceConfigViewFactory(FaceConfigModule module) {
    this.module = module;
  }

  @Override
  public FaceConfigContract.View get() {
    return provideFaceConfigView(module);
  }

  /**
   * Same as the constructor; the module is the only input.
   */
  public static FaceConfigModule_ProvideFaceConfigViewFactory create(FaceConfigModule module) {
    return new FaceConfigModule_ProvideFaceConfigViewFactory(module);
  }

  /**
   * Static so the lookup works without a factory; a null view from the module makes checkNotNull
   * throw a NullPointerException.
   */
  public static FaceConfigContract.View provideFaceConfigView(FaceConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideFaceConfigView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
