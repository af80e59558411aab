/*
 * Produces RxPermissions from an ActiveMainContract.View: get() resolves the view from
 * viewProvider and passes it to the module's provideRxPermissions$epass_release. The static method
 * of the same name then rejects a null result.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.ActiveMainContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveMainModule_ProvideRxPermissions$epass_releaseFactory implements Factory<RxPermissions> {
  private final ActiveMainModule module;

  /**
   * Read inside get(), not in the constructor, so the view only has to be available when
   * RxPermissions is requested.
   */
  private final Provider<ActiveMainContract.View> viewProvider;

  public ActiveMainModule_ProvideRxPermissions$epass_releaseFactory(ActiveMainModule module,
      Provider<ActiveMainContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions$epass_release(module, viewProvider.get());
  }

  public static ActiveMainModule_ProvideRxPermissions$epass_releaseFactory create(
      ActiveMainModule module, Provider<ActiveMainContract.View> viewProvider) {
    return new ActiveMainModule_ProvideRxPermissions$epass_releaseFactory(module, viewProvider);
  }

  /**
   * Callable without a factory instance, and takes an already-resolved view.
   */
  public static RxPermissions provideRxPermissions$epass_release(ActiveMainModule instance,
      ActiveMainContract.View view) {
    return Preconditions.checkNotNull(instance.provideRxPermissions$epass_release(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
