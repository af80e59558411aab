package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract;
import com.ixvifen.epassplus.mvp.model.VoiceAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract Model by handing a newly requested VoiceAuthModel to the module.
 * Nothing is cached here, so each get() asks both the provider and the module again.
 */
public final class VoiceAuthModule_ProvideVoiceAuthModelFactory implements Factory<VoiceAuthContract.Model> {
  private final VoiceAuthModule module;

  private final Provider<VoiceAuthModel> modelProvider;

  public VoiceAuthModule_ProvideVoiceAuthModelFactory(VoiceAuthModule module,
      Provider<VoiceAuthModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VoiceAuthContract.Model get() {
    return provideVoiceAuthModel(module, modelProvider.get());
  }

  public static VoiceAuthModule_ProvideVoiceAuthModelFactory create(VoiceAuthModule module,
      Provider<VoiceAuthModel> modelProvider) {
    return new VoiceAuthModule_ProvideVoiceAuthModelFactory(module, modelProvider);
  }

  public static VoiceAuthContract.Model provideVoiceAuthModel(VoiceAuthModule instance,
      VoiceAuthModel model) {
    return Preconditions.checkNotNull(instance.provideVoiceAuthModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
