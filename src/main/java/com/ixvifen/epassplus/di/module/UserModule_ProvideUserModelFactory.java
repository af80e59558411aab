package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.UserContract;
import com.ixvifen.epassplus.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract Model by handing a newly requested UserModel to the module.
 * Nothing is cached here, so each get() asks both the provider and the module again.
 */
public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(UserModule module,
      Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static UserModule_ProvideUserModelFactory create(UserModule module,
      Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserContract.Model provideUserModel(UserModule instance,
      UserModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
