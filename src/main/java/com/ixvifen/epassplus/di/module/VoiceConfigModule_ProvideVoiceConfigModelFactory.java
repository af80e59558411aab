package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract;
import com.ixvifen.epassplus.mvp.model.VoiceConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract Model by handing a newly requested VoiceConfigModel to the module.
 * Nothing is cached here, so each get() asks both the provider and the module again.
 */
public final class VoiceConfigModule_ProvideVoiceConfigModelFactory implements Factory<VoiceConfigContract.Model> {
  private final VoiceConfigModule module;

  private final Provider<VoiceConfigModel> modelProvider;

  public VoiceConfigModule_ProvideVoiceConfigModelFactory(VoiceConfigModule module,
      Provider<VoiceConfigModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VoiceConfigContract.Model get() {
    return provideVoiceConfigModel(module, modelProvider.get());
  }

  public static VoiceConfigModule_ProvideVoiceConfigModelFactory create(VoiceConfigModule module,
      Provider<VoiceConfigModel> modelProvider) {
    return new VoiceConfigModule_ProvideVoiceConfigModelFactory(module, modelProvider);
  }

  public static VoiceConfigContract.Model provideVoiceConfigModel(VoiceConfigModule instance,
      VoiceConfigModel model) {
    return Preconditions.checkNotNull(instance.provideVoiceConfigModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
