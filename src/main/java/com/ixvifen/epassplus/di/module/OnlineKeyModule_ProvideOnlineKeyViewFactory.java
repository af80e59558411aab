/*
 * Hands out the OnlineKeyContract.View that OnlineKeyModule provides. Both get() and the static
 * provideOnlineKeyView call provideOnlineKeyView and throw NullPointerException if it yields null.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineKeyModule_ProvideOnlineKeyViewFactory
    implements Factory<OnlineKeyContract.View> {
  private final OnlineKeyModule module;

  public OnlineKeyModule_ProvideOnlineKeyViewFactory(OnlineKeyModule module) {
    this.module = module;
  }

  @Override
  public OnlineKeyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOnlineKeyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; the module is first called when get() runs.
   */
  public static OnlineKeyModule_ProvideOnlineKeyViewFactory create(OnlineKeyModule module) {
    return new OnlineKeyModule_ProvideOnlineKeyViewFactory(module);
  }

  public static OnlineKeyContract.View provideOnlineKeyView(OnlineKeyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOnlineKeyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
