/*
 * Dagger Factory returning the VoiceAuthContract.View that VoiceAuthModule supplies. A null from
 * the module raises a NullPointerException instead of reaching the caller.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VoiceAuthContract.View from the module alone. The module is called again on every get().
 */
public final class VoiceAuthModule_ProvideVoiceAuthViewFactory implements Factory<VoiceAuthContract.View> {
  private final VoiceAuthModule module;

  public VoiceAuthModule_ProvideVoiceAuthViewFactory(VoiceAuthModule module) {
    this.module = module;
  }

  @Override
  public VoiceAuthContract.View get() {
    return provideVoiceAuthView(module);
  }

  public static VoiceAuthModule_ProvideVoiceAuthViewFactory create(VoiceAuthModule module) {
    return new VoiceAuthModule_ProvideVoiceAuthViewFactory(module);
  }

  /**
   * Static entry lets a component call the module without a factory instance; memoizing the
   * result, if needed, happens in the component through DoubleCheck.
   */
  public static VoiceAuthContract.View provideVoiceAuthView(VoiceAuthModule instance) {
    return Preconditions.checkNotNull(instance.provideVoiceAuthView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
