package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.WebContract;
import com.ixvifen.epassplus.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract Model by handing a newly requested WebModel to the module.
 * Nothing is cached here, so each get() asks both the provider and the module again.
 */
public final class WebModule_ProvideWebModelFactory implements Factory<WebContract.Model> {
  private final WebModule module;

  private final Provider<WebModel> modelProvider;

  public WebModule_ProvideWebModelFactory(WebModule module,
      Provider<WebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebContract.Model get() {
    return provideWebModel(module, modelProvider.get());
  }

  public static WebModule_ProvideWebModelFactory create(WebModule module,
      Provider<WebModel> modelProvider) {
    return new WebModule_ProvideWebModelFactory(module, modelProvider);
  }

  public static WebContract.Model provideWebModel(WebModule instance,
      WebModel model) {
    return Preconditions.checkNotNull(instance.provideWebModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
