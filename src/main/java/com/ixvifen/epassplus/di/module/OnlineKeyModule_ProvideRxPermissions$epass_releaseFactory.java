/*
 * Creates the RxPermissions object for OnlineKeyModule. get() first obtains an
 * OnlineKeyContract.View from viewProvider, then passes it to the module's
 * provideRxPermissions$epass_release and checks that the result is non-null. The view must
 * therefore be resolvable before permissions can be built.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineKeyModule_ProvideRxPermissions$epass_releaseFactory
    implements Factory<RxPermissions> {
  private final OnlineKeyModule module;

  /**
   * Queried on each get(); the view it returns at that moment is the one passed to the module.
   */
  private final Provider<OnlineKeyContract.View> viewProvider;

  public OnlineKeyModule_ProvideRxPermissions$epass_releaseFactory(
      OnlineKeyModule module, Provider<OnlineKeyContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions$epass_release(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnlineKeyModule_ProvideRxPermissions$epass_releaseFactory create(
      OnlineKeyModule module, Provider<OnlineKeyContract.View> viewProvider) {
    return new OnlineKeyModule_ProvideRxPermissions$epass_releaseFactory(module, viewProvider);
  }

  /**
   * Lets a caller supply the view itself, bypassing viewProvider but not the null check.
   */
  public static RxPermissions provideRxPermissions$epass_release(
      OnlineKeyModule instance, OnlineKeyContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions$epass_release(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
