/*
 * Exposes the BindDeviceInputSmsContract.View from the module's no-argument
 * provideBindDeviceInputSmsView as a Dagger Factory, asking for it on each get().
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindDeviceInputSmsModule_ProvideBindDeviceInputSmsViewFactory implements Factory<BindDeviceInputSmsContract.View> {
  private final BindDeviceInputSmsModule module;

  public BindDeviceInputSmsModule_ProvideBindDeviceInputSmsViewFactory(
      BindDeviceInputSmsModule module) {
    this.module = module;
  }

  @Override
  public BindDeviceInputSmsContract.View get() {
    return provideBindDeviceInputSmsView(module);
  }

  /**
   * Equivalent to the constructor; the module is the only dependency.
   */
  public static BindDeviceInputSmsModule_ProvideBindDeviceInputSmsViewFactory create(
      BindDeviceInputSmsModule module) {
    return new BindDeviceInputSmsModule_ProvideBindDeviceInputSmsViewFactory(module);
  }

  /**
   * Usable without a factory instance; checkNotNull turns a null view from the module into a
   * NullPointerException carrying the message shown.
   */
  public static BindDeviceInputSmsContract.View provideBindDeviceInputSmsView(
      BindDeviceInputSmsModule instance) {
    return Preconditions.checkNotNull(instance.provideBindDeviceInputSmsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
