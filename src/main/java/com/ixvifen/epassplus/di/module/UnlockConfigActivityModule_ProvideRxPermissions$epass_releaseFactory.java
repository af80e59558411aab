/*
 * Produces RxPermissions for UnlockConfigActivityModule. get() resolves an
 * UnlockConfigActivityContract.View through viewProvider, passes it to
 * provideRxPermissions$epass_release, and returns the result only if it is non-null. The static
 * provideRxPermissions$epass_release does the same with a view the caller already has, so the view
 * lookup is the only step it skips.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockConfigActivityModule_ProvideRxPermissions$epass_releaseFactory
    implements Factory<RxPermissions> {
  private final UnlockConfigActivityModule module;

  /**
   * Asked for a view on every get(); the view is never stored in this class.
   */
  private final Provider<UnlockConfigActivityContract.View> viewProvider;

  public UnlockConfigActivityModule_ProvideRxPermissions$epass_releaseFactory(
      UnlockConfigActivityModule module,
      Provider<UnlockConfigActivityContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // A NullPointerException with the message below replaces any null that the module returns.
    return Preconditions.checkNotNull(
        module.provideRxPermissions$epass_release(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnlockConfigActivityModule_ProvideRxPermissions$epass_releaseFactory create(
      UnlockConfigActivityModule module, Provider<UnlockConfigActivityContract.View> viewProvider) {
    return new UnlockConfigActivityModule_ProvideRxPermissions$epass_releaseFactory(
        module, viewProvider);
  }

  public static RxPermissions provideRxPermissions$epass_release(
      UnlockConfigActivityModule instance, UnlockConfigActivityContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions$epass_release(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
