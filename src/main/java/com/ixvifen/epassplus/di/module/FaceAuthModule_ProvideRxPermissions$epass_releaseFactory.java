/*
 * Supplies RxPermissions from a FaceAuthContract.View: get() resolves the view through
 * viewProvider and hands it to the module's provideRxPermissions$epass_release. The static method
 * of that name then null-checks the result.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.FaceAuthContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceAuthModule_ProvideRxPermissions$epass_releaseFactory implements Factory<RxPermissions> {
  private final FaceAuthModule module;

  /**
   * Resolved only inside get(), so the view need not exist when the factory is constructed, only
   * when RxPermissions is requested.
   */
  private final Provider<FaceAuthContract.View> viewProvider;

  public FaceAuthModule_ProvideRxPermissions$epass_releaseFactory(FaceAuthModule module,
      Provider<FaceAuthContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions$epass_release(module, viewProvider.get());
  }

  public static FaceAuthModule_ProvideRxPermissions$epass_releaseFactory create(
      FaceAuthModule module, Provider<FaceAuthContract.View> viewProvider) {
    return new FaceAuthModule_ProvideRxPermissions$epass_releaseFactory(module, viewProvider);
  }

  /**
   * Takes an already-resolved view, for callers that hold no factory instance.
   */
  public static RxPermissions provideRxPermissions$epass_release(FaceAuthModule instance,
      FaceAuthContract.View view) {
    return Preconditions.checkNotNull(instance.provideRxPermissions$epass_release(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
