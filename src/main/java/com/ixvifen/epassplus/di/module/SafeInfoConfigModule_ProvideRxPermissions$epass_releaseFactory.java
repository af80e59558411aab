/*
 * Supplies RxPermissions for SafeInfoConfigModule by chaining two lookups. viewProvider yields a
 * SafeInfoConfigContract.View, and the module's provideRxPermissions$epass_release turns that view
 * into the RxPermissions instance. A null from the module becomes a NullPointerException with the
 * message below rather than a null injection.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SafeInfoConfigModule_ProvideRxPermissions$epass_releaseFactory
    implements Factory<RxPermissions> {
  private final SafeInfoConfigModule module;

  private final Provider<SafeInfoConfigContract.View> viewProvider;

  public SafeInfoConfigModule_ProvideRxPermissions$epass_releaseFactory(
      SafeInfoConfigModule module, Provider<SafeInfoConfigContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is fetched before the module call, so a failing view provider stops the work before
    // the module is touched.
    return Preconditions.checkNotNull(
        module.provideRxPermissions$epass_release(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeInfoConfigModule_ProvideRxPermissions$epass_releaseFactory create(
      SafeInfoConfigModule module, Provider<SafeInfoConfigContract.View> viewProvider) {
    return new SafeInfoConfigModule_ProvideRxPermissions$epass_releaseFactory(module, viewProvider);
  }

  /**
   * Same wiring for callers that already hold a view.
   */
  public static RxPermissions provideRxPermissions$epass_release(
      SafeInfoConfigModule instance, SafeInfoConfigContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions$epass_release(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
