/*
 * Supplies RxPermissions by first resolving an ActiveByCodeContract.View through viewProvider,
 * then passing that view to the module's provideRxPermissions$epass_release. The Provider given to
 * the constructor must be able to yield a view by the time get() runs.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveByCodeModule_ProvideRxPermissions$epass_releaseFactory implements Factory<RxPermissions> {
  private final ActiveByCodeModule module;

  private final Provider<ActiveByCodeContract.View> viewProvider;

  public ActiveByCodeModule_ProvideRxPermissions$epass_releaseFactory(ActiveByCodeModule module,
      Provider<ActiveByCodeContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is fetched first, so a failure there stops the call before the module is reached;
    // the module's result is then null-checked by the static method.
    return provideRxPermissions$epass_release(module, viewProvider.get());
  }

  public static ActiveByCodeModule_ProvideRxPermissions$epass_releaseFactory create(
      ActiveByCodeModule module, Provider<ActiveByCodeContract.View> viewProvider) {
    return new ActiveByCodeModule_ProvideRxPermissions$epass_releaseFactory(module, viewProvider);
  }

  public static RxPermissions provideRxPermissions$epass_release(ActiveByCodeModule instance,
      ActiveByCodeContract.View view) {
    return Preconditions.checkNotNull(instance.provideRxPermissions$epass_release(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
