/*
 * Hands out TrustDeviceModule's view as the TrustDeviceContract.View binding. get() calls
 * provideTrustDeviceView and rejects null with a NullPointerException carrying the message below.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrustDeviceModule_ProvideTrustDeviceViewFactory
    implements Factory<TrustDeviceContract.View> {
  private final TrustDeviceModule module;

  public TrustDeviceModule_ProvideTrustDeviceViewFactory(TrustDeviceModule module) {
    this.module = module;
  }

  @Override
  public TrustDeviceContract.View get() {
    // The module is asked afresh on every call, so repeated get() calls return the same view only
    // if the module does.
    return Preconditions.checkNotNull(
        module.provideTrustDeviceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrustDeviceModule_ProvideTrustDeviceViewFactory create(TrustDeviceModule module) {
    return new TrustDeviceModule_ProvideTrustDeviceViewFactory(module);
  }

  public static TrustDeviceContract.View provideTrustDeviceView(TrustDeviceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrustDeviceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
