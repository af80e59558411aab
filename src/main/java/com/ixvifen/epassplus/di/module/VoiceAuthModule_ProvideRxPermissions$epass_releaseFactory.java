/*
 * Produces RxPermissions by passing a View to the module's provideRxPermissions$epass_release and
 * rejecting a null result with a NullPointerException. get() first asks viewProvider for a View
 * and then delegates to the static helper. Nothing is cached here, so each get() returns whatever
 * the module gives for the View supplied at that moment.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RxPermissions from the View that viewProvider supplies, so the View binding must be
 * resolvable whenever this runs.
 */
public final class VoiceAuthModule_ProvideRxPermissions$epass_releaseFactory implements Factory<RxPermissions> {
  private final VoiceAuthModule module;

  /**
   * Not touched until get(), so the View is looked up on every call, not at construction.
   */
  private final Provider<VoiceAuthContract.View> viewProvider;

  public VoiceAuthModule_ProvideRxPermissions$epass_releaseFactory(VoiceAuthModule module,
      Provider<VoiceAuthContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions$epass_release(module, viewProvider.get());
  }

  public static VoiceAuthModule_ProvideRxPermissions$epass_releaseFactory create(
      VoiceAuthModule module, Provider<VoiceAuthContract.View> viewProvider) {
    return new VoiceAuthModule_ProvideRxPermissions$epass_releaseFactory(module, viewProvider);
  }

  /**
   * Static form for callers that already hold a View and need no Provider.
   */
  public static RxPermissions provideRxPermissions$epass_release(VoiceAuthModule instance,
      VoiceAuthContract.View view) {
    return Preconditions.checkNotNull(instance.provideRxPermissions$epass_release(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
