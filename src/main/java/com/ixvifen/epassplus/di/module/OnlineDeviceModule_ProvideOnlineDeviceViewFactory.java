/*
 * Exposes the module's OnlineDeviceContract.View through Dagger's Factory interface; get()
 * delegates to provideOnlineDeviceView and refuses a null answer.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineDeviceModule_ProvideOnlineDeviceViewFactory
    implements Factory<OnlineDeviceContract.View> {
  /**
   * Sole state of the factory; it is fixed at construction and never replaced.
   */
  private final OnlineDeviceModule module;

  public OnlineDeviceModule_ProvideOnlineDeviceViewFactory(OnlineDeviceModule module) {
    this.module = module;
  }

  @Override
  public OnlineDeviceContract.View get() {
    // The module is asked on every get(), so whether repeated calls share one view depends only on
    // what the module returns.
    return Preconditions.checkNotNull(
        module.provideOnlineDeviceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnlineDeviceModule_ProvideOnlineDeviceViewFactory create(
      OnlineDeviceModule module) {
    return new OnlineDeviceModule_ProvideOnlineDeviceViewFactory(module);
  }

  public static OnlineDeviceContract.View provideOnlineDeviceView(OnlineDeviceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOnlineDeviceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
