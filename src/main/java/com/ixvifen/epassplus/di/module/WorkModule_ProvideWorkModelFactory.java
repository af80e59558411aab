package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.WorkContract;
import com.ixvifen.epassplus.mvp.model.WorkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract Model by handing a newly requested WorkModel to the module.
 * Nothing is cached here, so each get() asks both the provider and the module again.
 */
public final class WorkModule_ProvideWorkModelFactory implements Factory<WorkContract.Model> {
  private final WorkModule module;

  private final Provider<WorkModel> modelProvider;

  public WorkModule_ProvideWorkModelFactory(WorkModule module,
      Provider<WorkModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkContract.Model get() {
    return provideWorkModel(module, modelProvider.get());
  }

  public static WorkModule_ProvideWorkModelFactory create(WorkModule module,
      Provider<WorkModel> modelProvider) {
    return new WorkModule_ProvideWorkModelFactory(module, modelProvider);
  }

  public static WorkContract.Model provideWorkModel(WorkModule instance,
      WorkModel model) {
    return Preconditions.checkNotNull(instance.provideWorkModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
