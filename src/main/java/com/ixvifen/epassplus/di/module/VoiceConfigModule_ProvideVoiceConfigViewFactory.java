/*
 * Dagger Factory returning the VoiceConfigContract.View that VoiceConfigModule supplies. A null
 * from the module raises a NullPointerException, so callers can rely on a non-null view.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VoiceConfigContract.View from the module alone. The module is called again on every get().
 */
public final class VoiceConfigModule_ProvideVoiceConfigViewFactory implements Factory<VoiceConfigContract.View> {
  private final VoiceConfigModule module;

  public VoiceConfigModule_ProvideVoiceConfigViewFactory(VoiceConfigModule module) {
    this.module = module;
  }

  @Override
  public VoiceConfigContract.View get() {
    return provideVoiceConfigView(module);
  }

  public static VoiceConfigModule_ProvideVoiceConfigViewFactory create(VoiceConfigModule module) {
    return new VoiceConfigModule_ProvideVoiceConfigViewFactory(module);
  }

  /**
   * Static entry lets a component call the module without a factory instance; a component that
   * wants one view per scope wraps the factory in DoubleCheck.
   */
  public static VoiceConfigContract.View provideVoiceConfigView(VoiceConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideVoiceConfigView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
