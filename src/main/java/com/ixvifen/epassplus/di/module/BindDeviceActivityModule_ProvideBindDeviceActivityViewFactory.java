/*
 * Gives Dagger the BindDeviceActivityContract.View returned by the module's no-argument
 * provideBindDeviceActivityView whenever get() is called.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindDeviceActivityModule_ProvideBindDeviceActivityViewFactory implements Factory<BindDeviceActivityContract.View> {
  private final BindDeviceActivityModule module;

  public BindDeviceActivityModule_ProvideBindDeviceActivityViewFactory(
      BindDeviceActivityModule module) {
    this.module = module;
  }

  @Override
  public BindDeviceActivityContract.View get() {
    return provideBindDeviceActivityView(module);
  }

  /**
   * Same as calling the constructor, and takes only the module.
   */
  public static BindDeviceActivityModule_ProvideBindDeviceActivityViewFactory create(
      BindDeviceActivityModule module) {
    return new BindDeviceActivityModule_ProvideBindDeviceActivityViewFactory(module);
  }

  /**
   * Static entry that performs the same lookup without a factory instance; a null view from the
   * module makes checkNotNull throw a NullPointerException with the message shown.
   */
  public static BindDeviceActivityContract.View provideBindDeviceActivityView(
      BindDeviceActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideBindDeviceActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
